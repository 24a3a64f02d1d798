// Stand-in for Material SnackbarContentLayout: the snackbar's row of message text and action button.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    private final TextView message;
    private final Button action;

    /**
     * Unlike Material's version, which inflates this layout from XML, this builds its views in
     * code.
     */
    public SnackbarContentLayout(Context context) {
        super(context);
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setPadding(32, 28, 32, 28);
        action = new Button(context);
        action.setVisibility(View.GONE);
        addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(action);
    }

    public TextView getMessageView() { return message; }
    public Button getActionView() { return action; }
}
