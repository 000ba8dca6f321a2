/*
 * Lazily builds one shared Volley request queue on the first call and returns it afterwards; the
 * context passed on later calls is not used.
 */
package com.melriro.core.network.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.melriro.core.sdk.logs.LogDispatcher;

public class RequestQueueProvider {
    public static RequestQueue requestQueue;

    public static RequestQueue getRequestQueue(Context context) {
        LogDispatcher.info("b", "getRequestQueue");
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }
}
