/*
 * Routes order clicks to MyOrdersActivity. kind 0 calls onVerifyOtpClick and any other kind calls
 * onResendOtpClick, each given the activity, the stored order and the clicked view.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

import com.talravio.emeapp.models.UserOrdersModel;

public final class MyOrdersClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final MyOrdersActivity activity;
    public final UserOrdersModel.DataBean order;

    public MyOrdersClickListener(MyOrdersActivity myOrdersActivity, UserOrdersModel.DataBean dataBean, int i) {
        this.kind = i;
        this.activity = myOrdersActivity;
        // The order is captured once, so each listener keeps acting on the entry it was bound
        // with.
        this.order = dataBean;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MyOrdersActivity.onVerifyOtpClick(this.activity, this.order, view);
                return;
            default:
                MyOrdersActivity.onResendOtpClick(this.activity, this.order, view);
                return;
        }
    }
}
