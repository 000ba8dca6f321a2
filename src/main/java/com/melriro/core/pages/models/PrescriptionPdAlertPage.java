/*
 * Parses a page whose optional prescription object supplies a pd value and an out-of-range flag,
 * which are copied into pdValues, along with an optional tracked event.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.pages.Page;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

public class PrescriptionPdAlertPage extends Page
{
	@SerializedName("prescription")
	public JsonObject prescription;

	@SerializedName("mixpanelEvent")
	public TrackedEvent mixpanelEvent;

	/**
	 * Null unless the payload has a non-null prescription. In that case it holds exactly the pd
	 * and isPdOutOfRange keys, with is_pd_oor renamed.
	 */
	public JsonObject pdValues;


	@Override
	public void readFromJson(JsonObject obj)
	{
		super.readFromJson(obj);
		pageId = String.valueOf(obj.get("id"));

		if (obj.get("prescription") != null && !obj.get("prescription").isJsonNull())
		{
			prescription = obj.get("prescription").getAsJsonObject();
			if (prescription != null)
			{
				pdValues = new JsonObject();

				pdValues.add("pd", prescription.get("pd"));
				pdValues.add("isPdOutOfRange", prescription.get("is_pd_oor"));
			}
		}
		if (obj.has("mixpanelEvent") && !obj.get("mixpanelEvent").isJsonNull())
		{
			mixpanelEvent = new TrackedEvent(obj.get("mixpanelEvent").getAsJsonObject());
		}
	}
}
