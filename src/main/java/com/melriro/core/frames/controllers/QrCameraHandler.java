/*
 * Drives QR scanning from camera frames. Frames reach either the detector alone or frameListener,
 * which also offers each frame for upload to server-side verification. Once the detector reports a
 * code, onQrScanned pauses the camera and records the result. It then either fetches a branch
 * profile in hub mode or goes straight to handleScannedQr. handleScannedQr rejects a QR without a
 * token, reinitializes the SDK when the QR names another host, or otherwise sends the scan to the
 * server once. The fields scannedQr, qrImageBytes, lastFrame, qrScanned and handled are shared
 * across these steps and cleared by reset.
 */
package com.melriro.core.frames.controllers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;

import com.android.volley.Response;
import com.melriro.core.ResourceIds;
import com.melriro.core.SingleTaskRunner;
import com.melriro.core.ValueText;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.ResetToVerifyAction;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.camera.output.FrameDataListener;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.frames.data.FrameMetadataBuilder;
import com.melriro.core.frames.process.EditBitmapAction;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.pages.entities.AlertEntity;
import com.melriro.core.pages.entities.ButtonActionData;
import com.melriro.core.qr.QrCodeScanCallback;
import com.melriro.core.qr.QrResult;
import com.melriro.core.qr.QrScanListener;
import com.melriro.core.sdk.ActionsRunner;
import com.melriro.core.sdk.InitMobileAfterDomainChangedListener;
import com.melriro.core.sdk.PageActionsHolder;
import com.melriro.core.sdk.ReloadAfterDomainChangeListener;
import com.melriro.core.sdk.SdkConfig;
import com.melriro.core.sdk.SdkInitializer;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.analytics.mixpanel.TrackedEvent;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.QrLogglyException;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.mobileinit.MobileInitializer;
import com.melriro.core.ActionExecutor;
import com.melriro.core.server.requests.BarcodeScannedErrorListener;
import com.melriro.core.server.requests.BranchProfileRequest;
import com.melriro.core.server.requests.MobileSocketRequest;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.ui.ActivityNavigator;
import com.melriro.core.ui.AlertPages;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.specific.PageEventListener;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.utils.ImageUtils;

import java.util.ArrayList;

public class QrCameraHandler implements FrameHandler, SdkInitializer.SdkListener {
    public static final int DEFAULT_ERROR_CODE = 0;

    public final Activity activity;

    public final EditBitmapAction frameProcessor;

    public final int compressQuality;

    /**
     * Appended to the configured host to form the scan request URL, and also reported in upload
     * error logs.
     */
    public final String urlPath;

    /**
     * Replaced in reset so that a fresh detector starts without a barcode result.
     */
    public QrCodeScanCallback qrDetector;

    /**
     * Data of detected qr
     */
    public QrResult scannedQr;

    /**
     * Image bytes of the frame in which the qr was detected
     */
    public byte[] qrImageBytes;

    /**
     * Set when the detector reports a code; sendScannedQr does nothing until it is true.
     */
    public boolean qrScanned;

    /**
     * Set just before the scan request is queued, so the request goes out at most once between
     * resets.
     */
    public boolean handled;

    /**
     * Config of the last frame received from the camera
     */
    public CameraConfig lastFrame;

    /**
     * Creates the first detector here; reset creates later ones with the same listener.
     */
    public QrCameraHandler(Activity activity, EditBitmapAction frameProcessor,
                           int compressQuality, String urlPath) {
        this.activity = activity;
        this.frameProcessor = frameProcessor;
        this.compressQuality = compressQuality;
        this.urlPath = urlPath;
        this.qrDetector = new QrCodeScanCallback(activity, qrListener);
    }

