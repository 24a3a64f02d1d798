// Stand-in for androidx ViewPager: one full-size page at a time, setCurrentItem, page listeners, horizontal swipe.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        void onPageSelected(int position);
        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private Object page;
    private int current;
    private float downX;

    public ViewPager(Context context) { super(context); }
    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
    public void addOnPageChangeListener(OnPageChangeListener listener) { listeners.add(listener); }
    public int getCurrentItem() { return current; }

    public void setAdapter(PagerAdapter newAdapter) {
        if (page != null) adapter.destroyItem(this, current, page);
        adapter = newAdapter;
        page = null;
        current = 0;
        if (adapter != null && adapter.getCount() > 0) page = adapter.instantiateItem(this, 0);
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) return;
        if (page != null) adapter.destroyItem(this, current, page);
        // Only the current page exists here; androidx ViewPager also keeps adjacent pages
        // instantiated.
        page = adapter.instantiateItem(this, item);
        current = item;
        // Only onPageSelected is sent here; androidx also reports scrolling and scroll-state
        // changes.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }

    private boolean swipe(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            case MotionEvent.ACTION_UP:
                if (Math.abs(dx) > (getWidth() > 0 ? Math.min(getWidth() / 4f, 50) : 50)) setCurrentItem(current + (dx < 0 ? 1 : -1));
        }
        return false;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent event) { return swipe(event); }
    @Override public boolean onTouchEvent(MotionEvent event) { swipe(event); return true; }
}
