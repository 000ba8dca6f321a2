/*
 * Connects one order card's views to the fields of MyOrdersActivity.DemoAdapter.ViewHOlder and
 * later releases them. The constructor looks up each id in the card's root view, checks its type
 * and stores it on the holder. unbind nulls those fields and drops the holder, so it can succeed
 * only once.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

public class MyOrdersActivity$DemoAdapter$ViewHOlder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, and that null marks the bindings
   * as cleared.
   */
  private MyOrdersActivity.DemoAdapter.ViewHOlder target;

  @UiThread
  public MyOrdersActivity$DemoAdapter$ViewHOlder_ViewBinding(
      MyOrdersActivity.DemoAdapter.ViewHOlder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has another type. So every holder field is non-null once the constructor
    // returns.
    target.dynamic_parent = Utils.findRequiredViewAsType(source, R.id.dynamic_parent, "field 'dynamic_parent'", LinearLayout.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", CoolHeadingText.class);
    target.price_total = Utils.findRequiredViewAsType(source, R.id.price_total, "field 'price_total'", ProductPriceTextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoolHeadingText.class);
    target.cnfrm_order = Utils.findRequiredViewAsType(source, R.id.cnfrm_order, "field 'cnfrm_order'", CoolHeadingText.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", BodyTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersActivity.DemoAdapter.ViewHOlder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamic_parent = null;
    target.heading = null;
    target.price_total = null;
    target.view = null;
    target.cnfrm_order = null;
    target.tvOrderDate = null;
  }
}
