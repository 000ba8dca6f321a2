/*
 * Binds the lens chip holder's one text view, lensType, from the inflated lens_item_row view in
 * the constructor and clears it in unbind(), which throws if called a second time.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;

public class ProductListingAdapter$LensFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductListingAdapter.LensFilterAdapter.ViewHolder target;

  @UiThread
  public ProductListingAdapter$LensFilterAdapter$ViewHolder_ViewBinding(
      ProductListingAdapter.LensFilterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception if the row lacks the lensType id or holds a view that is not a
    // BodyTextview.
    target.lensType = Utils.findRequiredViewAsType(source, R.id.lensType, "field 'lensType'", BodyTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListingAdapter.LensFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lensType = null;
  }
}
