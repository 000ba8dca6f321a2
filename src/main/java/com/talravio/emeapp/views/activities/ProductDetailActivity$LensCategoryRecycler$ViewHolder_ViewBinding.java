/*
 * Binds four views of a lens category row into a
 * ProductDetailActivity.LensCategoryRecycler.ViewHolder, then clears them. The constructor finds
 * each view by id in the row and casts it to the field's type. unbind nulls those fields, and it
 * throws if the binding has already been cleared.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class ProductDetailActivity$LensCategoryRecycler$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailActivity.LensCategoryRecycler.ViewHolder target;

  @UiThread
  public ProductDetailActivity$LensCategoryRecycler$ViewHolder_ViewBinding(
      ProductDetailActivity.LensCategoryRecycler.ViewHolder target, View source) {
    this.target = target;

    target.cat_title = Utils.findRequiredViewAsType(source, R.id.cat_title, "field 'cat_title'", CoolHeadingText.class);
    // This id comes from the com.chaos.view R class, not the app's own R. The row still has to
    // contain a view with that id, or the lookup throws.
    target.image = Utils.findRequiredViewAsType(source, com.chaos.view.R.id.image, "field 'image'", ImageView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", BodyTextview.class);
    target.clPoweredLens = Utils.findRequiredViewAsType(source, R.id.clPoweredLens, "field 'clPoweredLens'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProductDetailActivity.LensCategoryRecycler.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as spent, so the check above rejects any
    // later call.
    this.target = null;

    target.cat_title = null;
    target.image = null;
    target.des = null;
    target.clPoweredLens = null;
  }
}
