/*
 * Routes rating-bar changes to one of two adapter handlers. Each constructor records an adapter,
 * the item being shown and its view holder, and sets kind to 0 or 1. onRatingChanged casts them
 * back to match that constructor and forwards the bar, the new rating and the fromUser flag
 * unchanged.
 */
package com.talravio.emeapp.Adapters;

import android.widget.RatingBar;

import com.talravio.emeapp.models.OrderDetails;
import com.talravio.emeapp.models.UserReview;

/**
 * Rating listener that forwards to the adapter's handler, chosen by kind.
 */
public final class DelegatingRatingListener implements RatingBar.OnRatingBarChangeListener {

    /**
     * 0 for the order-item adapter and 1 for the review adapter; this value tells onRatingChanged
     * how to cast the stored objects.
     */
    public final int kind;
    public final Object adapter;
    public final Object item;
    public final Object holder;

    public DelegatingRatingListener(OrderItemDetailsAdapter adapter, OrderDetails.DataBean item, OrderItemDetailsAdapter.ViewHolder holder) {
        this.kind = 0;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public DelegatingRatingListener(UserRevewadapter adapter, UserReview.ProductsBean item, UserRevewadapter.ViewHolder holder) {
        this.kind = 1;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (kind) {
            case 0:
                ((OrderItemDetailsAdapter) adapter).onRatingChanged((OrderDetails.DataBean) item, (OrderItemDetailsAdapter.ViewHolder) holder, ratingBar, rating, fromUser);
                break;
            // Only the review-adapter constructor sets kind 1, so the casts here match what it
            // stored.
            default:
                UserRevewadapter.invokeRatingChanged((UserRevewadapter) adapter, (UserReview.ProductsBean) item, (UserRevewadapter.ViewHolder) holder, ratingBar, rating, fromUser);
                break;
        }
    }
}
