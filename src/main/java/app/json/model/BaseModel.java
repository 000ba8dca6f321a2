/*
 * Keeps a model's data in one JSONObject together with the ObjectFactory that builds it, and hands
 * both to JsonUtils through getJsonObject and getObjectFactory. init either reuses a JSONObject
 * supplied in the map under "AbstractJson" or starts from an empty one. For parceling, the factory
 * is written first and then the JSON text; the Parcel constructor reads them back in that same
 * order and rebuilds the object through the factory.
 */
package app.json.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;

import app.app.json.app.factory.ObjectFactory;

/**
 * @discription JsonUtils实现了 json 与 key-value 映射. 本类持有 json 对象, 并可通过 Parcel 传递
 * 
 */
public class BaseModel extends JsonUtils implements Parcelable {


	public JSONObject jsonObject;
	public ObjectFactory objectFactory;


	@Override public void init(ObjectFactory objectFactory, ObjectFactory.ObjectFactoryMap objectFactoryMap) {
		super.init(objectFactory, objectFactoryMap);
		this.objectFactory = objectFactory;
		// reuse a json object handed over in the map, otherwise start with an empty one
		if (objectFactoryMap != null && objectFactoryMap.containsKey("AbstractJson")) {
			jsonObject = (JSONObject) objectFactoryMap.get("AbstractJson");
		} else {
			// Fails with NullPointerException when init got a null factory, but only on this
			// branch, where no JSONObject was handed over.
			Objects.requireNonNull(getObjectFactory());
			jsonObject = new JSONObject();
		}

	}

	public BaseModel() {

	}

	public BaseModel(Parcel p) {
		objectFactory = p.readParcelable(BaseModel.class.getClassLoader());
		jsonObject = objectFactory.createJsonObject(p.readString());
	}


	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(objectFactory, flags);
		// Serialized at write time, so later edits to jsonObject are not carried in this parcel.
		dest.writeString(getJsonObject().toString());
	}


	public JSONObject toJsonObject() {
		return getJsonObject();
	}

	@Override public JSONObject getJsonObject() {
		return jsonObject;
	}

	@Override public ObjectFactory getObjectFactory() {
		return objectFactory;
	}

	public static final Creator<BaseModel> CREATOR = new Creator<BaseModel>() {

		@Override public BaseModel createFromParcel(Parcel in) {
			return new BaseModel(in);
		}

		@Override public BaseModel[] newArray(int size) {
			return new BaseModel[size];
		}
	};
}
