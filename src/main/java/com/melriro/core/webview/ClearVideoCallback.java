/*
 * ValueCallback passed to evaluateJavascript in GoWebViewFragment.onDestroyView; the fragment
 * argument is not kept.
 */
package com.melriro.core.webview;

import android.webkit.ValueCallback;

public class ClearVideoCallback implements ValueCallback {

    public ClearVideoCallback(GoWebViewFragment fragment) {
    }

    @Override
    public void onReceiveValue(Object value) {
        String versionCode = (String) value;
    }
}
