/*
 * Default EditBitmapAction. It passes the frame's bytes at full resolution to
 * ImageUtils.yuvBytesToBitmap, optionally rescales the result, then cuts a square offset by
 * bottomCropHeight and rotates it toward getRotation degrees. editBitmap stores the frame, its
 * extras and the crop height in fields that cropAndRotate and the getters read later. For this
 * reason each instance serves one frame at a time, and editBitmap must run before getCropRect.
 * transformPreview returns null, which sends FrameUploadTask down the bitmap path.
 */
package com.melriro.core.frames.process;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.utils.ImageUtils;

import java.util.HashMap;

public class RotateCropAction implements EditBitmapAction {
	public Rect cropRect;
	public int bottomCropHeight;
	public HashMap<String,Object> extras;
	public FrameMetadata frame;

	@Override
	public Bitmap editBitmap(byte[] imageBytes, FrameMetadata inputFrame, int rotation) {
		extras = inputFrame.extras;
		bottomCropHeight = inputFrame.bottomCropHeight;
		frame = inputFrame;
		int width = inputFrame.fullResolutionX;
		int height = inputFrame.fullResolutionY;
		int quality = inputFrame.compress;
		Bitmap bmp = ImageUtils.yuvBytesToBitmap(
			imageBytes,
			width,
			height,
			quality,
			new Rect(0, 0, width, height)
		);

		// For example, scaledWidth 640 with scaledHeight 480 gives bottomCropHeight (640-480)/2 =
		// 80, which centres a 480-wide square.
		if (inputFrame.scaledWidth != 0 && inputFrame.scaledWidth != inputFrame.reducedResolutionX) {
			bmp = Bitmap.createScaledBitmap(
					bmp, inputFrame.scaledWidth, inputFrame.scaledHeight, false
			);

			//reset cropHeight
			inputFrame.reducedResolutionX = inputFrame.scaledWidth;
			inputFrame.reducedResolutionY = inputFrame.scaledHeight;
			inputFrame.bottomCropHeight = (inputFrame.reducedResolutionX - inputFrame.reducedResolutionY)/2;
			bottomCropHeight = inputFrame.bottomCropHeight;
		}

		int currentRotation = inputFrame.displayOrientation;
		Matrix matrix = new Matrix();
		// The rotation is the target minus the current orientation; for example, a target of 90
		// with orientation 270 gives -180 degrees.
		matrix.postRotate(getRotation() - currentRotation); //correct values in EditBitmapAction override

		return cropAndRotate(bmp, matrix);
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
	public HashMap<String, Object> getExtras() {
		return extras;
	}

	public Bitmap cropAndRotate(Bitmap bmp, Matrix matrix) {
		// The square's side equals the bitmap height and starts bottomCropHeight pixels from the
		// left; for example, height 480 with offset 80 gives Rect(80, 0, 560, 480).
		cropRect = new Rect(
				bottomCropHeight, 0, bmp.getHeight() + bottomCropHeight, bmp.getHeight());

		Bitmap bitmap = Bitmap.createBitmap(bmp, cropRect.left, cropRect.top, cropRect.width(), cropRect.height(), matrix, true);

		frame.cropOriginX = frame.bottomCropHeight;
		frame.cropOriginY = 0;
		frame.bottomCropHeight = 0; //compensate bottomCropHeight that applied to img in reduce res

		return bitmap;
	}

	@Override
	public int getRotation() {
		return 90;
	}

	public class CropRegion {
		public int top;
		public int left;
		public int width;
		public int height;

		public CropRegion(int width, int height) {
			this.top = 0;
			this.left = 0;
			this.width = width;
			this.height = height;
		}

		public CropRegion(
			Bitmap bitmap,
			float leftEyeX,
			float rightEyeX,
			float leftEyeY,
			float rightEyeY
		) {
			// The side is 2.5 times the eye distance, so eyes 100 px apart give a 250 px square.
			// The centre comes from the outer extras map, not from the parameters. With a larger
			// eye x of 600, left = 600 - 250/1.2, which truncates to 391. Each axis that would
			// overflow the bitmap falls back to the full dimension, starting at 0.
			int wh = (int)(Math.sqrt(
				Math.pow(leftEyeX - rightEyeX, 2) +
					Math.pow(leftEyeY - rightEyeY, 2)
			));

			this.width = (int)(wh * 2.5);
			this.height = (int)(wh * 2.5);
			int xCenter = (int)Math.max(
				(float)extras.get("leye_x"),
				(float)extras.get("reye_x")
			);
			int yCenter = (int)(((float)extras.get("leye_y") +
				(float)extras.get("reye_y")) / 2);

			this.left = (int)Math.max(0, xCenter - this.width / 1.2);
			this.top = Math.max(0, yCenter - this.height / 2);

			if (this.top + this.height > bitmap.getHeight()) {
				this.height = bitmap.getHeight();
				this.top = 0;
			}

			if (this.left + this.width > bitmap.getWidth()) {
				this.width = bitmap.getWidth();
				this.left = 0;
			}
		}
	}
}
