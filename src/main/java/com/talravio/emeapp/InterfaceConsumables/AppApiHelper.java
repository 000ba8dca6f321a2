/*
 * Wraps each RetrofitApi call in RxJava threading so callers get a stream that is ready to
 * subscribe to. Requests subscribe on the io scheduler, and most of them deliver results on the
 * Android main thread. The profile and newsletter calls instead turn failures into values:
 * onErrorReturn swaps any error for a marker object, and a map step converts that into a
 * DaggerResponse error or success. Subscribers therefore get a DaggerResponse whether the request
 * worked or not. toDaggerResponse and toProfileResponse are public so that ResponseMapper and
 * CallbackAdapter can reuse the same conversions.
 */
package com.talravio.emeapp.InterfaceConsumables;

import android.content.Context;

import com.talravio.emeapp.Interfaces.NetworkCalls.ApiHelper;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.lenses.data.model.LensesModel;
import com.talravio.emeapp.models.CoolLensListingModel;
import com.talravio.emeapp.models.CoolLensesModel;
import com.talravio.emeapp.models.DaggerResponse;
import com.talravio.emeapp.models.ProductDetailModel;
import com.talravio.emeapp.models.ProfileModel;
import com.talravio.emeapp.models.ReviewModel;
import com.talravio.emeapp.models.SimilarProductsModel;
import com.talravio.emeapp.networking.RetrofitApi;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AppApiHelper implements ApiHelper {

    private RetrofitApi retrofitApi;
    private Context context;
    /**
     * Log tag passed to logcat when toProfileResponse reports a loaded profile.
     */
    private String tag = "AppApiHelper";

    public AppApiHelper(RetrofitApi retrofitApi, Context context) {
        this.retrofitApi = retrofitApi;
        this.context = context;

    }


    @Override
    public Single<JsonObject> addCoolLensToCart(String url, HashMap<String, Object> params) {
        // subscribeOn(io) keeps the HTTP call off the main thread, and observeOn(mainThread) lets
        // subscribers update views directly; the other Single and Observable methods below use the
        // same pair.
        return retrofitApi.add_to_cart(url, params)
                .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<CoolLensListingModel> getCoolLensResult(String url) {
        return retrofitApi.getResultCoolLenses(url)
                .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<CoolLensesModel> getCoolLensesQuistions(String url) {
        return   retrofitApi.getCoolLenses(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LensesModel> getLenses(String lensUrl) {
        return retrofitApi.getLenses(lensUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductDetailModel> getProductDetails(String itemSlug, String quiz_id) {
        return retrofitApi.getProductDetails(itemSlug, quiz_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ProductDetailModel> getProductDetailsWithoutLens(String url) {
        return retrofitApi.getProductDetailsWithoutLens(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ReviewModel> getReview(String url) {
        return retrofitApi.getReview(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<SimilarProductsModel> getSimilarProduct(String url) {
        return retrofitApi.getSimilarProducts(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<DaggerResponse<ProfileModel>> getUserProfile(String id, String token) {
        // No observeOn is applied here, so the DaggerResponse arrives on the io thread unless the
        // caller adds its own scheduler.
        return retrofitApi.get_profile(EndPoints.getProfilePageApi())
                .subscribeOn(Schedulers.io())
        .onErrorReturn(error -> {
            // status 300 marks a failed request
            ProfileModel profileModel = new ProfileModel();
            // Only the status is checked later, so a real server reply that carries status 300
            // would also take the error branch in toProfileResponse.
            profileModel.setStatus(300);
            return profileModel;
        })
        .map(this::toProfileResponse);
    }

    @Override
    public Single<JsonObject> handleFav(final String url, HashMap<String, String> params) {
        return retrofitApi.handle_fav(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<DaggerResponse<JsonObject>> subscribeUser(String email) {
        // A network or HTTP failure becomes a JsonObject holding error_msg, which toDaggerResponse
        // then turns into DaggerResponse.error; like getUserProfile, this has no observeOn.
        return retrofitApi.subscribe(EndPoints.SUBSCRIBE_NEWSLETTER, email)
                .subscribeOn(Schedulers.io())
        .onErrorReturn(AppApiHelper::errorToJson)
                .map(AppApiHelper::toDaggerResponse);
    }

    @Override
    public Flowable<DaggerResponse<JsonObject>> unsubscribeUser(String email) {
        return retrofitApi.unsubscribe(EndPoints.UN_SUBSCRIBE_NEWSLETTER, email)
                .subscribeOn(Schedulers.io())
        .onErrorReturn(AppApiHelper::errorToJson)
        .map(ResponseMapper.responseMapper);
    }

    /**
     * Runs through map in getUserProfile. Any status other than 300 counts as success, and the
     * model is logged as JSON under tag before it is wrapped.
     */
    public DaggerResponse<ProfileModel> toProfileResponse(ProfileModel model) {
        if (model.getStatus() == 300) {
            return DaggerResponse.error("Unable to connect Server");
        } else {
            HelperKt.logcat(tag,"getProfile >>>  " + Helper.getGsonObject().toJson(model));
            return DaggerResponse.success(model);
        }
    }

    /**
     * Checks for the key, not its value: {"error_msg":"timeout"} gives error("timeout"). A server
     * reply that happens to contain error_msg is also treated as an error, and any other object
     * passes through whole as success.
     */
    public static DaggerResponse<JsonObject> toDaggerResponse(JsonObject jsonObject) {
        return jsonObject.has("error_msg") ? DaggerResponse.error(jsonObject.get("error_msg").getAsString()) : DaggerResponse.success(jsonObject);
    }

    /**
     * getMessage may be null; the throwable's own text is stored then, so toDaggerResponse still
     * reads a string.
     */
    public static JsonObject errorToJson(Throwable throwable) {
        JsonObject obj = new JsonObject();
        obj.addProperty("error_msg", throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
        return obj;
    }
}
