/*
 * Routes an observed value to one of three targets fixed at construction: category text to a lens
 * activity, a favourite-marking JSON reply to a product detail activity, or an unsubscribe
 * response to a profile activity. An instance stays tied to one target for its lifetime.
 */
package com.talravio.emeapp.lenses.ui.activity;

import androidx.lifecycle.Observer;

import com.talravio.emeapp.models.DaggerResponse;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.talravio.emeapp.views.activities.ProfileActivity;
import com.google.gson.JsonObject;

public final class LensProductProfileObserver implements Observer {
    public final int kind;
    public final Object target;

    public LensProductProfileObserver(LensActivity lensActivity) {
        kind = 0;
        target = lensActivity;
    }

    public LensProductProfileObserver(ProductDetailActivity productDetailActivity) {
        kind = 1;
        target = productDetailActivity;
    }

    public LensProductProfileObserver(ProfileActivity profileActivity) {
        kind = 2;
        target = profileActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Constructors set kind to 0, 1 or 2, so 2 falls to default; each cast throws
        // ClassCastException if the LiveData emits another type.
        switch (kind) {
            case 0:
                LensActivity.onCategoryTextChanged((LensActivity) target, (String) obj);
                return;
            case 1:
                ProductDetailActivity.onMarkFavResponse((ProductDetailActivity) target, (JsonObject) obj);
                return;
            default:
                ProfileActivity.handleUnsubscribeResponse((ProfileActivity) target, (DaggerResponse) obj);
                return;
        }
    }
}
