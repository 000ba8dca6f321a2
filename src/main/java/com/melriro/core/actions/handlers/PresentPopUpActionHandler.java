/*
 * Shows a pop-up by asking PageFactory for a handler that matches the action's page and letting
 * that handler present the page on the activity.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.PresentPopUpAction;
import com.melriro.core.pages.PageFactory;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.sdk.logs.LogDispatcher;

public class PresentPopUpActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        PresentPopUpAction action = (PresentPopUpAction) event;
        PageHandler pageHandler = PageFactory.getInstance().createPageHandler(action.page);
        // A missing handler is logged as an error and the pop-up is skipped without throwing.
        if (pageHandler == null) {
            LogDispatcher.error("f0", "handlePage got null IPageHandler", null);
            return;
        }
        pageHandler.handle(activity,action.page);
    }
}
