/*
 * Page model for web content. readFromJson adds named buttons, an href, a header flag and a single
 * optional button to what Page parses, and skips each key whose value is JSON null.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.pages.entities.PageButton;

import java.util.HashMap;

public class WebViewPage extends WebViewBasePage {
    /**
     * Keyed by each button's name, so a repeated name replaces the earlier button.
     */
    public HashMap<String, PageButton> buttons = new HashMap<>();

    @SerializedName("href")
    public String href;

    /**
     * Not set by readFromJson.
     */
    public String subtitle;

    @SerializedName("shouldDisplayHeader")
    public boolean shouldDisplayHeader;

    @SerializedName("button")
    public PageButton button;

    @Override
    public void readFromJson(JsonObject jElement) {
        super.readFromJson(jElement);
        // A null buttons value leaves the map empty.
        if (!jElement.get("buttons").isJsonNull()) {
            JsonArray buttons = jElement.get("buttons").getAsJsonArray();
            for (int i = 0; i < buttons.size(); i++) {
                // Every array entry must be an object with a name field.
                JsonObject j = buttons.get(i).getAsJsonObject();
                this.buttons.put(j.get("name").getAsString(), new PageButton(j));
            }
        }

        if (!jElement.get("href").isJsonNull()) {
            this.href = jElement.get("href").getAsString();
        }
        if (!jElement.get("shouldDisplayHeader").isJsonNull()) {
            this.shouldDisplayHeader = jElement.get("shouldDisplayHeader").getAsBoolean();
        }
        if (!jElement.get("button").isJsonNull()) {
            button = new PageButton(jElement.get("button").getAsJsonObject());
        }
    }
}
