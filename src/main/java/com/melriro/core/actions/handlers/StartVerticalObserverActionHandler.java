/*
 * Starts watching how vertical the device is. It makes sure the controller singleton exists, then
 * registers a detector with the shared sensor tracker, using the action's low, high and sound
 * thresholds. The detector reports to a listener holding the activity and the action's instruction
 * actions, and the optional event is tracked afterwards.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.StartVerticalObserverAction;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sensor.SensorTracker;
import com.melriro.core.sensor.VerticalDetector;
import com.melriro.core.sensor.VerticalSensorController;

public class StartVerticalObserverActionHandler implements ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        StartVerticalObserverAction action = (StartVerticalObserverAction) actionEvent;
        if (VerticalSensorController.instance == null) {
            VerticalSensorController.instance = new VerticalSensorController();
        }
        LogDispatcher.debug("e", "startVerticalObserver");
        // Each call adds a new observer and nothing here removes an earlier one, so repeated
        // actions leave several detectors registered.
        SensorTracker.sharedInstance.addObserver(new VerticalDetector(new VerticalSensorController.VerticalListener(activity, action.instructionActions), action.lowVerticalThreshold, action.highVerticalThreshold, action.verticalPlaySoundThreshold));
        MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(activity.getApplicationContext());
        if (action.mixpanelEvent != null) {
            mixpanelTracker.trackEvent(action.mixpanelEvent);
        }
    }
}
