/*
 * Parses a vertical observer action with three numeric thresholds and a list of instruction
 * actions. All four keys are required, so a missing key stops parsing with a NullPointerException.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.actions.ActionEvent;

public class StartVerticalObserverAction extends ActionEvent {

    @SerializedName("highVerticalThreshold")
    public double highVerticalThreshold;
    @SerializedName("lowVericalThreshold")
    public double lowVerticalThreshold;
    @SerializedName("verticalPlaySoundThreshold")
    public double verticalPlaySoundThreshold;

    public ActionEvent[] instructionActions;

    @Override
    public void readFromJson(JsonObject json) {
        super.readFromJson(json);
        this.highVerticalThreshold = json.get("highVerticalThreshold").getAsDouble();
        // The JSON key is spelled lowVericalThreshold, matching the SerializedName, while the
        // field name differs.
        this.lowVerticalThreshold = json.get("lowVericalThreshold").getAsDouble();
        this.verticalPlaySoundThreshold =  json.get("verticalPlaySoundThreshold").getAsDouble();
        // Instruction actions come from the instrcution_actions key and are turned into
        // ActionEvents by ActionAdapter.
        this.instructionActions = new ActionAdapter().parseToBaseActionArray(json.get("instrcution_actions").getAsJsonArray());
    }
}
