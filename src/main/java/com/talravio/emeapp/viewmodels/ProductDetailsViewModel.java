/*
 * Fetches a product's details through the DataManager and publishes the result as a success or
 * error DaggerResponse on a shared LiveData. populateDetails takes a loaded ProductDetailModel and
 * the screen binding, spreads its fields across the many LiveData properties the layout binds to,
 * and sets some views through the binding directly. It also starts the lens request and sends
 * tracking events. Later actions such as reviews, colours, lens selection and VTO reuse the
 * model_to_use, product_Skuid, live_data and lensesModel state that populateDetails leaves behind,
 * so it has to run first. Other requests return a fresh LiveData per call or report back through
 * the ProductNav navigator.
 */
package com.talravio.emeapp.viewmodels;

import static com.talravio.emeapp.Utils.HelperKt.logcat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import io.reactivex.functions.Consumer;
import com.talravio.emeapp.Interfaces.Navigators.ProductNav;
import com.talravio.emeapp.Interfaces.NetworkCalls.DataManager;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Category;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.databinding.ActivityNewProductDetailsBinding;
import com.talravio.emeapp.lenses.data.model.LensesModel;
import com.talravio.emeapp.models.BuyOnCallModel;
import com.talravio.emeapp.models.CategoryModelLens;
import com.talravio.emeapp.models.CoolLensListingModel;
import com.talravio.emeapp.models.CoolLensesModel;
import com.talravio.emeapp.models.DaggerResponse;
import com.talravio.emeapp.models.ProductDetailModel;
import com.talravio.emeapp.models.ReviewModel;
import com.talravio.emeapp.models.SimilarProductsModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

/**
 * Every getNavigator() call here reaches a ProductNav; context, getDataManager() and
 * getmCompositeDisposable() come from BaseViewModel, and each network subscription is added to
 * that composite.
 */
public class ProductDetailsViewModel extends BaseViewModel<ProductNav> {

    public MutableLiveData<String> primaryCategory = new MutableLiveData<>();

    public MutableLiveData<String> secondaryCategory = new MutableLiveData<>();

    public MutableLiveData<Boolean> isRxRequired = new MutableLiveData<>();

    public MutableLiveData<Boolean> isRxNotRequired = new MutableLiveData<>();

    public MutableLiveData<Boolean> isselect_lenses = new MutableLiveData<>();

    public MutableLiveData<Boolean> issunglasses_pay_parent = new MutableLiveData<>();

    public MutableLiveData<Boolean> in_stock = new MutableLiveData<>();

    public MutableLiveData<Boolean> isBuyOnCallEnabled = new MutableLiveData<>();

    public MutableLiveData<Boolean> isFrameOnlyEnabled = new MutableLiveData<>();

    public MutableLiveData<String> sellingPrice = new MutableLiveData<>();

    public MutableLiveData<Boolean> out_of_stock = new MutableLiveData<>();

    public MutableLiveData<Boolean> isVtoEnabled = new MutableLiveData<>();

    public MutableLiveData<String> act_product = new MutableLiveData<>();

    public MutableLiveData<String> discount_product = new MutableLiveData<>();

    public MutableLiveData<String> title_product = new MutableLiveData<>();

    public MutableLiveData<Integer> rating = new MutableLiveData<>();

    public MutableLiveData<String> rating_text = new MutableLiveData<>();

    public MutableLiveData<String> size_text = new MutableLiveData<>();

    public MutableLiveData<String> short_description = new MutableLiveData<>();

    public MutableLiveData<String> purchase = new MutableLiveData<>();

    public MutableLiveData<String> date_del = new MutableLiveData<>();

    public MutableLiveData<String> temple = new MutableLiveData<>();

    public MutableLiveData<String> lens_width = new MutableLiveData<>();

    public MutableLiveData<String> lens_width_two = new MutableLiveData<>();

    public MutableLiveData<String> frame_fit_type = new MutableLiveData<>();

    public MutableLiveData<String> measurements = new MutableLiveData<>();

    public MutableLiveData<String> frame_weight = new MutableLiveData<>();

    public MutableLiveData<String> features = new MutableLiveData<>();

    public MutableLiveData<String> material = new MutableLiveData<>();

    public MutableLiveData<String> frame_color = new MutableLiveData<>();

    public MutableLiveData<String> brand = new MutableLiveData<>();

    public MutableLiveData<String> weight = new MutableLiveData<>();

    public MutableLiveData<String> shape = new MutableLiveData<>();

    public MutableLiveData<String> gender = new MutableLiveData<>();

    public MutableLiveData<String> style = new MutableLiveData<>();

    public MutableLiveData<String> usage = new MutableLiveData<>();

    public MutableLiveData<String> noteMessage = new MutableLiveData<>();

    public MutableLiveData<String> dimensions = new MutableLiveData<>();

    public MutableLiveData<String> skuid = new MutableLiveData<>();

    public MutableLiveData<String> product_type = new MutableLiveData<>();

    public MutableLiveData<String> bridge = new MutableLiveData<>();

    public MutableLiveData<Boolean> is_wishlist_parent = new MutableLiveData<>();

    public MutableLiveData<String> product_description = new MutableLiveData<>();