    /**
     * Used only when verify images are sent. Every frame is checked for a QR and, while none has
     * been found, is also offered for upload.
     */
    public final FrameDataListener frameListener = new FrameDataListener() {
        @Override
        public void onFrameData(byte[] frameBytes, CameraConfig frameConfig) {
            // Synchronized on the listener object so that lastFrame and the detector handle one
            // frame at a time.
            synchronized (frameListener) {
                lastFrame = frameConfig;
                qrDetector.onFrameData(frameBytes, frameConfig);
                if (!(Boolean.valueOf(qrDetector.barcodeResult != null))) {
                    // runIfPossible decides whether an upload actually starts; the frame bytes are
                    // handed over exactly as received.
                    SingleTaskRunner.getInstance().runIfPossible(new SendFrameRunnable(QrCameraHandler.this, frameConfig, frameBytes));
                }
            }

        }
    };

    /**
     * Handle of qr scan action
     */
    public interface ScanResultHandler extends QrScanListener {
        void onQrScanned(QrResult qrResult, byte[] qrImageJpegBytes, CameraConfig lastFrameConfig);
    }

    /**
     * Runs when the detector reports a code, with the JPEG bytes of that frame and its camera
     * config.
     */
    public final QrScanListener qrListener = new ScanResultHandler() {
        @Override
        public void onQrScanned(QrResult qrResult, byte[] qrImageJpegBytes, CameraConfig lastFrameConfig) {
            qrScanned = true;
            // When frames go straight to the detector, frameListener never updates lastFrame, so
            // the config is taken from the scan result instead.
            if (!SdkPreferences.getInstance(activity.getApplicationContext()).isSendQrVerifyImages()
            ) {
                lastFrame = lastFrameConfig;
            }

            ((CameraFragment) ((CameraHost) activity).getCameraListener()).cameraOutput.setPause();

            // The camera output was paused just above. That cast chain requires the activity to be
            // a CameraHost whose camera listener is a CameraFragment.
            scannedQr = qrResult;
            qrImageBytes = qrImageJpegBytes;

            // Hub mode resolves the profile over the network first. BranchResponseListener or
            // BranchErrorListener later calls handleScannedQr or handleBadQr.
            boolean isHub = SdkPreferences.getInstance(activity.getApplicationContext()).preferences
                    .getBoolean("PREFERENCE_KEY_IS_HUB", false);
            if (isHub) {
                BranchProfileRequest getBranchProfileRequest = new BranchProfileRequest(
                        activity.getApplicationContext(),
                        scannedQr.barcodeValue,
                        new BranchResponseListener(QrCameraHandler.this),
                        new BranchErrorListener(QrCameraHandler.this)
                );
                RequestQueueProvider
                        .getRequestQueue(activity.getApplicationContext())
                        .add(getBranchProfileRequest);
            } else {
                SdkPreferences sharedPreferences = SdkPreferences.getInstance(activity.getApplicationContext());
                String environment = scannedQr.environment;
                SharedPreferences.Editor editor = sharedPreferences.preferences.edit();
                editor.putString("key.environment", environment);
                // commit writes synchronously, so the environment is stored before the scan
                // continues.
                editor.commit();
                // Only the "local" environment turns Loggly logging off; any other value,
                // including null, turns it on.
                if ("local".equals(environment)) {
                    SdkPreferences.logglyEnabled = false;
                } else {
                    SdkPreferences.logglyEnabled = true;
                }
                handleScannedQr();
            }
        }
    };

    /**
     * Clears all per-scan state and replaces the detector so scanning can start over. This is the
     * only place that clears handled, which allows sendScannedQr to send again.
     */
    @Override
    public void reset() {
        qrScanned = false;
        handled = false;
        scannedQr = null;
        qrImageBytes = null;
        lastFrame = null;
        qrDetector = new QrCodeScanCallback(activity, qrListener);
    }

    /**
     * Without verify images, the detector itself is the listener. No frames are uploaded in that
     * mode, and lastFrame is set only by onQrScanned.
     */
    @Override
    public FrameDataListener getFrameListener() {
        if (!SdkPreferences.getInstance(activity.getApplicationContext()).isSendQrVerifyImages()) {
            return qrDetector;
        }
        return frameListener;
    }

