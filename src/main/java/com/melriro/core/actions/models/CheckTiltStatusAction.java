/*
 * Action holding an optional status URL and integer status; only the URL has a getter.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class CheckTiltStatusAction extends ActionEvent {
    @SerializedName("url")
    private String url;

    @SerializedName("tiltStatus")
    private int tiltStatus;

    public String getUrl() {
        return url;
    }

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        // Each key is checked with has first, so an absent or null key leaves the URL null or the
        // status 0 instead of throwing.
        if (jsonObject.has("url") && !jsonObject.get("url").isJsonNull())
            url = jsonObject.get("url").getAsString();

        if (jsonObject.has("tiltStatus") && !jsonObject.get("tiltStatus").isJsonNull())
            tiltStatus = jsonObject.get("tiltStatus").getAsInt();
    }
}
