/*
 * Loads the menu-actions section, an object keyed by flow name with action arrays as values, into
 * ActionExecutor.instance.actionsByGoEyesFlow, using GoEyesFlows to map each name. Flows not
 * present in the section keep whatever actions they held before.
 */
package com.melriro.core.server.mobileinit.handlers;

import android.content.Context;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.api.enums.GoEyesFlows;
import com.melriro.core.ActionExecutor;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.server.mobileinit.MobileInitHandler;
import com.melriro.core.utils.ActionParser;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileInitMenuActionsHandler implements MobileInitHandler {

    private static final String TAG = "e";

    @Override
    public void handle(Context context, Object object) {
        if (object instanceof JSONObject) {
            JSONObject entryJson = (JSONObject) object;
            try {

                Iterator it = entryJson.keys();
                while (it.hasNext()) {
                    String flow = (String) it.next();
                    GoEyesFlows enumOfFlow = GoEyesFlows.flowFromString(flow);
                    // Unrecognized names map to null and are only logged, so the remaining keys
                    // are still processed.
                    if (enumOfFlow != null) {
                        // A value that is not an array aborts the remaining keys; entries put
                        // earlier in the loop are kept.
                        ActionEvent[] actions = ActionParser.parseActionsFromJson(entryJson.getJSONArray(flow));
                        ActionExecutor.instance.actionsByGoEyesFlow.put(enumOfFlow, actions);
                    } else {
                        LogDispatcher.error(TAG, "received undefined flow " + flow, null);
                    }
                }

            } catch (JSONException e) {
                LogDispatcher.error(TAG, "MobileInitMenuActionsHandler handle JSONException: " + e, null);
            }
        }
    }
}
