/*
 * Parses an action that reports a finished tutorial and exposes its id through a getter.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class TutorialIsDoneAction extends ActionEvent {

    @SerializedName("tutorialId")
    private String tutorialId;

    @Override
    public void readFromJson(JsonObject json) {
        super.readFromJson(json);
        // The tutorialId key must exist; a JSON null leaves the id null, and getTutorialId then
        // returns null.
        if (!json.get("tutorialId").isJsonNull()) {
            tutorialId = json.get("tutorialId").getAsString();
        }
    }

    public String getTutorialId() {
        return tutorialId;
    }
}
