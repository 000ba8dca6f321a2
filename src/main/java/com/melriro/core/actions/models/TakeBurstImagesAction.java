/*
 * Parses a burst capture action from snake_case JSON: target URL, image count and rate, preview
 * and scaled-down sizes, compression, crop mode, face detection and follow-up actions built by
 * ActionAdapter. Keys differ in how strictly they are required.
 */
package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.frames.utils.EditBitmapActionType;

/**
 * Uses snake_case keys; fields with no SerializedName are filled only by readFromJson.
 */
public class TakeBurstImagesAction extends ActionEvent {

    public String requestUrl;
    public EditBitmapActionType cropMode;
    public int imagesNum;
    public int framesPerSecond;
    public int previewResolutionWidth;
    public int previewResolutionHeight;
    public int scaleDownResolutionWidth;
    public int scaleDownResolutionHeight;
    public int compressPercent;
    public boolean shouldDetectFace;

    public ActionEvent[] actions;

    @Override
    public void readFromJson(JsonObject json) {
        super.readFromJson(json);
        // request_url, images_num and frames_per_second are optional; if any is absent or null,
        // its field keeps null or 0.
        if(json.has("request_url") && !json.get("request_url").isJsonNull()) {
            requestUrl = json.get("request_url").getAsString();
        }
        if(json.has("images_num") && !json.get("images_num").isJsonNull()) {
            imagesNum = json.get("images_num").getAsInt();
        }

        if(json.has("frames_per_second") && !json.get("frames_per_second").isJsonNull()) {
            framesPerSecond = json.get("frames_per_second").getAsInt();
        }
        // Preview sizes are required; an absent key throws a NullPointerException.
        previewResolutionWidth = json.get("preview_resolution_width").getAsInt();
        previewResolutionHeight = json.get("preview_resolution_height").getAsInt();


        // Scale-down keys must be present but may be JSON null, which keeps 0.
        if (!json.get("scale_down_resolution_width").isJsonNull()) {
            scaleDownResolutionWidth = json.get("scale_down_resolution_width").getAsInt();
        }
        if (!json.get("scale_down_resolution_height").isJsonNull()) {
            scaleDownResolutionHeight = json.get("scale_down_resolution_height").getAsInt();
        }

        // compress arrives as a fraction and is truncated to a percentage: 0.75 becomes 75.
        compressPercent = (int)(json.get("compress").getAsFloat()* 100);

        // crop_mode must exactly name an EditBitmapActionType constant, otherwise valueOf throws
        // IllegalArgumentException.
        cropMode = EditBitmapActionType.valueOf(json.get("crop_mode").getAsString());
        actions = new ActionAdapter().parseToBaseActionArray(json.get("actions").getAsJsonArray());
        shouldDetectFace = json.get("should_detect_face").getAsBoolean();
    }
}
