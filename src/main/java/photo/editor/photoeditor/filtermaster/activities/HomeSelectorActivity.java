/*
 * Runs a home screen that sends taps to editing, collage, camera, creations, feedback, rating,
 * sharing and settings screens, and manages ads, an in-app update check and a permission gate.
 * onCreate sets up analytics and ad loading and wires the views in init. It then either shows a
 * permission dialog or calls UPDATE, and UPDATE also runs once the dialog's request is granted.
 * Tap handlers request permissions through Dexter, increase the shared Ads_count and may call
 * Show_Full_Ads, which uses static flags to decide whether the static interstitial is shown. The
 * lifecycle callbacks set isActivityLeft, which keeps ads from showing while the activity is not
 * in front, and the update listener is removed in onStop and added again in onRestart.
 */
package photo.editor.photoeditor.filtermaster.activities;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import d.f.b.b.i.a.ws2;
import d.f.b.b.m.f0;
import d.f.b.b.m.i_2;
import d.f.b.d.a.a.b_2;
import d.f.b.d.a.a.w;
import d.f.d.h_2;
import d.h.k3;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import photo.editor.photoeditor.filtermaster.FilterMasterApp;
import photo.editor.photoeditor.filtermaster.R;
import photo.editor.photoeditor.filtermaster.dialog.AppRatingDialog;
import photo.editor.photoeditor.filtermaster.dialog.AppSettingsDialog;
import photo.editor.photoeditor.filtermaster.features.picker.utils.CaptureManagerForPicture;
import photo.editor.photoeditor.filtermaster.scrapbook.DialogUtils;
import photo.editor.photoeditor.filtermaster.utils.PicturePreferencesUtility;
import photo.editor.photoeditor.filtermaster.utils.UtilsSystemPicture;

import static photo.editor.photoeditor.filtermaster.FilterMasterApp.appOpenManager;
import static photo.editor.photoeditor.filtermaster.FilterMasterApp.checkqureka;
import static photo.editor.photoeditor.filtermaster.FilterMasterApp.get_qureka;
import static photo.editor.photoeditor.filtermaster.FilterMasterApp.isNetworkAvailable;
import static photo.editor.photoeditor.filtermaster.FilterMasterApp.qurekaimage;
import static photo.editor.photoeditor.filtermaster.activities.SplashScreenActivity.publisher_yes;
import static photo.editor.photoeditor.filtermaster.utils.Utils.Ads_count;
import static photo.editor.photoeditor.filtermaster.utils.Utils.first_ads_time;
import static photo.editor.photoeditor.filtermaster.utils.Utils.first_ads_time_check_inter;

/**
 * Acts as the single click listener for the home buttons wired in init; onClick dispatches on the
 * view id.
 */
public class HomeSelectorActivity extends AppCompatActivity implements View.OnClickListener {
    public static boolean homebtn = false;
    /**
     * Order matters: onCreate tests all three indices, the dialog button requests the whole array
     * with code 200, and onRequestPermissionsResult reads only the result at index 0.
     */
    public static final String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Holds the last native ad delivered to forNativeAd so that onDestroy can destroy it; each new
     * delivery overwrites it.
     */
    public NativeAd nativeAds;
    public Dialog permissionDialog;
    public RelativeLayout ll_play;
    /**
     * Passed as the request code in startUpdateFlow and matched in onActivityResult, which reports
     * the update outcome.
     */
    public static final int FLEXIBLE_APP_UPDATE_REQ_CODE = 123;
    /**
     * Stays null until UPDATE runs, so removeInstallStateUpdateListener, onRestart and the
     * snackbar action check it before use.
     */
    public b_2 appUpdateManager;
    public LinearLayout frame_ad;
    public LinearLayout lin_main_home;

