/*
 * Hosts the camera preview and its overlays. Each onResume rebuilds cameraParameters from the
 * builder given to newInstance, replaces the texture view, sizes the preview and instruction area
 * from the real display metrics, and creates the overlay presenters; onStop closes the session.
 * The CameraController session reports back through this fragment as its listener, which reopens
 * the camera after errors and receives focus results. updateCameraParameters merges later changes
 * into the shared cameraParameters and starts focus runs, with a 2500 ms timeout task on
 * focusHandler that ends the focus state if finishFocus does not arrive first. playInstruction
 * submits text, icon and sound steps to the Orchestrator, and frames go through a FrameOutput
 * bound by setFrameController and started by startCameraOutputListener.
 */
package com.melriro.core.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melriro.core.AppResources;
import com.melriro.core.LayoutIds;
import com.melriro.core.Orchestrator;
import com.melriro.core.Priority;
import com.melriro.core.ViewIds;
import com.melriro.core.actions.models.InstructionAction;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.camera.CameraController;
import com.melriro.core.camera.listeners.CameraEventListener;
import com.melriro.core.camera.listeners.CameraFrameListener;
import com.melriro.core.camera.listeners.OnCameraReadyListener;
import com.melriro.core.camera.output.FrameOutput;
import com.melriro.core.camera.utils.CameraErrorType;
import com.melriro.core.camera.utils.CameraParamsUtils;
import com.melriro.core.frames.controllers.FrameHandler;
import com.melriro.core.sdk.AppRestarter;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.logs.Logger;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyCameraException;
import com.melriro.core.sdk.logs.loggly.exceptions.MissingAssetsException;
import com.melriro.core.sound.SoundManager;
import com.melriro.core.ui.AlertPages;
import com.melriro.core.ui.abstractionlayer.CameraState;
import com.melriro.core.ui.presenters.DeviceCalibrationPresenter;
import com.melriro.core.ui.presenters.FocusBorderPresenter;
import com.melriro.core.ui.presenters.FocusPointPresenter;
import com.melriro.core.ui.presenters.PrescriptionPresenter;
import com.melriro.core.ui.presenters.ScannerPresenter;
import com.melriro.core.ui.utils.GifAnimationController;
import com.melriro.core.ui.views.CameraTextureView;
import com.melriro.core.ui.views.fonts_views.GlassesOnTextViewRegular;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Acts as the camera session's event, frame and preview callback and exposes its state through
 * CameraState, so the controller and presenters call back into this one object for errors, focus
 * completion and output setup.
 */
