/*
 * Bridges a video page to the action system: when run, it executes the page button's actions and
 * then the page's tutorialIsDoneAction through the shared ActionExecutor.
 */
package com.melriro.core.pages.handlers;

import com.melriro.core.ActionExecutor;
import com.melriro.core.pages.models.VideoPage;
import com.melriro.core.sdk.PageActionsHolder.PageAction;
import com.melriro.core.ui.activities.BaseActivity;

public class TutorialVideoActionListener implements PageAction
	{
		public final VideoPage videoPage;

		public TutorialVideoActionListener(VideoPageHandler tutorialVideoPageHandler, VideoPage tutorialVideoPage)
		{
			videoPage = tutorialVideoPage;
		}

		@Override
		public void run(final BaseActivity activity)
		{
			// The order matters: the button's actions run before the completion action.
			ActionExecutor.instance.executeActions(activity, videoPage.getButton().actions);
			ActionExecutor.instance.executeActions(activity, videoPage.tutorialIsDoneAction);
		}
	}
