/*
 * Pairs a nested instruction with a timer that JSON gives in seconds and the action stores in
 * milliseconds.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

public class InstructionWithTimerAction extends ActionEvent {

    @SerializedName("instructionAction")
    public InstructionAction instructionAction;

    @SerializedName("timer")
    public int timer;

    public InstructionWithTimerAction() {
        this.timer = 0;
    }

    @Override
    public void readFromJson(JsonObject jsonObject) {
        super.readFromJson(jsonObject);
        // The required "timer" key is scaled to milliseconds: a value of 3 is stored as 3000.
        timer = jsonObject.get("timer").getAsInt() * 1000;
        JsonObject jsonInstructionAction = jsonObject.get("instructionAction").getAsJsonObject();
        // The nested instruction is parsed with its own readFromJson, so its per-field defaults
        // apply.
        instructionAction = new InstructionAction();
        instructionAction.readFromJson(jsonInstructionAction);
    }


}
