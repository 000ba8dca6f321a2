/*
 * WebViewClient for GoWebViewFragment that dismisses its loading dialog once a page finishes and
 * keeps link navigation inside the same WebView.
 */
package com.melriro.core.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class GoWebViewClient extends WebViewClient {

    public final GoWebViewFragment fragment;

    public GoWebViewClient(GoWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Exceptions from dismiss are swallowed, so a page finishing after the dialog's window is
        // unusable does nothing.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            try {
                fragment.loadingDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps every clicked link in this WebView instead
        // of handing it to another app.
        view.loadUrl(url);
        return true;
    }
}
