/*
 * Binds YoutubeVideoPlayerActivity's back control, WebView and progress bar through ButterKnife's
 * required lookups, and clears them on unbind; a missing id or a view of the wrong class throws
 * during binding.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;

public class YoutubeVideoPlayerActivity_ViewBinding implements Unbinder {
  private YoutubeVideoPlayerActivity target;

  @UiThread
  public YoutubeVideoPlayerActivity_ViewBinding(YoutubeVideoPlayerActivity target) {
    // Uses the window decor view as the root, so it must be called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoutubeVideoPlayerActivity_ViewBinding(YoutubeVideoPlayerActivity target, View source) {
    this.target = target;

    target.page_back = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.webVie1 = (WebView) Utils.findRequiredViewAsType(source, R.id.webVie1, "field 'webVie1'", WebView.class);
    // The id pB4 fills the progressBar field, and the message string names the field rather than
    // the id.
    target.progressBar = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.pB4, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubeVideoPlayerActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_back = null;
    target.webVie1 = null;
    target.progressBar = null;
  }
}
