/*
 * Serves as a stored page action for a tutorial video page. When run, it executes the video page
 * button's actions and then the tutorial-done actions, in that order, on the given activity.
 */
package com.melriro.core.pages.handlers;

import com.melriro.core.ActionExecutor;
import com.melriro.core.pages.models.TutorialWithVideoPage;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.ui.activities.BaseActivity;

public class TutorialWithVideoPageHandler implements PageActionsHolder.PageAction {

  public final TutorialWithVideoPage page;

  public TutorialWithVideoPageHandler(TutorialWithVideoPageHandler2 handler, TutorialWithVideoPage page) {
    this.page = page;
  }

  @Override
  public void run(BaseActivity activity) {
    // Throws NullPointerException when the video page has no button, and the done actions then
    // never run.
    ActionExecutor.instance.executeActions(activity, page.videoPage.getButton().actions);
    ActionExecutor.instance.executeActions(activity, page.videoPage.tutorialIsDoneAction);
  }
}
