/*
 * Holds the values that readFromJson extracts from a page payload: subscribe and upload URLs,
 * preview width and height, marker-drawing actions, a detection configuration and a calibration
 * id. The scalar fields are read from the JSON tree by hand. The actions array and the detection
 * configuration are handed to Gson for reflective field mapping.
 */
package com.melriro.core.pages.models;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.melriro.core.actions.models.DeviceCalibrationV2MatrixDrawMarkersAction;
import com.melriro.core.devicecalibration.objects.CalibrationData;
import com.melriro.core.pages.Page;

public class DeviceCalibrationV2MatrixPage extends Page
{
	public CalibrationData getDetectionConfiguration()
	{
		return detectionConfiguration;
	}
	public DeviceCalibrationV2MatrixDrawMarkersAction[] getDrawMarkersActions()
	{
		return drawMarkersActions;
	}

	public String getSubscribeUrl()
	{
		return subscribeUrl;
	}

	public String getUploadUrl()
	{
		return uploadUrl;
	}

	@SerializedName("subscribeUrl")
	private String subscribeUrl;

	@SerializedName("uploadUrl")
	private String uploadUrl;

	@SerializedName("previewResolutionWidth")
	private int previewResolutionWidth;

	@SerializedName("previewResolutionHeight")
	private int previewResolutionHeight;

	@SerializedName("actions")
	private DeviceCalibrationV2MatrixDrawMarkersAction[] drawMarkersActions;

	@SerializedName("detectionConfiguration")
	private CalibrationData detectionConfiguration;

	@SerializedName("calibrationId")
	private String calibrationId;

	public int getPreviewResolutionWidth()
	{
		return previewResolutionWidth;
	}

	public int getPreviewResolutionHeight()
	{
		return previewResolutionHeight;
	}

	public String getCalibrationId()
	{
		return calibrationId;
	}

	@Override
	public void readFromJson(JsonObject payloadJson)
	{
		super.readFromJson(payloadJson);
		// Each scalar key here must be present and non-null. A missing one throws
		// NullPointerException and stops parsing partway through, leaving the earlier fields set.
		subscribeUrl = payloadJson.get("subscribeUrl").getAsString();
		uploadUrl = payloadJson.get("uploadUrl").getAsString();
		// Gson maps each array element onto a DeviceCalibrationV2MatrixDrawMarkersAction by field
		// name. An absent actions key gives a null array instead of an exception.
		drawMarkersActions = new Gson().fromJson(payloadJson.getAsJsonArray("actions"),DeviceCalibrationV2MatrixDrawMarkersAction[].class);
		// getAsInt also parses numeric strings, so both "1280" and 1280 yield 1280.
		previewResolutionWidth = payloadJson.get("previewResolutionWidth").getAsInt();
		previewResolutionHeight = payloadJson.get("previewResolutionHeight").getAsInt();
		detectionConfiguration = new Gson().fromJson(payloadJson.get("detectionConfiguration"),CalibrationData.class);
		calibrationId= payloadJson.get("calibrationId").getAsString();
	}
}
