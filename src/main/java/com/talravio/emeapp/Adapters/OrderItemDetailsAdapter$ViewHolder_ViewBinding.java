/*
 * Connects each view field of OrderItemDetailsAdapter.ViewHolder to the matching view inside one
 * inflated row, and later disconnects them. The constructor looks up every id under the given
 * root, checks its type and writes it into the holder's public fields. unbind writes null into the
 * same fields and drops the holder reference. The holder's ButterKnife.bind call creates one
 * instance per holder, and unbind may run only once per instance.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

/**
 * Implements Unbinder, so the object that ButterKnife.bind returns can be kept and used to release
 * the row's views later.
 */
public class OrderItemDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private OrderItemDetailsAdapter.ViewHolder target;

  /**
   * Must run on the main thread. Each findRequired call throws IllegalStateException if the id is
   * absent under source or, for the AsType variants, if the view is of a different class. The
   * quoted field text appears in that message, so a layout change that drops or retypes any of
   * these ids makes the whole bind fail.
   */
  @UiThread
  public OrderItemDetailsAdapter$ViewHolder_ViewBinding(OrderItemDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.control_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.control_parent, "field 'control_parent'", LinearLayout.class);
    target.upload = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.upload, "field 'upload'", CoolButton.class);
    target.track = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.track, "field 'track'", CoolHeadingText.class);
    target.cancel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", CoolHeadingText.class);
    target.return_order = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.return_order, "field 'return_order'", CoolHeadingText.class);
    // ret_view and view_border are plain View fields, so they are looked up without a type check.
    target.ret_view = butterknife.internal.Utils.findRequiredView(source, R.id.ret_view, "field 'ret_view'");
    target.rate_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rate_parent, "field 'rate_parent'", LinearLayout.class);
    target.rating = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.comment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", CoolEditText.class);
    target.ok = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", CoolButton.class);
    target.desc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", BodyTextview.class);
    target.lens_desc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lens_desc, "field 'lens_desc'", BodyTextview.class);
    target.size_desc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.size_desc, "field 'size_desc'", BodyTextview.class);
    target.size_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.size_parent, "field 'size_parent'", LinearLayout.class);
    target.lens_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lens_parent, "field 'lens_parent'", LinearLayout.class);
    target.pay_mode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pay_mode, "field 'pay_mode'", PlayFairTextView.class);
    target.comment_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.comment_parent, "field 'comment_parent'", LinearLayout.class);
    target.view_border = butterknife.internal.Utils.findRequiredView(source, R.id.view_border, "field 'view_border'");
    target.main_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_parent, "field 'main_parent'", LinearLayout.class);
    target.ll_for_mem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_for_mem, "field 'll_for_mem'", LinearLayout.class);
    target.ll_for_without_mem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_for_without_mem, "field 'll_for_without_mem'", LinearLayout.class);
    target.tvSubTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", PlayFairTextView.class);
    target.tvBlinkTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBlinkTitle, "field 'tvBlinkTitle'", BodyBoldTextview.class);
    target.tvDateExpire = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDateExpire, "field 'tvDateExpire'", PlayFairTextView.class);
    target.dis_neew = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dis_neew, "field 'dis_neew'", ProductPriceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemDetailsAdapter.ViewHolder target = this.target;
    // A second call throws instead of returning quietly, so a repeated release is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above fails on any
    // later call.
    this.target = null;

    // Nulling every field stops the holder from keeping this row's views alive after unbinding;
    // the list matches the fields assigned in the constructor.
    target.control_parent = null;
    target.upload = null;
    target.track = null;
    target.cancel = null;
    target.return_order = null;
    target.ret_view = null;
    target.rate_parent = null;
    target.rating = null;
    target.comment = null;
    target.ok = null;
    target.desc = null;
    target.lens_desc = null;
    target.size_desc = null;
    target.size_parent = null;
    target.lens_parent = null;
    target.pay_mode = null;
    target.comment_parent = null;
    target.view_border = null;
    target.main_parent = null;
    target.ll_for_mem = null;
    target.ll_for_without_mem = null;
    target.tvSubTitle = null;
    target.tvBlinkTitle = null;
    target.tvDateExpire = null;
    target.dis_neew = null;
  }
}
