/*
 * Supplies the viewer's pages, one ImageView per path in images, built on demand in
 * instantiateItem. Each page decodes its file with a 1280-pixel long side and fills the container
 * on a black background.
 */
package photo.editor.photoeditor.filtermaster.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import photo.editor.photoeditor.filtermaster.activities.CollageAlbumActivity;

/** Viewer pages: one full-screen image per path. The FragmentManager is not used. */
public class PagerAdapetr extends PagerAdapter {
    public final ArrayList<String> images;
    public final Context context;

    public PagerAdapetr(ArrayList<String> images, Context context, FragmentManager fm) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count tracks the list passed in, so whoever changes that list must call
        // notifyDataSetChanged before the ViewPager next checks the count.
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setBackgroundColor(Color.BLACK);
        // An unreadable file yields null and leaves a plain black page.
        view.setImageBitmap(CollageAlbumActivity.decode(images.get(position), 1280));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view itself is returned as the page's key object.
        return view;
    }
}
