package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.Anim;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.OpenWebviewWithFullPathAction;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.ui.activities.CameraInstructionsActivity;
import com.melriro.core.webview.GoWebViewFragment;

/**
 * Same flow as the plain web view handler: the action's title, display mode and link go to a new
 * fragment, which is shown, then the optional event is tracked.
 */
public class OpenWebviewWithFullPathActionHandler implements ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        OpenWebviewWithFullPathAction action = (OpenWebviewWithFullPathAction) actionEvent;
        GoWebViewFragment fragment = new GoWebViewFragment();
        fragment.setTitle(action.title);
        fragment.displayMode = action.displayMode;
        fragment.url = action.link;
        ((CameraInstructionsActivity) activity).displayFragment(fragment, 0, Anim.melriro_sdk_fade_out, true);
        MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(activity.getApplicationContext());
        // A null analytics event means nothing is tracked.
        if (action.mixpanelEvent != null) {
            mixpanelTracker.trackEvent(action.mixpanelEvent);
        }
    }
}
