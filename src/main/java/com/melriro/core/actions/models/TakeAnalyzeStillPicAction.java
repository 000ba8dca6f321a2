/*
 * Extends the picture action with a high-resolution flag, read after all TakePicAction fields.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class TakeAnalyzeStillPicAction extends TakePicAction{

    @SerializedName("isHighRes")
    public boolean isHighRes;


    @Override
    public void readFromJson(JsonObject json) {
        super.readFromJson(json);
        // The key must exist; a JSON null keeps isHighRes false.
        if(!json.get("isHighRes").isJsonNull()){
            isHighRes = json.get("isHighRes").getAsBoolean();
        }
    }
}
