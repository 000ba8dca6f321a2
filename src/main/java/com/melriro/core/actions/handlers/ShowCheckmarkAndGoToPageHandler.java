/*
 * Switches to the action's page on the main thread by posting a ShowCheckmarkPageRunnable through
 * the activity's ThreadDispatcher.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.ShowChekcmarkAndGoToPageAction;
import com.melriro.core.ui.abstractionlayer.ThreadDispatcher;

public class ShowCheckmarkAndGoToPageHandler implements ActionExecutor {

    /**
     * Not read anywhere.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @Override
    public void handle(Activity activity, ActionEvent action) {
        final ShowChekcmarkAndGoToPageAction castedAction = (ShowChekcmarkAndGoToPageAction) action;

        // The activity must implement ThreadDispatcher; otherwise this cast throws
        // ClassCastException before anything is posted.
        ThreadDispatcher threadDispatcher = (ThreadDispatcher) activity;
        threadDispatcher.postToMainThread(new ShowCheckmarkPageRunnable(this,castedAction,activity));
    }
}
