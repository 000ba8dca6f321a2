/*
 * Builds the multipart upload of one camera frame, its capture metadata and usage counters, and
 * sends it as a POST. The constructor sets a single-attempt timeout from DelayConfig and adds the
 * frame fields when metadata is given. It always adds a fresh image id, and adds an events JSON
 * when the app monitor has counted anything. getHeaders adds session, user and timeout headers,
 * taking the timeout from the same retry policy.
 */
package com.melriro.core.server.requests;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.id.UuidHolder;
import com.melriro.core.sdk.monitoring.AppMonitor;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.specific.DelayConfig;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadRequest<T> extends ActionsRequest {
    /**
     * Sent as the user id header, not as a form field.
     */
    public String userId;

    public ImageUploadRequest(Context context, String url, String userId, @Nullable FrameMetadata frameMetadata, Response.Listener<T> listener, Response.ErrorListener errorListener, Class<T> clazz) {
        super(context, Method.POST, url, errorListener, listener, clazz);
        DelayConfig delayConfig = DelayConfig.getInstance();
        // In debug builds the shared DelayConfig value is overwritten with 100000 ms, which also
        // changes it for every later reader of that instance.
        if (SdkPreferences.isDebugBuild) {
            delayConfig.delayMillis = 100000;
        }
        int timeoutMs = delayConfig.delayMillis;
        // Zero retries and no backoff, so the request gets exactly one attempt with the full
        // timeout.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(timeoutMs, 0, 0f);
        setRetryPolicy(policy);
        this.userId = userId;
        // Without metadata the form holds only the image id, any events and whatever the parent
        // added.
        if (frameMetadata != null) {
            entity.addBinaryBody("image", frameMetadata.imageBytes);
            entity.addTextBody("init_efl", Float.toString(frameMetadata.initFocalLength));
            entity.addTextBody("efl", Float.toString(frameMetadata.getEfl()));
            entity.addTextBody("hor_fov", Float.toString(frameMetadata.horizontalFov));
            entity.addTextBody("ver_fov", Float.toString(frameMetadata.verticalFov));
            entity.addTextBody("reduced_resolution_x", Integer.toString(frameMetadata.reducedResolutionX));
            entity.addTextBody("reduced_resolution_y", Integer.toString(frameMetadata.reducedResolutionY));
            entity.addTextBody("full_resolution_x", Integer.toString(frameMetadata.fullResolutionX));
            entity.addTextBody("full_resolution_y", Integer.toString(frameMetadata.fullResolutionY));
            // These two fields take their values from reservedFirst and reservedSecond.
            entity.addTextBody("video_resolution_x", Integer.toString(frameMetadata.reservedFirst));
            entity.addTextBody("video_resolution_y", Integer.toString(frameMetadata.reservedSecond));
            entity.addTextBody("pitch", Float.toString(frameMetadata.pitch));
            entity.addTextBody("yaw", Double.toString(frameMetadata.yaw));
            entity.addTextBody("roll", Double.toString(frameMetadata.roll));
            entity.addTextBody("light", Float.toString(frameMetadata.light));
            entity.addTextBody("displayOrientation", Integer.toString(frameMetadata.displayOrientation));
            entity.addTextBody("lenses", frameMetadata.lenses);
            entity.addTextBody("phone_model", Build.MODEL);
            entity.addTextBody("bottomCropHeight", Integer.toString(frameMetadata.bottomCropHeight));
            entity.addTextBody("compress", Integer.toString(frameMetadata.compress));
            entity.addTextBody("originalHorizontalView", String.valueOf(frameMetadata.originalHorizontalView));
            entity.addTextBody("camera_max_resolution_width", Integer.toString(frameMetadata.cameraMaxResolutionWidth));
            entity.addTextBody("camera_max_resolution_height", Integer.toString(frameMetadata.cameraMaxResolutionHeight));
            entity.addTextBody("aspect_ratio_cam_max_resolution", String.valueOf(frameMetadata.aspectRatioCamMaxResolution));
            entity.addTextBody("camera_physical_size_width", String.valueOf(frameMetadata.cameraPhysicalWidth));
            entity.addTextBody("camera_physical_size_height", String.valueOf(frameMetadata.cameraPhysicalHeight));
            entity.addTextBody("aspect_ratio_cam_physical", String.valueOf(frameMetadata.aspectRatioCamPhysical));
            entity.addTextBody("software_version", String.valueOf(Build.VERSION.SDK_INT));
            // String.valueOf turns a missing version entry into the text "null" instead of
            // throwing.
            entity.addTextBody("version", String.valueOf(frameMetadata.extras.get("version")));
            entity.addTextBody("captured_time", frameMetadata.capturedTime);
            entity.addTextBody("isFocusOnMarkers", String.valueOf(frameMetadata.isFocusOnMarkers()));
            entity.addTextBody("crop_origin_x", String.valueOf(frameMetadata.cropOriginX));
            entity.addTextBody("crop_origin_y", String.valueOf(frameMetadata.cropOriginY));
        }
        // The static holder is overwritten on each construction, so after building it holds this
        // request's id, and the same value goes out as image_id.
        UuidHolder.uuid = UUID.randomUUID();
        entity.addTextBody("image_id", String.valueOf(UuidHolder.uuid.toString()));

        AppMonitor monitor = AppMonitor.getInstance();
        // events are only sent when at least one counter has something recorded
        if (!(monitor.backgroundCount <= 0 && monitor.foregroundCount <= 0 && monitor.verticalCount <= 0)) {
            AppMonitor appMonitor = AppMonitor.getInstance();

            JSONObject events = new JSONObject();
            try {
                // A section is written only when its count is positive and, for background and
                // vertical, when both timestamps are set; a count whose time is missing is
                // dropped.
                if (appMonitor.backgroundCount > 0 && appMonitor.lastBackgroundTime != null && appMonitor.lastForegroundTime != null) {
                    JSONObject background = new JSONObject();
                    background.put("count", appMonitor.backgroundCount);
                    background.put("start", appMonitor.lastBackgroundTime.toString());
                    background.put("end", appMonitor.lastForegroundTime.toString());
                    events.put("background", background);
                }
                if (appMonitor.verticalCount > 0 && appMonitor.lastVerticalTime != null && appMonitor.lastNotVerticalTime != null) {
                    JSONObject vertical = new JSONObject();
                    vertical.put("count", appMonitor.verticalCount);
                    vertical.put("start", appMonitor.lastVerticalTime.toString());
                    vertical.put("end", appMonitor.lastNotVerticalTime.toString());
                    events.put("vertical", vertical);
                }
                // The foreground count goes out under the network key, together with the current
                // timeout value.
                if (appMonitor.foregroundCount > 0) {
                    JSONObject network = new JSONObject();
                    network.put("count", appMonitor.foregroundCount);
                    DelayConfig networkDelayConfig = DelayConfig.getInstance();
                    if (SdkPreferences.isDebugBuild) {
                        networkDelayConfig.delayMillis = 100000;
                    }
                    network.put("timeOutInterval", networkDelayConfig.delayMillis);
                    events.put("network", network);
                }

                // Memory is always written as 0.
                events.put("memory", 0);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            entity.addTextBody("events", events.toString());
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = super.getHeaders();
        params.put("GlassesOn-Session-Id", ConfigReader.getInstance(context).getSessionId());
        params.put("GlassesOn-User-Id", userId);
        // The timeout is sent in whole seconds by integer division: 100000 ms gives "100", and
        // 15500 ms would give "15".
        params.put("GlassesOn-Timeout", String.valueOf(getRetryPolicy().getCurrentTimeout() / 1000));
        return params;
    }
}
