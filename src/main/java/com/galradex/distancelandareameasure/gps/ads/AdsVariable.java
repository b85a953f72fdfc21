/*
 * Holds app-wide ad ids, feature flags, counters and native ad colors as public static, non-final
 * fields, so any code can reassign them at run time and every reader sees the latest value. The
 * initializers here are only the starting values.
 */
package com.galradex.distancelandareameasure.gps.ads;

public class AdsVariable {
    /**
     * Ad id fields start as "11"; AdsRewardedAdLoadUtil.callAdMobAds rejects that value before
     * making any request and reports loadToFail.
     */
    public static String native_intro_full_screen = "11";
    public static String native_language_screen_high = "11";
    public static String splashSequence = "1";
    public static String full_Splash_Activity_high = "11";
    public static String full_start_screen_high = "11";
    public static String pubId = "11";
    public static String appOpen_on_splash = "11";
    public static String banner_start_screen = "11";
    public static String appOpen = "11";
    public static String full_weather_screen_back = "11";
    public static String banner_weather_screen = "11";
    public static String full_map_screen = "11";
    public static String rattingOnMap = "1";
    public static String full_compass_screen_back = "11";
    public static String banner_compass_option_screen = "11";
    public static String banner_unit_convert_screen = "11";
    public static String fullscreen_preload_high = "11";
    public static String saveRewardedAd = "11";
    public static String APP_VERSION = "V25";
    public static boolean isImmediate = true;
    public static long offerCountdown = 10;
    public static long defaultActivePlan = 2;
    public static boolean isOfferShow = true;
    public static long freeSaveCount = 5;
    public static boolean isSaveTimePremiumDialogShow = true;
    public static String compassFlagOnline = "1";
    public static String mapFlagOnline = "1";
    public static String weatherFlagOnline = "1";
    public static String startAdFlagOnline = "1";
    public static long appOpenSplashTime = 30;
    /**
     * No initializer, so both stay null until some code assigns them; readers must handle null.
     */
    public static AdsPreloadUtils adsPreloadUtilsLanguage, adsPreloadUtilsIntro;

    /*Native Dialog Color*/
    public static String native_bg_color = "#E9F7FD";
    /**
     * Colors are kept as "#RRGGBB" hex strings, the same form as native_bg_color above.
     */
    public static String native_text_color_title = "#000000";
    public static String native_text_color_body = "#000000";
    public static String native_button_color = "#4c90f1";
    public static String native_button_text_color = "#ffffff";
    public static String native_ad_tag_bg = "#4c90f1";
    public static String native_ad_tag_text = "#ffffff";

}
