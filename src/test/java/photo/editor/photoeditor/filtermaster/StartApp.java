/*
 * Runs the real start sequence once and prints what each screen shows: it resolves the launcher
 * intent, builds that activity, waits until the splash screen has finished and the config has
 * arrived, then builds the activity the splash screen started. The server and the system property
 * are set first because the Retrofit shadow reads the property when a base url is set. The finally
 * block stops the server even when a step fails.
 */
package photo.editor.photoeditor.filtermaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiServer;

/**
 * Starts the app as Android would: the stand-in config server on a free port of this machine,
 * the launcher activity, then each activity it hands over to. Run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("filtermaster.api.url", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = launch(intent);
            // Waits for the config as well, since the ids printed next come from it.
            Host.idleUntil(() -> splash.isFinishing() && !FilterMasterApp.get_Admob_interstitial_Id().isEmpty());
            System.out.println("config from " + server.url() + ": interstitial " + FilterMasterApp.get_Admob_interstitial_Id()
                    + ", native " + FilterMasterApp.get_Admob_native_Id() + ", open app " + FilterMasterApp.get_Admob_openapp()
                    + ", qureka " + FilterMasterApp.get_qureka() + ", clicks per ad " + FilterMasterApp.get_Ads_Count());
            Activity home = launch(shadowOf(splash).getNextStartedActivity());
            // A condition that already holds makes this one pass over the main looper, running
            // what the home screen posted during setup.
            Host.idleUntil(() -> true);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog over " + home.getClass().getSimpleName() + ": "
                        + Host.texts(dialog.getWindow().getDecorView()));
            }
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name, so any Activity subclass can be started; asSubclass throws
        // ClassCastException for any other class.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("shown: " + type.getName() + " " + Host.texts(activity.getWindow().getDecorView()));
        return activity;
    }
}
