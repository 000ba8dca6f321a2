/*
 * Binds the view fields of CartActivity to the views of its inflated layout and later releases
 * them, using ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * under a root view and stores it straight into the activity's field, checking that it exists and
 * has the declared type. unbind() reverses this by nulling every field set by the constructor and
 * dropping the activity reference. The calls must run in order: construct once after the layout is
 * in place, then call unbind() at most once, since a second call throws.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditTextdark;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;

/**
 * The list of fields assigned in the constructor and the list cleared in unbind() must stay in
 * step. A field bound but never cleared keeps its view, and through it the activity's context,
 * reachable after unbind().
 */
public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound, and also acts as the bound-or-not flag. It is non-null from
   * construction until unbind(), which uses a null value to detect a repeated call.
   */
  private CartActivity target;

  /**
   * Uses the window's decor view as the lookup root, so it finds every view in the activity's
   * window. The activity's content must already be set, or each required lookup fails on the first
   * missing id.
   */
  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // Delegates so both entry points share one binding path. target.getWindow() is dereferenced
    // before binding starts, so a null target fails here with a NullPointerException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view, such as an inflated layout. Lookups run top to bottom
   * and stop at the first failure, leaving the fields already assigned populated and the rest
   * null.
   */
  @UiThread
  public CartActivity_ViewBinding(CartActivity target, View source) {
    // Stored first so unbind() can find the activity even if a later lookup throws. In that case
    // the constructor does not complete, so no caller receives this binder to unbind.
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class. If
    // the view is missing or has the wrong type, it throws IllegalStateException whose message
    // includes the quoted description, here field 'cart_item'. That text names the Java field, not
    // the id.
    target.cart_item = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cart_item, "field 'cart_item'", RecyclerView.class);
    // The layout element for total_amnt must be a ProductPriceTextView or a subclass of it. A
    // plain TextView with this id fails the cast check at bind time, not at first use.
    target.total_amnt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.total_amnt, "field 'total_amnt'", ProductPriceTextView.class);
    target.proceed = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", CoolButton.class);
    target.mrp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mrp, "field 'mrp'", BodyTextview.class);
    target.discount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", BodyTextview.class);
    target.discount_text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.discount_text, "field 'discount_text'", BodyTextview.class);
    // The type check applies to the view class, not its role. Changing this element in the layout
    // from a FrameLayout to, say, an ImageView breaks binding even if the id stays the same.
    target.discount_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.discount_icon, "field 'discount_icon'", FrameLayout.class);
    target.tottal_dis = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tottal_dis, "field 'tottal_dis'", BodyTextview.class);
    target.net_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.net_price, "field 'net_price'", BodyTextview.class);
    target.CoolCash = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.CoolCash, "field 'CoolCash'", BodyTextview.class);
    target.gst = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gst, "field 'gst'", BodyTextview.class);
    // Here the field name and the id differ, shippingCharges against R.id.shipping_charges.
    // Renaming the layout id means editing R.id.shipping_charges here, while the description
    // string only affects error messages.
    target.shippingCharges = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.shipping_charges, "field 'shippingCharges'", BodyTextview.class);
    target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The lookup requires a CoordinatorLayout or a subclass of it for layout_parent. Several other
    // containers below require LinearLayout or RelativeLayout, each checked on its own.
    target.layout_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", CoordinatorLayout.class);
    target.proceed_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.proceed_parent, "field 'proceed_parent'", LinearLayout.class);
    target.scroll_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scroll_parent'", NestedScrollView.class);
    target.error_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.error_parent, "field 'error_parent'", LinearLayout.class);
    target.error_start = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.error_start, "field 'error_start'", CoolButton.class);
    target.prepaid = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.prepaid, "field 'prepaid'", CoolHeadingText.class);
    target.cod_text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cod_text, "field 'cod_text'", CoolHeadingText.class);
    target.page_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.offer_code = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.offer_code, "field 'offer_code'", CoolEditTextdark.class);
    target.apply = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", CoolButton.class);
    target.offer_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.offer_parent, "field 'offer_parent'", LinearLayout.class);
    target.down_arrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.down_arrow, "field 'down_arrow'", RelativeLayout.class);
    target.ll_GST = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_GST, "field 'll_GST'", RelativeLayout.class);
    target.ll_more_info = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'll_more_info'", LinearLayout.class);
    target.ll_blink_banner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_blink_banner, "field 'll_blink_banner'", LinearLayout.class);
    target.ivCartBlinkImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivCartBlinkImage, "field 'ivCartBlinkImage'", ImageView.class);
    // Despite the ll_ prefix shared with LinearLayout fields, this lookup demands a
    // CoordinatorLayout. Swapping the layout tag to LinearLayout would make this line throw.
    target.ll_afterMembership = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_afterMembership, "field 'll_afterMembership'", CoordinatorLayout.class);
    // findRequiredView, unlike its typed sibling, does no cast, so any View subclass with this id
    // is accepted. It still throws if the id is absent under source.
    target.divider = butterknife.internal.Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.promo_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.promo_parent, "field 'promo_parent'", LinearLayout.class);
    target.tvCouponTextChange = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvCouponTextChange, "field 'tvCouponTextChange'", BodyTextview.class);
    target.promo_code_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.promo_code_image, "field 'promo_code_image'", ImageView.class);
    target.CoolCash_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.CoolCash_image, "field 'CoolCash_image'", ImageView.class);
    target.CoolCash_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.CoolCash_parent, "field 'CoolCash_parent'", LinearLayout.class);
    target.copoun_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.copoun_parent, "field 'copoun_parent'", RelativeLayout.class);
    target.promo_text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.promo_text, "field 'promo_text'", CoolHeadingText.class);
    target.more_options = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.more_options, "field 'more_options'", BodyTextview.class);
    target.checkbox_CoolCash = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.checkbox_CoolCash, "field 'checkbox_CoolCash'", ImageView.class);
    target.apply_CoolCash = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.apply_CoolCash, "field 'apply_CoolCash'", CoolHeadingText.class);
    target.info_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'info_icon'", FrameLayout.class);
    target.desc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", CoolHeadingText.class);
    target.CoolCash_parent_div = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.CoolCash_parent_div, "field 'CoolCash_parent_div'", LinearLayout.class);
    target.usable_coolcash = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.usable_coolcash, "field 'usable_coolcash'", CoolHeadingText.class);
    // This id is taken from com.chaos.view.R rather than the app's R class. Renaming an id in the
    // app's own layouts therefore does not change which id this lookup uses.
    target.message = butterknife.internal.Utils.findRequiredViewAsType(source, com.chaos.view.R.id.message, "field 'message'", BodyTextview.class);
    target.coupon_discount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.coupon_discount, "field 'coupon_discount'", BodyTextview.class);
    target.effective_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.effective_price, "field 'effective_price'", BodyTextview.class);
    // Both effictivemsg and effictive_amount must be PlayFairTextView instances. A BodyTextview
    // here fails the cast unless it extends PlayFairTextView.
    target.effictivemsg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.effictivemsg, "field 'effictivemsg'", PlayFairTextView.class);
    target.effictive_amount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.effictive_amount, "field 'effictive_amount'", PlayFairTextView.class);
    target.effictive_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.effictive_parent, "field 'effictive_parent'", LinearLayout.class);
    target.pres_text_two = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pres_text_two, "field 'pres_text_two'", BodyTextview.class);
    target.pres_text_one = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pres_text_one, "field 'pres_text_one'", BodyTextview.class);
    target.pres_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pres_parent, "field 'pres_parent'", RelativeLayout.class);
    // chip_coupon must be a LinearLayout, while its neighbours coupon and close_icon are checked
    // against BodyTextview and FrameLayout respectively.
    target.chip_coupon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chip_coupon, "field 'chip_coupon'", LinearLayout.class);
    target.coupon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", BodyTextview.class);
    target.close_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.close_icon, "field 'close_icon'", FrameLayout.class);
    target.use_coupon_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.use_coupon_parent, "field 'use_coupon_parent'", LinearLayout.class);
    target.rlEMECash = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlEMECash, "field 'rlEMECash'", RelativeLayout.class);
    target.imageMembership = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageMembership, "field 'imageMembership'", ImageView.class);
    // The check runs against BodyBoldTextview, distinct from the BodyTextview used for most text
    // fields. Which one the layout declares matters unless one extends the other.
    target.tvBlinkTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBlinkTitle, "field 'tvBlinkTitle'", BodyBoldTextview.class);
    target.frame_title_blink = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame_title_blink, "field 'frame_title_blink'", BodyTextview.class);
    target.price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", BodyBoldTextview.class);
    target.discount_new = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.discount_new, "field 'discount_new'", BodyTextview.class);
    // closee_icon is checked as an ImageView, whereas close_icon above is a FrameLayout. The two
    // ids are looked up separately and must both exist.
    target.closee_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.closee_icon, "field 'closee_icon'", ImageView.class);
    target.rl_discount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rl_discount'", RelativeLayout.class);
    target.ll_root_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'll_root_layout'", LinearLayout.class);
    target.rl_for_membership = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_for_membership, "field 'rl_for_membership'", RelativeLayout.class);
    target.tvMembershipDiscount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvMembershipDiscount, "field 'tvMembershipDiscount'", BodyTextview.class);
    target.rl_for_bogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_for_bogo, "field 'rl_for_bogo'", RelativeLayout.class);
    target.tvMembershipDiscountbogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvMembershipDiscountbogo, "field 'tvMembershipDiscountbogo'", BodyTextview.class);
    target.ll_banner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    // ivcartbanner must be an ImageView under source. A missing id throws with field
    // 'ivcartbanner' in the message.
    target.ivcartbanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivcartbanner, "field 'ivcartbanner'", ImageView.class);
    target.tvTextChangeConvien = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTextChangeConvien, "field 'tvTextChangeConvien'", BodyTextview.class);
    // Like divider, bgHome is bound untyped through findRequiredView, so any view kind with this
    // id satisfies it.
    target.bgHome = butterknife.internal.Utils.findRequiredView(source, R.id.bgHome, "field 'bgHome'");
    target.tvforMembershhip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvforMembershhip, "field 'tvforMembershhip'", BodyTextview.class);
    // coupon_summary is the last field bound. A failure on any earlier line prevents it from being
    // set.
    target.coupon_summary = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.coupon_summary, "field 'coupon_summary'", BodyTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the views, while the nulling below
    // still reaches the activity.
    CartActivity target = this.target;
    // A repeated call finds target already null and throws instead of silently doing nothing. This
    // enforces the single-unbind order.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this binder no longer references the activity once
    // unbind() returns.
    this.target = null;

    // Nulling each field drops the activity's references to its views, letting them and their
    // context be collected. Any later access to these fields then gives null instead of a detached
    // view.
    target.cart_item = null;
    target.total_amnt = null;
    target.proceed = null;
    target.mrp = null;
    target.discount = null;
    target.discount_text = null;
    target.discount_icon = null;
    target.tottal_dis = null;
    target.net_price = null;
    target.CoolCash = null;
    target.gst = null;
    target.shippingCharges = null;
    target.progress = null;
    target.layout_parent = null;
    target.proceed_parent = null;
    target.scroll_parent = null;
    target.error_parent = null;
    target.error_start = null;
    target.prepaid = null;
    target.cod_text = null;
    target.page_back = null;
    target.offer_code = null;
    target.apply = null;
    target.offer_parent = null;
    target.down_arrow = null;
    target.ll_GST = null;
    target.ll_more_info = null;
    target.ll_blink_banner = null;
    target.ivCartBlinkImage = null;
    target.ll_afterMembership = null;
    // divider and bgHome are cleared like the typed fields, even though they were bound without a
    // type check.
    target.divider = null;
    target.promo_parent = null;
    target.tvCouponTextChange = null;
    target.promo_code_image = null;
    target.CoolCash_image = null;
    target.CoolCash_parent = null;
    target.copoun_parent = null;
    target.promo_text = null;
    target.more_options = null;
    target.checkbox_CoolCash = null;
    target.apply_CoolCash = null;
    target.info_icon = null;
    target.desc = null;
    target.CoolCash_parent_div = null;
    target.usable_coolcash = null;
    // The message field is cleared like the rest, even though its id came from com.chaos.view.R.
    target.message = null;
    target.coupon_discount = null;
    target.effective_price = null;
    target.effictivemsg = null;
    target.effictive_amount = null;
    target.effictive_parent = null;
    target.pres_text_two = null;
    target.pres_text_one = null;
    target.pres_parent = null;
    target.chip_coupon = null;
    target.coupon = null;
    target.close_icon = null;
    target.use_coupon_parent = null;
    target.rlEMECash = null;
    target.imageMembership = null;
    target.tvBlinkTitle = null;
    target.frame_title_blink = null;
    target.price = null;
    target.discount_new = null;
    target.closee_icon = null;
    target.rl_discount = null;
    target.ll_root_layout = null;
    target.rl_for_membership = null;
    target.tvMembershipDiscount = null;
    target.rl_for_bogo = null;
    target.tvMembershipDiscountbogo = null;
    target.ll_banner = null;
    target.ivcartbanner = null;
    target.tvTextChangeConvien = null;
    target.bgHome = null;
    target.tvforMembershhip = null;
    // Each field assigned in the constructor is nulled here, ending with coupon_summary, mirroring
    // the binding order.
    target.coupon_summary = null;
  }
}
