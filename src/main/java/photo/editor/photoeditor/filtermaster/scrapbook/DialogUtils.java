/*
 * Builds, without showing, a title-less dialog from dialog_permission. cancelable decides whether
 * Back dismisses it, and the caller must call show.
 */
package photo.editor.photoeditor.filtermaster.scrapbook;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import photo.editor.photoeditor.filtermaster.R;

public class DialogUtils {
    /**
     * A dialog explaining why the permissions are needed; its btn_permission is wired by the
     * caller.
     */
    public static Dialog createPermissionDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
