// Stand-in for androidx PagerAdapter: makes and drops the page views a ViewPager shows.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();
    public abstract Object instantiateItem(ViewGroup container, int position);
    /**
     * Removes the view here; androidx's default throws UnsupportedOperationException unless
     * overridden.
     */
    public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
}
