/*
 * Copies each entry of the native-flows section into ActionExecutor.instance.jsonByName as a
 * name-to-JSONObject pair, without checking the names against any known flow list.
 */
package com.melriro.core.server.mobileinit.handlers;

import android.content.Context;

import com.melriro.core.ActionExecutor;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.server.mobileinit.MobileInitHandler;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileInitNativeFlowsHandler implements MobileInitHandler {

    private static final String TAG = "g";

    @Override
    public void handle(Context context, Object object) {
        if(object instanceof JSONObject) {
            JSONObject entryJson = (JSONObject) object;
            try {

                Iterator it = entryJson.keys();
                while(it.hasNext()) {
                    String flow = (String) it.next();
                    // A value that is not a JSON object throws JSONException and stops the loop,
                    // leaving entries already copied in place. Keys are stored verbatim.
                    JSONObject flowJson = entryJson.getJSONObject(flow);
                    ActionExecutor.instance.jsonByName.put(flow, flowJson);
                }
            } catch (JSONException e) {
                LogDispatcher.error(TAG, "MobileInitFlowsHandler handle JSONException: " + e, null);
            }
        }
    }
}
