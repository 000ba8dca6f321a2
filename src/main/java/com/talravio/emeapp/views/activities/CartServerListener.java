/*
 * Turns the cart-items server response into the CartActivity screen: its views, adapter, click
 * handlers and analytics bundle. The JSON is parsed into CartItemModel and the cart entries are
 * split. Membership entries fill their own card, and the other products go to the adapter and to
 * analytics. Banner and membership visibility are set next, then pricing is refreshed or the typed
 * coupon is checked again, and addresses load for a logged-in user. All state lives in the
 * activity's fields, which this listener reads and writes directly, and applyCoupon opens the
 * voucher screen for result.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.Utils.HelperKt.logcat;
import static com.talravio.emeapp.analytics.AnalytcisKt.log;

import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.CopounVoucherActivity;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.CartItemModel;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

class CartServerListener implements ServerListner {

    /**
     * The activity whose views, models and helper methods every callback here uses.
     */
    private final CartActivity cartActivity;

    public CartServerListener(CartActivity cartActivity) {
        this.cartActivity = cartActivity;
    }

    @Override
    public void OnSuccessListner(String serverRes) {
        // Logs the raw response under the activity's tag before any parsing.
        LogHelper.logMessage("get cart items >>>   ", serverRes, cartActivity.tag);

        try {

            // Any of three signals counts as success: "success" true, or "status" 200 or 204. A
            // response with none of them leaves the screen unchanged. Malformed JSON throws
            // JSONException, which is caught at the end and shown as "Error getting cart".
            if (new JSONObject(serverRes).optBoolean("success") || new JSONObject(serverRes).optInt("status") == 200 || new JSONObject(serverRes).optInt("status") == 204) {
                cartActivity.cartItemModel = Helper.getGsonObject().fromJson(serverRes, CartItemModel.class);
                // A response with no cart list shows the error view, hides the scroll area and
                // both proceed views, and dismisses the progress dialog before returning.
                if (cartActivity.cartItemModel.getData().getCart() == null) {
                    Helper.dismissProgressDialog(cartActivity.progress_new);
                    cartActivity.error_parent.setVisibility(View.VISIBLE);
                    cartActivity.scroll_parent.setVisibility(View.GONE);
                    cartActivity.proceed.setVisibility(View.GONE);
                    cartActivity.proceed_parent.setVisibility(View.GONE);
                    return;

                }

                // Per-response accumulators: analytics entries, regular items for the adapter,
                // membership items, and every skuid in cart order.
                ArrayList<com.criteo.events.product.a> items = new ArrayList<>();
                ArrayList<CartItemModel.DataSt.CartBean> cartBeans = new ArrayList<>();
                List<CartItemModel.DataSt.CartBean> membrsipCartBeans = new ArrayList<>();
                ArrayList<String> productIds = new ArrayList<>();
                cartBeans.clear();
                membrsipCartBeans.clear();

                for (final CartItemModel.DataSt.CartBean cartBean : cartActivity.cartItemModel.getData().getCart()) {
                    // Ids are collected before the membership check, so membership skuids also
                    // reach content_ids.
                    productIds.add(cartBean.getSkuid());

                    // The match is exact and case-sensitive; only an entry whose category is
                    // exactly "membership" goes to the membership card.
                    if (cartBean.getPrimeCategory().equals("membership")) {
                        try {
                            // A failed image load is printed and logged to Crashlytics, so the
                            // card's text still gets filled.
                            Glide.with(cartActivity).load(cartBean.getImage()).into(cartActivity.imageMembership);
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().log(" Cart Activity Exception" + e.getMessage());
                        }
                        cartActivity.tvBlinkTitle.setText(cartBean.getName());
                        cartActivity.frame_title_blink.setText(cartBean.getShortDes());
                        cartActivity.price.setText("Rs " + String.valueOf(cartBean.getTotalmrp()));
                        cartActivity.price.setPaintFlags(cartActivity.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        if (cartBean.getTotal() == 0) {
                            cartActivity.discount_new.setText("Free");

                        } else {
                            cartActivity.discount_new.setText("Rs. " + String.valueOf(cartBean.getTotal()));

                        }
                        // When MRP equals the selling total, the struck-through MRP is hidden.
                        // Otherwise it is shown struck through beside the total, e.g. MRP 999 and
                        // total 499 show "Rs. 999" struck and "Rs. 499".
                        if (cartBean.getTotalmrp() == cartBean.getTotal()) {
                            cartActivity.price.setVisibility(View.GONE);
                            cartActivity.discount_new.setText("Rs. " + String.valueOf(cartBean.getTotal()));
                        } else {
                            cartActivity.price.setText("Rs. " + String.valueOf(cartBean.getTotalmrp()));
                            cartActivity.price.setPaintFlags(cartActivity.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            cartActivity.discount_new.setText("Rs. " + String.valueOf(cartBean.getTotal()));
                            cartActivity.price.setVisibility(View.VISIBLE);

                        }
                        membrsipCartBeans.add(cartBean);
                        // The close icon removes this membership entry, passing type "membership"
                        // and position -1 to deleteItem.
                        cartActivity.closee_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cartActivity.deleteItem(cartBean, "membership", -1);
                            }
                        });

                        LinearLayout layout_addFeatures_parent = cartActivity.findViewById(R.id.ll_root_layout);
                        LayoutInflater layoutInflater = cartActivity.getLayoutInflater();
                        String s = cartBean.getFeaturesNew();
                        // Features arrive as one comma-separated string, e.g. "A,B,C" gives three
                        // entries.
                        cartActivity.afterSplitFeatures = s.split(",");
                        if (cartActivity.afterSplitFeatures != null) {
                            for (int i = 0; i < cartActivity.afterSplitFeatures.length; i++) {
                                View view = null;
                                // A feature view is inflated only while ll_root_layout has fewer
                                // children than there are features. This check stops repeat
                                // inflation once the layout already holds that many children.
                                if (cartActivity.ll_root_layout.getChildCount() < cartActivity.afterSplitFeatures.length) {
                                    view = layoutInflater.inflate(R.layout.layout_features, layout_addFeatures_parent, false);
                                    cartActivity.addDaynamicView(cartActivity.afterSplitFeatures[i], view, layout_addFeatures_parent, layoutInflater);
                                }
                            }
                        }
                        // If no regular item has been seen yet, the adapter gets the empty list,
                        // so stale rows clear even for a cart holding only a membership.
                        if (cartBeans.size() == 0) {
                            cartActivity.adapter.setData(cartBeans);
                        }

                        // Skips the regular-item work below, so membership entries never reach the
                        // adapter or the analytics list.
                        continue;
                    }
                    cartBeans.add(cartBean);
                    // The list grows by one entry per regular item and is passed whole on each
                    // pass, e.g. the second product sends two entries.
                    items.add(new com.criteo.events.product.a(cartBean.getSkuid(), Double.parseDouble(String.valueOf(cartBean.getTotal())), 1));
                    com.criteo.events.c productViewEventData = new com.criteo.events.c(items);
                    Talravio.getInstance().getCretio().a(productViewEventData);
                    cartActivity.bundle_facebook.putString("content_name", "Shopping Cart");
                    // content_ids reflects the ids gathered so far. For a cart of membership M,
                    // then P1, then P2, the last pass stores ["M","P1","P2"].
                    cartActivity.bundle_facebook.putString("content_ids", getProductJSonArray(productIds));
                    cartActivity.bundle_facebook.putString("content_type", "product");
                    cartActivity.bundle_facebook.putString("currency", "INR");
                    // Gets the full cart list, membership entries included, and the adapter is
                    // reset with the growing regular list on every pass.
                    cartActivity.showPresParent(cartActivity.cartItemModel.getData().getCart());
                    cartActivity.adapter.setData(cartBeans);


                }

                // A missing banner object is caught and only logged here. The non-member branch
                // below checks for it before reading the name.
                try {
                    if (cartActivity.cartItemModel.getData().getBanner().getName() != null) {
                        cartActivity.ll_blink_banner.setVisibility(View.VISIBLE);
                    } else {
                        cartActivity.ll_blink_banner.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    logcat(cartActivity.tag, " exception >> " + e);
                }

                // Non-members always see the banner container, and the image loads only when a
                // banner name exists and the activity is not destroyed. Members have it hidden,
                // overriding the check above.
                if (!cartActivity.cartItemModel.getData().isIs_member()) {
                    cartActivity.ll_blink_banner.setVisibility(View.VISIBLE);
                    if (cartActivity.cartItemModel.getData().getBanner() != null && cartActivity.cartItemModel.getData().getBanner().getName() != null) {
                        if (!cartActivity.isDestroyed())
                            Glide.with(cartActivity).load("https://cdn.talravio.com/mobile/images/banners/cart/" + cartActivity.cartItemModel.getData().getBanner().getName() + ".jpg").into(cartActivity.ivCartBlinkImage);
                    }
                } else

                    cartActivity.ll_blink_banner.setVisibility(View.GONE);
                //get membership hide or unhide
                if (membrsipCartBeans.size() == 1) {

                    cartActivity.ll_afterMembership.setVisibility(View.VISIBLE);
                } else {
                    cartActivity.ll_afterMembership.setVisibility(View.GONE);
                }
                logcat(cartActivity.tag, "is offer code empty >>>   " + cartActivity.offer_code.getText().toString());
                // Blank or whitespace-only coupon text refreshes the plain cart price. Any other
                // text is revalidated through checkIfCoupounIsValid(false).
                if (cartActivity.offer_code.getText().toString().trim().equalsIgnoreCase("")) {
                    cartActivity.getCratPrice();

                } else {
                    cartActivity.checkIfCoupounIsValid(false);
                }

                cartActivity.error_parent.setVisibility(View.GONE);
                Objects.requireNonNull(cartActivity.adapter.getData().trim());
                cartActivity.info_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cartActivity.showBottomShhetOffers(cartActivity.cool_model);
                    }
                });


                // The method reference binds to this listener, so the click runs applyCoupon
                // below.
                cartActivity.copoun_parent.setOnClickListener(this::applyCoupon);

                // Addresses are fetched only when the user is logged in and an active user record
                // exists.
                if (Utils.isUserLogedIn(cartActivity.getApplicationContext()) && Utils.getActiveUser(cartActivity.getApplicationContext()) != null) {
                    cartActivity.getAllAddress(cartActivity.rvAddress);

                }
            } else {


                return;

            }

        } catch (JSONException e) {
            e.printStackTrace();
            cartActivity.showCoupounFailureSnack("Error getting cart");
        }
    }

    // Serializes the product ids as a JSON array string; null if serialization fails
    private static String getProductJSonArray(ArrayList<String> productIds) {
        try {
            // Each id is quoted by JSONObject.quote and joined with commas. For example, ids 12 and 34 become
            // ["12","34"]. A null list produces null instead of an exception.
            StringBuilder builder = new StringBuilder().append('[');
            // An empty list skips the loop and yields "[]".
            int size = productIds.size();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    buffer.append(",");
                }
                buffer.append(JSONObject.quote(productIds.get(i)));
            }
            return builder.append(buffer.toString()).append(']').toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Network errors are only printed; no view, dialog or message changes here.
     */
    @Override
    public void onErrorListner(VolleyError error) {
        error.printStackTrace();

    }

    /**
     * Opens the voucher activity with request code 20121. When coupons are flagged as disabled, a
     * logged-in user is needed first, and the flagged-on path skips that check. Both direct paths
     * read the coupon code from cartPriceModel, so the price response must already be stored.
     */
    private void applyCoupon(View view) {

        if (!Utils.getCouponEnable(cartActivity.getApplicationContext())) {
            if (Utils.isUserLogedIn(cartActivity.getApplicationContext()) && Utils.getActiveUser(cartActivity.getApplicationContext()) != null) {
                log(new Analytics.four_a_apply_coupon_open("User clicked Apply Coupon"));
                Intent intent = new Intent(cartActivity, CopounVoucherActivity.class);
                // The current coupon code is upper-cased so the voucher screen receives it in one
                // consistent case.
                intent.putExtra("coupon", cartActivity.cartPriceModel.getData().getCouponCode().toUpperCase());
                intent.putExtra("data", cartActivity.cartItemModel);
                cartActivity.startActivityForResult(intent, 20121);

            } else {
                // Without a login the dialog is shown first. On success the voucher screen opens
                // without a "coupon" extra and proceed_parent becomes visible, while cancelling
                // does nothing.
                LoginDialogFragment.newInstance(new LoginDialogFragment.LoginDialogInterface() {
                    @Override
                    public void successfulLoginOrRegistration(User user) {
                        log(new Analytics.four_a_apply_coupon_open("User clicked Apply Coupon"));
                        cartActivity.proceed_parent.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(cartActivity, CopounVoucherActivity.class);
                        intent.putExtra("data", cartActivity.cartItemModel);
                        cartActivity.startActivityForResult(intent, 20121);

                    }

                    @Override
                    public void OnDialogCancel() {


                    }
                }).show(cartActivity.getSupportFragmentManager(), "LoginDialogFragment");
            }
        } else {
            // The flagged-on path logs the event and opens the voucher screen without checking
            // login.
            log(new Analytics.four_a_apply_coupon_open("User clicked Apply Coupon"));
            Intent intent = new Intent(cartActivity, CopounVoucherActivity.class);
            intent.putExtra("coupon", cartActivity.cartPriceModel.getData().getCouponCode().toUpperCase());
            intent.putExtra("data", cartActivity.cartItemModel);
            cartActivity.startActivityForResult(intent, 20121);

        }

    }
}
