/*
 * Fills a request's header map with the session id and user id read from the SDK configuration.
 * addSdkHeaders first makes sure the builder has a map, and both paths then share putSdkHeaders.
 */
package com.airbnb.lottie.utils;

import android.content.Context;

import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.server.requests.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the eye-test SDK's session and user headers to a request (SDK code filed here by the
 * shrinker).
 */
public final class b {

    private b() {
    }

    public static void addSdkHeaders(Context context, RequestBuilder builder) {
        // A builder without headers gets a fresh map here, so the put calls that follow never meet
        // null.
        if (builder.headers == null) {
            builder.headers = new HashMap<>();
        }
        putSdkHeaders(context, builder.headers);
    }

    public static void putSdkHeaders(Context context, Map<String, String> headers) {
        ConfigReader config = ConfigReader.getInstance(context);
        // Entries already under these two keys are replaced, because put overwrites an existing
        // key.
        headers.put("GlassesOn-Session-Id", config.getSessionId());
        headers.put("GlassesOn-User-Id", config.getUserId());
    }
}
