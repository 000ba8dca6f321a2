/*
 * Wires a NotCoolContactsAdapter.BannerViewHolder to its banner row by looking up the banner
 * ImageView by id and storing it in the holder. unbind nulls that field, and it throws if it has
 * already run once for this instance.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;

public class NotCoolContactsAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private NotCoolContactsAdapter.BannerViewHolder target;

  @UiThread
  public NotCoolContactsAdapter$BannerViewHolder_ViewBinding(
      NotCoolContactsAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.banner_image = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'banner_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotCoolContactsAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_image = null;
  }
}
