/*
 * Plays an instruction on the current activity's camera fragment and passes a completion runnable
 * on to CameraFragment.playInstruction; handle always does this on the main thread. The completion
 * comes from the constructor, or from the action's own callback, which replaces it when set.
 * Nothing plays in demo mode or when the activity has no camera state.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;
import android.os.Looper;

import com.melriro.core.actions.models.InstructionAction;
import com.melriro.core.sdk.SdkConfig;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;

public class PlayInstructionHandler implements com.melriro.core.actions.ActionExecutor<InstructionAction> {
    public Runnable onComplete;

    public PlayInstructionHandler() {
    }

    public PlayInstructionHandler(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void handle(Activity activity, InstructionAction action) {
        // A callback on the action wins over the constructor's runnable and stays in onComplete
        // for later calls on this instance.
        if (action.callback != null) {
            onComplete = action.callback;
        }

        // Runs inline when already on the main thread, so a UI-thread caller has the instruction
        // started before handle returns.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            playInstruction(activity, action);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    playInstruction(activity, action);
                }
            });
        }
    }

    public final void playInstruction(Activity activity, InstructionAction action) {
        SdkConfig config = SdkConfig.getInstance(activity.getApplication());
        if (!config.isDemoMode) {
            LogDispatcher.info("u", "playInstruction " + action);
            // A non-null camera state is treated as a CameraFragment; a state of any other type
            // makes the cast throw.
            if (activity instanceof CameraHost && ((CameraHost) activity).getCameraState() != null) {
                ((CameraFragment) ((CameraHost) activity).getCameraState()).playInstruction(action, onComplete);
            }
        }
    }
}
