/*
 * Starts device calibration in two steps. First it sends a request to the page's subscribe URL on
 * the configured host through the request queue. Then it opens the camera instruction screen with
 * a calibration camera config. The draw-markers actions are stored as pending on ActionExecutor
 * before the camera opens, and only the first of them is passed to the screen.
 */
package com.melriro.core.pages.handlers;

import android.app.Activity;

import com.melriro.core.ActionExecutor;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.network.volley.RequestQueueProvider;
import com.melriro.core.pages.Page;
import com.melriro.core.pages.PageHandler;
import com.melriro.core.pages.entities.camera.CalibrationCameraConfig;
import com.melriro.core.pages.models.DeviceCalibrationV2MatrixPage;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.server.requests.RequestBuilder;
import com.melriro.core.server.requests.RequestLogger;
import com.melriro.core.server.requests.BodyRequest;
import com.melriro.core.ui.ActivityNavigator;

public class DeviceCalibrationPageHandler implements PageHandler {

  @Override
  public void handle(Activity activity, Page baseActivity) {
    DeviceCalibrationV2MatrixPage page = (DeviceCalibrationV2MatrixPage) baseActivity;

    RequestLogger requestLogger = RequestLogger.getInstance();
    String subscribeUrl = page.getSubscribeUrl();
    // The time is taken before the request is built, and it goes to the listener together with the
    // logger and the URL.
    long currentTimeMillis = System.currentTimeMillis();
    RequestBuilder requestBuilder = new RequestBuilder(activity);
    requestBuilder.method = 1;
    requestBuilder.headers = new java.util.HashMap<>();
    requestBuilder.listener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.d(requestLogger, subscribeUrl, currentTimeMillis);
    // The host and the subscribe path are joined as is, so exactly one of them must supply the
    // slash between them.
    requestBuilder.url = ConfigReader.getInstance(activity).getHost() + subscribeUrl;
    com.airbnb.lottie.utils.b.addSdkHeaders(activity, requestBuilder);
    BodyRequest request = requestBuilder.build();
    // The request is queued and then logged, and nothing in this method waits for a reply, so the
    // camera screen below opens straight away.
    RequestQueueProvider.getRequestQueue(activity).add(request);
    requestLogger.logRequest(request);

    // This assignment replaces any pending actions already stored on the shared executor.
    ActionExecutor.instance.pendingActions = page.getDrawMarkersActions();

    // Arguments are, in order: compress quality 100 and preview size -1 by -1.
    CalibrationCameraConfig cameraConfig = new CalibrationCameraConfig(CameraMode.back_camera, 1, page.getPreviewResolutionWidth(), page.getPreviewResolutionHeight(), 100,-1,-1, page.getDetectionConfiguration(), page.getUploadUrl(), page.getCalibrationId());

    // Reads element 0, so an empty or null draw-markers array throws here, after the request has
    // already been queued.
    ActivityNavigator.getInstance().startCameraInstructions(activity, "camera_page_device_calibration", cameraConfig, new ActionEvent[] { page.getDrawMarkersActions()[0]});
  }
}
