/*
 * Contract that FrameUploadTask runs: a non-null transformPreview result is sent directly;
 * otherwise editBitmap runs, and its crop rectangle, rotation and extras are read afterwards.
 */
package com.melriro.core.frames.process;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.melriro.core.frames.data.FrameMetadata;

import java.util.HashMap;

public interface EditBitmapAction {
	Bitmap editBitmap(byte[] imageBytes, FrameMetadata frame, int rotation);
	byte[] transformPreview(
		byte[] imageBytes,
		int previewFormat,
		int heightReduced,
		int widthReduced,
		int compress,
		int bottomCropHeight,
		int rotation
	);

	Rect getCropRect();

	int getRotation();

	HashMap<String, Object> getExtras();
}
