/*
 * Reacts to capture-session lifecycle events for one CameraController. When a session is
 * configured while a device is still open, it stores the session on the controller and resets
 * focus and exposure. It then updates the owning CameraFragment's parameters, marks it started,
 * logs an analytics event and notifies its camera-ready listeners. Finally it posts indicator
 * hiding to the main thread and re-arms frame delivery with a fresh image listener. Closing stops
 * the controller's background thread, and configure failures are only logged.
 */
package com.melriro.core.camera;

import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.NonNull;

import com.melriro.core.GlassesOnSdk;
import com.melriro.core.api.enums.GlassesOnSdkFlow;
import com.melriro.core.camera.output.CameraImageAvailableListener;
import com.melriro.core.camera.output.FrameOutput;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyCameraException;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.HideIndicatorsRunnable;

public class CameraSessionStateCallback extends CameraCaptureSession.StateCallback
{
	public final CameraController camera;

	public CameraSessionStateCallback(CameraController camera)
	{
		super();
		this.camera = camera;
	}

	@Override
	public void onClosed(@NonNull CameraCaptureSession session)
	{
		super.onClosed(session);
		LogDispatcher.debug("b", "CameraLifecycle onClosed");

		camera.stopBackgroundThread();
	}

	@Override
	public void onConfigureFailed(@NonNull CameraCaptureSession session)
	{
		LogDispatcher.error("b", "onConfigureFailed", new LogglyCameraException("onConfigureFailed",null));
	}

	@Override
	public void onConfigured(@NonNull CameraCaptureSession session)
	{
		LogDispatcher.debug("b", "CameraLifecycle onConfigured");

		// A device closed before configuration finished leaves cameraDevice null, so the session
		// is ignored and the fragment is never marked started.
		if (camera.cameraDevice == null)
		{
			return;
		}

		camera.captureSession = session;

		camera.resetCameraFocusAndExposure(null);

		LogDispatcher.info("b", "CameraCaptureSession.StateCallback onConfigured");

		// The controller's callback must be a CameraFragment; any other type makes this cast throw
		// ClassCastException.
		CameraFragment f = ((CameraFragment)camera.callback);

		LogDispatcher.debug(CameraFragment.TAG, "CameraLifecycle onCameraOpened");

		f.updateCameraParameters(null);

		f.isStarted = true;

		MixpanelTracker.getInstance(f.getContext()).trackEvent("system mobile open camera","", EventType.SYSTEM, Severity.SERENITY);

		// Listeners run in list order on this callback's thread and null entries are skipped; the
		// posted indicator hiding runs later on the main thread.
		for (int i = 0; i < f.listeners.size(); i++)
		{
			if (f.listeners.get(i) != null)
				f.listeners.get(i).onCameraReady(f);
		}

		f.mainHandler.post(new HideIndicatorsRunnable(f));

		// resume frames
		if (f.cameraOutput != null && f.cameraSession != null)
		{
			CameraConfig cp = f.cameraParameters;

			FrameOutput co = f.cameraOutput;

			LogDispatcher.debug("b", "startListener resume");

			// Clearing ready lets the new listener accept the next image, and it drops one pending
			// task from the shared SingleTaskRunner queue.
			co.releaseFrame();
			co.imageListener = new CameraImageAvailableListener(co, cp);

			f.cameraSession.setOnImageAvailableListener(f.cameraOutput.imageListener);
		}
		
		// Focus is fixed only in the face distance calibration flow; other flows leave focus as
		// set by the reset above.
		if(f.cameraSession!=null)
		{
			if(GlassesOnSdk.getInstance(f.getContext()).flow==GlassesOnSdkFlow.FACE_DISTANCE_CALIBRATION)
			{
				// fixed focus for the face distance calibration flow
				f.cameraSession.setFocusByDistance(0.6f);
			}
		}
	}
}
