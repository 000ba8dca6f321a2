/*
 * Holds a serializable user profile that Gson fills from JSON: a profile name, socket id, client
 * id and list of locale strings, read through getters only.
 */
package com.melriro.core.branchio;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BranchUserProfile implements Serializable {

    @SerializedName("profile_name")
    private String profileName;

    @SerializedName("socket_id")
    private String socketId;

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("locale")
    private ArrayList<String> locale;

    public String getClientId() {
        return clientId;
    }

    public ArrayList<String> getLocale() {
        return locale;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getSocketId() {
        return socketId;
    }

}
