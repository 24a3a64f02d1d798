/*
 * Reserves a strip on the left of an activity's window from system gestures; it reads the window's
 * current height, so before layout the height is 0 and nothing is reserved.
 */
package photo.editor.photoeditor.filtermaster.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;

/**
 * System UI helpers.
 */
public class UtilsSystemPicture {
    /**
     * Keeps the system back gesture off the left edge of the screen (API 29+), so swipes there
     * reach the app.
     */
    public static void updateGestureExclusionLeft(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            View root = activity.getWindow().getDecorView();
            // 48 dp turned into pixels, so a density of 2.0 gives 96 px.
            int edge = (int) (48 * activity.getResources().getDisplayMetrics().density);
            root.setSystemGestureExclusionRects(Collections.singletonList(new Rect(0, 0, edge, root.getHeight())));
        }
    }
}
