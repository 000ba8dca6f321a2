/*
 * Server reply whose stage string comes from the JSON key stage; it stays null when that key is
 * absent.
 */
package com.melriro.core.server.responses;

import com.google.gson.annotations.SerializedName;

public class StageResponse extends ServerResponse {

    @SerializedName("stage")
    public String stage;

    public StageResponse() {
    }
}
