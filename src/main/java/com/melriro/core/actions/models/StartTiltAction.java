package com.melriro.core.actions.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.tilt.TiltArea;

public class StartTiltAction extends ActionEvent{

    /**
     * Mode of capturing tilt
     */
    @SerializedName("tiltMode")
    public String tiltMode;
    /**
     * Int, delay after capturing an image series.
     */
    @SerializedName("delayBetweenPictures")
    public int delayBetweenPictures;
    /**
     * Int, delay after starting a capture before the first image series is captured.
     */
    @SerializedName("delayBeforeStartCapture")
    public int delayBeforeStartCapture;
    /**
     * Int, Number of series captured.
     */
    @SerializedName("maxSeries")
    public int maxSeries;
    /**
     * Int, Number of images captured within a single series.
     */
    @SerializedName("numOfPictures")
    public int numOfPictures;
    /**
     * Compression value, received as a fraction and stored as a percentage.
     */
    @SerializedName("compress")
    public int compressPercent = 50;

    /**
     * URL where tilt API is hosted.
     */
    @SerializedName("requestUrl")
    public String requestUrl;
    /**
     *  tilt instruction action
     */
    @SerializedName("instructionAction")
    public InstructionAction instructionAction;


    /**
     * Crop Mode
     */
    @SerializedName("cropMode")
    public String cropMode;
    /**
     * Area of the image to crop.
     */
    @SerializedName("cropArea")
    public TiltArea cropArea;

    /**
     * Process Instruction Actions
     */
    public ActionEvent[] processingInstructionActions;

    /**
     * Tilt request type.
     */
    @SerializedName("tiltRequestType")
    public String tiltRequestType;

    /**
     * Most keys here must be present: get returns null for a missing key and isJsonNull then
     * throws, so optional values must be sent as explicit JSON null.
     */
    @Override
    public void readFromJson(JsonObject json) {
        super.readFromJson(json);
        // Unlike the PD analyze action, instructionAction is required here.
        instructionAction = new InstructionAction();
        instructionAction.readFromJson(json.get("instructionAction").getAsJsonObject());
        numOfPictures = json.get("numOfPictures").getAsInt();
        delayBetweenPictures = json.get("delayBetweenPictures").getAsInt();
        maxSeries = json.get("maxSeries").getAsInt();
        delayBeforeStartCapture = json.get("delayBeforeStartCapture").getAsInt();
        requestUrl = json.get("requestUrl").getAsString();
        // cropArea is parsed twice in this method; the second parse replaces this object.
        if(!json.get("cropArea").isJsonNull()){
            cropArea = new TiltArea(json.get("cropArea").getAsJsonObject());
        }
        if(!json.get("cropMode").isJsonNull()){
            cropMode = json.get("cropMode").getAsString();
        }

        if (!json.get("compress").isJsonNull()) {
            // The fraction is scaled and truncated, e.g. 0.8 becomes 80 and 0.555 becomes 55. A
            // null value keeps the default of 50.
            compressPercent = (int)(json.get("compress").getAsFloat()* 100);
        }
        // Left null when sent as JSON null, so callers must check before iterating.
        if(!json.get("processingInstructionActions").isJsonNull()) {
            processingInstructionActions = new ActionAdapter().parseToBaseActionArray(json.get("processingInstructionActions").getAsJsonArray());
        }

        if(!json.get("tiltRequestType").isJsonNull()) {
            tiltRequestType = json.get("tiltRequestType").getAsString();
        }

        if(!json.get("tiltMode").isJsonNull()) {
            tiltMode = json.get("tiltMode").getAsString();
        }
        if(!json.get("cropArea").isJsonNull()) {
            cropArea =  new TiltArea(json.get("cropArea").getAsJsonObject());
        }

        // Left null when sent as JSON null.
        if(!json.get("showProcessingPageActions").isJsonNull()) {
            showProcessingPageActions = new ActionAdapter().parseToBaseActionArray(json.get("showProcessingPageActions").getAsJsonArray());
        }
    }

    public ActionEvent[] showProcessingPageActions;
}
