/*
 * Action naming a flow, read as a string after the base fields.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class ChangeFlowAction extends ActionEvent {

    @SerializedName("flow")
    public String flow;

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);
        // A missing key or a JSON null makes this throw.
        flow = jsonObject.get("flow").getAsString();
    }
}
