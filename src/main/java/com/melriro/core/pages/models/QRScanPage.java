/*
 * Parses a page that carries a request URL, a required actions array converted into ActionEvent
 * objects, and an optional alternative title with its on/off flag.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.pages.Page;

public class QRScanPage extends Page
{
	@SerializedName("url_request")
	private String urlRequest;

	@SerializedName("use_alternative_title")
	private boolean useAlternativeTitle;
	@SerializedName("alternative_title")
	private String alternativeTitle;

	public ActionEvent[] actions;

	public String getUrlRequest()
	{
		return urlRequest;
	}

	@Override
	public void readFromJson(JsonObject obj)
	{
		super.readFromJson(obj);
		// url_request and actions must be present. The two alternative-title keys may be absent or
		// JSON null.
		urlRequest = obj.get("url_request").getAsString();
		ActionAdapter actionAdapter = new ActionAdapter();
		actions = actionAdapter.parseToBaseActionArray(obj.get("actions").getAsJsonArray());
		if (obj.has("use_alternative_title") && !obj.get("use_alternative_title").isJsonNull())
		{
			// getAsBoolean accepts a JSON boolean or parses a string, so "true" gives true and
			// "yes" gives false. Without the key, the flag stays false.
			useAlternativeTitle = obj.get("use_alternative_title").getAsBoolean();
		}
		if (obj.has("alternative_title") && !obj.get("alternative_title").isJsonNull())
		{
			alternativeTitle = obj.get("alternative_title").getAsString();
		}
	}

	public String getAlternativeTitle()
	{
		return alternativeTitle;
	}
}
