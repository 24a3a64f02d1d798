/*
 * Lets the user pick photos from the shared Pictures and DCIM folders and hands the result to
 * Edit_Filter_Activity. onCreate scans both trees once through listImages and shows them newest
 * first in a GridView through Thumbs. It routes taps by mode: a single-photo mode opens the tapped
 * file at once, and a multi mode toggles it in picks, which the adapter shares to dim chosen
 * cells. done then tiles the picks into one bitmap, writes it to the cache dir and opens that
 * file. decode, listImages and Thumbs are static and also serve the creations list, the pager and
 * the editor.
 */
package photo.editor.photoeditor.filtermaster.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photo.editor.photoeditor.filtermaster.R;

/**
 * Photo picker over the device's Pictures and DCIM folders. One-photo modes open the tapped photo
 * in the editor; "collage" and "freestyle" pick up to "count" photos and open them as one grid.
 */
public class CollageAlbumActivity extends AppCompatActivity {
    public ArrayList<String> photos;
    /**
     * Selected paths in tap order; the adapter holds this same list as marked, so changes show
     * once notifyDataSetChanged runs.
     */
    public final ArrayList<String> picks = new ArrayList<>();
    public int count;
    public Thumbs adapter;

    /** Opens the picker for up to count photos in the given mode. */
    public static void startAllPhotosActivity(Activity activity, int count, String mode) {
        Intent intent = new Intent(activity, CollageAlbumActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("mode", mode);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.fadein, R.anim.fadeout);
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_album);
        // Falls back to 1 when the caller passed no count.
        count = getIntent().getIntExtra("count", 1);
        String mode = getIntent().getStringExtra("mode");
        // Any other mode, including a missing one, means one photo per tap.
        boolean multi = "collage".equals(mode) || "freestyle".equals(mode);
        // Both directories are walked recursively; the pattern is matched against lower-cased
        // names, so IMG.JPG counts as a jpg.
        photos = listImages(".*\\.(jpe?g|png|webp)", true,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        // The empty-state view shows only when no file matched, which includes the case where both
        // folders are missing or unreadable.
        findViewById(R.id.no_data).setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        View done = findViewById(R.id.done);
        done.setVisibility(multi ? View.VISIBLE : View.GONE);
        done.setOnClickListener(v -> done());
        adapter = new Thumbs(this, photos);
        adapter.marked = picks;
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = photos.get(position);
            if (!multi) {
                Edit_Filter_Activity.open(this, path);
            } else if (!picks.remove(path)) {
                if (picks.size() >= count) {
                    Toast.makeText(this, "You can pick up to " + count + " photos", Toast.LENGTH_SHORT).show();
                } else {
                    picks.add(path);
                }
            }
            // Runs in both modes so the dimming redraws; in single mode picks stays empty, so
            // nothing changes on screen.
            adapter.notifyDataSetChanged();
        });
    }

    /** Lays the picks out as one grid picture, saves it in the cache dir and opens it in the editor. */
    public void done() {
        int n = picks.size();
        if (n == 0) {
            Toast.makeText(this, "Pick some photos first", Toast.LENGTH_SHORT).show();
            return;
        }
        // Gives a near-square grid: for 5 picks, cols = ceil(sqrt 5) = 3 and rows = (5 + 2) / 3 =
        // 2, so the canvas is 1536 by 1024 and one 512-pixel cell stays white.
        int cols = (int) Math.ceil(Math.sqrt(n)), rows = (n + cols - 1) / cols, cell = 512;
        Bitmap collage = Bitmap.createBitmap(cols * cell, rows * cell, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collage);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < n; i++) {
            // Decoded with a long side near 512 to keep memory small; an unreadable file returns
            // null and leaves its cell white.
            Bitmap photo = decode(picks.get(i), cell);
            // Row-major placement: with 3 columns, pick index 4 lands at x = 1 * 512, y = 1 * 512.
            int x = i % cols * cell, y = i / cols * cell;
            if (photo != null) {
                // A null source rect draws the whole photo scaled into the square cell, so the
                // photo's aspect ratio is not kept.
                canvas.drawBitmap(photo, null, new Rect(x, y, x + cell, y + cell), null);
            }
        }
        // The millisecond timestamp gives each collage its own file name.
        File file = new File(getCacheDir(), "collage_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            collage.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            // On a write failure the method returns before the editor is opened.
            Toast.makeText(this, "Unable to make the collage", Toast.LENGTH_SHORT).show();
            return;
        }
        Edit_Filter_Activity.open(this, file.getAbsolutePath());
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /** Paths of the files in dirs whose lower-case names match regex, newest first. */
    public static ArrayList<String> listImages(String regex, boolean recursive, File... dirs) {
        ArrayList<File> files = new ArrayList<>();
        for (File dir : dirs) {
            addImages(dir, regex, recursive, files);
        }
        // Sorts newest first by lastModified; files with equal times keep their scan order, since
        // List.sort is stable.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static void addImages(File dir, String regex, boolean recursive, List<File> out) {
        // listFiles returns null for a missing or unreadable directory, which is skipped here
        // instead of failing the whole scan.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    addImages(file, regex, true, out);
                }
            } else if (file.getName().toLowerCase().matches(regex)) {
                out.add(file);
            }
        }
    }

    /** Decodes the image with a power-of-two sample size so its long side is at most max; null if unreadable. */
    public static Bitmap decode(String path, int max) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        // Sizes of zero or less mean the file could not be parsed as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits. A 4000 by 3000 photo with max 512 goes
        // 4000, 2000, 1000, 500 and ends at inSampleSize 8, about 500 by 375 pixels.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > max) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /** Grid adapter: a square thumbnail per path, dimmed while the path is in marked. */
    public static class Thumbs extends BaseAdapter {
        public final Context context;
        public final List<String> paths;
        public List<String> marked;

        public Thumbs(Context context, List<String> paths) {
            this.context = context;
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = (ImageView) convertView;
            if (view == null) {
                // Each new cell is a square one third of the screen width.
                int size = context.getResources().getDisplayMetrics().widthPixels / 3;
                view = new ImageView(context);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            String path = paths.get(position);
            // Decoded again on every bind, recycled views included, with a 256-pixel long side.
            view.setImageBitmap(decode(path, 256));
            // Picked paths show at 40 percent opacity; when marked is null, every cell is opaque.
            view.setAlpha(marked != null && marked.contains(path) ? 0.4f : 1f);
            return view;
        }
    }
}
