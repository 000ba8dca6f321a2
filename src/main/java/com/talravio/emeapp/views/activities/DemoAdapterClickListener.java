/*
 * Lets the orders adapter share one click listener type for two click paths. kind 0 calls
 * openOrderFromItemClick and any other kind calls openOrderFromCardClick, each given the adapter,
 * the order captured when the listener was built and the clicked view.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

import com.talravio.emeapp.models.UserOrdersModel;

public final class DemoAdapterClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final MyOrdersActivity.DemoAdapter adapter;
    public final UserOrdersModel.DataBean order;

    public DemoAdapterClickListener(MyOrdersActivity.DemoAdapter demoAdapter, UserOrdersModel.DataBean dataBean, int i) {
        this.kind = i;
        this.adapter = demoAdapter;
        this.order = dataBean;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MyOrdersActivity.DemoAdapter.openOrderFromItemClick(this.adapter, this.order, view);
                return;
            default:
                MyOrdersActivity.DemoAdapter.openOrderFromCardClick(this.adapter, this.order, view);
                return;
        }
    }
}
