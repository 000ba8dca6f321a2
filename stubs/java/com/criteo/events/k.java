// Stand-in for the Criteo Events SDK's event service (shrunk name k, the type the app holds it as).
// An analytics stand-in: it keeps the application context the app reads back and sends nothing.
package com.criteo.events;

import android.content.Context;

import org.json.JSONObject;

public class k {
    /** Application context, set when the service is made. */
    public static Context e;

    public k(Context context) {
        e = context.getApplicationContext();
    }

    /** Queues a serialised event for sending; the stand-in sends nothing. */
    public void b(JSONObject event, long timestamp) {
    }

    /** Sends a product-list event; the stand-in sends nothing. */
    public void a(c event) {
    }
}
