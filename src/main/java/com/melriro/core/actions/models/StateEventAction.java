/*
 * Parses a state event action that carries an event name and an optional transition decoded with
 * Gson.
 */
package com.melriro.core.actions.models;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melriro.core.actions.ActionEvent;

public class StateEventAction extends ActionEvent {
    public String event;

    public GoEyesTransition transition;

    @Override
    public void readFromJson(JsonObject json) {
        super.readFromJson(json);
        // The event key must be present, since get returns null for an absent key; a JSON null
        // leaves event null.
        if(!json.get("event").isJsonNull()){
            this.event = json.get("event").getAsString();
        }
        if(json.has("transition") && !json.get("transition").isJsonNull()) {
            // transition is bound by Gson reflection, not by a readFromJson call.
            this.transition = new Gson().fromJson(json.get("transition"), GoEyesTransition.class);
        }
    }
}
