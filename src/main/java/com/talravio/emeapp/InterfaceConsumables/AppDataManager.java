/*
 * Acts as the data layer that screens call. Each network method forwards unchanged to the injected
 * ApiHelper, so threading and error mapping are whatever ApiHelper applies. The only work done
 * here is image loading through Glide's RequestManager, which is offered in two forms. getBitmap
 * wraps a blocking load in a Single that runs on the io scheduler, while getNormalBitmap blocks
 * the calling thread and returns the bitmap directly. Both build the same 600x300 center-crop
 * request, and loadBitmap holds the body of the Single version.
 */
package com.talravio.emeapp.InterfaceConsumables;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Interfaces.NetworkCalls.ApiHelper;
import com.talravio.emeapp.Interfaces.NetworkCalls.DataManager;
import com.talravio.emeapp.Utils.HelperKt;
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
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class AppDataManager  implements DataManager{

    /**
     * Every network method delegates to this object, so changing the ApiHelper binding changes all
     * of them at once.
     */
    private ApiHelper apiHelper;
    private Context mContext;
    /**
     * Glide request manager used by both getNormalBitmap and loadBitmap.
     */
    private RequestManager glide;

    public AppDataManager(ApiHelper apiHelper, Context mContext, RequestManager glide) {
        this.apiHelper = apiHelper;
        this.mContext = mContext;
        this.glide = glide;
    }

    @Override
    public Single<JsonObject> addCoolLensToCart(String url, HashMap<String, Object> params) {
        return apiHelper.addCoolLensToCart(url,params);
    }

    @Override
    public Single<Bitmap> getBitmap(String url, Context context) {
        HelperKt.logcat("AppDataManager","getBitmap>>  "+url);
        // Single.create defers the load until subscription. subscribeOn(io) then moves the
        // blocking target.get() in loadBitmap off the main thread, and observeOn brings the bitmap
        // or the error back to the main thread.
        return Single.<Bitmap>create(emitter -> {
                   loadBitmap(AppDataManager.this,url,emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<CoolLensListingModel> getCoolLensResult(String url) {
        return apiHelper.getCoolLensResult(url);
    }

    @Override
    public Single<CoolLensesModel> getCoolLensesQuistions(String url) {
        return apiHelper.getCoolLensesQuistions(url);
    }

    @Override
    public Observable<LensesModel> getLenses(String url) {
        return apiHelper.getLenses(url);
    }

    @Override
    public Bitmap getNormalBitmap(String url, Context context) {
        LogHelper.logMessage("getBitmap>>  ",url,"AppDataManager");
        try {
            // loads the image at 600x300, center-cropped, and blocks until it is ready
            RequestBuilder<Bitmap> builder = this.glide.asBitmap().load(url);
            RequestOptions options = new RequestOptions().override(600, 300);
            RequestOptions cropOptions = options.centerCrop();
            RequestBuilder<Bitmap> request = builder.apply(cropOptions);
            FutureTarget<Bitmap> target = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
            // get() waits until Glide has fetched and decoded the image, so calling
            // getNormalBitmap on the main thread would freeze the UI for the whole download.
            return target.get();
        } catch (ExecutionException e) {
          e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached only after an ExecutionException or InterruptedException, so callers must handle
        // a null bitmap.
        return null;
    }

    @Override
    public Observable<ProductDetailModel> getProductDetails(String itemSlug, String quiz_id) {
        return  apiHelper.getProductDetails(itemSlug, quiz_id);
    }

    @Override
    public Observable<ProductDetailModel> getProductDetailsWithoutLens(String url) {
        return  apiHelper.getProductDetailsWithoutLens(url);
    }

    @Override
    public Single<ReviewModel> getReview(String url) {
        return apiHelper.getReview(url);
    }

    @Override
    public Single<SimilarProductsModel> getSimilarProduct(String url) {
        return apiHelper.getSimilarProduct(url);
    }

    @Override
    public Flowable<DaggerResponse<ProfileModel>> getUserProfile(String id, String token) {
        return  apiHelper.getUserProfile(id,token);
    }

    @Override
    public Single<JsonObject> handleFav(final String url ,HashMap<String, String> params) {
        return apiHelper.handleFav(url, params);
    }

    @Override
    public Flowable<DaggerResponse<JsonObject>> subscribeUser(String email) {
        return apiHelper.subscribeUser(email);
    }

    @Override
    public Flowable<DaggerResponse<JsonObject>> unsubscribeUser(String email) {
        return apiHelper.unsubscribeUser(email);
    }

    /**
     * Same request as getNormalBitmap, but the result goes through the emitter: onSuccess receives
     * the decoded bitmap, and onError receives the caught exception. A failed load therefore ends
     * the Single with an error instead of returning null.
     */
    private static void loadBitmap(AppDataManager appDataManager, String url, SingleEmitter<Bitmap> emitter) {
        try {
            RequestBuilder<Bitmap> builder = appDataManager.glide.asBitmap().load(url);
            RequestOptions options = new RequestOptions().override(600, 300);
            RequestOptions cropOptions = options.centerCrop();
            RequestBuilder<Bitmap> request = builder.apply(cropOptions);
            FutureTarget<Bitmap> target = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
            Bitmap bmp = target.get();
           emitter.onSuccess(bmp);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
           emitter.onError(e);
        }
    }
}
