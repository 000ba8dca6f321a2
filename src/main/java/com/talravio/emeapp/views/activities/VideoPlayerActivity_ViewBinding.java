/*
 * Binds VideoPlayerActivity's player view and back control from the layout with ButterKnife's
 * required-view lookups, and nulls them on unbind; a missing id or a view of the wrong class
 * throws during construction.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.video_view = (SimpleExoPlayerView) Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", SimpleExoPlayerView.class);
    target.page_back = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_view = null;
    target.page_back = null;
  }
}
