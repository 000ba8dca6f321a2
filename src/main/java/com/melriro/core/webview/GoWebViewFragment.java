/*
 * Fragment that shows a URL in a WebView inside an inflated layout, with a title bar shaped by
 * displayMode. Callers set url, displayMode and title on the public fields before the view is
 * created. The WebView is built once and only detached in onDestroyView, so a later onCreateView
 * reattaches the same page instead of reloading. onResume schedules the page's startMedia call
 * until the current SoundManager sound ends, and onStop sends stopMedia; both go through the
 * WebViewJsExecutor singleton.
 */
package com.melriro.core.webview;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melriro.core.LayoutIds;
import com.melriro.core.ResourceIds;
import com.melriro.core.ViewIds;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sound.SoundManager;

public class GoWebViewFragment extends Fragment {

    /**
     * Kept across view recreation; null means the page has not been created yet.
     */
    public WebView webView;
    /**
     * Either absolute or a path; a value without "http" is prefixed with the configured host.
     */
    public String url;
    public RelativeLayout outerView;
    public RelativeLayout webViewContainer;
    public RelativeLayout titleLayout;
    public ImageButton backButton;
    public String title;


    /**
     * Null falls back to FULL_SCREEN in onCreateView.
     */
    public DisplayMode displayMode;

    /**
     * Shown when loading starts and dismissed by GoWebViewClient.onPageFinished.
     */
    public ProgressDialog loadingDialog;
    public TextView titleView;
    public View rootView;

    public GoWebViewFragment() {
    }

    /**
     * Can be called before the view exists; the stored title is applied again at the end of
     * onCreateView.
     */
    public void setTitle(String title){
        this.title = title;
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(LayoutIds.melriro_sdk_webview_fragment, container, false);
        titleView = rootView.findViewById(ViewIds.menu_title);
        webViewContainer = rootView.findViewById(ViewIds.webview_container);

        if (webView == null) {
            // Without a url, no WebView is created and the container stays as the layout defines
            // it.
            if (url != null) {
                webViewContainer.setVisibility(View.VISIBLE);
                webView = new WebView(getContext());

                String currentUrl = url;

                loadingDialog = new ProgressDialog(getActivity());
                loadingDialog.setMessage("Loading...");
                loadingDialog.show();

                // For example, "/help" becomes host + "/help". Any url containing "http" anywhere
                // is used unchanged.
                if (!currentUrl.contains("http")) {
                    String host = ConfigReader.getInstance(getContext()).getHost();
                    currentUrl = host + currentUrl;
                }
                webView.loadUrl(currentUrl);

                webView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setVerticalScrollBarEnabled(true);
                webView.setHorizontalScrollBarEnabled(true);

                webView.setVisibility(View.VISIBLE);
                // Setting this client is what dismisses loadingDialog once the page finishes.
                webView.setWebViewClient(new GoWebViewClient(this));

                webViewContainer.addView(webView);
                webViewContainer.requestLayout();
                webViewContainer.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
            }
        } else {
            // re-attach the existing WebView, detaching it from its previous parent first
            if (webViewContainer.getChildAt(0) == null) {

                // A View can have only one parent, and addView throws if it still has one.
                // Detaching from the old container is therefore required before reattaching.
                if (webView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) webView.getParent();
                    if (parent != null) {
                        try {
                            parent.removeView(webView);
                        } catch (RuntimeException e) {
                            LogDispatcher.warnWithThrowable("GoWebViewFragment", "webView.parent.removeView error", e);
                        }
                    }
                }

                webViewContainer.addView(webView);
                webViewContainer.requestLayout();
                webViewContainer.setVisibility(View.VISIBLE);
                webViewContainer.invalidate();
                webView.invalidate();
            }
        }


        backButton = rootView.findViewById(ViewIds.menu_back);
        titleLayout = rootView.findViewById(ViewIds.title_layout);
        outerView = rootView.findViewById(ViewIds.outer_view);

        if (displayMode == null) {
            displayMode = DisplayMode.FULL_SCREEN;
        }

        // MENU leaves titleLayout at its layout visibility, while DIALOG forces it visible.
        switch (displayMode) {
            case MENU: {
                backButton.setImageResource(ResourceIds.ic_melriro_sdk_arrow_back_black_24dp);
                backButton.setOnClickListener(new MenuBackListener(this));

            }
            break;
            case DIALOG: {
                backButton.setImageResource(ResourceIds.ic_melriro_sdk_close_black_24dp);
                titleLayout.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(new DialogCloseListener(this));
            }
            break;
            case FULL_SCREEN: {

                // The title bar is hidden and the back button gets no listener in this mode.
                titleLayout.setVisibility(View.GONE);
            }
        }

        // Applies a title set before titleView existed.
        setTitle(title);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The WebView is detached and paused but not destroyed, so the next onCreateView can
        // reattach it with its page intact.
        if(webView!=null) {
            if (webView != null) {
                // Asks the page to clear its video before the view goes away.
                webView.evaluateJavascript("DownloadService.clearVideo()", new ClearVideoCallback(this));
            }
            if (webView.getParent() != null) {
                ViewGroup parent = (ViewGroup) webView.getParent();

                if (parent != null) {
                    try {
                        parent.removeView(webView);
                    } catch (RuntimeException e) {
                        LogDispatcher.warnWithThrowable("GoWebViewFragment", "webView.parent.removeView error", e);
                    }
                }
            }

            webView.invalidate();
            // Matched by webView.onResume in onResume.
            webView.onPause();
        }
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (webView !=null) {
            webView.onResume();

            if(webView != null) {
                SoundManager soundManager = SoundManager.getInstance();
                int timeLeftToSound = 0;
                if (soundManager.isPlaying()) {
                    MediaPlayer mediaPlayer = soundManager.mediaPlayer;
                    int remaining;
                    if (mediaPlayer != null) {
                        try {
                            // For example, duration 5000 ms at position 3200 leaves 1800 ms, so
                            // startMedia is posted 1800 ms later. Errors, a missing player or a
                            // negative remainder give 0, which starts media at once.
                            remaining = mediaPlayer.getDuration() - soundManager.mediaPlayer.getCurrentPosition();
                        } catch (IllegalStateException e) {
                            LogDispatcher.warnWithThrowable("SoundManager",
                                    "getTimeLeftToSound mMediaPlayer.getDuration error", e);
                            remaining = 0;
                        }
                    } else {
                        remaining = 0;
                    }
                    if (remaining >= 0) {
                        timeLeftToSound = remaining;
                    }
                }

                if (timeLeftToSound > 0) {
                    // onResume runs on the main thread, so this Handler posts there.
                    // StartMediaRunnable still checks the fragment's activity before running.
                    Handler handler = new Handler();
                    handler.postDelayed(new StartMediaRunnable(this), timeLeftToSound);
                } else {
                    // The command goes to WebViewJsExecutor's own WebView, not this fragment's,
                    // and is skipped with a warning if that WebView is null.
                    WebViewJsExecutor.getInstance(getContext()).executeJavascript("glasseson.startMedia()");
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Sent on every stop, paired with the startMedia sent from onResume.
        WebViewJsExecutor.getInstance(getContext()).executeJavascript("glasseson.stopMedia()");
    }
}
