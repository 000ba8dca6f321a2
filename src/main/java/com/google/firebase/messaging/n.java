/*
 * Two static helpers for Volley errors: one turns an error into text, the other tells a missing
 * connection apart from other failures.
 */
package com.google.firebase.messaging;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

/**
 * Volley error helpers of the eye-test SDK (filed here by the shrinker).
 */
public final class n {

    private n() {
    }

    /**
     * The server's reply body when there is one, else the error's own message.
     */
    public static String errorBody(VolleyError error) {
        if (error == null) {
            return null;
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            // Decodes with the platform default charset. An empty body gives an empty string, not
            // the error message.
            return new String(error.networkResponse.data);
        }
        return error.getMessage();
    }

    /**
     * True when the request failed because there was no connection.
     */
    public static boolean isNoConnection(VolleyError error) {
        // Also false for a null error, because instanceof is false on null.
        return error instanceof NoConnectionError;
    }
}
