/*
 * Parses up to six optional buttons, each from its own key, using the same rule for all of them. A
 * key that is absent or JSON null leaves its field untouched. Any other value must be an object,
 * which becomes a PageButton.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.entities.PageButton;

public class LabPage extends Page
{
	@SerializedName("takeVerifyPicButton")
	public PageButton takeVerifyPicButton;

	@SerializedName("takePdVerifyPicButton")
	public PageButton takePdVerifyPicButton;

	@SerializedName("takeAnalyzePicButton")
	public PageButton takeAnalyzePicButton;

	@SerializedName("takePdAnalyzePicButton")
	public PageButton takePdAnalyzePicButton;

	@SerializedName("focusButton")
	public PageButton focusButton;

	@SerializedName("toggleTorchButton")
	public PageButton toggleTorchButton;

	@Override
	public void readFromJson(JsonObject obj)
	{
		super.readFromJson(obj);

		// The locals share the field names, so this. is what stores each PageButton on the
		// instance.
		final JsonElement takeVerifyPicButton = obj.get("takeVerifyPicButton");
		// A JSON null prints as "null", so the toString check catches it. A value such as "x" or 3
		// is not an object, and getAsJsonObject throws IllegalStateException for it.
		if (takeVerifyPicButton != null && !takeVerifyPicButton.toString().equals("null"))
		{
			this.takeVerifyPicButton = new PageButton(takeVerifyPicButton.getAsJsonObject());
		}

		final JsonElement takePdVerifyPicButton = obj.get("takePdVerifyPicButton");
		if (takePdVerifyPicButton != null && !takePdVerifyPicButton.toString().equals("null"))
		{
			this.takePdVerifyPicButton = new PageButton(takePdVerifyPicButton.getAsJsonObject());
		}

		final JsonElement takeAnalyzePicButton = obj.get("takeAnalyzePicButton");
		if (takeAnalyzePicButton != null && !takeAnalyzePicButton.toString().equals("null"))
		{
			this.takeAnalyzePicButton = new PageButton(takeAnalyzePicButton.getAsJsonObject());
		}

		final JsonElement takePdAnalyzePicButton = obj.get("takePdAnalyzePicButton");
		if (takePdAnalyzePicButton != null && !takePdAnalyzePicButton.toString().equals("null"))
		{
			this.takePdAnalyzePicButton = new PageButton(takePdAnalyzePicButton.getAsJsonObject());
		}

		final JsonElement focusButton = obj.get("focusButton");
		if (focusButton != null && !focusButton.toString().equals("null"))
		{
			this.focusButton = new PageButton(focusButton.getAsJsonObject());
		}

		// Fields whose keys are missing keep their previous value, which is null on a fresh
		// instance.
		final JsonElement toggleTorchButton = obj.get("toggleTorchButton");
		if (toggleTorchButton != null && !toggleTorchButton.toString().equals("null"))
		{
			this.toggleTorchButton = new PageButton(toggleTorchButton.getAsJsonObject());
		}
	}
}
