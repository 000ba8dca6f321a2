/*
 * Binds the nine child views of a lens row into the fields of a
 * ProductDetailActivity.LensAdapter.ViewHolder, and later clears them. The constructor looks up
 * each view by id in the row view and casts it to the type the field expects. unbind nulls the
 * same fields so the holder stops referring to the views. The constructor has to run first, on the
 * UI thread, and unbind can succeed only once.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

public class ProductDetailActivity$LensAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private ProductDetailActivity.LensAdapter.ViewHolder target;

  @UiThread
  public ProductDetailActivity$LensAdapter$ViewHolder_ViewBinding(
      ProductDetailActivity.LensAdapter.ViewHolder target, View source) {
    this.target = target;

    // If source lacks the id, or the view there has another type, findRequiredViewAsType throws an
    // exception naming the field in quotes. So every id below must exist in the row layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CoolHeadingText.class);
    target.discount_product = Utils.findRequiredViewAsType(source, R.id.discount_product, "field 'discount_product'", ProductPriceTextView.class);
    target.act_product = Utils.findRequiredViewAsType(source, R.id.act_product, "field 'act_product'", BodyTextview.class);
    target.offers = Utils.findRequiredViewAsType(source, R.id.offers, "field 'offers'", ProductPriceTextView.class);
    target.radio_coating = Utils.findRequiredViewAsType(source, R.id.radio_coating, "field 'radio_coating'", CheckBox.class);
    target.buy_now = Utils.findRequiredViewAsType(source, R.id.buy_now, "field 'buy_now'", RelativeLayout.class);
    target.buy_text = Utils.findRequiredViewAsType(source, R.id.buy_text, "field 'buy_text'", BodyTextview.class);
    target.buy_progress = Utils.findRequiredViewAsType(source, R.id.buy_progress, "field 'buy_progress'", ProgressBar.class);
    target.dynamic_content = Utils.findRequiredViewAsType(source, R.id.dynamic_content, "field 'dynamic_content'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProductDetailActivity.LensAdapter.ViewHolder target = this.target;
    // A repeated unbind fails loudly here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields the constructor set. A field added to the constructor needs a
    // matching null here, or the holder keeps that view after unbind.
    target.title = null;
    target.discount_product = null;
    target.act_product = null;
    target.offers = null;
    target.radio_coating = null;
    target.buy_now = null;
    target.buy_text = null;
    target.buy_progress = null;
    target.dynamic_content = null;
  }
}
