/*
 * Shows a YouTube video by loading its embed page into a WebView, with a progress bar covering the
 * page while it loads. onCreate reads the youtube_url extra, enables JavaScript, file access and
 * app cache, and loads the embed URL only on a fresh start. The nested MyChrome client handles the
 * player's full-screen request by laying the supplied view over the decor view, then restores
 * orientation and system UI when that view is hidden.
 */
package com.talravio.emeapp.views.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.R;

public class YoutubeVideoPlayerActivity extends AppCompatActivity {
    @BindView(R.id.page_back) public FrameLayout page_back;
    @BindView(R.id.webVie1) public WebView webVie1;
    @BindView(R.id.pB4) public ProgressBar progressBar;
    public String youtubeUrlPlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_y);
        ButterKnife.bind(this);
        // The extra becomes the last segment of the embed URL, so it holds a video id rather than
        // a full link.
        String  youTubeVideoCode=getIntentInfo();

        // MyChrome is an inner class, so it can reach this activity's window and orientation
        // methods.
        webVie1.setWebChromeClient(new MyChrome());
        WebSettings webSettings = webVie1.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        webVie1.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                webVie1.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                // Each page load hides the WebView behind the progress bar until onPageFinished
                // swaps them back.
                webVie1.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

        });

        String frameVideo = "";
        if(savedInstanceState == null) {
             frameVideo = "https://www.youtube.com/embed/" + youTubeVideoCode;
            webVie1.loadUrl(frameVideo);
        }
        page_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes the page directly instead of stepping back through the WebView's
                // history.
                finish();
            }
        });

    }


    private String getIntentInfo() {
        if (getIntent().getExtras()!=null){

            youtubeUrlPlay=getIntent().getStringExtra("youtube_url");
        }
        return youtubeUrlPlay;
    }




    @Override
    public void onPause() {
        super.onPause();

    }

public class MyChrome extends WebChromeClient {
    /**
     * Non-null exactly while a full-screen view is shown; getDefaultVideoPoster and
     * onShowCustomView both test it.
     */
    private View mCustomView;
    private CustomViewCallback mCustomViewCallback;
    public FrameLayout mFullscreenContainer;
    /**
     * Saved in onShowCustomView and restored in onHideCustomView.
     */
    private int mOriginalOrientation;
    private int mOriginalSystemUiVisibility;

    @Override
    public Bitmap getDefaultVideoPoster() {

        // Returns null when no full-screen view is shown; otherwise it decodes a bitmap from an
        // app resource id.
        if (mCustomView == null) {
            return null;
        }

        return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
    }

    /**
     * Undoes onShowCustomView: removes the view from the decor view (cast to FrameLayout),
     * restores system UI and orientation, then notifies the callback and drops it.
     */
    @Override
    public void onHideCustomView() {
        ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
        this.mCustomView = null;
        getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
        setRequestedOrientation(this.mOriginalOrientation);
        this.mCustomViewCallback.onCustomViewHidden();
        this.mCustomViewCallback = null;
    }

    @Override
    public void onShowCustomView(View paramView,
                                 CustomViewCallback paramCustomViewCallback) {

        // A show request that arrives while a view is already up hides the current one instead of
        // showing the new one.
        if (this.mCustomView != null) {
            onHideCustomView();
            return;
        }
        this.mCustomView = paramView;
        this.mOriginalSystemUiVisibility = getWindow().getDecorView()
                .getSystemUiVisibility();
        this.mOriginalOrientation = getRequestedOrientation();
        // The view is then added with -1 by -1 layout params, which match the parent in both
        // directions and so cover the whole window.
        this.mCustomViewCallback = paramCustomViewCallback;
        ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView,
                new FrameLayout.LayoutParams(-1, -1));
        // full-screen, immersive system UI flags
        getWindow().getDecorView()
                .setSystemUiVisibility(3846);
    }
}
}
