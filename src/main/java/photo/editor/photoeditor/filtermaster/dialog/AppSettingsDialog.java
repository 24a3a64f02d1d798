/*
 * Static helper that builds and at once shows an AlertDialog on the given context. The positive
 * button opens this app's page in the system settings; Cancel only dismisses.
 */
package photo.editor.photoeditor.filtermaster.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells the user that a permission was denied and offers the app's system settings page.
 */
public class AppSettingsDialog {
    public static void showSettingDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Permissions needed")
                .setMessage("Allow the camera and storage permissions in the app settings to use this tool.")
                .setPositiveButton("Go to settings", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
