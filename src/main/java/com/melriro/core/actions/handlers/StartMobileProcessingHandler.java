/*
 * Starts mobile processing by telling the activity, through ActionsListener, that actions were
 * loaded, passing null instead of a list.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.StartMobileProcessingAction;
import com.melriro.core.ui.abstractionlayer.ActionsListener;

public class StartMobileProcessingHandler implements com.melriro.core.actions.ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent action) {
        final StartMobileProcessingAction castedAction = (StartMobileProcessingAction) action;
        // The activity must implement ActionsListener; no field of the action is read.
        ActionsListener actionsListener = (ActionsListener) activity;
        actionsListener.onActionsLoaded(null);
    }
}