    public MutableLiveData<String> offer_text = new MutableLiveData<>();

    public MutableLiveData<CoolLensesModel> cool_lens_data = new MutableLiveData<>();

    public LiveData<CoolLensesModel> getCool_lens_data() {
        return cool_lens_data;
    }

    public MutableLiveData<String> cartCounter = new MutableLiveData<>();

    public MutableLiveData<Boolean> cartCounterVisibility = new MutableLiveData<>();

    public MutableLiveData<Boolean> showSimilarProduct = new MutableLiveData<>();

    /**
     * Stays null until onLensesLoaded runs; select_lenses checks it and shows a waiting toast
     * while it is still null.
     */
    private LensesModel lensesModel = null;

    /**
     * Shared by both product-detail requests; clear_old_skuid_data swaps in a new instance, so
     * anyone observing the old one through getProductDetails stops getting results.
     */
    public MutableLiveData<DaggerResponse<ProductDetailModel>> responseMutableLiveData = new MutableLiveData<>();

    private String tag = "ProductDetailsViewModel";

    /**
     * Empty until populateDetails runs; getReview, fav_main, share_main, wishlist and
     * showColorOption all read it.
     */
    private String product_Skuid = "";


    /**
     * Null until the first populateDetails call, which replaces it with a new instance each time;
     * showColorOption posts into it and getSimilarColors hands it out.
     */
    private MutableLiveData<List<SimilarProductsModel.DataBean>> live_data;

    private ProductDetailModel productDetailModel_main;

    /**
     * The data part of the last model passed to populateDetails; most navigator actions pass it on
     * and assume it is set.
     */
    private ProductDetailModel.DataBean model_to_use;

    /**
     * Set only by setBinding; showDate writes through this field rather than through
     * populateDetails' binding parameter, so setBinding must be called before populateDetails.
     */
    private ActivityNewProductDetailsBinding binding;


    public ProductDetailsViewModel(@NonNull Context context, @NonNull DataManager dataManager) {
        super(context, dataManager);
    }


    public String getCurrentSkuid() {
        return product_Skuid;
    }

