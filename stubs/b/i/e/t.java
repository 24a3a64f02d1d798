// Stand-in for androidx ShareCompat.IntentBuilder (shrunk name b.i.e.t): an ACTION_SEND intent started through a chooser.
package b.i.e;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Unlike ShareCompat's builder, it adds no calling-package or calling-activity extras to the
 * intent.
 */
public final class t {
    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_SEND);

    private t(Activity activity) { this.activity = activity; }
    public static t b(Activity activity) { return new t(activity); }
    public t c(Uri stream) { intent.putExtra(Intent.EXTRA_STREAM, stream); return this; }
    public t d(String type) { intent.setType(type); return this; }

    public void e() {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
