/*
 * Stores a click target and one argument when the listener is built. On click, it calls a static
 * handler on the target's class with both values and the clicked view. Each constructor sets kind
 * from its parameter types, so the casts in onClick match what was stored: 0 is the recent item
 * adapter, 1 the navigation drawer, 2 the cart, 3 payment and 4 product detail.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.talravio.emeapp.models.RecentViewedModel;
import com.talravio.emeapp.views.Fragments.NewNavigationDrawer;
import com.talravio.emeapp.views.activities.CartActivity;
import com.talravio.emeapp.views.activities.PaymentActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

// Forwards a click to the handler selected by kind, passing the captured target and argument.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Only the constructors set this, to a value from 0 to 4. onClick uses it to choose both the
     * casts and the handler.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        // Kind 4 is handled by the default branch, so any kind other than 0 to 3 is treated as the
        // product detail case.
        switch (kind) {
            case 0:
                RecentItemAdapter.forwardSelected((RecentItemAdapter) target, (RecentViewedModel.DataBean) argument, view);
                return;
            case 1:
                NewNavigationDrawer.toggleDrawerOnClick((NewNavigationDrawer) target, (DrawerLayout) argument, view);
                return;
            case 2:
                CartActivity.applyCouponAndDismiss((CartActivity) target, (BottomSheetDialog) argument, view);
                return;
            case 3:
                PaymentActivity.confirmCodOrderClick((PaymentActivity) target, (BottomSheetDialog) argument, view);
                return;
            default:
                ProductDetailActivity.onLensSheetClosed((ProductDetailActivity) target, (BottomSheetDialog) argument, view);
        }
    }

    /**
     * Each overload stores its own kind. That is what keeps the untyped target and argument fields
     * safe to cast later in onClick.
     */
    public ActionClickListener(RecentItemAdapter target, RecentViewedModel.DataBean value) {
        this.kind = 0;
        this.target = target;
        this.argument = value;
    }

    public ActionClickListener(NewNavigationDrawer target, DrawerLayout value) {
        this.kind = 1;
        this.target = target;
        this.argument = value;
    }

    public ActionClickListener(CartActivity target, BottomSheetDialog value) {
        this.kind = 2;
        this.target = target;
        this.argument = value;
    }

    public ActionClickListener(PaymentActivity target, BottomSheetDialog value) {
        this.kind = 3;
        this.target = target;
        this.argument = value;
    }

    public ActionClickListener(ProductDetailActivity target, BottomSheetDialog value) {
        this.kind = 4;
        this.target = target;
        this.argument = value;
    }
}
