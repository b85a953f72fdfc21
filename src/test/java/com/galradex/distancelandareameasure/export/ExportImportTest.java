/*
 * Drives the app from launch to the map with one saved area and one saved distance, then checks
 * the coordinate forms a tapped shape shows, the files each export screen writes, and KML or KMZ
 * import. setUp empties the database and inserts both shapes. openMaps seeds location, first-run
 * and subscription state, then follows the splash, the optional subscription screen and the start
 * screen into MapsActivity, and waits until its view model holds both shapes. The tap, openSheet
 * and export helpers rely on that state. pick and importTicked serve bytes from a registered
 * content URI through the map's import dialog and hand the selection screen's result back to the
 * map. A shadow geocoder answers only for the first point of each saved shape.
 */
package com.galradex.distancelandareameasure.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.activities.AppSubscriptionActivity;
import com.galradex.distancelandareameasure.gps.activities.ImportSelectionActivity;
import com.galradex.distancelandareameasure.gps.activities.MapsActivity;
import com.galradex.distancelandareameasure.gps.adapter.ImportAdapter;
import com.galradex.distancelandareameasure.gps.activities.StartActivity;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.models.KmlModel;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.new_function.CopyInfoActivity;
import com.galradex.distancelandareameasure.gps.new_function.ExportJSONActivity;
import com.galradex.distancelandareameasure.gps.new_function.ExportKMLActivity;
import com.galradex.distancelandareameasure.gps.new_function.ExportPDFActivity;
import com.galradex.distancelandareameasure.gps.new_function.ExportXLSActivity;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/** Coordinate details, exports and imports, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = ExportImportTest.PlacesGeocoder.class)
public class ExportImportTest {
    // The saved area starts at the CN Tower, the saved distance at the Rogers Centre beside it.
    static final List<LatLng> AREA = Arrays.asList(new LatLng(43.642567, -79.387139), new LatLng(43.643067, -79.387139),
            new LatLng(43.643067, -79.386439), new LatLng(43.642567, -79.386439));
    /**
     * Two points only, so the saved distance is a single segment; its first point is the second
     * entry the shadow geocoder knows.
     */
    static final List<LatLng> DISTANCE = Arrays.asList(new LatLng(43.641438, -79.389353), new LatLng(43.641938, -79.388353));
    /**
     * The address field must read exactly these strings; openSheet and showsForms wait for them to
     * tell that a shape's sheet has loaded.
     */
    static final String TOWER = "290 Bremner Blvd, Toronto, ON M5V 3L9";
    static final String STADIUM = "1 Blue Jays Way, Toronto, ON M5V 1J1";

    /** The device's geocoder, knowing the addresses of the two first points. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * Replaces Geocoder.getFromLocation in every test. Only a location equal to the first
         * point of AREA or of DISTANCE gets an address, and any other location gets an empty list;
         * maxResults is ignored.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            String[] lines = {TOWER, STADIUM};
            // places[i] pairs with lines[i]: index 0, the area's first corner, maps to TOWER, and
            // index 1, the distance's first point, maps to STADIUM.
            LatLng[] places = {AREA.get(0), DISTANCE.get(0)};
            for (int i = 0; i < places.length; i++) {
                // Exact double equality, so a coordinate that differs by any rounding gets no
                // address.
                if (places[i].latitude == latitude && places[i].longitude == longitude) {
                    // A single address line at index 0 is the whole address.
                    Address address = new Address(Locale.getDefault());
                    address.setAddressLine(0, lines[i]);
                    found.add(address);
                }
            }
            return found;
        }
    }

    /**
     * Set by openMaps; every helper after it, such as tap, openSheet and pick, needs a launched
     * map first.
     */
    private MapsActivity maps;
    /**
     * Read from MapsActivity's static field only after the shapes are loaded, so tap projects with
     * the map the activity is using.
     */
    private GoogleMap map;
    private View mapView;
    /**
     * Obtained from the map activity's own ViewModelProvider, so it is the same instance that
     * holds the drawn polygons, polylines and point data.
     */
    private MapViewModel viewModel;

    /**
     * Each test starts from exactly one area row and one distance row. The work runs on a separate
     * executor thread, and get() blocks until it is done, rethrowing any failure.
     */
    @Before
    public void setUp() throws Exception {
        MeasureDatabase db = MeasureDatabase.getInstance(AppDriver.app());
        Executors.newSingleThreadExecutor().submit(() -> {
            db.clearAllTables();
            AreaData area = new AreaData();
            area.measureName = "Tower block";
            area.group = "None";
            // Stored as text; the PDF and XLS checks expect this exact string back.
            area.value = "3065.42 m²";
            area.imgPath = new ArrayList<>();
            // The points are stored as Gson JSON of the LatLng list; the KML import test compares
            // the area row with this same serialization.
            area.latLngList = new Gson().toJson(AREA);
            db.areaDao().insertAreaData(area);
            DistanceData distance = new DistanceData();
            distance.measureName = "Stadium walk";
            distance.group = "None";
            distance.value = "97.3 m";
            distance.imgPath = new ArrayList<>();
            distance.latLngList = new Gson().toJson(DISTANCE);
            db.distanceDao().insertDistanceData(distance);
        }).get();
    }

    /** Start → Start screen → map, with the saved shapes drawn. A paid user skips the subscription screen; others close it. */
    private void openMaps(boolean paid) throws Exception {
        // Location permissions are granted before launch, and the GPS provider gets a last-known
        // fix near the saved shapes.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.6425);
        fix.setLongitude(-79.3875);
        // The fix carries the current wall-clock time and the current elapsed-realtime time, so
        // its age reads as zero.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // SpManager is initialised before setIsFirstTime writes through it.
        SpManager.initializePreference(AppDriver.app());
        SpManager.setIsFirstTime(false);
        // This flag selects the path below: true goes straight to the start screen, false passes
        // through AppSubscriptionActivity first.
        InAppSubscriptionHelp.getInstance(AppDriver.app()).saveBooleanInSp("subscriptionkey", paid);
        Activity splash = AppDriver.launch();
        Intent next = null;
        // Polls up to 40 rounds of 500 ms idling, about 20 seconds, for the splash to start its
        // next screen; the assertion fails if it never does.
        for (int i = 0; i < 40 && next == null; i++) {
            AppDriver.idle(500);
            next = AppDriver.nextStarted();
        }
        assertNotNull(next);
        // Unpaid: the intent is for the subscription screen. It is started and closed, and a
        // cancelled result goes back to the splash, which then starts the start screen.
        if (!paid) {
            Activity offer = AppDriver.start(AppSubscriptionActivity.class, next);
            AppDriver.idle(3500);
            offer.findViewById(R.id.closeRl).performClick();
            shadowOf(splash).receiveResult(next, Activity.RESULT_CANCELED, null);
            next = AppDriver.nextStarted();
        }
        StartActivity start = AppDriver.start(StartActivity.class, next);
        AppDriver.idle(2000);
        start.findViewById(R.id.btn_start).performClick();
        AppDriver.idle(2000);
        // Pressing btn_start must lead to MapsActivity; follow picks up that started activity.
        maps = AppDriver.follow(MapsActivity.class);
        SupportMapFragment fragment = (SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map);
        mapView = fragment.getView();
        viewModel = new ViewModelProvider(maps).get(MapViewModel.class);
        // Waits until the saved area and distance from setUp are in the view model's polygon and
        // polyline lists.
        waitFor(() -> !viewModel.getPolygonList().isEmpty() && !viewModel.getPolylineList().isEmpty());
        map = MapsActivity.mMap;
    }

    /**
     * Up to 100 rounds of a 50 ms sleep plus 50 ms idling, roughly 10 seconds. The condition is
     * checked once more after the loop, so it passes if it became true in the last round;
     * otherwise it fails with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            AppDriver.idle(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Projects the LatLng to a screen pixel with the live map projection and sends DOWN then UP at
     * that pixel 50 ms apart, which forms a click on the map view. The 1500 ms idle lets the click
     * handlers and the sheet update run.
     */
    private void tap(LatLng at) {
        Point p = map.getProjection().toScreenLocation(at);
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        AppDriver.idle(1500);
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the info sheet of a saved shape by tapping it; the sheet keeps the area text after a second. */
    private void openSheet(LatLng at, String address, boolean paid) throws Exception {
        // The address appears only for a shape whose first point the shadow geocoder knows, so a
        // match means that shape's sheet has loaded.
        openMaps(paid);
        tap(at);
        waitFor(() -> text(maps, R.id.address).equals(address));
    }

    /** The address, decimal, DMS, UTM, MGRS (to the metre), geohash and plus code fields, each copied by its button. */
    private static void assertForms(Activity screen, String... forms) {
        int[] fields = {R.id.address, R.id.geo, R.id.geo_dms, R.id.geo_utm, R.id.mgrs, R.id.geohash, R.id.olc};
        int[] copies = {R.id.copy1, R.id.copy2, R.id.copy3, R.id.copy4, R.id.copy5, R.id.copy6, R.id.copy7};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] == R.id.mgrs) {
                assertMgrs(forms[i], text(screen, fields[i]));
            } else {
                assertEquals(forms[i], text(screen, fields[i]));
            }
            screen.findViewById(copies[i]).performClick();
            // The clipboard is read after each click, so each button is checked against its own
            // field rather than the last one.
            ClipboardManager clipboard = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(text(screen, fields[i]), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a saved shape: its info sheet, then CopyInfoActivity opened from it, show these forms of its first point. */
    private void showsForms(LatLng tapAt, String... forms) throws Exception {
        // Paid, so no subscription screen is in the way.
        openSheet(tapAt, forms[0], true);
        assertForms(maps, forms);
        // The blanck view opens CopyInfoActivity, which must show the same seven forms with
        // working copy buttons.
        maps.findViewById(R.id.blanck).performClick();
        CopyInfoActivity info = AppDriver.follow(CopyInfoActivity.class);
        // The new screen fills its address later, so the test waits for it just as on the sheet.
        waitFor(() -> text(info, R.id.address).equals(forms[0]));
        assertForms(info, forms);
    }

    /** MGRS reference values are truncated to the metre; the library rounds, so a metre either way is taken. */
    static void assertMgrs(String expected, String actual) {
        // Spaces are removed, then the first five characters (zone, band and 100 km square) must
        // match exactly. The next five are the easting and the rest the northing, each within 1 m.
        // Example: expected "17TPJ3008433438" gives easting 30084 and northing 33438, so an actual
        // "17T PJ 30085 33438" passes.
        String a = actual.replace(" ", "");
        assertEquals(expected.substring(0, 5), a.substring(0, 5));
        // The ints are widened to doubles, so the delta of 1 allows a difference of one metre
        // either way.
        assertEquals(Integer.parseInt(expected.substring(5, 10)), Integer.parseInt(a.substring(5, 10)), 1);
        assertEquals(Integer.parseInt(expected.substring(10)), Integer.parseInt(a.substring(10)), 1);
    }

    @Test
    public void savedAreaShowsCoordinateForms() throws Exception {
        // Taps the centre of the area: (43.642567 + 43.643067) / 2 = 43.642817 and (-79.387139 +
        // -79.386439) / 2 = -79.386789. The forms expected are those of the first corner, not of
        // the tap point.
        showsForms(new LatLng(43.642817, -79.386789), TOWER, "43.642567,-79.387139", "43°38'33.2412\" N  79°23'13.7004\" W",
                "17T 4833438.59 630084.3", "17TPJ3008433438", "dpz838bh3s4s", "87M2JJV7+24");
    }

    @Test
    public void savedDistanceShowsCoordinateForms() throws Exception {
        // Taps the midpoint of the saved segment: (43.641438 + 43.641938) / 2 = 43.641688 and
        // (-79.389353 + -79.388353) / 2 = -79.388853.
        showsForms(new LatLng(43.641688, -79.388853), STADIUM, "43.641438,-79.389353", "43°38'29.1768\" N  79°23'21.6708\" W",
                "17T 4833309.73 629908.16", "17TPJ2990833309", "dpz832wmvcxy", "87M2JJR6+H7");
    }

    /** From the area's info sheet: opens an export screen and ticks every option. */
    private Activity exportScreen(int sheetButton, Class<? extends Activity> type, boolean paid) throws Exception {
        // Always opens the area's sheet; paid decides whether a subscription screen is passed on
        // the way in.
        openSheet(new LatLng(43.642817, -79.386789), TOWER, paid);
        return exportScreen(sheetButton, type);
    }

    /** From the info sheet that is open: opens an export screen and ticks every option. */
    private Activity exportScreen(int sheetButton, Class<? extends Activity> type) {
        // Needs a sheet already open on maps; the XLS test uses this overload to export the
        // distance without relaunching.
        maps.findViewById(sheetButton).performClick();
        Activity screen = AppDriver.follow(type);
        AppDriver.idle(1000);
        tickAll(screen.getWindow().getDecorView());
        return screen;
    }

    /** Exports from that screen and returns the file whose path the app shows. */
    private File export(int sheetButton, Class<? extends Activity> type, int exportButton) throws Exception {
        return export(exportScreen(sheetButton, type, true), exportButton);
    }

    private static File export(Activity screen, int exportButton) throws Exception {
        // Clears earlier toasts, such as the copy toast, so only a toast from this export can
        // satisfy the wait.
        ShadowToast.reset();
        screen.findViewById(exportButton).performClick();
        // The app reports the written file as a toast holding its absolute path, recognised by the
        // leading "/".
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("/"));
        File file = new File(ShadowToast.getTextOfLatestToast());
        assertTrue(file.getPath(), file.isFile());
        return file;
    }

    /**
     * Walks the view tree depth-first and clicks only unchecked boxes, so a box that starts
     * checked is not unticked. A CheckBox is not a ViewGroup, so the else branch never skips one.
     */
    private static void tickAll(View view) {
        if (view instanceof CheckBox && !((CheckBox) view).isChecked()) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tickAll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void pdfExportHoldsTheArea() throws Exception {
        File file = export(R.id.exportPDF, ExportPDFActivity.class, R.id.export);
        // Checks the measure name, its stored value and one numbered line per corner, and that
        // page 0 has at least one XObject, taken as the map image.
        try (PDDocument pdf = Loader.loadPDF(file)) {
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text, text.contains("Tower block"));
            assertTrue(text, text.contains("3065.42 m²"));
            for (int i = 0; i < AREA.size(); i++) {
                // Six decimals with Locale.US, so corner 1 reads "1 :- 43.642567,-79.387139"
                // whatever the default locale.
                assertTrue(text, text.contains((i + 1) + " :- " + String.format(Locale.US, "%.6f,%.6f", AREA.get(i).latitude, AREA.get(i).longitude)));
            }
            assertTrue("map snapshot", pdf.getPage(0).getResources().getXObjectNames().iterator().hasNext());
        }
    }

    @Test
    public void xlsExportHoldsTheArea() throws Exception {
        File file = export(R.id.exportXLS, ExportXLSActivity.class, R.id.export);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            // Row 1 of sheet "MapData" holds the shape: cell 0 is the name, 3 the value, 5 the
            // first point, and 7 every point, each followed by " | ".
            Row row = book.getSheet("MapData").getRow(1);
            assertEquals("Tower block", row.getCell(0).getStringCellValue());
            assertEquals("3065.42 m²", row.getCell(3).getStringCellValue());
            assertEquals("43.642567,-79.387139", row.getCell(5).getStringCellValue());
            assertEquals("43.642567,-79.387139 | 43.643067,-79.387139 | 43.643067,-79.386439 | 43.642567,-79.386439 | ", row.getCell(7).getStringCellValue());
        }
        // The saved distance's sheet, opened after the area's, exports no area size.
        tap(new LatLng(43.641688, -79.388853));
        // Tapping the distance on the same map switches the open sheet, and the stadium address
        // confirms the switch before the second export.
        waitFor(() -> text(maps, R.id.address).equals(STADIUM));
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(export(exportScreen(R.id.exportXLS, ExportXLSActivity.class), R.id.export)))) {
            Row row = book.getSheet("MapData").getRow(1);
            assertEquals("Stadium walk", row.getCell(0).getStringCellValue());
            // A distance has no area size, so cell 3 is the empty string.
            assertEquals("", row.getCell(3).getStringCellValue());
            assertEquals("43.641438,-79.389353 | 43.641938,-79.388353 | ", row.getCell(7).getStringCellValue());
        }
    }

    @Test
    public void jsonExportHoldsTheArea() throws Exception {
        // On this screen the export button shares its id with the sheet button that opens it.
        File file = export(R.id.exportJSON, ExportJSONActivity.class, R.id.exportJSON);
        JsonObject feature = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("features").get(0).getAsJsonObject();
        // GeoJSON order: the first ring of the polygon, each position as [longitude, latitude].
        // Its size must equal the four corners, so the ring carries no repeated closing point.
        JsonArray ring = feature.getAsJsonObject("geometry").getAsJsonArray("coordinates").get(0).getAsJsonArray();
        assertEquals(AREA.size(), ring.size());
        for (int i = 0; i < AREA.size(); i++) {
            assertEquals(AREA.get(i).longitude, ring.get(i).getAsJsonArray().get(0).getAsDouble(), 0);
            assertEquals(AREA.get(i).latitude, ring.get(i).getAsJsonArray().get(1).getAsDouble(), 0);
        }
        assertEquals("Polygon", feature.getAsJsonObject("geometry").get("type").getAsString());
        // trim() allows surrounding whitespace in the exported name.
        assertEquals("Tower block", feature.getAsJsonObject("properties").get("Name").getAsString().trim());
    }

    @Test
    public void kmlExportComesBackAsTheSameShape() throws Exception {
        File file = export(R.id.exportKML, ExportKMLActivity.class, R.id.export);
        Document kml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        // The first name is the measure's, and the first coordinates element must equal
        // latLngs(AREA) exactly: one "lng,lat,0" tuple per line.
        assertEquals("Tower block", kml.getElementsByTagName("name").item(0).getTextContent());
        assertEquals(latLngs(AREA), kml.getElementsByTagName("coordinates").item(0).getTextContent().trim());
        assertEquals("ff3643f4", kml.getElementsByTagName("color").item(0).getTextContent()); // #FFF44336 as aabbggrr
        // The exported file's own bytes go back through the KML import, so export and import must
        // agree on the format.
        ImportSelectionActivity screen = pick(R.id.kml_imp, Files.readAllBytes(file.toPath()));
        KmlModel shape = rows(screen).get(0);
        assertEquals("Tower block", shape.getName());
        // The import yields the same four LatLngs in the same order.
        assertEquals(AREA, shape.getLatLngList());
        importTicked(screen, "Tower block");
        // Two polygons: the saved area and the imported copy.
        waitFor(() -> viewModel.getPolygonList().size() == 2);
        List<LatLng> redrawn = viewModel.getPolygonList().get(1).getPoints();
        // Only the first four redrawn points are compared, so any points the drawing adds after
        // them are allowed.
        assertEquals(AREA, redrawn.subList(0, AREA.size()));
        // The import adds no area row: the table still holds only the setUp row, with unchanged
        // points.
        List<AreaData> rows = Executors.newSingleThreadExecutor().submit(() -> MeasureDatabase.getInstance(AppDriver.app()).areaDao().getAllArea()).get();
        assertEquals(1, rows.size());
        assertEquals(new Gson().toJson(AREA), rows.get(0).latLngList);
    }

    @Test
    public void exportStaysPremium() throws Exception {
        // Unpaid launch: the export screen shows the premium icon.
        Activity screen = exportScreen(R.id.exportKML, ExportKMLActivity.class, false);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.preicon).getVisibility());
        screen.findViewById(R.id.export).performClick();
        AppDriver.idle(1000);
        // Pressing export must start the subscription screen instead of writing a file.
        assertEquals(AppSubscriptionActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // No toast at all, so no file path was reported.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Three placemarks: line "Path", polygon "Field" and point "Gate". Tuples are lng,lat,alt, and
     * the polygon's ring is written one tuple per line and repeats its first point.
     */
    static final String KML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>\n"
            + "<Placemark><name>Path</name><LineString><coordinates>-79.3880,43.6440,0 -79.3870,43.6445,0</coordinates></LineString></Placemark>\n"
            + "<Placemark><name>Field</name><Polygon><outerBoundaryIs><LinearRing><coordinates>\n-79.3860,43.6410,0\n-79.3850,43.6410,0\n"
            + "-79.3850,43.6415,0\n-79.3860,43.6410,0\n</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>\n"
            + "<Placemark><name>Gate</name><Point><coordinates>-79.3890,43.6435,0</coordinates></Point></Placemark>\n</Document></kml>\n";

    /**
     * The intent that started ImportSelectionActivity; importTicked must pass this same intent to
     * receiveResult so the map accepts the result.
     */
    private Intent selection;

    /** Picks a file through the map's import dialog (KML or KMZ button) and opens the selection screen on it. */
    private ImportSelectionActivity pick(int button, byte[] content) {
        // Robolectric's content resolver serves content for this URI whenever the app opens it.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fshapes");
        shadowOf(AppDriver.app().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
        maps.findViewById(R.id.import_maps).performClick();
        AppDriver.idle(500);
        // The button, kml_imp or kmz_imp, selects which import path the map takes for the picked
        // file.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Intent picker = AppDriver.nextStarted();
        // The picker must be an ACTION_GET_CONTENT request; answering it with the URI makes the
        // map start the selection screen.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(maps).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        AppDriver.idle(100);
        selection = AppDriver.nextStarted();
        ImportSelectionActivity screen = AppDriver.start(ImportSelectionActivity.class, selection);
        AppDriver.idle(500);
        return screen;
    }

    private static List<KmlModel> rows(ImportSelectionActivity screen) {
        // The rows the selection screen parsed, read from its adapter's current list rather than
        // from the views.
        return ((ImportAdapter) ((RecyclerView) screen.findViewById(R.id.selection_recycle)).getAdapter()).getCurrentList();
    }

    /** Ticks the rows of these names, imports them and hands the result back to the map. */
    private void importTicked(ImportSelectionActivity screen, String... names) {
        // Each position is scrolled into view first, because findViewHolderForAdapterPosition
        // returns null for a row that has no holder. A row is ticked only if its shown name is
        // among names.
        RecyclerView list = screen.findViewById(R.id.selection_recycle);
        for (int i = 0; i < rows(screen).size(); i++) {
            list.scrollToPosition(i);
            AppDriver.idle(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (Arrays.asList(names).contains(((TextView) row.findViewById(R.id.poly_name)).getText().toString())) {
                row.findViewById(R.id.checkbox).performClick();
            }
        }
        screen.findViewById(R.id.import_selected).performClick();
        // Finishing shows the selection was accepted; its result code and intent are then
        // forwarded to the map.
        assertTrue(screen.isFinishing());
        shadowOf(maps).receiveResult(selection, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppDriver.idle(500);
    }

    /** Imports the line and the point of a file holding a line, a polygon and a point; only those two are drawn. */
    private void importLineAndPoint(int button, byte[] content) throws Exception {
        openMaps(true);
        ImportSelectionActivity screen = pick(button, content);
        // All three placemarks are listed, but only Path and Gate are ticked, so Field must not be
        // drawn.
        assertEquals(3, rows(screen).size());
        importTicked(screen, "Path", "Gate");
        // Two polylines, the saved distance plus Path, and a non-empty point map for Gate.
        waitFor(() -> viewModel.getPolylineList().size() == 2 && !viewModel.getPovDataMap().isEmpty());
        // Each "lng,lat" tuple becomes LatLng(lat, lng), in file order.
        assertEquals(Arrays.asList(new LatLng(43.6440, -79.3880), new LatLng(43.6445, -79.3870)), viewModel.getPolylineList().get(1).getPoints());
        // Still only the saved area: the unticked Field was not drawn.
        assertEquals(1, viewModel.getPolygonList().size());
        Thread.sleep(1000); // the point's row is stored; its marker is posted at once from the same thread
        AppDriver.idle(100); // and drawn before the tap
        tap(new LatLng(43.6435, -79.3890));
        // Tapping Gate's marker shows its decimal form to six places.
        assertEquals("43.643500,-79.389000", text(maps, R.id.geo));
    }

    @Test
    public void importKmlDrawsTheTickedShapes() throws Exception {
        importLineAndPoint(R.id.kml_imp, KML.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A zip with one entry holding the KML as UTF-8. The try block closes the zip, writing its end
     * records, before the bytes are taken.
     */
    private static byte[] kmz(String entry, String kml) throws Exception {
        ByteArrayOutputStream kmz = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(kmz)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(kml.getBytes(StandardCharsets.UTF_8));
        }
        return kmz.toByteArray();
    }

    /** A second KMZ, whose KML has another file name, lists and draws its own shapes only. */
    @Test
    public void importKmzDrawsTheTickedShapes() throws Exception {
        // The first KMZ names its entry doc.kml; the second below carries only a Fence placemark
        // under fence.kml.
        importLineAndPoint(R.id.kmz_imp, kmz("doc.kml", KML));
        ImportSelectionActivity screen = pick(R.id.kmz_imp, kmz("fence.kml", KML.substring(0, KML.indexOf("<Placemark>"))
                + "<Placemark><name>Fence</name><LineString><coordinates>-79.3900,43.6450,0 -79.3895,43.6452,0</coordinates></LineString></Placemark>\n</Document></kml>\n"));
        // The Zips folder holds only fence.kml afterwards, so nothing from the first KMZ is left
        // to be listed again.
        assertEquals(Arrays.asList("fence.kml"), Arrays.asList(new File(screen.getFilesDir(), "Zips").list()));
        assertEquals(1, rows(screen).size());
        assertEquals("Fence", rows(screen).get(0).getName());
        importTicked(screen, "Fence");
        // Three polylines: the saved distance, Path from the first KMZ, and Fence.
        waitFor(() -> viewModel.getPolylineList().size() == 3);
        assertEquals(Arrays.asList(new LatLng(43.6450, -79.3900), new LatLng(43.6452, -79.3895)), viewModel.getPolylineList().get(2).getPoints());
    }

    /** A placemark without geometry, a polygon with a hole and tab-separated tuples: each shape reads its own coordinates. */
    @Test
    public void importedShapesKeepTheirOwnCoordinates() throws Exception {
        // Note has no geometry and is not listed, leaving two rows. Yard keeps only its three
        // outer-ring points, not its hole, and Path's tab-separated tuples read like
        // space-separated ones.
        openMaps(true);
        ImportSelectionActivity screen = pick(R.id.kml_imp, (KML.substring(0, KML.indexOf("<Placemark>"))
                + "<Placemark><name>Note</name></Placemark>\n"
                + "<Placemark><name>Yard</name><Polygon><outerBoundaryIs><LinearRing><coordinates>-79.3860,43.6410,0 -79.3850,43.6410,0 "
                + "-79.3850,43.6415,0</coordinates></LinearRing></outerBoundaryIs><innerBoundaryIs><LinearRing><coordinates>"
                + "-79.3856,43.6411,0 -79.3854,43.6411,0 -79.3854,43.6412,0</coordinates></LinearRing></innerBoundaryIs></Polygon></Placemark>\n"
                + "<Placemark><name>Path</name><LineString><coordinates>-79.3880,43.6440,0\t-79.3870,43.6445,0</coordinates></LineString></Placemark>\n"
                + "</Document></kml>\n").getBytes(StandardCharsets.UTF_8));
        assertEquals(2, rows(screen).size());
        assertEquals(Arrays.asList(new LatLng(43.6410, -79.3860), new LatLng(43.6410, -79.3850), new LatLng(43.6415, -79.3850)),
                rows(screen).get(0).getLatLngList());
        assertEquals(Arrays.asList(new LatLng(43.6440, -79.3880), new LatLng(43.6445, -79.3870)), rows(screen).get(1).getLatLngList());
    }

    @Test
    public void importOfAFileThatIsNotKmlIsReported() throws Exception {
        openMaps(true);
        // Plain comma-separated text, not KML.
        ImportSelectionActivity screen = pick(R.id.kml_imp, "name,lat,lng\nGate,43.6435,-79.3890\n".getBytes(StandardCharsets.UTF_8));
        assertTrue(rows(screen).isEmpty());
        // The screen lists no rows and shows "No data found".
        assertTrue(AppDriver.visibleTexts(screen).toString(), AppDriver.visibleTexts(screen).contains("No data found"));
        // Importing with nothing ticked gives a toast, and the screen stays open.
        screen.findViewById(R.id.import_selected).performClick();
        assertEquals("Please select at least one measurement", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }

    /**
     * Builds KML coordinate text: "lng,lat,0" per point, with a newline only between points. The
     * first corner gives "-79.387139,43.642567,0", using Double.toString.
     */
    private static String latLngs(List<LatLng> points) {
        StringBuilder sb = new StringBuilder();
        for (LatLng p : points) {
            sb.append(sb.length() == 0 ? "" : "\n").append(p.longitude).append(',').append(p.latitude).append(",0");
        }
        return sb.toString();
    }
}
