/*
 * Holds everything an alert dialog shows: a title, a message, a drawable icon, a list of
 * value-text buttons, an analytics event, up to two button descriptions and whether the alert can
 * be dismissed. AlertPageHandler builds one from an alert page and passes it to
 * ActivityNavigator.showAlert. Because the class is Serializable, each field type must also be
 * Serializable for the whole object to serialize.
 */
package com.melriro.core.pages.entities;

import androidx.annotation.DrawableRes;

import com.melriro.core.ValueText;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;

import java.io.Serializable;
import java.util.ArrayList;

public class AlertEntity implements Serializable {

  public String title;
  public String message;
  @DrawableRes public int icon;

  public TrackedEvent mixpanelEvent;

  public ArrayList<ValueText> buttons;
  public ButtonActionData primaryButton;
  public ButtonActionData secondaryButton;
  /**
   * The six- and seven-argument constructors set this to false. Only the eight-argument
   * constructor lets a caller make the alert dismissible.
   */
  public boolean dismissible;

  public AlertEntity(String title, String message, @DrawableRes int icon,
    ArrayList<ValueText> buttons, TrackedEvent mixpanelEvent, ButtonActionData primaryButton) {
    // Delegates with a null secondary button, so an alert built this way carries only the primary
    // button description.
    this(title, message, icon, buttons, mixpanelEvent, primaryButton, null);
  }

  public AlertEntity(String title, String message, @DrawableRes int icon,
    ArrayList<ValueText> buttons, TrackedEvent mixpanelEvent, ButtonActionData primaryButton,
    ButtonActionData secondaryButton) {
    this.title = title;
    this.message = message;
    this.icon = icon;
    this.buttons = buttons;
    this.mixpanelEvent = mixpanelEvent;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.dismissible = false;
  }

  public AlertEntity(String title, String message, @DrawableRes int icon,
    ArrayList<ValueText> buttons, TrackedEvent mixpanelEvent, ButtonActionData primaryButton, ButtonActionData secondaryButton, boolean dismissible) {
    this.title = title;
    this.message = message;
    this.icon = icon;
    this.buttons = buttons;
    this.mixpanelEvent = mixpanelEvent;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.dismissible = dismissible;
  }
}
