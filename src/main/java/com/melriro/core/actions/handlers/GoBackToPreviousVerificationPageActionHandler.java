/*
 * Goes back by replaying: the dispatcher singleton from com.melriro.core, a different type from
 * the ActionExecutor interface implemented here, is asked to execute its own currentAction again
 * on this activity.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.GoBackToPreviousVerificationPageAction;

public class GoBackToPreviousVerificationPageActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        GoBackToPreviousVerificationPageAction action = (GoBackToPreviousVerificationPageAction) event;
        com.melriro.core.ActionExecutor dispatcher = com.melriro.core.ActionExecutor.instance;
        dispatcher.executeActions(activity, dispatcher.currentAction);
    }
}
