/*
 * Copies the image and heading views from an inflated row into an ItemAdapter.ViewHolder. unbind
 * nulls them again, and a second unbind throws because target is already cleared.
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

public class ItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemAdapter.ViewHolder target;

  @UiThread
  public ItemAdapter$ViewHolder_ViewBinding(ItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required, type-checked lookups: a missing id or a wrong view type fails here and names the
    // quoted field in the error.
    target.product_image_new = Utils.findRequiredViewAsType(source, R.id.product_image_new, "field 'product_image_new'", ImageView.class);
    target.heading_new = Utils.findRequiredViewAsType(source, R.id.heading_new, "field 'heading_new'", BodyBoldTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_image_new = null;
    target.heading_new = null;
  }
}
