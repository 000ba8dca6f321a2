// Stand-in for the Criteo Events SDK's JSON helpers (shrunk name n): the event timestamp format
// and the custom data of an event.
package com.criteo.events;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class n {
    /** The date as an ISO-8601 UTC timestamp. */
    public static String c(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** Writes the event's custom data, if any, under "customData". */
    public static void a(f event, JSONObject json) throws JSONException {
        if (event.a.isEmpty()) {
            return;
        }
        JSONObject data = new JSONObject();
        for (Map.Entry<String, l> entry : event.a.entrySet()) {
            data.put(entry.getKey(), entry.getValue().a);
        }
        json.put("customData", data);
    }
}
