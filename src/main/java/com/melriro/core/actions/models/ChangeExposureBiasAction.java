/*
 * Action carrying an exposure increment, parsed as a float from "incrementValue".
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class ChangeExposureBiasAction extends ActionEvent {

    @SerializedName("incrementValue")
    public float incrementValue;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        // A JSON null leaves the default 0, but the key itself must be present.
        if (!jsonObject.get("incrementValue").isJsonNull())
            incrementValue = jsonObject.get("incrementValue").getAsFloat();
    }
}
