/*
 * Robolectric tests of the home screen: the permission dialog and its request, where each tool
 * leads and how taps are counted, the interstitial cadence, the native-ad slot, rating, sharing
 * and the quiz banner. home() grants the given permissions before building the activity, so
 * whether the dialog shows depends on that grant. Ad state in Utils, FilterMasterApp and ws2 is
 * static and outlives a test, so reset() restores it before each one.
 */
package photo.editor.photoeditor.filtermaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static photo.editor.photoeditor.filtermaster.FilterMasterApp.*;
import static photo.editor.photoeditor.filtermaster.utils.Utils.*;

import android.app.*;
import android.content.Intent;
import android.view.*;
import d.f.b.b.i.a.ws2;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import photo.editor.photoeditor.filtermaster.activities.*;
import photo.editor.photoeditor.filtermaster.dialog.AppRatingDialog;
import photo.editor.photoeditor.filtermaster.utils.*;

@RunWith(RobolectricTestRunner.class)
public class HomeSelectorActivityTest {
    String P = "android.permission.", RD = P + "READ_EXTERNAL_STORAGE", WR = P + "WRITE_EXTERNAL_STORAGE", CAM = P + "CAMERA";

    @Before
    public void reset() {
        Ads_count = 0;
        first_ads_time = true;
        first_ads_time_check_inter = false;
        HomeSelectorActivity.mInterstitialAd = null;
        // Cleared so that a test can watch it become set only after permissions are granted.
        ws2.c = null;
        // A non-empty quiz target; quizBanner empties it later to reach the error toast.
        url = "https://q.example";
    }

    HomeSelectorActivity home(String... g) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(g);
        return Robolectric.buildActivity(HomeSelectorActivity.class).setup().get();
    }

    Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    String next(Intent i) {
        // Gives the class name without its package and without every "Activity", plus count and
        // mode when mode is present: CollageAlbumActivity with count 9 and mode collage reads
        // "CollageAlbum 9 collage".
        return i.getComponent().getClassName().replaceAll(".*\\.|Activity", "") + (i.hasExtra("mode") ? " " + i.getIntExtra("count", 0) + " " + i.getStringExtra("mode") : "");
    }

    int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void permissionDialogAndDeniedTools() {
        var a = home();
        assertTrue(a.permissionDialog.isShowing());
        // Without permissions a tool tap starts nothing and leaves Ads_count at 0.
        assertNull(click(a, R.id.iv_edit));
        assertEquals("Permissions needed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(0, Ads_count);
        a.permissionDialog.findViewById(R.id.btn_permission).performClick();
        var r = shadowOf(a).getLastRequestedPermission();
        assertEquals(200, r.requestCode);
        assertArrayEquals(new String[]{RD, WR, CAM}, r.requestedPermissions);
        assertNull(ws2.c);
        // All zeros is PERMISSION_GRANTED for each of the three, so the dialog closes.
        a.onRequestPermissionsResult(200, r.requestedPermissions, new int[3]);
        assertFalse(a.permissionDialog.isShowing());
        assertNotNull(ws2.c);
        assertFalse(home(CAM).permissionDialog.isShowing());
    }

    @Test
    public void toolsAndCounting() {
        var a = home(RD, WR, CAM);
        String s = "";
        for (int id : new int[]{R.id.iv_edit, R.id.iv_collage, R.id.iv_filter, R.id.iv_free_style, R.id.iv_camera, R.id.iv_creation, R.id.iv_feedback, R.id.iv_setting})
            s += next(click(a, id)) + ",";
        // Eight taps count seven, so one of these buttons doesn't add to Ads_count.
        assertEquals(7, Ads_count);
        a.onBackPressed();
        assertEquals("CollageAlbum 1 edit,CollageAlbum 9 collage,CollageAlbum 1 filter,CollageAlbum 9 freestyle,"
                + "Main,Creations,UserReview,Setting_,Exit_", s + next(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void fullAdsCadence() {
        set_Admob_interstitial_Id("i");
        set_Ads_Count(2);
        var a = home();
        var m = appOpenManager;
        // With first_ads_time still set, the first call shows no ad.
        a.Show_Full_Ads();
        assertFalse(first_ads_time || m.isAdShow);
        Ads_count = 1;
        // Once the flag is cleared, and before any interstitial is marked shown, one counted tap
        // is enough for an ad.
        a.Show_Full_Ads();
        assertTrue(m.isAdShow && first_ads_time_check_inter);
        // The ad's end arrives through the looper; it sets first_ads_time again, zeroes the count
        // and clears isAdShow.
        Host.idleUntil(() -> first_ads_time && Ads_count == 0 && !m.isAdShow);
        first_ads_time = false;
        Ads_count = 1;
        // After the first ad the cadence holds: 1 tap of 2 shows nothing, 2 taps show one and zero
        // the count.
        a.Show_Full_Ads();
        assertFalse(m.isAdShow);
        Ads_count = 2;
        a.Show_Full_Ads();
        assertTrue(m.isAdShow && Ads_count == 0);
    }

    @Test
    public void nativeAdOrSpace() {
        set_Admob_native_Id("n");
        var a = home();
        // A native id fills the container with text and hides the spacer; an empty id does the
        // reverse.
        assertFalse(Host.texts(a.findViewById(R.id.nativeAdContainer)).isEmpty());
        assertEquals(View.GONE, vis(a, R.id.ads_bg_space));
        set_Admob_native_Id("");
        a = home();
        assertEquals(View.GONE, vis(a, R.id.nativeAdContainer));
        assertEquals(View.VISIBLE, vis(a, R.id.ads_bg_space));
    }

    @Test
    public void rateDialogAndToast() {
        var c = Robolectric.buildActivity(HomeSelectorActivity.class).setup();
        var p = PicturePreferencesUtility.getInstance(c.get());
        // At 3 a resume shows the rating dialog and raises the count to 4; at 4 another resume
        // brings no new dialog.
        p.setRateCounts(3);
        c.pause().resume();
        var d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AppRatingDialog);
        assertEquals(4, p.getRateCounts());
        c.pause().resume();
        assertSame(d, ShadowDialog.getLatestDialog());
        click(c.get(), R.id.iv_rate);
        d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AppRatingDialog && d.isShowing());
        // After rating, the next iv_rate tap gives a toast instead of the dialog.
        d.findViewById(R.id.btn_rate).performClick();
        click(c.get(), R.id.iv_rate);
        assertEquals("You have already rated this App", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAppChooser() {
        Intent i = click(home(), R.id.iv_share);
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        assertTrue(((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("photo.editor.photoeditor.filtermaster"));
    }

    @Test
    public void quizBanner() {
        // The banner shows with publisher_yes, qureka and an image set, and hides once
        // publisher_yes is false; a tap opens url in Chrome, and an empty url gives an error
        // toast.
        SplashScreenActivity.publisher_yes = true;
        set_qureka(true);
        qurekaimage = "file:/q";
        var a = home();
        assertEquals(View.VISIBLE, vis(a, R.id.qureka));
        Intent i = click(a, R.id.qureka);
        assertEquals(Intent.ACTION_VIEW + " com.android.chrome " + url, i.getAction() + " " + i.getPackage() + " " + i.getDataString());
        url = "";
        click(a, R.id.qureka);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        SplashScreenActivity.publisher_yes = false;
        assertEquals(View.GONE, vis(home(), R.id.qureka));
    }
}
