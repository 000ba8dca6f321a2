/*
 * Forwards a product-details Rx result or error to ProductDetailsViewModel.
 */
package com.talravio.emeapp.viewmodels;

import com.talravio.emeapp.models.ProductDetailModel;

import io.reactivex.functions.Consumer;

public final class ProductDetailsConsumer implements Consumer {
    public final int kind;
    public final ProductDetailsViewModel viewModel;

    public ProductDetailsConsumer(ProductDetailsViewModel productDetailsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = productDetailsViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Kind 0 expects a ProductDetailModel and every other kind expects a Throwable, so the
        // kind must match the slot in the stream where the consumer is used.
        switch (this.kind) {
            case 0:
                this.viewModel.onProductDetailsLoaded((ProductDetailModel) obj);
                return;
            default:
                this.viewModel.onProductDetailsError((Throwable) obj);
                return;
        }
    }
}
