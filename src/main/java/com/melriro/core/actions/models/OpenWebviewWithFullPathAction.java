/*
 * Same shape as the plain web view action, except the title may be JSON null; the display mode
 * likewise stays DIALOG.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.webview.DisplayMode;

public class OpenWebviewWithFullPathAction extends ActionEvent {
    @SerializedName("link")
    public String link;

    @SerializedName("title")
    public String title;

    public DisplayMode displayMode = DisplayMode.DIALOG;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        this.link = jsonObject.get("link").getAsString();

        // The "title" key must still exist; only a null value is skipped, and title then stays
        // null.
        if (!jsonObject.get("title").isJsonNull())
            title = jsonObject.get("title").getAsString();
    }
}
