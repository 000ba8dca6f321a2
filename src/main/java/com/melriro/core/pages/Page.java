/*
 * Base model for a page built from server JSON. Gson annotations name the JSON keys for field
 * mapping, and readFromJson fills the same fields by hand, keeping the raw object in json.
 */
package com.melriro.core.pages;

import android.graphics.Color;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.ui.utils.BorderColor;

public abstract class Page {
    @SerializedName("id")
    public String pageId;

    @SerializedName("webStage")
    public String webStage = null;

    @SerializedName("scanner_rect_width")
    public int scannerRectWidth;

    @SerializedName("scanner_rect_height")
    public int scannerRectHeight;

    @SerializedName("headerTitle")
    public String headerTitle;

    @SerializedName("mixpanelStep")
    public String mixpanelStep;

    @SerializedName("hamburgerIconColor")
    public int hamburgerIconColor = Color.BLACK;

    public JsonObject json;

    /**
     * Only keys that are present and not JSON null are copied; others keep their current values.
     * Example: {"id":"p1","webStage":null} sets pageId to p1 and leaves webStage null and
     * hamburgerIconColor black.
     */
    public void readFromJson(JsonObject json) {
        this.json = json;
        if (json.has("id") && !json.get("id").isJsonNull()) {
            this.pageId = json.get("id").getAsString();
        }
        if (json.has("webStage") && !json.get("webStage").isJsonNull()) {
            this.webStage = json.get("webStage").getAsString();
        }
        if (json.has("headerTitle") && !json.get("headerTitle").isJsonNull()) {
            this.headerTitle = json.get("headerTitle").getAsString();
        }
        if (json.has("mixpanelStep") && !json.get("mixpanelStep").isJsonNull()) {
            this.mixpanelStep = json.get("mixpanelStep").getAsString();
        }
        if (json.has("hamburgerIconColor") && !json.get("hamburgerIconColor").isJsonNull()) {
            // The string must name a BorderColor constant; its color replaces the black default.
            hamburgerIconColor = BorderColor.valueOf(json.get("hamburgerIconColor").getAsString()).getColor();
        }
        if (json.has("scanner_rect_width") && !json.get("scanner_rect_width").isJsonNull()) {
            // Read as an int, so a value such as "12" is accepted but non-numeric text throws.
            this.scannerRectWidth = json.get("scanner_rect_width").getAsInt();
        }
        if (json.has("scanner_rect_height") && !json.get("scanner_rect_height").isJsonNull()) {
            this.scannerRectHeight = json.get("scanner_rect_height").getAsInt();
        }
    }
}
