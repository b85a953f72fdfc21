package com.galradex.distancelandareameasure.compass.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Heading from the accelerometer and the magnetic field sensor. Both readings are smoothed by a
 * low-pass filter, turned into a rotation matrix and then an orientation; the azimuth goes to the
 * listener in degrees from 0 (north) up to 360, clockwise.
 */
public class Compass implements SensorEventListener {

    public interface CompassListener {
        void onNewAzimuth(float azimuth);
    }

    /**
     * Weight of the previous value in the low-pass filter; the first reading of each sensor is
     * taken as it is.
     */
    private static final float ALPHA = 0.97f;

    private CompassListener listener;
    private final SensorManager sensorManager;
    private final Sensor gSensor;
    private final Sensor mSensor;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotation = new float[9];
    private final float[] inclination = new float[9];
    private final float[] orientation = new float[3];
    private boolean hasGravity, hasGeomagnetic;
    private boolean started;

    public Compass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        gSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    /**
     * Safe to call again while running. A missing sensor is not registered (registerListener
     * refuses null), so no heading is reported; the screens show their own message for that.
     */
    public void start() {
        if (started) return;
        started = true;
        sensorManager.registerListener(this, gSensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
        started = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            hasGravity = filter(gravity, event.values, hasGravity);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            hasGeomagnetic = filter(geomagnetic, event.values, hasGeomagnetic);
        } else {
            return;
        }
        if (!hasGravity || !hasGeomagnetic) return;
        // false when the phone is in free fall or the two vectors are parallel
        if (SensorManager.getRotationMatrix(rotation, inclination, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            float azimuth = (float) Math.toDegrees(orientation[0]);
            azimuth = (azimuth + 360) % 360;
            if (listener != null) {
                listener.onNewAzimuth(azimuth);
            }
        }
    }

    private static boolean filter(float[] smoothed, float[] values, boolean seeded) {
        for (int i = 0; i < 3; i++) {
            smoothed[i] = seeded ? ALPHA * smoothed[i] + (1 - ALPHA) * values[i] : values[i];
        }
        return true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
