/*
 * Runs the start-up chain of a splash screen. It loads ad-unit values, colours and feature flags
 * from SharedPreferences into the static fields of AdsVariable, then refreshes them from a JSON
 * string stored in Firebase Remote Config under the key serverLink, and writes the fresh values
 * back. Next it requests UMP consent, initializes the Mobile Ads SDK, checks Google Play for an
 * app update, and picks between an interstitial, an app-open ad raced against a countdown, or no
 * ad. The steps run strictly in order: getOnlineIds, next, initializeMobileAdsSdk, goToMain,
 * callAdsMethod and then createTimer. Control returns to the host through SplashInterface.
 */
package com.galradex.distancelandareameasure.gps.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galradex.distancelandareameasure.MyApplication;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionUtils;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.json.JSONObject;

/**
 * One instance drives a single splash run. Its fields are filled in along the chain rather than
 * all in the constructor, so sharedPreferences and myEdit stay null until getOnlineIds has run.
 */
public class AdsSplashUtils {
    Activity activity;
    String serverLink;
    SharedPreferences sharedPreferences;
    /**
     * Assigned only when the device is online, just before the fetch.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Created in getOnlineIds and used later inside the fetch callback, so the cached read and the
     * remote write go to the same preferences file.
     */
    SharedPreferences.Editor myEdit;
    private ConsentInformation consentInformation;
    /**
     * Shows the fallback full-screen ad on every path that does not use the app-open ad.
     */
    AdsLoadUtil adsLoadUtil;
    InAppSubscriptionUtils inAppSubscriptionUtils;

    SplashInterface splashInterface;

    /**
     * serverLink is not a URL fetched here; it is used only as the Remote Config key whose string
     * value holds the JSON settings.
     */
    public AdsSplashUtils(Activity activity, String serverLink, InAppSubscriptionUtils inAppSubscriptionUtils, SplashInterface splashInterface) {
        this.activity = activity;
        this.serverLink = serverLink;
        this.inAppSubscriptionUtils = inAppSubscriptionUtils;
        this.splashInterface = splashInterface;
        adsLoadUtil = new AdsLoadUtil(activity);
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a thread that has one. The 500 ms delay postpones the whole chain without
        // blocking the caller.
        new Handler().postDelayed(this::getOnlineIds, 500);
    }

