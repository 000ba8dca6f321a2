/*
 * Sends analytics events to Mixpanel through one shared tracker whose fields hold per-app context
 * such as step, app, user, campaign and flow. Both trackEvent overloads turn their input into four
 * strings and pass them to sendEvent. sendEvent builds a fresh property object from the shared
 * fields and the session id from ConfigReader. It then merges any pending key/value pairs and
 * calls the Mixpanel client. Nothing is sent while token is null.
 */
package com.melriro.core.sdk.analytics.mixpanel;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

/**
 * Tracker class used to track all mixpanel events.
 */
public class MixpanelTracker {

    public static MixpanelTracker instance;

    public MixpanelAPI mixpanel;
    /**
     * Acts only as a gate here: while null, sendEvent returns without tracking anything.
     */
    public String token = null;
    public Context appContext;

    public String appName;
    public String appVersion;
    public String sdkVersion;
    public String stepName;
    public String userId;
    public String campaign = "default";
    public String flow = null;

    /**
     * Extra properties that are merged into the next sent event and then discarded.
     */
    public HashMap<String, String> pendingEvents = null;

    /**
     * Rebuilt for each event in sendEvent and filled further by flushPending, which relies on it
     * already existing.
     */
    public org.json.JSONObject eventProperties;

    public MixpanelTracker(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static MixpanelTracker getInstance(Context context) {
        if (instance == null) {
            instance = new MixpanelTracker(context);
        }
        return instance;
    }

    /**
     * Copies each pending pair into the current event's properties as strings, then nulls the map
     * so the pairs go out with one event only. A pair that fails to be added is logged and
     * skipped.
     */
    public final void flushPending() {
        if (pendingEvents != null) {
            Iterator it = pendingEvents.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                try {
                    eventProperties.put(pair.getKey().toString(), pair.getValue().toString());
                } catch (JSONException e) {
                    LogDispatcher.error("d", "trackEvent JsonException", e);
                }
                it.remove(); // avoids a ConcurrentModificationException
            }
            pendingEvents = null;
        }
    }

    public void trackEvent(TrackedEvent trackedEvent) {
        // Title becomes the Mixpanel event name, inner title the title property and category the
        // category property.
        sendEvent(trackedEvent.getTitle(), trackedEvent.getInnerTitle(), trackedEvent.getEventType(), trackedEvent.getCategory());
    }

    public void trackEvent(String event, String detail, EventType eventType, Severity severity) {
        // Enum names are sent as-is, for example EventType.PV and Severity.GOOD become "PV" and
        // "GOOD".
        sendEvent(event, detail, eventType.name(), severity.name());
    }

    public final void sendEvent(String event, String detail, String eventType, String severity) {
        if (this.token != null) {
            // Any of these values that is null is left out, because org.json's put with a null
            // value removes the key rather than storing it.
            eventProperties = new org.json.JSONObject();
            try {
                eventProperties.put("step", stepName);
                eventProperties.put("component", "mobile");
                eventProperties.put("event", eventType);
                if (detail != null) {
                    // Lowercases the text and keeps only letters, digits, underscores and spaces,
                    // so "Page View #2!" becomes "page view 2".
                    eventProperties.put("title", detail.toLowerCase().replaceAll("[^A-Za-z0-9_ ]", ""));
                }
                eventProperties.put("category", severity);
                eventProperties.put("app", appName);
                eventProperties.put("sessionId", ConfigReader.getInstance(appContext).getSessionId());
                eventProperties.put("userId", userId);
                eventProperties.put("campaign", campaign);
                eventProperties.put("environment", null);
                eventProperties.put("version", appVersion);
                eventProperties.put("flow", flow);
                flushPending();

            } catch (JSONException exp) {
                LogDispatcher.error("d", "trackEvent JsonException", exp);
            }
            try {
                // The event name is cleaned the same way as the title; a null event name throws
                // here and is only logged.
                mixpanel.track(event.toLowerCase().replaceAll("[^A-Za-z0-9_ ]", ""), eventProperties);
            } catch (Exception e) {
                LogDispatcher.error("d", "trackEvent mixpanel.track error", e);
            }
        }
    }
}
