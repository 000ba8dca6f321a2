/*
 * Declares the callbacks a product detail screen implements: plain UI events such as cart,
 * favourite, share, back and section clicks, and calls that carry data, such as image lists,
 * product models, and JSON payloads for adding frames, glasses or cool lenses to the cart. The
 * interface holds no state and fixes no call order; behaviour lives entirely in the
 * implementation.
 */
package com.talravio.emeapp.Interfaces.Navigators;

import android.widget.ProgressBar;

import com.talravio.emeapp.lenses.data.model.LensesModel;
import com.talravio.emeapp.models.CoolLensListingModel;
import com.talravio.emeapp.models.CoolLensesModel;
import com.talravio.emeapp.models.ProductDetailModel;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import java.util.List;

public interface ProductNav {
    void showOffer(String msg);
    void showSliderImage( List<ProductDetailModel.DataBean.ImagesBean> imagesBeans);
    void VtoClicked(ProductDetailModel.DataBean model);
    void showQuesDialog(CoolLensesModel dataBean);
    void colorRequested();
    void ratingParentClicked();
    void onCartClicked();
    void onDescClicked();
    void onFeatureClicked();
    void knowMoreClicked();
    void onSpecClicked();
    void isItemFav(String id);
    void onfavClicked(String id);
    void animateFavParent();
    void addToCartClicked();
    void onBuyOnCallClicked(ProductDetailModel.DataBean model);
    void onShareClicked(String model);
    void onBuyFrameOnlyClicked(ProductDetailModel.DataBean model);
    void onBackPressedl();
    void addFramesToCart(JsonObject jsonObject);
    /**
     * isFrameOnly tells the implementation which kind of glasses purchase the same JSON payload
     * describes.
     */
    void addGlassesToCart(JsonObject jsonObject , boolean isFrameOnly);
    /**
     * Besides the payload and chosen lens data, the implementation gets the progress bar, price
     * view and bottom sheet, so it can update that UI itself.
     */
    void addCoolLensToCart(JsonObject jsonObject, ProgressBar progressBar, BodyTextview channelsPrice, CoolLensListingModel.DataBean coolLensesModels, BottomSheetDialog bottomSheetDialog);
    void buyNowClicked(ProductDetailModel.DataBean model);
    void onSelectLensClicked(LensesModel model);
}
