/*
 * Wires the views of an order-details screen into the fields of an OrderDetails activity and
 * clears them again when asked, following the ButterKnife Unbinder contract. The constructor looks
 * up each layout id under a root view and stores the result in the matching activity field,
 * failing fast if a view is missing or has an unexpected class. unbind() then sets each of those
 * fields back to null and can only succeed once per binding instance. The binding must be created
 * after the activity's layout is inflated, and unbind() must not be called before construction
 * finishes.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;
import com.garrinia.sequencelayout.SequenceLayout;

/**
 * Holds the single activity whose fields it fills; the activity reads those fields directly, so
 * they are only usable between construction and unbind().
 */
public class OrderDetails_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), and doubles as the "still bound" flag that
     * unbind() checks.
     */
    private OrderDetails target;

    /**
     * Searches the whole window rather than a sub-tree, so the content view must already be set,
     * otherwise the first required lookup throws.
     */
    @UiThread
    public OrderDetails_ViewBinding(OrderDetails target) {
        // Delegates to the two-argument constructor with the window's decor view as the search
        // root, so ids anywhere in the window, including the content area, can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetails_ViewBinding(OrderDetails target, View source) {
        // Stored before any lookups so the binding is tied to this activity even if a later lookup
        // throws partway through.
        this.target = target;

        // Bound as a plain View with no cast, so only its presence is checked; any view class in
        // the layout satisfies it.
        target.bgHome = Utils.findRequiredView(source, R.id.bgHome, "field 'bgHome'");
        // findRequiredViewAsType throws if the id is absent or the found view is not of the given
        // class, and the quoted description is what appears in that error message, so each string
        // names the Java field it fills.
        target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", PlayFairTextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", BodyTextview.class);
        target.view_top = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'view_top'", LinearLayout.class);
        target.ll_short_journey = Utils.findRequiredViewAsType(source, R.id.ll_short_journey, "field 'll_short_journey'", LinearLayout.class);
        target.date_placed = Utils.findRequiredViewAsType(source, R.id.date_placed, "field 'date_placed'", PlayFairTextView.class);
        target.item_recy = Utils.findRequiredViewAsType(source, R.id.item_recy, "field 'item_recy'", RecyclerView.class);
        target.track_recy = Utils.findRequiredViewAsType(source, R.id.track_recy, "field 'track_recy'", RecyclerView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", CoolHeadingText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", BodyTextview.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", CoolHeadingText.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.content_parent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'content_parent'", NestedScrollView.class);
        target.page_back = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
        target.price_total = Utils.findRequiredViewAsType(source, R.id.price_total, "field 'price_total'", ProductPriceTextView.class);
        target.full_cancel = Utils.findRequiredViewAsType(source, R.id.full_cancel, "field 'full_cancel'", LinearLayout.class);
        // The order-tracking container is a SequenceLayout from an external library, so the layout
        // must declare that exact view class for this cast to succeed.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", SequenceLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", PlayFairTextView.class);
        target.address_new = Utils.findRequiredViewAsType(source, R.id.address_new, "field 'address_new'", BodyTextview.class);
        target.name_billing = Utils.findRequiredViewAsType(source, R.id.name_billing, "field 'name_billing'", PlayFairTextView.class);
        // The resource id and the field name differ here; errors still quote the field name from
        // the description, not the id.
        target.headingShippingAddress = Utils.findRequiredViewAsType(source, R.id.heading_shipping_address, "field 'headingShippingAddress'", PlayFairTextView.class);
        target.headingBillingAddress = Utils.findRequiredViewAsType(source, R.id.heading_billing_address, "field 'headingBillingAddress'", PlayFairTextView.class);
        target.address_billing = Utils.findRequiredViewAsType(source, R.id.address_billing, "field 'address_billing'", BodyTextview.class);
        target.track_parent = Utils.findRequiredViewAsType(source, R.id.track_parent, "field 'track_parent'", LinearLayout.class);
        target.mrp = Utils.findRequiredViewAsType(source, R.id.mrp, "field 'mrp'", BodyTextview.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", BodyTextview.class);
        target.discount_text = Utils.findRequiredViewAsType(source, R.id.discount_text, "field 'discount_text'", BodyTextview.class);
        target.tottal_dis = Utils.findRequiredViewAsType(source, R.id.tottal_dis, "field 'tottal_dis'", BodyTextview.class);
        target.net_price = Utils.findRequiredViewAsType(source, R.id.net_price, "field 'net_price'", BodyTextview.class);
        target.CoolCash = Utils.findRequiredViewAsType(source, R.id.CoolCash, "field 'CoolCash'", BodyTextview.class);
        target.gst = Utils.findRequiredViewAsType(source, R.id.gst, "field 'gst'", BodyTextview.class);
        // The field named cod is filled from the shipping_charges id, so code that sets this
        // field's text changes the view laid out under that id.
        target.cod = Utils.findRequiredViewAsType(source, R.id.shipping_charges, "field 'cod'", BodyTextview.class);
        // The field name and the id name differ, so a search for either name finds only one side
        // of the pair.
        target.convenienceCharges = Utils.findRequiredViewAsType(source, R.id.convenience_fee, "field 'convenienceCharges'", BodyTextview.class);
        target.convenienceLayout = Utils.findRequiredViewAsType(source, R.id.convenience_charges_layout, "field 'convenienceLayout'", RelativeLayout.class);
        target.refund_parent = Utils.findRequiredViewAsType(source, R.id.refund_parent, "field 'refund_parent'", RelativeLayout.class);
        target.tvOrderDtPlace = Utils.findRequiredViewAsType(source, R.id.tvOrderDtPlace, "field 'tvOrderDtPlace'", BodyTextview.class);
        target.tvOrderDtPlaceDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDtPlaceDate, "field 'tvOrderDtPlaceDate'", BodyTextview.class);
        target.tvOrderRePlace = Utils.findRequiredViewAsType(source, R.id.tvOrderRePlace, "field 'tvOrderRePlace'", BodyTextview.class);
        target.tvOrderRePlaceDate = Utils.findRequiredViewAsType(source, R.id.tvOrderRePlaceDate, "field 'tvOrderRePlaceDate'", BodyTextview.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", CoolEditText.class);
        target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
        target.ll_shiping_address = Utils.findRequiredViewAsType(source, R.id.ll_shiping_address, "field 'll_shiping_address'", LinearLayout.class);
        target.return_main = Utils.findRequiredViewAsType(source, R.id.return_main, "field 'return_main'", LinearLayout.class);
        target.download_invoice = Utils.findRequiredViewAsType(source, R.id.download_invoice, "field 'download_invoice'", LinearLayout.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.pay_mode = Utils.findRequiredViewAsType(source, R.id.pay_mode, "field 'pay_mode'", BodyTextview.class);
        target.return_parent = Utils.findRequiredViewAsType(source, R.id.return_parent, "field 'return_parent'", LinearLayout.class);
        // Looked up by the snake_case id enter_awb but stored in the camelCase field enterAwb;
        // renaming either side means updating both this line and the matching line in unbind().
        target.enterAwb = Utils.findRequiredViewAsType(source, R.id.enter_awb, "field 'enterAwb'", LinearLayout.class);
        // Another untyped lookup, like bgHome: the field receives whatever View has this id, with
        // no class check.
        target.bottoSheet = Utils.findRequiredView(source, R.id.bottoSheet, "field 'bottoSheet'");
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
        target.rvResion = Utils.findRequiredViewAsType(source, R.id.rvResion, "field 'rvResion'", RecyclerView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", CoolButton.class);
        target.rl_gst = Utils.findRequiredViewAsType(source, R.id.rl_gst, "field 'rl_gst'", RelativeLayout.class);
        target.rl_paymentMode = Utils.findRequiredViewAsType(source, R.id.rl_paymentMode, "field 'rl_paymentMode'", RelativeLayout.class);
        target.rl_eme = Utils.findRequiredViewAsType(source, R.id.rl_eme, "field 'rl_eme'", RelativeLayout.class);
        target.shipping_charges_layout = Utils.findRequiredViewAsType(source, R.id.shipping_charges_layout, "field 'shipping_charges_layout'", RelativeLayout.class);
        target.offer_charges_layout = Utils.findRequiredViewAsType(source, R.id.offer_charges_layout, "field 'offer_charges_layout'", RelativeLayout.class);
        target.offer_charges = Utils.findRequiredViewAsType(source, R.id.offer_charges, "field 'offer_charges'", BodyTextview.class);

        // These four lookups follow the same required-view rule, so adding the cancellation or
        // prepaid rows to the activity also requires the ids to exist in its layout.
        target.cancellation_charges = Utils.findRequiredViewAsType(source, R.id.cancellation_charges, "field 'cancellation_charges'", BodyTextview.class);
        target.prepaid_dis = Utils.findRequiredViewAsType(source, R.id.prepaid_dis, "field 'prepaid_dis'", BodyTextview.class);
        target.cancellation_parent = Utils.findRequiredViewAsType(source, R.id.cancellation_parent, "field 'cancellation_parent'", RelativeLayout.class);
        target.prepaid_parent = Utils.findRequiredViewAsType(source, R.id.prepaid_parent, "field 'prepaid_parent'", RelativeLayout.class);
    }

    /**
     * Annotated so that a subclass overriding it must call super, which keeps the double-unbind
     * check and the field clearing in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first because the field is nulled before the views are cleared, and
        // the clearing still needs a reference to the activity.
        OrderDetails target = this.target;
        // A second call, or a call on an instance whose target was never set, throws rather than
        // silently doing nothing, which exposes lifecycle code that unbinds twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the instance is marked unbound even if clearing is
        // interrupted, and so it no longer holds a reference to the activity.
        this.target = null;

        // Each field filled in the constructor is reset here in the same order, so a field added
        // there needs a matching line here; after this, activity code that touches these fields
        // sees null.
        target.bgHome = null;
        target.order_id = null;
        target.tvOrderStatus = null;
        target.view_top = null;
        target.ll_short_journey = null;
        target.date_placed = null;
        target.item_recy = null;
        target.track_recy = null;
        target.user_name = null;
        target.address = null;
        target.mobile = null;
        target.progress = null;
        target.content_parent = null;
        target.page_back = null;
        target.price_total = null;
        target.full_cancel = null;
        target.parent = null;
        target.name = null;
        target.address_new = null;
        target.name_billing = null;
        target.headingShippingAddress = null;
        target.headingBillingAddress = null;
        target.address_billing = null;
        target.track_parent = null;
        target.mrp = null;
        target.discount = null;
        target.discount_text = null;
        target.tottal_dis = null;
        target.net_price = null;
        target.CoolCash = null;
        target.gst = null;
        target.cod = null;
        target.convenienceCharges = null;
        target.convenienceLayout = null;
        target.refund_parent = null;
        target.tvOrderDtPlace = null;
        target.tvOrderDtPlaceDate = null;
        target.tvOrderRePlace = null;
        target.tvOrderRePlaceDate = null;
        target.reason = null;
        target.nested_scroll = null;
        target.ll_shiping_address = null;
        target.return_main = null;
        target.download_invoice = null;
        target.arrow = null;
        target.pay_mode = null;
        target.return_parent = null;
        target.enterAwb = null;
        target.bottoSheet = null;
        target.close = null;
        target.rvResion = null;
        target.submit = null;
        target.rl_gst = null;
        target.rl_paymentMode = null;
        target.rl_eme = null;
        target.shipping_charges_layout = null;
        target.offer_charges_layout = null;
        target.offer_charges = null;
        target.cancellation_charges = null;
        target.prepaid_dis = null;
        target.cancellation_parent = null;
        // Last of the resets, matching the final lookup in the constructor; nothing else is
        // released.
        target.prepaid_parent = null;
    }
}
