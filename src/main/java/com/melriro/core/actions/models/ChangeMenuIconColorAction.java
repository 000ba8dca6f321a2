package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.ui.utils.BorderColor;

/**
 * Parses an icon color name and keeps the resolved color on the action.
 */
public class ChangeMenuIconColorAction extends ActionEvent {
    public int iconColor;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        // The "iconColor" key must be present, and a non-null name must match a BorderColor
        // constant or valueOf throws IllegalArgumentException.
        if (!jsonObject.get("iconColor").isJsonNull()) {
            String iconColor = jsonObject.get("iconColor").getAsString();
            this.iconColor = BorderColor.valueOf(iconColor).getColor();
        }

    }
}
