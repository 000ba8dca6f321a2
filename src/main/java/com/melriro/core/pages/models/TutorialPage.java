/*
 * Parses a tutorial page's title, content, icon, sound list, button and tracked event from JSON.
 * Keys are read without presence checks, so title, content, icon, image_in_center, soundResources,
 * button and mixpanelEvent must all exist. Of these, only image_in_center and mixpanelEvent may be
 * JSON null.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.DrawableResource;
import com.melriro.core.ValueHolder;
import com.melriro.core.ValueText;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.entities.PageButton;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.util.ArrayList;

public class TutorialPage extends Page
{
	/**
	 * Tag passed to LogDispatcher when image_in_center fails to parse.
	 */
	public String logTag = "TutorialPage";
	@SerializedName("id")
	private String pageId6;
	@SerializedName("title")
	private String tutorialTitle;
	@SerializedName("content")
	private String content;
	public DrawableResource icon;
	@SerializedName("button")
	private PageButton button;
	@SerializedName("mixpanelEvent")
	private TrackedEvent mixpanelEvent;
	/**
	 * Created empty in the constructor; readFromJson appends to it.
	 */
	public ArrayList<ValueText> sounds;

	public TutorialPage()
	{
		sounds = new ArrayList<>();
	}

	@Override
	public void readFromJson(final JsonObject obj)
	{
		super.readFromJson(obj);
		pageId = String.valueOf(obj.get("id"));
		tutorialTitle = obj.get("title").getAsString();
		content = obj.get("content").getAsString();
		icon = new DrawableResource(obj.get("icon").getAsJsonObject().get("value").getAsString());

		try
		{
			if (!obj.get("image_in_center").isJsonNull())
			{
				new ValueHolder(obj.get("image_in_center").getAsJsonObject().get("value").getAsString());
			}
		}
		catch (JsonSyntaxException e)
		{
			LogDispatcher.error(logTag, "TutorialPage parseJson image_in_center JsonSyntaxException", e);
		}
		final JsonArray array = obj.getAsJsonArray("soundResources");
		for (int x = 0; x < array.size(); x++)
		{
			// Unlike in AlertPage, null entries are not skipped: a JSON null in soundResources
			// throws IllegalStateException.
			final JsonObject localIntro = array.get(x).getAsJsonObject();
			this.sounds.add(new ValueText(localIntro.get("value").getAsString()));
		}
		// button is required and must be an object, so getButton() never returns null after a
		// successful parse.
		button = new PageButton(obj.get("button").getAsJsonObject());
		if (!obj.get("mixpanelEvent").isJsonNull())
		{
			mixpanelEvent = new TrackedEvent(obj.get("mixpanelEvent").getAsJsonObject());
		}
	}

	public PageButton getButton()
	{
		return button;
	}

	public String getContent()
	{
		return content;
	}

	public TrackedEvent getMixpanelEvent()
	{
		return mixpanelEvent;
	}

	public String getTutorialTitle()
	{
		return tutorialTitle;
	}
}
