/*
 * Exit confirmation: yes calls finishAffinity, which closes this activity and those below it in
 * the task that share its affinity. No, like Back, only finishes this screen with a fade.
 */
package photo.editor.photoeditor.filtermaster.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import photo.editor.photoeditor.filtermaster.R;

/**
 * Asks before leaving: yes closes the app, no returns to the home screen.
 */
public class Exit_Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.btn_yes).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.btn_no).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
