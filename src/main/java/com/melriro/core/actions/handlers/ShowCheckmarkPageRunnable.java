/*
 * Hands the action's page to the handler that PageFactory builds for it, on whichever thread runs
 * it; ShowCheckmarkAndGoToPageHandler runs it on the main thread. Unlike
 * GoToNextPageHandler.executeNextPage, it neither finishes the current activity nor catches
 * exceptions.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.models.ShowChekcmarkAndGoToPageAction;
import com.melriro.core.pages.PageFactory;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.sdk.logs.LogDispatcher;

public class ShowCheckmarkPageRunnable implements Runnable {
    public final ShowChekcmarkAndGoToPageAction action;
    public final Activity activity;

    public ShowCheckmarkPageRunnable(ShowCheckmarkAndGoToPageHandler showCheckmarkAndGoToPageHandler, ShowChekcmarkAndGoToPageAction action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        PageFactory pageFactory = PageFactory.getInstance();
        PageHandler pageHandler = pageFactory.createPageHandler(action.page);
        // An unknown page type yields no handler, so the error is logged and the page is never
        // handled.
        if (pageHandler == null) {
            LogDispatcher.error("s0", "handlePage got null IPageHandler", null);
            return;
        }
        pageHandler.handle(activity, action.page);
    }
}
