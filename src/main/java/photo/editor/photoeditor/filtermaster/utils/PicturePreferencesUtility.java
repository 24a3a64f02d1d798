/*
 * Static helpers and instance getters over the "picture_prefs" file, which holds a rated flag and
 * a rate count. Each entry point opens the file through the application context, so no activity is
 * held.
 */
package photo.editor.photoeditor.filtermaster.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Rating state kept in SharedPreferences.
 */
public class PicturePreferencesUtility {
    private final SharedPreferences preferences;

    private PicturePreferencesUtility(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("picture_prefs", Context.MODE_PRIVATE);
    }

    // The platform caches the preferences, so a new wrapper per call is cheap.
    public static PicturePreferencesUtility getInstance(Context context) {
        return new PicturePreferencesUtility(context);
    }

    /**
     * True while the user has not rated the app yet.
     */
    public static boolean isRated(Context context) {
        // Reads the rated key, false by default, and negates it.
        return !getInstance(context).preferences.getBoolean("rated", false);
    }

    public static void setRated(Context context) {
        // apply updates memory now and disk later, so a following isRated call already returns
        // false.
        getInstance(context).preferences.edit().putBoolean("rated", true).apply();
    }

    public int getRateCounts() {
        // Returns 0 until setRateCounts stores a value.
        return preferences.getInt("rate_counts", 0);
    }

    public void setRateCounts(int counts) {
        preferences.edit().putInt("rate_counts", counts).apply();
    }
}
