/*
 * Hosts a payment page in a WebView and returns its outcome to the calling activity. onCreate
 * parses the JSON in the "data" intent extra into an AirtelMakePayment. initWebView then
 * configures the WebView, builds a form body from that object with getUtfData and POSTs it. The
 * WebViewClient installed there inspects each finished page URL. When a page under the app's base
 * URL shows the success or failure marker, the activity sets RESULT_OK with courier, status and
 * data extras and finishes. If the payment object is missing, getUtfData cancels and finishes
 * instead.
 */
package com.talravio.emeapp.WebViewHandler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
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
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.models.AirtelMakePayment;

public class AirtelWebview extends AppCompatActivity {
    /**
     * Log tag for every logcat call here. AirtelWebview$2 also reads it through package access.
     */
    String tag = AirtelWebview.class.getSimpleName();

    @BindView(R.id.inappbroweser)
    public WebView webView;
    @BindView(R.id.progress)
    public ProgressBar progress;


    private String getUtfData(String data, AirtelMakePayment airtelMakePayment) {

        // Gson yields null for a null or empty data extra, and that cancels the activity.
        // initWebView then sees the null return and stops before it installs clients or posts
        // anything.
        if (airtelMakePayment == null) {
            Helper.showToast(getApplicationContext(), "System encountered some error");
            setResult(RESULT_CANCELED);
            finish();
            return null;
        }
        // Joins the fields in a fixed order, for example
        // MID=m1&TXN_REF_NO=t1&FU=f&SU=s&CUR=c&AMT=10&HASH=h&DATE=d&SERVICE=v. Each value is
        // inserted exactly as its getter returns it.
        return "MID="+
                airtelMakePayment.getData().getMID() +
                "&TXN_REF_NO="+
                airtelMakePayment.getData().getTXN_REF_NO() +
                "&FU="+
                airtelMakePayment.getData().getFU() +
                "&SU="+
                airtelMakePayment.getData().getSU() +
                "&CUR="+
                airtelMakePayment.getData().getCUR() +
                "&AMT="+
                airtelMakePayment.getData().getAMT() +
                "&HASH="+
                airtelMakePayment.getData().getHASH() +
                "&DATE="+
                airtelMakePayment.getData().getDATE() +
                "&SERVICE="+
                airtelMakePayment.getData().getSERVICE();
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView(final Activity activity, String data, AirtelMakePayment airtelMakePayment) {

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        settings.setLoadsImagesAutomatically(true);

        // Clearing the cache first means LOAD_CACHE_ELSE_NETWORK below cannot serve pages stored
        // by an earlier session.
        webView.clearCache(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);


        // Exposes this activity to page scripts under the name HTMLOUT. On API 17 and above, only
        // methods annotated with @JavascriptInterface are reachable.
        webView.addJavascriptInterface(this, "HTMLOUT");
        String postData = getUtfData(data, airtelMakePayment);

        // getUtfData has already called finish() in this case.
        if (postData == null) {
            return;
        }

        LogHelper.logMessage("postData  >>>   ", postData, tag);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The window progress bar runs from 0 to 10000, while the WebView reports 0 to
                // 100; for example, 42 becomes 4200.
                setProgress(progress * 100);

            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The layout spinner is hidden on every finished page, whether or not the URL
                // matches.
                progress.setVisibility(View.GONE);
                HelperKt.logcat(tag, "url when page finished >>   " + url);

                // Only pages under the app's own base URL can end the flow; any other URL just
                // hides the progress indicators.
                if (url.startsWith(EndPoints.getBaseUrl())) {
                    // Both outcomes return RESULT_OK with courier "atm". The caller tells them
                    // apart only by the status extra.
                    if (url.contains("airtel_money_success/")) {
                        Intent intent = new Intent();
                        intent.putExtra("courier", "atm");
                        intent.putExtra("status", "success");
                        // The URL must contain a '?', or split returns one element and index 1
                        // throws. data is the text between the first '?' and any later '?'; for
                        // example, base/airtel_money_success/?ref=9&st=ok gives ref=9&st=ok.
                        intent.putExtra("data", url.split("\\?")[1]);

                        LogAppender.appendAndLog(new StringBuilder(" data found >>   "), url.split("\\?")[1], tag);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else if (url.contains("airtel_money_failure/")) {
                        Intent intent = new Intent();
                        intent.putExtra("courier", "atm");
                        intent.putExtra("status", "failed");
                        intent.putExtra("data", url.split("\\?")[1]);
                        LogAppender.appendAndLog(new StringBuilder(" data found >>   "), url.split("\\?")[1], tag);
                        setResult(Activity.RESULT_OK, intent);

                        finish();
                    }

                }
                // Runs after a match as well, because finish() does not return from this method,
                // so both indicators are always hidden.
                AirtelWebview.this.progress.setVisibility(View.GONE);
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
                // Returning false lets the WebView load every navigation itself; the request is
                // only logged.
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

        // Sends the form body as bytes in the default charset, which is UTF-8 on Android. The
        // responses drive the client callbacks above.
        webView.postUrl("https://ecom.airtelbank.com/ecom/v2/initiatePayment ", postData.getBytes());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must come before setContentView, or Android throws. This feature is what
        // lets setProgress and setProgressBarVisibility drive the window progress bar.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        setContentView(R.layout.activity_free_charge_web_view);
        // Fills webView and progress. This must happen before initWebView, which uses both fields.
        ButterKnife.bind(this, getWindow().getDecorView());

        String stringExtra = getIntent().getStringExtra("data");
        AirtelMakePayment response = Helper.getGsonObject().fromJson(stringExtra, AirtelMakePayment.class);
        initWebView(this, stringExtra, response);
        // Shown once loading has begun. onPageFinished hides it again.
        progress.setVisibility(View.VISIBLE);

    }


}
