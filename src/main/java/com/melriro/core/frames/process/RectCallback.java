/*
 * Callback that receives the crop rectangle an action applied, just before the frame is sent.
 */
package com.melriro.core.frames.process;

import android.graphics.Rect;

public interface RectCallback {
	void onRectReady(Rect cropRect);
}
