/*
 * Binds a GuideAdapter.ViewHolder's image and guide name fields to views inside an inflated guide
 * item, and clears both on unbind(). Lookups are required, so a missing id fails when the holder
 * is built.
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

public class GuideAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuideAdapter.ViewHolder target;

  @UiThread
  public GuideAdapter$ViewHolder_ViewBinding(GuideAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the id is missing or the view is not the
    // expected type.
    target.iv_eyeglasses_shapes = Utils.findRequiredViewAsType(source, R.id.iv_eyeglasses_shapes, "field 'iv_eyeglasses_shapes'", ImageView.class);
    target.tvGuideName = Utils.findRequiredViewAsType(source, R.id.tvGuideName, "field 'tvGuideName'", BodyBoldTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAdapter.ViewHolder target = this.target;
    // unbind() is allowed once. A second call finds target nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_eyeglasses_shapes = null;
    target.tvGuideName = null;
  }
}
