/*
 * Switches the stored campaign through the campaign manager using the application context, then
 * sends the action's analytics event when one is attached.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.ChangeCampaignNameAction;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.specific.CampaignManager;

public class ChangeCampaignNameActionHandler implements ActionExecutor {

    @Override
    public void handle(Activity activity, ActionEvent actionEvent) {
        ChangeCampaignNameAction action = (ChangeCampaignNameAction) actionEvent;
        // The campaign is changed before the event is tracked, so the event is recorded only after
        // the new campaign has been handed to the manager.
        CampaignManager.changeCampaign(activity.getApplicationContext(), action.campaign);
        if (action.mixpanelEvent != null) {
            MixpanelTracker.getInstance(activity.getApplicationContext()).trackEvent(action.mixpanelEvent);
        }
    }
}
