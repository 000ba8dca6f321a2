/*
 * Action carrying a repeat-scan flag read from "repeatScan".
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class SetRepeatScanAction extends ActionEvent {

    @SerializedName("repeatScan")
    public boolean repeatScan;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        // The key must be present, and a JSON null leaves the flag false.
        if (!jsonObject.get("repeatScan").isJsonNull())
            repeatScan = jsonObject.get("repeatScan").getAsBoolean();

    }
}
