/*
 * Handles a failed calibration upload request. It lets the base Volley listener process the error,
 * logs it, and forwards it to the upload callback. It then records an unsuccessful-upload
 * analytics event. When present, the callback has to be a CalibrationUploadFailureHandler, which
 * is what sendFrames supplies.
 */
package com.melriro.core.devicecalibration;

import android.content.Context;

import com.android.volley.VolleyError;
import com.melriro.core.devicecalibration.camera.CalibrationUploadFailureHandler;
import com.melriro.core.network.volley.VolleyErrorListener;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.logs.LogDispatcher;

public class UploadErrorListener extends VolleyErrorListener {
  public final CalibrationConstants.UploadCallback callback;
  public final Context context2;

  public UploadErrorListener(
      CalibrationConstants constants,
      Context context,
      CalibrationConstants.UploadCallback callback,
      Context context2) {
    // The first context goes to the base listener; context2 is used only for the analytics
    // tracker.
    super(context);
    this.callback = callback;
    this.context2 = context2;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    super.onErrorResponse(volleyError);
    String TAG = "e";
    LogDispatcher.error(TAG, "sendRequest onUploadFailureResponse", volleyError);
    // The cast throws ClassCastException if any other UploadCallback is passed.
    if (callback != null) {
      ((CalibrationUploadFailureHandler) callback).onUploadFailure(volleyError);
    }

    MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(context2);
    String MIXPANEL_EVENT_NAME = "system mobile device_calibration upload request unsuccessful";
    mixpanelTracker.trackEvent(
			MIXPANEL_EVENT_NAME, "device_calibration_v2", EventType.SYSTEM, Severity.SERENITY);
  }
}
