/*
 * Keeps one session UUID in a static field shared by the whole process. getInstance creates it
 * when it is still null, and reset replaces it for every reader.
 */
package com.melriro.core.sdk.id;

import android.content.Context;

import java.util.UUID;

public class IdManager {

    public static IdManager instance;

    public static UUID sessionUuid;

    public IdManager(Context context) {
        context.getApplicationContext();
    }

    /**
     * The first call also starts the session id.
     */
    public static IdManager getInstance(Context context) {
        if (instance == null) {
            instance = new IdManager(context);
        }
        if (sessionUuid == null) {
            sessionUuid = UUID.randomUUID();
        }
        return instance;
    }

    /**
     * Starts a new session id.
     */
    public void reset() {
        sessionUuid = UUID.randomUUID();
    }

}
