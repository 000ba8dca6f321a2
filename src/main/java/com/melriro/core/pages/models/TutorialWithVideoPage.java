/*
 * Parses a page that nests a complete tutorial page and a complete video page, each under its own
 * key and each parsed by its own readFromJson.
 */
package com.melriro.core.pages.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.pages.Page;

public class TutorialWithVideoPage extends Page
{
	@SerializedName("id")
	public String pageId7;

	public TutorialPage tutorialPage;
	public VideoPage videoPage;

	@Override
	public void readFromJson(final JsonObject obj)
	{
		super.readFromJson(obj);
		pageId = String.valueOf(obj.get("id"));
		// The cast throws ClassCastException if tutorial_page is JSON null or not an object. In
		// that case videoPage is never assigned.
		JsonObject tutorialPageObj = (JsonObject) obj.get("tutorial_page");
		tutorialPage = new TutorialPage();
		tutorialPage.readFromJson(tutorialPageObj);

		JsonObject videoPageObj = (JsonObject) obj.get("video_page");
		videoPage = new VideoPage();
		videoPage.readFromJson(videoPageObj);
	}
}
