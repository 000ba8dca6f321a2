package com.melriro.core.frames.data;

import android.content.Context;
import android.graphics.ImageFormat;

import com.melriro.core.camera.CameraConfig;
import com.melriro.core.camera.CameraController;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.ui.abstractionlayer.CameraHost;
import com.melriro.core.ui.fragments.CameraFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Mutable builder for FrameMetadata. Fields left unset keep their Java defaults: 0, false or null.
 */
public class FrameMetadataBuilder {
	public int reducedWidth;
	public int reducedHeight;
	public int fullWidth;
	public int fullHeight;
	public float yaw;
	public float pitch;
	public float roll;
	public float light = 0;
	public int displayOrientation;
	public byte[] imageBytes;
	public int compress;
	public int previewFormat;
	public HashMap<String,Object> extras = null;
	public float originalHorizontalView;
	public int cameraMaxResolutionWidth;
	public int cameraMaxResolutionHeight;
	public int bottomCropHeight;
	public boolean focusOnMarkers;
	public String capturedTime = null;
	public int scaledWidth;
	public int scaledHeight;
	public int cropOriginX;
	public int cropOriginY;

	public float efl;
	public float horizontalFov;
	public float verticalFov;

	/**
	 * Makes new FrameMetadata with applied fields
	 * @return new FrameMetadata
	 */
	@SuppressWarnings({"checkstyle:ParameterNumber", "checkstyle:ExecutableStatementCount"})
	public FrameMetadata build (){
		// Lenses is always "both". The aspect ratio, physical size, focal length, predictions and
		// reserved arguments are always 0 or null.
		return new FrameMetadata(
			imageBytes,
			efl, horizontalFov, verticalFov,
			reducedWidth, reducedHeight, fullWidth, fullHeight,
			yaw, pitch, roll,
			light, displayOrientation,
			"both", compress,
			previewFormat, extras,
			bottomCropHeight, originalHorizontalView,
			cameraMaxResolutionWidth,
			cameraMaxResolutionHeight,
			0,
			0, 0, 0,
			0,
			focusOnMarkers,
			null, capturedTime, scaledWidth, scaledHeight, cropOriginX, cropOriginY,
			0, 0
		);
	}

	/**
	 * Applies fields from cameraConfig and cameraFragment
	 * @param cameraConfig - cameraController.cameraConfig
	 * @param cameraHost - ui component
	 * @return this metadata builder
	 */
	public FrameMetadataBuilder applyCameraAndUi(CameraConfig cameraConfig, CameraHost cameraHost) {
		CameraController cameraController = null;

		if (cameraHost != null && cameraHost.getCameraListener() != null) {
			// Assumes the listener is a CameraFragment; any other implementation throws
			// ClassCastException.
			cameraController = ((CameraFragment) cameraHost.getCameraListener()).cameraSession;
		}

		// cameraConfig must not be null, and its previewSize and pictureSize must be set.
		reducedWidth = cameraConfig.previewSize.getWidth();
		reducedHeight = cameraConfig.previewSize.getHeight();
		fullWidth = cameraConfig.pictureSize.getWidth();
		fullHeight = cameraConfig.pictureSize.getHeight();
		// Display orientation is taken from the config's displayOrientation field.
		displayOrientation = cameraConfig.displayOrientation;
		previewFormat = ImageFormat.JPEG;
		// Copies horizontalFov before the controller overwrites it below, so this holds the
		// previous value, 0 on a fresh builder.
		originalHorizontalView = horizontalFov;

		// Without a controller, the lens and max-resolution fields keep their earlier values.
		if (cameraController != null) {
			efl = cameraController.focalLength;
			horizontalFov = cameraController.horizontalFov;
			verticalFov = cameraController.verticalFov;
			cameraMaxResolutionWidth = cameraController.maxOutputSize.getWidth();
			cameraMaxResolutionHeight = cameraController.maxOutputSize.getHeight();
		}

		return this;
	}

	/**
	 * Applies current capture time to metadata
	 * @return this metadata builder
	 */
	public FrameMetadataBuilder stampCaptureTime() {
		// UTC with milliseconds, e.g. "2000-01-01 12:00:00.250". A new formatter is created per
		// call because SimpleDateFormat is not thread-safe.
		final SimpleDateFormat sdf =
			new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		final Date now = new Date();
		capturedTime = sdf.format(now);
		return this;
	}

	/**
	 * Applies sdk version from saved value
	 * @param context application context
	 * @return this metadata builder
	 */
	public FrameMetadataBuilder addVersion(Context context) {
		String version = SdkPreferences.getInstance(context).getVersion();
		// Created lazily so that any extras already set are kept.
		if (extras == null) {
			extras = new HashMap<>();
		}
		extras.put("version", version);

		return this;
	}

	/**
	 * Applies phone orientation to metadata
	 * @param yaw YAW
	 * @param pitch PITCH
	 * @param roll ROLL
	 * @param light LUMINOSITY
	 * @return this metadata builder
	 */
	public FrameMetadataBuilder setOrientation(float yaw, float pitch, float roll, float light) {
		this.yaw = yaw;
		this.pitch = pitch;
		this.roll = roll;

		// A light value of 0 leaves the previous reading in place, so 0 cannot overwrite a nonzero
		// value.
		if (light != 0) {
			this.light = light;
		}

		return this;
	}
}
