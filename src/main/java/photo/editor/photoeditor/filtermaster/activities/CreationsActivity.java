/*
 * Lists the JPEG and PNG files directly inside the editor's creations folder, newest first, using
 * the picker's Thumbs adapter. The list and adapter are rebuilt in every onResume, so changes made
 * elsewhere show on return. A tap sends a copy of the current list and the tapped position to the
 * viewer activity.
 */
package photo.editor.photoeditor.filtermaster.activities;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import photo.editor.photoeditor.filtermaster.R;

/** The saved pictures of the creations folder, newest first; a tap opens them in the viewer. */
public class CreationsActivity extends AppCompatActivity {
    public ArrayList<String> images = new ArrayList<>();
    public GridView grid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creations);
        grid = findViewById(R.id.grid);
        // The listener reads the images field when a tap happens, so it always sends the list
        // loaded by the latest onResume.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, View_Whatsapp_Images_Activity.class);
            // A copy, because the viewer edits its list when it deletes.
            intent.putStringArrayListExtra("images", new ArrayList<>(images));
            intent.putExtra("pos", position);
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.fadein, R.anim.fadeout);
            startActivity(intent, options.toBundle());
        });
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    /** Reloads the list so deletions made in the viewer show. */
    @Override
    public void onResume() {
        super.onResume();
        // Not recursive, so files in subfolders of the creations folder are not listed.
        images = CollageAlbumActivity.listImages(".*\\.(jpe?g|png)", false, Edit_Filter_Activity.creationsFolder(this));
        grid.setAdapter(new CollageAlbumActivity.Thumbs(this, images));
        // The empty-state view shows when the folder is empty or does not exist yet.
        findViewById(R.id.no_data).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
