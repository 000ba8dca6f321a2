/*
 * Runs when the PD-analyze instruction finishes and moves the flow on. With processing
 * instructions present, it plays the first one and shows a checkmark whose callback stops the
 * camera and runs nextPageActions through the shared ActionExecutor. With none, it stops the
 * camera and runs them at once.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.models.InstructionAction;
import com.melriro.core.actions.models.StartPdAnalyzeAction;
import com.melriro.core.ui.abstractionlayer.CameraHost;

public class StartPdAnalyzeRunnable implements Runnable {
    public final StartPdAnalyzeAction action;
    public final Activity activity;

    public StartPdAnalyzeRunnable(StartPdAnalyzeHandler startPdAnalyzeHandler, StartPdAnalyzeAction action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only element 0 is used, and it must be an InstructionAction or the casts throw; an empty
        // array takes the direct path below.
        if (action.processingInstructionActions.length > 0) {
            PlayInstructionHandler instructionsHandler = new PlayInstructionHandler();
            instructionsHandler.handle(activity, (InstructionAction) action.processingInstructionActions[0]);

            ShowCheckmarkHandler showCheckmarkHandler = new ShowCheckmarkHandler();
            // sound and checkmarkCallback are assigned before showCheckmark, which plays the sound
            // immediately and posts a runnable built around this handler.
            showCheckmarkHandler.sound = ((InstructionAction) action.processingInstructionActions[0]).sound;
            showCheckmarkHandler.checkmarkCallback = new Runnable() {
                @Override
                public void run() {
                    // The activity must be a CameraHost, and the camera is stopped before any
                    // next-page action runs.
                    final CameraHost cameraHandler = (CameraHost) activity;
                    cameraHandler.stopCamera();

                    ActionExecutor actionExecutor = ActionExecutor.instance;
                    actionExecutor.executeActions(activity, action.nextPageActions);
                }
            };
            showCheckmarkHandler.showCheckmark(activity);
        } else {
            final CameraHost cameraHandler = (CameraHost) activity;
            cameraHandler.stopCamera();

            ActionExecutor actionExecutor = ActionExecutor.instance;
            actionExecutor.executeActions(activity, action.nextPageActions);
        }
    }
}
