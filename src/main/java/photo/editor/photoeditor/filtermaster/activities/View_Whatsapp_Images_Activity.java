/*
 * Pages through a list of image file paths passed in the intent, with the start index in pos. It
 * shows the current file name as a title and offers delete and share for the image on screen.
 * onCreate reads the extras and binds the views, attaches the pager adapter, then wires the menu
 * buttons. Deleting removes the file, drops it from the list, asks the media scanner to rescan the
 * path and restarts the activity with its own intent.
 */
package photo.editor.photoeditor.filtermaster.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import b.i.e.t;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

import photo.editor.photoeditor.filtermaster.R;
import photo.editor.photoeditor.filtermaster.adapters.PagerAdapetr;
import photo.editor.photoeditor.filtermaster.utils.Utils;

public class View_Whatsapp_Images_Activity extends AppCompatActivity {
    public ViewPager vp;
    public RelativeLayout content;
    public TextView txtmainname, no_data;
    public ArrayList<String> images = new ArrayList<>();
    public int currentPosition;
    public final Activity activity = this;

    @SuppressLint("WrongConstant")
    private void bindControls() {

        images = getIntent().getStringArrayListExtra("images");
        currentPosition = getIntent().getIntExtra("pos", 0);
        no_data = findViewById(R.id.no_data);
        content = findViewById(R.id.content);
        txtmainname = findViewById(R.id.txtmainname);
        vp = findViewById(R.id.vp);
        try {
            if (images.size() > 0) {
                // No adapter is set yet, so getCurrentItem is 0 and the first name shows. When pos
                // is nonzero, setCurrentItem in clickEvent fires onPageSelected and replaces it.
                // substringAfterLast turns /a/b/IMG_1.jpg into IMG_1.jpg and gives an empty string
                // for a path with no slash.
                String name = StringUtils.substringAfterLast(images.get(vp.getCurrentItem()), "/");
                txtmainname.setText(name);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String name = StringUtils.substringAfterLast(images.get(vp.getCurrentItem()), "/");
                txtmainname.setText(name);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        findViewById(R.id.back).setOnClickListener(v -> {
            Utils.Ads_count++;
            onBackPressed();
        });
        // An empty list shows the no-data view and closes the screen.
        if (images.size() == 0) {
            no_data.setVisibility(View.VISIBLE);
            finish();
        }
    }

    private void clickEvent() {
        try {
            // The adapter is attached only when there are images, and the start page is applied
            // after it, because setCurrentItem needs the adapter's pages.
            if (images.size() != 0) {
                vp.setAdapter(new PagerAdapetr(images, this, getSupportFragmentManager()));
                vp.setCurrentItem(currentPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callBroadCast(final String fromFile) {
        // Removes by the index read from the pager at confirm time, so currentPosition must still
        // match the deleted file.
        images.remove(currentPosition);
        MediaScannerConnection.scanFile(activity,
                new String[]{fromFile},
                null,
                (path, uri) -> {

                });
        // Restart the viewer so the list reflects the deletion
        ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.fadein, R.anim.fadeout);
        // Relaunches with the activity's own intent and the fade animation; finish closes this
        // instance so only the new one remains.
        startActivity(getIntent(), options.toBundle());
        finish();

    }

    public void click() {
        findViewById(R.id.menu_delete).setOnClickListener(v -> {

            // Confirmation dialog before deleting the current image
            b.b.k.c_2.a_2 builder = new b.b.k.c_2.a_2(activity);
            builder.c(R.string.collage_lib_delete_message);
            builder.e(R.string.yes, (dialog, which) -> {
                // Re-reads the page at confirm time, since the user may have swiped after the
                // pager was first set.
                currentPosition = vp.getCurrentItem();
                File file = new File(images.get(currentPosition));
                // A path whose file no longer exists produces no toast and no change.
                if (file.exists()) {
                    boolean deleted = file.delete();
                    if (deleted) {
                        callBroadCast(String.valueOf(file));
                        Toast.makeText(this, "Deleted successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Delete Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            builder.d(R.string.no, (dialog, which) -> dialog.dismiss());
            builder.b(false);
            builder.g();

        });
        findViewById(R.id.menu_share).setOnClickListener(v -> {
            // Share the current image as a JPEG through a chooser
            currentPosition = vp.getCurrentItem();
            // The authority is the package name plus .provider, which must match a FileProvider
            // declared for this app, or getUriForFile throws.
            Uri imagesUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(images.get(currentPosition)));
            // The type comes from the extension of a fixed name, not from the shared file, so
            // every file gets the same type.
            t.b(this).c(imagesUri).d(URLConnection.guessContentTypeFromName("ABCD.jpg")).e();
        });

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fianl_shaoe_activity_my_photo_gallery);
        getWindow().setBackgroundDrawable(null);
        bindControls();
        clickEvent();
        click();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards the state just saved, the pager's included, so a recreated
        // screen starts again from the intent extras.
        outState.clear();
    }
}