    /**
     * Set in UPDATE to a method reference to onInstallStateChanged; onStop removes this same
     * reference and onRestart registers it again.
     */
    public d.f.b.d.a.b.b_2 installStateUpdatedListener;
    /**
     * Static, so it is shared across instances of this activity. It is null until a load succeeds,
     * and again once an ad starts showing or fails to load, and Show_Full_Ads checks it before
     * showing.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Created in onCreate and recreated in onActivityResult if null; the camera result path reads
     * its current photo path.
     */
    public CaptureManagerForPicture captureManager;
    /**
     * Returns true when the permission is not granted, because the result is compared with
     * PERMISSION_GRANTED using !=. isAboveLollipop always returns true, so only that comparison
     * decides.
     */
    private boolean hasPermission(String permission) {
        return isAboveLollipop() && b.i.f.a_2.a(this, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Always returns true, so hasPermission never short-circuits on this check.
     */
    private boolean isAboveLollipop() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window and content
        // views are created.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(Color.parseColor("#424160"));
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_main_home);

        // Analytics runs first, and its NullPointerException on a missing component would stop the
        // rest of onCreate from running.
        Analytics();
        // The ad callbacks read frame_ad, which init assigns only after this call returns; they
        // depend on being delivered after onCreate finishes.
        loadNativeAds();
        init();
        // Cleared so that Show_Full_Ads may show an ad while this activity is in front.
        isActivityLeft = false;

        LoadAdInterstitial();

        captureManager = new CaptureManagerForPicture(this);

        // The dialog is built on every onCreate. Its button asks for all three permissions with
        // request code 200, and the result comes back in onRequestPermissionsResult.
        permissionDialog = DialogUtils.createPermissionDialog(this, false);
        View btnPermission = permissionDialog.findViewById(R.id.btn_permission);
        btnPermission.setOnClickListener(view -> b.i.e.a_2.p(HomeSelectorActivity.this, permissions, 200));

        // The dialog appears only when none of the three permissions is granted. If any one is
        // granted, the dialog is dismissed when showing and the update check starts at once.
        if (hasPermission(permissions[0]) && hasPermission(permissions[1]) && hasPermission(permissions[2])) {
            permissionDialog.show();
        } else {
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            UPDATE();
        }
    }


