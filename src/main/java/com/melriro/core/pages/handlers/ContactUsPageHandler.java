/*
 * Tells the host app that the user needs support by calling onUserNeedsSupport on the SDK
 * callback, and skips the call when no callback is registered. The page's content is not read.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;

import com.melriro.core.GlassesOnSdk;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.models.ContactUsFormPage;

public class ContactUsPageHandler implements PageHandler {

  @Override
  public void handle(Activity activity, Page baseActivity) {
    // This cast throws ClassCastException if the handler receives any other page type.
    ContactUsFormPage contactUsFormPage = (ContactUsFormPage) baseActivity;

    if (GlassesOnSdk.getInstance(activity.getApplicationContext()).callback != null) {
      GlassesOnSdk.getInstance(activity.getApplicationContext()).callback.onUserNeedsSupport();
    }
  }
}
