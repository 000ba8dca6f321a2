/*
 * Action carrying an optional request URL from "request_url".
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class PairingAction extends ActionEvent {

    @SerializedName("request_url")
    public String requestUrl;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        // An absent or null key leaves requestUrl null rather than throwing, so users of the
        // action must allow for a missing URL.
        if (jsonObject.has("request_url") && !jsonObject.get("request_url").isJsonNull())
            requestUrl = jsonObject.get("request_url").getAsString();
    }
}
