/*
 * Opens one of four camera pages (QR scan, verification, device calibration or burst), chosen by a
 * page-type string and a serialized camera config from the intent, in onCreate and again in
 * onNewIntent. Each start method scales the config size, fills a CameraConfigBuilder, builds a
 * CameraFragment with a frame controller and a ready listener over the action executor's batch,
 * and passes it to checkCameraPermission. That method stores the fragment in a field, then shows
 * it at once or asks for the camera permission, and onRequestPermissionsResult later shows either
 * the camera or a settings alert. Other callbacks swap the fragment shown in the single container
 * (spinner, web view, checkmark), store timer handlers or remove the camera fragment.
 */
package com.melriro.core.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melriro.core.ActionExecutor;
import com.melriro.core.Anim;
import com.melriro.core.LayoutIds;
import com.melriro.core.Orchestrator;
import com.melriro.core.ResourceIds;
import com.melriro.core.ViewIds;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.handlers.InstructionWithTimerHandler;
import com.melriro.core.actions.handlers.StartTimerActionHandler;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.camera.CameraConfig.CameraConfigBuilder;
import com.melriro.core.camera.listeners.CameraFrameListener;
import com.melriro.core.camera.listeners.OnCameraReadyGenericListener;
import com.melriro.core.devicecalibration.camera.MarkerCalibrationController;
import com.melriro.core.draft.DraftMarker;
import com.melriro.core.frames.controllers.QrCameraHandler;
import com.melriro.core.frames.controllers.VerifyCameraHandler;
import com.melriro.core.pages.entities.AlertEntity;
import com.melriro.core.pages.entities.ButtonActionData;
import com.melriro.core.pages.entities.camera.CalibrationCameraConfig;
import com.melriro.core.pages.entities.camera.CameraConfig;
import com.melriro.core.pages.entities.camera.QrCameraConfig;
import com.melriro.core.pages.entities.camera.SimpleCameraConfig;
import com.melriro.core.pages.entities.camera.TrackingCameraConfig;
import com.melriro.core.perflavor.PerflavorManager;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.sensor.OrientationListener;
import com.melriro.core.sensor.SensorTracker;
import com.melriro.core.specific.CurrentSession;
import com.melriro.core.specific.PageEventListener;
import com.melriro.core.specific.PreviewGeometry;
import com.melriro.core.tilt.TiltProgress;
import com.melriro.core.ui.AlertPages;
import com.melriro.core.ui.ActivityNavigator;
import com.melriro.core.ui.OpenAppSettingsListener;
import com.melriro.core.ui.abstractionlayer.ActionsListener;
import com.melriro.core.ui.abstractionlayer.CameraCallback;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.abstractionlayer.CameraState;
import com.melriro.core.ui.abstractionlayer.ThreadDispatcher;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.CheckmarkFragment;
import com.melriro.core.ui.fragments.LoadingFragment;
import com.melriro.core.utils.PermissionUtils;
import com.melriro.core.webview.DisplayMode;
import com.melriro.core.webview.GoWebViewFragment;
import com.melriro.core.webview.PageFinishedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as camera host, thread dispatcher and page, action and web-view listener at once, so many
 * outside callbacks land on this one activity and share its fields.
 */
