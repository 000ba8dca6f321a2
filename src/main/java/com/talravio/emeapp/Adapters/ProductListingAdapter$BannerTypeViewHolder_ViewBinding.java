/*
 * Binds the banner holder's single image view, ivListingBanner, in the constructor and clears it
 * in unbind(); a second unbind() throws because target is nulled after the first.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;

public class ProductListingAdapter$BannerTypeViewHolder_ViewBinding implements Unbinder {
  private ProductListingAdapter.BannerTypeViewHolder target;

  @UiThread
  public ProductListingAdapter$BannerTypeViewHolder_ViewBinding(
      ProductListingAdapter.BannerTypeViewHolder target, View source) {
    this.target = target;

    // Throws if row_for_banner lacks this id or the view there is not an ImageView.
    target.ivListingBanner = Utils.findRequiredViewAsType(source, R.id.ivListingBanner, "field 'ivListingBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListingAdapter.BannerTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivListingBanner = null;
  }
}
