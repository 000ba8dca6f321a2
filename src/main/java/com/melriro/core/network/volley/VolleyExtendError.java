/*
 * Volley error that carries a coarse category, the response body as text and the HTTP status,
 * filled in from another error by populateFrom.
 */
package com.melriro.core.network.volley;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class VolleyExtendError extends VolleyError {
    public String details;
    public ErrorType errorType = ErrorType.GENERAL;
    public String rawResponse = null;
    public int statusCode = 0;

    public enum ErrorType {
        INTERNET,
        SERVER,
        GENERAL,
        TIMEOUT
    }

    /**
     * Errors of any other class keep GENERAL; without a network response, rawResponse stays null
     * and statusCode stays 0.
     */
    public void populateFrom(VolleyError error) {
        if (error instanceof ServerError) {
            this.errorType = ErrorType.SERVER;
        } else if (error instanceof NoConnectionError) {
            this.errorType = ErrorType.INTERNET;
        } else if (error instanceof TimeoutError) {
            this.errorType = ErrorType.TIMEOUT;
        }
        if (error.networkResponse != null) {
            // Bytes are decoded with the platform default charset.
            this.rawResponse = new String(error.networkResponse.data);
            this.statusCode = error.networkResponse.statusCode;
        }
    }
}
