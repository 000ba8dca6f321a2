/*
 * Binds a FailurePageAdapter.ViewHolder's image and brand name fields to views inside an inflated
 * item, and clears them on unbind. All lookups happen in the constructor. unbind() works once per
 * binding.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class FailurePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FailurePageAdapter.ViewHolder target;

  @UiThread
  public FailurePageAdapter$ViewHolder_ViewBinding(FailurePageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if source lacks the
    // id or the view has another type, so a wrong layout fails when the holder is built.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.brand_name = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.brand_name, "field 'brand_name'", PlayFairTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailurePageAdapter.ViewHolder target = this.target;
    // A second unbind() lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.brand_name = null;
  }
}