    /**
     * Resets the model fields, then fills them and the bound LiveData from the new model. It
     * touches views and calls setValue, so it must run on the main thread. Any exception,
     * including a null model or null fields, is caught by the outer try and printed, and the steps
     * after the failing one are skipped. When is_ui_loaded is true, the lens screen opens by
     * itself once lenses arrive.
     */
    @SuppressLint("DefaultLocale")
    public void populateDetails(ProductDetailModel productDetailModel_main, ActivityNewProductDetailsBinding binding, boolean is_ui_loaded) {
        if (this.productDetailModel_main != null) {
            this.productDetailModel_main = null;
            this.model_to_use = null;
        }
        try {
            this.productDetailModel_main = productDetailModel_main;
            model_to_use = productDetailModel_main.getData();

            primaryCategory.postValue(model_to_use.getPrimeCategory());
            secondaryCategory.postValue(model_to_use.getSecondaryCategory());
            // Both Rx flags require stock, so an out-of-stock item leaves both false and neither
            // purchase path is shown.
            isRxRequired.postValue(model_to_use.isRxRequired() && model_to_use.getInventoryQty() > 0);
            isRxNotRequired.postValue(!model_to_use.isRxRequired() && model_to_use.getInventoryQty() > 0);
            title_product.postValue(model_to_use.getName());
            product_Skuid = model_to_use.getSkuid();
            short_description.postValue(model_to_use.getShortDes());
            frame_fit_type.postValue(model_to_use.getSize());
            // Shows only the first letter in upper case, e.g. "medium" gives "M"; a blank size
            // posts its trimmed, empty form.
            size_text.postValue(model_to_use.getSize().trim().length() > 0 ? model_to_use.getSize().substring(0, 1).toUpperCase() : model_to_use.getSize().trim());

            // Appends units to the raw dimension text, e.g. "50-18-140" becomes "50-18-140 (mm)".
            measurements.postValue(String.format("%s (mm)", model_to_use.getDimension()));
            frame_weight.postValue(String.format("%s (gm)", model_to_use.getFrame_weight()));
            product_description.postValue(model_to_use.getDescription());

            // initFeatures also calls specification_clicked, so the specification section is
            // opened through the navigator as a side effect of loading.
            initFeatures(model_to_use.getFeatures());
            handleSpecification(model_to_use);
            showDiscounts(model_to_use);

            TextView sizeGuide = binding.content.sizeGuide;
            sizeGuide.setPaintFlags(sizeGuide.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            try {
                // Expects "lens-bridge-temple", e.g. "50-18-140" gives lens widths "50", bridge
                // "18" and temple "140". With fewer parts the index error is caught here, so the
                // values posted before it stay and the later ones keep their old values.
                String[] dime = model_to_use.getDimension().split("-");
                lens_width.postValue(dime[0]);
                lens_width_two.postValue(dime[0]);
                bridge.postValue(dime[1]);
                temple.postValue(dime[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The branches below may set this to true, and the post of inventoryQty < 1 further
            // down is the last write for this load.
            is_wishlist_parent.postValue(false);
            // The category names are compared ignoring case. Computer glasses and every
            // non-eyeglass category go straight to the pay buttons when in stock. Other eyeglasses
            // show lens selection and fetch lenses. Anything out of stock shows the wishlist
            // instead.
            if (model_to_use.getPrimeCategory().equalsIgnoreCase("eyeglasses") || model_to_use.getPrimeCategory().equalsIgnoreCase("prescription-sunglasses")) {
                //eye glasses
                if (model_to_use.getSecondaryCategory().equalsIgnoreCase("computer-glasses")) {
                    if (model_to_use.getInventoryQty() > 0) {
                        issunglasses_pay_parent.postValue(true);
                    } else {
                        is_wishlist_parent.postValue(true);
                    }
                } else {
                    if (model_to_use.getInventoryQty() > 0) {
                        binding.selectLenses.setVisibility(View.VISIBLE);
                        // Passes is_ui_loaded on as isFromSelectLensClicked, which decides whether
                        // the lens screen opens as soon as the lenses load.
                        requestLenses(model_to_use, is_ui_loaded);
                    } else {
                        is_wishlist_parent.postValue(true);
                    }
                }
            } else {
                // other categories
                if (model_to_use.getInventoryQty() > 0) {
                    issunglasses_pay_parent.postValue(true);
                } else {
                    is_wishlist_parent.postValue(true);
                }
            }


            in_stock.postValue(model_to_use.getInventoryQty() > 0);
            out_of_stock.postValue(model_to_use.getInventoryQty() < 1);
            isBuyOnCallEnabled.postValue(BuyOnCallModel.Companion.showBuyOnCall(model_to_use.getPrimeCategory()) );
            // Frame-only buying needs both the product flag and stock on hand.
            isFrameOnlyEnabled.postValue(model_to_use.isIs_buy_frame_only_enabled() && model_to_use.getInventoryQty() > 0);
            sellingPrice.postValue("BUY FRAME @ ₹"+model_to_use.getSellingPrice());
            // Posted after the branch posts above; because postValue delivers only the latest
            // pending value, observers end up seeing the out-of-stock state.
            is_wishlist_parent.postValue(model_to_use.getInventoryQty() < 1);
            isVtoEnabled.postValue(model_to_use.isVtoEnabled());
            getNavigator().animateFavParent();
            int min = 0;
            int max = 200;
            Random random = new SecureRandom();
            int random_number = random.nextInt((max - min) + 1) + min;
            purchase.postValue(String.format("%s  Sold", this.productDetailModel_main.getTotal_purchased(), random_number));
            binding.content.purchase.setVisibility(View.VISIBLE);
            binding.content.purchaseText.setVisibility(View.GONE);

            getNavigator().isItemFav(model_to_use.getSkuid());

            showDate(model_to_use.getExp_delivery_date());
            // Shows at most the first five images.
            getNavigator().showSliderImage(model_to_use.getImages().subList(0, Math.min(5, model_to_use.getImages().size())));
            // Rounds the average for the star widget, e.g. 3.6 becomes 4, while rating_text keeps
            // the exact "3.6".
            rating.postValue((int) Math.round(model_to_use.getAverage_review()));
            // setValue, unlike the postValue calls around it, throws off the main thread.
            rating_text.setValue(model_to_use.getAverage_review() + "");
            // Fresh colour list holder for this product; observers must fetch it again through
            // getSimilarColors after each load.
            live_data = new MutableLiveData<>();
            getNavigator().showOffer(model_to_use.getOffer_text());

            // On screens at or below DENSITY_HIGH (240 dpi), the frame background is forced to 500
            // by 500 pixels.
            if (Helper.getScreenDensity(context).densityDpi <= DisplayMetrics.DENSITY_HIGH) {
                binding.content.frameBackground.getLayoutParams().height = 500;
                binding.content.frameBackground.getLayoutParams().width = 500;
                binding.content.frameBackground.requestLayout();
            }

           // A zero average is taken to mean no reviews, so both rating views are hidden.
           if (model_to_use.getAverage_review() == 0){
               binding.content.ratingText.setVisibility(View.GONE);
               binding.content.rating.setVisibility(View.GONE);
           }else
           {
               binding.content.ratingText.setVisibility(View.VISIBLE);
               binding.content.rating.setVisibility(View.VISIBLE);
           }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Success path of initiateProductDetails: logs the model as JSON and wraps it in a success
     * DaggerResponse for observers of getProductDetails.
     */
    void onProductDetailsLoaded(ProductDetailModel productDetailsResponse) throws Exception {
        logcat(tag, "response details >>>  " + Helper.getGsonObject().toJson(productDetailsResponse));
        responseMutableLiveData.postValue(DaggerResponse.success(productDetailsResponse));
    }

    /**
     * Error path: observers receive an error DaggerResponse carrying only the throwable's message.
     */
    void onProductDetailsError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        responseMutableLiveData.postValue(DaggerResponse.error(throwable.getMessage()));
    }

    /**
     * Marks lens selection as available and keeps the model for select_lenses; the flag, passed
     * from populateDetails' is_ui_loaded, opens the selection right away.
     */
    void onLensesLoaded(boolean isFromSelectLensClicked, LensesModel lensesModel) throws Exception {
        isselect_lenses.postValue(Boolean.TRUE);
        this.lensesModel = lensesModel;
        if (isFromSelectLensClicked) {
            select_lenses();
        }
    }

    /**
     * Builds the URL as base + skuid/brand/category/, e.g. skuid "A1", brand "B" and category
     * "eyeglasses" give "<base>A1/B/eyeglasses/". Errors are only printed, so lensesModel stays
     * null.
     */
    private void requestLenses(ProductDetailModel.DataBean productDetailModel, boolean is_ui_loaded) {
        String request = String.format("%s%s/%s/%s/",
                EndPoints.getGetLenses(), productDetailModel.getSkuid(), productDetailModel.getBrand(),
                productDetailModel.getPrimeCategory());
        getmCompositeDisposable().add(getDataManager().getLenses(request)
                .subscribe(lenses -> onLensesLoaded(is_ui_loaded, lenses), Throwable::printStackTrace));
    }

    /**
     * Turns comma-separated features into one per line, dropping a single leading space from each
     * item: "Light, UV" gives "Light\nUV". An empty string gives an empty result.
     */
    private void initFeatures(String feature) {
        StringBuilder stringBuilder = new StringBuilder();
        String[] array = feature.split(",");
        for (int i = 0; i < array.length; i++) {
            if (array[i].startsWith(" ")) {
                stringBuilder.append(array[i].replaceFirst(" ", ""));
            } else {
                stringBuilder.append(array[i]);
            }
            if (i < array.length - 1) {
                stringBuilder.append("\n");
            }
        }
        features.postValue(stringBuilder.toString());
        specification_clicked();
    }

    /**
     * Copies the specification fields into their LiveData; weight always gets " (gm)" appended,
     * even when the value is empty.
     */
    private void handleSpecification(ProductDetailModel.DataBean productDetailModel) {
        material.postValue(productDetailModel.getMaterial());
        frame_color.postValue(productDetailModel.getFrameColor());
        brand.postValue(productDetailModel.getBrand());
        shape.postValue(productDetailModel.getShape());
        gender.postValue(productDetailModel.getGender());
        style.postValue(productDetailModel.getStyle());
        usage.postValue(productDetailModel.getUsage());
        // Adds the "NOTE: " prefix only when there is a message, so an empty note stays empty.
        noteMessage.postValue(!productDetailModel.getNoteMessage().isEmpty() ? "NOTE: " + productDetailModel.getNoteMessage() : productDetailModel.getNoteMessage());
        // " - - " is treated as a placeholder for no dimensions, and contact lenses never show
        // them; in both cases an empty string is posted.
        if (!productDetailModel.getDimension().equalsIgnoreCase(" - - ") && !productDetailModel.getPrimeCategory().equalsIgnoreCase(Category.Primary.CONTACT_LENSES.getValue()))
            dimensions.postValue(!productDetailModel.getDimension().isEmpty() ? productDetailModel.getDimension() + " (mm)" : productDetailModel.getDimension());
        else
            dimensions.postValue("");
        skuid.postValue(productDetailModel.getSkuid());
        weight.postValue(productDetailModel.getFrame_weight() + " (gm)");
    }

    /**
     * Writes a delivery line to the dateDel view and hides datePar. The text comes from
     * model_to_use, not from the date_data argument, so model_to_use must be set first.
     */
    @SuppressLint("SimpleDateFormat")
    private void showDate(String date_data) {
        logcat(tag, "show date called >  ");
        ForegroundColorSpan blueForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#035391"));
        String text = "Place order now and get it delivered by " + model_to_use.getExp_delivery_date();
        Spannable spannable = new SpannableStringBuilder(text);
        // 40 is the length of the fixed prefix "Place order now and get it delivered by ", so only
        // the date part is coloured blue.
        int start = 40;
        int end = text.length();
        // EXCLUSIVE_INCLUSIVE lets the colour extend to text added at the end of the span.
        int flags = Spannable.SPAN_EXCLUSIVE_INCLUSIVE;

        spannable.setSpan(blueForegroundColorSpan, start, end, flags);
        binding.content.dateDel.setText(spannable);
        binding.content.datePar.setVisibility(View.GONE);

    }

    /**
     * Chooses the price line by type. "0" or empty shows the lowest selling price with its lens
     * tag and sends the tracking event. "1" shows "Frame Free" and the lowest lens price. Any
     * other type posts nothing to either field.
     */
    private void showDiscounts(ProductDetailModel.DataBean productDetailModel) {
        productDetailModel.getPrice();
        productDetailModel.getListPrice();
        productDetailModel.getSellingPrice();


        if (productDetailModel.getType().equalsIgnoreCase("0") || productDetailModel.getType().equalsIgnoreCase("")) {
            discount_product.postValue(context.getString(R.string.rupee_sign) + productDetailModel.getLowestSellingPrice());
            // A null or empty lens tag falls back to "(Including basic lenses)"; otherwise, e.g.
            // "Blue Cut", gives "(Including Blue Cut Lenses)".
            if (productDetailModel.getLensTag() == null || productDetailModel.getLensTag().equals(""))
                act_product.postValue("(Including basic lenses)");
            else
                act_product.postValue("(Including " + productDetailModel.getLensTag() + " Lenses" + ")");

            // Only this branch sends tracking; Double.valueOf throws on a non-numeric price, which
            // the catch in populateDetails absorbs.
            submitCretio(Double.valueOf(productDetailModel.getLowestSellingPrice()));
        } else if(productDetailModel.getType().equalsIgnoreCase("1")) {
            discount_product.postValue("Frame Free");
            act_product.postValue("Lenses starts from " + context.getString(R.string.rupee_sign) + productDetailModel.getLowestLensPrice());
        }

        // Runs after the type branches, so for categories that need no lens the lens line is
        // always blanked, whatever type set it.
        if (!Utils.isLensRequired(productDetailModel.getPrimeCategory(), productDetailModel.getSecondaryCategory())) {
            act_product.postValue("");
        }

    }

    // Sends a Criteo view-product event followed by a data event for the current product
    private void submitCretio(double price) {

        // Builds a JSON object with the keys event ("viewProduct"), currency code, product and
        // timestamp from the current skuid and price, then passes it with the event time to the
        // holder returned by getCretio().
        com.criteo.events.c prod = new com.criteo.events.c(model_to_use.getSkuid(), price);
        Currency currency = Currency.getInstance("INR");
        if (currency == null) {
            Log.e("[Criteo]", "Argument currency must not be null");
        } else {
            ((AtomicReference) prod.d).set(currency);
        }
        com.criteo.events.k appContextHolder = Talravio.getInstance().getCretio();
        prod.b = new Date();
        org.json.JSONObject jsonObject;
        try {
            jsonObject = new org.json.JSONObject();
            jsonObject.put("event", "viewProduct");
            if (prod.b() != null) {
                jsonObject.put("currency", prod.b().getCurrencyCode());
            }
            if (prod.c() != null) {
                org.json.JSONObject productJson = new org.json.JSONObject();
                productJson.put("id", prod.c().a);
                productJson.put("price", prod.c().b);
                jsonObject.put("product", productJson);
            }
            jsonObject.put("timestamp", com.criteo.events.n.c(prod.b));
            com.criteo.events.n.a(prod, jsonObject);
        } catch (JSONException e) {
            Log.e("[Criteo]", "Error in JSON serialisation", e);
            jsonObject = null;
        }
        // When serialisation fails, jsonObject has been set to null and that null is what gets
        // passed on.
        appContextHolder.b(jsonObject, prod.b.getTime());

        // The second payload is a "setData" event with four string fields: skuid, a fixed tag, the
        // price as text and the primary category; on a JSON error, object stays null.
        com.criteo.events.f data = new com.criteo.events.d();
        data.a("skuid", model_to_use.getSkuid());
        data.a("tag", "product Details");
        data.a("price", String.valueOf(price));
        data.a("primary category", model_to_use.getPrimeCategory());
        com.criteo.events.k contextHolder = Talravio.getInstance().getCretio();
        data.b = new Date();
        org.json.JSONObject object = null;
        try {
            org.json.JSONObject dataJson = new org.json.JSONObject();
            dataJson.put("event", "setData");
            dataJson.put("timestamp", com.criteo.events.n.c(data.b));
            com.criteo.events.n.a(data, dataJson);
            object = dataJson;
        } catch (JSONException e) {
            Log.e("[Criteo]", "Error in JSON serialisation", e);
        }
        contextHolder.b(object, data.b.getTime());
    }

    /**
     * Maps the selected lens categories to one code and emits it. One category uses its own code;
     * exactly four give "CC"; two go through the double-letter table; every other count, including
     * zero and three, goes through the triple table. Only the first letter of each code is used,
     * so an empty code throws and ends the Observable with an error.
     */
    private void computeFinalCode(List<CategoryModelLens> selectedCategoryList, io.reactivex.ObservableEmitter emitter) throws Exception {
        String finalCode = null;
        if (selectedCategoryList.size() == 1) {
            finalCode = selectedCategoryList.get(0).getCode();
        } else if (selectedCategoryList.size() == 4) {
            finalCode = "CC";
        } else if (selectedCategoryList.size() == 2) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < selectedCategoryList.size(); i++)
                stringBuilder.append(selectedCategoryList.get(i).getCode(), 0, 1);
            // Letter order does not matter, since the lookup uses contains: codes starting with L
            // and D give "LD", which still maps to "DL".
            finalCode = getCatCodeForDoubleDigits(stringBuilder.toString());
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < selectedCategoryList.size(); i++) {
                stringBuilder.append(selectedCategoryList.get(i).getCode(), 0, 1);
            }
            finalCode = getCatCodeForTripleDigits(stringBuilder.toString());
        }
        emitter.onNext(finalCode);
    }

    /**
     * The bitmap is fetched while this method runs, before the Observable exists, so it loads on
     * whichever thread calls it; in downloadAllImagesToReduceWaitTime that is the io scheduler.
     */
    ObservableSource<Bitmap> loadNeckImage(ProductDetailModel.DataBean.NeckImagesBean neckImagesBean) throws Exception {
        return Observable.just(getDataManager().getNormalBitmap(neckImagesBean.getImage(), getContext()));
    }

    /**
     * The pairs are checked in a fixed order and the first match wins; a pair with a repeated
     * letter or an unknown letter returns "".
     */
    private String getCatCodeForDoubleDigits(String codes) {

        String finalCode = "";
        if (codes.contains("D") && codes.contains("F")) {
            finalCode = "DF";
        } else if (codes.contains("D") && codes.contains("L")) {
            finalCode = "DL";
        } else if (codes.contains("S") && codes.contains("L")) {
            finalCode = "SL";
        } else if (codes.contains("D") && codes.contains("S")) {
            finalCode = "DS";
        } else if (codes.contains("S") && codes.contains("F")) {
            finalCode = "SF";
        } else if (codes.contains("F") && codes.contains("L")) {
            finalCode = "FL";
        }
        return finalCode;
    }

    /**
     * Each three-letter set maps to a doubled letter, e.g. D, F and L give "DD". Only the first
     * matching set in the order shown counts, and no match returns "".
     */
    private String getCatCodeForTripleDigits(String codes) {
        String finalCode = "";

        if (codes.contains("D") && codes.contains("F") && codes.contains("L")) {
            finalCode = "DD";
        } else if (codes.contains("D") && codes.contains("L") && codes.contains("S")) {
            finalCode = "SS";
        } else if (codes.contains("S") && codes.contains("D") && codes.contains("F")) {
            finalCode = "FF";
        } else if (codes.contains("L") && codes.contains("S") && codes.contains("F")) {
            finalCode = "LL";
        }
        return finalCode;
    }

    /**
     * Errors are only printed, so the given LiveData then never receives a value.
     */
    private void getLensList(MutableLiveData<CoolLensListingModel> liveData, String selectedCode) {

        getmCompositeDisposable().add(getDataManager().getCoolLensResult(selectedCode)
                .subscribe(liveData::postValue, Throwable::printStackTrace));
    }

    /**
     * Each call starts a new request and returns a new LiveData, so observers must use the
     * instance returned by their own call.
     */
    public LiveData<CoolLensListingModel> getCoolLensesList(String selectedCode) {
        MutableLiveData<CoolLensListingModel> coolLensLiveData = new MutableLiveData<>();
        getLensList(coolLensLiveData, selectedCode);
        return coolLensLiveData;
    }


    /**
     * Computes the code on the computation scheduler and delivers it on the main thread; the
     * Observable emits a single code.
     */
    public Observable<String> getFinalCodeCoolLenses(List<CategoryModelLens> categoryList) {
        return Observable.<String>create(emitter -> computeFinalCode(categoryList, emitter))
                .subscribeOn(Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the current skuid, which stays "" until populateDetails has run.
     */
    public LiveData<ReviewModel> getReview() {
        MutableLiveData<ReviewModel> reviewModelMutableLiveData = new MutableLiveData<>();
        Consumer<ReviewModel> callback = reviewModelMutableLiveData::postValue;
        getmCompositeDisposable().add(getDataManager().getReview(getCurrentSkuid()).subscribe(callback, Throwable::printStackTrace));
        return reviewModelMutableLiveData;
    }


    /**
     * Returns whatever instance populateDetails last created; before the first load this is null.
     */
    public LiveData<List<SimilarProductsModel.DataBean>> getSimilarColors() {
        return live_data;
    }

    /**
     * showSimilarProduct is true only when the response has at least one item.
     */
    void onSimilarProductsLoaded(MutableLiveData<SimilarProductsModel> modelMutableLiveData, SimilarProductsModel response) throws Exception {
        logcat(tag, "similar products >>   " + Helper.getGsonObject().toJson(response));
        modelMutableLiveData.postValue(response);
        showSimilarProduct.postValue(response.getData().size() > 0);
    }

    public LiveData<SimilarProductsModel> getSimilarProducts(String skuid) {
        MutableLiveData<SimilarProductsModel> modelLiveData = new MutableLiveData<>();
        getmCompositeDisposable().add(getDataManager().getSimilarProduct(skuid)
                .subscribe(response -> onSimilarProductsLoaded(modelLiveData, response), Throwable::printStackTrace));
        return modelLiveData;
    }

    /**
     * Loads every non-empty neck image URL on the io thread and posts the bitmaps, in arrival
     * order, to the returned LiveData once. A failure posts the bitmaps loaded so far. A null list
     * throws at once with the message "item is null".
     */
    public LiveData<List<Bitmap>> downloadAllImagesToReduceWaitTime(List<ProductDetailModel.DataBean.NeckImagesBean> imageList) {

        List<Bitmap> imagesArray = new ArrayList<>();
        MutableLiveData<List<Bitmap>> listLiveData = new MutableLiveData<>();

        Objects.requireNonNull(imageList, "item is null");
        // The whole list is wrapped as one item, empty image strings are filtered out, and the
        // rest is flattened so that each URL goes through loadNeckImage.
        Observable.just(imageList)
                .flatMap(neckImagesBeans -> {
                    List<ProductDetailModel.DataBean.NeckImagesBean> validUrls = new ArrayList<>();
                    for (ProductDetailModel.DataBean.NeckImagesBean bean : neckImagesBeans) {
                        if (!bean.getImage().equalsIgnoreCase("")) {
                            validUrls.add(bean);
                        }
                    }
                    return Observable.just(validUrls);
                })
                .flatMap(Observable::fromIterable)
                .flatMap(this::loadNeckImage)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {

                        logcat(tag, "bitmap found ");
                        imagesArray.add(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        listLiveData.postValue(imagesArray);
                    }

                    @Override
                    public void onComplete() {
                        listLiveData.postValue(imagesArray);
                    }
                });
        return listLiveData;
    }

    void onGlassesAddedToCart(boolean is_zero_vision, JsonObject response) throws Exception {
        getNavigator().addGlassesToCart(response, is_zero_vision);
    }

    private void onFramesAddedToCart(JsonObject response) throws Exception {
        getNavigator().addFramesToCart(response);
    }

    /**
     * Shared by deleteFav and markItemFav; it posts the raw JSON reply to the caller's LiveData.
     */
    void onFavResponse(MutableLiveData<JsonObject> jsonObjectMutableLiveData, JsonObject response) throws Exception {
        logcat(tag, "fav  response >>  " + response.toString());
        jsonObjectMutableLiveData.postValue(response);
    }

    public void buy_now() {
        getNavigator().buyNowClicked(getModel_to_use());
    }

    public void add_to_cart() {
        getNavigator().addToCartClicked();
    }

    /**
     * wishlist below does exactly the same thing, so both buttons toggle the favourite through
     * onfavClicked.
     */
    public void fav_main() {
        getNavigator().onfavClicked(getCurrentSkuid());
    }

    public void share_main() {
        getNavigator().onShareClicked(getCurrentSkuid());
    }

    public void feature_clicked() {
        getNavigator().onFeatureClicked();
    }

    public void rating_clicked() {
        getNavigator().ratingParentClicked();
    }

    /**
     * Same navigator call as knowMore.
     */
    public void size_guide() {
        getNavigator().knowMoreClicked();
    }

    public void showOfferText() {
        getNavigator().showOffer(model_to_use.getOffer_text());
    }

    public void description_clicked() {
        getNavigator().onDescClicked();
    }

    public void specification_clicked() {
        getNavigator().onSpecClicked();
    }

    public void startVto() {
        getNavigator().VtoClicked(model_to_use);
    }


    public MutableLiveData<Boolean> getIs_wishlist_parent() {
        return is_wishlist_parent;
    }

    public void wishlist() {
        getNavigator().onfavClicked(getCurrentSkuid());
    }

    public void startShimmer(ShimmerFrameLayout frameLayout) {
        frameLayout.startShimmer();
    }

    /**
     * If the lenses have not arrived yet, a toast is shown and nothing opens; onLensesLoaded calls
     * this again once they arrive when the request was made from the select-lens path.
     */
    public void select_lenses() {
        if (lensesModel == null) {
            Helper.showToast(context, "Waiting For Lenses");
        } else {
            getNavigator().onSelectLensClicked(lensesModel);
        }
    }


    public ProductDetailModel.DataBean getModel_to_use() {
        return model_to_use;
    }

    /**
     * Returns the lens's selling price as text when the current product's list price is above
     * zero, otherwise "0"; it needs model_to_use to be set.
     */
    public String showDiscounts(CoolLensListingModel.DataBean bean) {

        bean.getMrp();
        bean.getOfferPrice();
        int selling_price = bean.getSellingPrice();


        if (model_to_use.getListPrice() > 0) {
            return String.valueOf(selling_price);
        } else {
            return "0";
        }
    }

    /**
     * The progress bar, text view, model and dialog are handed to the navigator unchanged so that
     * it can update them once the cart reply arrives.
     */
    public void addCoolLensToCart(HashMap<String, Object> param, ProgressBar pb, BodyTextview tv, CoolLensListingModel.DataBean model, BottomSheetDialog bottomSheetDialog) {
        getmCompositeDisposable().add(getDataManager().addCoolLensToCart(EndPoints.getAddToCart(), param)
                .subscribe(jsonObject -> getNavigator().addCoolLensToCart(jsonObject, pb, tv, model, bottomSheetDialog), Throwable::printStackTrace));
    }

    /**
     * Volley GET request; the string reply is parsed with Gson into a CoolLensesModel and passed
     * to the navigator's question dialog.
     */
    public void getCoolLenses() {
        ServerConnection.requestSerevreWithGet(EndPoints.COOL_LENSES_API, "SIMILAR_PRODUCTS", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                logcat(tag, "Cool lenses response >.  " + response);
                CoolLensesModel model = Helper.getGsonObject().fromJson(response, CoolLensesModel.class);
                getNavigator().showQuesDialog(model);
            }

            @Override
            public void onErrorListner(VolleyError error) {

            }
        });
    }

    /**
     * Uses the same add-to-cart endpoint and data manager call as addCoolLensToCart; only the
     * navigator callback differs.
     */
    public void addFramesToCart(HashMap<String, Object> params) {
        getmCompositeDisposable().add(getDataManager().addCoolLensToCart(EndPoints.getAddToCart(), params)
                .subscribe(this::onFramesAddedToCart, Throwable::printStackTrace));
    }

    /**
     * Carries is_zero_vision through to the navigator together with the reply.
     */
    public void addGlassesToCart(HashMap<String, Object> params, boolean is_zero_vision) {
        getmCompositeDisposable().add(getDataManager().addCoolLensToCart(EndPoints.getAddToCart(), params)
                .subscribe(response -> onGlassesAddedToCart(is_zero_vision, response), Throwable::printStackTrace));
    }


    /**
     * The skuid is not used: this only exposes the shared response LiveData, and the request
     * itself is started by initiateProductDetails or initiateProductDetailsWithOutLens.
     */
    public LiveData<DaggerResponse<ProductDetailModel>> getProductDetails(String skuid) {
        return responseMutableLiveData;
    }

    /**
     * The reply arrives through onProductDetailsLoaded or onProductDetailsError on
     * responseMutableLiveData.
     */
    public void initiateProductDetails(String skuid, String lens_skuid) {
        logcat(tag, "initiateProductDetails product skuid   >>>  " + skuid);
        getmCompositeDisposable().add(getDataManager().getProductDetails(skuid, lens_skuid)
                .subscribe(this::onProductDetailsLoaded, this::onProductDetailsError));
    }

    /**
     * Same delivery as initiateProductDetails but without a lens skuid, and logged under the dummy
     * tag.
     */
    public void initiateProductDetailsWithOutLens(String skuid) {
        logcat(ConstantsHelper.dummy_tag, "initiateProductDetails product skuid   >>>  " + skuid);
        getmCompositeDisposable().add(getDataManager().getProductDetailsWithoutLens(skuid)
                .subscribe(this::onProductDetailsWithoutLensLoaded,
                        this::onProductDetailsWithoutLensError));
    }

    void onProductDetailsWithoutLensLoaded(ProductDetailModel productDetailModel) throws Exception {
        logcat(ConstantsHelper.dummy_tag, "response details >>>  " + Helper.getGsonObject().toJson(productDetailModel));
        responseMutableLiveData.postValue(DaggerResponse.success(productDetailModel));
    }

    private void onProductDetailsWithoutLensError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        responseMutableLiveData.postValue(DaggerResponse.error(throwable.getMessage()));
    }

