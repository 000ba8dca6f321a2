/*
 * Page subtype whose readFromJson adds only pageId, set to the JSON text of the id element. Its
 * annotated public fields are not assigned by that method.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.entities.PageButton;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

import java.util.ArrayList;

public class ListPage extends Page
{
	@SerializedName("id")
	public String pageId4;
	@SerializedName("title")
	public String listTitle;
	@SerializedName("message")
	public String listMessage;
	@SerializedName("button")
	public PageButton button;
	@SerializedName("mixpanelEvent")
	public TrackedEvent mixpanelEvent;


	public ListPage()
	{
		new ArrayList<>();
	}

	@Override
	public void readFromJson(final JsonObject obj)
	{
		super.readFromJson(obj);
		// An absent id key yields the string null here, not a null reference.
		pageId = String.valueOf(obj.get("id"));
	}
}
