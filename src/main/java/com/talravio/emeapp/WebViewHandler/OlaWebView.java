/*
 * Payment page host: onCreate reads the serialized reply from the "bundle" extra and loads its
 * page, and a WebViewClient checks each finished page for the return URL to send the result back.
 * The back key walks the page history before leaving.
 */
package com.talravio.emeapp.WebViewHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.models.OlaResponse;

/**
 * Ola Money hosted payment: loads the ola_url of the make-payment reply and, once the page comes back to the return
 * url, hands the order id back to the payment screen (RESULT_OK, "order_id"), which asks the server for the status.
 */
public class OlaWebView extends AppCompatActivity {
    String tag = OlaWebView.class.getSimpleName();

    public WebView webView;
    public ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_charge_web_view);
        webView = findViewById(R.id.inappbroweser);
        progress = findViewById(R.id.progress);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle or data entry ends up null and takes the error path below.
        final OlaResponse olaResponse = bundle == null ? null : (OlaResponse) bundle.getSerializable("data");
        if (olaResponse == null || olaResponse.getOla_url() == null) {
            Helper.showToast(getApplicationContext(), "System encountered some error");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // With a client set, links and redirects load inside this WebView instead of leaving the
        // app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, redirects included, so the spinner shown before
                // loading hides after the first.
                progress.setVisibility(View.GONE);
                HelperKt.logcat(tag, "url when page finished >>   " + url);
                OlaResponse.DataBean data = olaResponse.getData();
                // A prefix match, so the return URL with a query string appended still counts; the
                // activity closes only when the reply carried a return URL and this page matches
                // it.
                if (data != null && data.getReturnUrl() != null && url.startsWith(data.getReturnUrl())) {
                    Intent intent = new Intent();
                    intent.putExtra("order_id", data.getUniqueId());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        progress.setVisibility(View.VISIBLE);
        webView.loadUrl(olaResponse.getOla_url());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // At the first page, back falls through to the default and closes the activity with no
        // result set, which the caller receives as RESULT_CANCELED.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
