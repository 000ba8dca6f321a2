/*
 * Forwards a LiveData value either to a lens activity as a cart result or to a product detail
 * activity as loaded reviews, depending on the constructor used.
 */
package com.talravio.emeapp.lenses.ui.activity;

import androidx.lifecycle.Observer;

import com.talravio.emeapp.Utils.Resource;
import com.talravio.emeapp.models.ReviewModel;
import com.talravio.emeapp.views.activities.ProductDetailActivity;

public final class LensProductObserver implements Observer {
    public final int kind;
    public final Object target;

    public LensProductObserver(LensActivity lensActivity) {
        kind = 0;
        target = lensActivity;
    }

    public LensProductObserver(ProductDetailActivity productDetailActivity) {
        kind = 1;
        target = productDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The default branch serves kind 1, the only other value a constructor sets; a value of
        // the wrong type fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                LensActivity.onCartResultChanged((LensActivity) target, (Resource) obj);
                return;
            default:
                ProductDetailActivity.onReviewsLoaded((ProductDetailActivity) target, (ReviewModel) obj);
                return;
        }
    }
}
