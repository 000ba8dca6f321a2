/*
 * Lazily created singleton that reads or creates a persistent user id on first construction and
 * keeps a per-test UUID in memory. start sets that UUID only when it is absent; generateNewTestId
 * always replaces it.
 */
package com.melriro.core.sdk.id;

import android.content.Context;

import com.melriro.core.sdk.preferences.SdkPreferences;

import java.util.UUID;

/**
 * Holds the user id (kept in the SDK preferences, made once when missing) and the id of the
 * current test.
 */
public class IdentityClient {

    public static IdentityClient instance;

    public Context context;
    public String userId;
    public UUID testUuid;

    public IdentityClient(Context context) {
        // Keeps the application context, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        SdkPreferences preferences = SdkPreferences.getInstance(this.context);
        userId = preferences.preferences.getString("key.user.id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the id is already in memory, so this
            // process can use it at once.
            preferences.preferences.edit().putString("key.user.id", userId).apply();
        }
    }

    public static IdentityClient create(Context context) {
        return getInstance(context);
    }

    public static IdentityClient getInstance(Context context) {
        // The context matters only on the first call; later calls return the existing instance
        // whatever context they pass.
        if (instance == null) {
            instance = new IdentityClient(context);
        }
        return instance;
    }

    /**
     * A test starts with a fresh id unless one is already running.
     */
    public void start() {
        if (testUuid == null) {
            testUuid = UUID.randomUUID();
        }
    }

    public void generateNewTestId() {
        testUuid = UUID.randomUUID();
    }
}
