/*
 * Action carrying a focus point and size as three integers read from snake_case keys.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class ChangeFocusToFocusAreaAction extends ActionEvent {

    @SerializedName("focus_x")
    public int focusX;

    @SerializedName("focus_y")
    public int focusY;

    @SerializedName("focus_size")
    public int focusSize;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        // All three keys are required and read in order, so the first missing one throws and
        // leaves the later fields at 0.
        focusX = jsonObject.get("focus_x").getAsInt();
        focusY = jsonObject.get("focus_y").getAsInt();
        focusSize = jsonObject.get("focus_size").getAsInt();
    }
}
