/*
 * Settings screen with three actions. The version label is filled from the package manager,
 * feedback opens UserReviewActivity with the fade animation, and rate shows a cancelable
 * AppRatingDialog.
 */
package photo.editor.photoeditor.filtermaster.activities;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import photo.editor.photoeditor.filtermaster.R;
import photo.editor.photoeditor.filtermaster.dialog.AppRatingDialog;

/**
 * Settings: the app's version, feedback and rating.
 */
public class Setting_Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TextView version = findViewById(R.id.txt_version);
        try {
            // versionName is read from the installed package's information.
            version.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Only logged; the label then keeps the text the layout gives it.
            e.printStackTrace();
        }
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.setting_feedback).setOnClickListener(v -> {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.fadein, R.anim.fadeout);
            startActivity(new Intent(this, UserReviewActivity.class), options.toBundle());
        });
        // Passing true lets Back dismiss the dialog.
        findViewById(R.id.setting_rate).setOnClickListener(v -> new AppRatingDialog(this, true).show());
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