    /**
     * Runs the component check first and throws if the lookup through firebaseApp.d_4 returns
     * null. It then starts analytics and the k3 calls and begins Mobile Ads initialization.
     */
    public void Analytics() {
        h_2 firebaseApp = h_2.b();
        firebaseApp.a();
        if (firebaseApp.d_4.a(d.f.d.m.i_2.class) == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        FirebaseAnalytics.getInstance(this);
        k3.A(this);
        k3.P(getString(R.string.onesignal_id));
        // The completion callback is empty, so the ad loads issued later in onCreate do not wait
        // for initialization to finish.
        MobileAds.initialize(HomeSelectorActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NotNull InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Loads one interstitial into the static mInterstitialAd and attaches callbacks that keep
     * appOpenManager.isAdShow in step with full-screen state. Dismissing an ad starts the next
     * load, so at most one load chain runs from each dismissal.
     */
    public void LoadAdInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(HomeSelectorActivity.this, FilterMasterApp.get_Admob_interstitial_Id(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
                        appOpenManager.isAdShow = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad shows, so Show_Full_Ads cannot show the same
                        // ad a second time.
                        mInterstitialAd = null;
                        appOpenManager.isAdShow = true;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal resets the shared counter and sets first_ads_time, so the next
                        // Show_Full_Ads call is skipped. The next ad is then requested.
                        Ads_count = 0;
                        appOpenManager.isAdShow = false;
                        mInterstitialAd = null;
                        first_ads_time = true;
                        LoadAdInterstitial();
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // This callback does not request another ad, so mInterstitialAd stays null until
                // something calls LoadAdInterstitial again.
                mInterstitialAd = null;
                appOpenManager.isAdShow = false;
            }
        });
    }

    /**
     * Gates the interstitial with static flags. If first_ads_time is set, the call only clears it.
     * On the first real chance, while first_ads_time_check_inter is false, an ad shows if one is
     * loaded and the activity is in front. After that, an ad shows only when Ads_count reaches
     * get_Ads_Count(). Any exception is printed and ignored.
     */
    public void Show_Full_Ads() {
        try {
            if (!first_ads_time) {
                if (!first_ads_time_check_inter) {
                    if (mInterstitialAd != null) {
                        if (!isActivityLeft) {
                            mInterstitialAd.show(HomeSelectorActivity.this);
                            appOpenManager.isAdShow = true;
                            // Once this is set, every later call uses the counter branch below.
                            first_ads_time_check_inter = true;
                        }
                    }
                } else {
                    // Example with get_Ads_Count() returning 3: after a dismissal Ads_count is 0.
                    // The next qualifying tap makes it 1 and only clears first_ads_time, the
                    // following tap makes it 2 and shows nothing, and the third tap makes it 3 and
                    // shows the ad.
                    if (Ads_count >= FilterMasterApp.get_Ads_Count()) {
                        if (mInterstitialAd != null) {
                            if (!isActivityLeft) {
                                mInterstitialAd.show(HomeSelectorActivity.this);
                                appOpenManager.isAdShow = true;
                                // Reset here as well as on dismissal, so the count restarts even
                                // if dismissal is never reported.
                                Ads_count = 0;
                            }
                        }
                    }
                }
            } else {
                first_ads_time = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the shared update component, takes appUpdateManager from it, registers the
     * install-state listener and then starts checkUpdate. It runs from onCreate when a permission
     * is already granted, or after the dialog's request is granted.
     */
    public void UPDATE() {
        Context applicationContext = getApplicationContext();
        w updateComponent;
        // the update component is created once and shared
        synchronized (ws2.class) {
            if (ws2.c == null) {
                Context appContext = applicationContext.getApplicationContext();
                // Uses the application context of the application context and falls back to the
                // outer one if that returns null.
                d.f.b.d.a.a.i_2 updateModule = new d.f.b.d.a.a.i_2(appContext != null ? appContext : applicationContext);
                ws2.c = new w(updateModule);
            }
            updateComponent = ws2.c;
        }
        // The result of updateComponent.f.zza() is cast to b_2; a different type there would throw
        // ClassCastException.
        appUpdateManager = (b_2) updateComponent.f.zza();
        installStateUpdatedListener = this::onInstallStateChanged;
        // The listener is registered before checkUpdate, so install-state changes from an update
        // started by the check reach onInstallStateChanged.
        appUpdateManager.c(installStateUpdatedListener);
        checkUpdate();
    }

    /**
     * Attaches onAppUpdateInfoLoaded to the result of appUpdateManager.b(). onActivityResult calls
     * this again when the update flow ends with an unrecognised result code.
     */
    private void checkUpdate() {

        ((f0<d.f.b.d.a.a.a_2>) appUpdateManager.b()).c(i_2.a, this::onAppUpdateInfoLoaded);
    }

    /**
     * Reads field a of the install state after casting it to d_2. Status 11 shows the install
     * snackbar, status 4 removes the listener, and any other value is ignored.
     */
    public void onInstallStateChanged(d.f.b.d.a.b.a_2 installState) {

        switch (((d.f.b.d.a.b.d_2) installState).a) {

            case 11:
                //DOWNLOADED

                popupSnackBarForCompleteUpdate();
                break;
            case 4:
                //INSTALLED
                removeInstallStateUpdateListener();

                break;
        }


    }

    /**
     * Starts the update flow when field a is 2 and the lookup with c_2.a(0) is non-null.
     * Otherwise, if field b is 11, it only offers the install snackbar; in every other case it
     * does nothing.
     */
    public void onAppUpdateInfoLoaded(d.f.b.d.a.a.a_2 appUpdateInfo) {

        if (appUpdateInfo.a == 2 && appUpdateInfo.a(d.f.b.d.a.a.c_2.a(0)) != null) {
            startUpdateFlow(appUpdateInfo);
        } else if (appUpdateInfo.b == 11) {
            popupSnackBarForCompleteUpdate();
        }

    }

    /**
     * Passes this activity and FLEXIBLE_APP_UPDATE_REQ_CODE, so the outcome returns through
     * onActivityResult. A SendIntentException is only printed.
     */
    private void startUpdateFlow(d.f.b.d.a.a.a_2 appUpdateInfo) {
        try {
            appUpdateManager.d(appUpdateInfo, 0, this, FLEXIBLE_APP_UPDATE_REQ_CODE);

        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Guards against onStop running before UPDATE has set appUpdateManager.
     */
    private void removeInstallStateUpdateListener() {
        if (appUpdateManager != null) {
            appUpdateManager.e(installStateUpdatedListener);
        }
    }
    /**
     * Registers each asset view with the ad view before filling it, and calls setNativeAd last,
     * after every view is registered and populated.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        TextView header = adView.findViewById(R.id.ad_headline);
        adView.setHeadlineView(header);

        TextView body = adView.findViewById(R.id.ad_body);
        adView.setBodyView(body);

        TextView button = adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(button);

        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        adView.setIconView(icon);

        header.setText(nativeAd.getHeadline());
        // A missing call-to-action uses INVISIBLE, which keeps the button's space in the layout,
        // while a missing icon below uses GONE, which removes it.
        if (nativeAd.getCallToAction() == null) {
            button.setVisibility(View.INVISIBLE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(nativeAd.getCallToAction());
        }
        body.setText(nativeAd.getBody());
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds a native ad loader. Each delivered ad is inflated into nativead_main and replaces
     * whatever frame_ad held before. Any exception while building or loading is printed, which
     * leaves the container as inflated.
     */
    public void loadNativeAds() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(HomeSelectorActivity.this, FilterMasterApp.get_Admob_native_Id());
            builder.forNativeAd(nativeAd -> {
                nativeAds = nativeAd;
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.nativead_main, null);
                populateUnifiedNativeAdView(nativeAd, adView);
                frame_ad.removeAllViews();
                frame_ad.addView(adView);
            });
            // Swaps between frame_ad and the ads_bg_space placeholder, so only one of the two is
            // visible after a load either succeeds or fails.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    frame_ad.setVisibility(View.VISIBLE);
                    findViewById(R.id.ads_bg_space).setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    frame_ad.setVisibility(View.GONE);
                    findViewById(R.id.ads_bg_space).setVisibility(View.VISIBLE);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views and sets the visibility of the promo block for qureka from network and flag
     * state. It then attaches the click handlers and a one-time layout hook.
     */
    private void init()
    {

        frame_ad = findViewById(R.id.nativeAdContainer);
        ll_play = findViewById(R.id.qureka);
        lin_main_home = findViewById(R.id.lin_layout_home);
        try
        {
            // No network hides only qurekaads. publisher_yes false hides both views. Otherwise,
            // with checkqureka and get_qureka() both true, the block shows if qurekaimage is
            // non-empty and ll_play is hidden if it is empty. If either of those two is false, the
            // views keep their inflated visibility.
            if (isNetworkAvailable(HomeSelectorActivity.this))
            {
                if (publisher_yes)
                {
                    if (checkqureka)
                    {
                        if (get_qureka())
                        {
                            // A null qurekaimage throws here, and the catch below leaves both
                            // views as they were inflated.
                            if(!qurekaimage.equals(""))
                            {
                                ll_play.setVisibility(View.VISIBLE);
                                findViewById(R.id.qurekaads).setVisibility(View.VISIBLE);
                                d.c.a.b_2.f(HomeSelectorActivity.this).l(qurekaimage).x(findViewById(R.id.img));
                            }else
                            {
                                ll_play.setVisibility(View.GONE);
                            }
                        }
                    }
                }else
                {
                    findViewById(R.id.qurekaads).setVisibility(View.GONE);
                    ll_play.setVisibility(View.GONE);
                }
            }else
            {
                findViewById(R.id.qurekaads).setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        findViewById(R.id.iv_edit).setOnClickListener(this);
        findViewById(R.id.iv_camera).setOnClickListener(this);
        findViewById(R.id.iv_collage).setOnClickListener(this);
        findViewById(R.id.iv_creation).setOnClickListener(this);
        findViewById(R.id.iv_rate).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.iv_free_style).setOnClickListener(this);
        findViewById(R.id.iv_filter).setOnClickListener(this);
        findViewById(R.id.iv_feedback).setOnClickListener(this);
        findViewById(R.id.qureka).setOnClickListener(this);
        // The listener removes itself on the first layout pass, so the gesture-exclusion update
        // runs once, after lin_main_home has been measured.
        lin_main_home.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lin_main_home.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                UtilsSystemPicture.updateGestureExclusionLeft(HomeSelectorActivity.this);
            }
        });

        // Settings opens directly, without a permission check or an ad count.
        findViewById(R.id.iv_setting).setOnClickListener((View v) -> {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.fadein, R.anim.fadeout);
            startActivity(new Intent(HomeSelectorActivity.this, Setting_Activity.class), options.toBundle());
        });

    }

    /**
     * Each case returns after handling its view. The permission-gated cases act only inside the
     * Dexter callback, so nothing happens until the user answers any system prompt.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                // onSameThread delivers the listener callbacks on the thread that calls check,
                // which here is the main thread, so the activity can be started from them.
                Dexter.withContext(HomeSelectorActivity.this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            // The counter is increased before the album opens, and Show_Full_Ads
                            // runs after startActivity, so the ad can show over the screen being
                            // launched.
                            Ads_count++;
                            CollageAlbumActivity.startAllPhotosActivity(HomeSelectorActivity.this, 1, "edit");

                            Show_Full_Ads();
                        }
                        // Checked separately from the grant branch, so a partial grant with one
                        // permission permanently denied opens the settings dialog.
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            AppSettingsDialog.showSettingDialog(HomeSelectorActivity.this);
                        }
                    }

                    // Continuing without a custom rationale makes the system prompt appear again
                    // straight away.
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener((DexterError dexterError) -> Toast.makeText(HomeSelectorActivity.this, "Error occurred! ", Toast.LENGTH_SHORT).show()).onSameThread().check();
                return;
            case R.id.iv_collage:
                // Differs from the edit case only in the int and the mode string passed to
                // startAllPhotosActivity.
                Dexter.withContext(HomeSelectorActivity.this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            Ads_count++;
                            CollageAlbumActivity.startAllPhotosActivity(HomeSelectorActivity.this, 9, "collage");

                            Show_Full_Ads();
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            AppSettingsDialog.showSettingDialog(HomeSelectorActivity.this);
                        }
                    }

                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener((DexterError dexterError) -> Toast.makeText(HomeSelectorActivity.this, "Error occurred! ", Toast.LENGTH_SHORT).show()).onSameThread().check();
                return;
            case R.id.iv_camera:
                // Also requires CAMERA. This path increases Ads_count but never calls
                // Show_Full_Ads, so it only brings the next qualifying ad closer.
                Dexter.withContext(HomeSelectorActivity.this).withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            Ads_count++;
                            ActivityOptions options = ActivityOptions.makeCustomAnimation(HomeSelectorActivity.this, R.anim.fadein, R.anim.fadeout);
                            startActivity(new Intent(HomeSelectorActivity.this, MainActivity.class), options.toBundle());
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            AppSettingsDialog.showSettingDialog(HomeSelectorActivity.this);
                        }
                    }

                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener((DexterError dexterError) -> Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show()).onSameThread().check();
                return;
            case R.id.iv_creation:
                // Like the camera path, it counts toward the next ad but shows none itself.
                Dexter.withContext(HomeSelectorActivity.this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            Ads_count++;
                            ActivityOptions options = ActivityOptions.makeCustomAnimation(HomeSelectorActivity.this, R.anim.fadein, R.anim.fadeout);
                            startActivity(new Intent(HomeSelectorActivity.this, CreationsActivity.class), options.toBundle());
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            AppSettingsDialog.showSettingDialog(HomeSelectorActivity.this);
                        }
                    }

                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener((DexterError dexterError) -> Toast.makeText(HomeSelectorActivity.this, "Error occurred! ", Toast.LENGTH_SHORT).show()).onSameThread().check();
                return;
            case R.id.iv_filter:
                // Uses the same int as edit but passes the "filter" mode string.
                Dexter.withContext(HomeSelectorActivity.this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            Ads_count++;
                            CollageAlbumActivity.startAllPhotosActivity(HomeSelectorActivity.this, 1, "filter");

                            Show_Full_Ads();
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            AppSettingsDialog.showSettingDialog(HomeSelectorActivity.this);
                        }
                    }

                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener((DexterError dexterError) -> Toast.makeText(HomeSelectorActivity.this, "Error occurred! ", Toast.LENGTH_SHORT).show()).onSameThread().check();
                return;
            case R.id.iv_feedback:
                // Feedback needs no permissions and still increases the shared counter.
                Ads_count++;
                ActivityOptions options = ActivityOptions.makeCustomAnimation(HomeSelectorActivity.this, R.anim.fadein, R.anim.fadeout);
                startActivity(new Intent(HomeSelectorActivity.this, UserReviewActivity.class), options.toBundle());
                return;
            case R.id.iv_free_style:
                // Uses the same int as collage but passes the "freestyle" mode string.
                Dexter.withContext(HomeSelectorActivity.this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            Ads_count++;
                            CollageAlbumActivity.startAllPhotosActivity(HomeSelectorActivity.this, 9, "freestyle");

                            Show_Full_Ads();
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            AppSettingsDialog.showSettingDialog(HomeSelectorActivity.this);
                        }
                    }

                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener((DexterError dexterError) -> Toast.makeText(HomeSelectorActivity.this, "Error occurred! ", Toast.LENGTH_SHORT).show()).onSameThread().check();
                return;
            case R.id.iv_rate:
                // The dialog opens when isRated returns true; otherwise the toast is shown
                // instead.
                if (PicturePreferencesUtility.isRated(HomeSelectorActivity.this)) {

                    new AppRatingDialog(HomeSelectorActivity.this, false).show();
                } else {
                    Toast.makeText(HomeSelectorActivity.this, "You have already rated this App", Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.iv_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The share text comes from share_app_desc formatted with this app's package name.
                String shareBody = getResources().getString(R.string.share_app_desc, getPackageName());
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "Share App"));
                return;

            // Repeats the flag checks from init, so a tap shows nothing when checkqureka or
            // get_qureka() is false. Without a network it hides ll_play and asks the user to check
            // the connection.
            case R.id.qureka:
                try
                {
                    if (isNetworkAvailable(HomeSelectorActivity.this))
                    {

                        if (publisher_yes) {
                            if (checkqureka)
                            {
                                if (get_qureka()) {
                                    // An empty FilterMasterApp.url shows an error toast instead of
                                    // opening anything; a null url throws, and the outer catch
                                    // swallows it.
                                    if(FilterMasterApp.url.equals(""))
                                    {
                                        Toast.makeText(HomeSelectorActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                    }else
                                    {
                                        ll_play.setVisibility(View.VISIBLE);

                                        try {
                                            // Builds a VIEW intent with the custom-tab session
                                            // extra set to null and instant apps enabled. It is
                                            // restricted to one browser package and given the url,
                                            // then launched through b.i.f.a_2.j with
                                            // customTabsIntent.b.
                                            Intent tabIntent = new Intent("android.intent.action.VIEW");
                                            Bundle extras = new Bundle();
                                            extras.putBinder("android.support.customtabs.extra.SESSION", null);
                                            tabIntent.putExtras(extras);
                                            tabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                                            b.d.b.c_2 customTabsIntent = new b.d.b.c_2(tabIntent, null);
                                            customTabsIntent.a.setPackage("com.android.chrome");
                                            customTabsIntent.a.setData(Uri.parse(FilterMasterApp.url));
                                            b.i.f.a_2.j(HomeSelectorActivity.this, customTabsIntent.a, customTabsIntent.b);
                                        } catch (Exception exception) {
                                            // Any failure while building or launching the intent
                                            // shows this same generic toast.
                                            Toast.makeText(HomeSelectorActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        }
                        else
                        {
                            ll_play.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        ll_play.setVisibility(View.GONE);
                        Toast.makeText(HomeSelectorActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override
    public void onBackPressed() {

        // Does not call super, so Back opens Exit_Activity and leaves this activity running.
        ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.fadein, R.anim.fadeout);
        startActivity(new Intent(HomeSelectorActivity.this, Exit_Activity.class), options.toBundle());
    }

    private boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }

    /**
     * A non-OK result is passed to super. An OK result for request 101 adds the captured picture
     * to the gallery and opens the filter editor with its path. The update request code is then
     * checked separately, so it is handled whatever happened above.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 101) {
            if (captureManager == null) {
                captureManager = new CaptureManagerForPicture(HomeSelectorActivity.this);
            }
            // Posting defers galleryAddPic until after this method returns, when the main looper
            // runs the posted task; the editor is started first.
            new android.os.Handler().post(() -> captureManager.galleryAddPic());

            ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.fadein, R.anim.fadeout);
            Intent intent = new Intent(getApplicationContext(), Edit_Filter_Activity.class);
            intent.putExtra("SELECTED_PHOTOS", captureManager.getCurrentPhotoPath());
            startActivity(intent, options.toBundle());
        } // update

        // This check is separate from the branch above, because an OK result skips the first if
        // and must still reach here.
        if (requestCode == FLEXIBLE_APP_UPDATE_REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled!", Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                // Any result other than OK or CANCELED shows a failure toast and runs the update
                // check again.
                checkUpdate();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset here because onPause set it; ads are allowed again once the activity is back in
        // front.
        isActivityLeft = false;

        if (isNetworkAvailable(getApplicationContext())) {


            // The dialog opens only on the resume where the stored count is exactly 3. Example:
            // with the count starting at 0, the fourth resume with network sees 3, shows the
            // dialog and stores 4, so the equality never holds again.
            if (PicturePreferencesUtility.getInstance(this).isRated(getApplicationContext())) {
                if(PicturePreferencesUtility.getInstance(this).getRateCounts()==3) {
                    new AppRatingDialog(this, false).show();
                }
            }
            // The count rises only on resumes with a network connection, so offline resumes do not
            // advance the prompt.
            PicturePreferencesUtility.getInstance(this).setRateCounts(PicturePreferencesUtility.getInstance(this).getRateCounts()+1);
        }

    }

    /**
     * The snackbar stays until its action is used. The Install action calls appUpdateManager.a()
     * only if UPDATE has set the manager.
     */
    private void popupSnackBarForCompleteUpdate() {

        Snackbar snackbar = Snackbar.make(findViewById(R.id.lin_layout_home), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", view -> {
            if (appUpdateManager != null) {
                appUpdateManager.a();
            }
        });
        // The action text is recoloured through the first child of snackbar.c cast to
        // SnackbarContentLayout; a different child type would throw ClassCastException.
        int textColor = getResources().getColor(R.color.white);
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(textColor);
        snackbar.show();
    }


    /**
     * Unregisters the install listener. UPDATE registers it first, from onCreate or after the
     * permission grant, and onRestart registers it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Setting this also stops Show_Full_Ads from showing an interstitial while the activity is
        // stopped.
        isActivityLeft = true;

        //unregister listener
        removeInstallStateUpdateListener();

    }

    /**
     * Shows the install prompt for an update that finished downloading while the activity was
     * stopped.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // A null manager means UPDATE never ran, so in that case there is no listener to restore
        // and no update to query.
        if (appUpdateManager != null) {
            appUpdateManager.c(installStateUpdatedListener);
            ((f0<d.f.b.d.a.a.a_2>) appUpdateManager.b()).c(i_2.a, info -> {
                if (info.b == 11) {
                    popupSnackBarForCompleteUpdate();
                }
            });
        }
    }

    /**
     * Written by onCreate, onResume, onPause, onStop and onDestroy, and read by Show_Full_Ads
     * before each show.
     */
    public boolean isActivityLeft;


    @Override
    public void onDestroy() {
        super.onDestroy();
        isActivityLeft = true;
        // Only the last delivered ad is destroyed here, because nativeAds holds just that one.
        if (nativeAds != null) {
            nativeAds.destroy();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        // Set before super.onPause, so an ad cannot be shown once the activity has started
        // pausing.
        isActivityLeft = true;

        super.onPause();
    }


    /**
     * Handles the request that the permission dialog button sends with code 200; other request
     * codes are only passed to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissionNames, @NotNull int[] grantResults) {
        boolean granted = true;
        super.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
        // An empty result array, as after a cancelled request, leaves the dialog open. Only the
        // result for READ_EXTERNAL_STORAGE at index 0 decides between the settings dialog and
        // dismissing plus UPDATE.
        if (requestCode == 200 && grantResults.length > 0) {
            try {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
                if (!granted) {
                    AppSettingsDialog.showSettingDialog(this);
                } else {
                    permissionDialog.dismiss();
                    UPDATE();
                }
            } catch (Exception e) {
                // Any exception in the branch above, such as from dismiss or UPDATE, is caught
                // here and goes unreported.
                e.fillInStackTrace();
            }
        }
    }

}
