/*
 * Describes a web view to open: a link and a title from JSON, plus a display mode that parsing
 * leaves at DIALOG.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.webview.DisplayMode;

public class OpenWebviewAction extends ActionEvent {
    @SerializedName("link")
    public String link;

    @SerializedName("title")
    public String title;

    public DisplayMode displayMode = DisplayMode.DIALOG;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        // Both keys are required and must hold non-null values.
        this.link = jsonObject.get("link").getAsString();
        this.title = jsonObject.get("title").getAsString();
    }
}
