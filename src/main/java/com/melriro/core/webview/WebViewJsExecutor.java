/*
 * Shared holder of one WebView that loads a page from the configured host, with a JsBridge
 * attached, and receives JavaScript commands. loadPage creates a new WebView each time, replacing
 * the previous one. executeJavascript and callJavascript then send commands to the current WebView
 * and are skipped while none exists. The application context from the first getInstance call is
 * kept for the life of the instance.
 */
package com.melriro.core.webview;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.melriro.core.pages.models.WebViewPage;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;

@Deprecated
public class WebViewJsExecutor {

    public static WebViewJsExecutor instance;
    public Context context;
    /**
     * Must be set before a page finishes loading, since onPageFinished calls it directly.
     */
    public PageFinishedListener listener;
    public WebView webView;

    public WebViewJsExecutor(Context context) {
        // Keeping the application context avoids holding an Activity in this long-lived singleton.
        this.context = context.getApplicationContext();
    }

    public static WebViewJsExecutor getInstance(Context context) {
        if (instance == null) {
            instance = new WebViewJsExecutor(context);
        }
        return instance;
    }

    public final void executeJavascript(String command) {
        if (webView == null) {
            LogDispatcher.warnWithThrowable("", "executeJavascript webView is null, skipping", null);
            return;
        }
        webView.evaluateJavascript(command, null);
    }

    public final void callJavascript(String methodName, String ... jsArgsStrArray) {

		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < jsArgsStrArray.length; i+=1) {
			builder.append("'");
			// Backslashes are escaped first so the backslashes added for quotes and newlines are
			// not doubled. For example, ("f", "a'b", "c") becomes f('a\'b', 'c').
			builder.append(jsArgsStrArray[i].replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r"));
			builder.append("'");
			if (i < jsArgsStrArray.length-1) {
				builder.append(", ");
			}
		}


        executeJavascript(methodName + "(" + builder.toString() + ")");
    }

    public final void loadPage(final WebViewPage page, final Activity activity) {

        // The bridge has no listener, so its page lifecycle callbacks are dropped; button and
        // action calls still run through the activity.
        final JsBridge bridge = new JsBridge(null);
        bridge.activity = activity;
        bridge.pageEntities = page.buttons;

        webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true blocks every link navigation inside this WebView.
                return true;
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                LogDispatcher.debug("", "WebViewClient onPageFinished " + url);
                listener.onPageFinished(view);
            }
        });
        webView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);

        webView.addJavascriptInterface(bridge, "Android");

        // page.href is appended to the host as-is, so it must supply any separating slash.
        String fullUrl = ConfigReader.getInstance(context).getHost() + page.href;

        webView.loadUrl(fullUrl);

    }
}
