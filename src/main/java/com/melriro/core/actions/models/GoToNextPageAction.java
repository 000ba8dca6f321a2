/*
 * Parses a page transition: an animation type, an optional previous-page finish URL, a sound and a
 * progress value. It then builds a nested page through the page factory. readFromJson reads the
 * fields in order and passes the "page" object to parsePage. parsePage picks the concrete Page by
 * its "type" string and lets that page parse the rest itself.
 */
package com.melriro.core.actions.models;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.ValueText;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageFactory;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.utils.AnimationType;

public class GoToNextPageAction extends ActionEvent {

    @SerializedName("finishPreviousPageRequestUrl")
    public String finishPreviousPageRequestUrl;
    public AnimationType transitionType;
    public ValueText sound;
    public int progress;
    public Page page;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        // "transitionType" is required and must match an AnimationType constant name exactly;
        // otherwise valueOf throws and nothing after this line is parsed.
        transitionType = AnimationType.valueOf(jsonObject.get("transitionType").getAsString());

        if (jsonObject.has("finishPreviousPageRequestUrl") && !jsonObject.get("finishPreviousPageRequestUrl").isJsonNull())
            finishPreviousPageRequestUrl = jsonObject.get("finishPreviousPageRequestUrl").getAsString();

        if (jsonObject.has("sound") && !jsonObject.get("sound").isJsonNull())
            sound = new ValueText(jsonObject.get("sound").getAsJsonObject().get("value").getAsString());

        if (jsonObject.has("progress") && !jsonObject.get("progress").isJsonNull())
            progress = jsonObject.get("progress").getAsInt();

        // The cast expects "page" to be an object; a missing key passes null into parsePage.
        parsePage((JsonObject) jsonObject.get("page"));
    }

    public final void parsePage(JsonObject jsonObject) {
        String pageType = jsonObject.get("type").getAsString();

        // An empty type and a null result from the factory both log and return, leaving page null.
        if (TextUtils.isEmpty(pageType)) {
            LogDispatcher.error("GoToNextPageAction", "parsePageByType page type is empty", null);
            return;
        }

        page = PageFactory.getInstance().createPage(pageType);

        if (page == null) {
            LogDispatcher.error("GoToNextPageAction", "parsePageByType got null page", null);
            return;
        }

        page.readFromJson(jsonObject);
    }
}
