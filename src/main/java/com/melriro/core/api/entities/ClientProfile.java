/*
 * Serializable client profile, constructed from an SDK token, client id, profile name and domain
 * list.
 */
package com.melriro.core.api.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientProfile implements Serializable {

    public ClientProfile(String sdkToken, String clientId, String profileName, ArrayList<String> whitelistedDomains) {
        super();
    }
}
