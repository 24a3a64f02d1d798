// Stand-in for GMS TaskExecutors (shrunk name d.f.b.b.m.i_2): a is the main-thread executor.
package d.f.b.b.m;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class i_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
