/*
 * Keeps app-wide state in statics: one AppOpenManager, some public flag and link fields, and a
 * SharedPreferences file named "ads_config" that holds the ad configuration. Each get_/set_ method
 * reads or writes one key of that file, so the values outlive the process. onCreate must run
 * before any accessor, because it assigns the preferences field they all use. The Application's
 * onCreate runs before any activity starts, which covers calls made from activities.
 */
package photo.editor.photoeditor.filtermaster;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Application class. The ad configuration lives in SharedPreferences, so the next launch starts
 * with the last configuration the splash received.
 */
public class FilterMasterApp extends Application {
    public static AppOpenManager appOpenManager;
    public static boolean checkqureka = true;
    public static String url = "https://quiz.example/play";
    public static String qurekaimage = "https://quiz.example/banner.png";
    /**
     * Null until onCreate; any accessor below throws a NullPointerException if called earlier.
     */
    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("ads_config", MODE_PRIVATE);
        appOpenManager = new AppOpenManager();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which yields false
        // instead of throwing.
        return info != null && info.isConnected();
    }

    public static void set_AdsInt(int publisherId) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following get already sees the new value.
        preferences.edit().putInt("publisher_id", publisherId).apply();
    }

    public static int get_AdsInt() {
        return preferences.getInt("publisher_id", 0);
    }

    public static void set_Ads_Count(int clicks) {
        preferences.edit().putInt("user_click_counter", clicks).apply();
    }

    public static int get_Ads_Count() {
        // Defaults to 3 when nothing was stored, unlike the publisher ID, which defaults to 0.
        return preferences.getInt("user_click_counter", 3);
    }

    public static void set_Admob_ad_back(int backPressAds) {
        preferences.edit().putInt("back_press_ads", backPressAds).apply();
    }

    public static void set_Admob_interstitial_Id(String id) {
        preferences.edit().putString("admob_interstitial_id", id).apply();
    }

    public static String get_Admob_interstitial_Id() {
        // An empty string, not null, when no ID was stored; the other ID getters behave the same.
        return preferences.getString("admob_interstitial_id", "");
    }

    public static void set_Admob_native_Id(String id) {
        preferences.edit().putString("admob_native_id", id).apply();
    }

    public static String get_Admob_native_Id() {
        return preferences.getString("admob_native_id", "");
    }

    public static void set_Admob_banner_Id(String id) {
        preferences.edit().putString("admob_banner_id", id).apply();
    }

    public static void set_Admob_openapp(String id) {
        preferences.edit().putString("admob_open_id", id).apply();
    }

    public static String get_Admob_openapp() {
        return preferences.getString("admob_open_id", "");
    }

    public static void set_qureka(boolean on) {
        preferences.edit().putBoolean("qureka", on).apply();
    }

    public static boolean get_qureka() {
        // False until set_qureka stores a value; it is separate from the static checkqureka field,
        // which starts true.
        return preferences.getBoolean("qureka", false);
    }
}
