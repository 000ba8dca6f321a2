/*
 * Base for Gson-parsed server replies. It holds the optional nextAction from the JSON and an
 * extras map for subclasses; toString prints only the concrete class's simple name.
 */
package com.melriro.core.server.responses;

import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;

import java.util.HashMap;

public abstract class ServerResponse {

    @SerializedName("nextAction")
    public ActionEvent nextAction;

    public HashMap<String, Object> extras = new HashMap<>();

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
