/*
 * Drives the app's screens end to end under Robolectric and then checks both the UI and the Room
 * tables. Each test opens the map from the start screen, measures a line, an area or a point by
 * tapping the map, fills the save screen, and hands its result back to the map. The saved list, or
 * the database read on a worker thread, is then compared with what was entered. Shared state is
 * kept in `maps` (set by `openMaps`) and `saveRequest` (set by `openSave`, read by `returnToMap`),
 * so the calls must come in that order. `db` is opened in `setUp` and closed in `tearDown`.
 */
package com.galradex.distancelandareameasure.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.activities.AppSubscriptionActivity;
import com.galradex.distancelandareameasure.gps.activities.ImageViewer;
import com.galradex.distancelandareameasure.gps.activities.MapsActivity;
import com.galradex.distancelandareameasure.gps.activities.SaveActivity;
import com.galradex.distancelandareameasure.gps.activities.StartActivity;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.GroupData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** Save a measurement, the saved list, edit and delete, photos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SaveTest {

    /**
     * The map screen most recently opened by openMaps. tapMap, tapAt, measure, savedNames, tapRow
     * and pick all read it, so openMaps must run first.
     */
    private MapsActivity maps;
    private MeasureDatabase db;
    /**
     * The intent that the map used to start SaveActivity. returnToMap passes it back with the
     * result, so the map can match the answer to its request.
     */
    private Intent saveRequest;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshProcess();
        SpManager.initializePreference(AppDriver.app());
        // mMap is static and outlives any one activity. Clearing it keeps a map from an earlier
        // test from being read before a new map screen exists.
        MapsActivity.mMap = null;
        // Granted up front, so the app's permission checks pass in every test.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.POST_NOTIFICATIONS);
        LocationManager location = (LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE);
        // A fixed last-known GPS location close to the seeded points A, B and C gives the map
        // screen a position to start from.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location home = new Location(LocationManager.GPS_PROVIDER);
        home.setLatitude(13.7563);
        home.setLongitude(100.5018);
        shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER, home);
        // The database instance the tests query directly. It is closed in tearDown before the next
        // process reset.
        db = MeasureDatabase.getInstance(AppDriver.app());
    }

    @After
    public void tearDown() throws Exception {
        // Closed before the reset, so the next test's getInstance works against a fresh state.
        db.close();
        AppDriver.freshProcess();
    }

    /** Start's button → MapsActivity. */
    private MapsActivity openMaps(StartActivity start, int button) {
        // Lets the start screen finish its own startup work before the button is pressed.
        AppDriver.idle(2000);
        start.findViewById(button).performClick();
        AppDriver.idle(500);
        // The started intent is launched as MapsActivity and kept in `maps` for the other helpers.
        maps = AppDriver.follow(MapsActivity.class);
        AppDriver.idle(1000);
        return maps;
    }

    /** Taps the map at a fraction of its width and height. */
    private void tapMap(float fx, float fy) {
        View map = maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Fractions keep taps independent of screen size; for example, fx 0.4 on a 1000 px wide
        // view gives x = 400.
        float x = map.getWidth() * fx, y = map.getHeight() * fy;
        long t = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same spot make a single tap for the map
        // fragment's view.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle(300);
    }

    /** Taps the map where it shows this place, e.g. on a saved shape. */
    private void tapAt(LatLng... corners) {
        // Averages the given corners so the tap lands on the middle of the shape. For example,
        // tapAt(A, B) aims at latitude (13.7560 + 13.7566) / 2 = 13.7563 and longitude (100.5010 +
        // 100.5024) / 2 = 100.5017.
        double lat = 0, lng = 0;
        for (LatLng corner : corners) {
            lat += corner.latitude / corners.length;
            lng += corner.longitude / corners.length;
        }
        // The map's projection turns the place into screen pixels. These are then turned back into
        // fractions of the map view for tapMap.
        Point p = MapsActivity.mMap.getProjection().toScreenLocation(new LatLng(lat, lng));
        View map = maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        tapMap((float) p.x / map.getWidth(), (float) p.y / map.getHeight());
    }

    /** Clicks after the screens' 1.5 s double-tap guard has passed. */
    static void click(Activity activity, int id) {
        // Waiting 1600 ms before each click keeps clicks made back to back in a test from falling
        // inside the guard window.
        AppDriver.idle(1600);
        activity.findViewById(id).performClick();
        AppDriver.idle(300);
    }

    /** Lets the main looper and the app's background threads run until the check holds. */
    static void await(Callable<Boolean> check) throws Exception {
        // Up to 200 rounds are allowed. Each round advances the main looper by 50 ms and also
        // sleeps 50 ms of real time, so worker threads can make progress. If the check is still
        // false after that, the test fails with "timed out".
        for (int i = 0; !check.call(); i++) {
            assertTrue("timed out", i < 200);
            AppDriver.idle(50);
            Thread.sleep(50);
        }
    }

    /** Runs a DAO call off the main thread, as the app does. */
    static <T> T query(Callable<T> call) throws Exception {
        // A new single-thread executor is used for each call. get() blocks until the result is
        // ready and rethrows any failure wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Picks a shape, the manual mode, and taps the given map points (fractions of the view). */
    private void measure(int fab, float... points) {
        // The main fab opens the shape buttons, and the chosen one shows a dialog whose
        // manual-mode option lets taps place the points.
        click(maps, R.id.fab);
        click(maps, fab);
        ShadowDialog.getLatestDialog().findViewById(R.id.manual_mode_lay).performClick();
        AppDriver.idle(500);
        // Points come in (x, y) pairs. For example, 0.4f, 0.4f, 0.6f, 0.5f gives two taps, which
        // is enough for a line.
        for (int i = 0; i < points.length; i += 2) {
            tapMap(points[i], points[i + 1]);
        }
    }

    /** Opens the save screen that the map starts for a result. */
    private SaveActivity openSave() {
        // Asserts that the map really started the save screen before launching that same intent.
        saveRequest = AppDriver.nextStarted();
        assertEquals(SaveActivity.class.getName(), saveRequest.getComponent().getClassName());
        return AppDriver.start(SaveActivity.class, saveRequest);
    }

    /** Fills the save screen, optionally creating a group, and taps done. */
    private void fill(SaveActivity save, String name, String desc, String newGroup) {
        ((EditText) save.findViewById(R.id.measure_name)).setText(name);
        ((EditText) save.findViewById(R.id.measure_desc)).setText(desc);
        // A null group skips the popup and leaves the group the screen already shows.
        if (newGroup != null) {
            // The group popup lists the groups with "Create New Group" last.
            save.findViewById(R.id.group_spin_layout).performClick();
            AppDriver.idle(300);
            // Relies on every group row being laid out, because the last child is taken as the
            // create entry.
            RecyclerView rows = (RecyclerView) shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.group_rv);
            TextView create = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.group_name);
            assertEquals("Create New Group", create.getText().toString());
            create.performClick();
            AppDriver.idle(300);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.group_name)).setText(newGroup);
            dialog.findViewById(R.id.ok).performClick();
            AppDriver.idle(300);
        }
        // Goes through click so the double-tap guard on done_save has passed.
        click(save, R.id.done_save);
    }

    /** Waits for the save screen to close and hands its result back to the map. */
    private void returnToMap(SaveActivity save) throws Exception {
        await(save::isFinishing);
        // The save screen's result code and data are delivered back to the map by hand, together
        // with the original request.
        shadowOf(maps).receiveResult(saveRequest, shadowOf(save).getResultCode(), shadowOf(save).getResultIntent());
        AppDriver.idle(500);
    }

    /** The names that the saved list shows, top to bottom. */
    private List<String> savedNames() {
        // Only rows that are laid out are children, so this is the visible list in display order.
        RecyclerView list = maps.findViewById(R.id.saved_recycle);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.poly_name)).getText().toString());
        }
        return names;
    }

    /**
     * Sets the spinner and idles so the list has time to react to the new selection before it is
     * read.
     */
    private void pick(int spinner, int position) {
        ((Spinner) maps.findViewById(spinner)).setSelection(position);
        AppDriver.idle(500);
    }

    @Test
    public void savedShapesComeBackAfterReopening() throws Exception {
        StartActivity start = AppDriver.toStart();
        openMaps(start, R.id.btn_start);
        // Two taps make a line; the empty-name check below runs on this first save.
        measure(R.id.fab_distance, 0.4f, 0.4f, 0.6f, 0.5f);
        click(maps, R.id.save_maps);
        SaveActivity save = openSave();
        // An empty name is refused and the screen stays open.
        click(save, R.id.cancel_measure_name);
        click(save, R.id.done_save);
        assertEquals(save.getString(R.string.toast_k), ShadowToast.getTextOfLatestToast());
        assertFalse(save.isFinishing());
        // Creates the group Farm while saving; Home and Water are created the same way below.
        fill(save, "Fence", "north side", "Farm");
        returnToMap(save);
        // Three taps make the area. A single tap below makes the point.
        measure(R.id.fab_area, 0.3f, 0.3f, 0.7f, 0.3f, 0.5f, 0.7f);
        click(maps, R.id.save_maps);
        save = openSave();
        fill(save, "Field", "wheat", "Home");
        returnToMap(save);
        measure(R.id.fab_pov, 0.2f, 0.8f);
        click(maps, R.id.save_maps);
        save = openSave();
        fill(save, "Well", "deep", "Water");
        returnToMap(save);
        maps.finish();

        // Reopening through the saved button shows the list as read back from the database.
        openMaps(start, R.id.btn_saved);
        // Positions 1 to 3 are the groups in the order they were created, with None at position 0.
        // Each group holds exactly one shape.
        pick(R.id.group_spinner, 1);
        assertEquals(Arrays.asList("Fence"), savedNames());
        pick(R.id.group_spinner, 2);
        assertEquals(Arrays.asList("Field"), savedNames());
        pick(R.id.group_spinner, 3);
        assertEquals(Arrays.asList("Well"), savedNames());
        // Each table holds one row here, so get(0) is the row that was saved.
        DistanceData fence = query(() -> db.distanceDao().getAllDistance()).get(0);
        assertEquals("north side", fence.measureDesc);
        assertEquals("Farm", fence.group);
        // The line's points are stored as Gson JSON; two map taps give two LatLng entries.
        assertEquals(2, new Gson().fromJson(fence.latLngList, LatLng[].class).length);
        AreaData field = query(() -> db.areaDao().getAllArea()).get(0);
        assertEquals("wheat", field.measureDesc);
        assertEquals("Home", field.group);
        PovData well = query(() -> db.povDao().getAllPov()).get(0);
        assertEquals("deep", well.measureDesc);
        assertEquals("Water", well.group);
        List<String> groups = new ArrayList<>();
        for (GroupData group : query(() -> db.groupDao().getAllGroups())) groups.add(group.groupName);
        // None comes first, followed by the three groups in the order they were created on the
        // save screen.
        assertEquals(Arrays.asList("None", "Farm", "Home", "Water"), groups);
    }

    /**
     * Three fixed points that seed saved shapes. Tests aim taps at their middle with tapAt.
     */
    private static final LatLng A = new LatLng(13.7560, 100.5010), B = new LatLng(13.7566, 100.5024), C = new LatLng(13.7552, 100.5020);

    /**
     * Builds a saved line whose points are a Gson JSON array. imgPath is an empty list, not null.
     */
    private static DistanceData line(long id, String name, String group, LatLng... points) {
        DistanceData data = new DistanceData();
        data.id = id;
        data.measureName = name;
        data.group = group;
        data.latLngList = new Gson().toJson(Arrays.asList(points));
        data.imgPath = new ArrayList<>();
        return data;
    }

    private static AreaData area(long id, String name, String group, LatLng... points) {
        AreaData data = new AreaData();
        data.id = id;
        data.measureName = name;
        data.group = group;
        data.latLngList = new Gson().toJson(Arrays.asList(points));
        data.imgPath = new ArrayList<>();
        return data;
    }

    /**
     * A point stores its place as a plain "lat,lng" string rather than JSON, and its photos are
     * kept under `images`.
     */
    private static PovData point(long id, String name, String group, LatLng at) {
        PovData data = new PovData();
        data.id = id;
        data.measureName = name;
        data.group = group;
        data.latLng = at.latitude + "," + at.longitude;
        data.images = new ArrayList<>();
        return data;
    }

    /** Rows saved in an earlier session, with the groups None and Farm. */
    private void seed(Object... rows) throws Exception {
        // The two groups and all rows are inserted in a single worker call, with the groups first.
        query(() -> {
            for (String name : new String[]{"None", "Farm"}) {
                GroupData group = new GroupData();
                group.groupName = name;
                db.groupDao().insertGroupData(group);
            }
            // Each row goes to the DAO for its own type; objects of any other type are skipped.
            for (Object row : rows) {
                if (row instanceof DistanceData) db.distanceDao().insertDistanceData((DistanceData) row);
                if (row instanceof AreaData) db.areaDao().insertAreaData((AreaData) row);
                if (row instanceof PovData) db.povDao().insertPov((PovData) row);
            }
            return null;
        });
    }

    /** Taps the saved list's row with this name. */
    private void tapRow(String name) {
        RecyclerView list = maps.findViewById(R.id.saved_recycle);
        int row = savedNames().indexOf(name);
        // A name that is not shown fails here, with the name as the message.
        assertTrue(name, row >= 0);
        list.getChildAt(row).performClick();
        AppDriver.idle(500);
    }

    @Test
    public void savedListSortsFiltersAndTapMovesTheMap() throws Exception {
        // Delta is the only row in Farm; the others are in None.
        seed(line(1, "alpha", "None", A, B), area(2, "Beta", "None", A, B, C), point(3, "gamma", "None", C), line(4, "Delta", "Farm", B, C));
        openMaps(AppDriver.toStart(), R.id.btn_saved);
        // At first only the three None rows are listed; Delta is not.
        assertEquals(Arrays.asList("gamma", "Beta", "alpha"), savedNames());
        // Type position 2 leaves only the area Beta. Position 1, picked next, keeps the line
        // Delta.
        pick(R.id.type_spinner, 2);
        assertEquals(Arrays.asList("Beta"), savedNames());
        pick(R.id.type_spinner, 1);
        pick(R.id.group_spinner, 1);
        assertEquals(Arrays.asList("Delta"), savedNames());

        tapRow("Delta");
        // Tapping a row hides the list container so the map is visible.
        assertEquals(View.GONE, maps.findViewById(R.id.fragment_container).getVisibility());
        LatLng target = MapsActivity.mMap.getCameraPosition().target;
        // The camera centres on the middle of Delta: latitude (13.7566 + 13.7552) / 2 = 13.7559,
        // longitude (100.5024 + 100.5020) / 2 = 100.5022.
        assertEquals((B.latitude + C.latitude) / 2, target.latitude, 1e-6);
        assertEquals((B.longitude + C.longitude) / 2, target.longitude, 1e-6);
    }

    @Test
    public void editedNameAndGeometryStandAfterReopening() throws Exception {
        seed(line(5, "Fence", "None", A, B));
        StartActivity start = AppDriver.toStart();
        openMaps(start, R.id.btn_saved);
        tapRow("Fence");
        // Tapping the shape on the map selects it so that edit acts on it.
        tapAt(A, B);
        click(maps, R.id.edit_maps);
        // edit_info reopens the save screen with the stored name already filled in, as checked
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_info).performClick();
        SaveActivity save = openSave();
        assertEquals("Fence", ((EditText) save.findViewById(R.id.measure_name)).getText().toString());
        // A null group keeps None.
        fill(save, "Old fence", "rotten posts", null);
        returnToMap(save);

        click(maps, R.id.edit_maps);
        // edit_form puts the line back into point editing, and the tap at C adds a third point.
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_form).performClick();
        AppDriver.idle(600);
        tapAt(C);
        click(maps, R.id.save_maps);
        // The geometry is saved away from the test thread, so the test polls until the stored line
        // has 3 points.
        await(() -> new Gson().fromJson(query(() -> db.distanceDao().getById(5)).latLngList, LatLng[].class).length == 3);
        maps.finish();

        openMaps(start, R.id.btn_saved);
        assertEquals(Arrays.asList("Old fence"), savedNames());
        DistanceData row = query(() -> db.distanceDao().getById(5));
        assertEquals("rotten posts", row.measureDesc);
        // Tolerance of 1e-5 because the point comes from a pixel tap converted back to a place.
        assertEquals(C.latitude, new Gson().fromJson(row.latLngList, LatLng[].class)[2].latitude, 1e-5);
    }

    @Test
    public void deleteRemovesTheRowFromItsOwnTable() throws Exception {
        // A line and an area saved under the same id.
        seed(line(7, "Road", "None", A, B), area(7, "Plot", "None", A, B, C));
        StartActivity start = AppDriver.toStart();
        openMaps(start, R.id.btn_saved);
        tapRow("Plot");
        tapAt(A, B, C);
        click(maps, R.id.delete_maps);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_measurement).performClick();
        // The area row is gone, while the line with the same id stays.
        await(() -> query(() -> db.areaDao().getById(7)) == null);
        assertEquals("Road", query(() -> db.distanceDao().getById(7)).measureName);
        maps.finish();

        openMaps(start, R.id.btn_saved);
        assertEquals(Arrays.asList("Road"), savedNames());
    }

    @Test
    public void pastTheFreeSaveCountAFreeUserIsOfferedPremiumOrARewardedAd() throws Exception {
        // Five rows over the three tables, and the ad settings that an earlier online start stored.
        seed(line(1, "a", "None", A, B), line(2, "b", "None", A, C), area(3, "c", "None", A, B, C), area(4, "d", "None", C, B, A), point(5, "e", "None", C));
        // The preferences file is named after the app_name string. These two values turn on the
        // offer dialog shown after saving.
        AppDriver.app().getSharedPreferences(AppDriver.app().getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putBoolean("isSaveTimePremiumDialogShow", true).putString("saveRewardedAd", "save-rewarded").commit();
        openMaps(AppDriver.toStart(), R.id.btn_start);
        measure(R.id.fab_distance, 0.3f, 0.3f, 0.7f, 0.3f);
        click(maps, R.id.save_maps);
        SaveActivity save = openSave();
        fill(save, "Sixth", "", null);
        // The offer dialog may appear after a delay, so the test waits for a dialog that has a
        // watchAds view.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.watchAds) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.premium).performClick();
        AppDriver.idle(300);
        // Choosing premium opens the subscription screen and saves nothing: there are still 2
        // lines.
        assertEquals(AppSubscriptionActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertEquals(2, query(() -> db.distanceDao().getAllDistance()).size());

        click(save, R.id.done_save);
        // Tapping done again shows a new dialog, which is told apart from the first one by
        // identity.
        await(() -> ShadowDialog.getLatestDialog() != offer);
        ShadowDialog.getLatestDialog().findViewById(R.id.watchAds).performClick();
        // No ad loads; the failure path saves all the same.
        returnToMap(save);
        // The seeded two lines plus the new one make 3.
        assertEquals(3, query(() -> db.distanceDao().getAllDistance()).size());
    }

    /** A JPEG as a camera or the gallery gives it. */
    private static void writePhoto(OutputStream out) throws Exception {
        // A 400 × 300 bitmap compressed as JPEG at quality 90. The stream is closed here.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    @Test
    public void premiumPhotosAreAttachedAndPagedInTheViewer() throws Exception {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        // Registers an activity for ACTION_IMAGE_CAPTURE, so a lookup of the camera intent finds a
        // handler.
        shadowOf(AppDriver.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        openMaps(AppDriver.toStart(), R.id.btn_start);
        measure(R.id.fab_distance, 0.3f, 0.3f, 0.7f, 0.3f);
        click(maps, R.id.save_maps);
        SaveActivity save = openSave();
        // A free user is sent to the subscription screen.
        click(save, R.id.gallery);
        assertEquals(AppSubscriptionActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // Sets the subscription flag directly in its preferences, which turns the user premium for
        // the camera and gallery taps that follow.
        AppDriver.app().getSharedPreferences("inAppSubscription", Context.MODE_PRIVATE).edit().putBoolean("subscriptionkey", true).commit();
        click(save, R.id.camera);
        Intent camera = AppDriver.nextStarted();
        // The photo target is a content Uri from the app's file provider.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.galradex.distancelandareameasure.provider", output.getAuthority());
        // The camera writes to the file that the provider's files-path names.
        writePhoto(new FileOutputStream(new File(AppDriver.app().getFilesDir(), output.getPath().replaceFirst("^/files/", ""))));
        // The data is null because a camera writes to EXTRA_OUTPUT rather than returning the
        // image.
        shadowOf(save).receiveResult(camera, Activity.RESULT_OK, null);
        click(save, R.id.gallery);
        Intent gallery = AppDriver.nextStarted();
        File picked = new File(AppDriver.app().getCacheDir(), "picked.jpg");
        writePhoto(new FileOutputStream(picked));
        // The gallery answer carries the picked file's Uri as its data.
        shadowOf(save).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        RecyclerView images = save.findViewById(R.id.image_recycle);
        // Both photos reach the list asynchronously, so the test waits until there are 2 items.
        await(() -> images.getAdapter().getItemCount() == 2);
        fill(save, "Photographed", "", null);
        returnToMap(save);
        DistanceData row = query(() -> db.distanceDao().getAllDistance()).get(0);
        assertEquals(2, row.imgPath.size());
        // Each stored path must point to a file that is not empty.
        for (ImageModel image : row.imgPath) assertTrue(image.getPath(), new File(image.getPath()).length() > 0);

        // The saved line's photos open in the viewer, which pages through them.
        LatLng[] line = new Gson().fromJson(row.latLngList, LatLng[].class);
        // Taps the middle of the saved line to select it, which shows its photo strip.
        tapAt(line);
        RecyclerView photos = maps.findViewById(R.id.photo_recycle);
        photos.getChildAt(0).performClick();
        ImageViewer viewer = AppDriver.follow(ImageViewer.class);
        ViewPager2 pager = viewer.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        // Paging to the second photo shows that the viewer holds both photos.
        pager.setCurrentItem(1);
        AppDriver.idle(500);
        assertEquals(1, pager.getCurrentItem());
    }
}
