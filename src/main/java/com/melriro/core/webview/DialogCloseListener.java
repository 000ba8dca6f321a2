/*
 * Click handler that hides the fragment's WebView as INVISIBLE, keeping its layout space; the
 * fragment stays in place.
 */
package com.melriro.core.webview;

import android.view.View;

public class DialogCloseListener implements View.OnClickListener {

    public final GoWebViewFragment fragment;

    public DialogCloseListener(GoWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.webView != null) {
            fragment.webView.setVisibility(View.INVISIBLE);
        }
    }
}
