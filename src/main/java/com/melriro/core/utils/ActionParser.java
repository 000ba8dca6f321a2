/*
 * Turns JSON action lists into concrete ActionEvent objects. parseActionsFromJson re-serializes an
 * org.json array to text, re-parses it with Gson and passes it to parseToBaseActionArray. That
 * method builds each element through parseToBaseAction, which reads the element's "type" string,
 * asks ActionFactory for a matching instance and lets that instance fill itself from the same JSON
 * object. Failures are logged and become null entries rather than exceptions.
 */
package com.melriro.core.utils;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.ActionFactory;
import com.melriro.core.sdk.logs.LogDispatcher;

public class ActionParser {

    public static final int DEFAULT_VALUE = 0;

    public static ActionEvent[] parseActionsFromJson(org.json.JSONArray committedActionArray) {
        // The org.json and Gson trees are separate libraries, so the array crosses over as text.
        String actionArrayStr = committedActionArray.toString();
        JsonArray jsonArray = new JsonParser().parse(actionArrayStr).getAsJsonArray();

        return parseToBaseActionArray(jsonArray);
    }

    public static ActionEvent parseToBaseAction(JsonObject jsonObject) {

        // Expects a JSON object with a string "type" member. It returns null when the type is
        // empty or ActionFactory knows no action for it.
        if (jsonObject.isJsonNull()) {
            LogDispatcher.error("", "parseToBaseAction jsonObject is null", null);
            return null;
        }

        JsonElement jsonElementType = jsonObject.get("type");
        String actionType = jsonElementType.getAsString();

        if (TextUtils.isEmpty(actionType)) {
            LogDispatcher.error("", "parseToBaseAction action type is empty", null);
            return null;
        }

        ActionEvent concreteAction = ActionFactory.getInstance().createAction(actionType);

        if (concreteAction == null) {
            LogDispatcher.error("", "parseToBaseAction got null action", null);
            return null;
        }

        // The factory only picks the class; the object's fields come from the full JSON object,
        // including "type".
        concreteAction.readFromJson(jsonObject);

        return concreteAction;
    }

    public static ActionEvent[] parseToBaseActionArray(JsonArray jsonArray) {
        // The result has one slot per input element, so indexes line up with the JSON. For
        // example, [{"type":"x"}, null] gives a two-slot array whose second slot stays null. The
        // caller must therefore expect null entries.
        ActionEvent[] result = new ActionEvent[jsonArray.size()];

        for (int i = 0; i < jsonArray.size(); i++) {
            JsonElement jsonArrayElement = jsonArray.get(i);

            if (jsonArrayElement.isJsonNull()) {
                LogDispatcher.error("", "parseToBaseActionArray element " + i + " is null", null);
                continue;
            }

            // getAsJsonObject throws if the element is a primitive or array rather than an object;
            // only JSON null is skipped.
            JsonObject jsonObject = jsonArrayElement.getAsJsonObject();
            result[i] = parseToBaseAction(jsonObject);
        }

        return result;
    }
}
