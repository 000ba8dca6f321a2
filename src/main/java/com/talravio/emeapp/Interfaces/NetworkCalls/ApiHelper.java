package com.talravio.emeapp.Interfaces.NetworkCalls;

import com.talravio.emeapp.lenses.data.model.LensesModel;
import com.talravio.emeapp.models.CoolLensListingModel;
import com.talravio.emeapp.models.CoolLensesModel;
import com.talravio.emeapp.models.DaggerResponse;
import com.talravio.emeapp.models.ProductDetailModel;
import com.talravio.emeapp.models.ProfileModel;
import com.talravio.emeapp.models.ReviewModel;
import com.talravio.emeapp.models.SimilarProductsModel;
import com.google.gson.JsonObject;

import io.reactivex.d;
import io.reactivex.h;
import io.reactivex.n;

import java.util.HashMap;

/**
 * Remote calls for profile, products, favourites and lenses. Different RxJava types are returned
 * per call, so callers must subscribe with the matching observer type.
 */
public interface ApiHelper {

   public d<DaggerResponse<ProfileModel>> getUserProfile(String userid, String token);
   public d<DaggerResponse<JsonObject>> subscribeUser(String email);
    public d<DaggerResponse<JsonObject>> unsubscribeUser(String email);
    /**
     * Color selects which variant's details are loaded.
     */
    public h<ProductDetailModel> getProductDetails(String id,String Color);
    public h<ProductDetailModel> getProductDetailsWithoutLens(String id);
    public n<SimilarProductsModel> getSimilarProduct(String id);
    /**
     * params is sent as the request body for the favourite toggle.
     */
    public  n<JsonObject> handleFav(String pid,HashMap<String,String> params);
    public n<ReviewModel> getReview(String id);
    public h<LensesModel> getLenses(String id);
    public n<CoolLensesModel> getCoolLensesQuistions(String id);
    public n<CoolLensListingModel> getCoolLensResult(String id);
    public  n<JsonObject> addCoolLensToCart(String id,HashMap<String,Object> params);
}
