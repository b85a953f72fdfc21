/*
 * Drives MapsActivity the way a user reaches it, through the splash, a closed paywall and Start,
 * and checks what each map tool shows, saves or starts. setUp clears the static database,
 * preference and subscription holders and grants location, storage, network and notification
 * permissions, so each test begins like a fresh install past onboarding, with a last known
 * location at HOME_LAT, HOME_LNG. openMaps stores the activity, its view model, the map and the
 * map's view in fields that the tap, click, measure and pickUnit helpers share. Touches go through
 * the map view's own touch handling, and the expected figures come from Geo applied to the places
 * the map's projection gives for the tapped pixels.
 */
package com.galradex.distancelandareameasure.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.activities.AppSubscriptionActivity;
import com.galradex.distancelandareameasure.gps.activities.ImportSelectionActivity;
import com.galradex.distancelandareameasure.gps.activities.MapsActivity;
import com.galradex.distancelandareameasure.gps.activities.SaveActivity;
import com.galradex.distancelandareameasure.gps.activities.StartActivity;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

/** The GPS measuring screen and its map tools, reached from Start's btnStart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MapsActivityTest {
    /**
     * The device's last known location: openMaps checks that the camera starts on it, and saved
     * shapes are placed around it so they fall in view.
     */
    private static final double HOME_LAT = 13.7563, HOME_LNG = 100.5018;

    /**
     * Kept so a test can pause, stop and destroy the map screen itself.
     */
    private ActivityController<MapsActivity> mapsController;
    private MapsActivity maps;
    private MapViewModel viewModel;
    private GoogleMap map;
    private View mapView;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        // The app keeps these in statics; each test starts from a fresh install after onboarding.
        ReflectionHelpers.setStaticField(MeasureDatabase.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(SpManager.class, "sp", null);
        ReflectionHelpers.setStaticField(InAppSubscriptionHelp.class, "sp_help", null);
        MapsActivity.mMap = null;
        // isFirstTime false in the app's preference file takes the splash past the first-run
        // screens; startMaps then expects the paywall next.
        AppDriver.app().getSharedPreferences("gps_sp_manager", Context.MODE_PRIVATE).edit().putBoolean("isFirstTime", false).commit();
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.POST_NOTIFICATIONS);
        locationManager = (LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The location the map centres on when it opens.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(HOME_LAT, HOME_LNG));
    }

    /** Splash → (paywall, closed) → Start → btnStart → MapsActivity, centred on the device's fix. */
    private void openMaps() throws Exception {
        startMaps();
        AppDriver.idle(1000);
        // The provider is scoped to the activity, so this is the same view model instance the
        // screen uses.
        viewModel = new ViewModelProvider(maps).get(MapViewModel.class);
        SupportMapFragment fragment = (SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map);
        mapView = fragment.getView();
        // The idle after this lets the callback set map before the camera is read.
        fragment.getMapAsync(m -> map = m);
        AppDriver.idle(100);
        // A tolerance of 1e-9 degrees means the camera must stand on the location itself, not
        // merely near it.
        assertEquals(HOME_LAT, map.getCameraPosition().target.latitude, 1e-9);
    }

    /** Splash → (paywall, closed) → Start → btnStart → MapsActivity created, started and resumed. */
    private void startMaps() throws Exception {
        Activity splash = AppDriver.launch();
        // The splash gets 3 s, after which the intent it started must be the paywall.
        AppDriver.idle(3000);
        Intent paywall = AppDriver.nextStarted();
        assertEquals(AppSubscriptionActivity.class.getName(), paywall.getComponent().getClassName());
        // Answering the paywall with a cancelled result is what moves the splash on to Start.
        shadowOf(splash).receiveResult(paywall, Activity.RESULT_CANCELED, null);
        StartActivity start = AppDriver.follow(StartActivity.class);
        AppDriver.idle(2000);
        start.findViewById(R.id.btn_start).performClick();
        AppDriver.idle(500);
        Intent next = AppDriver.nextStarted();
        assertEquals(MapsActivity.class.getName(), next.getComponent().getClassName());
        // setup() creates, starts and resumes the map screen from Start's own intent, so any
        // extras Start set are kept.
        mapsController = Robolectric.buildActivity(MapsActivity.class, next).setup();
        maps = mapsController.get();
    }

    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the location
        // carries current times.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** Clicks a view of the map screen after the screen's shared 1.5 s tap guard has passed. */
    private void click(int id) {
        // The 1.6 s wait before each click is longer than the guard, so clicks in a row are not
        // dropped.
        AppDriver.idle(1600);
        maps.findViewById(id).performClick();
        AppDriver.idle(600);
    }

    /** Opens a measuring mode from the measure button: the fab, then manual or GPS in the mode dialog. */
    private void measure(int fab, int mode) {
        click(R.id.fab);
        click(fab);
        // The mode dialog is the latest one because the click just before opened it.
        ShadowDialog.getLatestDialog().findViewById(mode).performClick();
        AppDriver.idle(600);
    }

    /** Taps the map view at (x, y) and returns the place that the map shows there. */
    private LatLng tap(int x, int y) {
        // The expected point comes from the same projection the map uses, so the test needs to
        // know neither the zoom nor the centre.
        LatLng at = map.getProjection().fromScreenLocation(new Point(x, y));
        touch(mapView, x, y, x, y);
        return at;
    }

    /**
     * Event times are t, t+20 and t+40 ms; equal start and end points make a tap with no move, and
     * different ones make a drag.
     */
    private static void touch(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        if (x0 != x1 || y0 != y1) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1, y1, 0));
        // Each touch ends with an idle, so it is handled before the next touch starts.
        AppDriver.idle(500);
    }

    /** Opens a unit dialog by its icon and picks the row with the given label. */
    private void pickUnit(int icon, String label) {
        click(icon);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rows = dialog.findViewById(R.id.recyclerview);
        // Only rows the list has laid out are searched; a label outside them ends in the no unit
        // row error.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.unitName);
            if (name.getText().toString().equals(label)) {
                rows.getChildAt(i).performClick();
                AppDriver.idle(300);
                return;
            }
        }
        throw new AssertionError("no unit row " + label);
    }

    private String text(int id) {
        return ((TextView) maps.findViewById(id)).getText().toString();
    }

    @Test
    public void distanceOfTappedPointsInMetresAndWah() throws Exception {
        openMaps();
        measure(R.id.fab_distance, R.id.manual_mode_lay);
        // Four taps make three segments, and metres is their great-circle sum.
        List<LatLng> points = Arrays.asList(tap(300, 250), tap(800, 250), tap(800, 650), tap(500, 700));
        double metres = Geo.length(points);

        Geo.assertFigure(text(R.id.first_text), "m", metres, 0.005);
        pickUnit(R.id.icon1, "Wah");
        // One wah is 2 m, so the figure halves and the unit changes.
        Geo.assertFigure(text(R.id.first_text), "wah", metres / 2, 0.005);
    }

    @Test
    public void areaOfFourTappedPointsInSquareMetresAndNgan() throws Exception {
        openMaps();
        measure(R.id.fab_area, R.id.manual_mode_lay);
        // A screen rectangle: nw and se are opposite corners, so the expected area is the patch
        // between their parallels and meridians.
        LatLng nw = tap(300, 200), ne = tap(900, 200), se = tap(900, 600), sw = tap(300, 600);
        double squareMetres = Geo.rectangleArea(nw, se);

        Geo.assertFigure(text(R.id.sec_txt), "m²", squareMetres, 0.002);
        pickUnit(R.id.icon2, "Ngan");
        // 400 m² make one ngan, so the figure is divided by 400.
        Geo.assertFigure(text(R.id.sec_txt), "ngan²", squareMetres / 400, 0.002);
    }

    @Test
    public void pointShowsItsLatitudeAndLongitude() throws Exception {
        openMaps();
        measure(R.id.fab_pov, R.id.manual_mode_lay);
        // The second tap gives the place the labels must show, as the checks below expect.
        tap(200, 200);
        LatLng moved = tap(600, 500);

        // 1e-9 degrees requires the coordinate to be shown unrounded.
        assertEquals(moved.latitude, Geo.number(text(R.id.first_text).replace("Latitude:", "")), 1e-9);
        assertEquals(moved.longitude, Geo.number(text(R.id.sec_txt).replace("Longitude:", "")), 1e-9);
    }

    @Test
    public void gpsWalkRecordsFixesAndDoneOpensSave() throws Exception {
        openMaps();
        measure(R.id.fab_distance, R.id.gps_mode_lay);
        // Recording starts, and then one simulated location arrives each second.
        click(R.id.gps_measure_start_stop_icon);
        List<LatLng> walk = Arrays.asList(new LatLng(13.7563, 100.5018), new LatLng(13.7572, 100.5018),
                new LatLng(13.7572, 100.5031), new LatLng(13.7580, 100.5040));
        for (LatLng p : walk) {
            shadowOf(locationManager).simulateLocation(fix(p.latitude, p.longitude));
            AppDriver.idle(1000);
        }
        tap(300, 300); // a tap adds nothing in GPS mode
        Geo.assertFigure(text(R.id.first_text), "m", Geo.length(walk), 0.005);

        click(R.id.gps_done);
        Intent save = AppDriver.nextStarted();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        // The save screen receives the path as JSON under list and the shown figure under value,
        // and both must match what was measured.
        List<LatLng> saved = new Gson().fromJson(save.getStringExtra("list"), new TypeToken<List<LatLng>>() {
        }.getType());
        assertEquals(walk, saved);
        assertEquals(text(R.id.first_text), save.getStringExtra("value"));
    }

    @Test
    public void editingDragsStepsAddsRemovesAndReverts() throws Exception {
        openMaps();
        measure(R.id.fab_distance, R.id.manual_mode_lay);
        // Three points make two segments; before holds the figure so the final revert can be
        // checked against it.
        LatLng a = tap(300, 300), b = tap(700, 300), c = tap(700, 650);
        String before = text(R.id.first_text);

        // Select b (its pin stands above the point) and drag it 60 px down.
        tap(700, 290);
        View handle = maps.findViewById(R.id.selected_mark_img);
        assertEquals(View.VISIBLE, handle.getVisibility());
        // Moving from y 500 to y 530 on the handle drags downward on screen, so the point's
        // latitude falls.
        touch(handle, 500, 500, 500, 530);
        LatLng dragged = viewModel.getMarkerList().get(1).getPosition();
        assertTrue(dragged.latitude < b.latitude);
        Geo.assertFigure(text(R.id.first_text), "m", Geo.length(Arrays.asList(a, dragged, c)), 0.005);

        // Step forward to the b-c label and back to b, forward again, then make the label a point.
        click(R.id.forward);
        click(R.id.backward);
        click(R.id.forward);
        click(R.id.remove_add);
        // A point added on the segment label makes four points.
        assertEquals(4, viewModel.getMarkerList().size());
        // Remove the new point again.
        click(R.id.remove_add);
        assertEquals(3, viewModel.getMarkerList().size());

        // Revert the removal, the addition and the drag.
        click(R.id.revert);
        assertEquals(4, viewModel.getMarkerList().size());
        click(R.id.revert);
        assertEquals(3, viewModel.getMarkerList().size());
        click(R.id.revert);
        // The three reverts undo the removal, the addition and the drag in turn, so after the last
        // one b stands where it first was and the figure matches before.
        assertEquals(b, viewModel.getMarkerList().get(1).getPosition());
        assertEquals(before, text(R.id.first_text));
    }

    @Test
    public void removingAPointRelabelsTheJoinedSegmentAndUndoRestoresIt() throws Exception {
        openMaps();
        measure(R.id.fab_distance, R.id.manual_mode_lay);
        LatLng a = tap(300, 300), b = tap(700, 300), c = tap(700, 650);
        // The first segment label is held so the test can see that removing b updates this same
        // marker rather than putting up a new one.
        Marker label = viewModel.getCenterMarkerList().get(0);
        BitmapDescriptor icon = label.getIcon();

        // Select b (its pin stands above the point) and remove it: the a-b label now stands for a-c.
        tap(700, 290);
        click(R.id.remove_add);
        // One label is left, the same marker object.
        assertEquals(Arrays.asList(label), viewModel.getCenterMarkerList());
        Geo.assertFigure(label.getTitle(), "m", Geo.distance(a, c), 0.005);
        // Its icon is replaced along with its length.
        assertNotSame(icon, label.getIcon());
        // Undo puts b back, and the label stands for a-b again.
        click(R.id.revert);
        Geo.assertFigure(label.getTitle(), "m", Geo.distance(a, b), 0.005);
        // After the undo there are two labels again, a-b and b-c.
        Geo.assertFigure(viewModel.getCenterMarkerList().get(1).getTitle(), "m", Geo.distance(b, c), 0.005);
        // Leaving without saving clears this line, so the area measure below starts with no
        // points.
        click(R.id.cancel_maps);
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_without_saving).performClick();
        AppDriver.idle(600);

        // In an area, removing the first or the last corner makes the closing label span the new ends.
        measure(R.id.fab_area, R.id.manual_mode_lay);
        LatLng nw = tap(300, 200), ne = tap(900, 200), se = tap(900, 600), sw = tap(300, 600);
        List<Marker> labels = viewModel.getCenterMarkerList();
        // 10 px above nw hits its pin, which selects the first corner.
        tap(300, 190);
        click(R.id.remove_add);
        // With nw gone the ring is ne, se, sw, so the closing label runs from sw back to ne.
        Geo.assertFigure(labels.get(labels.size() - 1).getTitle(), "m", Geo.distance(sw, ne), 0.005);
        click(R.id.revert);
        Geo.assertFigure(labels.get(labels.size() - 1).getTitle(), "m", Geo.distance(sw, nw), 0.005);
        // 10 px above sw selects the last corner.
        tap(300, 590);
        click(R.id.remove_add);
        // With sw gone the ring closes from se straight to nw.
        Geo.assertFigure(labels.get(labels.size() - 1).getTitle(), "m", Geo.distance(se, nw), 0.005);
        click(R.id.revert);
        // After the revert sw stands again between se and nw, so labels 2 and 3 are se-sw and
        // sw-nw.
        Geo.assertFigure(labels.get(2).getTitle(), "m", Geo.distance(se, sw), 0.005);
        Geo.assertFigure(labels.get(3).getTitle(), "m", Geo.distance(sw, nw), 0.005);
    }

    @Test
    public void undoInAnEditReachesNothingOfTheMeasureBefore() throws Exception {
        // The line is stored before the map opens, so it is drawn when the screen starts.
        List<LatLng> line = savedLine();
        openMaps();
        // A measure of two points, left without saving.
        measure(R.id.fab_distance, R.id.manual_mode_lay);
        tap(300, 250);
        tap(800, 250);
        click(R.id.cancel_maps);
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_without_saving).performClick();
        AppDriver.idle(600);

        // The saved line is opened for editing, and undo is pressed before anything is changed.
        selectSavedLine();
        click(R.id.edit_maps);
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_form).performClick();
        AppDriver.idle(600);
        // Undo is pressed with nothing changed, and the points being edited must still be the
        // saved line, not the unsaved two-point measure made before.
        click(R.id.revert);
        List<LatLng> editing = new ArrayList<>();
        for (Marker point : viewModel.getMarkerList()) {
            editing.add(point.getPosition());
        }
        assertEquals(line, editing);
    }

    @Test
    public void tooFewPointsAreNotSaved() throws Exception {
        openMaps();
        measure(R.id.fab_distance, R.id.manual_mode_lay);
        tap(400, 400);
        // One point is too few: a toast with toast_e shows and no save screen starts.
        click(R.id.save_maps);
        assertEquals(maps.getString(R.string.toast_e), ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted());
    }

    /** A distance saved in an earlier session, drawn on the map at start. */
    private List<LatLng> savedLine() throws Exception {
        // Two points 0.002 degrees of longitude apart, centred on the home location, so the line's
        // middle is the home point that selectSavedLine taps.
        List<LatLng> line = Arrays.asList(new LatLng(HOME_LAT, HOME_LNG - 0.001), new LatLng(HOME_LAT, HOME_LNG + 0.001));
        DistanceData row = new DistanceData();
        row.measureName = "Fence";
        row.measureDesc = "";
        row.group = "None";
        row.value = "Distance: 216.08 m";
        row.imgPath = new ArrayList<>();
        row.latLngList = new Gson().toJson(line);
        // The insert runs on a separate thread and join waits for it, so the row exists before the
        // map screen reads it.
        Thread insert = new Thread(() -> MeasureDatabase.getInstance(AppDriver.app()).distanceDao().insertDistanceData(row));
        insert.start();
        insert.join();
        return line;
    }

    /** Taps the middle of the saved line, which selects it. */
    private void selectSavedLine() {
        // The home point is the line's middle, so the touch lands on the line whatever the zoom.
        Point mid = map.getProjection().toScreenLocation(new LatLng(HOME_LAT, HOME_LNG));
        touch(mapView, mid.x, mid.y, mid.x, mid.y);
        // The name panel showing Fence proves the line was selected.
        assertEquals("Fence", text(R.id.name));
    }

    @Test
    public void mapTypeAndLayers() throws Exception {
        savedLine();
        openMaps();
        // Hybrid is the type the map starts with.
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        click(R.id.map_mode_maps);
        PopupWindow popup = shadowOf(AppDriver.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.satelite_map_mode).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());

        // Polyline 0 is the saved line; each click on the distance row flips whether it is shown.
        assertTrue(viewModel.getPolylineList().get(0).isVisible());
        popup.getContentView().findViewById(R.id.distance_layout).performClick();
        assertFalse(viewModel.getPolylineList().get(0).isVisible());
        popup.getContentView().findViewById(R.id.distance_layout).performClick();
        assertTrue(viewModel.getPolylineList().get(0).isVisible());
    }

    @Test
    public void navigationIntentGoesToTheSavedLine() throws Exception {
        List<LatLng> line = savedLine();
        ComponentName mapsApp = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        // Registers an activity in the maps app's package that accepts google.navigation view
        // intents, so the app has a handler for navigation.
        shadowOf(AppDriver.app().getPackageManager()).addActivityIfNotPresent(mapsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("google.navigation");
        shadowOf(AppDriver.app().getPackageManager()).addIntentFilterForActivity(mapsApp, filter);
        openMaps();
        selectSavedLine();
        click(R.id.start_maps);

        Intent navigate = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        assertEquals("com.google.android.apps.maps", navigate.getPackage());
        // Navigation targets the line's first point, written as latitude,longitude.
        assertEquals("google.navigation:q=" + line.get(0).latitude + "," + line.get(0).longitude, navigate.getDataString());
    }

    @Test
    public void shareSendsTheSavedLineAsText() throws Exception {
        List<LatLng> line = savedLine();
        openMaps();
        selectSavedLine();
        click(R.id.share_maps);
        click(R.id.bottom_gal);

        // The second click is the one that starts the chooser.
        Intent chooser = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text is the first point's toString.
        assertEquals(line.get(0).toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A map that gets ready 2 s after it is asked for, as a real one may after the saved shapes are read. */
    @Implements(value = MapView.class, isInAndroidSdk = false)
    public static class ShadowSlowMapView extends ShadowViewGroup {
        /**
         * Robolectric sets this to the MapView being shadowed.
         */
        @RealObject
        private MapView real;

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            // Hands back the map that the real view holds, but only 2 s later on the main looper,
            // so anything drawn before then must wait for it.
            GoogleMap ready = ReflectionHelpers.getField(real, "map");
            new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onMapReady(ready), 2000);
        }
    }

    @Test
    @Config(instrumentedPackages = "com.google.android.gms.maps", shadows = ShadowSlowMapView.class)
    public void savedShapesReadBeforeTheMapIsReadyAreDrawnOnIt() throws Exception {
        // A line, an area of three corners and a point, one of each kind, are stored before the
        // screen starts.
        savedLine();
        AreaData area = new AreaData();
        area.measureName = "Yard";
        area.group = "None";
        area.imgPath = new ArrayList<>();
        area.latLngList = new Gson().toJson(Arrays.asList(new LatLng(HOME_LAT + 0.001, HOME_LNG), new LatLng(HOME_LAT + 0.002, HOME_LNG),
                new LatLng(HOME_LAT + 0.002, HOME_LNG + 0.001)));
        PovData well = new PovData();
        well.measureName = "Well";
        well.group = "None";
        well.images = new ArrayList<>();
        well.latLng = (HOME_LAT - 0.001) + "," + HOME_LNG;
        MeasureDatabase db = MeasureDatabase.getInstance(AppDriver.app());
        // Both inserts run on one executor thread, and get() blocks until they finish; the sum
        // only gives the lambda a value to return.
        Executors.newSingleThreadExecutor().submit(() -> db.povDao().insertPov(well) + db.areaDao().insertAreaData(area)).get();
        startMaps();
        viewModel = new ViewModelProvider(maps).get(MapViewModel.class);
        // The rows are read, and their drawing is posted, while the map is not ready yet.
        for (int i = 0; i < 100 && (viewModel.getDistanceDataMap().isEmpty() || viewModel.getAreaDataMap().isEmpty()
                || viewModel.getPovDataMap().isEmpty()); i++) {
            // Real time must pass, because the rows are read off the main thread; 100 tries of 20
            // ms wait up to about 2 s for all three kinds.
            Thread.sleep(20);
        }
        // An extra 100 ms and the idle let the posted drawing run while the map is still not
        // ready.
        Thread.sleep(100);
        AppDriver.idle(500);

        // Then the map gets ready, and the saved line, area and point are drawn on it.
        SupportMapFragment fragment = (SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map);
        mapView = fragment.getView();
        fragment.getMapAsync(m -> map = m);
        // 4 s cover the slow map's 2 s delay and the drawing after it.
        AppDriver.idle(4000);
        assertEquals(1, viewModel.getPolylineList().size());
        assertEquals(1, viewModel.getPolygonList().size());
        assertEquals(1, viewModel.getPovMarkList().size());
        // The line is drawn, not just listed: a tap at its middle selects it.
        selectSavedLine();
    }

    @Test
    public void reimportOfASavedAreaKeepsItsDetails() throws Exception {
        AreaData yard = new AreaData();
        yard.measureName = "Yard";
        yard.measureDesc = "North plot";
        yard.group = "Farm";
        yard.value = "Area: 1210.5 m²";
        yard.position = HOME_LAT + "," + HOME_LNG;
        yard.imgPath = new ArrayList<>(Arrays.asList(new ImageModel("/photos/gate.jpg", "Gate")));
        yard.latLngList = new Gson().toJson(Arrays.asList(new LatLng(HOME_LAT, HOME_LNG), new LatLng(HOME_LAT + 0.0003, HOME_LNG),
                new LatLng(HOME_LAT + 0.0003, HOME_LNG + 0.0003)));
        MeasureDatabase db = MeasureDatabase.getInstance(AppDriver.app());
        // The new row's id goes into the file's measureid data, which ties the import to this
        // record.
        long id = Executors.newSingleThreadExecutor().submit(() -> db.areaDao().insertAreaData(yard)).get();
        openMaps();

        // The exported file comes back with the record's id, a new name and one corner more.
        String kml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>\n"
                + "<Placemark><name>Yard east</name><ExtendedData><Data name=\"measureid\"><value>" + id + "</value></Data></ExtendedData>"
                + "<Polygon><outerBoundaryIs><LinearRing><coordinates>100.5018,13.7563,0 100.5018,13.7566,0 100.5021,13.7566,0 "
                + "100.5021,13.7563,0</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>\n</Document></kml>\n";
        // The content uri is served from the KML string, so the picker's answer can point at it.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fyard");
        shadowOf(AppDriver.app().getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(kml.getBytes(StandardCharsets.UTF_8)));
        click(R.id.import_maps);
        ShadowDialog.getLatestDialog().findViewById(R.id.kml_imp).performClick();
        // Answers the picker that kml_imp started with the uri of the file.
        shadowOf(maps).receiveResult(AppDriver.nextStarted(), Activity.RESULT_OK, new Intent().setData(uri));
        AppDriver.idle(100);
        Intent selection = AppDriver.nextStarted();
        ImportSelectionActivity screen = AppDriver.start(ImportSelectionActivity.class, selection);
        AppDriver.idle(500);
        ((RecyclerView) screen.findViewById(R.id.selection_recycle)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.checkbox).performClick();
        screen.findViewById(R.id.import_selected).performClick();
        // The selection screen runs apart from maps, so its result code and intent are passed back
        // by hand.
        shadowOf(maps).receiveResult(selection, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        AreaData stored = null;
        // The update lands off the main thread; this polls up to 100 times, 50 ms apart, until the
        // stored name changes.
        for (int i = 0; i < 100 && (stored == null || !"Yard east".equals(stored.measureName)); i++) {
            Thread.sleep(50);
            AppDriver.idle(50);
            stored = Executors.newSingleThreadExecutor().submit(() -> db.areaDao().getById(id)).get();
        }
        assertEquals("Yard east", stored.measureName);
        // The corners come from the file, four of them; the description, group, value, position
        // and image must be kept from the stored row.
        assertEquals(4, new Gson().fromJson(stored.latLngList, LatLng[].class).length);
        assertEquals("North plot", stored.measureDesc);
        assertEquals("Farm", stored.group);
        assertEquals("Area: 1210.5 m²", stored.value);
        assertEquals(HOME_LAT + "," + HOME_LNG, stored.position);
        assertEquals(1, stored.imgPath.size());
        assertEquals("/photos/gate.jpg", stored.imgPath.get(0).getPath());
    }

    @Test
    public void leavingTheMapStopsItsLocationUpdatesAndItsTimer() throws Exception {
        openMaps();
        // The listener count while the map is open; after destroy it must be lower.
        int withMap = shadowOf(locationManager).getLocationUpdateListeners().size();
        View[] rows = {maps.findViewById(R.id.preLl1), maps.findViewById(R.id.preLl2), maps.findViewById(R.id.preLl3),
                maps.findViewById(R.id.preLl4)};
        // The premium rows take turns every 3 s while the map is shown.
        String shown = visible(rows);
        // 3 s is one turn of the premium rows, so the visible pattern must change.
        AppDriver.idle(3000);
        assertNotEquals(shown, visible(rows));

        // Back leaves the map, and the screen is destroyed.
        maps.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(maps.isFinishing());
        // Back only finishes the screen; the controller then runs pause, stop and destroy.
        mapsController.pause().stop().destroy();
        shown = visible(rows);
        AppDriver.idle(6000);
        // 6 s, two turns, with no change shows the rotation stopped.
        assertEquals(shown, visible(rows));
        assertTrue(withMap + " listeners with the map, after it " + shadowOf(locationManager).getLocationUpdateListeners().size(),
                shadowOf(locationManager).getLocationUpdateListeners().size() < withMap);
        shadowOf(locationManager).simulateLocation(fix(HOME_LAT + 0.01, HOME_LNG));
        AppDriver.idle(100);
        // A location sent after destroy must leave the view model's latitude at home.
        assertEquals(HOME_LAT, viewModel.getLatitude(), 1e-9);
    }

    private static String visible(View[] views) {
        StringBuilder shown = new StringBuilder();
        for (View view : views) {
            // One digit per row, for example 1000 when only the first row shows.
            shown.append(view.getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return shown.toString();
    }

    /** Robolectric's Geocoder, given places to find by name. */
    @Implements(Geocoder.class)
    public static class ShadowPlaces {
        /**
         * Static, so the test can fill it before the screen creates its Geocoder; each test clears
         * it first.
         */
        static final List<Address> PLACES = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            for (Address place : PLACES) {
                // Case-insensitive substring match on the feature name, capped at max results.
                if (place.getFeatureName().toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)) && found.size() < max) {
                    found.add(place);
                }
            }
            return found;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Coordinates never resolve to a place here; the result is always empty.
            return new ArrayList<>();
        }
    }

    private static Address place(String name, String line, double lat, double lng) {
        Address address = new Address(Locale.US);
        address.setFeatureName(name);
        address.setAddressLine(0, line);
        address.setLatitude(lat);
        address.setLongitude(lng);
        return address;
    }

    @Test
    @Config(shadows = ShadowPlaces.class)
    public void searchFindsAPlaceByNameAndMovesThere() throws Exception {
        ShadowPlaces.PLACES.clear();
        ShadowPlaces.PLACES.add(place("Wat Arun", "Wat Arun, Bangkok Yai, Bangkok", 13.7437, 100.4888));
        ShadowPlaces.PLACES.add(place("Wat Pho", "Wat Pho, Phra Nakhon, Bangkok", 13.7465, 100.4927));
        openMaps();
        click(R.id.search_maps);
        ((EditText) maps.findViewById(R.id.search_text)).setText("arun");
        android.widget.ListView list = maps.findViewById(R.id.list);
        // The search runs off the main thread; up to 500 tries give it about 10 s of real time to
        // fill the list.
        for (int i = 0; i < 500 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            AppDriver.idle(50);
        }
        assertEquals(1, list.getAdapter().getCount());
        // The list shows address lines, not feature names, and only one place matches arun.
        assertEquals("Wat Arun, Bangkok Yai, Bangkok", list.getAdapter().getItem(0));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppDriver.idle(600);
        // Picking the row moves the camera exactly onto the place's coordinates.
        assertEquals(new LatLng(13.7437, 100.4888), map.getCameraPosition().target);
    }
}
