/*
 * Action carrying a campaign name, read after the base action fields.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class ChangeCampaignNameAction extends ActionEvent {

    @SerializedName("campaign")
    public String campaign;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);
        // The key is required: a missing or JSON-null value throws.
        campaign = jsonObject.get("campaign").getAsString();
    }
}
