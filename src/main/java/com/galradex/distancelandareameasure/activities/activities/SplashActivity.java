/*
 * Loads ad settings, gets consent if needed, shows a startup ad and then moves on to
 * LanguageActivity. onCreate sizes the views and calls loadRemoteConfig, which first restores the
 * ad settings from the "bdcPref" preferences into public static fields. When online, it then
 * fetches a '#' and '$' delimited config over HTTP, overwrites the fields and writes them back. A
 * fetch failure, a non-success reply and a parsed reply all continue to checkConsentThenProceed on
 * the UI thread, which may show a consent dialog before showStartupAds. showStartupAds chooses an
 * app-open countdown, an interstitial or neither, leading to openLanguageScreen directly or from
 * an ad callback; other screens such as SavedActivity read the static IDs.
 */
package com.galradex.distancelandareameasure.activities.activities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.MyApplication;
import com.galradex.distancelandareameasure.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import consent.AdsUtils;

import utils.AnalyticsUtils;
import utils.AppUtils;

import helpers.ConfigHelper;

import java.io.IOException;

import common.BaseActivity;

import bindings.ActivitySplashBinding;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashActivity extends BaseActivity {
    /**
     * Shared ad settings held as static state: loadRemoteConfig replaces each initializer first
     * with the cached value, which is "11" when the key is absent except nativeBgColor
     * ("#34304C"), and then with any fetched value.
     */
    public static String adsLoadingFlag = "1";
    public static String adsLoadingActivityFlag = "1";
    public static String maplistBannerId = "11";
    public static String mapBannerId = "11";
    public static String saveBannerId = "11";

    public static String homeInterstitialId = "11";
    public static String mapInterstitialId = "11";
    public static String vpnInterstitialId = "11";

    public static String startAdFlagOnline = "1";
    public static String importSelectionFlagOnline = "1";
    public static String mapFlagOnline = "1";

    public static String nativeIdStart = "11";
    public static String nativeIdLanguage = "11";

    public static String nativeBtnColor = "#4c91f1";
    public static String nativeTextColor = "#000000";
    public static String nativeBgColor = "#fffaff";

    public static String appOpenSplashId = "11";
    public static String appOpenId = "11";
    public static String pubId = "11";

    ImageView logoImage;
    Context context;
    SharedPreferences firstRunPrefs;
    /**
     * Set in showStartupAds; because it is public static, it stays reachable after this activity
     * finishes.
     */
    public static ConfigHelper configHelper;
    ImageView gifImage;
    SharedPreferences.Editor configEditor;
    SharedPreferences configPrefs;
    /**
     * Holds the seconds left on the countdown, rounded up, as computed in onTick; it is reset to 0
     * in showStartupAds and onFinish.
     */
    private long elapsedSeconds;
    boolean timeoutReached = false;
    ActivitySplashBinding binding;

    /**
     * Back presses are swallowed for the whole splash, so leaving it happens only through
     * openLanguageScreen.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AnalyticsUtils.logScreen(this, "Splash Activity");

        getSystemUi().apply();

        firstRunPrefs = getSharedPreferences("IS_FIRST", Context.MODE_PRIVATE);
        // Stores the display's pixel width and height in AppUtils statics before the AppUtils
        // sizing and margin calls below run.
        AppUtils.screenWidth = getResources().getDisplayMetrics().widthPixels;
        AppUtils.screenHeight = getResources().getDisplayMetrics().heightPixels;

        logoImage = (ImageView) findViewById(R.id.imageLogo);
        gifImage = (ImageView) findViewById(R.id.gifImage);
        Glide.with(getApplicationContext()).load(R.raw.sloader).into(gifImage);
        Glide.with(this).load(R.drawable.sloading).into(gifImage);

        AppUtils.setSize(gifImage, 400, 120, false);
        AppUtils.setSize(logoImage, 495, 495, false);
        AppUtils.setMargins(logoImage, 0, 450, 0, 0, false);
        AppUtils.setMargins(gifImage, 0, 0, 0, 120, false);
        // openLanguageScreen builds its Intent from this field.
        context = this;

        loadRemoteConfig();
    }

    /**
     * Ticks once a second for countdownSeconds seconds, trying to show the app-open ad as soon as
     * one is available. With 30, the first tick sees about 30000 ms left and computes 30 or 31,
     * which is at least 30, so it returns without acting. Later ticks compute 29, 28 and so on.
     */
    private void startCountdown(long countdownSeconds) {
        new CountDownTimer(countdownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                elapsedSeconds = (millisUntilFinished / 1000) + 1;
                // After the first tick there are three cases: offline goes straight to the
                // language screen and cancels; online while appOpenManager.isAvailable() is false
                // waits for the next tick; online with an ad available shows it and cancels,
                // continuing from its completion callback.
                if (elapsedSeconds >= countdownSeconds || isNetworkAvailable()) {
                    if (elapsedSeconds >= countdownSeconds ||
                            !((MyApplication) getApplication()).appOpenManager.isAvailable()) {
                        return;
                    }
                    Application app = getApplication();
                    if (app instanceof MyApplication) {
                        ((MyApplication) app).showAppOpenAd(SplashActivity.this, new MyApplication.AdDismissListener() {
                            @Override
                            public void onComplete() {
                                MyApplication.adShowing = false;
                                timeoutReached = true;
                                openLanguageScreen();
                            }
                        });
                        // Cancelling stops further ticks and suppresses onFinish, so the ad is not
                        // offered a second time.
                        cancel();
                        return;
                    }
                }
                timeoutReached = true;
                MyApplication.adShowing = false;
                openLanguageScreen();
                cancel();

            }

            @Override
            public void onFinish() {
                // Reached only if no tick cancelled the timer; it makes one last attempt at the
                // app-open ad and continues to the language screen from its completion callback.
                elapsedSeconds = 0;
                Application app = getApplication();
                if (app instanceof MyApplication) {
                    ((MyApplication) app).showAppOpenAd(SplashActivity.this, new MyApplication.AdDismissListener() {
                        @Override
                        public void onComplete() {
                            MyApplication.adShowing = false;
                            timeoutReached = true;
                            openLanguageScreen();
                        }
                    });
                } else {
                    MyApplication.adShowing = false;
                    timeoutReached = true;
                    openLanguageScreen();
                }
            }
        }.start();
    }

    /**
     * Cached values are restored first, so an offline start or a failed fetch still uses the
     * settings saved by the last successful fetch.
     */
    private void loadRemoteConfig() {
        configPrefs = getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        configEditor = configPrefs.edit();

        adsLoadingFlag = configPrefs.getString("ads_loading_flg", "11");
        adsLoadingActivityFlag = configPrefs.getString("ads_loading_flg_activity", "11");
        maplistBannerId = configPrefs.getString("maplist_banner", "11");
        mapBannerId = configPrefs.getString("map_banner", "11");
        saveBannerId = configPrefs.getString("save_banner", "11");

        startAdFlagOnline = configPrefs.getString("startAdFlagOnline", "11");
        importSelectionFlagOnline = configPrefs.getString("importselectionFlagOnline", "11");

        homeInterstitialId = configPrefs.getString("home_intertial", "11");
        mapInterstitialId = configPrefs.getString("map_intertial", "11");
        vpnInterstitialId = configPrefs.getString("vpn_go_splash_activity_interstitital", "11");
        nativeIdStart = configPrefs.getString("nativeid_start", "11");
        nativeIdLanguage = configPrefs.getString("nativeid_language", "11");

        mapFlagOnline = configPrefs.getString("mapFlagOnline", "11");

        nativeBtnColor = configPrefs.getString("nativeBtnColor", "11");
        nativeTextColor = configPrefs.getString("nativeTextColor", "11");
        nativeBgColor = configPrefs.getString("nativeBgColor", "#34304C");

        appOpenSplashId = configPrefs.getString("appopen_splash", "11");
        appOpenId = configPrefs.getString("appopen", "11");
        pubId = configPrefs.getString("pubid", "11");

        // When offline, the fetch is skipped and the flow continues on the cached values.
        if (isNetworkAvailable()) {
            try {
                OkHttpClient client = new OkHttpClient();
                String configUrl = getResources().getString(R.string.urlstring);
                Request request = new Request.Builder()
                        .url(configUrl)
                        .build();

                // enqueue returns at once and runs the callbacks on an OkHttp background thread,
                // which is why each callback hops back with runOnUiThread before continuing.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkConsentThenProceed();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A reply outside the 2xx range is closed and treated like a failure:
                        // cached values stay and the flow continues.
                        if (!response.isSuccessful()) {
                            Log.d("ContentValues", "Unexpected code " + response);
                            response.close();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    checkConsentThenProceed();
                                }
                            });
                            return;
                        }

                        Headers responseHeaders = response.headers();
                        for (int i = 0; i < responseHeaders.size(); i++) {
                            System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                        }

                        String configData = response.body().string().trim();
                        configData = configData.trim();
                        // For a body "pubid$abc#nativeBtnColor$4c91f1", splitting on '#' gives two
                        // items, and each is split on '$' into key and value, setting pubId to
                        // "abc" and nativeBtnColor to "#4c91f1". Keys not matched below are
                        // ignored, keys missing from the body keep their cached value, and a
                        // repeated key keeps its last value. An empty body yields one empty item
                        // that matches no key.
                        String[] configSplit = configData.split("#");

                        for (String item : configSplit) {
                            // '$' is a regex metacharacter, so it is escaped for split.
                            String[] parts = item.split("\\$");
                            String key = parts[0].trim();

                            switch (key) {
                                case "ads_loading_flg":
                                    adsLoadingFlag = parts[1].trim();
                                    break;
                                case "ads_loading_flg_activity":
                                    adsLoadingActivityFlag = parts[1].trim();
                                    break;
                                case "maplist_banner":
                                    maplistBannerId = parts[1].trim();
                                    break;
                                case "map_banner":
                                    mapBannerId = parts[1].trim();
                                    break;
                                case "save_banner":
                                    saveBannerId = parts[1].trim();
                                    break;
                                case "startAdFlagOnline":
                                    startAdFlagOnline = parts[1].trim();
                                    break;
                                case "importselectionFlagOnline":
                                    importSelectionFlagOnline = parts[1].trim();
                                    break;
                                case "home_intertial":
                                    homeInterstitialId = parts[1].trim();
                                    break;
                                case "map_intertial":
                                    mapInterstitialId = parts[1].trim();
                                    break;
                                case "vpn_go_splash_activity_interstitital":
                                    vpnInterstitialId = parts[1].trim();
                                    break;
                                case "nativeid_start":
                                    nativeIdStart = parts[1].trim();
                                    break;
                                case "nativeid_language":
                                    nativeIdLanguage = parts[1].trim();
                                    break;
                                case "nativeBtnColor":
                                    // The three colour values get a '#' prepended, so a fetched
                                    // 4c91f1 is stored as #4c91f1.
                                    nativeBtnColor = "#" + parts[1].trim();
                                    break;
                                case "nativeTextColor":
                                    nativeTextColor = "#" + parts[1].trim();
                                    break;
                                case "nativeBgColor":
                                    nativeBgColor = "#" + parts[1].trim();
                                    break;
                                case "mapFlagOnline":
                                    mapFlagOnline = parts[1].trim();
                                    break;
                                case "appopen_splash":
                                    appOpenSplashId = parts[1].trim();
                                    break;
                                case "appopen":
                                    appOpenId = parts[1].trim();
                                    break;
                                case "pubid":
                                    pubId = parts[1].trim();
                                    break;
                            }
                        }

                        // Writes all nineteen settings back under the same keys they were read
                        // from, so the next launch starts from these values even if it cannot
                        // fetch.
                        configEditor.putString("ads_loading_flg", adsLoadingFlag);
                        configEditor.putString("ads_loading_flg_activity", adsLoadingActivityFlag);
                        configEditor.putString("maplist_banner", maplistBannerId);
                        configEditor.putString("map_banner", mapBannerId);
                        configEditor.putString("save_banner", saveBannerId);
                        configEditor.putString("startAdFlagOnline", startAdFlagOnline);
                        configEditor.putString("importselectionFlagOnline", importSelectionFlagOnline);
                        configEditor.putString("home_intertial", homeInterstitialId);
                        configEditor.putString("map_intertial", mapInterstitialId);
                        configEditor.putString("vpn_go_splash_activity_interstitital", vpnInterstitialId);
                        configEditor.putString("nativeBtnColor", nativeBtnColor);
                        configEditor.putString("nativeTextColor", nativeTextColor);
                        configEditor.putString("nativeBgColor", nativeBgColor);
                        configEditor.putString("nativeid_start", nativeIdStart);
                        configEditor.putString("nativeid_language", nativeIdLanguage);
                        configEditor.putString("mapFlagOnline", mapFlagOnline);
                        configEditor.putString("appopen_splash", appOpenSplashId);
                        configEditor.putString("appopen", appOpenId);
                        configEditor.putString("pubid", pubId);
                        // commit writes synchronously, but this runs on the callback's background
                        // thread rather than the UI thread.
                        configEditor.commit();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkConsentThenProceed();
                            }
                        });
                    }
                });
            } catch (Exception e) {
                checkConsentThenProceed();
            }
        } else {
            checkConsentThenProceed();
        }
    }

    /**
     * Rebuilt on each checkConsentThenProceed, which runs after the config load, so the publisher
     * ID passed is pubId as fetched or cached.
     */
    private void setupConsentDialog(Context context) {
        privacyDialog = new AdsUtils.ConsentBuilder(this)
                .setDebugTag("CUSTOM_TAG")
                .setPrivacyUrl(getString(R.string.privacy_link))
                .setPublisherId(pubId)
                .build();
    }

    private AdsUtils privacyDialog;

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows the vpnInterstitialId interstitial before the language screen. An ad already held in
     * AppUtils.interstitialAd is shown directly; otherwise one is loaded with that ID and shown
     * once loaded. A show failure, a load failure, an ID equal to "11" or any exception thrown
     * here leads straight to openLanguageScreen.
     */
    private void loadInterstitialAd() {
        Log.d("ContentValues", "loadinterestial: called");
        try {
            if (AppUtils.interstitialAd != null && !vpnInterstitialId.equalsIgnoreCase("11")) {
                // adShowing is raised just before the ad is shown and cleared in the callbacks
                // below that move on to the language screen.
                MyApplication.adShowing = true;
                AppUtils.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void b() {
                        MyApplication.adShowing = false;
                        openLanguageScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        MyApplication.adShowing = false;
                        openLanguageScreen();
                    }

                    @Override
                    public void e() {
                        AppUtils.interstitialAd = null;
                    }
                });
                AppUtils.interstitialAd.show(SplashActivity.this);
            } else if (!vpnInterstitialId.equalsIgnoreCase("11")) {
                InterstitialAd.load(this, vpnInterstitialId,
                        AdsUtils.createAdRequest(SplashActivity.this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void b() {
                                        MyApplication.adShowing = false;
                                        openLanguageScreen();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        MyApplication.adShowing = false;
                                        openLanguageScreen();
                                    }

                                    @Override
                                    public void e() {}
                                });
                                MyApplication.adShowing = true;
                                interstitialAd.show(SplashActivity.this);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                openLanguageScreen();
                            }
                        });
            } else {
                openLanguageScreen();
            }
        } catch (Exception e) {
            openLanguageScreen();
        }
    }

    /**
     * Sets up the static ConfigHelper with the language native ID and starts an app-open ad load
     * if none is available, so the countdown may find one. It then picks a path: an
     * appOpenSplashId other than "11" starts the countdown. If that ID is "11" and
     * vpnInterstitialId is set, loadInterstitialAd runs; if both are "11", it goes straight to
     * openLanguageScreen.
     */
    public void showStartupAds() {
        configHelper = new ConfigHelper(this);
        configHelper.init(nativeIdLanguage);
        elapsedSeconds = 0;
        if (!((MyApplication) getApplication()).appOpenManager.isAvailable()) {
            ((MyApplication) getApplication()).appOpenManager.load(SplashActivity.this);
        }
        if (!appOpenSplashId.equalsIgnoreCase("11")) {
            // The countdown checks each second for up to 30 seconds before its final attempt in
            // onFinish.
            startCountdown(30);
        } else if (!vpnInterstitialId.equalsIgnoreCase("11")) {
            loadInterstitialAd();
        } else {
            openLanguageScreen();
        }
    }

    /**
     * Reads the "consentpreff"/"isDone" flag written by saveConsentDone; it is false until that
     * method has run once on this install.
     */
    boolean isConsentDone() {
        return getSharedPreferences("consentpreff", MODE_PRIVATE).getBoolean("isDone", false);
    }

    /**
     * Skips the dialog when consent was saved before, when offline, or when AdsUtils reports
     * consent is not required. Otherwise the dialog's result saves the flag, dismisses the dialog
     * and continues to showStartupAds, whatever the value of isPersonalized.
     */
    void checkConsentThenProceed() {
        setupConsentDialog(getApplicationContext());
        if (isConsentDone() || !isNetworkAvailable() || !AdsUtils.isConsentRequired(getApplicationContext())) {
            showStartupAds();
        } else {
            privacyDialog.requestConsent(new AdsUtils.ConsentListener() {
                @Override
                public void onConsentResult(boolean isPersonalized) {
                    saveConsentDone();
                    AdsUtils.ConsentBuilder.dialog.dismiss();
                    showStartupAds();
                }
            });
        }
    }

    /**
     * Asks AppUtils to show the home interstitial, then starts LanguageActivity and finishes, so
     * the splash does not stay on the back stack.
     */
    public void openLanguageScreen() {
        AppUtils.showInterstitialAd(SplashActivity.this, homeInterstitialId);
        Intent intent = new Intent(context, LanguageActivity.class);
        startActivity(intent);
        finish();
    }

    void saveConsentDone() {
        SharedPreferences prefs = getSharedPreferences("consentpreff", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isDone", true);
        // apply writes to disk asynchronously, but SharedPreferences updates its in-memory copy at
        // once, so isConsentDone sees the flag immediately in this process.
        editor.apply();
    }
}
