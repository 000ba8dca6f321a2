/*
 * Stops sound by resetting the Orchestrator, setting the stored volume to 95 in SdkPreferences and
 * then asking SoundManager to adjust the volume with the application context.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.Orchestrator;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.StopSoundAction;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.sound.SoundManager;

public class StopSoundActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        StopSoundAction action = (StopSoundAction) event;
        Orchestrator.getInstance().reset();
        SdkPreferences sdkPreferences = SdkPreferences.getInstance(activity.getApplicationContext());
        // The new volume is stored before adjustVolume is called.
        sdkPreferences.setVolume(95);
        SoundManager.getInstance().adjustVolume(activity.getApplicationContext());
    }
}
