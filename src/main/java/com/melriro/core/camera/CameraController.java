/*
 * Drives one camera2 device that feeds a texture preview and a YUV ImageReader from the same
 * repeating request. openCamera builds a controller, starts a background HandlerThread, lists the
 * cameras, picks the one facing the requested mode, reads its characteristics and creates the
 * reader, then opens the device. When the device opens, stateCallback builds a preview request
 * aimed at both surfaces and passes session setup to CameraSessionStateCallback. The focus,
 * exposure and distance setters all change the shared requestBuilder and resubmit it through
 * updatePreview, while captureCallback watches autofocus and exposure states in the results and
 * reports focus outcomes to the fragment. cameraOpenCloseLock, a one-permit semaphore, ties
 * openCamera's acquire to the releases in stateCallback, handleCameraFailure and close, and
 * failures reach the fragment through handleCameraFailure.
 */
package com.melriro.core.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.melriro.core.camera.listeners.CameraEventListener;
import com.melriro.core.camera.utils.CameraErrorState;
import com.melriro.core.camera.utils.CameraErrorType;
import com.melriro.core.camera.utils.CameraMetering;
import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.camera.utils.CameraParamsUtils;
import com.melriro.core.frames.data.FrameMetadataBase;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyCameraException;
import com.melriro.core.specific.FlagHolder;
import com.melriro.core.ui.abstractionlayer.CameraState;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.FocusLockedRunnable;
import com.melriro.core.ui.fragments.HideIndicatorsRunnable;
import com.melriro.core.ui.views.CameraTextureView;
import com.melriro.core.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class CameraController {
    private static final String TAG = "b";
    private static final String CAMERA_LIFECYCLE = "CameraLifecycle";
    /**
     * Subtracted from the x coordinate of an area-focus point before the metering region is built,
     * so (0.5, 0.5) becomes (0.48, 0.5).
     */
    private static final float CAMERA_FOCUS_ABSOLUTE_POINT_OFFSET = 0.02F;
    /**
     * Half-width and half-height fractions passed to createMeteringRegion for area focus: a narrow
     * region, 0.03 on each side horizontally, that is tall, 0.4 on each side vertically.
     */
    private static final float HALF_WIDTH_PERCENTAGE_FOR_FOCUS_AREA = 0.03F;
    private static final float HALF_HEIGHT_PERCENTAGE_FOR_FOCUS_AREA = 0.4F;
    /**
     * Region fractions used for the centre region in manual focus mode (case 3 of setCameraFocus).
     */
    private static final float AREA_FOCUS_WIDTH_PERCENTAGE_FOR_CENTER = 0.1225F;
    private static final float AREA_FOCUS_HEIGHT_PERCENTAGE_FOR_CENTER = 0.1225F;

    public String cameraId;
    public CameraDevice cameraDevice;
    public CameraManager cameraManager;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder requestBuilder;
    public CameraCharacteristics characteristics;
    public StreamConfigurationMap streamConfigMap;
    public ImageReader imageReader;
    public Handler backgroundHandler;
    public HandlerThread backgroundThread;
    public CameraEventListener callback;
    /**
     * Shared by resetCameraFocusAndExposure, which writes these regions back for both autofocus
     * and exposure when it returns to continuous focus.
     */
    public final MeteringRectangle[] defaultMeteringRegions = CameraMetering.DEFAULT_REGIONS;
    public CameraTextureView textureView;

    @Nullable
    public Float focalLength;

    @Nullable
    public Float horizontalFov;

    @Nullable
    public Float verticalFov;

    /**
     * One permit. openCamera takes it with a 2500 ms timeout, onOpened and onDisconnected give it
     * back, and close takes and returns it, so close waits while an open is still in progress.
     * handleCameraFailure also releases it.
     */
    public Semaphore cameraOpenCloseLock = new Semaphore(1);
    /**
     * Static, so all controllers share it; findAllCameras replaces it with a new list on each
     * openCamera.
     */
    public static ArrayList<FrameMetadataBase> cameraInfos = null;
    public Integer maxFocusRegions;
    /**
     * The last autofocus and exposure states seen in a capture result. Both start as null, so the
     * first state reported counts as a change.
     */
    public Integer focusState = null;
    public Integer exposureState = null;
    public Size previewSize;
    public Size maxOutputSize;
    /**
     * While true, updatePreview sends no repeating request and only logs, so changes to
     * requestBuilder stay unapplied.
     */
    public boolean previewPaused;


    /**
     * Used both for the repeating preview request and for the one-shot autofocus trigger in
     * lockAutoFocus. Because both are submitted with backgroundHandler, it runs on the background
     * thread.
     */
    public CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        // Acts only on state transitions. If twenty frames in a row report PASSIVE_FOCUSED,
        // finishFocus runs once, on the first of them. Each finishFocus call casts callback to
        // CameraFragment, so the listener passed to openCamera has to be one.
        public final void processCaptureResult(CaptureResult result) {

            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
            if (afState != null && !afState.equals(focusState)) {
                LogDispatcher.verbose(TAG, "processCaptureResult focus state changed from " + focusState + " to " + afState);
                focusState = afState;
                switch (afState) {
                    // Continuous autofocus settling on its own counts as a focus success, just
                    // like a locked focus from an explicit trigger.
                    case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                        LogDispatcher.debug(TAG, "processCaptureResult focus CONTROL_AF_STATE_PASSIVE_FOCUSED Focus continuous success");
                        ((CameraFragment) callback).finishFocus(true);
                        break;
                    case CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED:
                        // CONTROL_AF_STATE_PASSIVE_UNFOCUSED means the lens failed to find focus.
                        // The state is not changed here, only a warning is logged
                        LogDispatcher.warnWithThrowable(TAG, "processCaptureResult focus CONTROL_AF_STATE_PASSIVE_UNFOCUSED Focus continuous failed", null);
                        break;
                    case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                        LogDispatcher.debug(TAG, "processCaptureResult focus CONTROL_AF_STATE_FOCUSED_LOCKED Focus lock success");
                        ((CameraFragment) callback).finishFocus(true);
                        break;
                    // This is the only case that reports a focus failure. A passive miss above
                    // only logs.
                    case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                        LogDispatcher.warnWithThrowable(TAG, "processCaptureResult focus CONTROL_AF_STATE_NOT_FOCUSED_LOCKED Focus lock failure", null);
                        ((CameraFragment) callback).finishFocus(false);
                        break;
                }
            }

            Integer exposureStateNotNull = result.get(CaptureResult.CONTROL_AE_STATE);
            if (exposureStateNotNull != null && !exposureStateNotNull.equals(exposureState)) {
                LogDispatcher.verbose(TAG, "processCaptureResult exposure state changed from " + exposureState + " to " + exposureStateNotNull);
                exposureState = exposureStateNotNull;
                switch (exposureStateNotNull) {
                    case CaptureResult.CONTROL_AE_STATE_INACTIVE:
                        LogDispatcher.debug(TAG, "processCaptureResult exposure CONTROL_AE_STATE_INACTIVE exposure inactive");
                        break;
                    case CaptureResult.CONTROL_AE_STATE_SEARCHING:
                        LogDispatcher.debug(TAG, "processCaptureResult exposure CONTROL_AE_STATE_SEARCHING exposure started");
                        break;
                    case CaptureResult.CONTROL_AE_STATE_CONVERGED:
                        LogDispatcher.debug(TAG, "processCaptureResult exposure CONTROL_AE_STATE_CONVERGED exposure success");
                        // Converged exposure is the only state here that changes outside state: it
                        // clears the enabled flag on the FlagHolder singleton.
                        FlagHolder.getInstance().enabled = false;
                        break;
                    case CaptureResult.CONTROL_AE_STATE_LOCKED:
                        LogDispatcher.debug(TAG, "processCaptureResult exposure CONTROL_AE_STATE_LOCKED exposure locked");
                        break;
                    case CaptureResult.CONTROL_AE_STATE_PRECAPTURE:
                        LogDispatcher.debug(TAG, "processCaptureResult exposure CONTROL_AE_STATE_PRECAPTURE exposure started");
                        break;
                }
            }
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
            // Partial results may already carry the AF or AE state. The state comparison in
            // processCaptureResult keeps a state seen in both the partial and the total result
            // from being handled twice.
            processCaptureResult(partialResult);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            processCaptureResult(result);
        }
    };

    /**
     * Receives device lifecycle events from openCamera on backgroundHandler. onOpened wires the
     * preview, and onDisconnected and onError tear the device down.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            LogDispatcher.debug(TAG, CAMERA_LIFECYCLE + " CameraDevice onOpened");
            // The permit taken in openCamera is returned as soon as the device opens, so close can
            // acquire it without waiting for session setup.
            cameraOpenCloseLock.release();
            CameraController.this.cameraDevice = cameraDevice;
            if (cameraDevice != null) {
                try {
                    SurfaceTexture texture = textureView.getSurfaceTexture();

                    // Sizes the texture's buffers to previewSize, which isPreviewSizeSupported has
                    // already matched against the sizes the device offers for SurfaceTexture.
                    texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                    // Output Surfaces
                    Surface previewSurface = new Surface(texture);
                    Surface readerSurface = imageReader.getSurface();
                    // Repeating capture request camera baseline
                    requestBuilder = CameraController.this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                    requestBuilder.addTarget(previewSurface);
                    requestBuilder.addTarget(readerSurface);

                    // Create list of output surfaces and start the camera session
                    List<Surface> outputSurfaces = Arrays.asList(previewSurface, imageReader.getSurface());
                    // Session configuration goes on in CameraSessionStateCallback, which gets this
                    // controller. captureSession is not set in the code here, so the setters only
                    // take effect after that callback has run.
                    CameraController.this.cameraDevice.createCaptureSession(outputSurfaces, new CameraSessionStateCallback(CameraController.this), backgroundHandler);
                } catch (CameraAccessException e) {
                    LogDispatcher.error(TAG, "createCameraPreviewSession error", new LogglyCameraException("createCameraPreviewSession error", e));
                }
            }
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            LogDispatcher.debug(TAG, "CameraDevice onDisconnected");
            // The device reference is closed and cleared, so later setter calls find cameraDevice
            // null. setCameraFocus then does nothing, and updatePreview depends on captureSession.
            cameraOpenCloseLock.release();
            if (CameraController.this.cameraDevice != null) {
                CameraController.this.cameraDevice.close();
                CameraController.this.cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            LogDispatcher.error(TAG, "CameraDevice onError error " + error, new LogglyCameraException("CameraDevice onError error " + error, null));
            CameraErrorType type;
            // Only a fatal device error is marked as reopenable. Every other error code, such as
            // camera in use or disabled, maps to a general failure.
            if (error == CameraDevice.StateCallback.ERROR_CAMERA_DEVICE) {
                type = CameraErrorType.GENERAL_ERROR_REOPEN_CAMERA;
            } else {
                type = CameraErrorType.GENERAL_ERROR_CAMERA_FAILURE;
            }
            handleCameraFailure(type);
        }
    };

    /**
     * Creates the controller for the camera of the given mode, sizes its image reader and preview,
     * and opens the device on a new background thread. Failures go to handleCameraFailure, which
     * reports them to the fragment.
     */
    public static CameraController openCamera(Context context, CameraTextureView textureView, CameraMode mode, Size pictureSize, Size previewSize, CameraEventListener callback) {
        final CameraController controller = new CameraController();
        controller.textureView = textureView;
        controller.callback = callback;
        // The thread and handler exist before any camera call, so openCamera and the session can
        // post their callbacks to its looper.
        controller.backgroundThread = new HandlerThread("CameraBackground");
        controller.backgroundThread.start();
        controller.backgroundHandler = new Handler(controller.backgroundThread.getLooper());
        try {
            controller.cameraManager = context.getSystemService(CameraManager.class);
            controller.findAllCameras(context);
            // Order matters here. configureImageReader reads characteristics and sets
            // streamConfigMap, and both updateCharacteristics and isPreviewSizeSupported read that
            // map.
            controller.cameraId = controller.getCameraId(context, mode.getMode());
            controller.characteristics = controller.cameraManager.getCameraCharacteristics(controller.cameraId);
            controller.configureImageReader(pictureSize, previewSize);
            controller.updateCharacteristics(controller.characteristics);
            // With an unsupported preview size, the controller is returned without opening the
            // device, and the fragment receives RESOLUTION_NOT_SUPPORTED.
            if (!controller.isPreviewSizeSupported(previewSize)) {
                controller.handleCameraFailure(CameraErrorType.RESOLUTION_NOT_SUPPORTED);
                return controller;
            }
            // Waits up to 2.5 s for the permit. On timeout the RuntimeException is caught below
            // and reported as GENERAL_ERROR_REOPEN_CAMERA.
            if (!controller.cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            LogDispatcher.debug(TAG, CAMERA_LIFECYCLE + " openCamera " + controller.cameraId);
            // Returns at once. The outcome arrives later on backgroundHandler through
            // stateCallback.
            controller.cameraManager.openCamera(controller.cameraId, controller.stateCallback, controller.backgroundHandler);
        } catch (SecurityException e) {
            LogDispatcher.error(TAG, "openCamera camera permission error", e);
            controller.handleCameraFailure(CameraErrorType.CAMERA_PERMISSION_REMOVED);
        } catch (Exception e) {
            LogDispatcher.error(TAG, "openCamera error", new LogglyCameraException("openCamera error", e));
            controller.handleCameraFailure(CameraErrorType.GENERAL_ERROR_REOPEN_CAMERA);
        }
        // A controller is returned on every path, including failures that were already reported,
        // so the caller can still call close on it.
        return controller;
    }

    /**
     * Closes the capture session, the camera device and the image reader. The stack trace of this
     * call is kept in CameraErrorState, so later calls on the closed camera can attach it.
     */
    public final void close() {
        LogDispatcher.debug(TAG, CAMERA_LIFECYCLE + " closeCamera");
        // Set before closing, so later calls on this closed camera (updatePreview, lockAutoFocus,
        // setOnImageAvailableListener) can attach this trace to their error logs.
        CameraErrorState.getInstance().lastError = new LogglyCameraException("closeCamera", null);
        try {
            // Blocks until no open is in progress, because onOpened releases the permit. If
            // interrupted, nothing is closed, but finally still releases.
            cameraOpenCloseLock.acquire();
            // With an open session, only the session is closed here. The background thread is
            // stopped only on the path where no session exists.
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            } else {
                stopBackgroundThread();
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
        } catch (InterruptedException e) {
            LogDispatcher.error(TAG, "closeCamera interrupted while trying to lock camera closing", e);
        } finally {
            cameraOpenCloseLock.release();
        }
    }

    /**
     * Returns the rotation in degrees of the frames of the given camera mode for the given display
     * rotation (a Surface.ROTATION_* value).
     */
    public int getCameraRotationType(CameraMode mode, int displayRotation) {
        // ROTATION_0 and any value not listed keep 0 degrees.
        int displayDegrees = 0;
        switch (displayRotation) {
            case Surface.ROTATION_90:
                displayDegrees = 90;
                break;
            case Surface.ROTATION_180:
                displayDegrees = 180;
                break;
            case Surface.ROTATION_270:
                displayDegrees = 270;
                break;
        }
        int cameraDegrees = mode.getRotationType().getDegree();
        // The front camera adds the display rotation and the back camera subtracts it, with +360
        // keeping the result non-negative. For example, a back camera at 90 with the display at
        // 270 gives (90 - 270 + 360) % 360 = 180, and a front camera at 270 with the display at 90
        // gives 0.
        if (mode == CameraMode.front_camera) {
            return (cameraDegrees + displayDegrees) % 360;
        }
        return (cameraDegrees - displayDegrees + 360) % 360;
    }

    /**
     * Turns autofocus off and focuses the lens at a fixed distance in metres (the lens takes
     * diopters, 1 / metres).
     */
    public void setFocusByDistance(float distance) {
        LogDispatcher.debug(TAG, "setFocusByDistance " + distance);
        // Autofocus has to be off, or the lens ignores LENS_FOCUS_DISTANCE.
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
        // 0.5 m becomes 2 diopters and 4 m becomes 0.25. A distance of 0 gives Infinity through
        // float division.
        requestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, 1.0F / distance);
        updatePreview();
    }

    /**
     * Moves exposure compensation by amount, in EV. The current step count is turned into EV,
     * limited to [-1, 1], has amount added, and is then rounded back to steps and clamped. With a
     * step of 1/3, a current value of 3 steps is 1.0 EV; adding 0.5 gives 1.5 EV, and round(4.5)
     * is 5 steps.
     */
    public void adjustExposureCompensation(final float amount) {
        Rational aeStep = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        // Unboxed straight to int, so the builder has to hold a value for this key. The preview
        // template from onOpened supplies the builder, and it must exist before this is called.
        int oldExposureCompensation = requestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION);
        float oldExposureF = oldExposureCompensation * aeStep.floatValue();
        // Current exposure is limited to [-1, 1] before the new amount is applied
        if (oldExposureF > 1.0F) {
            oldExposureF = 1.0F;
        } else if (oldExposureF < -1.0F) {
            oldExposureF = -1.0F;
        }
        float newExposureF = amount + oldExposureF;

        Range<Integer> range = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        int newExposureCompensation = Math.round(newExposureF / aeStep.floatValue());

        // Each bound of the range is divided by the step and truncated to int before clamping. For
        // example, a range of [-6, 6] with a step of 1/3 gives bounds of [-18, 18].
        int newExposureCompensationClamped = CameraMetering.clamp(newExposureCompensation, (int) (range.getLower() / aeStep.floatValue()), (int) (range.getUpper() / aeStep.floatValue()));

        LogDispatcher.debug(TAG, "changeCompensationExposure from [fraction " + oldExposureF + " step " + oldExposureCompensation + "] " +
                "to [fraction " + newExposureF + " step " + newExposureCompensationClamped + "]");

        LogDispatcher.debug(TAG, "setCameraExposure [" + newExposureCompensationClamped + "]");
        requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, newExposureCompensationClamped);
        updatePreview();
    }

    /**
     * Mode 2 focuses on an area around point, mode 1 returns to continuous focus, and mode 3 locks
     * focus on the screen centre. Other mode values, or a null cameraDevice, do nothing.
     */
    public void setCameraFocus(final int cameraFocusMode, @Nullable PointF point, CameraState cameraState) {
        if (cameraDevice != null) {
            switch (cameraFocusMode) {
                case 2:
                    LogDispatcher.debug(TAG, "setCameraFocus AREA");
                    // Needs maxFocusRegions from updateCharacteristics, since it is unboxed here.
                    // If point is null or the device allows no AF regions, nothing happens.
                    if (point != null && maxFocusRegions > 0) {
                        PointF tempPoint = new PointF(point.x - CAMERA_FOCUS_ABSOLUTE_POINT_OFFSET, point.y);
                        LogDispatcher.debug(TAG, "setCameraFocus AREA adding offset to elevate focus region, landscape point from server: (" + point.x + ", " + point.y + ") after elevation: (" + tempPoint.x + ", " + tempPoint.y + ")");
                        LogDispatcher.debug(TAG, "setFocusArea lock AutoFocus on region for point (" + tempPoint.x + ", " + tempPoint.y + ")");
                        lockAutoFocus(
                                CameraMetering.createMeteringRegion(characteristics, tempPoint, HALF_WIDTH_PERCENTAGE_FOR_FOCUS_AREA, HALF_HEIGHT_PERCENTAGE_FOR_FOCUS_AREA),
                                false
                        );
                        // Throws NullPointerException if CameraParamsUtils has no params. This
                        // check runs after the focus lock has already been sent.
                        Objects.requireNonNull(CameraParamsUtils.getParams());
                    }
                    break;
                case 1:
                    LogDispatcher.debug(TAG, "setCameraFocus CONTINUOUS");
                    resetCameraFocusAndExposure(cameraState);
                    break;
                case 3:
                    LogDispatcher.debug(TAG, "setCameraFocus MANUAL");
                    LogDispatcher.debug(TAG, "setFocusScreenCenter lock AutoFocus on center region");

                    MeteringRectangle regionFocusCenterAA = CameraMetering.createMeteringRegion(characteristics, CameraMetering.CENTER_POINT, AREA_FOCUS_WIDTH_PERCENTAGE_FOR_CENTER, AREA_FOCUS_HEIGHT_PERCENTAGE_FOR_CENTER);
                    lockAutoFocus(regionFocusCenterAA, false);

                    Objects.requireNonNull(CameraParamsUtils.getParams());
                    // cameraState has to be a CameraFragment. The runnable is posted to the
                    // fragment's mainHandler rather than run on the calling thread.
                    FocusLockedRunnable focusLockedRunnable = new FocusLockedRunnable((CameraFragment) cameraState);
                    ((CameraFragment) cameraState).mainHandler.post(focusLockedRunnable);
                    break;
            }
        }
    }

    /**
     * Maps mode 1 to the front lens and mode 2 to the back lens, and returns the first camera id
     * in the list whose facing matches. Any other mode returns null without querying. An id whose
     * characteristics can't be read is logged and skipped.
     */
    public final String getCameraId(final Context context, final int mode) throws CameraAccessException {
        final CameraManager cameraManager = context.getSystemService(CameraManager.class);
        int lookingFor = -1;
        switch (mode) {
            case 1:
                lookingFor = CameraMetadata.LENS_FACING_FRONT;
                break;
            case 2:
                lookingFor = CameraMetadata.LENS_FACING_BACK;
                break;
        }

        String cameraIdFound = null;
        if (lookingFor != -1) {
            String[] cameraIds;
            cameraIds = cameraManager.getCameraIdList();
            for (String id : cameraIds) {
                try {
                    final CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                    Integer cameraFacing = characteristics.get(CameraCharacteristics.LENS_FACING);

                    if (cameraFacing != null && cameraFacing == lookingFor) {
                        cameraIdFound = id;
                        break;
                    }
                } catch (Exception e) {
                    LogDispatcher.error(TAG, "getCameraId error checking cameraId " + id, null);
                }
            }
        }
        if (cameraIdFound != null) {
            LogDispatcher.debug(TAG, "getCameraId cameraMode return " + cameraIdFound);
        } else {
            LogDispatcher.warnWithThrowable(TAG, "getCameraId didn't find cameraId for cameraMode " + mode + ", return null", null);
        }
        return cameraIdFound;
    }

    /**
     * Returns the largest listed focal length, or 0 if the list is missing or empty. For example,
     * [4.2, 6.0, 3.1] gives 6.0. The starting value of -1 makes sure the first non-negative entry
     * replaces it.
     */
    public final float getFocalLength(CameraCharacteristics characteristics) {
        float[] availableFocalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);

        float focalLengthToReturn = 0;

        if (availableFocalLengths != null && availableFocalLengths.length > 0) {
            // Choose the longest available focal length
            float maxFocalLength = -1;

            for (int index = 0; index < availableFocalLengths.length; index++) {
                if (availableFocalLengths[index] <= maxFocalLength) {
                    continue;
                }
                maxFocalLength = availableFocalLengths[index];
            }
            focalLengthToReturn = maxFocalLength;
        }

        return focalLengthToReturn;
    }

    public final float getHorizontalFov(final CameraCharacteristics characteristics) {
        float focalLength = getFocalLength(characteristics);
        SizeF sensorSize = getSensorPhysicalSize(characteristics);

        if (focalLength != 0) {
            // Pinhole field of view, 2 * atan(width / (2 * f)), converted to degrees. A 6.4 mm
            // wide sensor with f = 4.0 mm gives 2 * atan(0.8) ≈ 77.3°.
            double horizontalAngleRad = 2.0d * Math.atan(sensorSize.getWidth() / (2.0F * focalLength));
            return (float) (horizontalAngleRad * 180.0 / Math.PI);
        } else {
            // When getFocalLength reports 0, this fixed value is returned instead of a computed
            // angle, and the sensor size is not used.
            return 63.02536F;
        }
    }

    public final float getVerticalFov(CameraCharacteristics characteristics) {
        float focalLength = getFocalLength(characteristics);
        SizeF sensorSize = getSensorPhysicalSize(characteristics);

        if (focalLength != 0) {
            // Same formula as the horizontal angle, but with the sensor height. A height of 4.8 mm
            // with f = 4.0 mm gives 2 * atan(0.6) ≈ 61.9°.
            double verticalAngleRad = 2.0 * Math.atan(sensorSize.getHeight() / (2.0F * focalLength));
            return (float) (verticalAngleRad * 180.0 / Math.PI);
        } else {
            return 63.02536F;
        }
    }

    public final SizeF getSensorPhysicalSize(CameraCharacteristics characteristics) {
        // Physical size in millimetres, or null when the device does not report it. findAllCameras
        // checks for null, while the field-of-view methods use the size directly.
        SizeF sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);

        return sensorSize;
    }

    /**
     * Tears down after an error from openCamera or stateCallback.onError, then tells the fragment
     * the error type. The callback cast means the listener has to be a CameraFragment.
     */
    public final void handleCameraFailure(CameraErrorType callbackError) {
        LogDispatcher.debug(TAG, "handleCameraFailure closing camera");

        if (cameraOpenCloseLock != null) {
            try {
                // Returns the permit that openCamera may still hold, so a later close or reopen is
                // not left blocked.
                cameraOpenCloseLock.release();
            } catch (Exception e) {
                LogDispatcher.error(TAG, "closeCameraDeviceForFailure mCameraOpenCloseLock.release error", e);
            }
        }

        if (cameraDevice != null) {
            try {
                cameraDevice.close();
            } catch (Exception e) {
                LogDispatcher.error(TAG, "closeCameraDeviceForFailure mCameraDevice.close error", e);
            }
        }
        // Cleared even when close threw, so later code treats the device as gone.
        cameraDevice = null;

        ((CameraFragment) callback).onCameraError(callbackError);
    }

    /**
     * Finds all cameras information in the device
     */
    public final void findAllCameras(final Context context) throws CameraAccessException {
        // Each call starts a fresh static list, so entries from an earlier openCamera are dropped.
        cameraInfos = new ArrayList<>();
        String[] cameraIds;
        final CameraManager cameraManager = context.getSystemService(CameraManager.class);
        cameraIds = cameraManager.getCameraIdList();
        // Each id whose characteristics are read without an exception adds exactly one entry. A
        // failing id is logged and skipped, so the list can be shorter than the id list.
        for (final String id : cameraIds) {
            try {
                final FrameMetadataBase info = new FrameMetadataBase();
                final CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);

                final Integer cameraFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (cameraFacing != null) {
                    String cameraFacingString = "UNKNOWN";
                    switch (cameraFacing) {
                        case CameraCharacteristics.LENS_FACING_BACK:
                            cameraFacingString = "LENS_FACING_BACK";
                            break;
                        case CameraCharacteristics.LENS_FACING_FRONT:
                            cameraFacingString = "LENS_FACING_FRONT";
                            break;
                        case CameraCharacteristics.LENS_FACING_EXTERNAL:
                            cameraFacingString = "LENS_FACING_EXTERNAL";
                            break;
                    }
                }

                // Read the sensor physical size. Units are mm.
                SizeF sensorSize = getSensorPhysicalSize(characteristics);
                if (sensorSize != null) {
                    DisplayUtils.roundFloat(sensorSize.getWidth(), 2);
                    DisplayUtils.roundFloat(sensorSize.getHeight(), 2);
                }

                final float focalLength = getFocalLength(characteristics);

                DisplayUtils.roundFloat(getHorizontalFov(characteristics), 2);
                DisplayUtils.roundFloat(getVerticalFov(characteristics), 2);

                final int[] afAvailableModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
                boolean autofocusSupported = false;
                if (afAvailableModes != null) {
                    for (int afAvailableMode : afAvailableModes) {
                        // Only CONTROL_AF_MODE_AUTO counts as autofocus support. Continuous modes
                        // on their own do not set the flag.
                        if (afAvailableMode == CameraCharacteristics.CONTROL_AF_MODE_AUTO) {
                            autofocusSupported = true;
                            break;
                        }
                    }
                }


                // Get sensor width and height in pixels
                final Rect sensorSizePx = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                if (sensorSizePx != null) {
                    int sensorWidthPx = sensorSizePx.width();
                    int sensorHeightPx = sensorSizePx.height();
                }

                // LENS_DISTORTION only exists from API 28 (P), so the key is read only on those
                // versions. Its five coefficients are read only when all five are present.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    final float[] lensRadialDistortion = characteristics.get(CameraCharacteristics.LENS_DISTORTION);
                    if (lensRadialDistortion != null && lensRadialDistortion.length == 5) {
                        float distortionFirstDegree = lensRadialDistortion[0];
                        float distortionSecondDegree = lensRadialDistortion[1];
                        float distortionThirdDegree = lensRadialDistortion[2];
                        float distortionFourthDegree = lensRadialDistortion[3];
                        float distortionFifthDegree = lensRadialDistortion[4];
                    }
                }

                final float[] intrinsicCalibration = characteristics.get(CameraCharacteristics.LENS_INTRINSIC_CALIBRATION);
                // Read only when all five calibration values are present.
                if (intrinsicCalibration != null && intrinsicCalibration.length == 5) {
                    float skewCoefficient = intrinsicCalibration[0];
                    float principalPointCoordinateX = intrinsicCalibration[1];
                    float principalPointCoordinateY = intrinsicCalibration[2];
                    float scaleCoefficients2 = intrinsicCalibration[3];
                    float scaleCoefficients3 = intrinsicCalibration[4];
                }
                cameraInfos.add(info);
            } catch (Exception e) {
                String message = "findAllCamerasInTheDevice Error:";
                LogDispatcher.error(TAG, message, e);
            }
        }
    }

    /**
     * Caches per-camera values for later calls: focal length, both fields of view, the autofocus
     * region limit that setCameraFocus checks, and the largest YUV output size by area.
     * streamConfigMap has to be set first, by configureImageReader.
     */
    public final void updateCharacteristics(CameraCharacteristics characteristics) {
        focalLength = getFocalLength(characteristics);
        horizontalFov = getHorizontalFov(characteristics);
        verticalFov = getVerticalFov(characteristics);

        final int[] afAvailableModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);

        maxFocusRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);

        // Picks the YUV_420_888 size with the largest pixel area. For example, between 1920x1080
        // (2,073,600 px) and 1600x1200 (1,920,000 px) it picks 1920x1080.
        maxOutputSize = Collections.max(Arrays.asList(streamConfigMap.getOutputSizes(ImageFormat.YUV_420_888)), new AreaComparator());
    }

    public final boolean isPreviewSizeSupported(Size sizeToCheck) {
        // Size.equals compares width and height, so only an exact match in the SurfaceTexture
        // output list passes. For example, 1920x1080 does not match 1080x1920.
        List<Size> supportedSizesForPreview = Arrays.asList(streamConfigMap.getOutputSizes(SurfaceTexture.class));
        if (supportedSizesForPreview.contains(sizeToCheck)) {
            LogDispatcher.debug(TAG, "checkSupportedPreviewSize (" + sizeToCheck.getWidth() + ", " + sizeToCheck.getHeight() + ") supported");
            return true;
        } else {
            // The log message labels the first entry the map returns as the max size. The code
            // does not sort the list.
            Size maxSupportedPreviewSize = supportedSizesForPreview.get(0);

            String sizeToValidateString = "(" + sizeToCheck.getWidth() + ", " + sizeToCheck.getHeight() + ")";
            String supportedSizeString = "(" + maxSupportedPreviewSize.getWidth() + ", " + maxSupportedPreviewSize.getHeight() + ")";
            String throwableMessage = "Received unsupported preview size " + sizeToValidateString + ", max supported is " + supportedSizeString;

            LogDispatcher.error(TAG, "checkSupportedPreviewSize " + sizeToValidateString + " not supported on device, reporting to loggly and showing error page",
                    new LogglyCameraException(throwableMessage, null));
            return false;
        }
    }


    /**
     * Switches the preview to triggered autofocus on one region, optionally metering exposure on
     * the same region. It sends one capture carrying TRIGGER_START, then resubmits the repeating
     * request with the trigger back at IDLE. Results of the trigger reach captureCallback as
     * FOCUSED_LOCKED or NOT_FOCUSED_LOCKED.
     */
    public final void lockAutoFocus(MeteringRectangle meteringRectangle, boolean complexMetering) {
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{meteringRectangle});
        // Optionally meter exposure on the same region as the focus
        if (complexMetering) {
            Objects.requireNonNull(CameraParamsUtils.getParams());
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{meteringRectangle});
        }

        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
        // With no session the trigger is skipped and logged with the trace from close. The builder
        // is still reset and updatePreview still runs, and it logs the same closed state.
        if (captureSession == null) {
            LogglyCameraException throwable = new LogglyCameraException("startCameraWithParameters but mCaptureSession or mCameraDevice null, attached stacktrace of closeCamera", CameraErrorState.getInstance().lastError);
            LogDispatcher.error(TAG, "startCameraWithParametersSingleFrame but camera is closed, skipping", throwable);
        } else {
            try {
                captureSession.capture(requestBuilder.build(), captureCallback, backgroundHandler);
            } catch (CameraAccessException e) {
                LogDispatcher.error(TAG, "startCameraWithParametersSingleFrame CameraAccessException error", e);
            } catch (IllegalArgumentException e) {
                LogDispatcher.error(TAG, "startCameraWithParametersSingleFrame IllegalArgumentException error", e);
            }
        }

        // Reset before the repeating request, so frames after the single trigger capture do not
        // keep restarting the focus scan. AUTO mode and the region stay in the builder, so the
        // preview holds the locked focus.
        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        updatePreview();
    }

    /**
     * Restores auto exposure and continuous-picture focus, with default regions for both. The
     * change is applied through updatePreview before the fragment is asked to hide its indicators.
     * A null cameraState skips only the UI step.
     */
    public final void resetCameraFocusAndExposure(@Nullable CameraState cameraState) {
        LogDispatcher.debug(TAG, "resetCameraFocusAndExposure");
        Objects.requireNonNull(CameraParamsUtils.getParams());
        requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

        requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, defaultMeteringRegions);
        Objects.requireNonNull(CameraParamsUtils.getParams());
        requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, defaultMeteringRegions);
        updatePreview();
        if (cameraState != null) {
            HideIndicatorsRunnable hideIndicatorsRunnable = new HideIndicatorsRunnable((CameraFragment) cameraState);
            ((CameraFragment) cameraState).mainHandler.post(hideIndicatorsRunnable);
        }
    }

    /**
     * A null listener is accepted and only logged. Image callbacks run on backgroundHandler. After
     * close has set imageReader to null, the call is only logged, with the trace from close
     * attached.
     */
    public void setOnImageAvailableListener(ImageReader.OnImageAvailableListener onImageAvailableListener) {
        LogDispatcher.debug(TAG, CAMERA_LIFECYCLE + " setOnImageAvailableListener with " + (onImageAvailableListener == null ? "null" : "listener"));
        if (imageReader == null) {
            LogglyCameraException throwable = new LogglyCameraException("setOnImageAvailableListener called but mImageReader is null, attached stacktrace of closeCamera", CameraErrorState.getInstance().lastError);
            LogDispatcher.error(TAG, "setOnImageAvailableListener called but camera already closed", throwable);
        } else {
            imageReader.setOnImageAvailableListener(onImageAvailableListener, backgroundHandler);
        }
    }

    /**
     * Needs characteristics already set. It also fills streamConfigMap, which
     * updateCharacteristics and isPreviewSizeSupported read.
     */
    public final void configureImageReader(Size imageReaderSize, Size previewSize) {
        streamConfigMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // With maxImages set to 1, only one image can be acquired at a time, and each one must be
        // closed before the reader can hand over the next.
        imageReader = ImageReader.newInstance(imageReaderSize.getWidth(), imageReaderSize.getHeight(), ImageFormat.YUV_420_888, 1);
        this.previewSize = previewSize;
        MeteringRectangle[] defaultMeteringRegions = CameraMetering.DEFAULT_REGIONS;
        Rect sensorArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    }

    /**
     * Every setter ends here. The current builder state replaces the session's repeating request.
     * If there is no session or the preview is paused, the change stays in the builder and the
     * trace from close is logged.
     */
    public final void updatePreview() {
        if (captureSession != null && !previewPaused) {
            try {
                captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, backgroundHandler);
            } catch (CameraAccessException e) {
                LogDispatcher.error(TAG, "startCameraWithParameters CameraAccessException error", e);
            } catch (IllegalArgumentException e) {
                LogDispatcher.error(TAG, "startCameraWithParametersSingleFrame IllegalArgumentException error", e);
            } catch (IllegalStateException ise) {
                LogDispatcher.error(TAG, "startCameraWithParametersSingleFrame IllegalStateException error", ise);
            }
        } else {
            LogglyCameraException throwable = new LogglyCameraException("startCameraWithParameters but mCaptureSession is null or not reprocessable, attached stacktrace of closeCamera", CameraErrorState.getInstance().lastError);
            LogDispatcher.error(TAG, "startCameraWithParameters but camera is closed, skipping", throwable);
        }
    }

    public final void stopBackgroundThread() {
        LogDispatcher.debug(TAG, "stopBackgroundThread");
        if (backgroundThread != null) {
            // quitSafely lets messages already due in the queue run before the looper stops, and
            // join waits for the thread to end.
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
                // Fields are cleared only after join returns. If interrupted, the references stay
                // in place.
                backgroundThread = null;
                backgroundHandler = null;
            } catch (InterruptedException e) {
                LogDispatcher.warnWithThrowable(TAG, "stopBackgroundThread error", e);
            }
        }
    }

    /**
     * Orders sizes by pixel area only. Sizes with the same area but different shapes, such as
     * 1600x900 and 1200x1200 (both 1,440,000 px), compare as equal. updateCharacteristics uses it
     * to find the largest output size.
     */
    public static class AreaComparator implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                    (long) rhs.getWidth() * rhs.getHeight());
        }
    }
}
