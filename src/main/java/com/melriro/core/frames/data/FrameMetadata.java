/*
 * Holds the camera, sensor and crop values recorded with one frame, together with its image bytes,
 * and turns them into a JSON string for upload. The constructor copies its arguments into public
 * fields. These fields stay mutable: the process classes rewrite the resolution, crop, orientation
 * and extras fields after construction. toJson reads the fields back, writes most values as
 * strings, adds the device model and API level from android.os.Build, and copies the version and
 * image number out of extras only when those keys are present. Both getters, and so toJson, need
 * PerflavorManager to return a non-null default factory.
 */
package com.melriro.core.frames.data;

import android.os.Build;

import com.melriro.core.perflavor.PerflavorManager;
import com.melriro.core.perflavor.default_impl.DefaultSizeFactory;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class FrameMetadata {
	public float efl; // effective focal length
	public float horizontalFov; // horizontal view angle
	public float verticalFov; // vertical view angle
	public int reducedResolutionX;  //previewSize width (reduced!)
	public int reducedResolutionY; //previewSize height (reduced!)
	public int fullResolutionX; //pictureSize width
	public int fullResolutionY; //origin pictureSize height
	public float yaw;
	public float pitch;
	public float roll;
	public float light = 0;
	public int displayOrientation;
	public String lenses = "both";
	/**
	 * Defaults to an empty array, but the constructor stores whatever it is given, which may be
	 * null; FrameUploadTask checks for both null and empty before processing.
	 */
	public transient byte[] imageBytes = {};
	public int compress; //compress level
	public int previewFormat;
	/**
	 * Free-form map; toJson reads only the "version" and "image_number" keys from it, and
	 * FrameUploadTask replaces it with the action's map and adds bbox entries.
	 */
	public HashMap<String,Object> extras;
	public float originalHorizontalView;
	public int cameraMaxResolutionWidth;
	public int cameraMaxResolutionHeight;
	/**
	 * FrameMetadataBuilder.build passes 0 for this field, the physical size and aspect fields and
	 * initFocalLength, so frames built there serialize them as "0.0".
	 */
	public float aspectRatioCamMaxResolution;
	public float cameraPhysicalWidth;
	public float cameraPhysicalHeight;
	public float aspectRatioCamPhysical;
	public float initFocalLength;
	/**
	 * Pixel offset of the crop along the image's long side. RotateCropAction uses it as the crop's
	 * left edge and then resets it to 0. FrameUploadTask also zeroes it after a successful preview
	 * transform.
	 */
	public int bottomCropHeight;
	public boolean focusOnMarkers;
	/**
	 * A null value leaves the "captured_time" key out of the JSON, because JSONObject.put with
	 * null removes the mapping.
	 */
	public String capturedTime;
	/**
	 * Used both to look up extras and as the output key, matching the "version" key that
	 * FrameMetadataBuilder.addVersion stores.
	 */
	private static final String VERSION = "version";
	/**
	 * When this is non-zero and differs from reducedResolutionX, RotateCropAction rescales the
	 * decoded bitmap to scaledWidth by scaledHeight.
	 */
	public int scaledWidth;
	public int scaledHeight;
	/**
	 * Set by RotateCropAction.cropAndRotate to the crop offset in use before it clears
	 * bottomCropHeight, with cropOriginY set to 0.
	 */
	public int cropOriginX;
	public int cropOriginY;
	/**
	 * Unlike most entries, the value stored under this key is copied into the JSON as the raw
	 * object rather than through String.valueOf.
	 */
	private static final String IMAGE_NUMBER = "image_number";
	public int reservedFirst;
	public int reservedSecond;

	/**
	 * Arguments map by position: widthPrev and heightPrev fill the reduced resolution, and
	 * widthPic and heightPic fill the full resolution; the predictions argument is not assigned to
	 * any field.
	 */
	@SuppressWarnings({"checkstyle:ExecutableStatementCount", "checkstyle:ParameterNumber"})
	public FrameMetadata(
		byte[] imageData,
		float efl, float horizontalFov, float verticalFov,
		int widthPrev, int heightPrev,
		int widthPic, int heightPic,
		float yaw, float pitch, float roll,
		float light, int displayOrientation,
		String lenses, int compress,
		int previewFormat, HashMap<String,Object> extras,
		int bottomCropHeight, float originalHorizontalView,
		int cameraMaxResolutionWidth,
		int cameraMaxResolutionHeight,
		float aspectRatioCamMaxResolution,
		float cameraPhysicalWidth,
		float cameraPhysicalHeight,
		float aspectRatioCamPhysical,
		float initFocalLength,
		boolean focusOnMarkers,
		String predictions, String capturedTime,
		int scaledWidth, int scaledHeight, int cropOriginX, int cropOriginY,
		int reservedFirst, int reservedSecond
	) {
		this.imageBytes = imageData;
		this.efl = efl;
		this.horizontalFov = horizontalFov;
		this.verticalFov = verticalFov;
		this.reducedResolutionX = widthPrev;
		this.reducedResolutionY = heightPrev;
		this.fullResolutionX = widthPic;
		this.fullResolutionY = heightPic;
		this.yaw = yaw;
		this.pitch = pitch;
		this.roll = roll;
		this.light = light;
		this.displayOrientation = displayOrientation;
		this.lenses = lenses;
		this.compress = compress;
		this.previewFormat = previewFormat;
		this.extras = extras;
		this.originalHorizontalView = originalHorizontalView;
		this.cameraMaxResolutionWidth = cameraMaxResolutionWidth;
		this.cameraMaxResolutionHeight = cameraMaxResolutionHeight;
		this.aspectRatioCamMaxResolution = aspectRatioCamMaxResolution;
		this.cameraPhysicalWidth = cameraPhysicalWidth;
		this.cameraPhysicalHeight = cameraPhysicalHeight;
		this.aspectRatioCamPhysical = aspectRatioCamPhysical;
		this.initFocalLength = initFocalLength;
		this.bottomCropHeight = bottomCropHeight;
		this.focusOnMarkers = focusOnMarkers;
		this.capturedTime = capturedTime;
		this.scaledWidth = scaledWidth;
		this.scaledHeight = scaledHeight;
		this.cropOriginX = cropOriginX;
		this.cropOriginY = cropOriginY;
		this.reservedFirst = reservedFirst;
		this.reservedSecond = reservedSecond;
	}

	/**
	 * Throws NullPointerException when PerflavorManager has no default factory; otherwise returns
	 * the stored efl unchanged.
	 */
	public float getEfl() {
		DefaultSizeFactory factory = PerflavorManager.getInstance().getDefaultFactory();
		Objects.requireNonNull(factory);
		return this.efl;
	}

	/**
	 * Has the same factory precondition as getEfl and returns the stored flag unchanged.
	 */
	public boolean isFocusOnMarkers() {
		DefaultSizeFactory factory = PerflavorManager.getInstance().getDefaultFactory();
		Objects.requireNonNull(factory);
		return this.focusOnMarkers;
	}

	/**
	 * Most values go through String.valueOf, so a NaN float appears as the text "NaN" rather than
	 * making put throw. Any JSONException is printed, and the method then returns an empty string.
	 */
	public String toJson(){
		JSONObject json = new JSONObject();
		try {
			json.put("efl",String.valueOf(getEfl()));
			json.put("hor_fov",String.valueOf(horizontalFov));
			json.put("ver_fov",String.valueOf(verticalFov));
			json.put("reduced_resolution_x",String.valueOf(reducedResolutionX));
			json.put("reduced_resolution_y", String.valueOf(reducedResolutionY));
			json.put("full_resolution_x", String.valueOf(fullResolutionX));
			json.put("full_resolution_y", String.valueOf(fullResolutionY));
			json.put("yaw",String.valueOf(yaw));
			json.put("pitch",String.valueOf(pitch));
			json.put("roll",String.valueOf(roll));
			// Light is written as the number 0 when it is NaN, otherwise as the reading itself.
			if (Float.isNaN(light)){
				json.put("light",0);
			} else {
				json.put("light",String.valueOf(light));
			}
			json.put("displayOrientation",String.valueOf(displayOrientation));
			json.put("lenses",lenses);
			json.put("compress",String.valueOf(compress));
			json.put("previewFormat",String.valueOf(previewFormat));
			json.put("originalHorizontalView",String.valueOf(originalHorizontalView));
			json.put("camera_max_resolution_width", String.valueOf(cameraMaxResolutionWidth));
			json.put("camera_max_resolution_height",String.valueOf(cameraMaxResolutionHeight));
			json.put("aspect_ratio_cam_max_resolution", String.valueOf(aspectRatioCamMaxResolution));
			json.put("camera_physical_size_width", String.valueOf(cameraPhysicalWidth));
			json.put("camera_physical_size_height", String.valueOf(cameraPhysicalHeight));
			json.put("aspect_ratio_cam_physical",String.valueOf(aspectRatioCamPhysical));
			json.put("initFocalLength",String.valueOf(initFocalLength));
			json.put("bottomCropHeight",String.valueOf(bottomCropHeight));
			// The model and API level describe the device running this code, not values held in
			// the frame.
			json.put("phone_model", Build.MODEL);
			// The version key is written only when extras exists and contains it; otherwise the
			// key is absent from the output.
			if (extras != null && extras.containsKey(VERSION)) {
				json.put(VERSION, String.valueOf(extras.get(VERSION)));
			}
			json.put("software_version", String.valueOf(Build.VERSION.SDK_INT));
			json.put("crop_origin_x", String.valueOf(cropOriginX));
			json.put("crop_origin_y", String.valueOf(cropOriginY));
			json.put("isFocusOnMarkers", String.valueOf(isFocusOnMarkers()));
			json.put("captured_time", capturedTime);
			if (extras != null && extras.containsKey(IMAGE_NUMBER)) {
				json.put(IMAGE_NUMBER, extras.get(IMAGE_NUMBER));
			}
			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return "";
	}
}
