// Part of the PhonePe Intent SDK under the renamed packages the shipped build gave it (third-party code, no registry serves it).
// Stand-in for its JSON model base: a key-value view of a JSON object.
package app.json.model;

import org.json.JSONException;
import org.json.JSONObject;

import app.app.json.app.factory.ObjectFactory;

public abstract class JsonUtils {
    public void init(ObjectFactory objectFactory, ObjectFactory.ObjectFactoryMap objectFactoryMap) {
    }

    public abstract JSONObject getJsonObject();

    public abstract ObjectFactory getObjectFactory();

    public void put(String key, Object value) {
        put(getJsonObject(), getObjectFactory(), key, value);
    }

    public Object get(String key) {
        return getJsonObject() == null ? null : getJsonObject().opt(key);
    }

    /** Puts value under key; a null value is stored as JSONObject.NULL. */
    public static void put(JSONObject json, ObjectFactory objectFactory, String key, Object value) {
        if (json == null) {
            return;
        }
        try {
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
