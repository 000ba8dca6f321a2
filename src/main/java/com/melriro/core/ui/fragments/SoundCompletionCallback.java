/*
 * Playback callback for an instruction sound on the camera fragment. When playback ends it logs
 * the instruction's sound, completes the orchestrator's pending step, and runs an optional
 * follow-up action if the fragment is still attached.
 */
package com.melriro.core.ui.fragments;

import com.melriro.core.Orchestrator;
import com.melriro.core.actions.models.InstructionAction;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sound.SoundManager;

public class SoundCompletionCallback implements SoundManager.PlaybackCallback {
    public final CameraFragment fragment;
    public final InstructionAction action;
    public final Orchestrator.Completion completable;
    public final Runnable onComplete;

    public SoundCompletionCallback(
            CameraFragment fragment,
            InstructionAction action,
            Orchestrator.Completion completable,
            Runnable onComplete
    ) {
        this.fragment = fragment;
        this.action = action;
        this.completable = completable;
        this.onComplete = onComplete;
    }

    @Override
    public void onFinished(boolean error) {
        // A null action logs an empty instruction rather than failing.
        String instruction = action != null
                ? String.valueOf(action.sound)
                : "";

        LogDispatcher.debug(CameraFragment.TAG, "playInstructionImpl onCompleteSound [" + instruction + "]");
        // Completion is signalled whether or not playback reported an error and even if the
        // fragment is detached, so the orchestrator is not left waiting.
        completable.complete();

        // The follow-up runs only after complete() and only while the fragment is attached,
        // because it may touch the fragment's UI.
        if (!fragment.isDetached() && onComplete != null) {
            onComplete.run();
        }
    }
}
