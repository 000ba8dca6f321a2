/*
 * Plays the video step of a tutorial from the SupportPageData extra. Each resume and each replay
 * tap plays the first button's sound and then the video file stored among downloaded assets;
 * pausing pauses the video. A TutorialStartRunnable is posted for after durationSeconds, and the
 * button row holding continue and replay fades in through showReplayButton. Continue runs the
 * actions saved under a fixed key.
 */
package com.melriro.core.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.melriro.core.Anim;
import com.melriro.core.ClickFeedback;
import com.melriro.core.LayoutIds;
import com.melriro.core.ViewIds;
import com.melriro.core.assets.AssetDownloader;
import com.melriro.core.pages.entities.SupportPageData;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.MissingAssetsException;
import com.melriro.core.sound.SoundEffectPlayer;
import com.melriro.core.sound.SoundPlayer;

import java.io.File;
import java.util.Collections;

public class TutorialVideoActivity extends BaseActivity implements View.OnClickListener {

    public VideoView videoView;
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout buttonLayout;
    public Animation fadeInAnimation;
    public SupportPageData videoObject;
    public Button continueButton;
    public TextView replayText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.melriro_sdk_activity_tutorial_video);

        // Required: every setup step below reads this object.
        videoObject = (SupportPageData) getIntent().getSerializableExtra("INTENT_PARAM_TUTORIAL_VIDEO_OBJECT");

        videoView = (VideoView) findViewById(ViewIds.vvTutorial);

        buttonLayout = (LinearLayout) findViewById(ViewIds.llButton);

        continueButton = findViewById(ViewIds.btnContinue);
        continueButton.setOnClickListener(this);
        continueButton.setText(videoObject.title);

        // replay text
        replayText = findViewById(ViewIds.tvReplay);
        replayText.setOnClickListener(this);
        replayText.setText(videoObject.subtitle);


        fadeInAnimation = AnimationUtils.loadAnimation(this, Anim.melriro_sdk_fade_in);

        // The delay is durationSeconds converted to milliseconds, e.g. 5 gives 5000 ms; the
        // no-argument Handler posts on this thread's looper.
        new Handler().postDelayed(new TutorialStartRunnable(this), videoObject.durationSeconds * 1000);

        if (videoObject.mixpanelEvent != null) {
            MixpanelTracker.getInstance(this).trackEvent(videoObject.mixpanelEvent);
        }
    }


    /**
     * Show replay button
     */
    public final void showReplayButton() {
        // The visibility check makes repeated calls animate only once: only the first call shows
        // the row and runs the fade-in.
        if (buttonLayout != null && buttonLayout.getVisibility() != View.VISIBLE) {
            buttonLayout.setVisibility(View.VISIBLE);
            buttonLayout.startAnimation(fadeInAnimation);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Replay restarts both the sound and the video through playVideo.
        if (id == ViewIds.tvReplay) {

            ClickFeedback.getInstance().trigger();
            SoundEffectPlayer.getInstance().playClick();

            playVideo();

        } else if (id == ViewIds.btnContinue) {

            SoundEffectPlayer.getInstance().playClick();

            // send mixpanel
            if (videoObject.secondaryMixpanelEvent != null) {
                MixpanelTracker.getInstance(this).trackEvent(videoObject.secondaryMixpanelEvent);
            }
            // Continuing runs the page actions saved under a fixed action key, instead of
            // finishing this activity directly.
            PageActionsHolder.getInstance().executeSavedActions(this, "tutorial_action_key");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        playVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because onResume calls playVideo, which sets the URI again, coming back to this screen
        // starts the video over rather than continuing it.
        videoView.pause();
    }


    public final void playVideo() {
        // Sound and video sit in separate try blocks so a failing sound still lets the video play.
        try {

            String url = videoObject.buttons.get(0).getValue();
            SoundPlayer.getInstance().playSound(this, url, null, null);

        } catch (Exception e) {
            LogDispatcher.error("TutorialVideoActivity", "playVideoView playSound error", e);
        }

        try {

            // The view is sized to the full display in pixels; the cast assumes its parent is a
            // RelativeLayout.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) videoView.getLayoutParams();
            params.width = metrics.widthPixels;
            params.height = metrics.heightPixels;
            videoView.setLayoutParams(params);

            AssetDownloader assetDownloader = AssetDownloader.getInstance(getApplicationContext());
            String fileName = videoObject.videoUrl;
            File videoFolder = assetDownloader.getAssetDirectory("video/mp4");
            // The path is the asset directory for video/mp4 plus videoUrl plus .mp4, e.g. videoUrl
            // intro gives <dir>/intro.mp4; parsed as a plain path with no scheme, getPath returns
            // that path.
            Uri uri = Uri.parse(new File(videoFolder, fileName).getAbsolutePath() + ".mp4");
            boolean fileExistsLocally = false;
            String path = uri.getPath();
            // An empty path is treated as a missing file.
            if (TextUtils.isEmpty(path)) {
                LogDispatcher.warnWithThrowable("a", "checkIfFileExists received path empty or null, return false", null);
            } else {
                fileExistsLocally = new File(path).exists();
            }
            // A missing file logs MissingAssetsException naming the file, e.g. intro.mp4, then
            // shows the button row so the user can still continue, and skips playback.
            if (!fileExistsLocally) {
                LogDispatcher.error("TutorialVideoActivity", "video file doesn't exist!", new MissingAssetsException("video", Collections.singletonList(uri.getLastPathSegment())));
                showReplayButton();
                return;
            }
            videoView.setVideoURI(uri);
            videoView.start();

            // The completion listener is set after start, again on each call.
            videoView.setOnCompletionListener(new VideoCompletionListener(this));

        } catch (Exception e) {
            LogDispatcher.error("TutorialVideoActivity", "playVideoView error", e);
        }

    }

}
