/*
 * Keeps page actions in a shared map keyed by a cache id and runs them on request.
 * executeSavedActions looks up the entry for a key, runs its action on the given activity, and
 * finishes that activity if the entry asks for it. A missing entry is treated as fatal and closes
 * the SDK, while an entry without an action is only logged.
 */
package com.melriro.core.sdk;

import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;
import com.melriro.core.ui.activities.BaseActivity;

import java.util.HashMap;

public class PageActionsHolder {

    public static PageActionsHolder instance;

    /**
     * executeSavedActions never removes entries, so the same key can be run again.
     */
    public HashMap<String,ActionEntry> actions = new HashMap<>();

    public static PageActionsHolder getInstance() {
        if (instance == null) {
            instance = new PageActionsHolder();
        }

        return instance;
    }

    /*
        executes the actions saved under the given key
     */
    public void executeSavedActions(BaseActivity activity, String actionCacheId) {
        ActionEntry container = actions.get(actionCacheId);
        if (container != null) {
            PageAction action = container.action;
            if (action != null) {
                action.run(activity);
                //should finish activity?
                if (container.finishAfter) {
                    // finish runs after the action, so the action still works with a live
                    // activity; a RuntimeException from finish is logged and swallowed.
                    try {
                        activity.finish();
                    }
                    catch (RuntimeException e) {
                        LogDispatcher.error("e","executeSavedActions finish activity error", e);
                    }
                }
            }
            else {
                LogDispatcher.error("e","executeSavedActions no actions found for key " + actionCacheId,null);
            }
        }
        else {
            String message = "PageActionsHolder got null action container for action-key [" + actionCacheId + "], calling activity is [" + activity.getClass().getSimpleName() + "]";
            LogDispatcher.error("e","PageActionsHolder got null action container",new LogglyGeneralException(message,null));
            // The activity serves only as a context here; SdkController keeps its application
            // context.
            SdkController.getInstance(activity).closeSdk(GlassesOnSdkCloseReason.CLOSED_FATAL_ERROR);
        }
    }

    /**
     * Pairs an action with a flag that says whether the activity that ran it should finish
     * afterward.
     */
    public static class ActionEntry {
        public PageAction action;
        public boolean finishAfter;

        public ActionEntry(PageAction action, boolean finishedAfter) {
            this.action = action;
            this.finishAfter = finishedAfter;
        }
    }


    public interface PageAction {

        /**
         * Receives the activity that was passed to executeSavedActions.
         */
        void run(BaseActivity current);
    }
}
