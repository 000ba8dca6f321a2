package com.talravio.emeapp.InterfaceConsumables;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.h;
import com.bumptech.glide.i;
import com.bumptech.glide.load.resource.bitmap.j;
import com.bumptech.glide.load.resource.bitmap.l;
import com.bumptech.glide.request.a;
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

import io.reactivex.n;
import io.reactivex.o;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

/**
 * Facade over ApiHelper; all network methods delegate unchanged, and only the bitmap methods use
 * Glide directly.
 */
public class AppDataManager  implements DataManager{

    private ApiHelper apiHelper;
    private Context mContext;
    private i glide;

    public AppDataManager(ApiHelper apiHelper, Context mContext, i glide) {
        this.apiHelper = apiHelper;
        this.mContext = mContext;
        this.glide = glide;
    }

    @Override
    public n<JsonObject> addCoolLensToCart(String url, HashMap<String, Object> params) {
        return apiHelper.addCoolLensToCart(url,params);
    }

    /**
     * The context argument is ignored; loading uses the injected Glide manager.
     */
    @Override
    public n<Bitmap> getBitmap(String url, Context context) {
        HelperKt.logcat("AppDataManager","getBitmap>>  "+url);
        // The blocking Glide load runs on io.reactivex.schedulers.a.b; only the result comes back
        // on the main thread.
        return new io.reactivex.internal.operators.single.a<Bitmap>(emitter -> {
                   loadBitmap(AppDataManager.this,url,emitter);
        }).e(io.reactivex.schedulers.a.b).a(io.reactivex.android.schedulers.a.a());
    }

    @Override
    public n<CoolLensListingModel> getCoolLensResult(String url) {
        return apiHelper.getCoolLensResult(url);
    }

    @Override
    public n<CoolLensesModel> getCoolLensesQuistions(String url) {
        return apiHelper.getCoolLensesQuistions(url);
    }

    @Override
    public io.reactivex.h<LensesModel> getLenses(String url) {
        return apiHelper.getLenses(url);
    }

    /**
     * Blocks the calling thread until Glide finishes, so it must not be called on the main thread.
     * It returns null on failure or interruption, and the context argument is unused.
     */
    @Override
    public Bitmap getNormalBitmap(String url, Context context) {
        LogHelper.logMessage("getBitmap>>  ",url,"AppDataManager");
        try {
            // loads the image at 600x300, center-cropped, and blocks until it is ready
            h builder = this.glide.b();
            builder.O = url;
            builder.Q = true;
            a options = new com.bumptech.glide.request.f().i(600, 300);
            a cropOptions = options.q(l.b, new j());
            cropOptions.H = true;
            h request = builder.b(cropOptions);
            // Integer.MIN_VALUE for both sizes is the size that Glide's request future is built
            // with here; the 600x300 override sets the actual output size.
            com.bumptech.glide.request.d target = new com.bumptech.glide.request.d<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
            request.x(target, target, request, com.bumptech.glide.util.e.b);
            return (Bitmap) target.get();
        } catch (ExecutionException e) {
          e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must handle a null result.
        return null;
    }

    @Override
    public io.reactivex.h<ProductDetailModel> getProductDetails(String itemSlug, String quiz_id) {
        return  apiHelper.getProductDetails(itemSlug, quiz_id);
    }

    @Override
    public io.reactivex.h<ProductDetailModel> getProductDetailsWithoutLens(String url) {
        return  apiHelper.getProductDetailsWithoutLens(url);
    }

    @Override
    public n<ReviewModel> getReview(String url) {
        return apiHelper.getReview(url);
    }

    @Override
    public n<SimilarProductsModel> getSimilarProduct(String url) {
        return apiHelper.getSimilarProduct(url);
    }

    @Override
    public io.reactivex.d<DaggerResponse<ProfileModel>> getUserProfile(String id, String token) {
        return  apiHelper.getUserProfile(id,token);
    }

    @Override
    public n<JsonObject> handleFav(final String url ,HashMap<String, String> params) {
        return apiHelper.handleFav(url, params);
    }

    @Override
    public io.reactivex.d<DaggerResponse<JsonObject>> subscribeUser(String email) {
        return apiHelper.subscribeUser(email);
    }

    @Override
    public io.reactivex.d<DaggerResponse<JsonObject>> unsubscribeUser(String email) {
        return apiHelper.unsubscribeUser(email);
    }

    /**
     * Same load as getNormalBitmap, but it emits success or the error to the Single instead of
     * returning null. This block must stay in step with the one there.
     */
    private static void loadBitmap(AppDataManager appDataManager, String url, o emitter) {
        try {
            h builder = appDataManager.glide.b();
            builder.O = url;
            builder.Q = true;
            a options = new com.bumptech.glide.request.f().i(600, 300);
            a cropOptions = options.q(l.b, new j());
            cropOptions.H = true;
            h request = builder.b(cropOptions);
            com.bumptech.glide.request.d target = new com.bumptech.glide.request.d<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
            request.x(target, target, request, com.bumptech.glide.util.e.b);
            Bitmap bmp = (Bitmap) target.get();
           emitter.b(bmp);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
           emitter.a(e);
        }
    }
}
