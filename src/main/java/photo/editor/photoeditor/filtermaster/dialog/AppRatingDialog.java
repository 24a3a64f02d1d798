/*
 * Rating prompt built in its constructor from dialog_rating. Rate first records the app as rated
 * through PicturePreferencesUtility, then opens the store page and closes. Later only closes and
 * records nothing.
 */
package photo.editor.photoeditor.filtermaster.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

import photo.editor.photoeditor.filtermaster.R;
import photo.editor.photoeditor.filtermaster.utils.PicturePreferencesUtility;

/**
 * Asks for a rating. Rate marks the app rated and opens its store page; Later only closes.
 */
public class AppRatingDialog extends Dialog {
    public AppRatingDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        setCancelable(cancelable);
        findViewById(R.id.btn_rate).setOnClickListener(v -> {
            // Recorded before the launch, so the flag is set even if neither link can be opened.
            PicturePreferencesUtility.setRated(context);
            try {
                // The market scheme needs an installed store app; without one,
                // ActivityNotFoundException leads to the web page instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
            dismiss();
        });
        findViewById(R.id.btn_later).setOnClickListener(v -> dismiss());
    }
}
