/*
 * Builds this action from JSON by hand: the base ActionEvent fields first, then the request URL, a
 * nested instruction action and two lists of follow-up actions that ActionAdapter turns into
 * ActionEvent objects.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.actions.ActionEvent;

/**
 * Reads its fields in readFromJson by hand; the SerializedName annotations are not used by that path.
 */
public class StartPdAnalyzeAction extends ActionEvent {

    @SerializedName("requestUrl")
    public String requestUrl;

    public ActionEvent[] nextPageActions;

    @SerializedName("instructionAction")
    public InstructionAction instructionAction;

    public ActionEvent[] processingInstructionActions;

    @Override
    public void readFromJson(JsonObject json) {
        super.readFromJson(json);
        // The instruction action is created even when its key is absent, so it is never null after
        // parsing, only left unfilled.
        instructionAction = new InstructionAction();
        if(json.has("instructionAction")){
            instructionAction.readFromJson(json.get("instructionAction").getAsJsonObject());
        }
        this.requestUrl = json.get("requestUrl").getAsString();
        nextPageActions = new ActionAdapter().parseToBaseActionArray(json.get("nextPageAction").getAsJsonArray());

        // Absent or JSON-null processing actions become an empty array, so callers can iterate
        // without a null check; requestUrl and nextPageAction have no such fallback and must be
        // present.
        if(json.has("processingInstructionActions") && !json.get("processingInstructionActions").isJsonNull()) {
            processingInstructionActions = new ActionAdapter().parseToBaseActionArray(json.get("processingInstructionActions").getAsJsonArray());
        }else{
            processingInstructionActions = new ActionEvent[0];
        }
    }
}
