/*
 * Callback WebViewJsExecutor invokes when its loaded page finishes loading.
 */
package com.melriro.core.webview;

import android.webkit.WebView;

public interface PageFinishedListener {

    void onPageFinished(WebView webView);
}
