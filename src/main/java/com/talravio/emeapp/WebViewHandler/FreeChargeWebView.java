/*
 * Shows a payment checkout in a WebView and reports its result to the calling activity. onCreate
 * hands the "data" intent extra, a JSON string, to initWebView. initWebView configures the
 * WebView, turns the JSON into a form body with getUtfData and POSTs it. The WebViewClient set
 * there finishes the activity with RESULT_OK and a success or failed status once a page under the
 * app's base URL shows the receive or cancel marker. Until then, the Back key steps back through
 * the WebView history.
 */
package com.talravio.emeapp.WebViewHandler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.views.custom_views.CoolButton;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeChargeWebView extends AppCompatActivity {
    /**
     * Log tag for this activity. FreeChargeWebView$2 also reads it through package access.
     */
    String tag = FreeChargeWebView.class.getSimpleName();

    @BindView(R.id.inappbroweser)
    public WebView webView;
    @BindView(R.id.progress)
    public ProgressBar progress;
    /**
     * Hidden in onCreate, and nothing here shows it again.
     */
    @BindView(R.id.continue_but)
    public CoolButton continue_but;


    private String getUtfData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Builds
            // merchantId=…&checksum=…&merchantTxnId=…&amount=…&channel=…&surl=…&furl=…&email=… in
            // that order, with each value as its JSON text. amount is parsed as a double and
            // rounded half up to a whole number: "199.5" gives 200 and "199.49" gives 199.
            @SuppressLint("DefaultLocale") String mdata = "merchantId="+
                    jsonObject.opt("merchantId").toString() +
                    "&checksum="+
                    jsonObject.opt("checksum").toString() +
                    "&merchantTxnId="+
                    jsonObject.opt("merchantTxnId").toString() +
                    "&amount="+
                    Math.round(Double.parseDouble(jsonObject.opt("amount").toString())) +
                    "&channel="+
                    jsonObject.opt("channel").toString() +
                    "&surl="+
                    jsonObject.opt("surl").toString() +
                    "&furl="+
                    jsonObject.opt("furl").toString() +
                    "&email="+
                    jsonObject.opt("email").toString();
            return mdata;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView(final Activity activity, String data) {

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setLoadsImagesAutomatically(true);
        webView.clearCache(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Exposes this activity to page scripts as HTMLOUT. On API 17 and above, only
        // @JavascriptInterface methods are reachable.
        webView.addJavascriptInterface(this, "HTMLOUT");
        String postData = getUtfData(data);

        LogHelper.logMessage("postData  >>>   ", postData, tag);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Scales the WebView's 0 to 100 progress to the window range of 0 to 10000; for
                // example, 30 becomes 3000.
                setProgress(progress * 100);

            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                progress.setVisibility(View.GONE);
                HelperKt.logcat(tag, "url when page finished >>   " + url);

                if (url.startsWith(EndPoints.getBaseUrl())) {
                    // The marker includes its slashes, so base/freechargeRecv/123 matches but
                    // base/xfreechargeRecv/ does not.
                    if (url.contains("/freechargeRecv/")) {
                        Intent intent = new Intent();
                        // Both outcomes use RESULT_OK with courier "fcr". Only the status extra
                        // differs, and no data extra is returned.
                        intent.putExtra("courier", "fcr");
                        intent.putExtra("status", "success");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }else if(url.contains("/cancel_freecharge/")){
                        Intent intent = new Intent();
                        intent.putExtra("courier", "fcr");
                        intent.putExtra("status", "failed");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                }

                // Runs even after finish(), so the spinner and the window progress are hidden in
                // every case.
                FreeChargeWebView.this.progress.setVisibility(View.GONE);
                activity.setProgressBarVisibility(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                HelperKt.logcat(tag, "shouldOverrideUrlLoading  " + request.getUrl());
                // Returning false lets the WebView load each navigation itself after it has been
                // logged.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        settings.setLoadWithOverviewMode(true);

        // Logs each page console message and returns true to mark it as handled.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                HelperKt.logcat(tag, "final json >>   " + cm.message());
                cm.message();
                return true;
            }

        });

        // Sends the form body as bytes in the default charset, which is UTF-8 on Android.
        webView.postUrl("https://checkout.freecharge.in/api/v1/co/pay/init", postData.getBytes());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws; it enables the window progress bar
        // driven by setProgress.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        setContentView(R.layout.activity_free_charge_web_view);
        // Fills the bound fields, which initWebView and the lines after it use.
        ButterKnife.bind(this, getWindow().getDecorView());
        initWebView(this, getIntent().getStringExtra("data"));
        progress.setVisibility(View.VISIBLE);
        continue_but.setVisibility(View.GONE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // Consumes the key so the activity stays open while the page has history. With no
            // history, the default handling runs instead.
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
