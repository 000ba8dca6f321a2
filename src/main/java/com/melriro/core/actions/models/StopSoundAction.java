/*
 * Action with no fields of its own; parsing only runs the ActionEvent base logic.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.melriro.core.actions.ActionEvent;

public class StopSoundAction extends ActionEvent {
    @Override
    public void readFromJson(JsonObject json) {
        super.readFromJson(json);
    }
}
