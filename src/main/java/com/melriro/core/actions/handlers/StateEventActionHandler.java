/*
 * Forwards the action's event and transition to the state on top of the state history, without
 * popping it; that state handles them together with the activity.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.StateEventAction;
import com.melriro.core.statemachine.StateHistory;

public class StateEventActionHandler implements ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        StateEventAction action = (StateEventAction) actionEvent;
        StateHistory.getInstance().peekState().handleEvent(activity, action.event, action.transition);
    }
}
