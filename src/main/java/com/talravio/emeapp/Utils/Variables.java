/*
 * No instances; the stored URL is read on every call, so a change applies to the next call.
 */
package com.talravio.emeapp.Utils;

/**
 * Server settings read at run time.
 */
public final class Variables {

    private Variables() {
    }

    /**
     * The base of the API endpoints: the one stored under APP_BASE_URL by EndPoints.setBaseUrl,
     * else EndPoints.BASE_URL_WEB. SharedPref must be initialised first.
     */
    public static String getApiBaseURL() {
        String stored = SharedPref.read("APP_BASE_URL", "");
        // A missing or empty stored value falls back to the built-in address.
        return stored == null || stored.isEmpty() ? EndPoints.BASE_URL_WEB : stored;
    }
}
