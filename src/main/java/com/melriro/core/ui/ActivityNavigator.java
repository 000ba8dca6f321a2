/*
 * Opens the SDK's alert screen and camera-instruction screen from a calling activity, through one
 * lazily created shared instance. Before launching camera instructions it pauses sound, resets the
 * orchestrator and stores the session id, camera config and actions in the shared session and
 * action executor. It then sends the launch through startSdkActivity, which drops it when the SDK
 * is inactive and otherwise starts the activity on the UI thread. showAlert passes the alert as an
 * intent extra and can finish the caller.
 */
package com.melriro.core.ui;

import android.app.Activity;
import android.content.Intent;

import com.melriro.core.ActionExecutor;
import com.melriro.core.Orchestrator;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.pages.entities.AlertEntity;
import com.melriro.core.pages.entities.camera.CameraConfig;
import com.melriro.core.sdk.SdkController;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sound.SoundManager;
import com.melriro.core.specific.CurrentSession;
import com.melriro.core.ui.activities.AlertActivity;
import com.melriro.core.ui.activities.CameraInstructionsActivity;

public class ActivityNavigator {
    // ===========================================================
    // Fields
    // ===========================================================

    public static ActivityNavigator instance;

    // ===========================================================
    // Getters & Setters
    // ===========================================================

    public static ActivityNavigator getInstance() {
        // Created on the first request; later calls return the same object.
        if (instance == null) {
            instance = new ActivityNavigator();
        }
        return instance;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void showAlert(Activity activity, AlertEntity alert, boolean finishCaller) {
        Intent details = new Intent(activity, AlertActivity.class);
        // AlertActivity reads this exact key back with getSerializableExtra, so both strings must
        // stay identical.
        details.putExtra("INTENT_PARAM_ALERT_OBJECT", alert);
        activity.startActivity(details);

        // Finishing after startActivity means Back from the alert does not return to the caller.
        if (finishCaller) {
            activity.finish();
        }
    }

    public void startCameraInstructions(Activity activity, String sessionId, CameraConfig cameraConfig, ActionEvent[] actions) {
        SoundManager.getInstance().pause();
        Orchestrator.getInstance().reset();
        CurrentSession session = CurrentSession.getInstance();
        session.sessionId = sessionId;
        session.cameraPage = cameraConfig;
        // The same actions array is held by both the session and the executor's batch.
        session.actions = actions;
        ActionExecutor.instance.actionBatch = actions;
        Intent cameraIntent = new Intent(activity, CameraInstructionsActivity.class);
        // The session id is sent under the page-type key, alongside the camera config object.
        cameraIntent.putExtra("INTENT_PARAM_CAMERA_PAGE_TYPE", sessionId);
        cameraIntent.putExtra("INTENT_PARAM_CAMERA_PAGE_OBJECT", cameraConfig);
        startSdkActivity(activity, cameraIntent);
    }

    public void startSdkActivity(final Activity activity, final Intent intent) {
        // When the SDK is no longer active, the screen is not opened and only a warning is logged.
        if (!SdkController.getInstance(activity).sdkActive) {
            LogDispatcher.warn("h", "startSdkActivity called but sdk closed, skipping", null);
            return;
        }
        // runOnUiThread runs at once on the UI thread and posts otherwise, so background callers
        // can launch screens.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        });
    }
}
