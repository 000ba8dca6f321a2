/*
 * Page model for a camera verification step, filled by readFromJson from a JSON object. It reads
 * the camera and crop modes, the preview and optional scale-down resolutions, the request URL, the
 * face-detection flag, the compression and an action list parsed by ActionAdapter. toString
 * derives a display name from the inherited webStage.
 */
package com.melriro.core.pages.models;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.frames.utils.EditBitmapActionType;
import com.melriro.core.pages.Page;

public class VerificationPage extends Page {
    public ActionEvent[] actions;
    @SerializedName("compress")
    public int compress;
    @SerializedName("preview_resolution_height")
    public int previewHeight;
    @SerializedName("preview_resolution_width")
    public int previewWidth;
    @SerializedName("scale_down_resolution_height")
    public int scaleDownHeight;
    @SerializedName("scale_down_resolution_width")
    public int scaleDownWidth;
    @SerializedName("should_detect_face")
    public boolean shouldDetectFace;
    @SerializedName("url_request")
    public String urlRequest;
    public CameraMode cameraMode;
    public EditBitmapActionType cropMode;

    @Override
    public void readFromJson(JsonObject jElement) {
        super.readFromJson(jElement);
        // String.valueOf gives the element's JSON text, so a numeric id 7 becomes "7".
        this.pageId = String.valueOf(jElement.get("id"));
        // Enum.valueOf throws IllegalArgumentException when the string matches no CameraMode
        // constant, and the same holds for crop_mode below.
        this.cameraMode = CameraMode.valueOf(jElement.get("camera_mode").getAsString());
        this.previewWidth = jElement.get("preview_resolution_width").getAsInt();
        this.previewHeight = jElement.get("preview_resolution_height").getAsInt();
        // A JSON null leaves the scale-down width and height at 0.
        if (!jElement.get("scale_down_resolution_width").isJsonNull()) {
            this.scaleDownWidth = jElement.get("scale_down_resolution_width").getAsInt();
        }
        if (!jElement.get("scale_down_resolution_height").isJsonNull()) {
            this.scaleDownHeight = jElement.get("scale_down_resolution_height").getAsInt();
        }
        this.urlRequest = jElement.get("url_request").getAsString();
        this.shouldDetectFace = jElement.get("should_detect_face").getAsBoolean();
        // Converts a fraction to an int percentage, truncating, so 0.5 becomes 50.
        this.compress = (int) (jElement.get("compress").getAsFloat() * 100.0f);
        this.cropMode = EditBitmapActionType.valueOf(jElement.get("crop_mode").getAsString());
        this.actions = new ActionAdapter().parseToBaseActionArray(jElement.get("actions").getAsJsonArray());
    }

    @Override
    public String toString() {
        // A null or empty webStage falls back to the bare label.
        if (TextUtils.isEmpty(this.webStage)) {
            return "VerificationPage";
        }
        // Capitalizes the first letter of webStage and appends the label, so "lab" yields
        // "LabVerificationPage".
        return this.webStage.substring(0, 1).toUpperCase() + this.webStage.substring(1) + "VerificationPage";
    }
}
