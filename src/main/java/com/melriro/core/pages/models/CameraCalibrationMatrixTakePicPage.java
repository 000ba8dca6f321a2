/*
 * Parses a page that holds a picture URL, an optional take-picture button and a required actions
 * array.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.entities.PageButton;

public class CameraCalibrationMatrixTakePicPage extends Page
{

	@SerializedName("url")
	public String pictureUrl;

	@SerializedName("button")
	public PageButton takePicButton;

	@Override
	public void readFromJson(JsonObject obj)
	{
		super.readFromJson(obj);
		// The url key must be present and non-null, or this throws before anything else is read.
		pictureUrl = obj.get("url").getAsString();

		final JsonElement button = obj.get("button");
		// The toString() of a JSON null is "null", so this skips both an absent button and an
		// explicit null button.
		if (button != null && !button.toString().equals("null"))
		{
			takePicButton = new PageButton(button.getAsJsonObject());
		}
		final JsonArray actions = obj.get("actions").getAsJsonArray();
		final ActionAdapter actionAdapter = new ActionAdapter();
		// the parsed actions are not kept
		actionAdapter.parseToBaseActionArray(actions);
	}
}
