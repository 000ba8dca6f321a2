/*
 * Parses a timer action: a duration and the actions to run when it expires.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.actions.ActionEvent;

public class StartTimerAction extends ActionEvent {

    @SerializedName("timeInSec")
    public int timeInSec = 0;
    public ActionEvent[] onTimeOutActions;

    @Override
    public void readFromJson(JsonObject json) {
        super.readFromJson(json);
        // The value is stored in milliseconds despite the field name: a JSON timeInSec of 5
        // becomes 5000.
        timeInSec = json.get("timeInSec").getAsInt() * 1000;
        onTimeOutActions = new ActionAdapter().parseToBaseActionArray(json.get("onTimeOutActions").getAsJsonArray());
    }

}