    /**
     * Fills AdsVariable before any network work, so that every later step sees usable values even
     * when the device is offline or the fetch fails.
     */
    public void getOnlineIds() {
        // The preferences file is named after the app_name string resource and opened in private
        // mode; the same name must be used wherever these cached values are read.
        sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();

        // Each key falls back to a literal default on first launch, before anything has been
        // saved. The later branches compare the unit strings against "11"; for example,
        // full_Splash_Activity_high equal to "11" sends callAdsMethod straight to the next screen
        // when splashSequence is "0".
        AdsVariable.appOpen = sharedPreferences.getString("appOpen", "11");
        AdsVariable.appOpen_on_splash = sharedPreferences.getString("appOpen_on_splash", "11");
        AdsVariable.pubId = sharedPreferences.getString("pubId", "11");
        // appOpenSplashTime is used in seconds by createTimer, so the default of 30 gives a 30 000
        // ms countdown.
        AdsVariable.appOpenSplashTime = sharedPreferences.getLong("appOpenSplashTime", 30);
        AdsVariable.freeSaveCount = sharedPreferences.getLong("freeSaveCount", 5);
        AdsVariable.defaultActivePlan = sharedPreferences.getLong("defaultActivePlan", 2);

        AdsVariable.native_bg_color = sharedPreferences.getString("native_bg_color", "#E9F7FD");
        AdsVariable.native_text_color_title = sharedPreferences.getString("native_text_color_title", "#168DFB");
        AdsVariable.native_text_color_body = sharedPreferences.getString("native_text_color_body", "#787676");
        AdsVariable.native_button_color = sharedPreferences.getString("native_button_color", "#1199E5");
        AdsVariable.native_button_text_color = sharedPreferences.getString("native_button_text_color", "#ffffff");
        AdsVariable.native_ad_tag_bg = sharedPreferences.getString("native_ad_tag_bg", "#7E88FB");
        AdsVariable.native_ad_tag_text = sharedPreferences.getString("native_ad_tag_text", "#E6FEFB");

        AdsVariable.rattingOnMap = sharedPreferences.getString("rattingOnMap", "1");
        AdsVariable.splashSequence = sharedPreferences.getString("splashSequence", "1");

        AdsVariable.full_Splash_Activity_high = sharedPreferences.getString("full_Splash_Activity_high", "11");
        AdsVariable.fullscreen_preload_high = sharedPreferences.getString("fullscreen_preload_high", "11");
        AdsVariable.banner_start_screen = sharedPreferences.getString("banner_start_screen", "11");
        AdsVariable.banner_unit_convert_screen = sharedPreferences.getString("banner_unit_convert_screen", "11");
        AdsVariable.banner_compass_option_screen = sharedPreferences.getString("banner_compass_option_screen", "11");
        AdsVariable.banner_weather_screen = sharedPreferences.getString("banner_weather_screen", "11");
        AdsVariable.native_language_screen_high = sharedPreferences.getString("native_language_screen_high", "11");
        AdsVariable.native_intro_full_screen = sharedPreferences.getString("native_intro_full_screen", "11");
        AdsVariable.saveRewardedAd = sharedPreferences.getString("saveRewardedAd", "11");

        AdsVariable.startAdFlagOnline = sharedPreferences.getString("startAdFlagOnline", "1");
        AdsVariable.full_start_screen_high = sharedPreferences.getString("full_start_screen_high", "11");

        AdsVariable.mapFlagOnline = sharedPreferences.getString("mapFlagOnline", "1");
        AdsVariable.full_map_screen = sharedPreferences.getString("full_map_screen", "11");

        AdsVariable.compassFlagOnline = sharedPreferences.getString("compassFlagOnline", "1");
        AdsVariable.full_compass_screen_back = sharedPreferences.getString("full_compass_screen_back", "11");

        AdsVariable.weatherFlagOnline = sharedPreferences.getString("weatherFlagOnline", "1");
        AdsVariable.full_weather_screen_back = sharedPreferences.getString("full_weather_screen_back", "11");

        // The boolean flags matter later: isImmediate decides in goToMain whether an available
        // update preempts the ads.
        AdsVariable.APP_VERSION = sharedPreferences.getString("APP_VERSION", "V21");
        AdsVariable.isImmediate = sharedPreferences.getBoolean("isImmediate", false);
        AdsVariable.isSaveTimePremiumDialogShow = sharedPreferences.getBoolean("isSaveTimePremiumDialogShow", false);
        AdsVariable.isOfferShow = sharedPreferences.getBoolean("isOfferShow", false);
        AdsVariable.offerCountdown = sharedPreferences.getLong("offerCountdown", 10);

        // When offline, the fetch is skipped entirely and consent handling starts at once with the
        // cached values.
        if (!isNetworkAvailable()) {
            next();
        } else {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Remote Config will not contact the server again within 100 seconds of the last
            // fetch, so quick relaunches reuse the last fetched values.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(100)
                    .build();
            // Both set calls are asynchronous and not awaited; fetchAndActivate is issued right
            // after them.
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            // Defaults from the XML resource are what getString returns for serverLink if the
            // fetched config has no such key.
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            // An unsuccessful task lands in the else branch, which keeps the
                            // preference values loaded above.
                            if (task.isSuccessful()) {
                                try {
                                    // The JSON is read through the singleton again rather than
                                    // through mFirebaseRemoteConfig; both refer to the same
                                    // default instance.
                                    JSONObject jsonObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString(serverLink));

                                    // Every key is required. getString, getLong and getBoolean
                                    // throw on a missing key, which jumps to the catch. Fields
                                    // assigned before that point keep their new values in memory,
                                    // but nothing is written to preferences because the commit is
                                    // never reached.
                                    AdsVariable.appOpen = jsonObject.getString("appOpen");
                                    AdsVariable.appOpen_on_splash = jsonObject.getString("appOpen_on_splash");
                                    AdsVariable.appOpenSplashTime = jsonObject.getLong("appOpenSplashTime");
                                    AdsVariable.pubId = jsonObject.getString("pubId");
                                    AdsVariable.freeSaveCount = jsonObject.getLong("freeSaveCount");
                                    AdsVariable.defaultActivePlan = jsonObject.getLong("defaultActivePlan");

                                    AdsVariable.native_bg_color = jsonObject.getString("native_bg_color");
                                    AdsVariable.native_text_color_title = jsonObject.getString("native_text_color_title");
                                    AdsVariable.native_text_color_body = jsonObject.getString("native_text_color_body");
                                    AdsVariable.native_button_color = jsonObject.getString("native_button_color");
                                    AdsVariable.native_button_text_color = jsonObject.getString("native_button_text_color");
                                    AdsVariable.native_ad_tag_bg = jsonObject.getString("native_ad_tag_bg");
                                    AdsVariable.native_ad_tag_text = jsonObject.getString("native_ad_tag_text");
                                    AdsVariable.rattingOnMap = jsonObject.getString("rattingOnMap");

                                    AdsVariable.splashSequence = jsonObject.getString("splashSequence");
                                    AdsVariable.full_Splash_Activity_high = jsonObject.getString("full_Splash_Activity_high");
                                    AdsVariable.fullscreen_preload_high = jsonObject.getString("fullscreen_preload_high");
                                    AdsVariable.banner_start_screen= jsonObject.getString("banner_start_screen");
                                    AdsVariable.banner_unit_convert_screen=jsonObject.getString("banner_unit_convert_screen");
                                    AdsVariable.banner_compass_option_screen = jsonObject.getString("banner_compass_option_screen");
                                    AdsVariable.banner_weather_screen= jsonObject.getString("banner_weather_screen");
                                    AdsVariable.native_language_screen_high= jsonObject.getString("native_language_screen_high");
                                    AdsVariable.native_intro_full_screen = jsonObject.getString("native_intro_full_screen");
                                    AdsVariable.saveRewardedAd = jsonObject.getString("saveRewardedAd");
                                    AdsVariable.startAdFlagOnline = jsonObject.getString("startAdFlagOnline");
                                    AdsVariable.full_start_screen_high = jsonObject.getString("full_start_screen_high");
                                    AdsVariable.mapFlagOnline = jsonObject.getString("mapFlagOnline");
                                    AdsVariable.full_map_screen = jsonObject.getString("full_map_screen");
                                    AdsVariable.compassFlagOnline = jsonObject.getString("compassFlagOnline");
                                    AdsVariable.full_compass_screen_back = jsonObject.getString("full_compass_screen_back");
                                    AdsVariable.weatherFlagOnline = jsonObject.getString("weatherFlagOnline");
                                    AdsVariable.full_weather_screen_back = jsonObject.getString("full_weather_screen_back");

                                    AdsVariable.APP_VERSION = jsonObject.getString("APP_VERSION");

                                    AdsVariable.isImmediate = jsonObject.getBoolean("isImmediate");
                                    AdsVariable.isSaveTimePremiumDialogShow = jsonObject.getBoolean("isSaveTimePremiumDialogShow");
                                    AdsVariable.isOfferShow = jsonObject.getBoolean("isOfferShow");
                                    AdsVariable.offerCountdown = jsonObject.getLong("offerCountdown");

                                    // The written keys mirror the ones read at the top of
                                    // getOnlineIds exactly, so the next launch starts from this
                                    // fetch even when offline.
                                    myEdit.putString("appOpen", AdsVariable.appOpen);
                                    myEdit.putString("appOpen_on_splash", AdsVariable.appOpen_on_splash);
                                    myEdit.putLong("appOpenSplashTime", AdsVariable.appOpenSplashTime);
                                    myEdit.putString("pubId", AdsVariable.pubId);
                                    myEdit.putLong("freeSaveCount", AdsVariable.freeSaveCount);
                                    myEdit.putLong("defaultActivePlan", AdsVariable.defaultActivePlan);

                                    myEdit.putString("native_bg_color", AdsVariable.native_bg_color);
                                    myEdit.putString("native_text_color_title", AdsVariable.native_text_color_title);
                                    myEdit.putString("native_text_color_body", AdsVariable.native_text_color_body);
                                    myEdit.putString("native_button_color", AdsVariable.native_button_color);
                                    myEdit.putString("native_button_text_color", AdsVariable.native_button_text_color);
                                    myEdit.putString("native_ad_tag_bg", AdsVariable.native_ad_tag_bg);
                                    myEdit.putString("native_ad_tag_text", AdsVariable.native_ad_tag_text);

                                    myEdit.putString("rattingOnMap", AdsVariable.rattingOnMap);
                                    myEdit.putString("splashSequence", AdsVariable.splashSequence);
                                    myEdit.putString("full_Splash_Activity_high", AdsVariable.full_Splash_Activity_high);
                                    myEdit.putString("fullscreen_preload_high", AdsVariable.fullscreen_preload_high);
                                    myEdit.putString("banner_start_screen", AdsVariable.banner_start_screen);
                                    myEdit.putString("banner_unit_convert_screen", AdsVariable.banner_unit_convert_screen);
                                    myEdit.putString("banner_compass_option_screen", AdsVariable.banner_compass_option_screen);
                                    myEdit.putString("banner_weather_screen", AdsVariable.banner_weather_screen);
                                    myEdit.putString("native_language_screen_high", AdsVariable.native_language_screen_high);
                                    myEdit.putString("native_intro_full_screen", AdsVariable.native_intro_full_screen);
                                    myEdit.putString("saveRewardedAd", AdsVariable.saveRewardedAd);

                                    myEdit.putString("startAdFlagOnline", AdsVariable.startAdFlagOnline);
                                    myEdit.putString("full_start_screen_high", AdsVariable.full_start_screen_high);
                                    myEdit.putString("mapFlagOnline", AdsVariable.mapFlagOnline);
                                    myEdit.putString("full_map_screen", AdsVariable.full_map_screen);
                                    myEdit.putString("compassFlagOnline", AdsVariable.compassFlagOnline);
                                    myEdit.putString("full_compass_screen_back", AdsVariable.full_compass_screen_back);
                                    myEdit.putString("weatherFlagOnline", AdsVariable.weatherFlagOnline);
                                    myEdit.putString("full_weather_screen_back", AdsVariable.full_weather_screen_back);

                                    myEdit.putString("APP_VERSION", AdsVariable.APP_VERSION);

                                    myEdit.putBoolean("isImmediate", AdsVariable.isImmediate);
                                    myEdit.putBoolean("isSaveTimePremiumDialogShow", AdsVariable.isSaveTimePremiumDialogShow);
                                    myEdit.putBoolean("isOfferShow", AdsVariable.isOfferShow);
                                    myEdit.putLong("offerCountdown", AdsVariable.offerCountdown);

                                    // commit writes synchronously, so the values are on disk
                                    // before the chain moves on.
                                    myEdit.commit();

                                    // next is posted to the UI thread, because the consent form it
                                    // may show needs the activity's main thread.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            next();
                                        }
                                    });

                                } catch (Exception e) {
                                    // A parse failure is only logged; start-up continues with
                                    // whatever mix of cached and newly assigned values is in
                                    // AdsVariable.
                                    Log.d("TAG", "onComplete: " + e.getMessage());
                                    next();
                                }

                            } else {
                                // A failed fetch goes on with the cached values read above.
                                next();
                            }
                        }
                    });
        }
    }

    /**
     * Gets consent state through the User Messaging Platform. On the paths handled here it then
     * hands off to SDK initialization, or straight to goToMain.
     */
    void next() {
        // Users are not tagged as under the age of consent for this request.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // The ConsentInformation is kept in a field so the form callback below can ask
        // canRequestAds after the form closes.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The SDK shows the form only when the updated consent state requires it.
                        // Its callback gets a FormError, or null when the form was not needed or
                        // was completed.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                activity,
                                e -> {
                                    // A form error still leads to SDK initialization. Without an
                                    // error, initialization happens only if consent allows ad
                                    // requests; otherwise the splash goes on with no ads.
                                    if (e != null) {
                                        initializeMobileAdsSdk();
                                    } else if (consentInformation.canRequestAds()) {
                                        initializeMobileAdsSdk();
                                    } else {
                                        goToMain();
                                    }
                                }
                        );
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    // When the consent-info request fails, ads are still initialized, with
                    // whatever consent state the SDK already holds.
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        initializeMobileAdsSdk();
                    }
                });
    }

    /**
     * goToMain runs once the SDK reports completion, or right away if initialize throws
     * synchronously. Either way, the splash does not depend on the initialization result.
     */
    public void initializeMobileAdsSdk() {
        try {
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    goToMain();
                }
            });
        } catch (Exception e) {
            goToMain();
        }
    }

    /**
     * The routing point after ads setup. Online, it checks for a Play update before choosing an ad
     * path; offline, it leaves the splash with no ads at all.
     */
    public void goToMain() {
        // Called first on every route, online or not, before any ad or update decision.
        inAppSubscriptionUtils.disableAdsId();
        if (isNetworkAvailable()) {
            // Native ads are preloaded through the host only when a network is present.
            splashInterface.callNativePreload();
            // Resets the countdown state before a new timer may be created in callAdsMethod.
            secondsRemaining = 0;
            // The Play in-app update API reports whether a newer build is available for this app.
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener(result -> {
                // The decision has three outcomes. An update is available and isImmediate is true:
                // the host's updateApplication runs and no splash ad is shown. An update is
                // available but isImmediate is false: ads run. No update is available: ads run.
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (AdsVariable.isImmediate) {
                        Log.d("TAG", "goToMain: 1 5 ");
                        splashInterface.updateApplication();
                    } else {
                        Log.d("TAG", "goToMain: 1 3 ");
                        callAdsMethod();
                    }
                } else {
                    Log.d("TAG", "goToMain: 1 2 ");
                    callAdsMethod();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d("TAG", "goToMain: 1 4 " + e.getMessage());
                    callAdsMethod();
                }
            });
        } else {
            // Offline there is no update check and no ad attempt.
            nextactivity();
        }

    }


    /**
     * Picks the splash ad. When splashSequence is "0", launches alternate between a full-screen ad
     * and an app-open ad, using the flag stored by SpManager. Any other value tries the app-open
     * ad every time if it is configured, and the full-screen ad otherwise.
     */
    private void callAdsMethod() {
        if (AdsVariable.splashSequence.equals("0")) {
            // Take the flag as true on this launch: the full-screen path runs and the flag becomes
            // false. On the next launch the app-open path runs and sets it back to true.
            if (SpManager.getLastTimeIsAppOpen()) {
                // A full_Splash_Activity_high of "11" skips the full-screen ad and leaves the
                // splash at once.
                if (AdsVariable.full_Splash_Activity_high.equals("11")) {
                    nextactivity();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    nextactivity();
                                }
                            });
                        }
                    });
                }
                // The flag flips as soon as the ad request starts, not when the ad closes, so the
                // alternation holds even if the ad fails or the app is killed mid-ad.
                SpManager.setLastTimeIsAppOpen(false);
            } else {
                // The app-open ad is used only when appOpen_on_splash is not "11", compared
                // without regard to case. A load is started only if no ad is already cached, and
                // the countdown then waits for it.
                if (!AdsVariable.appOpen_on_splash.equalsIgnoreCase("11")) {
                    // The app-open ad manager lives on the MyApplication instance, so an ad loaded
                    // earlier in the process can be reused here.
                    if (!((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
                        ((MyApplication) activity.getApplication()).appOpenAdManager.loadAd(activity);
                    }
                    // The timer, not this method, decides when to show the ad or fall back.
                    createTimer(AdsVariable.appOpenSplashTime);
                } else {
                    nextactivity();
                }
                // Set on both app-open outcomes, including the direct exit, so the next launch
                // takes the full-screen branch.
                SpManager.setLastTimeIsAppOpen(true);
            }

        } else {
            // Outside the alternating sequence, the app-open ad always takes priority when
            // configured, and the full-screen unit is the fallback.
            if (!AdsVariable.appOpen_on_splash.equalsIgnoreCase("11")) {
                if (!((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
                    ((MyApplication) activity.getApplication()).appOpenAdManager.loadAd(activity);
                }
                createTimer(AdsVariable.appOpenSplashTime);
            } else {
                // The full-screen ad is requested on the UI thread, because this method can be
                // reached from Play task callbacks.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                nextactivity();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Recomputed on each tick and reset to 0 by goToMain and onFinish; only the tick comparisons
     * read it.
     */
    private long secondsRemaining;

    /**
     * Waits up to the given number of seconds for the app-open ad, polling once a second. A tick
     * that takes a full-screen or app-open branch cancels the timer so onFinish does not run as
     * well.
     */
    private void createTimer(long seconds) {
        // With seconds = 30, the timer lasts 30 000 ms and ticks about every 1000 ms.
        CountDownTimer countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. If the first tick arrives at 29 990 ms, then 29 990
                // / 1000 = 29 and 29 + 1 = 30.
                secondsRemaining = (millisUntilFinished / 1000) + 1;

                // The test secondsRemaining < seconds is false on the first tick (30 < 30 fails),
                // so each branch can act only from the second tick on, about one second after the
                // start.
                if (secondsRemaining < seconds && !isNetworkAvailable()) {
                    MyApplication.needToShow = false;
                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            nextactivity();
                        }
                    });
                    // Cancelling inside onTick stops later ticks and also prevents onFinish, so
                    // the full-screen request is the only exit from this timer.
                    cancel();
                } else if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                    // needToShow is cleared on every branch that ends the splash with a
                    // full-screen ad or an exit, so the app-open ad is not shown on top of it
                    // afterwards.
                    MyApplication.needToShow = false;
                    ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd = false;
                    // The failure flag is cleared just above, before this request, so a later
                    // check in this process does not see the old failure.
                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            nextactivity();
                        }
                    });
                    cancel();
                } else if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
                    Application application = activity.getApplication();
                    if (!(application instanceof MyApplication)) {
                        MyApplication.needToShow = false;
                        if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    nextactivity();
                                }
                            });
                        } else {
                            nextactivity();
                        }
                        cancel();
                        return;
                    }
                    // App open ad is ready: preload an interstitial and show the app open ad.

                    if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                        // If a load failure is recorded by now, the full-screen ad replaces the
                        // app-open ad.
                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                nextactivity();
                            }
                        });
                    } else {
                        // An interstitial is preloaded from fullscreen_preload_high before the
                        // app-open ad is shown, so it can be ready for a later screen.
                        new AdsPreloadUtils(activity).callPreloadInterstitial(AdsVariable.fullscreen_preload_high);
                        ((MyApplication) application).showAdIfAvailable(
                                activity,
                                new MyApplication.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                        // The host's nextActivity runs only after the app-open ad
                                        // completes, so the splash stays up behind the ad.
                                        MyApplication.needToShow = false;
                                        nextactivity();
                                    }
                                });
                        // Stops the countdown once the app-open ad has been handed to
                        // MyApplication, so onFinish cannot start a second show.
                        cancel();
                    }
                }
            }

            // Reached only when no tick cancelled the timer, that is, after the full wait without
            // an available ad, a recorded failure, or a lost connection.
            @Override
            public void onFinish() {
                // Clears the countdown state before the final attempt.
                secondsRemaining = 0;
                Application application = activity.getApplication();
                if (!(application instanceof MyApplication)) {
                    MyApplication.needToShow = false;
                    nextactivity();
                    return;
                }
                // On timeout, a recorded load failure leads to the full-screen ad. Otherwise the
                // same preload-then-show path as the tick is tried, with showAdIfAvailable
                // deciding what happens if the ad still is not ready.
                if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            nextactivity();
                        }
                    });
                } else {
                    // Same preload as in onTick, so a later screen has an interstitial to use
                    // whichever way the countdown ended.
                    new AdsPreloadUtils(activity).callPreloadInterstitial(AdsVariable.fullscreen_preload_high);
                    ((MyApplication) application).showAdIfAvailable(
                            activity,
                            new MyApplication.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    MyApplication.needToShow = false;
                                    nextactivity();
                                }
                            });
                }
            }
        };
        countDownTimer.start();
    }


    /**
     * The single exit used by every ad callback in this class; the host decides which screen
     * follows.
     */
    private void nextactivity() {
        splashInterface.nextActivity();
    }


    /**
     * Checked at start-up, in goToMain and on every tick, so losing the network during the
     * countdown changes the route.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Implemented by the splash screen that owns this object; its methods are called from the ad,
     * update and network callbacks above.
     */
    public interface SplashInterface {
        /**
         * Called from goToMain only when the device is online, before the update check.
         */
        void callNativePreload();

        /**
         * The normal end of the splash, reached after an ad closes, fails or is skipped.
         */
        void nextActivity();

        /**
         * Called instead of any splash ad when an update is available and isImmediate is set.
         */
        void updateApplication();
    }
}
