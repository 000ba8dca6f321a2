/*
 * Starts a fresh test identity by asking the IdentityClient singleton, obtained with the
 * application context, to generate a new test id; the cast only enforces that the event is a
 * GenerateNewTestIdAction.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.GenerateNewTestIdAction;
import com.melriro.core.sdk.id.IdentityClient;

public class GenerateNewTestIdActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        GenerateNewTestIdAction action = (GenerateNewTestIdAction) event;
        IdentityClient.getInstance(activity.getApplicationContext()).generateNewTestId();
    }
}
