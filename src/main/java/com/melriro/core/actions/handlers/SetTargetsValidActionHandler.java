/*
 * Records whether targets are valid on the shared FeatureToggle instance.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.SetTargetsValidAction;
import com.melriro.core.specific.FeatureToggle;

public class SetTargetsValidActionHandler implements ActionExecutor{

    @Override
    public void handle(Activity activity, ActionEvent event) {
        SetTargetsValidAction action = (SetTargetsValidAction) event;
        // The instance is created on first use, so the assignment below never dereferences null.
        if (FeatureToggle.instance == null) {
            FeatureToggle.instance = new FeatureToggle();
        }
        FeatureToggle.instance.targetsValid = action.targetsValid;
    }
}
