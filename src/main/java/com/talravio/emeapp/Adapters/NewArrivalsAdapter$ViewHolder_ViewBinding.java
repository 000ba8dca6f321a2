/*
 * Fills the image and label fields of a NewArrivalsAdapter.ViewHolder from the row's views by id
 * and type check. unbind nulls both fields and, since it clears its own target first, may run only
 * once; a second call throws IllegalStateException.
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

public class NewArrivalsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewArrivalsAdapter.ViewHolder target;

  @UiThread
  public NewArrivalsAdapter$ViewHolder_ViewBinding(NewArrivalsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_eyeglasses_shapes = Utils.findRequiredViewAsType(source, R.id.iv_eyeglasses_shapes, "field 'iv_eyeglasses_shapes'", ImageView.class);
    target.tvGuideName = Utils.findRequiredViewAsType(source, R.id.tvGuideName, "field 'tvGuideName'", BodyBoldTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewArrivalsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_eyeglasses_shapes = null;
    target.tvGuideName = null;
  }
}
