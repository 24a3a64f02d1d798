/*
 * Tests how the home screen reacts to update states reported by StoreStandIn: no prompt while none
 * is available, an update request with code 123 once one is, a toast per result code, and an
 * install snackbar after a download. updateAvailability and installStatus are static, so setUp
 * resets them before each activity is built.
 */
package photo.editor.photoeditor.filtermaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import d.f.b.b.i.a.ws2;
import d.f.b.d.a.a.StoreStandIn;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import photo.editor.photoeditor.filtermaster.activities.HomeSelectorActivity;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {
    HomeSelectorActivity a;
    StoreStandIn s;

    @Before
    public void setUp() {
        ws2.c = null;
        StoreStandIn.updateAvailability = 1;
        StoreStandIn.installStatus = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        a = Robolectric.buildActivity(HomeSelectorActivity.class).setup().get();
        s = ws2.c.f;
    }

    boolean shows(String t) {
        return Host.texts(a.getWindow().getDecorView()).contains(t);
    }

    void result(int code, String toast) {
        a.onActivityResult(123, code, null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flexibleFlowAndResultToasts() {
        // -1 means nothing was requested while availability was 1.
        assertEquals(-1, s.lastRequestCode);
        assertFalse(shows("New app is ready!"));
        StoreStandIn.updateAvailability = 2;
        // With availability now 2, the request with code 123 and update type 0 arrives through the
        // looper after this failure result.
        result(1, "Update Failed!");
        Host.idleUntil(() -> s.lastRequestCode == 123);
        assertEquals(0, s.lastUpdateType);
        result(0, "Update canceled!");
        result(-1, "Update success!");
    }

    @Test
    public void downloadedSnackbarInstalls() {
        // Status 11 brings up the ready snackbar; its Install button removes every registered
        // listener.
        s.report(11);
        assertTrue(shows("New app is ready!"));
        var v = new java.util.ArrayList<View>();
        a.getWindow().getDecorView().findViewsWithText(v, "Install", View.FIND_VIEWS_WITH_TEXT);
        v.get(0).performClick();
        assertTrue(s.listeners.isEmpty());
    }
}
