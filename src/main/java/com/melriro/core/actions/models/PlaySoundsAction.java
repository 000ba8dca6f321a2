/*
 * Collects sound references from the "sounds" array, where each entry is an object with a "value"
 * string.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melriro.core.ValueText;
import com.melriro.core.actions.ActionEvent;

import java.util.ArrayList;

public class PlaySoundsAction extends ActionEvent {

    public ArrayList<ValueText> sounds;

    public PlaySoundsAction() {
        // The list is created up front, so it is empty rather than null when nothing is parsed.
        sounds = new ArrayList<>();
    }

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        JsonArray values = jsonObject.getAsJsonArray("sounds");

        // Entries are appended in array order, and the list is never cleared, so a second
        // readFromJson call adds the sounds again.
        for (int i = 0; i < values.size(); i++) {
            JsonObject valObj = values.get(i).getAsJsonObject();
            sounds.add(new ValueText(valObj.get("value").getAsString()));
        }
    }
}
