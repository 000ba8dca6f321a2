/*
 * Shows the camera preview in a TextureView and ties the camera's lifetime to the preview surface.
 * The view registers itself as its own surface listener. When the surface becomes available, it
 * asks the fragment behind the preview callback to open the camera. When the surface is destroyed,
 * it posts an overlay-hiding task to that fragment's main handler and closes the camera. Touches
 * go to an optional GestureDetector that setGestureListener builds or removes.
 */
package com.melriro.core.ui.views;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.ui.fragments.HideOverlayRunnable;

public class CameraTextureView extends TextureView implements TextureView.SurfaceTextureListener{

    public static final String TAG = CameraTextureView.class.getSimpleName();

    @SuppressWarnings("FieldCanBeLocal")
    public final View overlayView;
    public GestureDetector gestureDetector = null;
    public final PreviewCallback previewCallback;


    public CameraTextureView(Activity context, View overlayView, PreviewCallback previewCallback) {
        // The view is built on the application context, so getContext returns that context rather
        // than the Activity, and the GestureDetector is created with it too.
        super(context.getApplicationContext());
        this.overlayView      = overlayView;
        this.previewCallback  = previewCallback;
        // Without this registration none of the surface callbacks below would run, so the camera
        // would never be opened from here.
        this.setSurfaceTextureListener(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the measure specs allow: EXACTLY and AT_MOST both yield the spec
        // size, and UNSPECIFIED falls back to the suggested minimum.
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec)
        );
    }

    // =====================================================
    // TextureView.SurfaceTextureListener Interface Methods
    // =====================================================

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogDispatcher.debug(TAG, "onSurfaceTextureAvailable camera is ready");
        if (previewCallback!=null) {
            // The callback must be a CameraFragment or this cast throws ClassCastException; with a
            // null callback the camera is not opened here.
            CameraFragment fragment = (CameraFragment) previewCallback;
            LogDispatcher.debug(CameraFragment.TAG, "CameraLifecycle onPreviewAvailable");
            fragment.openCamera();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogDispatcher.debug(TAG, "onSurfaceTextureDestroyed");

        if (previewCallback!=null) {
            CameraFragment fragment = (CameraFragment) previewCallback;
            LogDispatcher.debug(CameraFragment.TAG, "onPreviewDestroyed");
            // The overlay is hidden through the handler, so that task runs on a later pass of its
            // loop, while closeCamera runs at once.
            fragment.mainHandler.post(new HideOverlayRunnable(fragment));
            fragment.closeCamera();
        }

        // Returning true lets the TextureView release the SurfaceTexture itself after this call.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    // ================
    // Gesture Listener
    // ================

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Returns true for every event, even with no detector, so the view keeps receiving the
        // rest of each touch gesture.
        return true;
    }

    public void setGestureListener(GestureDetector.OnGestureListener gestureListener) {
        // Passing null removes gesture handling; touches are then still consumed but ignored.
        if (gestureListener != null) {
            gestureDetector = new GestureDetector(this.getContext(), gestureListener);
        } else {
            gestureDetector = null;
        }
    }

    // =========
    // Callback
    // =========

    public interface PreviewCallback {
    }
}
