/*
 * Status reply. status is a boxed Integer, so a missing key leaves it null rather than 0.
 */
package com.melriro.core.server.responses;

import com.google.gson.annotations.SerializedName;

public class StatusResponse extends ServerResponse {

    @SerializedName("status")
    public Integer status;

    public StatusResponse() {
    }

}
