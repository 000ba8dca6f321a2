/*
 * Runs one frame through an optional EditBitmapAction and hands the resulting bytes to
 * FrameUploader.send. A non-null result from transformPreview is sent as is. Otherwise editBitmap
 * builds a bitmap, which is JPEG-compressed at the frame's compress level, and the frame's
 * orientation, extras and bbox entries are updated before sending. Empty input, or an
 * OutOfMemoryError, reaches the ResponseListener as a VolleyError.
 */
package com.melriro.core.frames.process;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.VolleyError;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.sdk.logs.LogDispatcher;

import java.io.ByteArrayOutputStream;

public class FrameUploadTask implements Runnable {
	public final EditBitmapAction action;
	public final RectCallback callback;
	public final ResponseListener listener;
	public final FrameUploader uploader;

	public FrameUploadTask(
		FrameUploader uploader,
		EditBitmapAction action,
		RectCallback callback,
		ResponseListener listener
	) {
		this.uploader = uploader;
		this.action = action;
		this.callback = callback;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			FrameMetadata input = uploader.frame;

			if (
				input.imageBytes != null
				&&
				input.imageBytes.length > 0
			) {
				if (action != null) {
					byte[] croppedBytes = action.transformPreview(
						input.imageBytes,
						input.previewFormat,
						input.reducedResolutionY,
						input.reducedResolutionX,
						input.compress,
						input.bottomCropHeight,
						input.displayOrientation
					);

					if (croppedBytes != null) {
						// The transformed bytes are already at reduced size, so full resolution
						// takes the reduced values and the crop is marked as already applied.
						input.fullResolutionY = input.reducedResolutionY;
						input.fullResolutionX = input.reducedResolutionX;
						input.bottomCropHeight = 0;

						// The callback hears the crop rectangle before the upload is queued, on
						// both action paths.
						callback.onRectReady(action.getCropRect());

						uploader.send(croppedBytes);

						return;
					}
				}

				Bitmap croppedBitmap = null;
				byte[] bytes = uploader.frame.imageBytes;

				if (action != null) {
					Log.i(
						"SendFrameImageTask",
						"input.displayOrientation"+uploader.frame.displayOrientation+"editBitmapAction"+action.toString()
					);

					croppedBitmap = action.editBitmap(
						bytes,
						uploader.frame,
						uploader.frame.displayOrientation
					);

					// The frame takes the action's extras map. The bbox entries then describe the
					// whole cropped bitmap, from 0,0 to its width and height.
					uploader.frame.extras = action.getExtras();

					ByteArrayOutputStream baos = new ByteArrayOutputStream();

					croppedBitmap.compress(
						Bitmap.CompressFormat.JPEG,
						uploader.frame.compress,
						baos
					);

					bytes = baos.toByteArray();
					// The bitmap is already rotated, so the frame now records the action's target
					// rotation instead of the capture orientation.
					uploader.frame.displayOrientation = action.getRotation();
					uploader.frame.extras.put("bbox_1", "0");
					uploader.frame.extras.put("bbox_2", "0");
					uploader.frame.extras.put("bbox_3", croppedBitmap.getWidth());
					uploader.frame.extras.put("bbox_4", croppedBitmap.getHeight());

					callback.onRectReady(action.getCropRect());
				}

				uploader.send(bytes);

				if (croppedBitmap != null) {
					croppedBitmap.recycle();
				}

				System.gc();
			} else {
				listener.onError(new VolleyError("image is empty"));
			}
		} catch (OutOfMemoryError e) {
			System.gc();
			LogDispatcher.error("SendFrameImageTask", "Out of memory", e);

			listener.onError(new VolleyError(e));
		}
	}
}
