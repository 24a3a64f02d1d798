// Stand-in for androidx ContextCompat (shrunk name b.i.f.a_2): hands on to the platform.
package b.i.f;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

public final class a_2 {
    public static int a(Context context, String permission) { return context.checkPermission(permission, Process.myPid(), Process.myUid()); }
    public static void j(Context context, Intent intent, Bundle options) { context.startActivity(intent, options); }
}
