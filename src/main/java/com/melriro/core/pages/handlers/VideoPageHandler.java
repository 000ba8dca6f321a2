/*
 * Opens TutorialVideoActivity for a video page and hands it a SupportPageData built from the
 * page's button title, replay text, video URL, sounds, button delay and tracked events. It also
 * registers a TutorialVideoActionListener under tutorial_action_key, so that when that entry is
 * run, the button's actions and then the page's completion action execute.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;
import android.content.Intent;

import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.entities.SupportPageData;
import com.melriro.core.pages.models.VideoPage;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.ui.ActivityNavigator;
import com.melriro.core.ui.activities.TutorialVideoActivity;

public class VideoPageHandler implements PageHandler
{
	@Override
	public void handle(final Activity activity, final Page basePage)
	{
		final VideoPage videoPage = (VideoPage) basePage;
		// Defaults to an empty string, so a page with no video resource, or with a resource whose
		// value is null, still yields a non-null URL.
		String url = "";
		if (videoPage.videoResource != null && videoPage.videoResource.getValue() != null)
		{
			url = videoPage.videoResource.getValue();
		}
		final SupportPageData tutorialContent = new SupportPageData(videoPage.getButton().getButtonTitle(),
		                                                            videoPage.getReplayText(),
		                                                            url,
		                                                            videoPage.soundResources,
		                                                            videoPage.getPresentButtonDelay(),
		                                                            videoPage.getMixpanelEvent(),
		                                                            videoPage.getButton().getMixpanelEvent());
		// Registered before the activity is started; TutorialWithVideoPageHandler2 writes the same
		// key.
		PageActionsHolder.getInstance().actions.put("tutorial_action_key", new PageActionsHolder.ActionEntry(new TutorialVideoActionListener(this, videoPage), true));

		ActivityNavigator.getInstance().startSdkActivity(activity,
		                                                 new Intent(activity, TutorialVideoActivity.class)
				                                                 .putExtra("INTENT_PARAM_TUTORIAL_VIDEO_OBJECT", tutorialContent));
	}
}