public class CameraFragment extends Fragment implements
        CameraEventListener,
        CameraTextureView.PreviewCallback,
        CameraFrameListener,
        CameraState
{
    public static final String TAG = CameraFragment.class.getSimpleName();
    /**
     * Main-looper handler created in onResume and used to post UI work such as hiding the
     * prescription overlay after the current pass.
     */
    public Handler mainHandler;

    // UI
    public GlassesOnTextViewRegular errorText;
    /**
     * Parent of the CameraTextureView; onResume removes the old preview from it and adds a new
     * one, and shifts it with top and bottom margins.
     */
    public FrameLayout previewContainer;
    public ViewGroup overlayContainer;
    public View rootView;
    /**
     * Area below the preview whose height onResume sets to the difference between the long and
     * short screen sides.
     */
    public View instructionView;
    /**
     * Wrapper around errorText; playInstruction hides it, shows it, or collapses it to zero height
     * depending on the instruction.
     */
    public View errorTextLayout;

    public CameraTextureView cameraPreview;
    /**
     * Live camera session returned by CameraController.openCamera; null before the first open and
     * after closeCamera, so callers check it before use.
     */
    public CameraController cameraSession = null;
    public GifAnimationController gifIconController;
    public FrameOutput cameraOutput;
    /**
     * Set elsewhere; when present, updateCameraParameters notifies on it after each merge.
     */
    public CameraParametersThread cameraParametersThread = null;
    /**
     * Builder kept from newInstance; onResume builds cameraParameters from it, and openCamera
     * writes the display orientation back into it so the next build carries that value.
     */
    public CameraConfig.CameraConfigBuilder parametersBuilder;
    /**
     * Current merged parameters shared by the session calls, the focus code and the frame output;
     * replaced with a fresh build on every onResume.
     */
    public CameraConfig cameraParameters;
    public String message;

    public boolean isStarted;
    public ArrayList<OnCameraReadyListener> listeners = new ArrayList<>();

    /**
     * True from the moment a focus mode 2 or 3 request is made until markFocusOperationDone runs,
     * whether from finishFocus or the timeout.
     */
    public AtomicBoolean focusInProgress = new AtomicBoolean(false);
    /**
     * Focus mode that started the current focus run (2 or 3), reset to 0 when it ends; read only
     * to build the timeout log message.
     */
    public AtomicInteger focusReason = new AtomicInteger(0);
    /**
     * Handler created in onCreateView that runs FocusTimeoutTask, so focus modes 2 and 3 need the
     * view to have been created first.
     */
    public Handler focusHandler;
    /**
     * Pending timeout for the current focus run; replaced on each new run and removed when the run
     * ends, so at most one is posted at a time.
     */
    public FocusTimeoutTask focusTimeoutTask;

    //frames counter
    public PrescriptionPresenter framesPresenter;
    public FocusPointPresenter statusPresenter;
    //bar iris
    public ScannerPresenter barPresenter;
    public FocusBorderPresenter progressPresenter;
    public DeviceCalibrationPresenter hintPresenter;

    /**
     * Looked up at the end of onResume; null until then.
     */
    public TextView frameCountIndicator;

    // retry in case of "cannot open camera" exception
    public int reopenAttempts = 0;

    // when set, instruction texts are not shown
    public boolean instructionsDisabled = false;

    /**
     * The builder is held only in a field, not in the fragment arguments, so an instance recreated
     * without this factory has a null builder, which onResume handles by restarting the app.
     */
    public static CameraFragment newInstance(CameraConfig.CameraConfigBuilder parametersBuilder) {
        final CameraFragment fragment = new CameraFragment();
        fragment.parametersBuilder = parametersBuilder;
        return fragment;
    }

    /**
     * calculate margin used to compensate ratioAspect diff.
     */
    public final int calculateRatioCompensationMargin(final DisplayMetrics displayMetrics, final CameraConfig params) {
        // Returns how many pixels the display's long side exceeds the picture scaled to the
        // display's short side. Example: picture 1920x1080 gives 1.777…, display 2340x1080 gives
        // 2.1666…, so the result is 2340 - (int)(1080 × 1.777…) = 2340 - 1920 = 420. Any
        // exception, such as a missing pictureSize, is logged and gives 0.
        try {
            final int pictureWidth = params.pictureSize.getWidth();
            final int pictureHeight = params.pictureSize.getHeight();
            final double calcAspectRatio = (double) Math.max(pictureWidth, pictureHeight) / (double) Math.min(pictureWidth, pictureHeight);
            // Width and height are taken as the long and short sides, so the result does not
            // depend on whether the metrics are portrait or landscape.
            int displayWidth = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            int displayHeight = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            final double resultRatio = (double) Math.max(displayWidth, displayHeight) / (double) Math.min(displayWidth, displayHeight);
            // The doubles are compared exactly; only identical ratios skip the subtraction, and
            // nearly equal ones still go on to compute a small margin.
            if (resultRatio == calcAspectRatio) {
                return 0;
            }
            return displayWidth - ((int) (displayHeight * calcAspectRatio));
        } catch (Exception e) {
            LogDispatcher.error(TAG, "calculateRatioCompensationMargin error", e);
        }
        return 0;
    }

    /**
     * Closes the capture session, the camera device and the image reader
     * of the current camera session and drops the session.
     */
    public final void closeCamera() {
        // Setting the field to null after close lets other code use the null check to tell that no
        // session is open, and makes repeated calls do nothing.
        if (cameraSession != null) {
            cameraSession.close();
            cameraSession = null;
        }
    }

    /**
     * @return true if a focus process has been started and has not been reported to have finished yet
     */
    public boolean isFocusInProgress() {
        return this.focusInProgress.get();
    }

    public final boolean applyUrlLink(final String instructionTitle) {
        if (!TextUtils.isEmpty(instructionTitle)) {
            final SpannableString ss = new SpannableString(instructionTitle);
            int startUrl = instructionTitle.lastIndexOf(" ") + 1;
            String link = instructionTitle.substring(startUrl);
            // The scheme is added before matching, so a bare host in the text still counts as a
            // URL, while the span text shown to the user stays as typed.
            if (!link.contains("https://")) {
                link = "https://" + link;
            }
            if (Patterns.WEB_URL.matcher(link).matches()) {
                final String linkString = link;
                ClickableSpan urlSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        // A click does not open the URL directly; it offers it through a
                        // plain-text ACTION_SEND chooser with a fixed subject and an empty chooser
                        // title.
                        Activity act = getActivity();
                        String url = linkString;
                        String subject = "QR LINK";
                        String text = "";
                        Intent send = new Intent();
                        send.setAction(Intent.ACTION_SEND);

                        if (!TextUtils.isEmpty(subject))
                            send.putExtra(Intent.EXTRA_SUBJECT, subject);

                        if (!TextUtils.isEmpty(url))
                            send.putExtra(Intent.EXTRA_TEXT, url);

                        send.setType("text/plain");
                        act.startActivity(Intent.createChooser(send, text));
                    }

                    @Override
                    public void updateDrawState(final TextPaint ds) {
                        ds.setColor(Color.BLUE);
                        ds.setUnderlineText(true);
                    }
                };
                // The span runs from the start of the last word to the end of the title, matching
                // exactly the substring that was tested.
                ss.setSpan(urlSpan, startUrl, instructionTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                errorText.setText(ss);
                // LinkMovementMethod is what routes touches to the ClickableSpan; without it the
                // link would be styled but not clickable. The transparent highlight hides the
                // press color.
                errorText.setMovementMethod(LinkMovementMethod.getInstance());
                errorText.setHighlightColor(Color.TRANSPARENT);
                return true;
            }
        }
        return false;
    }

    /**
     * removes the flag indicating that a focus process is in progress
     */
    public final void markFocusOperationDone() {
        // Ends the focus state: it turns auto focus back on, clears the flag and reason, and
        // removes any pending timeout so a finished run is not later reported as timed out.
        LogDispatcher.debug(TAG, "markFocusOperationDone");
        cameraParameters.autoFocus = true;
        this.focusInProgress.set(false);
        this.focusReason.set(0);
        if (focusTimeoutTask != null) {
            this.focusHandler.removeCallbacks(focusTimeoutTask);
            focusTimeoutTask = null;
        }
    }

    /**
     * Handles session errors by type: a reopen request retries openCamera after 500 ms on the main
     * looper, an unsupported resolution shows an alert page, and a removed camera permission asks
     * for it again with request code 1. Other types are ignored here.
     */
    public void onCameraError(CameraErrorType type) {
        LogDispatcher.debug(TAG, "onCameraError");
        if (type == CameraErrorType.GENERAL_ERROR_REOPEN_CAMERA) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed retry may fire after the fragment is being removed or detached;
                    // it is skipped then, because openCamera needs a Context.
                    if (!isRemoving() && getContext() != null) {
                        // The counter is post-incremented inside the log call, so the first retry
                        // logs 0 and each retry adds one; nothing here limits the number of
                        // retries.
                        LogDispatcher.debug(TAG, "onCameraError reopen camera attempt number " + reopenAttempts++);
                        openCamera();
                    } else {
                        LogDispatcher.warnWithThrowable(TAG, "onCameraError reopenCamera but getContext null, skipping", null);
                    }
                }
            }, 500);
        } else if (type == CameraErrorType.RESOLUTION_NOT_SUPPORTED) {
            LogDispatcher.debug(TAG, "checkSupportedPreviewSize showing camera-unsupported alert page");
            AlertPages.getInstance().showAlertCameraResolutionUnSupported(getActivity());
        } else if (type == CameraErrorType.CAMERA_PERMISSION_REMOVED) {
            LogDispatcher.debug(TAG, "the camera permission removed");
            ActivityCompat.requestPermissions(this.getActivity(), new String[]{"android.permission.CAMERA"}, 1);
        }
    }

    /**
     * called by the camera session to signal that the focus process has finished
     *
     * @param success whether the focus process succeeded
     */
    public void finishFocus(boolean success) {
        // The focus state is cleared before the callback runs, so a callback that starts a new
        // focus run is not undone by this run's cleanup.
        markFocusOperationDone();
        if (this.cameraParameters.callback != null) {
            if (success) {
                this.cameraParameters.callback.onReady();
            } else {
                this.cameraParameters.callback.onError(null);
            }
        }
    }

    /**
     * Opens the camera and sets the rotation of the current display on the camera parameters.
     */
    public final void openCamera() {
        // Passes this fragment as the session listener, so errors and focus results come back to
        // onCameraError and finishFocus. Needs cameraParameters to be built, which onResume does.
        cameraSession = CameraController.openCamera(getContext(),
                cameraPreview,
                this.cameraParameters.settings,
                this.cameraParameters.pictureSize,
                this.cameraParameters.previewSize,
                this);

        // The rotation result is stored in displayOrientation of the builder and of the current
        // parameters, so values merged earlier into cameraParameters are kept.
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // The session turns the display rotation into the camera rotation using the builder's
        // settings. The result is stored in the builder so the next onResume build keeps it, and
        // in the current parameters so frames use it now.
        int rotationDegree = cameraSession.getCameraRotationType(parametersBuilder.settings, rotation);
        parametersBuilder.displayOrientation = rotationDegree;

        this.cameraParameters.displayOrientation = rotationDegree;
    }

    /**
     * Shows the instruction text and icon and plays the instruction sound through the orchestrator.
     */
    public void playInstruction(final InstructionAction instruction, Runnable helper) {
        // Wraps the instruction in an Orchestrator task whose steps are show text, show icon, play
        // sound, then report an analytics event. The task's completion is tied to the end of sound
        // playback, so the next queued task waits for the sound.
        LogDispatcher.verbose(TAG, "try playInstruction " + instruction);

        Orchestrator.Task2 orchestratorTask = new Orchestrator.Task2() {
            @Override
            public void execute(Orchestrator.Completion completion) {
                LogDispatcher.debug(TAG, "playInstruction " + instruction);
                // The task may run after the fragment has detached; the step is skipped then, and
                // the completion is called so later tasks still run.
                if (getActivity() == null) {
                    completion.complete();
                    return;
                }

                // 1. Show text
                if (helper != null || instruction.shouldDisplayInstructionText) {
                    String message = instruction.title;
                    boolean isVisible = instruction.shouldDisplayInstructionText;
                    if (errorTextLayout != null && !instructionsDisabled) {
                        if (isVisible) {
                            // A visible instruction with no title collapses the layout to height 0
                            // as well as hiding it, so it takes no room in the RelativeLayout.
                            // Later instructions set visibility again but do not restore the
                            // height.
                            if (message == null) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) errorTextLayout.getLayoutParams();
                                params.height = 0;
                                errorTextLayout.setLayoutParams(params);
                                errorTextLayout.setVisibility(View.GONE);
                            } else {
                                errorTextLayout.setVisibility(View.VISIBLE);
                                if (!applyUrlLink(message))
                                    errorText.setText(message);
                            }
                        } else {
                            errorTextLayout.setVisibility(View.GONE);
                        }
                    }
                }

                // 2. Show icon
                if (instruction.image != null && getResources() != null) {
                    // A drawable id of 0 means the image name has no matching resource, which is
                    // logged as a missing asset instead of being shown.
                    int iconDrawable = instruction.image.getDrawableRes(getContext());
                    if (iconDrawable != 0) {
                        LogDispatcher.debug(TAG, "playInstruction showing icon [" + instruction.image.getValue() + "]");
                        // The instruction's withMargin flag picks the GIF margin mode, and
                        // scaleUpImage is passed through as is.
                        final GifAnimationController.MarginMode marginMode = instruction.withMargin ? GifAnimationController.MarginMode.WITH_MARGIN : GifAnimationController.MarginMode.WITHOUT_MARGIN;
                        gifIconController.showGifAnimation(iconDrawable, marginMode, instruction.scaleUpImage);
                    } else {
                        LogDispatcher.error(TAG, "playInstruction resource not found for instruction " + instruction.image.getValue(), new MissingAssetsException("image", Collections.singletonList(instruction.image.getValue())));
                    }
                }

                // 3. Play sound
                if (instruction.sound != null) {
                    try {
                        com.google.firebase.crashlytics.internal.stacktrace.a.getInstance().recordAction(instruction);
                        // SoundCompletionCallback receives the completion and helper, so
                        // completing the task is left to it when playback ends. If starting
                        // playback throws, the catch completes the task right away so the
                        // Orchestrator is not left waiting.
                        SoundManager.getInstance().play(getActivity(), instruction.sound.getValue(), new SoundCompletionCallback(CameraFragment.this, instruction, completion, helper), null);
                    } catch (Exception ex) {
                        LogDispatcher.error(TAG, "Play instruction sound error", ex);
                        completion.complete();
                    }
                } else {
                    // no sound, we don't expect playback completion callback, so instantly run completion
                    com.google.firebase.crashlytics.internal.stacktrace.a.getInstance().recordAction(instruction);
                    completion.complete();
                }

                // The analytics event is sent even when the text and icon steps were skipped, but
                // not when the task returned early because the activity was gone.
                if (instruction.mixpanelEvent != null) {
                    MixpanelTracker.getInstance(getContext()).trackEvent(instruction.mixpanelEvent);
                }
            }

            @Override
            public void cancel() {
                // Cancelling only logs; it does not stop a sound that is already playing.
                LogDispatcher.debug(TAG, "playInstruction cancel sound [" + (instruction != null ? String.valueOf(instruction.sound) : "") + "]");
            }

            @Override
            public String getName() {
                return "Sound-" + instruction.sound;
            }
        };

        // High-priority instructions always run; the others only when no task is pending.
        if (instruction.priority == Priority.high) {
            // A non-high instruction is dropped, not queued, when the Orchestrator already has a
            // pending task.
            Orchestrator.getInstance().execute(orchestratorTask);
        } else {
            if (Orchestrator.getInstance().pendingTask == null) Orchestrator.getInstance().execute(orchestratorTask);
        }
    }

    /**
     * creates a new camera output bound to the given frame controller
     */
    public CameraFrameListener setFrameController(FrameHandler frameDataController) {
        // Replaces any earlier FrameOutput with a new one bound to the given handler. Frames reach
        // it only after startCameraOutputListener attaches its listener to the session.
        LogDispatcher.info(TAG, "cameraOutput " + (frameDataController != null));
        this.cameraOutput = new FrameOutput();
        this.cameraOutput.setController(frameDataController);
        return (CameraFrameListener) this;
    }

    /**
     * Thread used to set new camera parameters asynchronously
     */
    public class CameraParametersThread extends HandlerThread {
        /**
         * Handler bound to this thread's looper, so work posted to it runs off the main thread.
         */
        public Handler handler = null;
        public final CameraFragment fragment = CameraFragment.this;

        public CameraParametersThread() {
            super("CameraParametersHandlerThread");
            // start must come first: getLooper returns null for a thread that was never started,
            // and once started it waits until the looper exists.
            start(); //Call before creating Handler
            handler = new Handler(getLooper());
        }
    }

    /**
     * Merges the given camera parameters into the current ones
     * and applies focus and zoom changes to the camera session.
     */
    public synchronized void updateCameraParameters(CameraConfig parameters) {
        // The first call adopts the given parameters as the current ones. Later calls merge
        // selected fields into the current object, so references held elsewhere keep seeing
        // updates.
        if (this.cameraParameters == null) {
            this.cameraParameters = parameters;
        }
        if (parameters == null)
            parameters = this.cameraParameters;
        // applied only when set (default is -1)
        if (parameters.displayOrientation != -1) {
            // An orientation is taken only when it is set (not -1) and the incoming parameters
            // also carry camera settings.
            if (parameters.settings != null) {
                this.cameraParameters.displayOrientation = parameters.displayOrientation;
            }
        }
        // move focus point step
        if (parameters.focusMode != 0) {
            // sync current parameters, to not loose callback
            CameraParamsUtils.getInstance().syncParams(this.cameraParameters, parameters);
            // Modes 2 and 3 start a tracked focus run: auto focus is turned off, the flag and
            // reason are set, and a new 2500 ms timeout replaces any earlier one. Other non-zero
            // modes go to the session without being tracked.
            if (parameters.focusMode == 2 ||
                    parameters.focusMode == 3) {
                this.cameraParameters.autoFocus = false;
                this.focusInProgress.set(true);
                this.focusReason.set(parameters.focusMode);
                if (focusTimeoutTask != null) {
                    this.focusHandler.removeCallbacks(focusTimeoutTask);
                }
                focusTimeoutTask = new FocusTimeoutTask();
                this.focusHandler.postDelayed(focusTimeoutTask, 2500L);
            }
            if (cameraSession != null) {
                // This fragment is the focus listener, so the session reports the result through
                // finishFocus, which also cancels the timeout.
                cameraSession.setCameraFocus(parameters.focusMode, parameters.focusPoint, this);
            }
        }
        // zoom step
        if (parameters.zoom != 0.0F) {
            if (cameraSession != null) {
                // A non-zero zoom value is sent to the session's exposure compensation call; zero
                // means no change.
                cameraSession.adjustExposureCompensation(parameters.zoom);
            }
        }
        if (parameters.previewSize != null) {
            this.cameraParameters.previewSize = parameters.previewSize;
        }
        if (parameters.pictureSize != null) {
            this.cameraParameters.pictureSize = parameters.pictureSize;
        }
        // wake up the parameters thread
        if (cameraParametersThread != null) {
            // notify must be called while holding the thread object's monitor, or it throws
            // IllegalMonitorStateException. It wakes one thread waiting on that object.
            synchronized (cameraParametersThread) {
                cameraParametersThread.notify();
            }
        }
    }

    /**
     * start camera images output listener with the current camera parameters
     */
    public CameraFrameListener startCameraOutputListener() {
        LogDispatcher.info(TAG, "startCameraOutputListener " + (this.cameraOutput != null && this.cameraParameters != null));
        // Does nothing unless an output, parameters and an open session all exist. The listener is
        // detached before startListener restarts the output with the current parameters and
        // reattached after, so no frames reach the output while it restarts.
        if (this.cameraOutput != null && this.cameraParameters != null) {
            if (this.cameraSession != null) {
                this.cameraSession.setOnImageAvailableListener(null);
                this.cameraOutput.startListener(this.cameraParameters);
                this.cameraSession.setOnImageAvailableListener(this.cameraOutput.getListener());
            }
        }
        return (CameraFrameListener) this;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        LogDispatcher.info(TAG, "onCreateView");
        // Looks up the views that later steps need; focusHandler is created here on the calling
        // thread's looper, which is the main thread during fragment lifecycle calls.
        rootView = inflater.inflate(LayoutIds.melriro_sdk_fragment_camera, container, false);
        errorTextLayout = rootView.findViewById(ViewIds.error_text_layout);
        errorText = errorTextLayout.findViewById(ViewIds.error_text);
        previewContainer = rootView.findViewById(ViewIds.camera_preview_container);
        overlayContainer = rootView.findViewById(ViewIds.cameraFragment_cameraOverlay);
        instructionView = rootView.findViewById(ViewIds.instruction_view);
        focusHandler = new Handler();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        LogDispatcher.info(TAG, "onDestroyView");
        // The GIF is stopped and its view reference dropped so the controller does not keep the
        // destroyed view; onResume builds a new controller.
        if (gifIconController != null && gifIconController.gifView != null) {
            gifIconController.stop();
            gifIconController.gifView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.cameraOutput != null) {
            // Only pauses frame delivery; the session itself is closed in onStop.
            this.cameraOutput.setPause();
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onResume() {
        super.onResume();

        // Without a builder no parameters can be built, so the app is restarted instead of running
        // with null parameters.
        if (this.parametersBuilder == null) {
            AppRestarter.getInstance().restartApp(getActivity(), "CameraFragment cameraParametersBuilder is null");
            return;
        }

        // Rebuilding here throws away runtime changes merged into the previous cameraParameters,
        // apart from values such as displayOrientation that were also written to the builder.
        this.cameraParameters = this.parametersBuilder.build();

        LogDispatcher.debug(TAG, "CameraLifecycle safeCameraOpenInView");

        if (cameraPreview != null) {
            try {
                LogDispatcher.debug(TAG, "safeCameraOpenInView remove cameraPreview");
                // The old preview is removed before a new one is added so the container never
                // holds two texture views; a failure here is only logged.
                previewContainer.removeView(cameraPreview);
            } catch (Exception e) {
                LogDispatcher.warnWithThrowable(TAG, "safeCameraOpenInView remove cameraPreview error", e);
            }
        }

        cameraPreview = new CameraTextureView(getActivity(), previewContainer, this);

        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displayMetrics);
            // The screen difference sets the instruction area and the preview offset. Example:
            // 2340x1080 gives result 1260; with a compensation margin of 420 halved to 210,
            // topMargin is 630 + 210 = 840 and bottomMargin is -630 + 210 = -420, moving the
            // preview down so its lower part is covered.
            int w = displayMetrics.heightPixels;
            int h = displayMetrics.widthPixels;
            int scrh = Math.max(w, h);
            int scrw = Math.min(w, h);
            float result = (float) scrh - scrw;
            instructionView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) instructionView.getLayoutParams();
            rlp.height = (int) result;
            instructionView.setLayoutParams(rlp);

            int margin = calculateRatioCompensationMargin(displayMetrics, this.cameraParameters);
            margin = margin / 2;
            RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) previewContainer.getLayoutParams();
            rlp1.topMargin = (int) result / 2 + margin;
            // The cast applies to result before dividing, so this is ((int) result / 2) × -1 +
            // margin.
            rlp1.bottomMargin = (int) result / 2 * -1 + margin;
            previewContainer.setLayoutParams(rlp1);

            // pictureWidth is the longer preview side. Continuing the example with a 1920x1080
            // preview: (1260 - 840) × 1920 / 2340 = 344.6, stored as 344.
            int pictureWidth = this.cameraParameters.previewSize.getHeight() > this.cameraParameters.previewSize.getWidth() ? this.cameraParameters.previewSize.getHeight() : this.cameraParameters.previewSize.getWidth();
            // Maps the remaining offset from screen pixels to preview pixels along the long side
            // and stores it in bottomCropHeight.
            this.cameraParameters.bottomCropHeight = (int) ((result - rlp1.topMargin) * pictureWidth / scrh);
        } catch (Exception ex) {
            // On any failure in this block the layout keeps its earlier params and
            // bottomCropHeight keeps its value from the build.
            LogDispatcher.error(TAG, "putPreviewCameraAtCenter error", ex);
        }

        previewContainer.addView(cameraPreview);

        mainHandler = new Handler(Looper.getMainLooper());

        framesPresenter = new PrescriptionPresenter(rootView);
        statusPresenter = new FocusPointPresenter(rootView);
        barPresenter = new ScannerPresenter(rootView);
        progressPresenter = new FocusBorderPresenter(rootView,
                getResources().getColor(AppResources.melriro_sdk_red),
                getResources().getColor(AppResources.melriro_sdk_green));
        hintPresenter = new DeviceCalibrationPresenter(rootView);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // Space left for the instruction GIF under a square of screen width, minus 38 dp. Example:
        // 1080x2340 at density 2.75 gives 2340 - 1080 - 104.5 = 1155.5, stored as 1155.
        final int imageHeight = (int) (displayMetrics.heightPixels - screenWidth - 38 * displayMetrics.density);
        gifIconController = new GifAnimationController(displayMetrics, getActivity().getResources(), rootView.findViewById(ViewIds.content_pic), screenWidth, imageHeight);
        HidePrescriptionRunnable pr = new HidePrescriptionRunnable(this);
        // Posted instead of run directly, so the prescription overlay is hidden after the current
        // main-thread work, once the new presenters and views are set up.
        mainHandler.post(pr);

        int barWidth = 0;
        int barHeight = 0;
        ScannerPresenter scanBar = barPresenter;
        CameraFragment view = CameraFragment.this;
        int itemsWidth = view.cameraParameters.maxWidth;
        int itemsHeight = view.cameraParameters.maxHeight;
        // maxWidth and maxHeight are in dp; a zero in either leaves the scanner rectangle at its
        // layout size. A height of MATCH_PARENT makes both sides match the parent, and otherwise
        // each value is converted to pixels, for example 200 dp at density 2.75 becomes 550 px.
        if (itemsWidth != 0 && itemsHeight != 0) {
            if (itemsHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                barWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                barHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                DisplayMetrics dm = view.getResources().getDisplayMetrics();
                int w = itemsWidth; // in dp
                int h = itemsHeight; // in dp
                barWidth = (int) Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, w, dm));
                barHeight = (int) Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, dm));
            }
            ViewGroup.LayoutParams mParams = scanBar.scannerRect
                    .getLayoutParams();
            mParams.width = barWidth;
            mParams.height = barHeight;
            scanBar.scannerRect.setLayoutParams(mParams);
        }

        ScannerPresenter mBarPresenter = barPresenter;
        // The scanner line takes the configured primary color on every resume.
        int color = CameraFragment.this.getActivity().getResources().getColor(AppResources.GLASSESON_CONFIG_COLOR_PRIMARY);
        mBarPresenter.scannerLine.setBackgroundColor(color);

        frameCountIndicator = rootView.findViewById(ViewIds.tiltFramesCountIndicator);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogDispatcher.debug(TAG, "onStop");
        // Closing here pairs with the preview being recreated in onResume, so the camera is
        // released whenever the fragment is not visible.
        closeCamera();
    }

    /**
     * Runs 2500 ms after a focus mode 2 or 3 request. If the run is still marked in progress, it
     * logs a camera exception to every logger that accepts level 3 and calls the callback's
     * onClosed. In every case it then clears the focus state so the next request starts clean.
     */
    private class FocusTimeoutTask implements Runnable {
        @Override
        public void run() {
            if (isFocusInProgress()) {
                String message = "focusOperationDone [" + focusReason.get() + "] operation passed timeout [" + 2500L + "]";
                LogglyCameraException exception = new LogglyCameraException(message, null);
                for (Logger logger : LogDispatcher.loggers) {
                    if (logger.isLoggable(3)) {
                        logger.debugWithThrowable(TAG, message, exception);
                    }
                }
                // A timed-out run reports onClosed, unlike finishFocus, which reports onReady or
                // onError.
                if (cameraParameters.callback != null) {
                    cameraParameters.callback.onClosed();
                }
            }
            markFocusOperationDone();
        }
    }

}