    public void buyOnCall() {
        getNavigator().onBuyOnCallClicked(model_to_use);
    }

    public void buyFrameOnly() {
        getNavigator().onBuyFrameOnlyClicked(model_to_use);
    }

    public void knowMore() {
        getNavigator().knowMoreClicked();
    }

    public ActivityNewProductDetailsBinding getBinding() {
        return binding;
    }

    public void setBinding(ActivityNewProductDetailsBinding binding) {
        this.binding = binding;
    }

    public void openCart() {
        getNavigator().onCartClicked();
    }

    public LiveData<JsonObject> deleteFav(HashMap<String, String> params) {
        MutableLiveData<JsonObject> jsonObjectMutableLiveData = new MutableLiveData<>();
        getmCompositeDisposable().add(getDataManager()
                .handleFav(EndPoints.REMOVE_FAVOURITES, params)
                .subscribe(response -> onFavResponse(jsonObjectMutableLiveData, response), Throwable::printStackTrace));
        return jsonObjectMutableLiveData;
    }

    public LiveData<JsonObject> markItemFav (HashMap<String, String> params){
        MutableLiveData<JsonObject> jsonObjectMutableLiveData = new MutableLiveData<>();
        getmCompositeDisposable().add(getDataManager()
                .handleFav(EndPoints.MARK_FAVOURITES, params)
                .subscribe(response -> onFavResponse(jsonObjectMutableLiveData, response), Throwable::printStackTrace));
        return jsonObjectMutableLiveData;
    }