public class CameraInstructionsActivity extends BaseActivity
    implements CameraHost, OrientationListener, DraftMarker, PageEventListener,
        PageFinishedListener, View.OnClickListener, ThreadDispatcher,
        ActionsListener, CameraCallback {

    /**
     * The one container every fragment here is placed in; displayFragment and the spinner and
     * checkmark paths make it visible.
     */
    public FrameLayout containerView;
    public TextView popupMessageView;
    /**
     * Read from the intent extras in onCreate and onNewIntent; pageType chooses which start method
     * receives pageObject, cast to its matching subtype.
     */
    public String pageType;
    public CameraConfig pageObject;

    /**
     * The fragment last passed to checkCameraPermission, and null until a start method has run;
     * showCameraFragment, onStart, onActivityResult, onCameraResult and both CameraHost getters
     * read it.
     */
    public CameraFragment cameraFragment;

    /**
     * Set by onTimerInstruction and cancelled and cleared in onDismiss.
     */
    public InstructionWithTimerHandler pendingRunnable;
    /**
     * Set by onStartTimer.
     */
    public StartTimerActionHandler actionHandler;
    public Button reminderButton;

    public CameraInstructionsActivity() {
    }

    @Override
    public void onTimerInstruction(InstructionWithTimerHandler pendingRunnable) {
        // Keeps only the latest handler; an earlier one is replaced without its callbacks being
        // removed.
        this.pendingRunnable = pendingRunnable;
    }

    @Override
    public void onActionsLoaded(ActionEvent[] actionEvents) {
        LogDispatcher.debug("CameraInstructionsActivity", "showLoading");


        // Tracks the spinner start before the spinner is shown; the finish event is tracked later
        // through the tilt progress callback set below.
        MixpanelTracker.getInstance(getApplicationContext()).trackEvent(
                "pv mobile tilt start spinner",
                "tilt",
                EventType.PV,
                Severity.SERENITY);
        // Clears the sensor tracker's observers before the loading spinner takes over the
        // container.
        onOrientationChanged();
        findViewById(ViewIds.fragment_container).setVisibility(View.VISIBLE);
        TiltProgress tiltProgress = TiltProgress.getInstance();
        // The callback is set on the shared TiltProgress singleton, so it replaces any callback
        // set by an earlier call.
        tiltProgress.finishCallback = () -> {
            MixpanelTracker.getInstance(getApplicationContext()).trackEvent(
                    "pv mobile tilt finish spinner",
                    "tilt",
                    EventType.PV,
                    Severity.SERENITY);
        };
        // Progress, elapsed time and the finishing flag are reset before startProgress so that the
        // spinner begins from zero and not from the state a previous run left in the singleton.
        tiltProgress.progress = 0.0;
        tiltProgress.finishing = false;
        tiltProgress.elapsed = 0.0;
        tiltProgress.startProgress(false);
        LoadingFragment loading = new LoadingFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(Anim.melriro_sdk_right_in, Anim.melriro_sdk_left_out);
        // Replace drops whatever the container held, such as the camera fragment; committing with
        // state loss lets this run even after the activity's state has been saved.
        transaction.replace(ViewIds.fragment_container, loading).commitAllowingStateLoss();
    }

    @Override
    public void onOrientationChanged() {

        // The vertical detectors are the only observers of the sensor tracker.
        SensorTracker.sharedInstance.deleteObservers();
    }

    /**
     * A null fragment does nothing. An animation id of 0 means none; for example,
     * showCameraFragment passes (0, fade_out), which reaches the third branch and sets only the
     * exit animation.
     */
    public void displayFragment(Fragment fragment, int animIn, int animOut, boolean addToBackStack) {
        if (null != fragment) {
            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction transaction = fm.beginTransaction();
            if (animIn != 0 && animOut != 0) {
                transaction.setCustomAnimations(animIn, animOut);
            } else if (animIn != 0) {
                transaction.setCustomAnimations(animIn, 0);
            } else if (animOut != 0) {
                transaction.setCustomAnimations(0, animOut);
            }

            // The tag and back-stack name are both the class name, so a later lookup by tag finds
            // the fragment of that class shown most recently.
            String tag = fragment.getClass().getName();

            // Replace when the container already holds a fragment, so the old one is removed; add
            // when it is empty, as on the first display.
            if (fm.findFragmentById(ViewIds.fragment_container) != null) {
                transaction.replace(ViewIds.fragment_container, fragment, tag);
                LogDispatcher.debug("CameraInstructionsActivity", "displayFragment replace " + fragment.getClass().getSimpleName());
            } else {
                transaction.add(ViewIds.fragment_container, fragment, tag);
                LogDispatcher.debug("CameraInstructionsActivity", "displayFragment add " + fragment.getClass().getSimpleName());
            }

            if (addToBackStack) {
                LogDispatcher.debug("CameraInstructionsActivity", "displayFragment addToBackStack, backStackCount was " + getSupportFragmentManager().getBackStackEntryCount());
                transaction.addToBackStack(fragment.getClass().getName());
            }

            transaction.commitAllowingStateLoss();


            // Visibility is set through runOnUiThread, because this method is also reached from
            // callbacks such as onPageFinished.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    containerView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Preview and picture both use the scaled size, while PreviewGeometry records the config's
     * unscaled preview size. The empty controller from the default options means frames are not
     * processed by a page-specific handler.
     */
    public final void startBurstCamera(SimpleCameraConfig pageConfig) {
        Pair<Integer, Integer> size = PerflavorManager.getInstance().getDefaultFactory()
                .getScaledSize(pageConfig.width, pageConfig.height);
        // Shared preview geometry is overwritten here and again in onCameraResult and
        // startVerifyCamera, so the page started last decides its value.
        PreviewGeometry.getInstance().previewSize = new Size(pageConfig.previewWidth, pageConfig.previewHeight);

        CameraConfigBuilder builder = new CameraConfigBuilder();
        builder.settings = pageConfig.camera;
        builder.focusMode = pageConfig.focusMode;
        builder.setPreviewSize((Integer) size.first, (Integer) size.second)
                .setPictureSize((Integer) size.first, (Integer) size.second);

        CameraFragment cameraFragment = CameraFragment.newInstance(builder);
        cameraFragment.setFrameController(PerflavorManager.getInstance().getDefaultOptions().getEmptyController());

        OnCameraReadyGenericListener cameraReadyListener =
                new OnCameraReadyGenericListener(ActionExecutor.getInstance().actionBatch);
        cameraFragment.listeners.add(cameraReadyListener);
        checkCameraPermission(cameraFragment);

    }

    /**
     * Unlike the other pages, the picture keeps the config's unscaled width and height while only
     * the preview is scaled, and the builder's maximum size is the config's preview size.
     * PreviewGeometry is left as it was.
     */
    public final void startCalibrationCamera(CalibrationCameraConfig pageConfig) {
        Pair<Integer, Integer> size = PerflavorManager.getInstance().getDefaultFactory()
                .getScaledSize(pageConfig.width, pageConfig.height);

        CameraConfigBuilder builder = new CameraConfigBuilder();
        builder.settings = pageConfig.camera;
        builder.focusMode = pageConfig.focusMode;
        builder.maxWidth = pageConfig.previewWidth;
        builder.maxHeight = pageConfig.previewHeight;
        builder.setPreviewSize((Integer) size.first, (Integer) size.second)
                .setPictureSize(pageConfig.width, pageConfig.height);

        CameraFragment cameraFragment = CameraFragment.newInstance(builder);
        // The calibration controller takes the pending actions, the marker data, the upload path
        // and the calibration id from this page's config.
        MarkerCalibrationController markerCalibrationController =
                new MarkerCalibrationController(this, ActionExecutor.getInstance().pendingActions,
                        pageConfig.calibration,
                        pageConfig.uploadUrl,
                        pageConfig.calibrationId);

        cameraFragment.setFrameController(markerCalibrationController);
        // The output listener is started while the fragment is built, before the permission check
        // decides whether it is shown.
        cameraFragment.startCameraOutputListener();
        OnCameraReadyGenericListener cameraReadyListener =
                new OnCameraReadyGenericListener(ActionExecutor.getInstance().actionBatch);
        cameraFragment.listeners.add(cameraReadyListener);
        checkCameraPermission(cameraFragment);
    }

    /**
     * The builder's maximum size is the scanner rectangle, and the QR handler gets a fresh
     * edit-bitmap action from the frame shape, the compression quality and the request URL.
     * alternativeTitle becomes the fragment's message.
     */
    public final void startQrCamera(QrCameraConfig pageConfig) {
        Pair<Integer, Integer> size = PerflavorManager.getInstance().getDefaultFactory()
                .getScaledSize(pageConfig.width, pageConfig.height);

        CameraConfigBuilder builder = new CameraConfigBuilder();
        builder.settings = pageConfig.camera;
        builder.focusMode = pageConfig.focusMode;
        builder.setPreviewSize((Integer) size.first, (Integer) size.second)
                .setPictureSize((Integer) size.first, (Integer) size.second);
        builder.maxWidth = pageConfig.scannerRectWidth;
        builder.maxHeight = pageConfig.scannerRectHeight;

        CameraFragment cameraFragment = CameraFragment.newInstance(builder);

        QrCameraHandler qrCameraHandler =
                new QrCameraHandler(this, pageConfig.frameShape.getEditBitmapActionNewInstance(),
                        pageConfig.compressQuality, pageConfig.urlRequest);

        cameraFragment.setFrameController(qrCameraHandler);
        cameraFragment.message = pageConfig.alternativeTitle;



        OnCameraReadyGenericListener cameraReadyListener =
                new OnCameraReadyGenericListener(ActionExecutor.getInstance().actionBatch);
        cameraFragment.listeners.add(cameraReadyListener);
        checkCameraPermission(cameraFragment);
        // The reminder is scheduled whether or not the camera permission is already granted. The
        // preference defaults to true, so it is shown unless that key was stored as false.
        boolean showReminderButton = SdkPreferences.getInstance(getApplicationContext())
                .preferences.getBoolean("key.show.reminder.button", true);
        if (showReminderButton) {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(
                    getApplicationContext(), Anim.melriro_sdk_fade_in);
            // A no-argument Handler posts to the calling thread's looper, which is the main thread
            // when reached from onCreate or onNewIntent. The delay is 10000 ms when isHub is set
            // and 3000 ms otherwise.
            new Handler().postDelayed(
                    new ReminderButtonRunnable(this, fadeInAnimation),
                    isHub ? 10000 : 3000);

        }

    }

    /**
     * Verification frames are handled by VerifyCameraHandler, which gets the SDK version as a
     * custom dimension plus the config's face-detection flag.
     */
    public final void startVerifyCamera(TrackingCameraConfig pageConfig) {
        HashMap<String, Object> customDimensions = new HashMap<>();
        customDimensions.put("version", SdkPreferences.getInstance(getApplicationContext())
                .getVersion());

        Pair<Integer, Integer> size = PerflavorManager.getInstance().getDefaultFactory()
                .getScaledSize(pageConfig.width, pageConfig.height);
        // The scale-down size is used twice: as the shared preview geometry and as the handler's
        // frame width and height below, so both describe the same frame size.
        PreviewGeometry.getInstance().previewSize = new Size(pageConfig.scaleDownWidth, pageConfig.scaleDownHeight);

        CameraConfigBuilder builder = new CameraConfigBuilder();
        builder.settings = pageConfig.camera;
        builder.focusMode = pageConfig.focusMode;
        builder.setPreviewSize((Integer) size.first, (Integer) size.second)
                .setPictureSize((Integer) size.first, (Integer) size.second);
        // As in the QR page, the scanner rectangle bounds the builder's maximum size.
        builder.maxWidth = pageConfig.scannerRectWidth;
        builder.maxHeight = pageConfig.scannerRectHeight;

        CameraFragment cameraFragment = CameraFragment.newInstance(builder);

        VerifyCameraHandler verifyCameraHandler =
                new VerifyCameraHandler(this, pageConfig.frameShape.getEditBitmapActionNewInstance(),
                        pageConfig.compressQuality, pageConfig.urlRequest, customDimensions);
        verifyCameraHandler.detectFace = pageConfig.shouldDetectFace;
        verifyCameraHandler.frameWidth = pageConfig.scaleDownWidth;
        verifyCameraHandler.frameHeight = pageConfig.scaleDownHeight;

        cameraFragment.setFrameController(verifyCameraHandler);

        OnCameraReadyGenericListener cameraReadyListener =
                new OnCameraReadyGenericListener(ActionExecutor.getInstance().actionBatch);
        cameraFragment.listeners.add(cameraReadyListener);
        checkCameraPermission(cameraFragment);

    }


    public final void checkCameraPermission(CameraFragment cameraFragment) {

        // The fragment is stored before the permission check, because when a dialog is needed,
        // onRequestPermissionsResult later calls showCameraFragment and needs this field.
        this.cameraFragment = cameraFragment;

        if (PermissionUtils.getInstance().hasPermissions(
                getApplicationContext(), new String[]{Manifest.permission.CAMERA})) {
            showCameraFragment();
        } else {
            // Request code 1 matches the camera-only case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            MixpanelTracker.getInstance(getApplicationContext())
                    .trackEvent(
                            "pv mobile camera permission dialog",
                            "permission",
                            EventType.PV,
                            Severity.SERENITY);

        }
    }

    public final void showCameraFragment() {
        // Copies the active frame controller to the shared session so that onStart can reattach it
        // if the camera output later has none.
        if (cameraFragment.cameraOutput != null && cameraFragment.cameraOutput.frameController != null) {
            CurrentSession.getInstance().frameController = cameraFragment.cameraOutput.frameController;
        }
        // Not added to the back stack, so back does not return to an earlier camera page.
        displayFragment(cameraFragment, 0, Anim.melriro_sdk_fade_out, false);
    }

    @Override
    public void onStartTimer(StartTimerActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public CameraFrameListener getCameraListener() {
        return cameraFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is also the code used by the camera permission request; an activity
        // result with that code and RESULT_OK sets the fragment's instructionsDisabled flag.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            cameraFragment.instructionsDisabled = true;

        }
    }

    @Override
    public void onClick(View v) {
        // Only the reminder button's id is handled; clicks from other views are ignored.
        if (v.getId() == ViewIds.btnReminder) {
            onNoComputer();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is locked to portrait, so the camera sizes in each config are
        // read against a portrait screen.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must provide both the fragment container and the popup message view looked up
        // below.
        setContentView(LayoutIds.melriro_sdk_activity_camera);

        containerView = findViewById(ViewIds.fragment_container);
        popupMessageView = findViewById(ViewIds.popup_message);
        Intent i = getIntent();
        pageType = i.getStringExtra("INTENT_PARAM_CAMERA_PAGE_TYPE");
        // The config must be of the subtype that matches the page type, or the cast in the chosen
        // branch throws ClassCastException. When the type is null or unknown, no branch runs and
        // no camera fragment is created.
        pageObject = (CameraConfig)
                i.getSerializableExtra("INTENT_PARAM_CAMERA_PAGE_OBJECT");

        if ("camera_page_qr".equals(pageType)) {
            startQrCamera((QrCameraConfig) pageObject);
        } else if ("camera_page_verify".equals(pageType)) {
            startVerifyCamera((TrackingCameraConfig) pageObject);
        } else if ("camera_page_device_calibration".equals(pageType)) {
            startCalibrationCamera((CalibrationCameraConfig) pageObject);
        } else if ("camera_page_burst".equals(pageType)) {
            startBurstCamera((SimpleCameraConfig) pageObject);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent runs the same dispatch again, so the new camera fragment replaces the field
        // and, once shown, replaces the container content.
        pageType = intent.getStringExtra("INTENT_PARAM_CAMERA_PAGE_TYPE");
        pageObject = (CameraConfig)
                intent.getSerializableExtra("INTENT_PARAM_CAMERA_PAGE_OBJECT");

        if ("camera_page_qr".equals(pageType)) {
            startQrCamera((QrCameraConfig) pageObject);
        } else if ("camera_page_verify".equals(pageType)) {
            startVerifyCamera((TrackingCameraConfig) pageObject);
        } else if ("camera_page_device_calibration".equals(pageType)) {
            startCalibrationCamera((CalibrationCameraConfig) pageObject);
        } else if ("camera_page_burst".equals(pageType)) {
            startBurstCamera((SimpleCameraConfig) pageObject);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils permissionUtils = PermissionUtils.getInstance();
        List<String> deniedList = new ArrayList<>();

        // 1: camera only, 2: audio only, 3: camera and audio
        switch (requestCode) {
            case 1:
                // A request cancelled by the user gives empty results, which falls into the denied
                // branch when a permission name is present.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogDispatcher.debug("f", "camera permission granted");
                } else {
                    if (permissions.length > 0)
                        deniedList.add(permissions[0]);
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogDispatcher.debug("f", "audio permission granted");
                } else {
                    if (permissions.length > 0)
                        deniedList.add(permissions[0]);
                }
                break;
            case 3:
                // For the combined request, index 0 is read as camera and index 1 as audio,
                // following the order of the requested permissions.
                if (grantResults.length > 0) {
                    boolean camera = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean audio = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (!camera && permissions.length > 0) deniedList.add(permissions[0]);
                    else LogDispatcher.debug("f", "camera permission granted");

                    if (!audio && permissions.length > 0) deniedList.add(permissions[1]);
                    else LogDispatcher.debug("f", "audio permission granted");
                }
                break;
        }


        // Any denied permission leads to the alert. An empty list, which includes request codes
        // other than 1 to 3, is treated as acceptance and shows the camera.
        if (deniedList.size() > 0) {
            AlertPages alertPages = AlertPages.getInstance();

            String actionKey = "camera_access_button_action_key";
            // The open-settings action is stored under the key before the alert is built, so that
            // the alert button, which refers to this key, can find its action in the shared
            // holder.
            PageActionsHolder.getInstance().actions.put(actionKey,
                    new PageActionsHolder.ActionEntry(new OpenAppSettingsListener(alertPages), false));

            MixpanelTracker.getInstance(this)
                    .trackEvent("act mobile camera permission deny",
                            "permission",
                            EventType.ACT,
                            Severity.SERENITY);

            // Title, body and button text come from the string assets; the alert carries a
            // critical tracked event and one button bound to the open-settings key.
            ActivityNavigator.getInstance().showAlert(this, new AlertEntity(
                    StringAssets.getInstance(this).getString("alertPage_cameraPermission_title"),
                    StringAssets.getInstance(this).getString("alertPage_cameraPermission_body"),
                    ResourceIds.camera_accsess,
                    null,
                    new TrackedEvent("no camera access", EventType.PV, "no camera access", Severity.CRITICAL),
                    new ButtonActionData(StringAssets.getInstance(this).getString("alertPage_cameraPermission_button"), actionKey, null)
            ), true);

        } else {
            // Shows the fragment stored by checkCameraPermission.
            MixpanelTracker.getInstance(getApplicationContext())
                    .trackEvent("act mobile camera permission accept",
                            "permission",
                            EventType.ACT,
                            Severity.SERENITY);
            showCameraFragment();


        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The orchestrator is reset every time the activity becomes visible, before the frame
        // controller is checked.
        Orchestrator.getInstance().reset();
        if (cameraFragment != null && cameraFragment.cameraOutput != null) {

            // If the camera output has lost its controller, the one saved in the session by
            // showCameraFragment is put back, and reset() is then called on whichever controller
            // is attached.
            if (cameraFragment.cameraOutput.frameController == null)
                cameraFragment.cameraOutput.setController(CurrentSession.getInstance().frameController);
            cameraFragment.cameraOutput.frameController.reset();
        }
    }

    @Override
    public void onStop() {
        // Sensor observers are removed before super.onStop runs.
        onOrientationChanged();


        super.onStop();
    }

    /**
     * Reuses the existing camera fragment instead of building a new one: it installs the empty
     * controller, adds one more ready listener and restarts the output listener.
     */
    @Override
    public void onCameraResult(SimpleCameraConfig pageConfig) {
        HashMap<String, Object> customDimensions = new HashMap<>();
        customDimensions.put("version", SdkPreferences.getInstance(getApplicationContext())
                .getVersion());

        PreviewGeometry.getInstance().previewSize = new Size(pageConfig.previewWidth, pageConfig.previewHeight);


        cameraFragment
                .setFrameController(PerflavorManager.getInstance().getDefaultOptions().getEmptyController());

        OnCameraReadyGenericListener cameraReadyListener = new OnCameraReadyGenericListener(ActionExecutor.getInstance().actionBatch);
        // The listener list is not cleared, so each call adds a further listener next to those
        // added by the start method.
        cameraFragment.listeners.add(cameraReadyListener);
        cameraFragment.startCameraOutputListener();

    }

    @Override
    public void onPageFinished(WebView webView) {
        LogDispatcher.debug("CameraInstructionsActivity", "onWebViewPageLoaded");


        // Wraps the already-loaded web view in a full-screen fragment that replaces the container
        // content, with a fade-out exit.
        GoWebViewFragment fragment = new GoWebViewFragment();

        fragment.webView = webView;
        fragment.displayMode = DisplayMode.FULL_SCREEN;

        displayFragment(fragment, 0, Anim.melriro_sdk_fade_out, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void stopCamera() {

        // Skipped once the activity is destroyed; isDestroyed needs API 17, which is the reason
        // for the annotation. Every CameraFragment found in the manager is removed, each in its
        // own transaction.
        if (!isDestroyed()) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null) {
                for (Fragment f : fragmentList) {
                    if (f instanceof CameraFragment) {
                        getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                    }
                }
            }
        }


    }

    @Override
    public CameraState getCameraState() {

        // The same fragment that getCameraListener returns, here seen as camera state.
        return cameraFragment;
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // The runnable is not run here. It becomes the completionAction of a CheckmarkFragment,
        // after the sensor observers are cleared and the container is made visible.
        onOrientationChanged();
        int fragmentContainerId = ViewIds.fragment_container;
        FrameLayout fragmentContainer = findViewById(fragmentContainerId);
        fragmentContainer.setVisibility(View.VISIBLE);
        CheckmarkFragment checkmarkFragment = new CheckmarkFragment();
        checkmarkFragment.completionAction = runnable;
        // Uses add rather than replace, so the checkmark is placed over whatever the container
        // already shows.
        getSupportFragmentManager().beginTransaction().add(fragmentContainerId, checkmarkFragment).commitAllowingStateLoss();
    }

    @Override
    public void postTagged(Runnable runnable, int delay, String actionTag) {
    }

    @Override
    public void onDismiss() {
        // The timer task is removed from its handler only when both are set; the field is cleared
        // in every case, so a second dismiss does nothing.
        if (pendingRunnable != null) {
            if (pendingRunnable.handler != null && pendingRunnable.timerTask != null)
                pendingRunnable.handler.removeCallbacks(pendingRunnable.timerTask);
        }
        pendingRunnable = null;
    }

}
