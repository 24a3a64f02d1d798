package photo.editor.photoeditor.filtermaster.utils;

/**
 * Interstitial cadence state shared by the screens.
 */
public class Utils {
    // Clicks counted toward the next interstitial
    public static int Ads_count = 0;
    // The next Show_Full_Ads call only clears this flag
    public static boolean first_ads_time = true;
    // Set once the first interstitial has been shown
    public static boolean first_ads_time_check_inter = false;
}
