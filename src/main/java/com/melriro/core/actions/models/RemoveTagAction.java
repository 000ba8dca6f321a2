/*
 * Action carrying a tag string, read after the base fields.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class RemoveTagAction extends ActionEvent {

    @SerializedName("tag")
    public String tag;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);
        // A missing key or a JSON null makes this throw.
        tag = jsonObject.get("tag").getAsString();
    }
}
