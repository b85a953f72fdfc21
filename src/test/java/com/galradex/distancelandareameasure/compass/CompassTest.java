/*
 * Runs the compass screens as a user reaches them and checks what they show. Screen tests first
 * shape a fake phone with device(), reach the screen through open(), which goes from StartActivity
 * through the compass menu, then feed readings with face() or send(). They check texts, the end
 * angle of a view's rotate animation and the drawable Glide loaded. open() builds the activity
 * before setting it up, so that locate() can give a fix to that screen's own LocationManager
 * before the screen is created. The last four tests call Compass, SOTWFormatter and
 * QiblaCompassActivity directly, without a screen, to pin down the rules for heading, sector name,
 * bearing and alignment.
 */
package com.galradex.distancelandareameasure.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.compass.activity.Compass1Activity;
import com.galradex.distancelandareameasure.compass.activity.Compass3DActivity;
import com.galradex.distancelandareameasure.compass.activity.CompassHomeActivity;
import com.galradex.distancelandareameasure.compass.activity.QiblaCompassActivity;
import com.galradex.distancelandareameasure.compass.activity.StyleActivity;
import com.galradex.distancelandareameasure.compass.utils.Compass;
import com.galradex.distancelandareameasure.compass.utils.SOTWFormatter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** The compass with map and camera, the 3D compass with its level, the Qibla compass, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CompassTest {

    /** A geocoder that knows one street address, like a phone online. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.UK);
            // The compass test expects exactly this address line in its address text.
            address.setAddressLine(0, "Trafalgar Square, London");
            return Collections.singletonList(address);
        }
    }

    /**
     * send() also goes through this manager, so every sensor device() adds and every event sent
     * must use the application's SensorManager.
     */
    private static SensorManager sensors() {
        return (SensorManager) AppDriver.app().getSystemService(Context.SENSOR_SERVICE);
    }

    /** A phone at Trafalgar Square with GPS and network location on, all permissions granted. */
    private static void device(boolean magnetometer) {
        // The accelerometer is always present, but the magnetometer only when asked for, so
        // getDefaultSensor(TYPE_MAGNETIC_FIELD) is null on the phone without one.
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        if (magnetometer) {
            shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        }
        // The permissions are granted before any screen starts, so the screens find them already
        // held.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** The network fix, given to the screen's own LocationManager (Robolectric keeps one per context). */
    private static void locate(Context screen) {
        // The screen reads back these coordinates as its latitude and longitude texts and as the
        // map's camera target.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(51.5074);
        fix.setLongitude(-0.1278);
        // Both timestamps are set to the current clocks, so the fix is as old as the moment the
        // test runs.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** Start's compass button, then the given button of the compass menu. */
    private static <T extends Activity> ActivityController<T> open(int button, Class<T> type) throws Exception {
        // toStart() leaves StartActivity showing; the idle lets the click's start of
        // CompassHomeActivity be recorded before follow() looks for it.
        AppDriver.toStart().findViewById(R.id.compass).performClick();
        AppDriver.idle(1000);
        AppDriver.follow(CompassHomeActivity.class).findViewById(button).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // buildActivity() alone does not create the screen, so locate() can act on its context
        // before setup() runs onCreate and the resume.
        ActivityController<T> screen = Robolectric.buildActivity(type, next);
        locate(screen.get());
        screen.setup();
        AppDriver.idle(500);
        return screen;
    }

    /**
     * The values are narrowed to float because the event holds float[]. The event names the
     * default sensor of the type, so that type must have been added by device() first.
     */
    private static void send(int type, double... values) {
        float[] v = new float[values.length];
        for (int i = 0; i < v.length; i++) v[i] = (float) values[i];
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors().getDefaultSensor(type)).setValues(v).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    /** A phone lying flat, its top pointing at the given heading (degrees clockwise from magnetic north). */
    private static void face(double heading) {
        // The magnetometer reading is given after gravity, in that order. In
        // azimuthFromSensorValues one face() gives one heading and a second face() gives two, so a
        // heading follows each event once both sensors have reported.
        double r = Math.toRadians(heading);
        send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81);
        // The field has a horizontal strength of 20, turned by the heading, and points down by 40.
        // For heading 90, x = -20 and y = 0: north lies to the phone's left, so its top points
        // east.
        send(Sensor.TYPE_MAGNETIC_FIELD, -20 * Math.sin(r), 20 * Math.cos(r), -40);
    }

    /**
     * Glide finishes off the main thread. Each round lets 50 ms pass on the main looper and sleeps
     * 20 ms of real time. After 200 rounds, about 4 s of real time, the final check fails the
     * test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            AppDriver.idle(50);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The angle at which the view's rotate animation leaves it. */
    private static float turned(View view) {
        // The transformation is first taken at the current time to start the animation, and then
        // 10 s later to reach its end state. This holds for any animation shorter than that.
        Animation animation = view.getAnimation();
        Transformation t = new Transformation();
        animation.initialize(view.getWidth(), view.getHeight(), view.getWidth(), view.getHeight());
        animation.getTransformation(SystemClock.uptimeMillis(), t);
        animation.getTransformation(SystemClock.uptimeMillis() + 10_000, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // For a rotation by θ, MSCALE_X is cos θ and MSKEW_Y is sin θ, and the pivot shift does
        // not touch either. For -123.4°, atan2(-0.834, -0.551) gives back -123.4, in the range
        // -180 to 180.
        return (float) Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
    }

    /** Whether the view shows the drawable: Glide has finished loading it there. */
    private static boolean shows(ImageView view, int drawable) throws InterruptedException {
        // The check needs both a drawable and a completed request, so it does not read a
        // placeholder.
        waitFor(() -> view.getDrawable() != null && ((Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
        // The drawable is matched through the text of the request, which must name its model as
        // "[model=<resource id>,".
        return view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains("[model=" + drawable + ",");
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void compassShowsHeadingLocationMapAndCamera() throws Exception {
        device(true);
        ActivityController<Compass1Activity> screen = open(R.id.compass1, Compass1Activity.class);
        Compass1Activity compass = screen.get();
        // 123.4 lies in the SE sector, from 112.5 to 157.5. The text drops the fraction, and the
        // dial turns the opposite way so that its north stays on real north.
        face(123.4);
        assertEquals("123° SE", ((TextView) compass.findViewById(R.id.degree)).getText().toString());
        assertEquals(-123.4, turned(compass.findViewById(R.id.inCompass)), 0.5);
        assertEquals("51.5074", ((TextView) compass.findViewById(R.id.latitude)).getText().toString());
        assertEquals("-0.1278", ((TextView) compass.findViewById(R.id.longitude)).getText().toString());
        assertEquals("Trafalgar Square, London", ((TextView) compass.findViewById(R.id.address)).getText().toString());

        // The map is shown first. Switching the camera on later must hide it again.
        compass.findViewById(R.id.mapOnOff).performClick();
        AppDriver.idle(100);
        assertEquals(View.VISIBLE, compass.findViewById(R.id.mapView).getVisibility());
        // A one-element array lets the callback store the map, since a lambda can only change what
        // it reaches through a final reference. The idle that follows runs the callback.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) compass.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        AppDriver.idle(100);
        assertEquals(51.5074, map[0].getCameraPosition().target.latitude, 1e-6);
        assertEquals(-0.1278, map[0].getCameraPosition().target.longitude, 1e-6);
        assertEquals(18, map[0].getCameraPosition().zoom, 1e-6);

        compass.findViewById(R.id.cameraOnOff).performClick();
        AppDriver.idle(600);
        assertEquals(View.GONE, compass.findViewById(R.id.mapView).getVisibility());
        assertEquals(View.VISIBLE, compass.findViewById(R.id.cameraView).getVisibility());
        assertEquals(View.VISIBLE, compass.findViewById(R.id.camera).getVisibility());

        // Leaving the screen stops its network location updates.
        LocationManager lm = (LocationManager) compass.getSystemService(Context.LOCATION_SERVICE);
        // The activity is its own location listener. It stays registered while the screen lives
        // and is removed by the time destroy() has run.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().contains(compass));
        screen.pause().stop().destroy();
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(compass));
    }

    @Test
    public void pickedStyleShowsOnTheDial() throws Exception {
        device(true);
        Compass1Activity compass = open(R.id.compass1, Compass1Activity.class).get();
        compass.findViewById(R.id.style).performClick();
        Intent pick = AppDriver.nextStarted();
        // The picker is built from the recorded intent. Its result must then be handed back to the
        // compass by hand with receiveResult(), because the two activities are built apart.
        StyleActivity style = Robolectric.buildActivity(StyleActivity.class, pick).setup().get();
        AppDriver.idle(500);
        RecyclerView grid = style.findViewById(R.id.recyclerView);
        assertEquals(12, grid.getAdapter().getItemCount());
        // Position 4 is the fifth of the 12 styles, and the dial must then show c5.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertTrue(style.isFinishing());
        shadowOf(compass).receiveResult(pick, shadowOf(style).getResultCode(), shadowOf(style).getResultIntent());
        assertTrue(shows(compass.findViewById(R.id.compass), R.drawable.c5));
    }

    @Test
    public void compass3dTurnsTheDialAndMovesTheBubble() throws Exception {
        device(true);
        Compass3DActivity level = open(R.id.compass3, Compass3DActivity.class).get();
        // 45.2 falls in the NE sector, from 22.5 to 67.5, and the text shows 45.
        face(45.2);
        assertEquals("45° NE", ((TextView) level.findViewById(R.id.degree)).getText().toString());
        assertEquals(-45.2, turned(level.findViewById(R.id.compass)), 0.5);

        // Level: the bubble sits in the middle of its container, which is on the screen.
        View bubble = level.findViewById(R.id.main), box = level.findViewById(R.id.relativeLayout);
        // The box must be more than 180 px taller than the bubble, so that offsets of up to 90 px
        // either way still fit inside it.
        assertTrue(bubble.getParent() == box && box.isShown() && box.getHeight() > bubble.getHeight() + 2 * 90);
        int[] onScreen = new int[2];
        box.getLocationOnScreen(onScreen);
        assertTrue(onScreen[1] >= 0);
        assertEquals(box.getWidth() / 2 - bubble.getWidth() / 2, bubble.getX(), 0);
        assertEquals(box.getHeight() / 2 - bubble.getHeight() / 2, bubble.getY(), 0);

        // Tilted: asin(5 / 9.81) = 30.6° to the side, asin(-3 / 9.81) = -17.8° along.
        send(Sensor.TYPE_ACCELEROMETER, 5, -3, 8.6);
        // Both angles show as whole degrees with the fraction dropped: 30.6 becomes 30, and -17.8
        // becomes 17, without its sign.
        assertEquals("30", ((TextView) level.findViewById(R.id.horizontal_vertical)).getText().toString());
        assertEquals("17", ((TextView) level.findViewById(R.id.up_down)).getText().toString());
        // The bubble moves from the centre by the shown degrees as pixels: 30 to the right and 17
        // down.
        assertEquals(box.getWidth() / 2 - bubble.getWidth() / 2 + 30, bubble.getX(), 0);
        assertEquals(box.getHeight() / 2 - bubble.getHeight() / 2 + 17, bubble.getY(), 0);
    }

    @Test
    public void qiblaShowsTheBearingAndTheAlignedArrow() throws Exception {
        device(true);
        ActivityController<QiblaCompassActivity> screen = open(R.id.compass2, QiblaCompassActivity.class);
        QiblaCompassActivity qibla = screen.get();
        // The bearing from the located fix is 118.99 in qiblaBearingForKnownPlaces, and the text
        // shows it as 118.
        assertEquals("118° SE\nClockwise From North", ((TextView) qibla.findViewById(R.id.textview)).getText().toString());
        ImageView arrow = qibla.findViewById(R.id.arrow);

        // 118.5 is within one degree of 118, so the arrow changes and the phone vibrates for 100
        // ms.
        face(118.5);
        assertTrue(shows(arrow, R.drawable.arrow_qibla_after));
        assertEquals(100, shadowOf((Vibrator) qibla.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // After a pause the compass runs again: the smoothed heading swings back towards north.
        screen.pause().resume();
        // Many readings at north are needed: because of the smoothing, each one moves the heading
        // only a few degrees (see azimuthFromSensorValues).
        for (int i = 0; i < 100; i++) {
            face(0);
        }
        assertTrue(shows(arrow, R.drawable.arrow_qibla_before));
    }

    @Test
    public void phoneWithoutMagnetometerGetsTheMessage() throws Exception {
        device(false);
        Compass3DActivity level = open(R.id.compass3, Compass3DActivity.class).get();
        // Without a magnetometer the screen shows the toast but stays open. The level still works
        // from the accelerometer alone, and a flat phone reads 0.
        assertEquals(level.getString(R.string.toast_compass), ShadowToast.getTextOfLatestToast());
        send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81);
        assertFalse(level.isFinishing());
        assertEquals("0", ((TextView) level.findViewById(R.id.horizontal_vertical)).getText().toString());
    }

    @Test
    public void azimuthFromSensorValues() {
        device(true);
        for (double heading : new double[]{0, 30, 90, 200, 315.5}) {
            // Each heading gets a new Compass, so no smoothing carries over. The first reading
            // must match within 0.01.
            Compass compass = new Compass(AppDriver.app());
            List<Float> heard = new ArrayList<>();
            compass.setListener(heard::add);
            compass.start();
            // The second start() must not add a second listener, or the list would hold two
            // readings.
            compass.start();
            face(heading);
            compass.stop();
            // After stop(), readings for a new heading must reach nothing.
            face(heading + 90);
            assertEquals(1, heard.size());
            assertEquals(heading, heard.get(0), 0.01);
        }
        // Later readings are smoothed: a quarter turn moves the heading by only a few degrees.
        Compass compass = new Compass(AppDriver.app());
        List<Float> heard = new ArrayList<>();
        compass.setListener(heard::add);
        compass.start();
        face(0);
        face(90);
        // face(0) gives one heading, and face(90) gives two: one for the new gravity with the old
        // field, and one for the new field. The last heading has moved only between 0.5 and 5
        // degrees towards 90.
        assertEquals(3, heard.size());
        assertTrue(heard.get(2) > 0.5 && heard.get(2) < 5);
    }

    @Test
    public void sideOfTheWorldAtTheSectorEdges() {
        SOTWFormatter f = new SOTWFormatter(AppDriver.app());
        // Sector edges lie at 22.5 + 45k, and an edge belongs to the sector above it: 22.5 is NE
        // and 337.5 is N. The degrees are cut, not rounded, so 359.9 shows as 359.
        assertEquals("0° N", f.format(0));
        assertEquals("22° N", f.format(22.4f));
        assertEquals("22° NE", f.format(22.5f));
        assertEquals("67° E", f.format(67.5f));
        assertEquals("157° S", f.format(157.5f));
        assertEquals("202° SW", f.format(202.5f));
        assertEquals("292° NW", f.format(292.5f));
        assertEquals("337° NW", f.format(337.4f));
        assertEquals("337° N", f.format(337.5f));
        assertEquals("359° N", f.format(359.9f));
    }

    @Test
    public void qiblaBearingForKnownPlaces() {
        // A bare instance is enough, because bearing() and checkDegree() need no screen.
        QiblaCompassActivity q = new QiblaCompassActivity();
        // Reference values from the tangent of the great circle in 3D (a different method from the app's formula).
        assertEquals(118.987224, q.bearing(51.5074, -0.1278, 21.422487, 39.826206), 1e-5);   // London
        assertEquals(58.481706, q.bearing(40.7128, -74.0060, 21.422487, 39.826206), 1e-5);   // New York
        assertEquals(295.151725, q.bearing(-6.2088, 106.8456, 21.422487, 39.826206), 1e-5);  // Jakarta
        assertEquals(277.499579, q.bearing(-33.8688, 151.2093, 21.422487, 39.826206), 1e-5); // Sydney
        assertEquals(23.352554, q.bearing(-33.9249, 18.4241, 21.422487, 39.826206), 1e-5);   // Cape Town
    }

    @Test
    public void alignmentIsWithinOneDegreeAcrossNorth() {
        QiblaCompassActivity q = new QiblaCompassActivity();
        // Before any bearing has been set, a heading of 0 does not count as aligned.
        assertFalse(q.checkDegree(0));   // no bearing yet
        ReflectionHelpers.setField(q, "qiblaDegree", 118);
        // Alignment takes headings up to one degree either side of the bearing, inclusive. Two
        // degrees away is outside.
        assertTrue(q.checkDegree(117) && q.checkDegree(118) && q.checkDegree(119));
        assertFalse(q.checkDegree(116) || q.checkDegree(120));
        ReflectionHelpers.setField(q, "qiblaDegree", 0);
        // The window wraps at north: for a bearing of 0, both 359 and 1 count; for 359, both 0 and
        // 358 count.
        assertTrue(q.checkDegree(359) && q.checkDegree(1));
        assertFalse(q.checkDegree(2) || q.checkDegree(358));
        ReflectionHelpers.setField(q, "qiblaDegree", 359);
        assertTrue(q.checkDegree(0) && q.checkDegree(358));
        assertFalse(q.checkDegree(1));
    }
}
