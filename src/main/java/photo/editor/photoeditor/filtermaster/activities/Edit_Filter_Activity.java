/*
 * Loads one photo, previews colour filters on it and writes the filtered result to the creations
 * folder. onCreate decodes the path from the "SELECTED_PHOTOS" extra and finishes at once if that
 * fails. The filter buttons call applyFilter, which replaces matrix and tints only the ImageView.
 * save then draws the decoded bitmap through that same matrix, so the file matches the preview.
 * open is the entry point that the picker and camera screens use.
 */
package photo.editor.photoeditor.filtermaster.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import photo.editor.photoeditor.filtermaster.R;

/**
 * Filter editor: shows the photo in "SELECTED_PHOTOS", applies a colour filter and saves the
 * result as a JPEG in the creations folder.
 */
public class Edit_Filter_Activity extends AppCompatActivity {
    public Bitmap bitmap;
    public ImageView image;
    /**
     * The filter last chosen; it starts as the identity, so saving before any tap writes the photo
     * unchanged.
     */
    public ColorMatrix matrix = new ColorMatrix();

    /** The folder the editor saves into and CreationsActivity lists. */
    public static File creationsFolder(Context context) {
        // A folder named after the app_name string inside the shared Pictures directory; it may
        // not exist yet.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
    }

    /** Opens the photo at path in the editor. */
    public static void open(Activity activity, String path) {
        Intent intent = new Intent(activity, Edit_Filter_Activity.class);
        intent.putExtra("SELECTED_PHOTOS", path);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.fadein, R.anim.fadeout);
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caps the long side at 2048 pixels; a missing extra or an unreadable file gives null.
        bitmap = CollageAlbumActivity.decode(getIntent().getStringExtra("SELECTED_PHOTOS"), 2048);
        if (bitmap == null) {
            Toast.makeText(this, "Unable to open the photo", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_edit_filter);
        image = findViewById(R.id.image);
        image.setImageBitmap(bitmap);
        int[] filters = {R.id.filter_original, R.id.filter_mono, R.id.filter_sepia, R.id.filter_invert, R.id.filter_bright};
        for (int i = 0; i < filters.length; i++) {
            // The loop index is copied to a per-iteration local because a lambda can only capture
            // effectively final variables.
            int filter = i;
            findViewById(filters[i]).setOnClickListener(v -> applyFilter(filter));
        }
        findViewById(R.id.save).setOnClickListener(v -> save());
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    /** Sets filter n (0 Original, 1 Mono, 2 Sepia, 3 Invert, 4 Bright) on the image. */
    public void applyFilter(int n) {
        // A fresh matrix each time, so filters replace each other instead of stacking; n 0, or any
        // n not handled below, leaves the identity.
        matrix = new ColorMatrix();
        if (n == 1) {
            matrix.setSaturation(0);
        } else if (n == 2) {
            // The rows of the 4 by 5 matrix give R', G', B' and A' from R, G, B, A and an offset.
            // White becomes R' = 1.351 * 255 and G' = 1.203 * 255, both clamped to 255, and B' =
            // 0.937 * 255, about 239.
            matrix.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
        } else if (n == 3) {
            // Each colour channel becomes 255 minus itself, so 30 turns into 225; alpha passes
            // through.
            matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        } else if (n == 4) {
            // Multiplies RGB by 1.3 and keeps alpha; results clamp, so a channel of 200 becomes
            // 255.
            matrix.setScale(1.3f, 1.3f, 1.3f, 1);
        }
        image.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Draws the photo through the current filter and saves it as a JPEG in the creations folder. */
    public void save() {
        // A new bitmap the size of the decoded photo, so the saved file is at most 2048 pixels on
        // its long side.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        File folder = creationsFolder(this);
        // The result of mkdirs is ignored; if the folder is still missing, opening the stream
        // throws and the save reports failure.
        folder.mkdirs();
        File file = new File(folder, "FilterMaster_" + System.currentTimeMillis() + ".jpg");
        boolean saved;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when encoding fails, and that is reported the same way as an
            // I/O error.
            saved = result.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            saved = false;
        }
        if (saved) {
            // Only a file that was written is scanned, so it appears in gallery apps.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        }
        Toast.makeText(this, saved ? "Saved" : "Save failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
