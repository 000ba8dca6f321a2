/*
 * Feeds a calibration results page's JSON into the web view. The JSON text goes to the
 * glasseson.loadPage JavaScript function through the shared WebViewJsExecutor, and the activity
 * becomes that executor's page-finished listener.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;

import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.models.DeviceCalibrationV2ResultsPage;
import com.melriro.core.pages.models.WebViewPage;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.webview.PageFinishedListener;
import com.melriro.core.webview.WebViewJsExecutor;

public class WebViewPageHandler implements PageHandler {

  @Override
  public void handle(Activity activity, Page baseActivity) {
    DeviceCalibrationV2ResultsPage resultsPage = (DeviceCalibrationV2ResultsPage) baseActivity;

    WebViewPage page = new WebViewPage();
    // String.valueOf turns a null json into the text "null", not a null reference.
    page.subtitle = String.valueOf(resultsPage.json);
    WebViewJsExecutor jsExecutor = WebViewJsExecutor.getInstance(activity);
    if (page.subtitle != null) {
      LogDispatcher.debug("g", "loadPageToInject");
      jsExecutor.callJavascript("glasseson.loadPage", page.subtitle);
    } else {
      LogDispatcher.warn("g", "loadPageToInject called with null jsonToInject", null);
      jsExecutor.loadPage(page, activity);
    }
    // The activity must implement PageFinishedListener, or this cast throws ClassCastException.
    // The listener is set only after the JavaScript call has been made.
    jsExecutor.listener = (PageFinishedListener) activity;
  }
}
