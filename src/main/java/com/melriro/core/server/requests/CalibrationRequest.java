/*
 * Posts one calibration frame with its camera metadata to the configured host plus a given path,
 * and expects a next-action reply parsed by ActionsRequest. The constructor always adds device
 * fields, the calibration id and the position. Only when a frame is given does it then add the
 * frame's lens, field-of-view, resolution, orientation, crop and timing fields one by one, and
 * finally the image bytes. getHeaders adds the timeout in seconds to the inherited headers.
 */
package com.melriro.core.server.requests;

import android.content.Context;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.server.responses.NextActionResponse;

import java.util.Map;

public class CalibrationRequest extends ActionsRequest {

    public CalibrationRequest(Context context,
                              String path,
                              FrameMetadata frame,
                              String calibrationId, String position,
                              Response.Listener listener,
                              Response.ErrorListener errorListener) {
        // The URL is the host from ConfigReader joined directly to path, so one of the two must
        // supply the separating slash.
        super(context, Request.Method.POST,
                ConfigReader.getInstance(context).getHost() + path,
                errorListener,
                listener,
                NextActionResponse.class);
        // Allows 120 seconds for a single attempt: zero retries and a zero backoff multiplier. The
        // timeout therefore stays at 120000 ms, and the timeout header below reads 120.
        setRetryPolicy(new DefaultRetryPolicy(120000, 0, 0));
        // software_version is the platform API level as a decimal string, and phone_model is the
        // device model name. These parts, calibrationId and position go out even when frame is
        // null.
        entity.addTextBody("software_version", String.valueOf(Build.VERSION.SDK_INT));
        entity.addTextBody("phone_model", Build.MODEL);
        entity.addTextBody("calibration_id", calibrationId);
        entity.addTextBody("position", position);
        // Without a frame, the request carries only the device, calibration and inherited version
        // parts, and no image.
        if (frame != null) {
            // Each field has its own try block, so an exception while reading or adding one field
            // drops only that part and the later ones are still added. For this first field, the
            // exception is dropped without printing anything.
            try {
                entity.addTextBody("efl", String.valueOf(frame.getEfl()));
            } catch (Exception e) {
            }
            try {
                entity.addTextBody("hor_fov", String.valueOf(frame.horizontalFov));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("ver_fov", String.valueOf(frame.verticalFov));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("reduced_resolution_y", String.valueOf(frame.reducedResolutionY));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("full_resolution_x", String.valueOf(frame.fullResolutionX));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("full_resolution_y", String.valueOf(frame.fullResolutionY));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("yaw", String.valueOf(frame.yaw));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("pitch", String.valueOf(frame.pitch));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("roll", String.valueOf(frame.roll));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("displayOrientation", String.valueOf(frame.displayOrientation));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                // lenses and captured_time are passed as the frame's stored strings, while the
                // numeric fields around them go through String.valueOf.
                entity.addTextBody("lenses", frame.lenses);
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("compress", String.valueOf(frame.compress));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("previewFormat", String.valueOf(frame.previewFormat));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("originalHorizontalView", String.valueOf(frame.originalHorizontalView));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("camera_max_resolution_width", String.valueOf(frame.cameraMaxResolutionWidth));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("camera_max_resolution_height", String.valueOf(frame.cameraMaxResolutionHeight));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("aspect_ratio_cam_max_resolution", String.valueOf(frame.aspectRatioCamMaxResolution));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("camera_physical_size_width", String.valueOf(frame.cameraPhysicalWidth));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("camera_physical_size_height", String.valueOf(frame.cameraPhysicalHeight));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("aspect_ratio_cam_physical", String.valueOf(frame.aspectRatioCamPhysical));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("initFocalLength", String.valueOf(frame.initFocalLength));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("bottomCropHeight", String.valueOf(frame.bottomCropHeight));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("phone_model", Build.MODEL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A version part is taken from extras only when that map exists and has the key.
                // It is then sent alongside the version part the parent constructor already added.
                if (frame.extras != null && frame.extras.containsKey("version")) {
                    entity.addTextBody("version", String.valueOf(frame.extras.get("version")));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("software_version", String.valueOf(Build.VERSION.SDK_INT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                entity.addTextBody("crop_origin_x", String.valueOf(frame.cropOriginX));
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("crop_origin_y", String.valueOf(frame.cropOriginY));
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("isFocusOnMarkers", String.valueOf(frame.isFocusOnMarkers()));
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                entity.addTextBody("captured_time", frame.capturedTime);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The image part is added after all text parts and, like them, only when a frame was
        // given.
        if (frame != null)
            entity.addBinaryBody("image", frame.imageBytes);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return super.getBody();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // With the 120000 ms policy this header reads "120". Integer division drops any remainder,
        // so 1500 ms would read "1".
        headers.put("GlassesOn-Timeout", String.valueOf(getRetryPolicy().getCurrentTimeout() / 1000));
        return headers;
    }
}
