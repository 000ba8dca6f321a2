/*
 * Passes an Rx result to ProductDetailsViewModel together with a MutableLiveData fixed at
 * construction; kind picks which callback receives both.
 */
package com.talravio.emeapp.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.talravio.emeapp.models.SimilarProductsModel;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

public final class SimilarProductsConsumer implements Consumer {
    public final int kind;
    public final ProductDetailsViewModel viewModel;
    public final MutableLiveData liveData;

    public SimilarProductsConsumer(ProductDetailsViewModel productDetailsViewModel, MutableLiveData mutableLiveData, int kind) {
        this.kind = kind;
        this.viewModel = productDetailsViewModel;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Kind 0 treats the result as a SimilarProductsModel and any other kind treats it as the
        // JsonObject for onFavResponse, so a mismatched kind fails the cast.
        switch (this.kind) {
            case 0:
                this.viewModel.onSimilarProductsLoaded(this.liveData, (SimilarProductsModel) obj);
                return;
            default:
                this.viewModel.onFavResponse(this.liveData, (JsonObject) obj);
                return;
        }
    }
}
