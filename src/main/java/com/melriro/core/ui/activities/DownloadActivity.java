/*
 * setup screen that walks the user through the steps a flow needs, then downloads assets and
 * offers a continue button. onCreate reads the flow from the intent, shows the step containers
 * that flow uses and starts the first step. two shared Animation objects then drive the chain:
 * ShowViewAnimationListener fades in a step's image after its texts slide down, and
 * ChainAnimationListener moves on to the next step once that fade-in ends. the last step clears
 * both listeners and calls startDownload. startDownload either shows the continue button at once
 * or starts the download. the continue button runs the actions chosen for the SDK's current flow.
 */
package com.melriro.core.ui.activities;

import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melriro.core.Anim;
import com.melriro.core.GlassesOnSdk;
import com.melriro.core.LayoutIds;
import com.melriro.core.ViewIds;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.api.enums.GlassesOnSdkFlow;
import com.melriro.core.assets.AssetDownloader;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.ActionExecutor;
import com.melriro.core.sdk.SdkController;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.utils.DisplayUtils;

import java.util.Map;

/**
 * the download screen. shows the steps of the selected flow one after the other while the
 * required assets are downloaded.
 */

public class DownloadActivity extends BaseActivity implements View.OnClickListener {

    public static final int initialValue = 0;

    public LinearLayout pairingLayout;
    public TextView pairingTitle;
    public TextView pairingSubTitle;
    public ImageView pairingImage;

    public LinearLayout scalingLayout;
    public TextView scalingTitle;
    public TextView scalingSubTitle;
    public ImageView scalingImage;

    public LinearLayout scanningLayout;
    public TextView scanningTitle;
    public TextView scanningSubTitle;
    public ImageView scanningImage;

    public LinearLayout scanningLightLayout;
    public TextView scanningLightTitle;
    public TextView scanningLightSubTitle;
    public ImageView scanningLightImage;

    public TextView useInstructionText;
    public LinearLayout buttonLayout;
    public TextView reminderButton;
    public Button continueButton;
    public LinearLayout loadingLayout;
    public ProgressBar loadingProgressBar;

    /**
     * the flow read in onCreate; both the layout setup and ChainAnimationListener branch on it to
     * decide which steps appear and in what order.
     */
    public GlassesOnSdkFlow flow;

    /**
     * each of these is one instance shared by every step. their listeners are swapped as the chain
     * advances, so whichever listener is attached when an animation ends decides what happens
     * next.
     */
    public Animation slideDownAnimation;
    public Animation fadeInAnimation;
    /**
     * set once the continue button has been shown, so any later call to showContinueButton logs a
     * warning and returns instead of tracking the end event and animating the button again.
     */
    public boolean finished = false;

    /**
     * steps of the chain; SCANNING and SCANNING_LIGHT are each the last step of their flows and
     * lead into the download.
     */
    public enum AnimationPhase {
        PAIRING, SCALING, SCANNING, SCANNING_LIGHT
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sent on every creation of the activity, including a re-creation.
        MixpanelTracker.getInstance(getApplicationContext()).trackEvent("pv mobile setup start", "", EventType.PV, Severity.SERENITY);
        setContentView(LayoutIds.melriro_sdk_activity_download);

        flow = (GlassesOnSdkFlow) getIntent().getSerializableExtra("DOWNLOAD_FLOW");
        // when the intent carries no DOWNLOAD_FLOW extra the screen falls back to
        // LENSES_AND_PUPILS, so both switches below always have a flow to branch on.
        if (flow == null) {
            flow = GlassesOnSdkFlow.LENSES_AND_PUPILS;
        }

        slideDownAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), Anim.melriro_sdk_slide_down);
        fadeInAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), Anim.melriro_sdk_fade_in);

        TextView title = findViewById(ViewIds.tvTitle);
        TextViewHelper.setLocalizedText(this, "downloadPage_title", title);

        pairingLayout = findViewById(ViewIds.llPairing);
        pairingTitle = findViewById(ViewIds.tvPairingTitle);

        TextViewHelper.setLocalizedText(this, "downloadPage_computer_title", pairingTitle);
        pairingSubTitle = findViewById(ViewIds.tvPairingSubTitle);
        TextViewHelper.setLocalizedText(this, "downloadPage_computer_reason", pairingSubTitle);
        pairingImage = findViewById(ViewIds.ivPairing);

        scalingLayout = findViewById(ViewIds.llScaling);
        scalingTitle = findViewById(ViewIds.tvScalingTitle);
        TextViewHelper.setLocalizedText(this, "downloadPage_card_title", scalingTitle);
        scalingSubTitle = findViewById(ViewIds.tvScalingSubTitle);
        TextViewHelper.setLocalizedText(this, "downloadPage_card_reason", scalingSubTitle);
        scalingImage = findViewById(ViewIds.ivScaling);

        scanningLayout = findViewById(ViewIds.llScanning);
        scanningTitle = findViewById(ViewIds.tvScanningTitle);
        TextViewHelper.setLocalizedText(this, "downloadPage_glasses_title", scanningTitle);
        scanningSubTitle = findViewById(ViewIds.tvScanningSubTitle);
        TextViewHelper.setLocalizedText(this, "downloadPage_glasses_reason", scanningSubTitle);
        scanningImage = findViewById(ViewIds.ivScanning);

        scanningLightLayout = findViewById(ViewIds.llScanningLight);
        scanningLightTitle = findViewById(ViewIds.tvScanningLightTitle);
        TextViewHelper.setLocalizedText(this, "downloadPage_light_title", scanningLightTitle);
        scanningLightSubTitle = findViewById(ViewIds.tvScanningLightSubTitle);
        TextViewHelper.setLocalizedText(this, "downloadPage_light_reason", scanningLightSubTitle);
        scanningLightImage = findViewById(ViewIds.ivScanningLight);

        useInstructionText = findViewById(ViewIds.tvUseInstruction);
        TextViewHelper.setLocalizedText(this, "downloadPage_voiceInstructions", useInstructionText);

        buttonLayout = findViewById(ViewIds.llButton);
        continueButton = findViewById(ViewIds.btnContinue);
        continueButton.setOnClickListener(this);
        continueButton.setText(StringAssets.getInstance(getApplicationContext()).getString("downloadPage_button"));
        reminderButton = findViewById(ViewIds.tvReminderBtn);
        // keeps the existing paint flags and adds underlining, so the reminder text reads as a
        // link.
        reminderButton.setPaintFlags(reminderButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        reminderButton.setOnClickListener(v -> onNoComputer());
        
        loadingLayout = findViewById(ViewIds.llLoading);
        TextView loadingTitle = findViewById(ViewIds.tvLoading);
        TextViewHelper.setLocalizedText(this, "downloadPage_loading_title", loadingTitle);
        loadingProgressBar = findViewById(ViewIds.pbLoading);

        // shows only the step containers the flow uses; a step's texts and image are made visible
        // later, when the chain reaches it. flows not listed here show no step at all.
        switch (flow) {
            case LENSES_AND_PUPILS:
            case EYES:
            case DEVICE_CALIBRATION:
            case LENSES:
                pairingLayout.setVisibility(View.VISIBLE);
                scalingLayout.setVisibility(View.VISIBLE);
                scanningLayout.setVisibility(View.VISIBLE);
                // the reminder button stays hidden unless this preference is true. when it is
                // shown, the instruction text gets 10dp margins on three sides and 50dp at the
                // bottom, which leaves room below it. the cast requires the text's parent to be a
                // LinearLayout.
                if(SdkPreferences.getInstance(getApplicationContext()).preferences
                        .getBoolean("KEY_SHOW_REMINDER_BUTTON_YOU_WILL_NEED_SCREEN", false)){
                    reminderButton.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)useInstructionText.getLayoutParams();
                    layoutParams.setMargins(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(50));
                }
                break;
            case LENSES_MULTI_FOCAL:
                pairingLayout.setVisibility(View.VISIBLE);
                scanningLayout.setVisibility(View.VISIBLE);
                break;
            case PUPILS_DISTANCE:
            case FACE_DISTANCE_CALIBRATION:
                scalingLayout.setVisibility(View.VISIBLE);
                scanningLightLayout.setVisibility(View.VISIBLE);
                // with only two steps visible, the light step gets fresh params, full width and
                // wrap-content height, with 70dp above and below; these replace whatever params it
                // had before.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DisplayUtils.dpToPx(70), 0, DisplayUtils.dpToPx(70));
                scanningLightLayout.setLayoutParams(params);
                break;
            default:
                break;
        }

        // starts the chain at the flow's first step: pairing for the lens flows and scaling for
        // the distance flows. any other flow starts no animation, so nothing in this class leads
        // it to startDownload.
        switch (flow) {
            case LENSES_AND_PUPILS:
            case EYES:
            case DEVICE_CALIBRATION:
            case LENSES:
            case LENSES_MULTI_FOCAL:
                // both listeners must be set before the texts start animating. the slide-down end
                // callback fades in this step's image, and the fade-in end callback advances the
                // chain.
                slideDownAnimation.setAnimationListener(new ShowViewAnimationListener(AnimationPhase.PAIRING));
                fadeInAnimation.setAnimationListener(new ChainAnimationListener(AnimationPhase.PAIRING));

                pairingTitle.setVisibility(View.VISIBLE);
                pairingSubTitle.setVisibility(View.VISIBLE);
                // title and subtitle run the same Animation instance, so they slide down together
                // and share its listener.
                pairingTitle.startAnimation(slideDownAnimation);
                pairingSubTitle.startAnimation(slideDownAnimation);
                break;
            case PUPILS_DISTANCE:
            case FACE_DISTANCE_CALIBRATION:
                slideDownAnimation.setAnimationListener(new ShowViewAnimationListener(AnimationPhase.SCALING));
                fadeInAnimation.setAnimationListener(new ChainAnimationListener(AnimationPhase.SCALING));

                scalingTitle.setVisibility(View.VISIBLE);
                scalingSubTitle.setVisibility(View.VISIBLE);
                scalingTitle.startAnimation(slideDownAnimation);
                scalingSubTitle.startAnimation(slideDownAnimation);
                break;
            default:
                break;
        }
    }

    /**
     * fades in the image of a step once its texts have slid in.
     */
    public class ShowViewAnimationListener implements Animation.AnimationListener {

        public AnimationPhase phase;

        public ShowViewAnimationListener(AnimationPhase phase) {
            this.phase = phase;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // reveals the image of its phase and starts the shared fade-in on it. the
            // ChainAnimationListener attached to that fade-in for the same phase then takes the
            // chain to the next step.
            switch (phase) {
                case PAIRING:
                    pairingImage.setVisibility(View.VISIBLE);
                    pairingImage.startAnimation(fadeInAnimation);
                    break;
                case SCALING:
                    scalingImage.setVisibility(View.VISIBLE);
                    scalingImage.startAnimation(fadeInAnimation);
                    break;
                case SCANNING:
                    scanningImage.setVisibility(View.VISIBLE);
                    scanningImage.startAnimation(fadeInAnimation);
                    break;
                case SCANNING_LIGHT:
                    scanningLightImage.setVisibility(View.VISIBLE);
                    scanningLightImage.startAnimation(fadeInAnimation);
                    break;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * sets animations and callbacks to show views one after the other.
     */
    public class ChainAnimationListener implements Animation.AnimationListener {

        public AnimationPhase phase;

        public ChainAnimationListener(AnimationPhase phase) {
            this.phase = phase;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // trace for LENSES: PAIRING ends, both listeners switch to SCALING and the scaling
            // texts slide down; SCALING ends and they switch to SCANNING; SCANNING ends and the
            // download starts. LENSES_MULTI_FOCAL skips scaling and goes from PAIRING to SCANNING.
            // the distance flows go from SCALING to SCANNING_LIGHT.
            switch (phase) {
                case PAIRING:
                    switch (flow) {
                        case LENSES_AND_PUPILS:
                        case EYES:
                        case DEVICE_CALIBRATION:
                        case LENSES:
                            //show scaling view after pairing
                            slideDownAnimation.setAnimationListener(new ShowViewAnimationListener(AnimationPhase.SCALING));
                            fadeInAnimation.setAnimationListener(new ChainAnimationListener(AnimationPhase.SCALING));

                            scalingTitle.setVisibility(View.VISIBLE);
                            scalingTitle.startAnimation(slideDownAnimation);
                            scalingSubTitle.setVisibility(View.VISIBLE);
                            scalingSubTitle.startAnimation(slideDownAnimation);
                            break;
                        case LENSES_MULTI_FOCAL:
                            //show scanning view after pairing
                            slideDownAnimation.setAnimationListener(new ShowViewAnimationListener(AnimationPhase.SCANNING));
                            fadeInAnimation.setAnimationListener(new ChainAnimationListener(AnimationPhase.SCANNING));

                            scanningTitle.setVisibility(View.VISIBLE);
                            scanningTitle.startAnimation(slideDownAnimation);
                            scanningSubTitle.setVisibility(View.VISIBLE);
                            scanningSubTitle.startAnimation(slideDownAnimation);
                            break;
                    }
                    break;
                case SCALING:
                    switch (flow) {
                        case LENSES_AND_PUPILS:
                        case EYES:
                        case DEVICE_CALIBRATION:
                        case LENSES:
                            //show scanning view after scaling
                            slideDownAnimation.setAnimationListener(new ShowViewAnimationListener(AnimationPhase.SCANNING));
                            fadeInAnimation.setAnimationListener(new ChainAnimationListener(AnimationPhase.SCANNING));

                            scanningTitle.setVisibility(View.VISIBLE);
                            scanningTitle.startAnimation(slideDownAnimation);
                            scanningSubTitle.setVisibility(View.VISIBLE);
                            scanningSubTitle.startAnimation(slideDownAnimation);
                            break;
                        case PUPILS_DISTANCE:
                        case FACE_DISTANCE_CALIBRATION:
                            //show scanning light view after scaling
                            slideDownAnimation.setAnimationListener(new ShowViewAnimationListener(AnimationPhase.SCANNING_LIGHT));
                            fadeInAnimation.setAnimationListener(new ChainAnimationListener(AnimationPhase.SCANNING_LIGHT));

                            scanningLightTitle.setVisibility(View.VISIBLE);
                            scanningLightTitle.startAnimation(slideDownAnimation);
                            scanningLightSubTitle.setVisibility(View.VISIBLE);
                            scanningLightSubTitle.startAnimation(slideDownAnimation);
                            break;
                    }
                    break;
                case SCANNING:
                case SCANNING_LIGHT:
                    // both listeners are cleared first, so later uses of the shared animations
                    // reveal no image and don't advance the chain again. one such use is the
                    // button slide-down in showContinueButton.
                    slideDownAnimation.setAnimationListener(null);
                    fadeInAnimation.setAnimationListener(null);
                    // the loading panel stays up while assets download; showContinueButton hides
                    // it again.
                    loadingLayout.setVisibility(View.VISIBLE);
                    startDownload();
                    break;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * shows the continue button.
     * this is called once the assets no longer need to be downloaded.
     */
    public final void showContinueButton() {
        // guards against a repeated call and against touching views after the activity has been
        // destroyed.
        if (finished || isDestroyed()) {
            LogDispatcher.warnWithThrowable("DownloadActivity", "showContinueButton called but already finished download UI, skipping", null);
            return;
        }
        finished = true;
        LogDispatcher.debug("DownloadActivity", "showContinueButton");
        MixpanelTracker.getInstance(getApplicationContext()).trackEvent("pv mobile setup end", "", EventType.PV, Severity.SERENITY);
        buttonLayout.setVisibility(View.VISIBLE);
        // reuses the shared slide-down. when this is reached through the chain, its listener has
        // already been cleared, so only the button animates.
        buttonLayout.startAnimation(slideDownAnimation);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * starts downloading the assets, cancelling a download that is still running.
     */
    protected void startDownload() {
        // when hasPendingDownloads(1) reports nothing to fetch, the screen skips the loading wait
        // and shows the continue button at once.
        if (!AssetDownloader.getInstance(getApplicationContext()).hasPendingDownloads(1)) {
            // no need for download, continue to next page
            LogDispatcher.debug("DownloadActivity", "startDownload no need for download, skipping");
            showContinueButton();
            return;
        }

        AsyncTask downloadTask = AssetDownloader.getInstance(getApplicationContext()).downloadTask;
        // a download task still held by the shared AssetDownloader is cancelled before the new
        // download starts; passing true also allows its running thread to be interrupted.
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        // the bar restarts at 0 with a maximum of 100 for the new download.
        loadingProgressBar.setProgress(0);
        loadingProgressBar.setMax(100);

        // download assets
        LogDispatcher.debug("DownloadActivity", "startDownload starting");
        AssetDownloader.getInstance(getApplicationContext()).downloadAssets(1, new DownloadProgressListener(this));
    }

    @Override
    public void onClick(View v) {
        // only the continue button is handled here; the reminder button has its own lambda set in
        // onCreate.
        if (v.getId() == ViewIds.btnContinue) {
            MixpanelTracker.getInstance(getApplicationContext()).trackEvent("act mobile setup next", "", EventType.ACT, Severity.SERENITY);
            SdkController sdkController = SdkController.getInstance(getApplicationContext());
            LogDispatcher.debug("c", "startGlassesOnSdkFlow start");
            // use the actions of the current flow if one is set, otherwise the default ones
            Map actionsByFlow;
            ActionEvent[] actions;
            // the lookup uses the flow held by GlassesOnSdk, not this screen's flow field. when
            // that flow is set and the per-flow map exists, the map's entry is used even if it is
            // absent, and then nothing runs. the default actions are used only when the flow or
            // the map is null.
            if (GlassesOnSdk.getInstance(sdkController.appContext).flow != null
                    && (actionsByFlow = ActionExecutor.instance.actionsByFlow) != null) {
                actions = (ActionEvent[]) actionsByFlow.get(GlassesOnSdk.getInstance(sdkController.appContext).flow);
            } else {
                actions = ActionExecutor.instance.actions;
            }
            if (actions != null) {
                LogDispatcher.debug("c", "startGlassesOnSdkFlow executeActions");
                ActionExecutor.instance.executeActions(this, actions);
            }
        }
    }
}
