// Part of the PhonePe Intent SDK under the renamed packages the shipped build gave it (third-party code, no registry serves it).
// Stand-in for its JSON-model factory: parcelable, makes JSON objects from text.
package app.app.json.app.factory;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class ObjectFactory implements Parcelable {
    /** Arguments handed to a model's init; "AbstractJson" carries the JSON object to wrap. */
    public static class ObjectFactoryMap extends HashMap<String, Object> {
    }

    public ObjectFactory() {
    }

    /** The parsed object, or an empty one when the text is no JSON object. */
    public JSONObject createJsonObject(String json) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ObjectFactory> CREATOR = new Creator<ObjectFactory>() {
        @Override
        public ObjectFactory createFromParcel(Parcel in) {
            return new ObjectFactory();
        }

        @Override
        public ObjectFactory[] newArray(int size) {
            return new ObjectFactory[size];
        }
    };
}
