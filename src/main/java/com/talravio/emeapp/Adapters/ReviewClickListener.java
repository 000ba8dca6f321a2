/*
 * Binds a review adapter, one of its view holders and a product to a click, then calls one of two
 * static adapter handlers. The constructor's parameter order alone decides the handler: holder
 * before product gives kind 0, and product before holder gives kind 1.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;

import com.talravio.emeapp.models.UserReview;

// Review click actions, dispatched by kind.
public final class ReviewClickListener implements View.OnClickListener {

    public final int kind;
    public final UserRevewadapter adapter;
    public final UserReview.ProductsBean product;
    public final UserRevewadapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Only the constructors set kind, to 0 or 1. Any value other than 0 falls through to the
        // write handler.
        switch (kind) {
            case 0:
                UserRevewadapter.invokeReviewClicked(adapter, holder, product, view);
                return;
            default:
                UserRevewadapter.invokeWriteClicked(adapter, product, holder, view);
        }
    }

    public ReviewClickListener(UserRevewadapter adapter, UserRevewadapter.ViewHolder holder, UserReview.ProductsBean product) {
        this.kind = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    public ReviewClickListener(UserRevewadapter adapter, UserReview.ProductsBean product, UserRevewadapter.ViewHolder holder) {
        this.kind = 1;
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }
}
