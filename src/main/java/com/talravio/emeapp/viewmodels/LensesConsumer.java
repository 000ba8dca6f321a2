/*
 * Routes an Rx result back to ProductDetailsViewModel along with a flag fixed at construction;
 * kind picks which callback receives it.
 */
package com.talravio.emeapp.viewmodels;

import com.talravio.emeapp.lenses.data.model.LensesModel;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

public final class LensesConsumer implements Consumer {
    public final boolean flag;
    public final int kind;
    public final ProductDetailsViewModel viewModel;

    public LensesConsumer(ProductDetailsViewModel productDetailsViewModel, boolean flag, int kind) {
        this.kind = kind;
        this.viewModel = productDetailsViewModel;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Kind 0 treats the result as the add-to-cart JsonObject and every other kind treats it as
        // a LensesModel, so a mismatched kind fails the cast.
        switch (this.kind) {
            case 0:
                this.viewModel.onGlassesAddedToCart(this.flag, (JsonObject) obj);
                return;
            default:
                this.viewModel.onLensesLoaded(this.flag, (LensesModel) obj);
                return;
        }
    }
}
