/*
 * Parses an alert page's JSON into a title, a message, an optional icon, up to two buttons, a
 * sound list and a tracked event, all exposed through getters. The page id is stored as the raw
 * JSON text of the id element, while the annotated fields mirror the same keys.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.DrawableResource;
import com.melriro.core.ValueText;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.entities.PageButton;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

import java.util.ArrayList;

public class AlertPage extends Page
{
	@SerializedName("id")
	private String pageId2;
	@SerializedName("title")
	private String pageTitle;
	@SerializedName("message")
	private String pageMessage;
	/**
	 * Set only when the icon object is present; otherwise it stays null.
	 */
	public DrawableResource icon;
	@SerializedName("button")
	private PageButton button;
	/**
	 * Read from the key spelled secondearyButton. It is null when that key is absent or JSON null.
	 */
	@SerializedName("secondearyButton")
	private PageButton secondaryButton;
	@SerializedName("mixpanelEvent")
	private TrackedEvent mixpanelEvent;
	/**
	 * Initialised empty in the constructor so callers never see null. readFromJson appends to it
	 * rather than replacing it.
	 */
	public ArrayList<ValueText> sounds;

	public AlertPage()
	{
		sounds = new ArrayList<>();
	}

	@Override
	public void readFromJson(final JsonObject obj)
	{
		super.readFromJson(obj);
		// String.valueOf keeps the JSON text. An id of "abc" becomes "abc" including the quotes,
		// 42 becomes 42, and a missing id becomes the text null.
		pageId = String.valueOf(obj.get("id"));
		// A key checked only with isJsonNull must be present: obj.get returns null for an absent key,
		// and isJsonNull then throws NullPointerException. Icon and buttons may also be absent.
		if (!obj.get("title").isJsonNull())
		{
			pageTitle = obj.get("title").getAsString();
		}
		if (!obj.get("message").isJsonNull())
		{
			pageMessage = obj.get("message").getAsString();
		}
		if (obj.has("icon") && !obj.get("icon").isJsonNull())
		{
			icon = new DrawableResource(obj.get("icon").getAsJsonObject().get("value").getAsString());
		}
		if (obj.has("button") && !obj.get("button").isJsonNull())
		{
			button = new PageButton(obj.get("button").getAsJsonObject());
		}
		if (obj.has("secondearyButton") && !obj.get("secondearyButton").isJsonNull())
		{
			secondaryButton = new PageButton(obj.get("secondearyButton").getAsJsonObject());
		}
		if (!obj.get("soundResources").isJsonNull())
		{
			final JsonArray array = obj.getAsJsonArray("soundResources");
			// Null entries are skipped, so [{"value":"a"}, null, {"value":"b"}] adds two ValueText
			// items.
			for (int x = 0; x < array.size(); x++)
			{
				if (!array.get(x).isJsonNull())
				{
					final JsonObject localIntro = array.get(x).getAsJsonObject();
					this.sounds.add(new ValueText(localIntro.get("value").getAsString()));
				}
			}
		}
		if (!obj.get("mixpanelEvent").isJsonNull())
		{
			mixpanelEvent = new TrackedEvent(obj.get("mixpanelEvent").getAsJsonObject());
		}
	}

	public PageButton getButton()
	{
		return button;
	}

	public String getPageMessage()
	{
		return pageMessage;
	}

	public TrackedEvent getMixpanelEvent()
	{
		return mixpanelEvent;
	}

	public PageButton getSecondaryButton()
	{
		return secondaryButton;
	}

	public String getPageTitle()
	{
		return pageTitle;
	}
}
