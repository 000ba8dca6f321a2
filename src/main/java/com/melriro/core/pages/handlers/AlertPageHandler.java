/*
 * Turns an alert page into an AlertEntity, stores the click actions for its primary and secondary
 * buttons in PageActionsHolder, and then shows the alert. Sound playback is paused first. The key
 * literals key_alert_button_action and key_alert_button_secondary_action appear both in the
 * ButtonActionData objects and in the actions map, so changing one without the other puts them out
 * of step.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;

import com.melriro.core.actions.ActionEvent;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.entities.AlertEntity;
import com.melriro.core.pages.entities.ButtonActionData;
import com.melriro.core.pages.models.AlertPage;
import com.melriro.core.sdk.ActionsRunner;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sound.SoundManager;
import com.melriro.core.ui.ActivityNavigator;

public class AlertPageHandler implements PageHandler {

  @Override
  public void handle(Activity activity, Page baseActivity) {
    AlertPage alertPage = (AlertPage) baseActivity;

    SoundManager.getInstance().pause();

    // A missing icon becomes 0, Android's null resource id. A missing button or secondary button
    // becomes a null ButtonActionData.
    AlertEntity alertEntity = new AlertEntity(alertPage.getPageTitle(), alertPage.getPageMessage(), alertPage.icon == null ? 0 : alertPage.icon.getDrawableRes(activity), alertPage.sounds, alertPage.getMixpanelEvent(),
      alertPage.getButton() == null ? null : new ButtonActionData(alertPage.getButton().getButtonTitle(), "key_alert_button_action", alertPage.getButton().getMixpanelEvent()),
      alertPage.getSecondaryButton() == null ? null : new ButtonActionData(alertPage.getSecondaryButton().getButtonTitle(), "key_alert_button_secondary_action", alertPage.getSecondaryButton().getMixpanelEvent()));

    // storing onclick action

    PageActionsHolder container = PageActionsHolder.getInstance();
    // With no button, a runner is still stored, holding null actions, so the key always exists in
    // actions.
    ActionEvent[] actions = alertPage.getButton() != null ? alertPage.getButton().actions : null;
    ActionsRunner runner = new ActionsRunner(container, actions);
    // Each handled alert puts a new runner under this key with a false flag.
    container.actions.put("key_alert_button_action", new PageActionsHolder.ActionEntry(runner, false));

    PageActionsHolder secondary = PageActionsHolder.getInstance();
    ActionEvent[] actions2 = alertPage.getSecondaryButton() != null ? alertPage.getSecondaryButton().actions : null;
    // Follows the same pattern as the primary button: a runner is stored even when there is no
    // secondary button, and its actions are then null.
    ActionsRunner runner2 = new ActionsRunner(secondary, actions2);
    secondary.actions.put("key_alert_button_secondary_action", new PageActionsHolder.ActionEntry(runner2, false));

    // The alert is shown only after both runners are stored, so a tap on either button finds its
    // key already present.
    ActivityNavigator.getInstance().showAlert(activity, alertEntity, true);
  }
}
