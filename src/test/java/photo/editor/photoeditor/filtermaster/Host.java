/*
 * idleUntil alternates draining the main looper with short sleeps, because results posted from
 * network threads reach the looper only later. texts walks the view tree depth first and skips
 * hidden subtrees.
 */
package photo.editor.photoeditor.filtermaster;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The host's part shared by the start and the tests: running the main looper and reading the screen. */
public final class Host {
    private Host() {
    }

    /** Runs the main looper until the condition holds (network callbacks arrive from other threads). */
    public static void idleUntil(BooleanSupplier done) {
        // Ten seconds from now; the limit is checked only after a pass, so a condition that
        // already holds returns even when late.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs everything already queued; callbacks posted meanwhile from other threads wait
            // for the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the main looper");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view drops its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped, so the list holds only non-empty strings.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
