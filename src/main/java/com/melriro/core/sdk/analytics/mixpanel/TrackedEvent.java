/*
 * A single analytics event stored as four strings: title, event type, inner title and category. It
 * is built either from a Gson JsonObject or from Java values with enum constants. Enum constants
 * are stored by name, so EventType.ACT with Severity.CRITICAL gives "ACT" and "CRITICAL". The
 * string form lets both ways of building an event feed the same getters, which MixpanelTracker
 * reads. The SerializedName keys match the JSON keys the JsonObject constructor reads.
 */
package com.melriro.core.sdk.analytics.mixpanel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * This object represents a single analytics event that we track through Mixpanel.<br>
 * Each event has a title, event type (Page View, Action, etc.), inner title (optional) and category.
 */
public class TrackedEvent implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("eventType")
    private String eventType;
    @SerializedName("innerTitle")
    private String innerTitle;
    @SerializedName("category")
    private String category;
    /**
     * Stays null unless the five-argument constructor is used.
     */
    public HashMap<String, String> properties;

    /**
     * Reads the four keys from the JSON object; properties is not read and stays null.
     */
    public TrackedEvent(JsonObject jsonObject) {
        JsonElement titleJson = jsonObject.has("title") ? jsonObject.get("title") : null;
        JsonElement eventTypeJson = jsonObject.has("eventType") ? jsonObject.get("eventType") : null;
        JsonElement innerTitleJson = jsonObject.has("innerTitle") ? jsonObject.get("innerTitle") : null;
        JsonElement categoryJson = jsonObject.has("category") ? jsonObject.get("category") : null;

        // A key that is absent or holds JSON null becomes an empty string, so these fields are
        // never null after this constructor; {"title":null} yields title "".
        String title = titleJson != null && !titleJson.isJsonNull() ? titleJson.getAsString() : "";
        String eventType = eventTypeJson != null && !eventTypeJson.isJsonNull() ? eventTypeJson.getAsString() : "";
        String innerTitle = innerTitleJson != null && !innerTitleJson.isJsonNull() ? innerTitleJson.getAsString() : "";
        String category = categoryJson != null && !categoryJson.isJsonNull() ? categoryJson.getAsString() : "";

        this.title = title;
        this.eventType = eventType;
        this.innerTitle = innerTitle;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public String getEventType() {
        return eventType;
    }

    public String getInnerTitle() {
        return innerTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike the JSON constructor, a null title or inner title is stored as null here.
     */
    public TrackedEvent(String title, EventType eventType, String innerTitle, Severity severity) {
        String eventTypeForJs = eventType.name();
        String categoryForJs = severity.name();

        this.title = title;
        this.eventType = eventTypeForJs;
        this.innerTitle = innerTitle;
        this.category = categoryForJs;
    }

    public TrackedEvent(String title, EventType eventType, String innerTitle, Severity severity, HashMap<String, String> properties) {
        String eventTypeForJs = eventType.name();
        String categoryForJs = severity.name();

        this.title = title;
        this.eventType = eventTypeForJs;
        this.innerTitle = innerTitle;
        this.category = categoryForJs;
        this.properties = properties;
    }
}
