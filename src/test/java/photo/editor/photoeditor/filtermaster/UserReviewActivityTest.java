package photo.editor.photoeditor.filtermaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import photo.editor.photoeditor.filtermaster.activities.*;
import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UserReviewActivityTest {
    ApiServer s;
    UserReviewActivity a;

    @Before public void up() {
        s = ApiServer.start(0);
        System.setProperty("filtermaster.api.url", s.url());
        a = Robolectric.buildActivity(UserReviewActivity.class).setup().get();
    }

    @After public void down() { s.stop(); }

    String send(String t, String d) {
        a.TextTitle.setText(t);
        a.TextDescription.setText(d);
        a.SendEmail.performClick();
        Host.idleUntil(() -> !a.cp_pbar.isShown());
        return ShadowToast.getTextOfLatestToast();
    }

    String fields() { return a.TextTitle.getText() + "|" + a.TextDescription.getText(); }

    @Test public void emptyFieldsToastAndPostNothing() {
        assertEquals("Please enter a title", send("", "d"));
        assertEquals("Please enter a description", send("t", ""));
        // MY_VERSION_NAME stays null when the empty-field checks stop the send.
        assertNull(a.MY_VERSION_NAME);
    }

    @Test public void validFormPostedAndCleared() {
        assertEquals("Thank you for your feedback!", send("t", "d"));
        assertEquals("{app_name=FilterMaster, package_name=" + a.getPackageName()
                + ", title=t, description=d, model=robolectric, sdk_int=35, version_name=1.0}", s.received.get(0).toString());
        assertEquals("|", fields());
    }

    @Test public void refusedFormKeepsFields() {
        // A blank title passes the empty check but the form is refused: no toast, and both fields
        // are kept.
        assertNull(send(" ", "d"));
        assertEquals(" |d", fields());
    }

    @Test public void failureOrNoNetworkToasts() {
        System.setProperty("filtermaster.api.url", "http://127.0.0.1:1");
        assertEquals("Try again later!", send("t", "d"));
        // With no active network the form reports no connection instead of sending.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("No internet connected", send("t", "d"));
    }
}
