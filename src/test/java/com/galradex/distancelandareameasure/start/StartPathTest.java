/*
 * Drives the app's launch flow under Robolectric, checking which screen the splash starts from the
 * stored first-run and subscription flags, and walking the first-run path through language choice,
 * intro pages and paywall to the start screen. Each test is bracketed by AppDriver.freshProcess
 * calls, and setUp reinitialises SpManager after the first one. The launch helper only polls for
 * the intent the splash starts; the tests bring up each next activity themselves with
 * AppDriver.start or follow, so a screen exists only once a test asks for it. Robolectric does not
 * return activity results by itself, so paywall results are handed to the opening activity's
 * shadow by hand.
 */
package com.galradex.distancelandareameasure.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.activities.AppSubscriptionActivity;
import com.galradex.distancelandareameasure.gps.activities.AppSubscriptionOfferActivity;
import com.galradex.distancelandareameasure.gps.activities.IntroActivity;
import com.galradex.distancelandareameasure.gps.activities.LanguageActivity;
import com.galradex.distancelandareameasure.gps.activities.MapsActivity;
import com.galradex.distancelandareameasure.gps.activities.PrivacyPolicyActivity;
import com.galradex.distancelandareameasure.gps.activities.StartActivity;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.SpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start path from the launcher, as a new user and on later runs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartPathTest {
    /**
     * The activity from the latest launch; closePaywall uses it as the opener that receives the
     * paywall's cancelled result.
     */
    private Activity splash;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshProcess();
        // Runs after freshProcess so the preferences are read through AppDriver.app() as it stands
        // for this test.
        SpManager.initializePreference(AppDriver.app());
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.freshProcess();
    }

    /** Launches the app and waits for the splash to move on by itself; returns what it started. */
    private Intent launch() throws Exception {
        splash = AppDriver.launch();
        Intent next = null;
        // Polls up to 20 rounds of 500 ms idle, giving the splash at most 10 s of looper time to
        // start its next screen; the loop stops at the first started intent.
        for (int i = 0; i < 20 && next == null; i++) {
            AppDriver.idle(500);
            next = AppDriver.nextStarted();
        }
        assertNotNull("the splash did not move on", next);
        return next;
    }

    /** The shown text view with this text, or null. */
    static View find(View root, String text) {
        // Depth-first search: a TextView matches only when its text equals the given string
        // exactly and it is shown, so hidden pager pages and views under a hidden parent are
        // skipped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Children are searched in index order and the first match is returned at once, so
                // a nested match beats any later sibling.
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of the named language in the language list. */
    static void pickLanguage(LanguageActivity language, String name) {
        RecyclerView list = language.findViewById(R.id.recyclerView);
        View row = find(list, name);
        assertNotNull(name + " is not listed", row);
        // The match is a text view somewhere inside the row; climbing to the list's direct child
        // makes the click land on the row view itself.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Lets work posted by the row's click run before the caller continues.
        AppDriver.idle(100);
    }

    /**
     * Starts the paywall from the given intent, checks the close button's 3 s delay, closes it,
     * hands a cancelled result to the opener and returns the StartActivity the opener starts next.
     */
    private static StartActivity closePaywall(Activity opener, Intent paywallIntent) {
        AppSubscriptionActivity paywall = AppDriver.start(AppSubscriptionActivity.class, paywallIntent);
        View close = paywall.findViewById(R.id.closeRl);
        AppDriver.idle(1000);
        // After 1000 ms of idle the close button must still be hidden.
        assertFalse("close shows only after 3 s", close.isShown());
        // A further 2500 ms makes 3.5 s in total, past the 3 s mark, so the button must now be
        // shown.
        AppDriver.idle(2500);
        assertTrue(close.isShown());
        close.performClick();
        assertTrue(paywall.isFinishing());
        // The result carries the same intent the opener launched, as a real cancelled return
        // would.
        shadowOf(opener).receiveResult(paywallIntent, Activity.RESULT_CANCELED, null);
        return AppDriver.follow(StartActivity.class);
    }

    /**
     * Reads the stored subscription flag, taken as false when it was never stored.
     */
    private static boolean paid() {
        return InAppSubscriptionHelp.getInstance(AppDriver.app()).getBooleanFromSp("subscriptionkey", false);
    }

    @Test
    public void newUserGoesThroughLanguageIntroAndPaywallToStart() throws Exception {
        Intent next = launch();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // The splash marks this start with a Splash extra set to true.
        assertTrue(next.getBooleanExtra("Splash", false));
        LanguageActivity language = AppDriver.start(LanguageActivity.class, next);
        assertEquals(15, ((RecyclerView) language.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        pickLanguage(language, "French");
        language.findViewById(R.id.done).performClick();
        // Done stores the picked code at once, before the intro screen is even started.
        assertEquals("fr", SpManager.getLanguageCode());

        IntroActivity intro = AppDriver.follow(IntroActivity.class);
        // The intro's resources already carry the picked locale.
        assertEquals("fr", intro.getResources().getConfiguration().getLocales().get(0).getLanguage());
        ViewPager pager = intro.findViewById(R.id.screen_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Each page is found by its title; the next button is looked up under the title's parent
        // so the button of the page on screen is clicked, not one on another page the pager keeps.
        for (int title : new int[]{R.string.intro_4, R.string.intro_6, R.string.intro_8}) {
            View page = find(pager, intro.getString(title));
            assertNotNull(intro.getString(title) + " is not shown", page);
            ((View) page.getParent()).findViewById(R.id.btn_next).performClick();
            AppDriver.idle(500);
        }
        // After the third next the intro itself starts the paywall.
        Intent paywallIntent = AppDriver.nextStarted();
        assertEquals(AppSubscriptionActivity.class.getName(), paywallIntent.getComponent().getClassName());

        // The paywall shows the billing service's plans; a purchase attempt leaves the user unpaid.
        AppSubscriptionActivity paywall = AppDriver.start(AppSubscriptionActivity.class, paywallIntent);
        AppDriver.idle(100);
        assertEquals("$29.99", ((TextView) paywall.findViewById(R.id.yearPrice)).getText().toString());
        assertEquals("$4.99", ((TextView) paywall.findViewById(R.id.monthPrice)).getText().toString());
        paywall.findViewById(R.id.premium).performClick();
        AppDriver.idle(100);
        // The premium button opens a dialog whose own premium button makes the purchase attempt;
        // 3.5 s of idle lets that attempt settle before the flag is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.premium).performClick();
        AppDriver.idle(3500);
        assertFalse(paid());
        // Idle time here adds up to 3.7 s (100 + 100 + 3500), past the 3 s delay of the close
        // button.
        paywall.findViewById(R.id.closeRl).performClick();
        // The cancelled result goes to the intro, since the intro started this paywall.
        shadowOf(intro).receiveResult(paywallIntent, Activity.RESULT_CANCELED, null);
        StartActivity start = AppDriver.follow(StartActivity.class);
        AppDriver.idle(500);
        assertTrue(AppDriver.visibleTexts(start).contains(start.getString(R.string.gps_82)));
        // Reaching the start screen through this path clears the first-run flag.
        assertFalse(SpManager.getIsFirstTime());
    }

    @Test
    public void laterRunGoesToPaywallOrStartByTheStoredFlags() throws Exception {
        // Marks this as a later run, so the splash skips language and intro.
        SpManager.setIsFirstTime(false);
        Intent next = launch();
        assertEquals(AppSubscriptionActivity.class.getName(), next.getComponent().getClassName());
        StartActivity start = closePaywall(splash, next);
        start.findViewById(R.id.premium).performClick();
        // While unpaid, the start screen's premium button opens the paywall again.
        assertEquals(AppSubscriptionActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // With the subscription flag stored, the next launch goes straight to the start screen.
        InAppSubscriptionHelp.getInstance(AppDriver.app()).saveBooleanInSp("subscriptionkey", true);
        next = launch();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        start = AppDriver.start(StartActivity.class, next);
        start.findViewById(R.id.premium).performClick();
        // When paid, the same premium button opens the privacy policy instead.
        assertEquals(PrivacyPolicyActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashMovesOnWithoutNetwork() throws Exception {
        // No active network at all; the splash must still move on within launch's 10 s poll.
        shadowOf(AppDriver.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(LanguageActivity.class.getName(), launch().getComponent().getClassName());
        // Between the two launches only the first-run flag changes, and it alone switches the
        // target from language to paywall.
        SpManager.setIsFirstTime(false);
        assertEquals(AppSubscriptionActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void offerFromTheMapShowsItsPlanAndStaysUnpaid() throws Exception {
        // The ad and offer settings as a past Remote Config fetch left them.
        AppDriver.app().getSharedPreferences(AppDriver.app().getString(R.string.app_name), 0).edit()
                .putBoolean("isOfferShow", true).putLong("offerCountdown", 600).commit();
        SpManager.setIsFirstTime(false);
        // Granted location permissions and an enabled GPS provider let the start button lead to
        // the map.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent next = launch();
        StartActivity start = closePaywall(splash, next);
        start.findViewById(R.id.btn_start).performClick();
        AppDriver.idle(1000);
        MapsActivity map = AppDriver.follow(MapsActivity.class);
        AppDriver.idle(1000);
        View offer = map.findViewById(R.id.offerRl);
        // The offer banner is shown because the stored isOfferShow flag is true.
        assertTrue(offer.isShown());
        offer.performClick();
        AppSubscriptionOfferActivity paywall = AppDriver.follow(AppSubscriptionOfferActivity.class);
        AppDriver.idle(100);
        // Only the ending is checked because the label carries text before the price.
        assertTrue(((TextView) paywall.findViewById(R.id.yearPriceBlue)).getText().toString().endsWith("$19.99"));
        paywall.findViewById(R.id.premium).performClick();
        AppDriver.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.premium).performClick();
        AppDriver.idle(3500);
        // As on the main paywall, the purchase attempt leaves the subscription flag unset.
        assertFalse(paid());
        paywall.findViewById(R.id.closeRl).performClick();
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void leavingOnboardingEarlyKeepsTheFirstRunFlagAndTheOldLanguage() throws Exception {
        LanguageActivity language = AppDriver.start(LanguageActivity.class, launch());
        pickLanguage(language, "Hindi");
        // Backing out of the language screen drops the pick, so both stored codes stay at en.
        language.onBackPressed();
        assertEquals("en", SpManager.getLanguageCode());
        assertEquals("en", SpManager.getLanguageCodeSnip());

        language = AppDriver.start(LanguageActivity.class, launch());
        language.findViewById(R.id.done).performClick();
        // Backing out of the intro after Done leaves the first-run flag set, so the next launch
        // shows the language screen again.
        AppDriver.follow(IntroActivity.class).onBackPressed();
        assertTrue(SpManager.getIsFirstTime());
        assertEquals(LanguageActivity.class.getName(), launch().getComponent().getClassName());
    }
}
