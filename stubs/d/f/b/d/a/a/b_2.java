// Stand-in for Play AppUpdateManager (shrunk name d.f.b.d.a.a.b_2).
package d.f.b.d.a.a;

import android.app.Activity;
import android.content.IntentSender;
import d.f.b.b.m.f0;

public interface b_2 {
    void a();

    f0<a_2> b();

    void c(d.f.b.d.a.b.b_2 listener);

    boolean d(a_2 info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException;

    void e(d.f.b.d.a.b.b_2 listener);
}
