package com.melriro.core.server.responses;

import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

/**
 * This field hides ServerResponse.nextAction, so Gson and code using this type see a different
 * field from code typed as ServerResponse.
 */
public class NextActionResponse extends ServerResponse {

    @SerializedName("nextAction")
    public ActionEvent nextAction;

    public NextActionResponse() {
    }

}
