// Stand-in for the Play store behind AppUpdateManager: "no update" unless a test sets what it reports; keeps listeners, records flows.
package d.f.b.d.a.a;

import android.app.Activity;
import d.f.b.b.m.f0;
import d.f.b.d.a.b.d_2;
import java.util.ArrayList;
import java.util.List;

public class StoreStandIn implements b_2 {
    public static int updateAvailability = 1, installStatus = 0;
    public final List<d.f.b.d.a.b.b_2> listeners = new ArrayList<>();
    public int lastRequestCode = -1, lastUpdateType = -1;

    public b_2 zza() { return this; }
    @Override public void a() { report(4); }
    @Override public f0<a_2> b() { return new f0<>(new a_2(updateAvailability, installStatus)); }
    @Override public void e(d.f.b.d.a.b.b_2 listener) { listeners.remove(listener); }

    @Override
    public void c(d.f.b.d.a.b.b_2 listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * Records the update type and request code instead of starting the Play update flow, as
     * AppUpdateManager would.
     */
    @Override
    public boolean d(a_2 info, int updateType, Activity activity, int requestCode) {
        if (info.a(c_2.a(updateType)) == null) return false;
        lastUpdateType = updateType;
        lastRequestCode = requestCode;
        return true;
    }

    public void report(int status) {
        for (d.f.b.d.a.b.b_2 listener : new ArrayList<>(listeners)) listener.a(new d_2(status));
    }
}
