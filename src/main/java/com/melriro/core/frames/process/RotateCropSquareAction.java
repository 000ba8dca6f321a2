/*
 * Deprecated action that decodes the bytes with BitmapFactory and cuts a square from the result.
 * Portrait bitmaps are rotated by 360 minus the frame's orientation and cropped starting
 * bottomCropHeight down. Landscape bitmaps are cropped starting bottomCropHeight across, without
 * rotation, and square bitmaps are kept whole. getRotation reports the orientation captured in
 * editBitmap, and getExtras returns null.
 */
package com.melriro.core.frames.process;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.util.HashMap;

@Deprecated
public class RotateCropSquareAction implements EditBitmapAction {
	public int rotation;
	public Rect cropRect;

	@Override
	public Bitmap editBitmap(byte[] imageBytes, FrameMetadata inputFrame, int rotation) {
		Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
		this.rotation = inputFrame.displayOrientation;

		int cropHeight = bmp.getHeight();
		int cropWidth = bmp.getWidth();
		int cropX = 0;
		int cropY = 0;
		Matrix matrix = new Matrix();

		if (bmp.getWidth() < bmp.getHeight()) {
			// For example, an orientation of 90 gives a rotation of 270 degrees.
			matrix.postRotate(360 - inputFrame.displayOrientation);
			cropY = inputFrame.bottomCropHeight;
			cropHeight = bmp.getWidth();
			cropWidth = bmp.getWidth();
		} else if (bmp.getHeight() < bmp.getWidth()) {
			cropX = inputFrame.bottomCropHeight;
			cropHeight = bmp.getHeight();
			cropWidth = bmp.getHeight();
		}

		// If createBitmap rejects the region, the sizes are logged and the decoded bitmap is
		// returned uncropped, with cropRect left as it was.
		try {
			bmp = Bitmap.createBitmap(
				bmp,
				cropX,
				cropY,
				cropWidth,
				cropHeight,
				matrix,
				true
			);

			cropRect = new Rect(
				cropX,
				cropY,
				cropX + cropWidth,
				cropY + cropHeight
			);
		}  catch (IllegalArgumentException e) {
			String logInfo = " BITMAP DATA: bitmap.getWidth(): "+
				bmp.getWidth() + " bitmap.getHeight() " +
				bmp.getHeight() +
				" X: " +
				cropX +
				" Y: " +
				cropY +
				" NEW WIDTH: " +
				cropWidth +
				" NEW HEIGHT: " +
				cropHeight;

			LogDispatcher.debug("EditBitmapActionRotateCropSquare", e.getMessage().concat(logInfo));
		}

		return bmp;
	}

	@Override
	public byte[] transformPreview(byte[] imageBytes, int previewFormat, int heightReduced, int widthReduced, int compressLevel, int cropHeight, int orientation) {
		return null;
	}

	@Override
	public Rect getCropRect() {
		return cropRect;
	}

	@Override
	public int getRotation() {
		return rotation;
	}

	@Override
	public HashMap<String, Object> getExtras() {
		return null;
	}
}
