package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.Anim;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.OpenWebviewAction;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.ui.activities.CameraInstructionsActivity;
import com.melriro.core.webview.GoWebViewFragment;

/**
 * Builds a web view fragment from the action's title, display mode and link, shows it in the
 * camera screen, then tracks the optional analytics event.
 */
public class OpenWebviewActionHandler implements ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        OpenWebviewAction action = (OpenWebviewAction) actionEvent;
        GoWebViewFragment fragment = new GoWebViewFragment();
        fragment.setTitle(action.title);
        fragment.displayMode = action.displayMode;
        fragment.url = action.link;
        ((CameraInstructionsActivity) activity).displayFragment(fragment, 0, Anim.melriro_sdk_fade_out, true);
        // The tracker is taken from the application context so it does not keep this activity
        // alive.
        MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(activity.getApplicationContext());
        // A null analytics event means nothing is tracked.
        if (action.mixpanelEvent != null) {
            mixpanelTracker.trackEvent(action.mixpanelEvent);
        }
    }
}
