/*
 * Tests how the splash screen turns the config server's answer into stored ad ids, with a new
 * ApiServer on a free port per test. run() primes an answer, sets every id to the marker "p",
 * launches, and waits until the interstitial id changes before comparing the concatenation from
 * ids(). Publisher 1 blocks override each id, a missing block keeps the fallback id, another
 * publisher or none clears the ids, and failed answers keep the fallbacks.
 */
package photo.editor.photoeditor.filtermaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static photo.editor.photoeditor.filtermaster.FilterMasterApp.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import photo.editor.photoeditor.filtermaster.activities.*;
import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * I, N and O are the fallback interstitial, native and open-app ids; RES joins them with
     * qureka true.
     */
    static final String P = "ca-app-pub-3940256099942544/", I = P + "1033173712", N = P + "2247696110",
            O = P + "9257395921", RES = I + N + O + "true", NAT = "'admob':{'admob_native':{'admob_Native_id':'n'}}";
    ApiServer s;

    @Before public void up() {
        s = ApiServer.start(0);
        System.setProperty("filtermaster.api.url", s.url());
    }

    @After public void down() { s.stop(); }

    SplashScreenActivity launch() { return Robolectric.buildActivity(SplashScreenActivity.class).setup().get(); }

    String ids() { return get_Admob_interstitial_Id() + get_Admob_native_Id() + get_Admob_openapp() + get_qureka(); }

    void opensHome(SplashScreenActivity a, boolean ad) {
        Host.idleUntil(a::isFinishing);
        assertEquals(ad, a.appOpenAd != null);
        assertEquals(HomeSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(appOpenManager.isAdShow);
    }

    void run(String json, String want) {
        // Single quotes become double quotes to make valid JSON.
        if (json != null) s.answer(18, json.replace('\'', '"'));
        // qureka starts opposite to the value expected at the end, so a test can't pass by leaving
        // it untouched.
        set_Admob_interstitial_Id("p"); set_Admob_native_Id("p"); set_Admob_openapp("p"); set_qureka(want.endsWith("false"));
        launch();
        Host.idleUntil(() -> !"p".equals(get_Admob_interstitial_Id()));
        assertEquals(want, ids());
    }

    String pub(int id, String b) { return "{'status':true,'data':{'publisher_id':" + id + ",'publishers':{" + b + "}}}"; }

    @Test public void startStoresConfigThenShowsOpenAppAd() {
        set_Ads_Count(0);
        set_Admob_openapp("");
        SplashScreenActivity a = launch();
        Host.idleUntil(() -> get_AdsInt() == 1);
        assertEquals(RES + 3, ids() + get_Ads_Count());
        opensHome(a, true);
    }

    @Test public void publisherOneFallsBackPerMissingBlock() {
        run(pub(1, "'admob':{'admob_interstitial':{'admob_interstitial_id':'i'},'admob_open':{'admob_Open_id':'o'},"
                + "'qureka_open':{'querka_id':'TRUE'}}"), "i" + N + "otrue");
        run(pub(1, NAT), I + "n" + O + "false");
        run(pub(1, ""), RES);
    }

    @Test public void otherOrNoPublisherClearsIds() {
        run("{'status':true,'data':{'publisher_id':1}}", "false");
        run(pub(2, NAT), "false");
        assertEquals(2, get_AdsInt());
    }

    @Test public void failedAnswersUseResourceIds() {
        run("{'status':false}", RES);
        run("{'status':true}", RES);
        s.answer(18, 500, "{}");
        run(null, RES);
        System.setProperty("filtermaster.api.url", "http://127.0.0.1:1");
        run(null, RES);
    }
}
