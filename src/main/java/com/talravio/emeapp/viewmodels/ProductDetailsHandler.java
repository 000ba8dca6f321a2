/*
 * Serves as both a mapping step and a final consumer in a product-details Rx chain, handing each
 * step to ProductDetailsViewModel.
 */
package com.talravio.emeapp.viewmodels;

import com.talravio.emeapp.models.ProductDetailModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ProductDetailsHandler implements Function, Consumer {
    public final ProductDetailsViewModel viewModel;

    public ProductDetailsHandler(ProductDetailsViewModel productDetailsViewModel, int kind) {
        this.viewModel = productDetailsViewModel;
    }

    /**
     * Maps a neck-image bean to whatever loadNeckImage returns for it.
     */
    @Override
    public final Object apply(Object obj) throws Exception {
        return this.viewModel.loadNeckImage((ProductDetailModel.DataBean.NeckImagesBean) obj);
    }

    /**
     * Delivers the finished ProductDetailModel to the without-lens callback.
     */
    @Override
    public final void accept(Object obj) throws Exception {
        this.viewModel.onProductDetailsWithoutLensLoaded((ProductDetailModel) obj);
    }
}
