/*
 * Holds a batch of action events so it can run later as a Runnable; when run, the whole array goes
 * to the ActionExecutor singleton against the activity held by the given listener.
 */
package com.melriro.core.actions.handlers;

import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;

public class ActionsDispatchRunnable implements Runnable {
    /**
     * Only the listener's activity is read when this runs.
     */
    public final ActionsResponseListener listener;
    public final ActionEvent[] actions;

    public ActionsDispatchRunnable(ActionsResponseListener listener, ActionEvent[] actions) {
        this.listener = listener;
        this.actions = actions;
    }

    @Override
    public void run() {
        ActionExecutor.instance.executeActions(listener.activity, actions);
    }
}
