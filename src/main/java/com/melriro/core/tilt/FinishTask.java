/*
 * Runs after the checkmark is shown. It passes the remaining actions to the owning activity, cast
 * to ActionsListener, but only while the upload session has not flagged the upload as failed.
 */
package com.melriro.core.tilt;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.tilt.upload.TiltUploadSession;
import com.melriro.core.ui.abstractionlayer.ActionsListener;

public class FinishTask implements Runnable {
    public final TiltCapture owner;
    public final ActionEvent[] actions;

    public FinishTask(TiltCapture owner, ActionEvent[] actions) {
        this.owner = owner;
        this.actions = actions;
    }

    @Override
    public void run() {
        if (!TiltUploadSession.getInstance().uploadFailed)
            ((ActionsListener) owner.activity).onActionsLoaded(actions);
    }
}
