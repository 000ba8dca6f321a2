/*
 * Action with no fields of its own; parsing reads only the base action fields.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.melriro.core.actions.ActionEvent;

public class ChangeFocusToFocusOnScreenCenterAction extends ActionEvent {

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);
    }
}
