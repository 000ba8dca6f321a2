/*
 * Page action that replays a stored array of action events on the given activity through the
 * shared action executor. The caller argument is not kept.
 */
package com.melriro.core.sdk;

import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.ui.activities.BaseActivity;

public class ActionsRunner implements PageActionsHolder.PageAction {

    public final ActionEvent[] actions;

    public ActionsRunner(PageActionsHolder caller, ActionEvent[] actions) {
        this.actions = actions;
    }

    @Override
    public void run(BaseActivity activity) {
        ActionExecutor.getInstance().executeActions(activity, actions);
    }
}
