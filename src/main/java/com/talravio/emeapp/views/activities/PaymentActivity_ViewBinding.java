/*
 * Connects the payment screen's fields in PaymentActivity to views in its layout, and later
 * releases them. The constructor looks up each view by resource id under a root view, casts it to
 * the field's declared type and stores it straight into the activity's field. unbind sets every
 * one of those fields back to null. The activity's content view must already be inflated before
 * construction, and unbind may run only once per binding object, because a second call finds no
 * target and throws.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object as an Unbinder and call
 * unbind without knowing the concrete field list.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays non-null from construction until the first
   * unbind, which uses it as the sign that the bindings are still live.
   */
  private PaymentActivity target;

  /**
   * Entry point for a whole activity. It starts the search from the window's decor view, so views
   * anywhere in the inflated layout are found, but only once setContentView has run; before that
   * the lookups fail.
   */
  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view, and the other constructor delegates to it. Every lookup
   * below is required: if an id is absent under source, or the view there is not of the requested
   * class, ButterKnife's helper throws an IllegalStateException whose message includes the quoted
   * field description. So a layout change that drops or retypes one of these ids stops the screen
   * at startup instead of leaving a null field.
   */
  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // These assignments write directly into the activity's fields, so those fields must not be
    // private in PaymentActivity. The class literal passed last is the cast target and must match,
    // or be a supertype of, the view actually in the layout.
    target.mrp = Utils.findRequiredViewAsType(source, R.id.mrp, "field 'mrp'", BodyTextview.class);
    target.tvTypePay = Utils.findRequiredViewAsType(source, R.id.tv_type_pay, "field 'tvTypePay'", BodyTextViewLight.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", BodyTextview.class);
    target.coupon_discount = Utils.findRequiredViewAsType(source, R.id.coupon_discount, "field 'coupon_discount'", BodyTextview.class);
    target.net_price = Utils.findRequiredViewAsType(source, R.id.net_price, "field 'net_price'", BodyTextview.class);
    target.CoolCash = Utils.findRequiredViewAsType(source, R.id.CoolCash, "field 'CoolCash'", BodyTextview.class);
    target.gst = Utils.findRequiredViewAsType(source, R.id.gst, "field 'gst'", BodyTextview.class);
    target.rl_gst = Utils.findRequiredViewAsType(source, R.id.rl_gst, "field 'rl_gst'", RelativeLayout.class);
    target.shippingCharges = Utils.findRequiredViewAsType(source, R.id.shipping_charges, "field 'shippingCharges'", BodyTextview.class);
    target.conveniencePrice = Utils.findRequiredViewAsType(source, R.id.convenience_price, "field 'conveniencePrice'", BodyTextview.class);
    target.total_amnt = Utils.findRequiredViewAsType(source, R.id.total_amnt, "field 'total_amnt'", ProductPriceTextView.class);
    target.scroll_parent = Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scroll_parent'", NestedScrollView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", CoordinatorLayout.class);
    target.prepaid = Utils.findRequiredViewAsType(source, R.id.prepaid, "field 'prepaid'", CoolHeadingText.class);
    target.cod_text = Utils.findRequiredViewAsType(source, R.id.cod_text, "field 'cod_text'", CoolHeadingText.class);
    // Here the field name and the id differ: cod_charges holds the view with id
    // shipping_charges_layout. That view is separate from the shipping_charges text view bound to
    // shippingCharges above, and renaming either side must keep this pairing.
    target.cod_charges = Utils.findRequiredViewAsType(source, R.id.shipping_charges_layout, "field 'cod_charges'", RelativeLayout.class);
    target.codPerCent = Utils.findRequiredViewAsType(source, R.id.codPerCent, "field 'codPerCent'", BodyTextview.class);
    target.convenienceChargesLayout = Utils.findRequiredViewAsType(source, R.id.convenience_charges_layout, "field 'convenienceChargesLayout'", RelativeLayout.class);
    target.rlEMECash = Utils.findRequiredViewAsType(source, R.id.rlEMECash, "field 'rlEMECash'", RelativeLayout.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", CoolHeadingText.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", CoolHeadingText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", PlayFairTextView.class);
    target.page_back = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.rl_coupon_discouint = Utils.findRequiredViewAsType(source, R.id.rl_coupon_discouint, "field 'rl_coupon_discouint'", RelativeLayout.class);
    target.tvCouponTextChange = Utils.findRequiredViewAsType(source, R.id.tvCouponTextChange, "field 'tvCouponTextChange'", BodyTextview.class);
    target.rl_for_membership = Utils.findRequiredViewAsType(source, R.id.rl_for_membership, "field 'rl_for_membership'", RelativeLayout.class);
    target.tvMembershipDiscount = Utils.findRequiredViewAsType(source, R.id.tvMembershipDiscount, "field 'tvMembershipDiscount'", BodyTextview.class);
    target.rl_for_bogo = Utils.findRequiredViewAsType(source, R.id.rl_for_bogo, "field 'rl_for_bogo'", RelativeLayout.class);
    target.tvMembershipDiscountbogo = Utils.findRequiredViewAsType(source, R.id.tvMembershipDiscountbogo, "field 'tvMembershipDiscountbogo'", BodyTextview.class);
    target.tvPayConVienience = Utils.findRequiredViewAsType(source, R.id.tvPayConVienience, "field 'tvPayConVienience'", BodyTextview.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CoolHeadingText.class);
    // The RecyclerViews bound here and below (pg_recy, wallet_recy, wallet_recy_full) are only
    // looked up. No adapter or layout manager is attached in this class, so they show nothing
    // until the activity supplies one.
    target.pg_recy = Utils.findRequiredViewAsType(source, R.id.pg_recy, "field 'pg_recy'", RecyclerView.class);
    target.tottal_dis = Utils.findRequiredViewAsType(source, R.id.tottal_dis, "field 'tottal_dis'", BodyTextview.class);
    target.address_parent = Utils.findRequiredViewAsType(source, R.id.address_parent, "field 'address_parent'", LinearLayout.class);
    target.layout_inner_change_address = Utils.findRequiredViewAsType(source, R.id.layout_inner_change_address, "field 'layout_inner_change_address'", LinearLayout.class);
    target.discount_icon = Utils.findRequiredViewAsType(source, R.id.discount_icon, "field 'discount_icon'", ImageView.class);
    target.discount_text = Utils.findRequiredViewAsType(source, R.id.discount_text, "field 'discount_text'", BodyTextview.class);
    target.change_add_address = Utils.findRequiredViewAsType(source, R.id.change_add_address, "field 'change_add_address'", CoolButton.class);
    target.wallet_recy = Utils.findRequiredViewAsType(source, R.id.wallet_recy, "field 'wallet_recy'", RecyclerView.class);
    target.wallet_arrow = Utils.findRequiredViewAsType(source, R.id.wallet_arrow, "field 'wallet_arrow'", ImageView.class);
    target.wallets_parent = Utils.findRequiredViewAsType(source, R.id.wallets_parent, "field 'wallets_parent'", RelativeLayout.class);
    target.proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", CoolButton.class);
    target.prepaid_desc_parent = Utils.findRequiredViewAsType(source, R.id.prepaid_desc_parent, "field 'prepaid_desc_parent'", RelativeLayout.class);
    target.prepaid_dis = Utils.findRequiredViewAsType(source, R.id.prepaid_dis, "field 'prepaid_dis'", BodyTextview.class);
    target.mTitlePaymentAddress = Utils.findRequiredViewAsType(source, R.id.title_payment_address, "field 'mTitlePaymentAddress'", TextView.class);
    target.ll_two_click = Utils.findRequiredViewAsType(source, R.id.ll_two_click, "field 'll_two_click'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.tvforMembershhip = Utils.findRequiredViewAsType(source, R.id.tvforMembershhip, "field 'tvforMembershhip'", BodyTextview.class);
    target.wallet_recy_full = Utils.findRequiredViewAsType(source, R.id.wallet_recy_full, "field 'wallet_recy_full'", RecyclerView.class);
    target.wallet_recy_parent = Utils.findRequiredViewAsType(source, R.id.wallet_recy_parent, "field 'wallet_recy_parent'", LinearLayout.class);
    target.effictivemsg = Utils.findRequiredViewAsType(source, R.id.effictivemsg, "field 'effictivemsg'", PlayFairTextView.class);
    target.effictive_amount = Utils.findRequiredViewAsType(source, R.id.effictive_amount, "field 'effictive_amount'", PlayFairTextView.class);
    target.effictive_parent = Utils.findRequiredViewAsType(source, R.id.effictive_parent, "field 'effictive_parent'", LinearLayout.class);
    target.wallet_sub = Utils.findRequiredViewAsType(source, R.id.wallet_sub, "field 'wallet_sub'", BodyTextview.class);
  }

  /**
   * The order matters: the binding's own target is cleared before the activity's fields. That
   * makes any repeated call fail fast at the null check instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the field can be cleared while the nulling below can still reach
    // the activity.
    PaymentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes a double release in
    // the owner's lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on this binding no longer references the activity, even if the owner keeps the
    // Unbinder around.
    this.target = null;

    // Every field set in the constructor is reset here in the same order. A field added there must
    // also be cleared here, or it keeps its view after unbind. Code in the activity that reads
    // these fields after unbind sees null.
    target.mrp = null;
    target.tvTypePay = null;
    target.discount = null;
    target.coupon_discount = null;
    target.net_price = null;
    target.CoolCash = null;
    target.gst = null;
    target.rl_gst = null;
    target.shippingCharges = null;
    target.conveniencePrice = null;
    target.total_amnt = null;
    target.scroll_parent = null;
    target.progress = null;
    target.layout_parent = null;
    target.prepaid = null;
    target.cod_text = null;
    target.cod_charges = null;
    target.codPerCent = null;
    target.convenienceChargesLayout = null;
    target.rlEMECash = null;
    target.mobile = null;
    target.user_name = null;
    target.address = null;
    target.page_back = null;
    target.rl_coupon_discouint = null;
    target.tvCouponTextChange = null;
    target.rl_for_membership = null;
    target.tvMembershipDiscount = null;
    target.rl_for_bogo = null;
    target.tvMembershipDiscountbogo = null;
    target.tvPayConVienience = null;
    target.email = null;
    target.pg_recy = null;
    target.tottal_dis = null;
    target.address_parent = null;
    target.layout_inner_change_address = null;
    target.discount_icon = null;
    target.discount_text = null;
    target.change_add_address = null;
    target.wallet_recy = null;
    target.wallet_arrow = null;
    target.wallets_parent = null;
    target.proceed = null;
    target.prepaid_desc_parent = null;
    target.prepaid_dis = null;
    target.mTitlePaymentAddress = null;
    target.ll_two_click = null;
    target.ll_two = null;
    target.tvforMembershhip = null;
    target.wallet_recy_full = null;
    target.wallet_recy_parent = null;
    target.effictivemsg = null;
    target.effictive_amount = null;
    target.effictive_parent = null;
    target.wallet_sub = null;
  }
}
