// Stand-in for androidx CustomTabsIntent (shrunk name b.d.b.c_2): the intent and its start options.
package b.d.b;

import android.content.Intent;
import android.os.Bundle;

public final class c_2 {
    public final Intent a;
    public final Bundle b;

    public c_2(Intent intent, Bundle startAnimationBundle) { a = intent; b = startAnimationBundle; }
}
