/*
 * Copies the image, name and three price views from an inflated latest-sunglasses row into the
 * adapter's ViewHolder. unbind nulls them again. Because target is cleared on the first call, a
 * second unbind throws IllegalStateException.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;

public class LatestSunGlassesCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LatestSunGlassesCollectionAdapter.ViewHolder target;

  @UiThread
  public LatestSunGlassesCollectionAdapter$ViewHolder_ViewBinding(
      LatestSunGlassesCollectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required, type-checked lookups: a view missing from the layout, or one of another type,
    // fails when the binding is built. The error carries the quoted field name.
    target.product_image_new = Utils.findRequiredViewAsType(source, R.id.product_image_new, "field 'product_image_new'", ImageView.class);
    target.heading_new = Utils.findRequiredViewAsType(source, R.id.heading_new, "field 'heading_new'", BodyBoldTextview.class);
    target.dis_price_new = Utils.findRequiredViewAsType(source, R.id.dis_price_new, "field 'dis_price_new'", BodyBoldTextview.class);
    target.price_new = Utils.findRequiredViewAsType(source, R.id.price_new, "field 'price_new'", BodyTextViewLight.class);
    target.text_lens_lowest_price_new = Utils.findRequiredViewAsType(source, R.id.text_lens_lowest_price_new, "field 'text_lens_lowest_price_new'", BodyTextViewLight.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestSunGlassesCollectionAdapter.ViewHolder target = this.target;
    // Guards against double unbinding, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_image_new = null;
    target.heading_new = null;
    target.dis_price_new = null;
    target.price_new = null;
    target.text_lens_lowest_price_new = null;
  }
}
