/*
 * Parses a pop-up whose content is a page chosen by its "type" string through the page factory.
 * The chosen page is then read from the same nested object.
 */
package com.melriro.core.actions.models;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageFactory;
import com.melriro.core.sdk.logs.LogDispatcher;

public class PresentPopUpAction extends ActionEvent {

    public Page page;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);

        // "page" must be a JSON object, and its "type" is read as a string before any check.
        JsonObject jsonObject2 = (JsonObject) jsonObject.get("page");
        String pageType = jsonObject2.get("type").getAsString();

        // An empty type, or an unknown one for which the factory returns null, logs an error and
        // leaves page null.
        if (TextUtils.isEmpty(pageType)) {
            LogDispatcher.error("PresentPopUpAction", "parsePageByType page type is empty", null);
            return;
        }

        page = PageFactory.getInstance().createPage(pageType);

        if (page == null) {
            LogDispatcher.error("PresentPopUpAction", "parsePageByType got null page", null);
            return;
        }

        page.readFromJson(jsonObject2);
    }
}
