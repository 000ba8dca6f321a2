/*
 * Parses the flows section, an object keyed by flow name whose values are action arrays, into
 * ActionExecutor.instance.actionsByFlow. Only the received flows are overwritten; flows absent
 * from the section keep their earlier actions.
 */
package com.melriro.core.server.mobileinit.handlers;

import android.content.Context;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.api.enums.GlassesOnSdkFlow;
import com.melriro.core.ActionExecutor;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.server.mobileinit.MobileInitHandler;
import com.melriro.core.utils.ActionParser;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileInitFlowsHandler implements MobileInitHandler {

    private static final String TAG = "d";

    @Override
    public void handle(Context context, Object object) {
        if (object instanceof JSONObject) {
            JSONObject entryJson = (JSONObject) object;
            try {

                Iterator it = entryJson.keys();
                while (it.hasNext()) {
                    String flow = (String) it.next();
                    // flowFromString returns null for names it does not recognize; those names are
                    // logged and skipped, so one unknown flow does not stop the rest.
                    GlassesOnSdkFlow enumOfFlow = GlassesOnSdkFlow.flowFromString(flow);
                    if (enumOfFlow != null) {
                        // A non-array value throws JSONException and ends the loop; flows already
                        // stored in this pass stay stored.
                        ActionEvent[] actions = ActionParser.parseActionsFromJson(entryJson.getJSONArray(flow));
                        ActionExecutor.instance.actionsByFlow.put(enumOfFlow, actions);
                    } else {
                        LogDispatcher.error(TAG, "received undefined flow " + flow, null);
                    }
                }
            } catch (JSONException e) {
                LogDispatcher.error(TAG, "MobileInitFlowsHandler handle JSONException: " + e, null);
            }
        }
    }
}
