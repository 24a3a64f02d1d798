// Stand-in for Glide (shrunk name d.c.a.b_2): with(context) gives the request manager k.
package d.c.a;

import android.content.Context;

public class b_2 {
    public static k f(Context context) { return new k(); }
}
