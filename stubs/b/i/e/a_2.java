// Stand-in for androidx ActivityCompat (shrunk name b.i.e.a_2): hands on to the platform.
package b.i.e;

import android.app.Activity;

public final class a_2 {
    /**
     * Calls the API 23 platform method directly; ActivityCompat also serves older platforms.
     */
    public static void p(Activity activity, String[] permissions, int requestCode) { activity.requestPermissions(permissions, requestCode); }
}
