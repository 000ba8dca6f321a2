/*
 * Copies the image, name and three price views from an inflated kids-and-teen eyeglasses row into
 * the adapter's ViewHolder. unbind nulls the same fields. Calling unbind twice throws
 * IllegalStateException, because the first call clears target.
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

public class KidsAndTeenEyeGlassesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KidsAndTeenEyeGlassesAdapter.ViewHolder target;

  @UiThread
  public KidsAndTeenEyeGlassesAdapter$ViewHolder_ViewBinding(
      KidsAndTeenEyeGlassesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and checked against the stated type, so a missing or mistyped view
    // fails as soon as the binding is built. The error names the quoted field.
    target.product_image_new = Utils.findRequiredViewAsType(source, R.id.product_image_new, "field 'product_image_new'", ImageView.class);
    target.heading_new = Utils.findRequiredViewAsType(source, R.id.heading_new, "field 'heading_new'", BodyBoldTextview.class);
    target.dis_price_new = Utils.findRequiredViewAsType(source, R.id.dis_price_new, "field 'dis_price_new'", BodyBoldTextview.class);
    target.price_new = Utils.findRequiredViewAsType(source, R.id.price_new, "field 'price_new'", BodyTextViewLight.class);
    target.text_lens_lowest_price_new = Utils.findRequiredViewAsType(source, R.id.text_lens_lowest_price_new, "field 'text_lens_lowest_price_new'", BodyTextViewLight.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidsAndTeenEyeGlassesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_image_new = null;
    target.heading_new = null;
    target.dis_price_new = null;
    target.price_new = null;
    target.text_lens_lowest_price_new = null;
  }
}
