// Stand-in for Material Snackbar: a bar with message and action added to the bottom of the view's window content.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    public final FrameLayout c;
    private final ViewGroup parent;
    private final SnackbarContentLayout content;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        c = new FrameLayout(parent.getContext());
        c.setBackgroundColor(0xFF323232);
        content = new SnackbarContentLayout(parent.getContext());
        content.getMessageView().setText(text);
        c.addView(content);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = view == null ? null : view.getRootView().findViewById(android.R.id.content);
        if (parent == null) throw new IllegalArgumentException("No suitable parent found from the given view.");
        return new Snackbar(parent, text, duration);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        Button action = content.getActionView();
        action.setText(text);
        action.setVisibility(View.VISIBLE);
        // Shown even with empty text or a null listener, where Material would hide the button.
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        if (c.getParent() == null) parent.addView(c, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        // Any duration but -1 and -2 lasts 2750 ms; Material takes a positive duration as
        // milliseconds.
        if (duration != LENGTH_INDEFINITE) new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, duration == -1 ? 1500 : 2750);
    }

    public void dismiss() {
        if (c.getParent() != null) ((ViewGroup) c.getParent()).removeView(c);
    }
}
