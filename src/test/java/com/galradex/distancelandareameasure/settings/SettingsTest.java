/*
 * Drives the settings screens, the language picker, the privacy page, sign-in with profile and
 * cloud sync, and the rate dialog under Robolectric. openStart takes a later launch through the
 * splash and, when shown, the paywall to StartActivity. open follows a button to the screen it
 * starts. pass advances the main looper in small steps while also sleeping in real time, so
 * network and database threads can finish. The sync tests point the static Common server at local
 * HTTP servers. The original address is kept in `server` and restored in tearDown, which also
 * stops `images` if a test started it.
 */
package com.galradex.distancelandareameasure.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.activities.AppSubscriptionActivity;
import com.galradex.distancelandareameasure.gps.activities.GpsSettingActivity;
import com.galradex.distancelandareameasure.gps.activities.LanguageActivity;
import com.galradex.distancelandareameasure.gps.activities.PrivacyPolicyActivity;
import com.galradex.distancelandareameasure.gps.activities.StartActivity;
import com.galradex.distancelandareameasure.gps.activities.ViewProfileActivity;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.dialog.SyncDialog;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.SpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpServer;

import server.ImageServer;

/** Settings, language, privacy policy, sign-in with profile and cloud sync, the rate dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingsTest {
    /**
     * Image upload server started by one test. It is left null otherwise, which tearDown checks.
     */
    private ImageServer images;
    /**
     * Read when the test instance is created, before any test calls setServer, so tearDown can
     * restore it.
     */
    private final String server = Common.server;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshProcess();
        SpManager.initializePreference(AppDriver.app());
        // Marks the run as not the first, so launches take the later-run path that openStart
        // expects.
        SpManager.setIsFirstTime(false);
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.freshProcess();
        Common.setServer(server);
        if (images != null) {
            images.stop();
        }
    }

    /** A later run from the launcher to the Start screen (through the paywall unless paid). */
    private static StartActivity openStart() throws Exception {
        // Polls up to 20 times, advancing the looper 500 ms each time, for the splash to start its
        // next screen.
        Activity splash = AppDriver.launch();
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            AppDriver.idle(500);
            next = AppDriver.nextStarted();
        }
        // On the paywall path, the test waits for the screen, taps close, and hands
        // RESULT_CANCELED back to the splash, which then starts the next screen.
        if (next.getComponent().getClassName().equals(AppSubscriptionActivity.class.getName())) {
            Activity paywall = AppDriver.start(AppSubscriptionActivity.class, next);
            AppDriver.idle(3500);
            paywall.findViewById(R.id.closeRl).performClick();
            shadowOf(splash).receiveResult(next, Activity.RESULT_CANCELED, null);
            next = AppDriver.nextStarted();
        }
        StartActivity start = AppDriver.start(StartActivity.class, next);
        AppDriver.idle(500);
        return start;
    }

    private static <T extends Activity> T open(Activity from, int button, Class<T> type) {
        from.findViewById(button).performClick();
        AppDriver.idle(100);
        return AppDriver.follow(type);
    }

    /** Lets time pass on the main looper in steps, giving the background threads real time too. */
    private static void pass(long millis) throws InterruptedException {
        // Runs millis / 100 steps of 100 ms on the looper, each with a 10 ms real sleep. After
        // that come 20 rounds of 25 ms real sleep and 10 ms on the looper. For example,
        // pass(19000) advances the looper about 19.2 s in all, while about 2.4 s of real time
        // passes.
        for (long t = 0; t < millis; t += 100) {
            AppDriver.idle(100);
            Thread.sleep(10);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            AppDriver.idle(10);
        }
    }

    private static <T> T room(Callable<T> query) throws Exception {
        // Runs Room calls on a new worker thread and blocks for the result.
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickRow(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        // Laying the list out at 1080 × 3000 binds enough rows, so
        // findViewHolderForAdapterPosition does not return null for the wanted position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.idle(100);
    }

    /** Opens a colour row, taps the picker's field at (fx, fy) of its size, presses OK; returns the picked colour. */
    private static int pickColour(GpsSettingActivity settings, int row, float fx, float fy) {
        settings.findViewById(row).performClick();
        AppDriver.idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.findViewById(R.id.colorPicker);
        // A zero width would put every touch at 0, so the picker must already be laid out.
        assertTrue(picker.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fx * picker.getWidth(), fy * picker.getHeight(), 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, fx * picker.getWidth(), fy * picker.getHeight(), 0));
        // The colour is read from the picker before OK is pressed, and is then compared with what
        // the settings stored.
        int picked = ((top.defaults.colorpicker.ColorPickerView) picker).getColor();
        dialog.findViewById(R.id.okButton).performClick();
        AppDriver.idle(100);
        // OK must close the dialog.
        assertFalse(dialog.isShowing());
        return picked;
    }

    @Test
    public void unitsAndColoursAreStoredForTheMapAndStayAfterRestart() throws Exception {
        GpsSettingActivity settings = open(openStart(), R.id.setting, GpsSettingActivity.class);
        // Meter is the default distance unit.
        assertEquals("Meter (m)", text(settings, R.id.tv_distance_units));
        settings.findViewById(R.id.llDistanceUnits).performClick();
        AppDriver.idle(100);
        // Row 8 is Mile and row 6 is Acre, as the checks after the restart show.
        clickRow(ShadowDialog.getLatestDialog(), 8);
        settings.findViewById(R.id.llAreaUnits).performClick();
        AppDriver.idle(100);
        clickRow(ShadowDialog.getLatestDialog(), 6);
        int line = pickColour(settings, R.id.llPolyLineColor, 0.5f, 0.1f);
        // Two different spots on the picker give two different colours, which is asserted just
        // below.
        int polygon = pickColour(settings, R.id.llPolygunColor, 0.05f, 0.1f);
        assertEquals(line, ((ColorDrawable) settings.findViewById(R.id.color1).getBackground()).getColor());
        assertTrue(line != polygon);

        // A new process shows that the choices come back from storage and not from memory.
        AppDriver.freshProcess();
        settings = open(openStart(), R.id.setting, GpsSettingActivity.class);
        assertEquals("Mile (mi)", text(settings, R.id.tv_distance_units));
        assertEquals("Acre (ac)", text(settings, R.id.tv_area_units));
        assertEquals(polygon, ((ColorDrawable) settings.findViewById(R.id.color2).getBackground()).getColor());
        // What the map reads: the unit indexes, the colours and the half-transparent fill.
        assertEquals(8, SpManager.getUnittypeDistanceIN());
        assertEquals(6, SpManager.getUnitTypeAreaIN());
        assertEquals(line, Color.parseColor(SpManager.getPolyLineColor()));
        assertEquals(polygon, Color.parseColor(SpManager.getPolygonColor()));
        // The fill keeps the polygon's RGB and sets alpha to 0x80. For example, 0xFF3366CC becomes
        // 0x803366CC.
        assertEquals((polygon & 0xFFFFFF) | 0x80000000, Color.parseColor(SpManager.getPolygonColorTtt()));
    }

    @Test
    public void languageChangedFromSettingsIsUsedByTheScreens() throws Exception {
        GpsSettingActivity settings = open(openStart(), R.id.setting, GpsSettingActivity.class);
        assertEquals("English", text(settings, R.id.languageName));
        LanguageActivity language = open(settings, R.id.languageRl, LanguageActivity.class);
        assertTrue(language.findViewById(R.id.back_save).isShown());
        ((EditText) language.findViewById(R.id.searchEt)).setText("fre");
        AppDriver.idle(100);
        assertFalse("typing must not close the screen", language.isFinishing());
        RecyclerView list = language.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        language.findViewById(R.id.done).performClick();

        // Finishing the language choice restarts the start screen with CLEAR_TASK. That screen
        // then uses the fr locale.
        Intent next = AppDriver.nextStarted();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        StartActivity start = AppDriver.start(StartActivity.class, next);
        assertEquals("fr", start.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("French", text(open(start, R.id.setting, GpsSettingActivity.class), R.id.languageName));
    }

    @Test
    public void privacyPolicyOpensFromSettings() throws Exception {
        GpsSettingActivity settings = open(openStart(), R.id.setting, GpsSettingActivity.class);
        PrivacyPolicyActivity policy = open(settings, R.id.policyRl, PrivacyPolicyActivity.class);
        WebView page = policy.findViewById(R.id.privacy);
        // The web view loads the privacy_link string.
        assertEquals(policy.getString(R.string.privacy_link), shadowOf(page).getLastLoadedUrl());
    }

    /** Taps "Sign in with Google", answers the picker, and lets GetDataDialog run to its end. */
    private static void signIn(StartActivity start) throws InterruptedException {
        start.findViewById(R.id.signInWithGoogle).performClick();
        Intent picker = AppDriver.nextStarted();
        // An OK answer with an empty intent completes the account picker.
        shadowOf(start).receiveResult(picker, Activity.RESULT_OK, new Intent());
        AppDriver.idle(100);
        // The button text shows the signed-in account right away, while the data dialog is still
        // open.
        assertEquals("local-user@localhost", text(start, R.id.signInWithGoogleText));
        Dialog getData = ShadowDialog.getLatestDialog();
        assertTrue(getData.isShowing());
        // About 19 s of looper time lets the data dialog finish and close.
        pass(19000);
        assertFalse(getData.isShowing());
    }

    /** Taps the sync button and waits for the dialog to close; returns what the dialog reported. */
    private static boolean sync(StartActivity start) throws InterruptedException {
        start.findViewById(R.id.synchronizeData).performClick();
        SyncDialog dialog = (SyncDialog) ShadowDialog.getLatestDialog();
        boolean[] result = new boolean[2];
        // Wraps the app's callback so the test records whether it ran and with what value, then
        // still passes the value on to the app.
        SyncDialog.Callback app = dialog.callback;
        dialog.callback = value -> {
            result[0] = true;
            result[1] = value;
            app.syncResult(value);
        };
        pass(10000);
        // result[0] records that the callback ran at all; result[1] is the value it reported.
        assertTrue(result[0]);
        assertFalse(dialog.isShowing());
        return result[1];
    }

    private static void premium() {
        // Stores the subscription flag through the subscription helper, so sign-in and sync run as
        // for a paying user.
        InAppSubscriptionHelp.getInstance(AppDriver.app()).saveBooleanInSp("subscriptionkey", true);
    }

    @Test
    public void syncedItemsAndPhotoComeBackAfterLogoutAndSignIn() throws Exception {
        File uploads = Files.createTempDirectory("uploads").toFile();
        // Port 0 lets the system pick a free port; uploads are written to the temporary folder.
        images = new ImageServer(0, uploads).start();
        Common.setServer(images.getBaseUrl());
        premium();
        StartActivity start = openStart();
        signIn(start);

        File gate = new File(start.getFilesDir(), "gate.jpg"), post = new File(start.getFilesDir(), "post.jpg");
        // The two files have different bytes, so each downloaded photo can be matched to its
        // source. Both start with the JPEG start-of-image marker.
        Files.write(gate.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        Files.write(post.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 3, 4, 5});
        MeasureDatabase db = MeasureDatabase.getInstance(start);
        DistanceData walk = new DistanceData();
        walk.measureName = "Fence";
        walk.value = "120.5";
        // The points string is stored as given and checked back verbatim after the round trip.
        walk.latLngList = "[13.75,100.5],[13.76,100.5]";
        walk.imgPath = new ArrayList<>(Arrays.asList(new ImageModel(gate.getPath(), "gate"), new ImageModel(post.getPath(), "post")));
        AreaData field = new AreaData();
        field.measureName = "Rice field";
        field.value = "5400";
        field.imgPath = new ArrayList<>();
        room(() -> db.distanceDao().insertDistanceData(walk) + db.areaDao().insertAreaData(field));
        assertTrue(sync(start));
        // Both photos reach the image server.
        for (int i = 0; i < 200 && uploads.list().length < 2; i++) {
            pass(100);
        }
        assertEquals(2, uploads.list().length);
        pass(500);

        start.findViewById(R.id.signInWithGoogle).performClick();
        Intent toProfile = AppDriver.nextStarted();
        ViewProfileActivity profile = AppDriver.start(ViewProfileActivity.class, toProfile);
        AppDriver.idle(100);
        // The profile counts one line, one area and no points.
        assertEquals("1", text(profile, R.id.distance));
        assertEquals("1", text(profile, R.id.area));
        assertEquals("0", text(profile, R.id.poi));
        profile.findViewById(R.id.logoutRl).performClick();
        // Logout runs off the looper, so the test polls in real time, up to 500 × 20 ms, for the
        // profile screen to finish.
        for (int i = 0; i < 500 && !profile.isFinishing(); i++) {
            Thread.sleep(20);
        }
        assertTrue(profile.isFinishing());
        // Logout empties the local line and area tables.
        assertEquals(0, (int) room(() -> db.distanceDao().getAllDistance().size() + db.areaDao().getAllArea().size()));
        shadowOf(start).receiveResult(toProfile, Activity.RESULT_OK, null);
        // Once the result is back, the button shows the signed-out text.
        assertEquals(start.getString(R.string.gps_82), text(start, R.id.signInWithGoogleText));

        // Signing in again must download the synced rows into the emptied tables.
        signIn(start);
        List<DistanceData> walks = room(() -> db.distanceDao().getAllDistance());
        List<AreaData> fields = room(() -> db.areaDao().getAllArea());
        assertEquals(1, walks.size());
        assertEquals(1, fields.size());
        assertEquals("Fence", walks.get(0).measureName);
        assertEquals("[13.75,100.5],[13.76,100.5]", walks.get(0).latLngList);
        assertEquals("Rice field", fields.get(0).measureName);
        List<ImageModel> photos = walks.get(0).imgPath;
        assertEquals(2, photos.size());
        for (int i = 0; i < 2; i++) {
            ImageModel back = photos.get(i);
            assertEquals(i == 0 ? "gate" : "post", back.getDescription());
            // Restored photo paths are server URLs beginning with Common.url, and each download
            // must match the bytes of its original file.
            assertTrue(back.getPath(), back.getPath().startsWith(Common.url));
            try (InputStream in = new URL(back.getPath()).openStream()) {
                assertArrayEquals(Files.readAllBytes((i == 0 ? gate : post).toPath()), in.readAllBytes());
            }
        }
    }

    /** An upload that takes longer than nine seconds: the dialog stays until the record is written. */
    @Test
    public void syncWaitsForSlowUploads() throws Exception {
        // The latch keeps the upload handler blocked until the test releases it.
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.createContext("/upload2.php", exchange -> {
            // The request body is read in full before the handler blocks, so the client's upload
            // completes.
            exchange.getRequestBody().readAllBytes();
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A fixed JSON answer carrying the uploaded image's URL.
            byte[] body = "{\"imageUrl\":\"http://127.0.0.1/app/uploads/gate.jpg\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // A thread pool lets the server take other requests while one handler is blocked.
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.start();
        try {
            Common.setServer("http://127.0.0.1:" + slow.getAddress().getPort());
            premium();
            StartActivity start = openStart();
            signIn(start);
            File gate = new File(start.getFilesDir(), "gate.jpg");
            Files.write(gate.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
            DistanceData walk = new DistanceData();
            walk.measureName = "Fence";
            walk.latLngList = "[13.75,100.5],[13.76,100.5]";
            walk.imgPath = new ArrayList<>(Arrays.asList(new ImageModel(gate.getPath(), "gate")));
            room(() -> MeasureDatabase.getInstance(start).distanceDao().insertDistanceData(walk));
            start.findViewById(R.id.synchronizeData).performClick();
            SyncDialog dialog = (SyncDialog) ShadowDialog.getLatestDialog();
            boolean[] result = new boolean[2];
            // This callback replaces the app's own callback without calling it, so only the
            // reported value is recorded.
            dialog.callback = value -> {
                result[0] = true;
                result[1] = value;
            };
            // After 10 s of looper time, with the upload still held, the dialog must still be open
            // and no result reported.
            pass(10000);
            assertTrue(dialog.isShowing());
            assertFalse(result[0]);
            // Releasing the upload lets the sync finish, close the dialog and report success.
            answer.countDown();
            pass(1000);
            assertFalse(dialog.isShowing());
            assertTrue(result[1]);
            ViewProfileActivity profile = open(start, R.id.signInWithGoogle, ViewProfileActivity.class);
            AppDriver.idle(100);
            assertEquals("1", text(profile, R.id.distance));
        } finally {
            // Released again here, so a blocked handler thread can end even when an assertion
            // failed.
            answer.countDown();
            slow.stop(0);
        }
    }

    @Test
    public void syncWithNothingSavedReportsNothingSent() throws Exception {
        premium();
        StartActivity start = openStart();
        signIn(start);
        // With nothing saved, the sync reports false and the profile counts stay at zero.
        assertFalse(sync(start));
        ViewProfileActivity profile = open(start, R.id.signInWithGoogle, ViewProfileActivity.class);
        AppDriver.idle(100);
        assertEquals("0", text(profile, R.id.distance));
        assertEquals("0", text(profile, R.id.area));
    }

    @Test
    public void rateDialogLeadsToMailOnLowStarsAndToTheStoreOnHighStars() throws Exception {
        StartActivity start = openStart();
        // Counts dialogs already shown during startup, so the checks below only see the rate
        // dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        start.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // Two stars then submit open a chooser whose EXTRA_INTENT is a mailto SENDTO aimed at the
        // mail string.
        rate.findViewById(R.id.s2).performClick();
        rate.findViewById(R.id.ivSubmit).performClick();
        Intent mail = AppDriver.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{start.getString(R.string.mail)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // A low rating asks again on every third back press; a high one opens the store page and stops asking.
        start.onBackPressed();
        start.onBackPressed();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        start.onBackPressed();
        rate = ShadowDialog.getLatestDialog();
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        // Five stars open the app's store page with ACTION_VIEW.
        rate.findViewById(R.id.s5).performClick();
        rate.findViewById(R.id.ivSubmit).performClick();
        Intent store = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + start.getPackageName(), store.getDataString());
        // After a high rating, three more back presses show no further dialog.
        for (int i = 0; i < 3; i++) {
            start.onBackPressed();
        }
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
    }
}
