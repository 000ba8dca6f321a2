/*
 * Connects a CoolLensAdapter.ViewHolder to the thirteen views of one row and later drops those
 * links. The constructor looks each id up under source, casts it to the widget type of the
 * matching holder field and stores it there. unbind sets the same fields to null and forgets the
 * holder. ButterKnife.bind in the holder's constructor reaches this class through the holder's
 * class name, and each binding may be unbound only once.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bg.devlabs.fullscreenvideoview.FullscreenVideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

@SuppressWarnings("ALL")
public class CoolLensAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private CoolLensAdapter.ViewHolder target;

  @UiThread
  public CoolLensAdapter$ViewHolder_ViewBinding(CoolLensAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CoolHeadingText.class);
    target.discount_product = Utils.findRequiredViewAsType(source, R.id.discount_product, "field 'discount_product'", ProductPriceTextView.class);
    target.act_product = Utils.findRequiredViewAsType(source, R.id.act_product, "field 'act_product'", BodyTextview.class);
    target.dynamic_content = Utils.findRequiredViewAsType(source, R.id.dynamic_content, "field 'dynamic_content'", LinearLayout.class);
    target.fullscreenVideoView = Utils.findRequiredViewAsType(source, R.id.fullscreenVideoView, "field 'fullscreenVideoView'", FullscreenVideoView.class);
    target.buy_now = Utils.findRequiredViewAsType(source, R.id.buy_now, "field 'buy_now'", RelativeLayout.class);
    target.buy_text = Utils.findRequiredViewAsType(source, R.id.buy_text, "field 'buy_text'", BodyTextview.class);
    target.buy_progress = Utils.findRequiredViewAsType(source, R.id.buy_progress, "field 'buy_progress'", ProgressBar.class);
    target.offer = Utils.findRequiredViewAsType(source, R.id.offer, "field 'offer'", BodyTextview.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", SimpleExoPlayerView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.play_button = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'play_button'", ImageView.class);
    target.fullscreen_image = Utils.findRequiredViewAsType(source, R.id.fullscreen_image, "field 'fullscreen_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be cleared before the holder's views are nulled; a
    // second call sees null and throws.
    CoolLensAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.discount_product = null;
    target.act_product = null;
    target.dynamic_content = null;
    target.fullscreenVideoView = null;
    target.buy_now = null;
    target.buy_text = null;
    target.buy_progress = null;
    target.offer = null;
    target.video_view = null;
    target.thumbnail = null;
    target.play_button = null;
    target.fullscreen_image = null;
  }
}
