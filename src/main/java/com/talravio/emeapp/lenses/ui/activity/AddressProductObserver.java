/*
 * Forwards LiveData values to one of three activity callbacks, chosen by the constructor used: a
 * lens activity gets a changed parameter map, an address activity a picked address model, and a
 * product detail activity a list. The target and kind are final, so one instance always routes to
 * the same callback.
 */
package com.talravio.emeapp.lenses.ui.activity;

import androidx.lifecycle.Observer;

import com.talravio.emeapp.models.AddressDataModel;
import com.talravio.emeapp.views.activities.AddressActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;

import java.util.HashMap;
import java.util.List;

public final class AddressProductObserver implements Observer {
    public final int kind;
    public final Object target;

    public AddressProductObserver(LensActivity lensActivity) {
        kind = 0;
        target = lensActivity;
    }

    public AddressProductObserver(AddressActivity addressActivity) {
        kind = 1;
        target = addressActivity;
    }

    public AddressProductObserver(ProductDetailActivity productDetailActivity) {
        kind = 2;
        target = productDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each cast assumes the observed LiveData emits the matching type; any other value throws
        // ClassCastException before the callback runs.
        switch (kind) {
            case 0:
                LensActivity.onCartParamsChanged((LensActivity) target, (HashMap) obj);
                return;
            case 1:
                AddressActivity.onStoreAddressPicked((AddressActivity) target, (AddressDataModel) obj);
                return;
            default:
                ProductDetailActivity.setSimilarList((ProductDetailActivity) target, (List) obj);
                return;
        }
    }
}
