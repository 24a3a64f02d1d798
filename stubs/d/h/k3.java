// Stand-in for OneSignal (shrunk name d.h.k3): keeps the app context and app id.
package d.h;

import android.content.Context;

public class k3 {
    private static Context appContext;
    private static String appId;

    public static void A(Context context) { appContext = context.getApplicationContext(); }

    public static void P(String id) { appId = id; }
}
