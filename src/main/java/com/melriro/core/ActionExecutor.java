/*
 * Singleton that turns action events into handler calls on the Android UI thread. executeActions
 * logs the incoming classes on debug builds, then hands each non-null event to runOnUiThread. The
 * event runs at once if the caller is already on the UI thread, and is queued in array order
 * otherwise. Each run asks ActionFactory for the handler that matches the event and calls handle.
 * A failure is logged without reaching the caller, so one failing action doesn't stop the next.
 * updateCanExecute separately recomputes the shared canExecute flag while holding the instance
 * lock.
 */
package com.melriro.core;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionFactory;
import com.melriro.core.actions.models.GoToNextPageAction;
import com.melriro.core.actions.models.StartPdAnalyzeAction;
import com.melriro.core.actions.models.StartTiltAction;
import com.melriro.core.actions.models.TakeBurstImagesAction;
import com.melriro.core.api.enums.GlassesOnSdkFlow;
import com.melriro.core.api.enums.GoEyesFlows;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class ActionExecutor {

    public static ActionExecutor instance = new ActionExecutor();

    public ActionEvent currentAction;
    public ActionEvent[] actions;
    public ActionEvent[] actionBatch;
    public Map<GlassesOnSdkFlow, ActionEvent[]> actionsByFlow = new HashMap<>();
    public Map<GoEyesFlows, ActionEvent[]> actionsByGoEyesFlow = new HashMap<>();
    public Map<String, org.json.JSONObject> jsonByName = new HashMap<>();

    public ActionEvent[] pendingActions;

    public static ActionExecutor getInstance() {
        return instance;
    }
    public ActionEvent defaultAction = new ActionEvent();
    public boolean canExecute = true ;

    /**
     * A null or empty varargs array does nothing. Each event gets its own Runnable, so a handler
     * that throws affects only its own event.
     */
    public void executeActions(final Activity activity, final ActionEvent... actions) {
        if (SdkPreferences.isDebugBuild)
            LogDispatcher.debug("g", "executeActions called with actions ["+(actions == null ? "null" : Arrays.stream(actions).map(a -> a ==null ? "null" : a.getClass().getSimpleName()).collect(Collectors.joining(", ")))+"]");
        if (actions != null && actions.length > 0) {
            for (final ActionEvent action : actions) {
                if (action != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            executeAction(activity, action);
                        }
                    });
                }
            }
        }
    }

    /**
     * Only RuntimeException is caught; Errors and checked exceptions a handler sneaks through
     * still propagate on the UI thread. When no handler matches, the event is logged and skipped.
     */
    private void executeAction(Activity activity, ActionEvent actionEvent) {
        LogDispatcher.info("g","executing action: "+actionEvent.getClass().getSimpleName());
        try {
            com.melriro.core.actions.ActionExecutor actionHandler = ActionFactory.getInstance().getActionHandler(actionEvent);
            if (actionHandler == null) {
                LogDispatcher.error("g", "executeAction got null ActionHandler", null);
                return;
            }

            actionHandler.handle(activity, actionEvent);
        } catch (RuntimeException t) {
            LogDispatcher.error("g","executeAction RuntimeException",t);
        }
    }

    /**
     * Resets the flag to true before scanning, so a false left by an earlier call does not stick.
     * For example, [GoToNextPageAction, anything] sets it to false at the first element and stops.
     * An empty array leaves it true, and a null array throws NullPointerException from the loop.
     */
    public boolean updateCanExecute(ActionEvent[] actions) {
        synchronized (this) {
            canExecute = true;
            for (ActionEvent action : actions) {
                if (
                    action instanceof GoToNextPageAction ||
                    action instanceof StartTiltAction ||
                    action instanceof StartPdAnalyzeAction ||
                    action instanceof TakeBurstImagesAction
                ) {
                    canExecute = false;
                    break;
                }
            }
            return canExecute;
        }
    }
}
