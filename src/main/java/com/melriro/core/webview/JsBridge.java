/*
 * Object exposed to page JavaScript, registered under the name "Android" by
 * WebViewJsExecutor.loadPage. Page calls become either action execution through ActionExecutor or
 * callbacks on JsBridgeListener. @JavascriptInterface methods run on a WebView background thread,
 * so openWebView moves fragment work to the UI thread. activity and pageEntities must be set
 * before the page calls onBtnClick, onNextActions or the URL methods; the listener may be null,
 * and its callbacks are then skipped.
 */
package com.melriro.core.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melriro.core.ActionExecutor;
import com.melriro.core.Anim;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.pages.entities.PageButton;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.activities.CameraInstructionsActivity;

import java.util.HashMap;

public class JsBridge {

    public Activity activity = null;
    public JsBridgeListener listener = null;
    /**
     * Maps button ids from the page to buttons whose actions run on click.
     */
    public HashMap<String, PageButton> pageEntities;

    public JsBridge(JsBridgeListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void didPreloadFinish(String finished) {
        LogDispatcher.debug("", "didPreloadFinish");
        // Only "true", ignoring case, gives true; null or any other text gives false.
        boolean wasFinished = Boolean.valueOf(finished);
        if (listener != null) {
            listener.onPreloadFinished(wasFinished);
        }
    }

    @JavascriptInterface
    public void onBtnClick(String buttonId) {
        LogDispatcher.debug("", "onBtnClick");
        // The id must exist in pageEntities, since the button's actions are read directly.
        PageButton button = pageEntities.get(buttonId);
        ActionEvent[] actions = button.actions;
        ActionExecutor.instance.executeActions(activity, actions);
    }

    @JavascriptInterface
    public void onNextActions(String nextActions) {
        LogDispatcher.debug("", "onNextActions [" + nextActions + "]");

        GsonBuilder gsonBuilder = new GsonBuilder();
        // ActionAdapter decides how each JSON element becomes a concrete ActionEvent.
        gsonBuilder.registerTypeAdapter(ActionEvent[].class, new ActionAdapter());
        gsonBuilder.setPrettyPrinting();
        Gson jsonParser = gsonBuilder.create();

        // Gson returns null for empty input, in which case nothing runs.
        ActionEvent[] actionAdapters = jsonParser.fromJson(nextActions, ActionEvent[].class);
        if (actionAdapters != null) {
            ActionExecutor.instance.executeActions(activity, actionAdapters);
        }
    }

    @JavascriptInterface
    public void openUrlInMobileBrowser(String clickedUrl) {
        LogDispatcher.debug("", "openUrlInMobileBrowser");

        // ACTION_VIEW hands the URL to whichever app handles it, such as a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickedUrl));
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void openWebView(final String clickedUrl) {
        LogDispatcher.debug("", "openWebView [" + clickedUrl + "]");

        // Fragment transactions need the UI thread. The activity must be a
        // CameraInstructionsActivity for the cast to succeed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoWebViewFragment fragment = new GoWebViewFragment();
                fragment.url = clickedUrl;
                fragment.displayMode = DisplayMode.DIALOG;
                ((CameraInstructionsActivity) activity).displayFragment(fragment, 0, Anim.melriro_sdk_fade_out, true);
            }
        });
    }

    @JavascriptInterface
    public void pageDidLoad() {
        LogDispatcher.debug("", "pageDidLoad");
        if (listener != null) {
            listener.onPageLoaded();
        }
    }

    @JavascriptInterface
    public void sdkDidInit() {
        LogDispatcher.debug("", "sdkDidInit");
        if (listener != null) {
            listener.onSdkInit();
        }
    }

    @JavascriptInterface
    public void sdkDidLoad() {
        LogDispatcher.debug("", "sdkDidLoad");
        if (listener != null) {
            listener.onSdkLoaded();
        }
    }

    @JavascriptInterface
    public void triggerClickOnButton(String buttonId) {
        LogDispatcher.debug("", "triggerClickOnButton [" + buttonId + "]");
        if (listener != null) {
            listener.onButtonTriggered(buttonId);
        }
    }

    /**
     * Callbacks for page lifecycle and button events reported by the page's JavaScript.
     */
    public interface JsBridgeListener {

        void onButtonTriggered(String buttonId);

        void onPageLoaded();

        void onSdkInit();

        void onSdkLoaded();

        void onPreloadFinished(boolean wasFinished);
    }
}
