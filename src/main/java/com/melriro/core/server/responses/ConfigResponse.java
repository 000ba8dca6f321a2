/*
 * Gson-mapped server configuration reply. Each annotated field takes the JSON key named in its
 * @SerializedName, and toMap copies all of them, plus image quality, into the inherited extras map
 * under the same keys. Fields absent from the JSON keep Java defaults: null, 0 or false. The
 * exception is imageQuality, which has no annotation, so Gson matches it by its field name, and it
 * starts at 50.
 */
package com.melriro.core.server.responses;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

@Deprecated
public class ConfigResponse extends ServerResponse {
    @SerializedName("force_android_version")
    public String forceAndroidVersion;
    @SerializedName("face_too_far_factor")
    public float faceTooFarFactor;
    @SerializedName("face_too_close_factor")
    public float faceTooCloseFactor;
    @SerializedName("copy_glasses_station_a_url")
    public String copyGlassesStationAUrl;
    @SerializedName("copy_glasses_station_b_url")
    public String copyGlassesStationBUrl;
    @SerializedName("upper_bound_preview_width")
    public int upperBoundPreviewWidth;
    @SerializedName("copy_glass_upper_bound_picture_width")
    public int copyGlassUpperBoundPictureWidth;
    @SerializedName("torch_models")
    public String torchModels;
    @SerializedName("bad_rotation_models")
    public String badRotationModels;
    @SerializedName("skip_face_detection")
    public boolean skipFaceDetection;
    @SerializedName("tilt_number_of_times")
    public int tiltNumberOfTimes;
    @SerializedName("tilt_timeout")
    public long tiltTimeout;
    @SerializedName("error_count_limit")
    public int errorCountLimit;
    @SerializedName("phone_distance_threshold")
    public float phoneDistanceThreshold;
    @SerializedName("mixpanel_id")
    public String mixpanelId;
    @SerializedName("default_url")
    public String defaultUrl;
    @SerializedName("seconds_until_QR_message")
    public String secondsUntilQrMessage;
    @SerializedName("web_view_url")
    public String webViewUrl;
    @SerializedName("hybrid_web_view_url")
    public String hybridWebViewUrl;

    /**
     * The default of 50 holds when the JSON lacks imageQuality, since Gson builds the object
     * through the no-arg constructor, which runs this initializer.
     */
    public double imageQuality = 50d;

    public ConfigResponse() {
    }

    /**
     * Each call replaces extras with a new map, so entries put there earlier are dropped. The
     * returned map is the same object as the field.
     */
    public HashMap<String, Object> toMap() {
        extras = new HashMap<>();
        extras.put("force_android_version", forceAndroidVersion);
        extras.put("face_too_far_factor", faceTooFarFactor);
        extras.put("face_too_close_factor", faceTooCloseFactor);
        extras.put("copy_glasses_station_a_url", copyGlassesStationAUrl);
        extras.put("copy_glasses_station_b_url", copyGlassesStationBUrl);
        extras.put("upper_bound_preview_width", upperBoundPreviewWidth);
        extras.put("copy_glass_upper_bound_picture_width", copyGlassUpperBoundPictureWidth);
        extras.put("torch_models", torchModels);
        extras.put("bad_rotation_models", badRotationModels);
        extras.put("skip_face_detection", skipFaceDetection);
        // This is the only entry that is transformed: its value is multiplied by 100, so the
        // default 50 is reported as 5000.0. Every other entry is copied as is, with primitives
        // boxed.
        extras.put("image_quality", imageQuality * 100d);
        extras.put("tilt_number_of_times", tiltNumberOfTimes);
        extras.put("tilt_timeout", tiltTimeout);
        extras.put("error_count_limit", errorCountLimit);
        extras.put("phone_distance_threshold", phoneDistanceThreshold);
        extras.put("mixpanel_id", mixpanelId);
        extras.put("default_url", defaultUrl);
        extras.put("seconds_until_QR_message", secondsUntilQrMessage);
        extras.put("web_view_url", webViewUrl);
        extras.put("hybrid_web_view_url", hybridWebViewUrl);

        return extras;
    }
}