    /**
     * Posts the count as text and shows the badge only for positive counts, so zero or negative
     * counts hide it.
     */
    public void setCartCounter(int count) {
        this.cartCounter.postValue(String.valueOf(count));
        if (count > 0) {
            cartCounterVisibility.postValue(true);
        } else {
            cartCounterVisibility.postValue(false);
        }
    }

    // Keeps similar products whose sku matches the current one in the first and the 5th-8th characters
    public int showColorOption(SimilarProductsModel similarProductsModel) {
        // Example: current sku "E123ABCD9" and candidate "E999ABCDX" match, since both start with
        // E and share "ABCD" at positions 4 to 7. Either sku shorter than 8 characters throws.
        List<SimilarProductsModel.DataBean> colorList = new ArrayList<>();
        for (SimilarProductsModel.DataBean model : similarProductsModel.getData()) {
            if ((model.getSkuid().substring(0, 1).equalsIgnoreCase(product_Skuid.substring(0, 1))
                    && (model.getSkuid().substring(4, 8).equalsIgnoreCase(product_Skuid.substring(4, 8))))) {
                colorList.add(model);
            }
        }
        // Needs the live_data created by populateDetails; the returned count is the number of
        // matches posted.
        live_data.postValue(colorList);
        return colorList.size();
    }

    public void colorRequested() {
        this.getNavigator().colorRequested();
    }

    public void back() {
        this.getNavigator().onBackPressedl();
    }

    /**
     * Observers must call getProductDetails again after this, since the old LiveData no longer
     * receives results.
     */
    public void clear_old_skuid_data() {
        responseMutableLiveData = new MutableLiveData<>();
    }
}
