/*
 * A WebViewClient tied to the FreeChargeWebView activity that ends the payment flow based on
 * finished page URLs. A page under the app's base URL with the receive marker returns RESULT_OK
 * with status success. One with the cancel marker returns RESULT_OK with status failed. Both carry
 * courier "fcr" and no data extra. Every finished page hides the activity's progress views, and
 * navigations are logged and left to the WebView.
 */
package com.talravio.emeapp.WebViewHandler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.HelperKt;

class FreeChargeWebView$2 extends WebViewClient {

    public final FreeChargeWebView webview;
    public final Activity activity;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.setProgressBarVisibility(false);
        HelperKt.logcat(webview.tag, "url when page finished >>   " + url);

        // A URL outside the base URL never ends the flow; it only hides the progress views.
        if (url.startsWith(EndPoints.getBaseUrl())) {
            if (url.contains("freechargeRecv/")) {
                Intent intent = new Intent();
                intent.putExtra("courier", "fcr");
                intent.putExtra("status", "success");
                webview.setResult(Activity.RESULT_OK, intent);
                webview.finish();
            }else if(url.contains("cancel_freecharge/")){
                Intent intent = new Intent();
                intent.putExtra("courier", "fcr");
                intent.putExtra("status", "failed");
                webview.setResult(Activity.RESULT_OK, intent);
                webview.finish();
            }

        }
        webview.progress.setVisibility(View.GONE);
        activity.setProgressBarVisibility(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogHelper.logMessage("shouldOverrideUrlLoading  ", url, webview.tag);

        return false;
    }

    public FreeChargeWebView$2(FreeChargeWebView webview, Activity activity) {
        this.webview = webview;
        this.activity = activity;
    }
}
