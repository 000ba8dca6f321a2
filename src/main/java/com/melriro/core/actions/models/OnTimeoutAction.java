/*
 * Action carrying a URL read from the required "url" key.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class OnTimeoutAction extends ActionEvent {

    @SerializedName("url")
    public String url;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);
        url = jsonObject.get("url").getAsString();
    }
}
