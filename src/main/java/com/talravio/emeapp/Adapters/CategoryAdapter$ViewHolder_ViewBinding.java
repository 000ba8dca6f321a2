/*
 * Binds the category row's image view and styled text view onto a CategoryAdapter.ViewHolder and
 * later clears them. The constructor looks up both views in the row by id and assigns them to the
 * holder's fields. unbind releases the holder and nulls those fields.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  @UiThread
  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type in the row. The quoted field name only
    // appears in the error raised when it is missing.
    target.cat_img = Utils.findRequiredViewAsType(source, R.id.cat_img, "field 'cat_img'", ImageView.class);
    target.cat_name = Utils.findRequiredViewAsType(source, R.id.cat_name, "field 'cat_name'", PlayFairTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cat_img = null;
    target.cat_name = null;
  }
}
