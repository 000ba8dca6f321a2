/*
 * Runnable that onResume posts after the current sound's remaining time, sending the page's
 * startMedia command when it fires.
 */
package com.melriro.core.webview;

import android.app.Activity;

public class StartMediaRunnable implements Runnable {

    public final GoWebViewFragment fragment;

    public StartMediaRunnable(GoWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // If the fragment has been detached by then, getActivity is null and nothing is sent.
        final Activity activity = fragment.getActivity();

        if (activity != null) {
            // evaluateJavascript must run on the UI thread, so the command is posted there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebViewJsExecutor.getInstance(fragment.getContext())
                            .executeJavascript("glasseson.startMedia()");
                }
            });
        }
    }
}
