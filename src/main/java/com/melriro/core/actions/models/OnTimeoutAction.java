package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

/**
 * Action holding the URL used on timeout; "url" is required.
 */
public class OnTimeoutAction extends ActionEvent {

    @SerializedName("url")
    public String url;

    @Override
    public void fromJson2(JsonObject jsonObject) {
        super.fromJson2(jsonObject);
        url = jsonObject.get("url").getAsString();
    }
}
