/*
 * Wires a NewTrendingEyeGlassesAdapter.ViewHolder to its row layout. The constructor looks up the
 * product image and four text views of the given root view by id and stores them in the holder.
 * unbind sets those fields back to null. Every lookup is required, so a missing id or a view of
 * the wrong type makes construction fail.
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

public class NewTrendingEyeGlassesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewTrendingEyeGlassesAdapter.ViewHolder target;

  @UiThread
  public NewTrendingEyeGlassesAdapter$ViewHolder_ViewBinding(NewTrendingEyeGlassesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.product_image_new = Utils.findRequiredViewAsType(source, R.id.product_image_new, "field 'product_image_new'", ImageView.class);
    target.heading_new = Utils.findRequiredViewAsType(source, R.id.heading_new, "field 'heading_new'", BodyBoldTextview.class);
    target.dis_price_new = Utils.findRequiredViewAsType(source, R.id.dis_price_new, "field 'dis_price_new'", BodyBoldTextview.class);
    target.price_new = Utils.findRequiredViewAsType(source, R.id.price_new, "field 'price_new'", BodyTextViewLight.class);
    target.text_lens_lowest_price_new = Utils.findRequiredViewAsType(source, R.id.text_lens_lowest_price_new, "field 'text_lens_lowest_price_new'", BodyTextViewLight.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTrendingEyeGlassesAdapter.ViewHolder target = this.target;
    // Clearing works once: after the first call target is null, and a second call throws instead
    // of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_image_new = null;
    target.heading_new = null;
    target.dis_price_new = null;
    target.price_new = null;
    target.text_lens_lowest_price_new = null;
  }
}
