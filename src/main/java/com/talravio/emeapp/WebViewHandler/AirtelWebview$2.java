/*
 * A WebViewClient tied to the payment activity and a host activity. When any page finishes, it
 * turns off the window progress bar. Every navigation is logged with the owner's tag and left to
 * the WebView to load, because shouldOverrideUrlLoading returns false.
 */
package com.talravio.emeapp.WebViewHandler;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talravio.emeapp.Adapters.LogHelper;

class AirtelWebview$2 extends WebViewClient {

    public final AirtelWebview webview;
    public final Activity activity;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.setProgressBarVisibility(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogHelper.logMessage("shouldOverrideUrlLoading  ", url, webview.tag);

        return false;
    }

    public AirtelWebview$2(AirtelWebview webview, Activity activity) {
        this.webview = webview;
        this.activity = activity;
    }
}
