/*
 * Rotates the frame to 270 degrees instead of 90 and, when eye coordinates are present in extras,
 * crops a square around the eyes. editBitmap stores the frame's extras in extras2 before
 * delegating, because the parent's editBitmap calls cropAndRotate, which reads them. With eye
 * data, eye positions are shifted into the cropped image's space and the crop box is stored under
 * the rcrop keys. Without eye data, the whole rotated bitmap is returned.
 */
package com.melriro.core.frames.process;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.util.HashMap;

public class LeftFrontEyesRotateAction extends RotateCropAction {
	public HashMap<String,Object> extras2;

	public CropRegion cropRegion;

	@Override
	public Bitmap editBitmap(byte[] imageBytes, FrameMetadata frame, int rotation) {
		extras2 = frame.extras;

		return super.editBitmap(imageBytes, frame, rotation);
	}

	@Override
	public int getRotation() {
		return 270;
	}

	/**
	 * cropRegion holds the source bitmap's full size when no eye crop is applied, and the
	 * eye-based box otherwise.
	 */
	@Override
	public Rect getCropRect() {
		return new Rect(
			cropRegion.left,
			cropRegion.top,
			cropRegion.left + cropRegion.width,
			cropRegion.top + cropRegion.height
		);
	}

	@Override
	public Bitmap cropAndRotate(Bitmap sourceBitmap, Matrix rotateMatrix) {
		cropRegion = new CropRegion(
			sourceBitmap.getWidth(),
			sourceBitmap.getHeight()
		);

		Bitmap outputBitmap = Bitmap.createBitmap(
			sourceBitmap,
			0,
			0,
			sourceBitmap.getWidth(),
			sourceBitmap.getHeight(),
			rotateMatrix,
			true
		);

		// Only the presence of leye_x is checked; the other three eye keys are read as floats, and
		// a failed cast is logged below.
		if (extras2 != null && extras2.containsKey("leye_x")) { // default image if no face case
			try {
				cropRegion = new CropRegion(
					outputBitmap,
					(float)extras2.get("leye_x"),
					(float)extras2.get("reye_x"),
					(float)extras2.get("leye_y"),
					(float)extras2.get("reye_y")
				);

				// Eye positions are moved into the cropped image's coordinates; for example,
				// leye_x 600 with a crop left of 391 becomes 209.
				extras2.put(
					"leye_x",
					(Float)extras2.get("leye_x") - cropRegion.left
				);

				extras2.put(
					"leye_y",
					(Float)extras2.get("leye_y") - cropRegion.top
				);

				extras2.put(
					"reye_x",
					(Float)extras2.get("reye_x") - cropRegion.left
				);

				extras2.put(
					"reye_y",
					(Float)extras2.get("reye_y") - cropRegion.top
				);

				extras2.put("rcrop_x", cropRegion.left);
				extras2.put("rcrop_y", cropRegion.top);
				extras2.put("rcrop_w", cropRegion.width);
				extras2.put("rcrop_h", cropRegion.height);

				// If createBitmap rejects the region, the exception is logged and the rotated
				// bitmap is returned without the eye crop.
				try {
					outputBitmap = Bitmap.createBitmap(
						outputBitmap,
						cropRegion.left,
						cropRegion.top,
						cropRegion.width,
						cropRegion.height
					);
				}  catch (IllegalArgumentException e) {
					LogDispatcher.error("a", "EditBitmapActionEyesRotateToLeftFrontCamera createBitmap IllegalArgumentException", e);
				}
			} catch (ClassCastException e) {
				LogDispatcher.error("a", "EditBitmapActionEyesRotateToLeftFrontCamera ClassCastException", e);
			}
		}

		return outputBitmap;
	}
}
