package com.melriro.core.sdk.id;

import android.content.Context;

import java.util.UUID;

public class IdManager {

    public static IdManager instance;

    /**
     * Static, so it is shared across all instances.
     */
    public static UUID sessionUuid;

    public IdManager(Context context) {
        context.getApplicationContext();
    }

}
