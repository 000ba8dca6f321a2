/*
 * Observer that classifies each orientation reading pushed by SensorTracker as vertical, outside
 * the tilt range, or landscape. Entering the vertical state records the event and releases a
 * camera frame. Any non-vertical reading records the event, marks the camera output ready and runs
 * the listener's pending action. Side effects are skipped while the listener reports the app in
 * the background, and lastOrientation tells runPendingAction which action to choose.
 */
package com.melriro.core.sensor;

import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.monitoring.AppMonitor;
import com.melriro.core.sdk.monitoring.OrientationEvent;

import java.util.Observable;
import java.util.Observer;

public class VerticalDetector implements Observer {

    public SensorCallback listener;

    // 1 = vertical, 2 = not vertical
    public int currentState = 0;
    // index of the pending action to run: 0 = vertical, 1 = landscape
    public static int lastOrientation;
    
    public double minTilt;
    public double maxTilt;
    public double horizontalThreshold;

    /**
     * At runtime the listener must be a VerticalSensorController.VerticalListener, because update
     * casts it to that type.
     */
    public VerticalDetector(SensorCallback verticalListener,double min, double max, double lowThreshold) {
        listener = verticalListener;
        minTilt = min;
        maxTilt = max;
        horizontalThreshold = lowThreshold;
    }

    @Override
    public void update(Observable observable, Object o) {
        if (listener == null) {
            return;
        }
        // Index 0 carries y and index 1 carries z, the order SensorTracker sends, so tiltX holds
        // the absolute y value and tiltZ the absolute z value.
        float orientationValues[] = (float[])o;
        float tiltX = Math.abs(orientationValues[0]);
        float tiltZ = Math.abs(orientationValues[1]);
        // Bounds are exclusive. With minTilt 60 and maxTilt 120, y of -80 and z of 10 count as
        // vertical, while z of exactly 0 or 45 with tiltX in range matches no branch and changes
        // nothing.
        if (tiltX > minTilt && tiltX < maxTilt && tiltZ > 0 && tiltZ < 45.0f) {
            if (currentState != 1) {
                currentState = 1;
                VerticalSensorController.VerticalListener verticalListener = (VerticalSensorController.VerticalListener) listener;
                LogDispatcher.verbose("e", "Vertical phoneIsVertical");
                if (!verticalListener.isAppInBackground()) {
                    AppMonitor.getInstance().recordOrientationEvent(OrientationEvent.GO_TO_VERTICAL);
                    if (verticalListener.getCameraOutput() != null) {
                        verticalListener.getCameraOutput().releaseFrame();
                    }
                }
            }
            lastOrientation = 0;
            return;
        } else if (tiltX < minTilt || tiltX > maxTilt)  {
            currentState = 2;
            VerticalSensorController.VerticalListener verticalListener = (VerticalSensorController.VerticalListener) listener;
            // The horizontalThreshold test only picks the log message; both paths do the same
            // work.
            if (tiltX < horizontalThreshold) {
                LogDispatcher.verbose("e", "Vertical phoneIsHorizontal");
                if (!verticalListener.isAppInBackground()) {
                    AppMonitor.getInstance().recordOrientationEvent(OrientationEvent.NOT_VERTICAL);
                    if (verticalListener.getCameraOutput() != null) {
                        verticalListener.getCameraOutput().ready = true;
                    }
                    verticalListener.runPendingAction();
                }
            } else {
                LogDispatcher.verbose("e", "Vertical phoneIsNotVertical");
                if (!verticalListener.isAppInBackground()) {
                    AppMonitor.getInstance().recordOrientationEvent(OrientationEvent.NOT_VERTICAL);
                    if (verticalListener.getCameraOutput() != null) {
                        verticalListener.getCameraOutput().ready = true;
                    }
                    verticalListener.runPendingAction();
                }
            }
        } else if (tiltZ > 45.0f) {
            currentState = 2;
            VerticalSensorController.VerticalListener verticalListener = (VerticalSensorController.VerticalListener) listener;
            LogDispatcher.verbose("e", "Vertical phoneIsLandscape");
            if (!verticalListener.isAppInBackground()) {
                AppMonitor.getInstance().recordOrientationEvent(OrientationEvent.NOT_VERTICAL);
                if (verticalListener.getCameraOutput() != null) {
                    verticalListener.getCameraOutput().ready = true;
                }
                verticalListener.runPendingAction();
            }
            lastOrientation = 1;

        }
    }

}
