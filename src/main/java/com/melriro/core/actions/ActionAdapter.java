/*
 * Turns a JSON array into an ActionEvent array for Gson. For each element, the string under "type"
 * picks a fresh instance from ActionFactory, and that instance fills its own fields through
 * readFromJson. The result has the input's length, with null left wherever an element was JSON
 * null, had an empty type or named no creatable action.
 */
package com.melriro.core.actions;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.lang.reflect.Type;

public class ActionAdapter implements JsonDeserializer<ActionEvent[]> {

    public ActionEvent[] parseToBaseActionArray(JsonArray jsonArray) {
        ActionEvent[] actionArray = new ActionEvent[jsonArray.size()];
        for (int i = 0; i < jsonArray.size(); i++) {
            ActionEvent action;
            JsonElement currentElement = jsonArray.get(i);
            if (currentElement.isJsonNull()) {
                continue;
            }

            JsonObject actionObject = currentElement.getAsJsonObject();
            // If the element is not a JSON object, getAsJsonObject throws. If the object has no
            // "type" key, get returns null and the getAsString call on it throws.
            String actionType = actionObject.get("type").getAsString();
            if (TextUtils.isEmpty(actionType)) {
                LogDispatcher.error("ActionAdapter", "parseToBaseActionArray action type is empty", null);
                continue;
            }

            action = ActionFactory.getInstance().createAction(actionType);
            if (action == null) {
                LogDispatcher.error("ActionAdapter", "parseToBaseActionArray got null action", null);
                continue;
            }
            action.readFromJson(actionObject);

            actionArray[i] = action;
        }

        return actionArray;
    }

    @Override
    public ActionEvent[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseToBaseActionArray(json.getAsJsonArray());
    }
}
