/*
 * Action carrying a targets-valid flag read from "targets_valid".
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class SetTargetsValidAction extends ActionEvent {

    /**
     * Defaults to true, so a JSON null keeps targets valid, though the key must be present.
     */
    @SerializedName("targets_valid")
    public boolean targetsValid = true;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        if (!jsonObject.get("targets_valid").isJsonNull())
            targetsValid = jsonObject.get("targets_valid").getAsBoolean();
    }
}
