package com.melriro.core.sdk.analytics;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class EventData {
    public String eventName;

    public EventData(JsonObject jsonObject) {
        JsonElement titleJson = jsonObject.get("eventName");

        // Throws if the "eventName" key is absent, since get returns null; only an explicit JSON
        // null becomes "".
        String eventName = titleJson.isJsonNull() ? "" : titleJson.getAsString();
        this.eventName = eventName;
    }
}
