/*
 * Decodes camera preview frames as QR codes and passes the first decoded text, together with the
 * frame and camera config, to the scan listener. Each frame goes through onFrameData. While no
 * result is stored, it decodes the raw bytes at the camera's picture size and logs the outcome. It
 * then either reports the code or, when sending verify images is off, asks the camera fragment's
 * output to release the frame so that another one arrives. The stored result also acts as the flag
 * that stops further decoding.
 */
package com.melriro.core.qr;

import android.app.Activity;
import android.text.TextUtils;

import com.google.zxing.Result;
import com.melriro.core.camera.CameraConfig;
import com.melriro.core.camera.output.FrameDataListener;
import com.melriro.core.frames.controllers.QrCameraHandler;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.QrLogglyException;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;

/**
 * Callback that interprets the camera data read as a QR-code
 */
public class QrCodeScanCallback implements FrameDataListener {

    public final Activity activity;
    /**
     * Stays null until a decode gives a result; once it is set, the check in onFrameData skips
     * every later frame.
     */
    public String barcodeResult;
    /**
     * Declared as QrScanListener but cast to QrCameraHandler.ScanResultHandler when a code is
     * found, so the object passed in must also implement that type.
     */
    public final QrScanListener listener;

    public QrCodeScanCallback(Activity activity, QrScanListener listener) {
        this.activity = activity;
        this.barcodeResult = null;
        this.listener = listener;
    }

    @Override
    public void onFrameData(byte[] frameData, CameraConfig cameraConfig) {
        if (barcodeResult == null) {
            try {
                // The width and height come from cameraConfig.pictureSize, so cameraConfig and its
                // pictureSize must be non-null or this line throws.
                Result result = com.budiyev.android.codescanner.Utils.decodeFrame(frameData, cameraConfig.pictureSize.getWidth(), cameraConfig.pictureSize.getHeight(), 0, false, null);
                if (result != null) {
                    // No release happens in this branch, so the camera output keeps its current
                    // frame while the scan listener handles it.
                    barcodeResult = result.getText();
                } else {
                    LogDispatcher.debug("b","onCameraDataRead result null");
                }
                if (!TextUtils.isEmpty(barcodeResult)) {
                    LogDispatcher.info("b","onCameraDataRead barcode detected: " + barcodeResult);
                    QrResult qrResult = new QrResult(barcodeResult);
                    ((QrCameraHandler.ScanResultHandler) listener).onQrScanned(qrResult, frameData, cameraConfig);
                }
                else {
                    // The release below runs only when sending verify images is off; when it is
                    // on, this callback does not ask for a new frame.
                    LogDispatcher.verbose("b","onCameraDataRead no barcode detected");
                    // no code in this frame, ask the camera output for the next one
                    if (!SdkPreferences.getInstance(activity.getApplicationContext()).isSendQrVerifyImages()){
                        ((CameraFragment) ((CameraHost) activity).getCameraListener()).cameraOutput.releaseFrame();
                    }
                }
            }
            catch (RuntimeException e) {
                // The RuntimeException is wrapped as the cause of a QrLogglyException, so the
                // logged error keeps the original stack trace.
                LogDispatcher.error("b","onCameraDataRead QR read failed", new QrLogglyException("onCameraDataRead QR read error",e,null));
                // Same release as in the no-code path, so a decode exception does not stop the
                // frame stream unless sending verify images is on.
                if (!SdkPreferences.getInstance(activity.getApplicationContext()).isSendQrVerifyImages()) {
                    ((CameraFragment) ((CameraHost) activity).getCameraListener()).cameraOutput.releaseFrame();
                }
            }
        }
    }
}
