/*
 * Loads a web view page through the activity's WebViewJsExecutor and makes the activity that
 * executor's page-finished listener.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;

import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.models.WebViewPage;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.webview.PageFinishedListener;
import com.melriro.core.webview.WebViewJsExecutor;

public class WebViewPageHandler2 implements PageHandler
{
	@Override
	public void handle(final Activity activity, final Page basePage)
	{
		final WebViewPage webViewPage = (WebViewPage) basePage;
		WebViewJsExecutor webViewJsExecutor = WebViewJsExecutor.getInstance(activity);

		LogDispatcher.debug("g", "loadPage " + webViewPage.href);
		webViewJsExecutor.loadPage(webViewPage, activity);
		// The cast throws ClassCastException when the activity does not implement
		// PageFinishedListener, and by then loadPage has already been called.
		webViewJsExecutor.listener = (PageFinishedListener) activity;
	}
}
