/*
 * Wraps another model's JSON under the key "data". init sets the key to null once the parent has
 * prepared jsonObject, and putData replaces it.
 */
package app.json.model;

import app.app.json.app.factory.ObjectFactory;

/**
 * @discription 数据装饰model
 * 
 */
public class DataWrapper<T extends BaseModel> extends BaseModel {


	public void putData(T data) {
		put("data", data.toJsonObject());
	}

	@Override public void init(ObjectFactory objectFactory, ObjectFactory.ObjectFactoryMap objectFactoryMap) {
		super.init(objectFactory, objectFactoryMap);
		put("data", null);
	}


}
