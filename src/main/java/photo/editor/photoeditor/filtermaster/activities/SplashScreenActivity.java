/*
 * Shows a spinner at the bottom of the screen while it fetches the ad configuration from a remote
 * API, stores the ad ids and flags through static setters on FilterMasterApp, then tries to load
 * and show an open-app ad before moving on to HomeSelectorActivity. onCreate starts ad SDK
 * initialization and the config request, and every config callback ends in openadload. The order
 * matters because openadload reads the open-app id that the callback has just stored. Each ad
 * outcome (load failure, dismissal, failure to show) clears the shared appOpenManager.isAdShow
 * flag, starts the home screen with a fade and finishes the splash.
 */
package photo.editor.photoeditor.filtermaster.activities;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import d.e.c.a.a.f.g_2;
import d.e.c.a.a.g.m_2;

import org.jetbrains.annotations.NotNull;

import photo.editor.photoeditor.filtermaster.FilterMasterApp;
import photo.editor.photoeditor.filtermaster.R;
import photo.editor.photoeditor.filtermaster.adsapi.AdsModel;
import photo.editor.photoeditor.filtermaster.adsapi.Base_interface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Holds the open-app ad once it has loaded, and is set back to null when loading or showing
     * fails.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so it outlives this activity. It is set true when the config data carries a
     * publishers block, and nothing in this file resets it.
     */
    public static boolean publisher_yes = false;

    /**
     * Builds the whole content view in code rather than from a layout: a large progress bar inside
     * a RelativeLayout, which replaces any earlier content view.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setAnimation() {
        // Loading spinner centred at the bottom of the screen
        RelativeLayout relativeLayout = new RelativeLayout(this);
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        g_2 loadingDrawable = new m_2();
        loadingDrawable.e(getResources().getColor(R.color.black));
        // The large platform style supplies the size, and only the indeterminate drawable is
        // swapped for the one built above.
        progressBar.setIndeterminateDrawable(loadingDrawable);

        // LayoutParams takes raw pixels, not dp, so 110 px looks smaller on a high-density screen
        // than on a low-density one, and the same holds for the 50 px margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(110, 110);
        // Together the two rules pin the spinner to the horizontal centre of the bottom edge, with
        // the 50 px bottom margin lifting it off the edge.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(0, 0, 0, 50);
        relativeLayout.addView(progressBar, layoutParams);
        setContentView(relativeLayout);
    }

    /**
     * Every outcome writes the ad ids into FilterMasterApp. A failure, a missing body, a false
     * status or missing data falls back to the string resources with qureka on. Data with no
     * publishers block, or a publisher id other than 1, sets empty ids with qureka off. The
     * open-app ad is loaded only then, so it uses the id just written.
     */
    public void getAdsData() {
        // Build the API client with a JSON converter and request the ad configuration
        Base_interface api = new Retrofit.Builder()
                .baseUrl("https://ads-config.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Base_interface.class);
        // enqueue returns at once, and Retrofit on Android delivers the callback on the main
        // thread, so resources can be read and the ad load started from inside it.
        api.getads(18).enqueue(new Callback<AdsModel>() {
            @Override
            public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                // Only a status of exactly 200 counts as success; any other status, including
                // other 2xx codes such as 204, takes the resource fallback at the end.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            if (response.body().getData() != null) {

                                // Stored before the publishers check, so the publisher id is saved
                                // even when the data has no publishers block.
                                FilterMasterApp.set_AdsInt(response.body().getData().getPublisher_id());
                                if (response.body().getData().getPublishers() != null) {
                                    publisher_yes = true;
                                    // The click counter and back-press setting are copied only
                                    // when publishers is present; otherwise the earlier values in
                                    // FilterMasterApp remain.
                                    FilterMasterApp.set_Ads_Count(response.body().getData().getUser_click_counter());
                                    FilterMasterApp.set_Admob_ad_back(response.body().getData().getBack_press_ads());
                                    // Reads back the value stored above. With publisher_id 1 the
                                    // AdMob ids are taken; with 2, for example, the else branch
                                    // writes empty ids and turns qureka off.
                                    if (FilterMasterApp.get_AdsInt() == 1) {
                                        if (response.body().getData().getPublishers().getAdmob() != null) {
                                            // Each of the four ad units is checked on its own, so
                                            // a response with only a banner entry gets the server
                                            // banner id and resource ids for the other three.
                                            if (response.body().getData().getPublishers().getAdmob().getAdmob_interstitial() != null) {
                                                FilterMasterApp.set_Admob_interstitial_Id(response.body().getData().getPublishers().getAdmob().getAdmob_interstitial().getAdmob_interstitial_id());
                                            } else {
                                                FilterMasterApp.set_Admob_interstitial_Id(getResources().getString(R.string.admob_inter_id));
                                            }
                                            if (response.body().getData().getPublishers().getAdmob().getAdmob_native() != null) {
                                                FilterMasterApp.set_Admob_native_Id(response.body().getData().getPublishers().getAdmob().getAdmob_native().getAdmob_Native_id());
                                            } else {
                                                FilterMasterApp.set_Admob_native_Id(getResources().getString(R.string.admob_native_id));
                                            }
                                            if (response.body().getData().getPublishers().getAdmob().getAdmob_banner() != null) {
                                                FilterMasterApp.set_Admob_banner_Id(response.body().getData().getPublishers().getAdmob().getAdmob_banner().getAdmob_banner_id());
                                            } else {
                                                FilterMasterApp.set_Admob_banner_Id(getResources().getString(R.string.bannerads));
                                            }
                                            if (response.body().getData().getPublishers().getAdmob().getAdmob_open() != null) {
                                                FilterMasterApp.set_Admob_openapp(response.body().getData().getPublishers().getAdmob().getAdmob_open().getAdmob_Open_id());
                                            } else {
                                                FilterMasterApp.set_Admob_openapp(getResources().getString(R.string.open_app_ad_id));
                                            }

                                            if (response.body().getData().getPublishers().getAdmob().getQureka_open() != null) {
                                                // parseBoolean returns true only for the text true
                                                // in any letter case; anything else, null included,
                                                // gives false.
                                                FilterMasterApp.set_qureka(Boolean.parseBoolean(response.body().getData().getPublishers().getAdmob().getQureka_open().getQuerka_id()));
                                            } else {
                                                FilterMasterApp.set_qureka(false);
                                            }
                                        } else {
                                            // Here the AdMob block itself is missing, so this
                                            // takes the same resource ids and qureka on as a
                                            // failed request.
                                            FilterMasterApp.set_Admob_banner_Id(getResources().getString(R.string.bannerads));
                                            FilterMasterApp.set_Admob_native_Id(getResources().getString(R.string.admob_native_id));
                                            FilterMasterApp.set_Admob_interstitial_Id(getResources().getString(R.string.admob_inter_id));
                                            FilterMasterApp.set_Admob_openapp(getResources().getString(R.string.open_app_ad_id));
                                            FilterMasterApp.set_qureka(true);
                                        }
                                    } else {
                                        // The publishers block is present but the id is not 1, so
                                        // all four ids are written empty and none of the resource
                                        // fallbacks apply.
                                        FilterMasterApp.set_Admob_banner_Id("");
                                        FilterMasterApp.set_Admob_native_Id("");
                                        FilterMasterApp.set_Admob_interstitial_Id("");
                                        FilterMasterApp.set_Admob_openapp("");
                                        FilterMasterApp.set_qureka(false);
                                    }
                                } else {
                                    // Data without a publishers block gets the same empty ids and
                                    // qureka off as a publisher id other than 1.
                                    FilterMasterApp.set_Admob_banner_Id("");
                                    FilterMasterApp.set_Admob_native_Id("");
                                    FilterMasterApp.set_Admob_interstitial_Id("");
                                    FilterMasterApp.set_Admob_openapp("");
                                    FilterMasterApp.set_qureka(false);
                                }
                            } else {
                                // The status is true but the data is missing, which is handled
                                // exactly like a failed request.
                                FilterMasterApp.set_Admob_banner_Id(getResources().getString(R.string.bannerads));
                                FilterMasterApp.set_Admob_native_Id(getResources().getString(R.string.admob_native_id));
                                FilterMasterApp.set_Admob_interstitial_Id(getResources().getString(R.string.admob_inter_id));
                                FilterMasterApp.set_Admob_openapp(getResources().getString(R.string.open_app_ad_id));
                                FilterMasterApp.set_qureka(true);
                            }
                        } else {
                            FilterMasterApp.set_Admob_banner_Id(getResources().getString(R.string.bannerads));
                            FilterMasterApp.set_Admob_native_Id(getResources().getString(R.string.admob_native_id));
                            FilterMasterApp.set_Admob_interstitial_Id(getResources().getString(R.string.admob_inter_id));
                            FilterMasterApp.set_Admob_openapp(getResources().getString(R.string.open_app_ad_id));
                            FilterMasterApp.set_qureka(true);
                        }
                    } else {
                        FilterMasterApp.set_Admob_banner_Id(getResources().getString(R.string.bannerads));
                        FilterMasterApp.set_Admob_native_Id(getResources().getString(R.string.admob_native_id));
                        FilterMasterApp.set_Admob_interstitial_Id(getResources().getString(R.string.admob_inter_id));
                        FilterMasterApp.set_Admob_openapp(getResources().getString(R.string.open_app_ad_id));
                        FilterMasterApp.set_qureka(true);
                    }
                } else {
                    // fail response
                    FilterMasterApp.set_Admob_banner_Id(getResources().getString(R.string.bannerads));
                    FilterMasterApp.set_Admob_native_Id(getResources().getString(R.string.admob_native_id));
                    FilterMasterApp.set_Admob_interstitial_Id(getResources().getString(R.string.admob_inter_id));
                    FilterMasterApp.set_Admob_openapp(getResources().getString(R.string.open_app_ad_id));
                    FilterMasterApp.set_qureka(true);
                }
                // Runs after every branch above, so the open-app id that openadload reads is the
                // one this response just wrote.
                openadload();
            }

            @Override
            public void onFailure(Call<AdsModel> call, Throwable t) {
                FilterMasterApp.set_Admob_banner_Id(getResources().getString(R.string.bannerads));
                FilterMasterApp.set_Admob_native_Id(getResources().getString(R.string.admob_native_id));
                FilterMasterApp.set_Admob_interstitial_Id(getResources().getString(R.string.admob_inter_id));
                FilterMasterApp.set_Admob_openapp(getResources().getString(R.string.open_app_ad_id));
                FilterMasterApp.set_qureka(true);
                // A network or conversion failure follows the same path as a bad response:
                // resource ids, qureka on, then the ad load.
                openadload();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The completion listener is empty, so nothing waits for initialization before the ad
        // load that the config callbacks start.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // This only queues the request; its callbacks run on the main thread after onCreate
        // returns, so the spinner is already in place by then.
        getAdsData();
        // onCreate already runs on the UI thread, so runOnUiThread executes setAnimation
        // immediately instead of posting it.
        runOnUiThread(() -> setAnimation());
    }

    /**
     * Requests a portrait open-app ad using the id currently stored in FilterMasterApp. Each
     * callback outcome (load failure, dismissal, failed show) ends by starting
     * HomeSelectorActivity and finishing this screen.
     */
    public void openadload() {
        try {
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                    appOpenAd = null;
                    // Clears the shared flag before navigating, so code reading appOpenManager
                    // does not treat an ad as on screen.
                    FilterMasterApp.appOpenManager.isAdShow = false;
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(SplashScreenActivity.this, R.anim.fadein, R.anim.fadeout);
                    // The fade animations are passed as launch options so the home screen fades
                    // in, and finish removes the splash from the back stack.
                    startActivity(new Intent(SplashScreenActivity.this, HomeSelectorActivity.class), options.toBundle());
                    finish();

                }

                @Override
                public void onAdLoaded(@NotNull AppOpenAd ad) {
                    // The ad is shown as soon as it arrives, and isAdShow is raised while it is on
                    // screen.
                    appOpenAd = ad;
                    appOpenAd.show(SplashScreenActivity.this);
                    FilterMasterApp.appOpenManager.isAdShow = true;
                    // Navigation waits for the user to close the ad; a dismissal and a failed show
                    // both lead to the home screen.
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            FilterMasterApp.appOpenManager.isAdShow = false;
                            ActivityOptions options = ActivityOptions.makeCustomAnimation(SplashScreenActivity.this, R.anim.fadein, R.anim.fadeout);
                            startActivity(new Intent(SplashScreenActivity.this, HomeSelectorActivity.class), options.toBundle());
                            finish();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            appOpenAd = null;
                            FilterMasterApp.appOpenManager.isAdShow = false;
                            ActivityOptions options = ActivityOptions.makeCustomAnimation(SplashScreenActivity.this, R.anim.fadein, R.anim.fadeout);
                            startActivity(new Intent(SplashScreenActivity.this, HomeSelectorActivity.class), options.toBundle());
                            finish();
                        }
                    });
                }
            };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    SplashScreenActivity.this, FilterMasterApp.get_Admob_openapp(), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } catch (Exception ex) {
            // Exceptions from building the request or starting the load are only printed.
            ex.printStackTrace();
        }
    }

    /**
     * Left empty so the back key does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {

    }
}
