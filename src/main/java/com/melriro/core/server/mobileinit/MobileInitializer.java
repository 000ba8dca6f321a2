/*
 * Runs the mobile-init request and hands each top-level field of its JSON response to the handler
 * registered under that field name. Each run builds a fresh key-to-handler map, stores it in the
 * handlers field, then starts the request through RequestLogger. On success every handler gets the
 * value under its key, and only then does the caller's listener receive the full response. Errors
 * go straight to the listener without touching any handler. The skipFirstFlowActions flag must be
 * set before run is called to have any effect.
 */
package com.melriro.core.server.mobileinit;

import android.content.Context;

import com.android.volley.VolleyError;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;
import com.melriro.core.server.mobileinit.handlers.MobileInitCampaignPropertiesHandler;
import com.melriro.core.server.mobileinit.handlers.MobileInitDeviceSupportedHandler;
import com.melriro.core.server.mobileinit.handlers.MobileInitFirstFlowActionsHandler;
import com.melriro.core.server.mobileinit.handlers.MobileInitFlowsHandler;
import com.melriro.core.server.mobileinit.handlers.MobileInitMenuActionsHandler;
import com.melriro.core.server.mobileinit.handlers.MobileInitNativeFlowsHandler;
import com.melriro.core.server.mobileinit.handlers.MobileInitSettingsHandler;
import com.melriro.core.server.mobileinit.handlers.MobileInitAssetsHandler;
import com.melriro.core.server.requests.RequestLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileInitializer {

    private static final String TAG = "c";

    public static MobileInitializer instance = null;
    public HashMap<String, MobileInitHandler> handlers;
    public boolean skipFirstFlowActions = false;

    /**
     * Lazily creates the shared instance on the first call; later calls return that same object.
     */
    public static MobileInitializer getInstance() {
        if (instance == null) {
            instance = new MobileInitializer();
        }

        return instance;
    }

    public void run(final Context context, final MobileInitListener listener) {

        HashMap<String, MobileInitHandler> mobileInitHandlerHashMap = new HashMap<>();
        mobileInitHandlerHashMap.put("campagin-properties", new MobileInitCampaignPropertiesHandler());
        mobileInitHandlerHashMap.put("mobile-settings", new MobileInitSettingsHandler());
        mobileInitHandlerHashMap.put("menu-actions", new MobileInitMenuActionsHandler());
        mobileInitHandlerHashMap.put("flows", new MobileInitFlowsHandler());
        mobileInitHandlerHashMap.put("assets", new MobileInitAssetsHandler());
        mobileInitHandlerHashMap.put("is-device-supported-per-flow", new MobileInitDeviceSupportedHandler());
        mobileInitHandlerHashMap.put("native-flows", new MobileInitNativeFlowsHandler());
        // When set, the first-flow-actions section is ignored and ActionExecutor.instance.actions keeps its
        // earlier value.
        if (!skipFirstFlowActions) {
            mobileInitHandlerHashMap.put("first-flow-actions", new MobileInitFirstFlowActionsHandler());
        }

        // The success callback reads this field rather than the local map, so if run is called
        // again before a response arrives, the map from the latest call processes it.
        handlers = mobileInitHandlerHashMap;

        RequestLogger.getInstance().starMobileInitRequest(context, new MobileInitListener() {
            @Override
            public void onSuccess(final JSONObject response) {
                // HashMap iteration has no fixed order, so no handler can rely on another having
                // run first.
                for (Map.Entry<String, MobileInitHandler> entry : handlers.entrySet()) {
                    LogDispatcher.debug(TAG, "runMobileInit onResponse handle entry " + entry.getKey());
                    try {
                        final MobileInitHandler item = handlers.get(entry.getKey());
                        // JSONObject.get throws JSONException when the key is absent, so a
                        // response missing a section only logs an error for that key; the loop
                        // continues with the remaining handlers.
                        final Object object = response.get(entry.getKey());
                        item.handle(context, object);
                    } catch (JSONException e) {
                        String message = "runMobileInit handler [" + entry.getKey() + "] error";
                        LogDispatcher.error(TAG, message, new LogglyGeneralException(message, e));
                    }
                }
                // The listener is optional; when present, it is called after the whole handler
                // loop has finished.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });

    }
}
