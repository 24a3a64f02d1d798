// Stand-in for FirebaseApp (shrunk name d.f.d.h_2): the default app, holding the Crashlytics component.
package d.f.d;

import d.f.d.m.i_2;

public class h_2 {
    private static h_2 defaultApp;

    public final ComponentRuntime d_4 = new ComponentRuntime();

    private h_2() { d_4.put(i_2.class, new i_2()); }

    public static synchronized h_2 b() {
        if (defaultApp == null) defaultApp = new h_2();
        return defaultApp;
    }

    public void a() {}
}
