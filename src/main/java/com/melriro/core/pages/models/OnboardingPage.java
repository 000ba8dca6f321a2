/*
 * Page subtype whose readFromJson adds only pageId, the JSON text of the id element.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonObject;
import com.melriro.core.pages.Page;

public class OnboardingPage extends Page
{
	@Override
	public void readFromJson(final JsonObject payloadJson)
	{
		super.readFromJson(payloadJson);
		pageId = String.valueOf(payloadJson.get("id"));
	}
}
