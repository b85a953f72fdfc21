/*
 * Drives one first-run session of the app by touch alone and records every screen reached on the
 * way. setUp starts each test from a fresh process with location, audio and camera granted and GPS
 * on, and tearDown resets the process again. Each screen reached is passed to look, which numbers
 * it from the shared counter screens, so the saved files sort in the order they were visited. Taps
 * go through Screen.tap, so the walk fails at the first control a user could not reach. started
 * reports what a tap launched without following it.
 */
package com.galradex.distancelandareameasure.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.activities.AppSubscriptionActivity;
import com.galradex.distancelandareameasure.gps.activities.IntroActivity;
import com.galradex.distancelandareameasure.gps.activities.LanguageActivity;
import com.galradex.distancelandareameasure.gps.activities.GpsSettingActivity;
import com.galradex.distancelandareameasure.gps.activities.MapsActivity;
import com.galradex.distancelandareameasure.gps.activities.StartActivity;
import com.galradex.distancelandareameasure.compass.activity.Compass1Activity;
import com.galradex.distancelandareameasure.compass.activity.CompassHomeActivity;
import com.galradex.distancelandareameasure.unit_convetor.activity.AreaCalculatorActivity;
import com.galradex.distancelandareameasure.weather.activity.PleaseWaitActivity;
import com.galradex.distancelandareameasure.gps.utils.SpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Walks the app by touch on a phone of 360 x 740 dp, from the launcher through the first run to each way in from the
 * start screen. Each touch fails on a control that is 0 px, off the screen or covered. Each screen's views with
 * their sizes and places, and its picture, are saved under target/walk. The pictures show text with
 * -Drobolectric.graphicsMode=NATIVE, whose library Robolectric ships for x86_64 Linux, not for Arm Linux.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    /**
     * Counts the captures saved so far; look uses it as the two-digit file prefix, so the files
     * list in the order the screens were seen.
     */
    private int screens;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshProcess();
        SpManager.initializePreference(AppDriver.app());
        // Granted up front, so the screens that use location, the microphone or the camera find
        // them already allowed and the walk needs no permission step.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // With the GPS provider on, the map screens reached later see location as available.
        shadowOf((LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() throws Exception {
        // Resetting again after the test keeps this walk's state out of whichever test runs next.
        AppDriver.freshProcess();
    }

    /** Saves the window's views and picture as target/walk/NN-name.txt and .png. */
    private void look(String name, View window) throws IOException {
        // The short idle comes before the capture, so what is saved is the screen as it stands
        // after the last step's work.
        AppDriver.idle(100);
        // The buildDir system property, when set, picks the folder that holds walk; otherwise
        // files go under target/walk from the working directory.
        File dir = new File(System.getProperty("buildDir", "target"), "walk");
        // screens++ both names this capture and advances the counter: after 00 for the splash, 01
        // for the language screen and 02 for the intro, the intro's first page is saved as
        // 03-IntroPage0.
        String base = String.format("%02d-%s", screens++, name);
        AppDriver.savePng(window, new File(dir, base + ".png"));
        try (FileWriter out = new FileWriter(new File(dir, base + ".txt"))) {
            // The text file lists only shown views, each with its size, its place on the screen
            // and whether it is clickable.
            out.write(Screen.describe(window));
        }
    }

    private void look(Activity activity) throws IOException {
        // Uses the decor view so the whole window is recorded, not only the activity's content.
        look(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private Dialog dialog(String name) throws IOException {
        // Takes the most recently shown dialog, so this must be called right after the tap that
        // opens the dialog meant.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(name + " did not open", dialog);
        look(name, dialog.getWindow().getDecorView());
        return dialog;
    }

    /** Taps the view and opens the activity that it starts, which must be of the given type. */
    private <T extends Activity> T open(View view, Class<T> type) throws IOException {
        Screen.tap(view);
        AppDriver.idle(1000);
        // Only an activity of type T is accepted; the waits on both sides let the tap's work and
        // the new screen's start run before it is captured.
        T next = AppDriver.follow(type);
        AppDriver.idle(1000);
        look(next);
        return next;
    }

    private static String started() {
        Intent next = AppDriver.nextStarted();
        // Gives the short class name, such as .gps.activities.AppSubscriptionActivity, for an
        // intent with a component; the action for one without; and null when nothing was started.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName();
    }

    @Test
    public void everyWayInFromTheStartIsReachedByTouch() throws Exception {
        // The splash moves on by itself; the loop below polls up to 20 times, 500 ms apart, so up
        // to 10 s, for the intent it starts.
        Activity splash = AppDriver.launch();
        look(splash);
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            AppDriver.idle(500);
            next = AppDriver.nextStarted();
        }
        LanguageActivity language = AppDriver.start(LanguageActivity.class, next);
        look(language);
        RecyclerView languages = language.findViewById(R.id.recyclerView);
        // Taps the second language and then the first, so the selection changes once and ends on
        // the first row.
        Screen.tap(languages.getChildAt(1));
        Screen.tap(languages.getChildAt(0));
        IntroActivity intro = open(language.findViewById(R.id.done), IntroActivity.class);
        ViewPager pager = intro.findViewById(R.id.screen_viewpager);
        // Three intro pages, each captured before its next button is tapped; the last tap makes
        // the intro start the paywall, read just after the loop.
        for (int page = 0; page < 3; page++) {
            look("IntroPage" + page, intro.getWindow().getDecorView());
            // current picks the page at the pager's scroll position, because the pager also keeps
            // neighbouring pages as children and btn_next would otherwise be found on the wrong
            // page.
            Screen.tap(current(pager).findViewById(R.id.btn_next));
            AppDriver.idle(500);
        }
        Intent paywallIntent = AppDriver.nextStarted();
        AppSubscriptionActivity paywall = AppDriver.start(AppSubscriptionActivity.class, paywallIntent);
        AppDriver.idle(3500);
        look(paywall);
        Screen.tap(paywall.findViewById(R.id.btnMonth));
        AppDriver.idle(1000);
        Screen.tap(paywall.findViewById(R.id.premium));
        // premium must open a dialog, which is captured and then dismissed before the paywall is
        // closed.
        Dialog plans = dialog("PlanDialog");
        plans.dismiss();
        Screen.tap(paywall.findViewById(R.id.closeRl));
        // The closed paywall is answered to the intro as a cancelled result for the same intent,
        // which is what moves the walk on to StartActivity.
        shadowOf(intro).receiveResult(paywallIntent, Activity.RESULT_CANCELED, null);
        StartActivity start = AppDriver.follow(StartActivity.class);
        AppDriver.idle(2000);
        look(start);
        // Drains the intents started while Start first showed, so each started() check below sees
        // only what its own tap starts.
        while (AppDriver.nextStarted() != null) {
            // the notification permission request
        }

        Screen.tap(start.findViewById(R.id.premium));
        AppDriver.idle(1600);
        // started() is read right after each tap, so the second check cannot pass on the first
        // tap's intent.
        assertEquals(".gps.activities.AppSubscriptionActivity", started());
        Screen.tap(start.findViewById(R.id.synchronizeData));
        AppDriver.idle(1600);
        assertEquals(".gps.activities.AppSubscriptionActivity", started());

        // Each way in is opened from the same start activity; the 1600 ms waits after each branch
        // put more than 1.5 s between one branch's last tap and the next branch's first.
        MapsActivity map = open(start.findViewById(R.id.btn_start), MapsActivity.class);
        // fab shows the measure choices, and fab_distance then opens the mode dialog whose manual
        // row is tapped.
        Screen.tap(map.findViewById(R.id.fab));
        Screen.tap(map.findViewById(R.id.fab_distance));
        Screen.tap(dialog("ModeDialog").findViewById(R.id.manual_mode_lay));
        look(map);
        Screen.tap(map.findViewById(R.id.map_mode_maps));
        PopupWindow mapTypes = shadowOf(AppDriver.app()).getLatestPopupWindow();
        // Must run before the capture and the tap, or the satellite row can lie past the right
        // edge and Screen.tap would fail it as off the screen.
        keepOnScreen(mapTypes);
        look("MapTypePopup", mapTypes.getContentView().getRootView());
        Screen.tap(mapTypes.getContentView().findViewById(R.id.satelite_map_mode));
        mapTypes.dismiss();
        AppDriver.idle(1600);
        // The MapsActivity that btn_saved opens is captured once by open and again by the outer
        // look.
        look(open(start.findViewById(R.id.btn_saved), MapsActivity.class));
        AppDriver.idle(1600);

        GpsSettingActivity settings = open(start.findViewById(R.id.setting), GpsSettingActivity.class);
        Screen.tap(settings.findViewById(R.id.llDistanceUnits));
        dialog("DistanceUnitDialog").dismiss();
        AppDriver.idle(1600);
        CompassHomeActivity compasses = open(start.findViewById(R.id.compass), CompassHomeActivity.class);
        open(compasses.findViewById(R.id.compass1), Compass1Activity.class);
        AppDriver.idle(1600);
        AreaCalculatorActivity converter = open(start.findViewById(R.id.unit_convter), AreaCalculatorActivity.class);
        Screen.tap(converter.findViewById(R.id.five));
        Screen.tap(converter.findViewById(R.id.from_change));
        dialog("UnitDialog").dismiss();
        AppDriver.idle(1600);
        open(start.findViewById(R.id.weather), PleaseWaitActivity.class);
        AppDriver.idle(1600);

        Screen.tap(start.findViewById(R.id.signInWithGoogle));
        // Sign-in starts an activity for a result; answering it with OK and an empty intent makes
        // Start show the dialog captured next.
        shadowOf(start).receiveResult(AppDriver.nextStarted(), Activity.RESULT_OK, new Intent());
        AppDriver.idle(100);
        dialog("GetDataDialog").dismiss();
        // Back on Start opens the dialog whose s5 view is the walk's last tap.
        start.onBackPressed();
        Screen.tap(dialog("RateDialog").findViewById(R.id.s5));
    }

    /** Moves a popup window inside the screen, as a phone's window manager does; Robolectric has none. */
    private static void keepOnScreen(PopupWindow popup) {
        // Works on the popup's root view, because that window's position is what can run past the
        // screen.
        View window = popup.getContentView().getRootView();
        int[] at = new int[2];
        window.getLocationOnScreen(at);
        int screen = window.getResources().getDisplayMetrics().widthPixels;
        // Moves the window only when its right edge passes the screen width; for example, a 400 px
        // window at x 900 on a 1080 px screen ends at 1300 and is moved to x 680.
        if (at[0] + window.getWidth() > screen) {
            // y is kept from the window's layout params, and -1 for width and height keeps the
            // current size.
            popup.update(screen - window.getWidth(), ((WindowManager.LayoutParams) window.getLayoutParams()).y, -1, -1);
            AppDriver.idle(100);
        }
    }

    private static View current(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page in view is the child whose left edge matches the pager's scroll offset; the
            // neighbours kept by the pager sit a page width to either side.
            if (page.getLeft() - pager.getScrollX() == 0) {
                return page;
            }
        }
        throw new AssertionError("no page is shown");
    }
}
