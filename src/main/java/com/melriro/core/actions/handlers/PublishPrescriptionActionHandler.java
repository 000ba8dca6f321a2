/*
 * Turns the action's prescription fields into a Prescription with Gson and reports it to the SDK's
 * registered callback.
 */
package com.melriro.core.actions.handlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.melriro.core.GlassesOnSdk;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionExecutor;
import com.melriro.core.actions.models.PublishPrescriptionAction;
import com.melriro.core.api.entities.Prescription;

public class PublishPrescriptionActionHandler implements ActionExecutor {
    @Override
    public void handle(Activity activity, ActionEvent event) {
        PublishPrescriptionAction action = (PublishPrescriptionAction) event;
        Gson gson = new Gson();
        // The fields go through their toString, which must yield JSON; Gson ignores unknown keys,
        // leaves missing fields at their defaults and throws JsonSyntaxException on malformed
        // text.
        Prescription prescription = gson.fromJson(action.prescriptionFields.toString(), Prescription.class);

        // Without a registered callback the parsed prescription is dropped.
        if(GlassesOnSdk.getInstance(activity.getApplicationContext()).callback != null) {
            GlassesOnSdk.getInstance(activity.getApplicationContext()).callback.onResults(prescription);
        }
    }
}
