/*
 * Parses the actions array of the first-flow-actions section and installs it as
 * ActionExecutor.instance.actions, replacing the whole array.
 */
package com.melriro.core.server.mobileinit.handlers;

import android.content.Context;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.ActionExecutor;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.server.mobileinit.MobileInitHandler;
import com.melriro.core.utils.ActionParser;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileInitFirstFlowActionsHandler implements MobileInitHandler {

    private static final String TAG = "c";

    @Override
    public void handle(Context context, Object object) {
        if (object instanceof JSONObject) {
            JSONObject entry = (JSONObject) object;
            try {
                // A missing or non-array actions field throws before the assignment, so the
                // earlier actions stay in place and only an error is logged.
                ActionEvent[] actions = ActionParser.parseActionsFromJson(entry.getJSONArray("actions"));
                ActionExecutor.instance.actions = actions;
            } catch (JSONException e) {
                LogDispatcher.error(TAG, "MobileInitFirstFlowActionsHandler handle JSONException", e);
            }
        }
    }
}
