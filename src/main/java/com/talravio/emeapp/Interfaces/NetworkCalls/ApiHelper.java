/*
 * Declares the remote calls for profiles, subscriptions, product details, similar products,
 * favourites, reviews and lenses. Each returns an RxJava source: profile and subscription calls
 * give a Flowable wrapped in DaggerResponse, product and lens details an Observable, and the rest
 * a Single, so callers subscribe to each according to its type.
 */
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

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;

public interface ApiHelper {

   public Flowable<DaggerResponse<ProfileModel>> getUserProfile(String userid, String token);
   public Flowable<DaggerResponse<JsonObject>> subscribeUser(String email);
    public Flowable<DaggerResponse<JsonObject>> unsubscribeUser(String email);
    /**
     * Color picks the variant; getProductDetailsWithoutLens takes only the id.
     */
    public Observable<ProductDetailModel> getProductDetails(String id,String Color);
    public Observable<ProductDetailModel> getProductDetailsWithoutLens(String id);
    public Single<SimilarProductsModel> getSimilarProduct(String id);
    public  Single<JsonObject> handleFav(String pid,HashMap<String,String> params);
    public Single<ReviewModel> getReview(String id);
    public Observable<LensesModel> getLenses(String id);
    public Single<CoolLensesModel> getCoolLensesQuistions(String id);
    public Single<CoolLensListingModel> getCoolLensResult(String id);
    /**
     * Unlike handleFav, the params map takes Object values, so payloads can mix strings with other
     * types.
     */
    public  Single<JsonObject> addCoolLensToCart(String id,HashMap<String,Object> params);
}
