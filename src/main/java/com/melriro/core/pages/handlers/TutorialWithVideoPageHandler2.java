/*
 * Handles a combined tutorial-and-video page by turning its two sub-pages into the two payloads
 * that TutorialImageActivity receives. The tutorial sub-page becomes a ScanResultData and the
 * video sub-page becomes a SupportPageData, built the same way VideoPageHandler builds its own.
 * Before the activity starts, an action entry wrapping this page is registered in the
 * PageActionsHolder singleton, under the same key that VideoPageHandler writes.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;
import android.content.Intent;

import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.entities.ScanResultData;
import com.melriro.core.pages.entities.SupportPageData;
import com.melriro.core.pages.models.TutorialWithVideoPage;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.ui.ActivityNavigator;
import com.melriro.core.ui.activities.TutorialImageActivity;

public class TutorialWithVideoPageHandler2 implements PageHandler
{
	@Override
	public void handle(final Activity activity, final Page basePage)
	{
		// Throws ClassCastException if basePage is any other Page subtype.
		final TutorialWithVideoPage tutorialWithVideoPage = (TutorialWithVideoPage) basePage;
		// getButton() is non-null here, because TutorialPage.readFromJson always assigns the
		// button or throws.
		final ScanResultData scanResultData = new ScanResultData(tutorialWithVideoPage.tutorialPage.getTutorialTitle(), tutorialWithVideoPage.tutorialPage.getContent(), tutorialWithVideoPage.tutorialPage.icon,
		                                                         tutorialWithVideoPage.tutorialPage.sounds, tutorialWithVideoPage.tutorialPage.getButton().getButtonTitle(), tutorialWithVideoPage.tutorialPage.getMixpanelEvent(),
		                                                         tutorialWithVideoPage.tutorialPage.getButton().getMixpanelEvent()
		);
		// As in VideoPageHandler, a video page without a videoResource is accepted and passes an
		// empty video URL.
		final SupportPageData tutorialContent = new SupportPageData(tutorialWithVideoPage.videoPage.getButton().getButtonTitle(), tutorialWithVideoPage.videoPage.getReplayText(), tutorialWithVideoPage.videoPage.videoResource != null ? tutorialWithVideoPage.videoPage.videoResource.getValue() : "",
		                                                            tutorialWithVideoPage.videoPage.soundResources, tutorialWithVideoPage.videoPage.getPresentButtonDelay(), tutorialWithVideoPage.videoPage.getMixpanelEvent(),
		                                                            tutorialWithVideoPage.videoPage.getButton().getMixpanelEvent()
		);

		final PageActionsHolder pageActionsHolder = PageActionsHolder.getInstance();
		// The entry is registered before startSdkActivity is called, so it is already in the
		// holder when the activity is launched. The key is shared with VideoPageHandler.
		pageActionsHolder.actions.put("tutorial_action_key", new PageActionsHolder.ActionEntry(new TutorialWithVideoPageHandler(this, tutorialWithVideoPage), true));
		// The tutorial payload and the video payload travel as two separate extras under distinct
		// keys.
		ActivityNavigator.getInstance().startSdkActivity(activity, new Intent(activity, TutorialImageActivity.class)
				.putExtra("INTENT_PARAM_TUTORIAL_IMAGE_OBJECT", scanResultData)
				.putExtra("INTENT_PARAM_TUTORIAL_VIDEO_OBJECT", tutorialContent));
	}
}
