/*
 * Receives accelerometer, light and orientation sensor events through one shared instance and
 * routes each event by sensor type. Light readings feed lightHistory, which averageLightLevel
 * averages and then collapses. Orientation readings update lastX, lastY and lastZ and their
 * histories, and are pushed as a float array to Observable observers such as VerticalDetector.
 * reset unregisters the listener from sensorManager and empties every history.
 */
package com.melriro.core.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Objects;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Collects orientation and light sensor readings, keeps short histories of them
 * and passes every orientation reading on to the observers.
 */
public class SensorTracker extends Observable implements SensorEventListener {

    public static final String TAG = SensorTracker.class.getSimpleName();


    /**
     * Created when the class loads, so it already exists before any caller asks for it.
     */
    public static SensorTracker sharedInstance = new SensorTracker();
    public float lastX;
    public float lastY;
    public float lastZ;
    public SensorManager sensorManager;
    /**
     * All four histories share this shape. Each is keyed by the reading itself, so a repeated
     * value updates an existing entry instead of adding one, and removeEldestEntry drops the
     * oldest insertion once more than ten distinct values are held.
     */
    public final LinkedHashMap<Float, Float> yHistory = new LinkedHashMap<Float, Float>() {
        @Override
        public boolean removeEldestEntry(Map.Entry<Float, Float> eldest) {
            return size() > 10;
        }
    };
    public final LinkedHashMap<Float, Float> zHistory = new LinkedHashMap<Float, Float>() {
        @Override
        public boolean removeEldestEntry(Map.Entry<Float, Float> eldest) {
            return size() > 10;
        }
    };
    public final LinkedHashMap<Float, Float> xHistory = new LinkedHashMap<Float, Float>() {
        @Override
        public boolean removeEldestEntry(Map.Entry<Float, Float> eldest) {
            return size() > 10;
        }
    };
    public final LinkedHashMap<Float, Float> lightHistory = new LinkedHashMap<Float, Float>() {
        @Override
        public boolean removeEldestEntry(Map.Entry<Float, Float> eldest) {
            return size() > 10;
        }
    };

    public SensorTracker() {
    }

    /**
     * Averages the distinct light values held, then replaces the history with that single average
     * so it weighs as one reading next time. For example, readings 100 and 300 give 200 and leave
     * one entry of 200. With an empty history the result is 0/0, which is NaN in float arithmetic.
     */
    public float averageLightLevel() {
        float sum = 0.0f;
        synchronized (lightHistory) {
            for (Map.Entry<Float, Float> entry : lightHistory.entrySet()) {
                sum += entry.getKey();
            }
            float average = sum / lightHistory.size();
            lightHistory.clear();
            lightHistory.put(average, average);
            return average;
        }
    }
    @Override
    public void onSensorChanged(SensorEvent event) {

        List<Float> ylist = new ArrayList<>(yHistory.keySet());
        List<Float> zlist = new ArrayList<>(zHistory.keySet());
        List<Float> xlist = new ArrayList<>(xHistory.keySet());

        Float s1[] = new Float[ylist.size()];
        Float s2[] = new Float[zlist.size()];
        Float s3[] = new Float[xlist.size()];

        ylist.toArray(s1);
        zlist.toArray(s2);
        xlist.toArray(s3);

        Objects.requireNonNull(s1);
        Objects.requireNonNull(s2);
        Objects.requireNonNull(s3);

        Sensor sensor = event.sensor;
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];
            float a = x * x + y * y;

            // Only when the phone is not lying flat
            float g = 4 * a;
            // With x and y as the horizontal components, the test is x²+y² ≥ (z/2)², so a flat
            // phone with x=y=0 and z near 9.8 skips the block.
            if (g >= z * z) {

                float azimuth = 0; // degrees, possibly positive or negative
                int bearing = 0; // degrees, only positive

                // atan2 gives radians and the factor converts them to degrees; 90 minus the
                // rounded angle is then wrapped into 0–359. For example, x=9.8 and y=0 give angle
                // 0 and bearing 90, while x=0 and y=-9.8 give 90° and bearing 0.
                float angle = (float) Math.atan2(-y, x);
                azimuth = angle * 57.29578F;
                bearing = Math.round(azimuth);
                bearing = 90 - bearing;
                while (bearing >= 360) {
                    bearing = bearing - 360;
                }
                while (bearing < 0) {
                    bearing = bearing + 360;
                }

            }

        }
        sensor.getType();
        if (sensor.getType() == Sensor.TYPE_LIGHT) {
            synchronized (lightHistory) {
                // Locked because averageLightLevel reads and rewrites the same map.
                lightHistory.put(event.values[0], event.values[0]);
            }
        }
        if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
            lastX = event.values[SensorManager.DATA_X];
            lastY = event.values[SensorManager.DATA_Y];
            lastZ = event.values[SensorManager.DATA_Z];
            // observers receive the values in the order y, z, x
            float[] orientationValues = new float[3];
            orientationValues[0] = lastY;
            orientationValues[1] = lastZ;
            orientationValues[2] = lastX;

            // Each history is locked on its own map, the same locks reset takes.
            synchronized (yHistory) {
                yHistory.put(lastY, lastY);
            }
            synchronized (zHistory) {
                zHistory.put(lastZ, lastZ);
            }
            synchronized (xHistory) {
                xHistory.put(lastX, lastX);
            }
            // Observable only notifies after setChanged, so the flag is raised just when an
            // observer is registered and cleared otherwise.
            if (countObservers() > 0) {
                setChanged();
                notifyObservers(orientationValues);
            } else {
                clearChanged();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Do Nothing
    }

    /**
     * Stops the sensor updates that opening the SDK registered and drops the readings collected so
     * far; the next open registers the listener again.
     */
    public void reset() {
        if (sensorManager != null) {
            // A null sensorManager skips unregistering; the histories are cleared either way.
            sensorManager.unregisterListener(this);
        }
        synchronized (yHistory) {
            yHistory.clear();
        }
        synchronized (zHistory) {
            zHistory.clear();
        }
        synchronized (xHistory) {
            xHistory.clear();
        }
        synchronized (lightHistory) {
            lightHistory.clear();
        }
    }

}
