/*
 * Sends each observed value to one target chosen at construction: a Boolean to the lens activity's
 * prescription-next handler, a similar-products model to a product detail activity, or a response
 * to a profile activity's profile handler.
 */
package com.talravio.emeapp.lenses.ui.activity;

import androidx.lifecycle.Observer;

import com.talravio.emeapp.models.DaggerResponse;
import com.talravio.emeapp.models.SimilarProductsModel;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.talravio.emeapp.views.activities.ProfileActivity;

public final class LensProfileObserver implements Observer {
    public final int kind;
    public final Object target;

    public LensProfileObserver(LensActivity lensActivity) {
        kind = 0;
        target = lensActivity;
    }

    public LensProfileObserver(ProductDetailActivity productDetailActivity) {
        kind = 1;
        target = productDetailActivity;
    }

    public LensProfileObserver(ProfileActivity profileActivity) {
        kind = 2;
        target = profileActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Constructors set kind to 0, 1 or 2, so default only handles the profile case; a null
        // emission passes every cast unchanged, so any handler may receive null.
        switch (kind) {
            case 0:
                LensActivity.onPrescriptionNextChanged((LensActivity) target, (Boolean) obj);
                return;
            case 1:
                ProductDetailActivity.onSimilarProductsLoaded((ProductDetailActivity) target, (SimilarProductsModel) obj);
                return;
            default:
                ProfileActivity.handleProfileResponse((ProfileActivity) target, (DaggerResponse) obj);
                return;
        }
    }
}
