/*
 * Parses a still-picture capture action from snake_case JSON: request URL, image count,
 * compression, preview and scale-down sizes and crop mode. TakeAnalyzeStillPicAction and
 * TakePdAnalyzePicAction reuse this parsing through inheritance.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.camera.utils.CameraMode;

public class TakePicAction extends ActionEvent {

    @SerializedName("url_request")
    public String urlRequest;

    @SerializedName("number_of_images")
    public int numberOfImages;

    /**
     * readFromJson stores a percentage here, converted from the fraction in the JSON.
     */
    @SerializedName("compress")
    public int compressPercent;

    @SerializedName("preview_resolution_width")
    public int previewResolutionWidth;

    @SerializedName("preview_resolution_height")
    public int previewResolutionHeight;

    @SerializedName("scale_down_resolution_width")
    public int scaleDownResolutionWidth;

    @SerializedName("scale_down_resolution_height")
    public int scaleDownResolutionHeight;

    @SerializedName("crop_mode")
    public String cropMode;


    @Override
    public void readFromJson(JsonObject json) {
        super.readFromJson(json);
        // Validates the camera mode; the value itself is not stored
        CameraMode.valueOf(json.get("camera_mode").getAsString());
        // camera_mode, number_of_images, url_request and compress are required; a missing key
        // fails with a NullPointerException before the later fields are set.
        numberOfImages = json.get("number_of_images").getAsInt();
        urlRequest = json.get("url_request").getAsString();
        // The cast truncates: a compress of 0.5 gives 50.
        compressPercent = (int)(json.get("compress").getAsFloat()* 100);


        // The remaining keys must exist but may be JSON null, which keeps the default 0 or null.
        if (!json.get("preview_resolution_width").isJsonNull()) {
            previewResolutionWidth = json.get("preview_resolution_width").getAsInt();
        }
        if (!json.get("preview_resolution_height").isJsonNull()) {
            previewResolutionHeight = json.get("preview_resolution_height").getAsInt();
        }

        if (!json.get("scale_down_resolution_width").isJsonNull()) {
            scaleDownResolutionWidth = json.get("scale_down_resolution_width").getAsInt();
        }
        if (!json.get("scale_down_resolution_height").isJsonNull()) {
            scaleDownResolutionHeight = json.get("scale_down_resolution_height").getAsInt();
        }

        if (!json.get("crop_mode").isJsonNull()) {
            cropMode = json.get("crop_mode").getAsString();
        }
    }
}