    /**
     * Always returns a runnable that does nothing.
     */
    @Override
    public Runnable getRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                // nothing to do
            }
        };
    }

    /**
     * Requires scannedQr to be set. Example: a QR with a token and a host equal to the configured
     * one goes to sendScannedQr; the same QR with a different host goes through the domain change
     * first.
     */
    public final void handleScannedQr() {
        if (scannedQr.token == null) {
            handleBadQr();
        } else if (needToChangeDomains(scannedQr)) {
            handleScannedDifferentDomain(scannedQr);
        } else {
            sendScannedQr(qrImageBytes, lastFrame);
        }
    }

    private boolean needToChangeDomains(QrResult qrResult) {
        String currentHost = ConfigReader.getInstance(activity.getApplicationContext()).getHost();
        // A QR without a host never triggers a domain change.
        return qrResult.host != null && !currentHost.equals(qrResult.host);
    }

    private void handleScannedDifferentDomain(QrResult qrResult) {
        String fromHost = ConfigReader.getInstance(activity.getApplicationContext()).getHost();
        String toHost = qrResult.host;
        LogDispatcher.debug("b", "handleScannedDifferentDomain domain changed from [" + fromHost + "] to [" + toHost + "]");
        // The new host is saved before initialization, so the initializer below runs against it.
        SdkPreferences.getInstance(activity.getApplicationContext()).setHostUrl(qrResult.host);

        SdkInitializer sdkInitializer = SdkInitializer.getInstance(activity.getApplicationContext());

        Activity activityCache = activity;
        // Marks the SDK as loading and not loaded while reinitialization runs.
        sdkInitializer.loading = true;
        sdkInitializer.loaded = false;
        ReloadAfterDomainChangeListener sdkInitListener
                = new ReloadAfterDomainChangeListener(sdkInitializer, QrCameraHandler.this);

        String campaignBeforeDomainChange = ConfigReader.getInstance(activityCache).getCampaign();
        String debugPostfix = "initMobileAfterDomainChanged with new host ["
                + ConfigReader.getInstance(activityCache).getHost() + "] campaign ["
                + campaignBeforeDomainChange + "]";
        LogDispatcher.debug("m", debugPostfix);
        MobileInitializer mobileInitializer = MobileInitializer.getInstance();
        // Skips the first-flow actions of a normal start when reinitializing after a domain
        // change.
        mobileInitializer.skipFirstFlowActions = true;
        mobileInitializer.run(activityCache.getApplicationContext(),
                new InitMobileAfterDomainChangedListener(sdkInitializer, sdkInitListener, activityCache));
    }

    public final void sendScannedQr(byte[] qrImageBytes, CameraConfig lastFrame) {
        LogDispatcher.debug("b", "executeOnQrScanned");
        // The event is tracked before any guard, so it is recorded even when no request is sent.
        MixpanelTracker.getInstance(this.activity.getApplicationContext()).trackEvent("act mobile qr scanned",
                "qr", EventType.ACT, Severity.SERENITY);
        // Each guard below returns without sending: frame sending stopped, no QR, no token,
        // already handled, or no scan reported.
        if (SdkConfig.getInstance(activity.getApplication()).frameSendingStopped) {
            return;
        }
        if (scannedQr == null) {
            return;
        }
        if (scannedQr.token == null) {
            return;
        }
        if (handled) {
            // fail safe
            return;
        }
        if (!qrScanned) {
            return;
        }

        LogDispatcher.debug("b", "executeOnQrScanned run BarcodeScannedHandler");
        // Set before the request is built so that a repeated call sees it and returns.
        handled = true;

        FrameMetadata qrData = null;
        String campaign = ConfigReader.getInstance(activity.getApplicationContext()).getCampaign();
        // For these two campaigns qrData stays null and the request carries no image.
        if ("pro".equals(campaign) || "pro-mini".equals(campaign)) {
            LogDispatcher.debug("b", "executeOnQrScanned acme campaign, not sending QR image in request");
        } else {
            FrameMetadataBuilder builder = new FrameMetadataBuilder();
            builder.compress = compressQuality;
            // lastFrame must be set on this path; it supplies the crop, the camera data and the
            // picture size.
            builder.bottomCropHeight = lastFrame.bottomCropHeight;
            builder.imageBytes = qrImageBytes;
            builder.applyCameraAndUi(lastFrame, (CameraHost) activity);
            builder.stampCaptureTime();
            builder.addVersion(activity.getApplicationContext());
            qrData = builder.build();
            int w = lastFrame.pictureSize.getWidth();
            int h = lastFrame.pictureSize.getHeight();
            // The bytes given to the builder are replaced by a JPEG at compressQuality. It is
            // encoded from qrImageBytes read as YUV over the full picture size; for example,
            // 1280x720 gives Rect(0, 0, 1280, 720).
            qrData.imageBytes = ImageUtils.yuvBytesToJpegBytes(qrImageBytes, w, h, new Rect(0, 0, w, h), compressQuality);
        }

        RequestLogger requestLogger = RequestLogger.getInstance();
        // An empty string is sent as the mobile socket when none is stored. The URL is the
        // configured host followed by urlPath.
        MobileSocketRequest mobileSocketRequest = new MobileSocketRequest(
                activity.getApplicationContext(),
                scannedQr.token,
                scannedQr.code,
                SdkPreferences.getInstance(activity.getApplicationContext()).preferences.getString("mobile_socket", ""),
                qrData,
                ConfigReader.getInstance(activity.getApplicationContext()).getHost() + urlPath,
                ConfigReader.getInstance(activity.getApplicationContext()).getUserId(),
                new BarcodeScannedErrorListener(requestLogger, activity, urlPath, scannedQr),
                new Response.Listener<ActionEvent[]>() {
                    // On success the current page is dismissed and the returned actions run; this
                    // requires the activity to implement PageEventListener.
                    @Override
                    public void onResponse(ActionEvent[] actions) {
                        ((PageEventListener) activity).onDismiss();
                        ActionExecutor.instance.executeActions(activity, actions);
                    }
                });
        RequestQueueProvider.getRequestQueue(activity.getApplicationContext()).add(mobileSocketRequest);
        // The request is logged after it has been queued.
        requestLogger.logRequest(mobileSocketRequest);
    }

    /**
     * Requires scannedQr to be set, since its barcode value is read for the log. The alert's
     * button refers to an action key registered here that runs ResetToVerifyAction, so the key is
     * put before the alert is shown. scannedQr is cleared once the alert is up.
     */
    public final void handleBadQr() {
        LogDispatcher.error("b", "Barcode is corrupted , barcode value: " + scannedQr.barcodeValue,
                new QrLogglyException("Barcode is corrupted , barcode value: [" + scannedQr.barcodeValue + "]", null, null));
        AlertPages.getInstance();
        ArrayList<ValueText> sounds = new ArrayList<>();
        sounds.add(new ValueText("oops.mp3"));
        PageActionsHolder actionsHolder = PageActionsHolder.getInstance();
        ActionEvent[] actions = {new ResetToVerifyAction()};
        ActionsRunner actionsRunner = new ActionsRunner(actionsHolder, actions);
        actionsHolder.actions.put("qr_error_bad_qr_action_key", new PageActionsHolder.ActionEntry(actionsRunner, true));
        AlertEntity alert = new AlertEntity(StringAssets.getInstance(activity).getString("alertPage_badQr_title"),
                StringAssets.getInstance(activity).getString("alertPage_badQr_body"),
                ResourceIds.ic_missing_qr_scanner, sounds,
                new TrackedEvent("pv mobile qr error bad qr", EventType.PV, "", Severity.SERENITY),
                new ButtonActionData(StringAssets.getInstance(activity).getString("alertPage_badQr_button"),
                        "qr_error_bad_qr_action_key",
                        new TrackedEvent("act mobile qr error bad qr button clicked", EventType.PV, "",
                                Severity.SERENITY)));
        ActivityNavigator.getInstance().showAlert(activity, alert, true);
        scannedQr = null;
    }
}
