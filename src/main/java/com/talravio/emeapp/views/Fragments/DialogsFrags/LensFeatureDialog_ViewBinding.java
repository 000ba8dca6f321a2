/*
 * Connects the price breakdown dialog's three discount texts and its close icon to views in the
 * inflated layout, and clears them on unbind.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;

public class LensFeatureDialog_ViewBinding implements Unbinder {
  private LensFeatureDialog target;

  @UiThread
  public LensFeatureDialog_ViewBinding(LensFeatureDialog target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view has another type, so all four
    // of these IDs must be in the layout.
    target.lens_discount = Utils.findRequiredViewAsType(source, R.id.lens_discount, "field 'lens_discount'", BodyTextview.class);
    target.frame_discount = Utils.findRequiredViewAsType(source, R.id.frame_discount, "field 'frame_discount'", BodyTextview.class);
    target.coupon_discount = Utils.findRequiredViewAsType(source, R.id.coupon_discount, "field 'coupon_discount'", BodyTextview.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LensFeatureDialog target = this.target;
    // Clearing target first makes a second call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lens_discount = null;
    target.frame_discount = null;
    target.coupon_discount = null;
    target.close = null;
  }
}
