/*
 * Connects a SimilarProductsAdapter.ViewHolder's seven view fields to child views of a row, and
 * clears them in unbind. The constructor finds each id in the source view and casts the view to
 * the field's class. unbind works once and throws if it is called again.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class SimilarProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimilarProductsAdapter.ViewHolder target;

  @UiThread
  public SimilarProductsAdapter$ViewHolder_ViewBinding(SimilarProductsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class throws here. Both row layouts the adapter inflates,
    // similar_items and similar_items_color, must therefore hold all seven ids.
    target.product_image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'product_image'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", BodyBoldTextview.class);
    target.actual_price = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actual_price'", BodyBoldTextview.class);
    target.discount_price = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discount_price'", BodyTextview.class);
    target.b1_g1 = Utils.findRequiredViewAsType(source, R.id.b1_g1, "field 'b1_g1'", ImageView.class);
    target.textLensLowestPrice = Utils.findRequiredViewAsType(source, R.id.text_lens_lowest_price, "field 'textLensLowestPrice'", TextView.class);
    target.bogo_text = Utils.findRequiredViewAsType(source, R.id.bogo_text, "field 'bogo_text'", CoolHeadingText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarProductsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a second unbind fails at the check above instead
    // of clearing the fields twice.
    this.target = null;

    target.product_image = null;
    target.heading = null;
    target.actual_price = null;
    target.discount_price = null;
    target.b1_g1 = null;
    target.textLensLowestPrice = null;
    target.bogo_text = null;
  }
}
