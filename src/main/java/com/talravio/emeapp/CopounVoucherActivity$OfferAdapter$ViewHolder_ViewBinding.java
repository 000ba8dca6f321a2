/*
 * Connects the five views of one coupon list row to a ViewHolder's public fields by resource id,
 * and releases them again. The constructor looks up each view in the row and casts it to the
 * field's type. unbind nulls every field and may run only once per binding.
 */
package com.talravio.emeapp;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class CopounVoucherActivity$OfferAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CopounVoucherActivity.OfferAdapter.ViewHolder target;

  @UiThread
  public CopounVoucherActivity$OfferAdapter$ViewHolder_ViewBinding(
      CopounVoucherActivity.OfferAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
    // field name is used in the error text.
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", CoolHeadingText.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", CoolHeadingText.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", CoolHeadingText.class);
    target.view_details = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'view_details'", BodyTextview.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopounVoucherActivity.OfferAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.desc = null;
    target.apply = null;
    target.view_details = null;
    target.parent = null;
  }
}
