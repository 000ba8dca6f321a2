/*
 * Handles the deprecated menu icon color action by only logging a warning through LogDispatcher;
 * the cast throws ClassCastException for any other event type, and no color is changed.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.ChangeMenuIconColorAction;
import com.melriro.core.sdk.logs.LogDispatcher;

@Deprecated
public class ChangeMenuIconColorActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        ChangeMenuIconColorAction action = (ChangeMenuIconColorAction) event;
        LogDispatcher.warn("ChangeMenuIconColorActionHandler", "called deprecated action ChangeMenuIconColorActionHandler", null);
    }
}
