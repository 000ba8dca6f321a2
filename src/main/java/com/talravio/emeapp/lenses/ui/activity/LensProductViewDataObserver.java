/*
 * Forwards either lens view data to a lens activity or a favourite-deletion JSON reply to a
 * product detail activity, as picked by the constructor.
 */
package com.talravio.emeapp.lenses.ui.activity;

import androidx.lifecycle.Observer;

import com.talravio.emeapp.lenses.data.model.LensesViewData;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.google.gson.JsonObject;

public final class LensProductViewDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public LensProductViewDataObserver(LensActivity lensActivity) {
        kind = 0;
        target = lensActivity;
    }

    public LensProductViewDataObserver(ProductDetailActivity productDetailActivity) {
        kind = 1;
        target = productDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 1 reaches default; a wrongly typed value fails at the cast, so the activity is
        // never called with it.
        switch (kind) {
            case 0:
                LensActivity.onLensDataChanged((LensActivity) target, (LensesViewData) obj);
                return;
            default:
                ProductDetailActivity.onDeleteFavResponse((ProductDetailActivity) target, (JsonObject) obj);
                return;
        }
    }
}
