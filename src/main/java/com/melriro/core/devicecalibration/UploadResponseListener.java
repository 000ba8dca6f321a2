/*
 * Handles a successful calibration upload response and decides what happens next. If the server's
 * first action is SendNextImageAction, the frame just sent is dropped from the handler's pending
 * map. The next remaining frame is then uploaded through sendFrames, so frames go out one request
 * at a time. Any other non-empty action list is played on the UI thread. Every response, even a
 * null or empty one, records a success analytics event.
 */
package com.melriro.core.devicecalibration;

import android.content.Context;

import com.android.volley.Response;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.actions.models.SendNextImageAction;
import com.melriro.core.devicecalibration.camera.CalibrationUploadFailureHandler;
import com.melriro.core.devicecalibration.camera.MarkerCalibrationController;
import com.melriro.core.devicecalibration.camera.PlayActionsRunnable;
import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.util.Map;

public class UploadResponseListener implements Response.Listener<ActionEvent[]> {
  public final CalibrationConstants.UploadCallback callback;
  public final Context context;

  public UploadResponseListener(
      CalibrationConstants constants,
      CalibrationConstants.UploadCallback callback,
      Context context) {
    this.callback = callback;
    this.context = context;
  }

  @Override
  public void onResponse(ActionEvent[] actions) {
    String TAG = "e";
    LogDispatcher.debug(TAG, "sendRequest onUploadSuccessResponse");

    if (callback != null) {
      CalibrationUploadFailureHandler handler = (CalibrationUploadFailureHandler) callback;
      if (actions != null && actions.length > 0) {
        if (actions[0] instanceof SendNextImageAction) {
          // Removing the sent key first means the iterator below yields a frame not yet uploaded;
          // HashMap iteration order decides which one.
          handler.pendingActions.remove(handler.name);
          try {
            // Once the map is empty, next() throws NoSuchElementException, which the catch treats
            // as the end of the upload chain.
            String key = (String) ((Map.Entry) handler.pendingActions.entrySet().iterator().next()).getKey();
            MarkerCalibrationController.sendFrames(handler.host, key, handler.pendingActions);
          } catch (Exception e) {
            // no frames left to send
          }
        } else {
          // Activity work must happen on the UI thread; PlayActionsRunnable stops the camera
          // before running the actions.
          handler.host.activity.runOnUiThread(new PlayActionsRunnable(handler, actions));
        }
      }
    }

    MixpanelTracker mixpanelTracker = MixpanelTracker.getInstance(context);
    String MIXPANEL_EVENT_NAME = "system mobile device_calibration upload request successful";
    mixpanelTracker.trackEvent(
			MIXPANEL_EVENT_NAME, "device_calibration_v2", EventType.SYSTEM, Severity.SERENITY);
  }
}
