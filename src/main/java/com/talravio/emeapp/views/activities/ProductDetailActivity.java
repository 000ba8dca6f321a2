/*
 * Shows one product, identified by the SKU in product_Skuid, and drives every purchase and
 * favourite action on it. initView asks ProductDetailsViewModel for the product. On success,
 * populateDetailsNecessity fills the page and starts the loads that follow it: similar products,
 * reviews, the photo-shoot grid, the neck-image loop and the offer banner. The view model calls
 * back into this activity through the ProductNav methods, such as addGlassesToCart(JsonObject,
 * boolean) and showQuesDialog, to report cart and lens results. The lens flow runs through a chain
 * of bottom sheets: power type, then categories, then questions, then lens list, then cart.
 * onCreate must bind the views and view model before initContent and the intent read use them. A
 * reload is simply a new product_Skuid followed by another initView call.
 */
package com.talravio.emeapp.views.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.RequestManager;
import com.talravio.emeapp.Adapters.CategoryLensAdapter;
import com.talravio.emeapp.Adapters.CoolLensAdapter;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Adapters.MembershipFoterAdapter;
import com.talravio.emeapp.Adapters.ModelPhotoShootAdapter;
import com.talravio.emeapp.Adapters.QuestionAdapter;
import com.talravio.emeapp.Adapters.ReviewAdapter;
import com.talravio.emeapp.Adapters.SimilarProductsAdapter;
import com.talravio.emeapp.Adapters.SpecAdapter;
import com.talravio.emeapp.Interfaces.Navigators.ProductNav;
import com.talravio.emeapp.Interfaces.NetworkCalls.DataManager;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.AddToCartHandler;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.RequestCodes;
import com.talravio.emeapp.Utils.SimpleGesture;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.Utils.ViewModelProviderFactory;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.WebViewHandler.LogAppender;
import com.talravio.emeapp.WebViewHandler.PresCriptionSHowBrowser;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.databinding.ActivityNewProductDetailsBinding;
import com.talravio.emeapp.databinding.ContentProductDetailsNewBinding;
import com.talravio.emeapp.lenses.data.model.LensesModel;
import com.talravio.emeapp.lenses.ui.activity.LensActivity;
import com.talravio.emeapp.lenses.ui.customviews.CenteredImageSpan;
import com.talravio.emeapp.models.BlinkPopUpDataModal;
import com.talravio.emeapp.models.CategoryModelLens;
import com.talravio.emeapp.models.CoolLensListingModel;
import com.talravio.emeapp.models.CoolLensesModel;
import com.talravio.emeapp.models.DaggerResponse;
import com.talravio.emeapp.models.FavouritesModel;
import com.talravio.emeapp.models.ProductDetailModel;
import com.talravio.emeapp.models.RecentViewedModel;
import com.talravio.emeapp.models.ReviewModel;
import com.talravio.emeapp.models.SimilarProductsModel;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.models.VtoAnalyticsModel;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.viewmodels.ProductDetailsViewModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.BuyOnCallFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ProductGallery;
import com.talravio.emeapp.views.Fragments.DialogsFrags.SpecialInstructionPopupFragment;
import com.talravio.emeapp.views.activities.base.CoolwinksBaseDagger;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.ChildAnimation;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.talravio.emeapp.views.custom_views.GridSpacing;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;
import com.talravio.emeapp.views.custom_views.ProductPriceTextView;
import com.talravio.emeapp.views.custom_views.SliderLayout;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

public class ProductDetailActivity extends CoolwinksBaseDagger<ActivityNewProductDetailsBinding,
        ProductDetailsViewModel> implements ProductNav,
        com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener, SimpleGesture.SimpleGestureListener,
        androidx.viewpager.widget.ViewPager.OnPageChangeListener {


    private final String TAG = "ProductDetailActivity";

    /**
     * These view fields are looked up with findViewById inside populateDetailsNecessity, so they
     * stay null until the first product has loaded successfully.
     */
    public LinearLayout in_stock_parent, sunglass_show;
    public RelativeLayout bogo_layout;
    public CoolButton button_buy_with_power;
    public PlayFairTextView expc_delivery_date, offer_d_text;
    public LinearLayout ll_Uv_protection, ll_glassees_lenses, ll_light_weight, ll_strong_durable, ll_polaroid;
    public LinearLayout ll_communication, ll_listing_banner, ll_list_blinker;
    public ImageView ivListingBanner;
    public BodyTextview tvCommunication;
    public BodyBoldTextview blinker_text_price;
    /**
     * Accordion flags for the Features, Description and Specification headers. For each one, true
     * means the next tap on that header opens its section. Opening one section resets the other
     * two flags to true, so a later tap on either of them opens it.
     */
    public boolean isFeatureClicked = true;
    public boolean isDescClicked = true;
    public boolean isSpecClicked = false;
    public LayoutInflater ltInflater;
    public FloatingActionButton button_buy_on_call;
    /**
     * The offer pieces produced by splitting the offer text in showOffer, one inflated row per
     * piece.
     */
    public List<String> items;
    /**
     * Holds the non-empty image URLs from index 5 onward. onPhotoShootItemClicked opens the
     * gallery with this same list, so a grid position is also a valid index into it.
     */
    public List<ProductDetailModel.DataBean.ImagesBean> final_list;
    public LinearLayout linLayout;
    public DataManager dataManager;
    /**
     * Filled when getBlinkPopUpData succeeds; the banner click listener reads it to build the
     * membership sheet.
     */
    public BlinkPopUpDataModal blinkPopUpDataModal;
    public BodyTextViewLight rating_text;
    public RequestManager glide;
    /**
     * Collects one URL per product image, HD or plain depending on the HD check, in the order the
     * checks finish. initSlider clears it at the start of every call.
     */
    public ArrayList<String> hdAndNonHdList = new ArrayList<>();
    public Boolean isShow;
    public LinearLayout ll_offer_container;
    public BodyBoldTextview tvInStock;
    public BodyBoldTextview features_text_plus;
    public PlayFairTextView tvProductId;
    public RelativeLayout specs_parent, feature_child;
    public ProgressBar progress;
    public BodyBoldTextview spec_text_plsu;
    public User storeUser;
    /**
     * SKU of the membership plan currently chosen in the membership sheet. The add button sends a
     * request only when this value is non-empty.
     */
    public String memberSkuid = "";
    /**
     * Banner name of the loaded product. When the banner is tapped it decides between the full
     * membership sheet and the features-only sheet.
     */
    public String productName = "";
    public String offerTextResult;
    public ViewModelProviderFactory providerFactory;
    public CoolButton btn_frame_only;
    public ActivityNewProductDetailsBinding binding;
    /**
     * Built once in prepareScrollAnimations. onResume attaches it to the scroll view's tree
     * observer and onPause detaches it, so it only runs while the screen is in the foreground.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollViewListener;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Cached in initbindingProcess. getViewModel returns the same activity-scoped instance from
     * ViewModelProviders, so the two references are interchangeable.
     */
    private ProductDetailsViewModel viewmodel;
    /**
     * getIntentFromPreviousActivity reads the launch intent only while this is true. It is cleared
     * after the first successful populate and set back to true when a colour or similar product is
     * opened.
     */
    private boolean isFirstLoad = true;
    /**
     * The adapter of the lens sheet opened most recently. onActivityResult uses it to resume a
     * video, and the sheet's dismiss paths use it to release the player.
     */
    private CoolLensAdapter adapter_lens;
    private AppEventsLogger logger;
    private Bundle bundle_facebook;
    /**
     * The SKU every load, add-to-cart and favourite check works on. It is reassigned by the colour
     * and similar-product clicks, by the mapped-SKU button and by the VTO result, and each
     * reassignment is followed by initView.
     */
    private String product_Skuid;
    /**
     * Whether the current product is in the user's favourites. handleFavourites uses it to choose
     * between marking and deleting.
     */
    private boolean is_item_fav = false;
    /**
     * The select-lens sheet from startSelectingLens. onSelectLensClicked refuses to open a second
     * one while it is showing, and a successful cool-lens add dismisses it.
     */
    private BottomSheetDialog bottomSheetDialog = null;
    private BottomSheetDialog detailsBottomSheet = null;
    private QuestionAdapter quest_adapter;
    private SimilarProductsAdapter similarProductsAdapter;
    private ReviewAdapter reviewAdapter;
    private CategoryLensAdapter adapter;
    private ModelPhotoShootAdapter adapter_model;
    /**
     * The categories currently ticked in the cool-lens category sheet. It is recreated each time
     * that sheet is built, and its emptiness decides whether Proceed is visible.
     */
    private List<CategoryModelLens> cat_list_selected;
    /**
     * Question answers keyed by question index. The question sheet's dismiss listener clears it,
     * so each new sheet starts with no answers.
     */
    private SparseArray<String> ques_map = new SparseArray<>();
    /**
     * Set when the screen is reached through a buy-now action or a VTO buy-now result. It is
     * forwarded to the cart, lens and prescription screens and triggers the extra VTO buy-now
     * analytics event.
     */
    private boolean mVtoBuyNowClicked;
    private ContentProductDetailsNewBinding nested_binding;
    /**
     * The handler and runnable that cycle the neck images. Both are replaced on each new product
     * after removing the old callbacks, and the callbacks are removed again in onDestroy.
     */
    private Handler handler;
    private Runnable runnable;
    private SimpleGesture detector;
    /**
     * Incremented by every initSlider call. HD-check callbacks that belong to an earlier call see
     * a different value and drop their result.
     */
    private int sliderGeneration = 0;
    /**
     * The similar-colour list delivered by the view model through setSimilarList; colorRequested
     * opens the colour sheet only when it is non-empty.
     */
    private List<SimilarProductsModel.DataBean> list = new ArrayList<>();

    /**
     * Posts the chosen membership SKU to the add-to-cart endpoint. A logged-in user is identified
     * by userId, anyone else by non_login_id, and both lens fields are "0". A body status of 200
     * closes the sheet and opens the cart. Any other body status only dismisses the progress
     * dialog, leaving the sheet open.
     */
    private void AddMembershipTocart(String memberSkuid, BottomSheetDialog bottomSheet) {
        Dialog productdialog = Helper.showProgressDialog(this);
        productdialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("skuid", memberSkuid);
        if (Utils.isUserLogedIn(getApplicationContext())) {
            params.put("userId", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        } else {
            params.put("non_login_id", Utils.getNonLoginUser());
        }
        params.put("lens_id", "0");
        params.put("lens_add_on", "0");
        // Logs each request parameter; the loop has no effect on the request itself.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            HelperKt.logcat("tag", "lens paraenters >>>   " + entry.getKey() + "  : " + entry.getValue());
        }
        ServerConnection.requestServerWithPost(EndPoints.getAddToCart(), params, "ADD_TO_CART",
                new ServerListner() {
                    @Override
                    public void OnSuccessListner(String response) {
                        Helper.dismissProgressDialog(productdialog);
                        HelperKt.logcat("tag", "AddItemTocart >>>  " + response);
                        try {
                            JSONObject mainObj = new JSONObject(response);
                            // optInt returns 0 when "status" is missing, so a reply without a
                            // status counts as a failure and the sheet stays open.
                            int status_int = mainObj.optInt("status");
                            if (status_int == 200) {
                                bottomSheet.dismiss();
                                Intent intent = new Intent(ProductDetailActivity.this, CartActivity.class);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorListner(VolleyError error) {
                        Helper.dismissProgressDialog(productdialog);
                        try {

                            com.android.volley.NetworkResponse networkResponse = error.networkResponse;
                            // Only an HTTP 400 that carries a body is shown to the user, as a
                            // toast of its "msg" field; every other failure only prints the stack
                            // trace.
                            if (networkResponse != null) {
                                int statusCode = networkResponse.statusCode;
                                byte[] response_bytes = networkResponse.data;
                                if (response_bytes != null) {
                                    String responsBody = new String(response_bytes, "UTF-8");

                                    if (statusCode == 400) {
                                        JSONObject mainobj = new JSONObject(responsBody);
                                        String msg = mainobj.opt("msg").toString();
                                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (JSONException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        error.printStackTrace();
                    }
                });
    }

    /**
     * Sends the chosen cool lens together with the current frame SKU. The button's label is
     * swapped for a spinner while the request runs, and addCoolLensToCart(JsonObject, ...) swaps
     * them back when the view model replies.
     */
    private void addCoolLensToCart(CoolLensListingModel.DataBean data, ProgressBar progressBar, BottomSheetDialog dialog, BodyTextview buyAddTOCart) {
        showDialog();
        progressBar.setVisibility(View.VISIBLE);
        buyAddTOCart.setVisibility(View.GONE);
        // A logged-out user sends the non-login id in the userId field, and isLogin "True"/"False"
        // tells the two id kinds apart.
        HashMap<String, Object> params = new HashMap<>();
        params.put("skuid", product_Skuid);
        if (Utils.isUserLogedIn(getApplicationContext())) {
            params.put("userId", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
            params.put("isLogin", "True");
        } else {
            params.put("userId", Utils.getNonLoginUser());
            params.put("isLogin", "False");

        }
        // Only eyeglasses and prescription-sunglasses carry the chosen lens id. For any other
        // category the lens id is sent as "0", so only the frame is added.
        if (getViewModel().getModel_to_use().getPrimeCategory().equalsIgnoreCase("eyeglasses") || getViewModel().getModel_to_use().getPrimeCategory().equalsIgnoreCase("prescription-sunglasses")) {
            params.put("lensId", String.valueOf(data.getLensId()));
            params.put("lensAddOn", "0");
        } else {
            params.put("lensId", "0");
            params.put("lensAddOn", "0");
        }
        // The progress bar, label, lens data and sheet are passed through so that the reply
        // callback can update this exact row and close this exact sheet.
        viewmodel.addCoolLensToCart(params, progressBar, buyAddTOCart, data, dialog);

    }

    /**
     * Adds the frame with the lens id stored on the loaded product model. The reply comes back
     * through addFramesToCart(JsonObject).
     */
    private void addFramesToCart() {
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("skuid", product_Skuid);
        if (!Utils.isUserLogedIn(getApplicationContext())) {
            params.put("non_login_id", Utils.getNonLoginUser());
        }
        // Unlike addGlassesToCart, this path never clears the lens; it always sends whatever lens
        // id the product model carries.
        params.put("lens_id", getViewModel().getModel_to_use().getLensId());
        params.put("lens_add_on", 0);
        viewmodel.addFramesToCart(params);
    }

    /**
     * should_remove_lens sends lens_id 0 instead of the model's lens id. goto_cart travels through
     * the view model to addGlassesToCart(JsonObject, boolean), where it decides between opening
     * the cart and showing a toast.
     */
    private void addGlassesToCart(boolean goto_cart, boolean should_remove_lens) {
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("skuid", product_Skuid);
        if (!Utils.isUserLogedIn(getApplicationContext())) {
            params.put("non_login_id", Utils.getNonLoginUser());
        }
        // Both callers pass true for every category except computer-glasses. For example, a
        // sunglasses add sends lens_id 0, while a computer-glasses add keeps the model's lens.
        if (should_remove_lens) {
            params.put("lens_id", 0);
        } else {
            params.put("lens_id", getViewModel().getModel_to_use().getLensId());
        }
        params.put("lens_add_on", 0);
        viewmodel.addGlassesToCart(params, goto_cart);
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_product_details;
    }

    /**
     * ViewModelProviders keeps one instance per activity, so repeated calls here return the same
     * object that initbindingProcess stored in viewmodel.
     */
    @Override
    public ProductDetailsViewModel getViewModel() {
        return ViewModelProviders.of(this, providerFactory).get(ProductDetailsViewModel.class);
    }

    /**
     * The order matters. Binding comes first because initContent uses binding and nested_binding.
     * getIntentFromPreviousActivity then sets product_Skuid, which addItemToRecentViewed reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initbindingProcess();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        logger = AppEventsLogger.newLogger(this);
        logger.logEvent("viewed_content_android");
        bundle_facebook = new Bundle();
        // Sets up the recyclers, slider and scroll listener with no data, so the later load only
        // has to fill them.
        initContent();
        // Reads the launch SKU and starts the first product load, either at once or after a 100 ms
        // delay for buy-now.
        getIntentFromPreviousActivity();
        addItemToRecentViewed();
        // showOffer fills this container with one row per offer.
        linLayout = (LinearLayout) findViewById(R.id.ll_offer_container);
        rating_text = findViewById(R.id.rating_text);
        rating_text.setPaintFlags(rating_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ltInflater = getLayoutInflater();
        mFirebaseAnalytics.logEvent("view_item", null);
    }

    private void addHdImageNew(String updatedLink) {
        hdAndNonHdList.add(updatedLink);
    }

    /**
     * Records the product as recently viewed, but only for logged-in users. The call runs on the
     * IO scheduler and delivers on the main thread, and its results are only logged. It depends on
     * product_Skuid having been read from the intent first.
     */
    private void addItemToRecentViewed() {
        if (Utils.isUserLogedIn(this)) {
            ApiServices.createService(RetrofitApi.class)
                    .addRecentViewed(EndPoints.ADD_RECENT_VIEWED, String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()), product_Skuid)
                    .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<RecentViewedModel>() {
                @Override
                public void onCompleted() {
                    HelperKt.logcat("addItemToRecentViewed", "Completed");
                }

                @Override
                public void onError(Throwable e) {
                    HelperKt.logcatE("addItemToRecentViewed", "Error");
                }

                @Override
                public void onNext(RecentViewedModel recentViewedModel) {
                    HelperKt.logcat("addItemToRecentViewed", "Next");

                }
            });
        }
    }

    /**
     * Always logs the buy-now event with the product's categories, SKU, brand, lowest price, lens
     * id and the fixed currency "INR". A second VTO-specific event follows only when the buy-now
     * came through virtual try-on.
     */
    private void buyNowEventLog(ProductDetailModel.DataBean product) {
        Analytics.three_c_buy_now buyEvent = new Analytics.three_c_buy_now(product.getPrimeCategory(),
                product.getSecondaryCategory(),
                product.getSkuid(),
                product.getBrand(),
                product.getLowestSellingPrice(),
                product.getLensId(),
                "INR");
        AnalytcisKt.log(buyEvent);
        if (mVtoBuyNowClicked) {
            AnalytcisKt.log(new Analytics.VtoBuyNow(product.getPrimeCategory(),
                    product.getSecondaryCategory(),
                    product.getSkuid(),
                    product.getBrand(),
                    product.getLowestSellingPrice(),
                    product.getLensId(),
                    "INR"));
        }
    }

    private void callBuyOnCall(ProductDetailModel.DataBean product) {
        new BuyOnCallFragment(product.getSkuid(), "prroduct_d").show(getSupportFragmentManager(), "buy_on_call_fragment");
    }

    private void deleteFromFav() {
        // The icon switches to the outline heart before the request goes out. handlefavOperations
        // later corrects it from the server's favourite list. When offline, the method returns
        // early and the outline heart stays.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nested_binding.favContainer.setImageResource(R.drawable.ic_heart_fav_oy);

            }
        });
        if (!Helper.isDataConnected(getApplicationContext())) {
            Helper.showNoInternetSnack(findViewById(R.id.parent));
            return;
        }

        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        params.put("skuid", viewmodel.getModel_to_use().getSkuid());
        // The response body is ignored; onDeleteFavResponse hides the dialog and re-reads the
        // favourites to settle the icon and the flag.
        viewmodel.deleteFav(params).observe(this, this::onDeleteFavResponse);

    }

    /**
     * Converts density-independent pixels to whole pixels. For example, 5 dp at a density of 2.0
     * gives 10 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Fetches the membership pop-up data for the current user, or for the non-login id when logged
     * out. The banner gets its click listener only when this request succeeds. On an error the
     * listener is never installed, so tapping the banner does nothing.
     */
    private void getBlinkPopUpData() {
        String userId;
        if (Utils.isUserLogedIn(getApplicationContext())) {
            userId = String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId());
        } else
            userId = Utils.getNonLoginUser();
        ServerConnection.requestSerevreWithGet(EndPoints.getAddBlinkPopUpData() + userId,
                "SIMILAR_PRODUCTS", new ServerListner() {
                    @Override
                    public void OnSuccessListner(String response) {
                        LogHelper.logMessage("Cool lenses response >.  ", response, "tag");
                        blinkPopUpDataModal = Helper.getGsonObject().fromJson(response, BlinkPopUpDataModal.class);

                        ll_listing_banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (blinkPopUpDataModal != null) {
                                    // The banner names "bogo", "free-lenses" and "extra-off" open
                                    // the sheet with the selectable plans; any other name opens
                                    // the features-only sheet.
                                    if (productName.equals("bogo") || productName.equals("free-lenses") || productName.equals("extra-off")) {
                                        initBottomMemberShipView(blinkPopUpDataModal);
                                    } else {
                                        initBottomMemberShipViewMore(blinkPopUpDataModal, false);
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void onErrorListner(VolleyError error) {

                    }
                });
    }

    /**
     * Returns the stored favourites' SKU string. It returns "" rather than null when nothing is
     * stored or the field is missing, so callers can compare the result directly.
     */
    private String getFavoriteSkuidString() {
        String fav = Utils.getFav(getApplicationContext());
        if (fav != null) {
            FavouritesModel favouritesModel;
            favouritesModel = Helper.getGsonObject().fromJson(fav, FavouritesModel.class);
            if (favouritesModel.getSkuidString() != null)
                return favouritesModel.getSkuidString();
            else
                return "";
        } else
            return "";
    }

    private void getIntentFromPreviousActivity() {
        // Runs only during the first load, so a re-entry after a colour or similar-product reload
        // does not re-read the original intent. If the intent has no extras, nothing is loaded.
        if (isFirstLoad) {
            HelperKt.logcat(TAG, "getIntentFromPreviousActivity " + "isFirstLoad " + isFirstLoad);
            if (getIntent().getExtras() != null) {
                product_Skuid = getIntent().getStringExtra("skuid");
                String action_type = getIntent().getStringExtra("action_type");
                String fav_skuids = getIntent().getStringExtra("fav_skuIds");
                if (fav_skuids != null)
                    updateUserFav();
                // The buy-now launch sets the VTO flag and posts initView(true) after 100 ms.
                // populateDetailsNecessity therefore calls operateVto, which may trigger the
                // purchase automatically.
                if (action_type != null && action_type.equalsIgnoreCase("buy_now")) {
                    mVtoBuyNowClicked = true;
                    new Handler().postDelayed(this::reinitViewOnLoad, 100);
                } else {
                    initView(false);
                }

            }
        }
    }

    /**
     * Asks for lenses that match a question code. The URL is the lens API base, then the code,
     * then "/". For example, the code "a,b" gives base + "a,b/".
     */
    private void getLensesToChosse(CoolLensesModel.DataBean data, String code, BottomSheetDialog dialog) {
        final ProgressDialog progressDialog = Helper.showProgress(this, "Please wait while Cool-Buddy is searching some cool lenses for you.");
        progressDialog.show();

        HelperKt.logcat(TAG, "request lens url >>.   " + EndPoints.RESULT_LENSES_API + code);
        Helper.dismissDialog(progressDialog);
        // The lens sheet opens only when the returned list is non-empty; an empty result leaves
        // the question sheet as it is.
        viewmodel.getCoolLensesList(EndPoints.RESULT_LENSES_API + code + "/").observe(this, dataBeans -> {
            HelperKt.logcat(TAG, "counter");
            Helper.dismissDialog(progressDialog);
            if (!dataBeans.getData().isEmpty()) {
                showLensBottomSheet(dataBeans.getData());
            }
        });
    }

    /**
     * Starts the cool-lens question fetch. No result is read here; showQuesDialog is the navigator
     * callback that receives a CoolLensesModel and hides this progress dialog.
     */
    private void getQuestionData() {
        showDialog();
        viewmodel.getCoolLenses();
    }

    /**
     * Builds the similar-products URL from the base, the SKU and the brand alias. With no lens
     * preference, "SKU1" and "alias" give base + "SKU1/alias/".
     */
    @SuppressLint("DefaultLocale")
    private void getSimilarProducts(String skuid, String brandAlias) {
        String url;
        if (Utils.getLensPrefences(this).equals(""))
            url = String.format("%s%s/%s/",
                    EndPoints.getSimilarProducts()
                    , skuid
                    , brandAlias + "");
        else {
            // With the preference "x", the alias part becomes "alias/?lens_preference=x". The
            // format step adds a trailing "/", and replaceAll strips it, giving base +
            // "SKU1/alias/?lens_preference=x".
            String lensPrefs = "/?lens_preference=" + Utils.getLensPrefences(this);
            url = String.format("%s%s/%s/",
                    EndPoints.getSimilarProducts()
                    , skuid
                    , brandAlias + lensPrefs).replaceAll("/$", "");
        }

        LogHelper.logMessage("getSimilarProducts  >   ", url, TAG);
        viewmodel.getSimilarProducts(url).observe(this, this::onSimilarProductsLoaded);
    }


    /**
     * A user with no active account must log in first. After a successful login with a non-null
     * user, the same mark-or-delete toggle runs. Cancelling the login dialog leaves everything
     * unchanged.
     */
    private void handleFavourites() {
        if (Utils.getActiveUser(getApplicationContext()) == null) {
            LoginDialogFragment.
                    newInstance(new LoginDialogFragment.LoginDialogInterface() {
                        @Override
                        public void successfulLoginOrRegistration(User user) {
                            if (user != null) {
                                if (!is_item_fav)
                                    markItemFav();
                                else
                                    deleteFromFav();
                            }
                        }

                        @Override
                        public void OnDialogCancel() {

                        }
                    })
                    .show(getSupportFragmentManager(), "LoginDialogFragment");
        } else {
            if (!is_item_fav)
                markItemFav();
            else
                deleteFromFav();
        }
    }

    /**
     * Re-reads the favourites through the app singleton and decides the heart icon from the
     * result. On success it first assumes the product is not a favourite, then scans the stored
     * list. A failure leaves the icon and flag as they were.
     */
    private void handlefavOperations() {
        Dialog pDialog = Helper.showProgressDialog(this);
        pDialog.dismiss();
        Talravio.getInstance().getUserFav(new Talravio.onFavListner() {
            @Override
            public void onFailure() {
                pDialog.dismiss();
            }

            @Override
            public void onSuccess() {
                is_item_fav = false;
                pDialog.dismiss();
                nested_binding.favContainer.setImageResource(R.drawable.ic_heart_fav_oy);

                // A null model keeps the outline heart. An empty list also keeps it, because the
                // reset just above already set the outline heart and the not-favourite flag.
                FavouritesModel favouritesModel = Helper.getGsonObject().fromJson(Utils.getFav(getApplicationContext()), FavouritesModel.class);
                if (favouritesModel == null) {
                    nested_binding.favContainer.setImageResource(R.drawable.ic_heart_fav_oy);
                    is_item_fav = false;
                } else if (!favouritesModel.getData().isEmpty()) {
                    for (FavouritesModel.DataBean dataBean : favouritesModel.getData()) {
                        // The SKU comparison ignores case, so "ab12" in the favourites matches a
                        // product SKU of "AB12".
                        if (dataBean.getSkuid().toUpperCase().equalsIgnoreCase(product_Skuid.toUpperCase())) {
                            nested_binding.favContainer.setImageResource(R.drawable.ic_heart_fav);
                            is_item_fav = true;
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the membership sheet with selectable plans. It is neither draggable nor cancelable,
     * so it closes only through its close icon or after a successful add.
     */
    private void initBottomMemberShipView(BlinkPopUpDataModal blinkPopUpDataModal) {
        BottomSheetDialog membershipAddSheet = new BottomSheetDialog(this);
        membershipAddSheet.setContentView(R.layout.layout_add_membership);
        membershipAddSheet.getBehavior().setDraggable(false);
        membershipAddSheet.setCancelable(false);

        RecyclerView rcvMembership = membershipAddSheet.findViewById(R.id.rvMembershipList);
        Button addMembership = membershipAddSheet.findViewById(R.id.add_membership);
        rcvMembership.setItemAnimator(new DefaultItemAnimator());
        rcvMembership.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        GridLayoutManager _gridLayoutManager = new GridLayoutManager(this, 2);
        rcvMembership.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.spacing));
        rcvMembership.setLayoutManager(_gridLayoutManager);
        MembershipFoterAdapter membershipFoterAdapter = new MembershipFoterAdapter(this, blinkPopUpDataModal.getData().getFeatures());
        rcvMembership.setAdapter(membershipFoterAdapter);

        ImageView cancel = membershipAddSheet.findViewById(R.id.ivCloseAddress);
        LinearLayout linearLayout = membershipAddSheet.findViewById(R.id.ll_bottom);
        cancel.setOnClickListener(view ->
                membershipAddSheet.dismiss());

        RadioButton radiButton1 = membershipAddSheet.findViewById(R.id.radia_id1);
        RadioButton radiButton2 = membershipAddSheet.findViewById(R.id.radia_id2);
        RadioButton radiButton3 = membershipAddSheet.findViewById(R.id.radia_id3);
        BodyTextview price1 = membershipAddSheet.findViewById(R.id.tvThree);
        BodyTextview price2 = membershipAddSheet.findViewById(R.id.tvSix);
        BodyTextview price3 = membershipAddSheet.findViewById(R.id.tvTwelve);


        // Sorts the shared model's product list by list price in ascending order, so the first
        // radio button is always the cheapest plan. The sort changes blinkPopUpDataModal in place.
        Collections.sort(blinkPopUpDataModal.getData().getBlinkProducts(), new Comparator<BlinkPopUpDataModal.Data.BlinkProduct>() {
            @Override
            public int compare(BlinkPopUpDataModal.Data.BlinkProduct blinkProduct, BlinkPopUpDataModal.Data.BlinkProduct t1) {
                return blinkProduct.getListprice().compareTo(t1.getListprice());
            }


        });
        // Each opening resets the choice to the cheapest plan and checks only the first radio
        // button.
        memberSkuid = String.valueOf(blinkPopUpDataModal.getData().getBlinkProducts().get(0).getSkuid());
        radiButton1.setChecked(true);
        radiButton2.setChecked(false);
        radiButton3.setChecked(false);
        // The price lines read entries 0, 1 and 2 before the guarded block, so this sheet needs at
        // least three plans in the data.
        price1.setText(String.valueOf("Rs. " + blinkPopUpDataModal.getData().getBlinkProducts().get(0).getListprice()));
        price2.setText(String.valueOf("Rs. " + blinkPopUpDataModal.getData().getBlinkProducts().get(1).getListprice()));
        price3.setText(String.valueOf("Rs. " + blinkPopUpDataModal.getData().getBlinkProducts().get(2).getListprice()));

        try {
            if (blinkPopUpDataModal.getData().getBlinkProducts().size() > 0) {
                radiButton1.setText(blinkPopUpDataModal.getData().getBlinkProducts().get(0).getShortDescription());
                radiButton2.setText(blinkPopUpDataModal.getData().getBlinkProducts().get(1).getShortDescription());
                radiButton3.setText(blinkPopUpDataModal.getData().getBlinkProducts().get(2).getShortDescription());
                // Each radio click stores its plan's SKU and unchecks the other two buttons, so
                // the three behave as a single choice.
                radiButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        memberSkuid = String.valueOf(blinkPopUpDataModal.getData().getBlinkProducts().get(0).getSkuid());
                        radiButton2.setChecked(false);
                        radiButton3.setChecked(false);
                    }
                });
                radiButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        memberSkuid = String.valueOf(blinkPopUpDataModal.getData().getBlinkProducts().get(1).getSkuid());
                        radiButton1.setChecked(false);
                        radiButton3.setChecked(false);
                    }
                });
                radiButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        memberSkuid = String.valueOf(blinkPopUpDataModal.getData().getBlinkProducts().get(2).getSkuid());
                        radiButton2.setChecked(false);
                        radiButton1.setChecked(false);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The add button posts the currently chosen plan and passes the sheet along, so that a
        // successful add can dismiss it.
        addMembership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!memberSkuid.isEmpty()) {
                    AddMembershipTocart(memberSkuid, membershipAddSheet);
                }
            }
        });
        membershipAddSheet.show();


    }

    /**
     * Shows only the plan features in a two-column grid, with no plan choice. The sheet is
     * non-draggable and non-cancelable, so only the close icon dismisses it.
     */
    private void initBottomMemberShipViewMore(BlinkPopUpDataModal blinkPopUpDataModal, boolean morecheck) {
        BottomSheetDialog membershipAddSheet = new BottomSheetDialog(this);
        membershipAddSheet.setContentView(R.layout.layout_show_more);
        membershipAddSheet.getBehavior().setDraggable(false);
        membershipAddSheet.setCancelable(false);

        RecyclerView rcvMembership = membershipAddSheet.findViewById(R.id.rvMembershipListMore);
        rcvMembership.setItemAnimator(new DefaultItemAnimator());
        rcvMembership.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        GridLayoutManager _gridLayoutManager = new GridLayoutManager(this, 2);
        rcvMembership.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.spacing));

        rcvMembership.setLayoutManager(_gridLayoutManager);
        MembershipFoterAdapter membershipFoterAdapter = new MembershipFoterAdapter(this, blinkPopUpDataModal.getData().getFeatures());
        rcvMembership.setAdapter(membershipFoterAdapter);
        ImageView cancel = membershipAddSheet.findViewById(R.id.ivCloseAddress);
        cancel.setOnClickListener(view ->
                membershipAddSheet.dismiss());

        membershipAddSheet.show();
    }

    /**
     * Prepares every empty container before any data arrives. It depends on initbindingProcess
     * having set binding and nested_binding.
     */
    private void initContent() {
        initSimilarProductRecycler();
        initSlider();
        initReviewRecy();
        prepareScrollAnimations();
        initPhotoSHootRecy();

    }

    /**
     * Lists the colour variants horizontally. Tapping one loads that SKU into this screen and
     * closes the sheet.
     */
    private void initDialogColor(List<SimilarProductsModel.DataBean> data, RecyclerView recyclerView, BottomSheetDialog dialog) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        SimilarProductsAdapter colorAdapter = new SimilarProductsAdapter(this, (dataBean, position) -> onColorItemClicked(dialog, dataBean, position), 1);
        recyclerView.setAdapter(colorAdapter);
        colorAdapter.setData(data);
    }

    /**
     * Builds the power-type list from copies of each category's tag and lens data. Clicks are
     * routed to onLensCategoryClicked, together with the sheet and the full model.
     */
    private void initDialogRecycler(LensesModel dataBeans, RecyclerView recyclerView, BottomSheetDialog dialog) {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        List<LensesModel.DataBean> list = new ArrayList<>();
        // For eyeglasses, and only when HomePageActivity.isAiLensesToShow() is true, an extra
        // cool-lenses entry with no lens data is placed first in the list.
        if (viewmodel.getModel_to_use().getPrimeCategory().equalsIgnoreCase("eyeglasses") && HomePageActivity.isAiLensesToShow()) {
            LensesModel.DataBean cat = new LensesModel.DataBean();
            cat.setTag(ConstantsHelper.COOL_LENSES);
            cat.setNew_data(new ArrayList<>());
            list.add(cat);
        }

        for (LensesModel.DataBean data : dataBeans.getData()) {
            LensesModel.DataBean dataBean = new LensesModel.DataBean();
            dataBean.setTag(data.getTag());
            dataBean.setNew_data(data.getNew_data());
            list.add(dataBean);
        }

        recyclerView.setAdapter(new LensCategoryRecycler(getApplicationContext(),
                category -> onLensCategoryClicked(dialog, dataBeans, category), list));


    }

    /**
     * Shows the cool-lens categories in a two-column grid with 5 dp spacing. The category
     * selection is recorded in cat_list_selected, and Proceed is visible only while at least one
     * category is selected.
     */
    private void initDialogRecyclerCoolLenses(CoolLensesModel dataBeans, RecyclerView recyclerView, BottomSheetDialog dialog, CoolButton proceed) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(5), true));
        List<CategoryModelLens> list = new ArrayList<>();
        cat_list_selected = new ArrayList<>();
        recyclerView.setAdapter(adapter = new CategoryLensAdapter(this, new CategoryLensAdapter.OnCatSelectedListner() {
            @Override
            public void onCatSelect(CategoryModelLens categoryModelLens, int position, SparseBooleanArray array) {
                // The array is read before adapter.toggle_selection runs, so true here means this
                // tap deselects the category and it is removed. False means the category is being
                // added.
                if (array.get(position, false)) {
                    cat_list_selected.remove(categoryModelLens);
                } else {
                    cat_list_selected.add(categoryModelLens);
                }

                if (cat_list_selected.isEmpty()) {
                    proceed.setVisibility(View.GONE);
                } else {
                    proceed.setVisibility(View.VISIBLE);
                }
                adapter.toggle_selection(categoryModelLens, position);


            }
        }));

        // Four fixed category codes fill the grid. manipulatecategories later sends the selected
        // ones to the view model to get the final code.
        String[] cats = new String[]{"Dr", "FS", "SC", "LS"};

        for (String s : cats) {
            CategoryModelLens categoryModelLens = new CategoryModelLens();
            categoryModelLens.setCode(s);
            list.add(categoryModelLens);
        }

        adapter.setData(list);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGifImage(List<ProductDetailModel.DataBean.NeckImagesBean> neckImages) {
        // The current frame index lives in a one-element array so that the bitmap observer, the
        // click listener and the runnable can all read and change it.
        int[] aVoid = {0};
        if (neckImages.isEmpty()) {
            HelperKt.logcat(TAG, "this is calledddddd  3");
            nested_binding.gifImage.setVisibility(View.GONE);
            nested_binding.gifParent.setVisibility(View.GONE);
            return;
        }
        viewmodel.downloadAllImagesToReduceWaitTime(neckImages).observe(this, bitmaps -> {
            HelperKt.logcat(TAG, "bitmap size >>  " + bitmaps.size());
            if (bitmaps.isEmpty()) {
                nested_binding.gifImage.setVisibility(View.GONE);
                nested_binding.gifParent.setVisibility(View.GONE);
                return;
            }
            nested_binding.gifParent.setVisibility(View.VISIBLE);
            nested_binding.gifImage.setVisibility(View.VISIBLE);
            // With more than one bitmap, the display starts on the second one; with exactly one,
            // it stays on index 0.
            if (bitmaps.size() > 1)
                aVoid[0] = 1;
            else
                aVoid[0] = 0;
            nested_binding.gifImage.setImageBitmap(bitmaps.get(aVoid[0]));
            // A tap opens the gallery at the frame currently showing. Each neck image is wrapped
            // as an ImagesBean so the gallery can take them.
            nested_binding.gifImage.setOnClickListener(new CoolOnClickListner() {
                @Override
                public void onOneClick(View v) {
                    ArrayList<ProductDetailModel.DataBean.ImagesBean> imagesBeans = new ArrayList<>();
                    for (int i = 0; i < neckImages.size(); i++) {
                        imagesBeans.add(new ProductDetailModel.DataBean.ImagesBean(neckImages.get(i).getImage()));
                    }
                    ProductGallery.newInstance(imagesBeans, aVoid[0]).show(getFragmentManager(), "ProductGallery");
                }
            });
            // Stops the loop of the previous product before starting a new one, so two loops never
            // run against the same ImageView.
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
            }
            handler = new Handler();
            // Cycles back and forth through the neck images every two seconds
            runnable = new Runnable() {
                // Sets the direction of travel. For three bitmaps starting at 1, the indexes go 1,
                // 2, 2, 1, 0, 0, 1, and so on. Each end frame therefore stays for two ticks, which
                // is four seconds.
                public boolean is_forward = true;

                @Override
                public void run() {

                    if (is_forward) {
                        if (aVoid[0] == bitmaps.size() - 1) {
                            aVoid[0] = bitmaps.size() - 1;
                            is_forward = false;
                        } else
                            aVoid[0]++;
                    } else {
                        if (aVoid[0] == 0) {
                            aVoid[0] = 0;
                            is_forward = true;
                        } else
                            aVoid[0]--;
                    }

                    nested_binding.gifImage.setImageBitmap(bitmaps.get(aVoid[0]));
                    handler.postDelayed(this, 2000);
                }
            };

            // The first change happens two seconds after the first frame is shown. The runnable
            // then schedules itself again each time it runs.
            handler.postDelayed(runnable, 2000);

        });
    }

    @SuppressLint("CheckResult")
    private void initMOdelPhotoShoot(ProductDetailModel beanDaggerResponse) {
        // Images from index 5 onward feed the photo-shoot grid. With five or fewer images the
        // list is empty.
        List<ProductDetailModel.DataBean.ImagesBean> image_list = beanDaggerResponse.getData().getImages().subList(Math.min(5, beanDaggerResponse.getData().getImages().size()), beanDaggerResponse.getData().getImages().size());
        // Blank image URLs are dropped. For example, 8 images with one blank URL at index 6 leave
        // two entries, indexes 5 and 7.
        final_list = new ArrayList<>();
        for (ProductDetailModel.DataBean.ImagesBean imagesBean : image_list) {
            if (!imagesBean.getImage().equalsIgnoreCase("")) {
                final_list.add(imagesBean);
            }
        }
        // With no usable images, the grid is hidden; the later branches then hand the adapter an
        // empty list.
        if (final_list.size() < 1) {
            nested_binding.modelRecy.setVisibility(View.GONE);
        }

        // With an odd count the last image is shown on its own below the grid
        if (final_list.size() % 2 == 1) {
            adapter_model.setData(final_list.subList(0, final_list.size() - 1));

            try {
                // The last image of an odd-sized list is fetched as a bitmap. On success it goes
                // into extraImage; on error, onPhotoLoadError hides that view.
                dataManager.getBitmap(final_list.get(final_list.size() - 1).getImage(), getApplicationContext()).subscribe(this::showExtraImage, this::onPhotoLoadError);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adapter_model.setData(final_list);
        }

    }

    /**
     * The photo-shoot grid has two columns with a spacing of 7. A tap opens the gallery at that
     * position of final_list.
     */
    private void initPhotoSHootRecy() {
        nested_binding.modelRecy.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        nested_binding.modelRecy.setHasFixedSize(true);
        nested_binding.modelRecy.addItemDecoration(new GridSpacing(2, 7, true));
        nested_binding.modelRecy.setItemAnimator(new DefaultItemAnimator());
        adapter_model = new ModelPhotoShootAdapter(getApplicationContext(), this::onPhotoShootItemClicked, glide);
        nested_binding.modelRecy.setAdapter(adapter_model);
    }

    /**
     * Each answer change is copied into ques_map by storeQuestionAnswer, and Proceed hands the
     * category to onQuestionsSubmit.
     */
    private void initQuesRecy(RecyclerView recyclerView, BottomSheetDialog dialog, CoolButton btnProceed, CoolLensesModel.DataBean dataBean) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(quest_adapter = new QuestionAdapter(getApplicationContext(), dataBean.getCategoryCode(), this::storeQuestionAnswer));
        quest_adapter.setData(dataBean.getQuestions());
        btnProceed.setOnClickListener(v -> onQuestionsSubmit(dataBean, dialog, v));


    }

    private void initReviewRecy() {
        nested_binding.reviewRecy.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        nested_binding.reviewRecy.setHasFixedSize(true);
        nested_binding.reviewRecy.setItemAnimator(new DefaultItemAnimator());
        nested_binding.reviewRecy.setAdapter(reviewAdapter = new ReviewAdapter());
    }

    private void initSimilarProductRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.content.similarProductsRecy.setLayoutManager(linearLayoutManager);
        binding.content.similarProductsRecy.setItemAnimator(new DefaultItemAnimator());
        binding.content.similarProductsRecy.setHasFixedSize(true);
        similarProductsAdapter = new SimilarProductsAdapter(this, this::onSimilarProductClicked, 2);
        binding.content.similarProductsRecy.setAdapter(similarProductsAdapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void initSlider() {
        binding.content.slider.setCustomAnimation(new ChildAnimation());
        binding.content.slider.addOnPageChangeListener(this);
        // With auto-cycle stopped, the slides change only when the user swipes.
        binding.content.slider.stopAutoCycle();
    }

    private void initView(boolean fromResult) {
        // Removes earlier observers of the product LiveData first, so repeated reloads do not
        // stack observers that would each repopulate the page.
        viewmodel.getProductDetails(product_Skuid).removeObservers(this);
        LogAppender.appendAndLog(new StringBuilder("initiateProductDetails product initView   >>>  "), product_Skuid, TAG);
        nested_binding.gifImage.setVisibility(View.GONE);
        nested_binding.gifParent.setVisibility(View.GONE);
        showDialog();
        if (Helper.isDataConnected(getApplicationContext())) {
            viewmodel.clear_old_skuid_data();
            // Only Success and ERROR have an effect. Any other status, such as an in-progress
            // state, leaves the dialog and the page untouched.
            viewmodel.getProductDetails(product_Skuid).observe(this, it -> {
                if (it == null) {
                    return;
                }
                // On Success, fromResult reaches populateDetailsNecessity, where true makes
                // operateVto run after the page is filled.
                switch (it.status) {
                    case Success:
                        hideDialog();
                        HelperKt.logcat(TAG, "Json response >>  " + Helper.getGsonObject().toJson(it.data));
                        populateDetailsNecessity(it, fromResult);
                        HelperKt.logcat(TAG, "vto caalll >>>  " + viewmodel.getModel_to_use().getPrimeCategory());
                        break;
                    case ERROR:
                        hideDialog();
                        Helper.showNoResponseToast(getApplicationContext());
                        break;
                    default:
                        break;

                }

            });
            // The request includes the saved lens preference when one exists; otherwise the
            // lens-free variant is called.
            if (Utils.getLensPrefences(this).equals(""))
                viewmodel.initiateProductDetailsWithOutLens(product_Skuid);
            else
                viewmodel.initiateProductDetails(product_Skuid, Utils.getLensPrefences(this));

        } else {
            Helper.showNoInternetToast(getApplicationContext());
        }

    }

    /**
     * Builds the lens list for one sheet. It declares a local adapter that the caller stores in
     * the field, so onActivityResult reaches the sheet that is currently open.
     */
    private CoolLensAdapter init_new_lens(RecyclerView recyclerView, BottomSheetDialog dialog) {
        CoolLensAdapter adapter_lens;
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        // The full-screen callback starts the video player with request code 112, passing the
        // playback position, the URL and the row index. onActivityResult uses what comes back to
        // resume the row.
        recyclerView.setAdapter(adapter_lens = new CoolLensAdapter(getApplicationContext(), new CoolLensAdapter.OnLensSelectedListner() {
            @Override
            public void onFullScreenSelectedListner(CoolLensListingModel.DataBean dataBean, int pos, long position) {
                Intent intent = new Intent(ProductDetailActivity.this, VideoPlayerActivity.class);
                intent.putExtra("value", position);
                intent.putExtra("url", dataBean.getVideoUrl());
                intent.putExtra("pos", pos);
                startActivityForResult(intent, 112);
            }

            @Override
            public void onLensSelected(CoolLensListingModel.DataBean dataBean, int position, ProgressBar progressBar, BodyTextview buyAddTOCart) {
                // A lens tap while offline does nothing: no request is made and no message is
                // shown.
                if (Helper.isDataConnected(getApplicationContext()))
                    addCoolLensToCart(dataBean, progressBar, dialog, buyAddTOCart);
            }
        }));
        return adapter_lens;
    }

    private void initbindingProcess() {
        binding = getViewDataBinding();
        nested_binding = binding.content;
        viewmodel = getViewModel();
        binding.setViewmodel(viewmodel);
        // Giving the view model the binding and this activity as navigator lets it fill views and
        // call the ProductNav methods back here.
        viewmodel.setBinding(binding);
        viewmodel.setNavigator(this);
    }

    /**
     * getFavoriteSkuidString returns "" rather than null, so the result is simply whether the
     * incoming string differs from the stored one. For example, "A,B" against a stored "A" gives
     * true.
     */
    private boolean isFavoriteUpdated(String fav_skuids) {
        boolean reSyncFavorite;
        reSyncFavorite = !fav_skuids.equals(getFavoriteSkuidString());
        return getFavoriteSkuidString() != null && reSyncFavorite;
    }

    /**
     * Only logs the virtual try-on start to analytics. The favourite string is built solely for
     * the log line.
     */
    @Override
    public void VtoClicked(ProductDetailModel.DataBean model) {

        if (Utils.getUserDataModel(getApplicationContext()) != null) {
            String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId());
        }
        String fav_skus = getFavoriteSkuidString() != null ? getFavoriteSkuidString() : "";
        LogHelper.logMessage("ReSync Fav Sent> ", fav_skus, TAG);
        mFirebaseAnalytics.logEvent("vto_intiated", null);
        AnalytcisKt.log(new Analytics.VtoInitiateDetail(model.getPrimeCategory(),
                model.getSecondaryCategory(),
                model.getSkuid(),
                model.getBrand(),
                model.getLowestSellingPrice(),
                "INR"));


    }

    @Override
    public void addToCartClicked() {
        {
            hideDialog();
            if (Helper.isDataConnected(getApplicationContext())) {
                // Add-to-cart keeps the user on this page (goto_cart false). Computer-glasses keep
                // their lens; every other category is added with lens id 0.
                if (viewmodel.getModel_to_use().getSecondaryCategory().equalsIgnoreCase("computer-glasses")) {
                    addGlassesToCart(false, false);
                } else {
                    addGlassesToCart(false, true);
                }
            } else {
                Helper.showNoInternetSnack(binding.layoutParent);
            }
        }
    }

    @Override
    public void animateFavParent() {
        binding.content.favMainParent.setVisibility(View.VISIBLE);
        Animation slide_up = AnimationUtils.makeInAnimation(getApplicationContext(), false);
        binding.content.favMainParent.startAnimation(slide_up);
    }

    /**
     * A non-empty popup message must be acknowledged first. The purchase and its analytics then
     * run only through buyNowAfterPopup, and nothing happens if the popup is closed without
     * confirming.
     */
    @Override
    public void buyNowClicked(ProductDetailModel.DataBean product) {

        if (!product.getPopupMessage().isEmpty()) {
            new SpecialInstructionPopupFragment(product.getPopupMessage(), () -> buyNowAfterPopup(product)).show(getSupportFragmentManager(), "special_instruction_popup_message");
            return;
        }

        if (Helper.isDataConnected(getApplicationContext())) {
            if (product.getSecondaryCategory().equalsIgnoreCase("computer-glasses")) {
                addGlassesToCart(true, false);
            } else {
                addGlassesToCart(true, true);
            }
        } else {
            Helper.showNoInternetSnack(binding.layoutParent);
        }
        // The event is logged even when offline, after the no-internet snack has been shown.
        buyNowEventLog(product);
    }

    /**
     * Does the same as the direct buy-now path: it opens the cart after adding and keeps the lens
     * only for computer-glasses.
     */
    private void buyNowAfterPopup(ProductDetailModel.DataBean product) {
        if (Helper.isDataConnected(getApplicationContext())) {
            if (product.getSecondaryCategory().equalsIgnoreCase("computer-glasses")) {
                addGlassesToCart(true, false);
            } else {
                addGlassesToCart(true, true);
            }
        } else {
            Helper.showNoInternetSnack(binding.layoutParent);
        }
        buyNowEventLog(product);
    }

    /**
     * Opens the colour sheet only after the similar-colour list has arrived and has at least one
     * entry.
     */
    @Override
    public void colorRequested() {
        if (list != null && !list.isEmpty()) {
            showColorDialog(list);
        }
    }

    /**
     * Reads data.cart_count from the reply into the view model's counter. It runs on every resume
     * and after an add that stays on this page.
     */
    public void getCartCount() {
        ServerConnection.requestSerevreWithGet(EndPoints.getCartCount(),
                ConstantsHelper.BASE_ACTIVITY_TAG, new ServerListner() {
                    @Override
                    public void OnSuccessListner(String response) {
                        LogHelper.logMessage("cart count >>   ", response, TAG);
                        try {
                            JSONObject data = new JSONObject(response).optJSONObject("data");
                            viewmodel.setCartCounter(data.optInt("cart_count"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorListner(VolleyError error) {
                        error.printStackTrace();
                    }
                });
    }

    /**
     * Recomputes the favourite flag and the heart icon against product_Skuid. A null stored model,
     * or an empty favourites list, leaves both untouched.
     */
    @Override
    public void isItemFav(String sku) {
        FavouritesModel favouritesModel = Helper.getGsonObject().fromJson(Utils.getFav(getApplicationContext()), FavouritesModel.class);
        if (favouritesModel == null) {
            return;
        }
        if (!favouritesModel.getData().isEmpty()) {
            is_item_fav = false;
            for (FavouritesModel.DataBean dataBean : favouritesModel.getData()) {
                if (dataBean.getSkuid().toUpperCase().equalsIgnoreCase(product_Skuid.toUpperCase())) {
                    is_item_fav = true;
                    break;
                }
            }

            // Every non-empty list sets the icon, so a product missing from the list switches back
            // to the outline heart.
            int imageId = is_item_fav ? R.drawable.ic_heart_fav : R.drawable.ic_heart_fav_oy;
            binding.content.favContainer.setImageResource(imageId);
        }
    }

    /**
     * Logs that the size guide was opened, then shows it in the in-app browser under the "know
     * more" title.
     */
    @Override
    public void knowMoreClicked() {
        AnalytcisKt.log(new Analytics.three_a_size_guide("opened"));
        Intent intent = new Intent(this, InAppBrowserActivity.class);
        intent.putExtra("url", "https://static.opticstore.example/size-guide/");
        intent.putExtra("title", ConstantsHelper.Know_more);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the video player started by init_new_lens. The default value passed to
        // getLongExtra is also the value compared against, so a reply without current_pos skips
        // the resume.
        if (requestCode == 112) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getLongExtra("current_pos", 237676230L) != 237676230L) {
                    adapter_lens.resumeVideo(data.getLongExtra("current_pos", 237676230L), data.getLongExtra("pos", 0));
                }
            }
        }
        // An OK result opens the cart and passes on whether the buy-now came through virtual
        // try-on.
        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(this, CartActivity.class);
                intent.putExtra("vto_buy_now_clicked", mVtoBuyNowClicked);
                HelperKt.logcat(TAG, "vto_buy_now_clicked-> " + mVtoBuyNowClicked);
                startActivity(intent);
            }
        }
        // Virtual try-on result. It may carry a different SKU, which replaces product_Skuid before
        // the reload, and favourites are re-synced only when the returned list is non-empty and
        // differs from the stored one.
        if (requestCode == RequestCodes.KIKSAR_KEY_REQUEST_CODE.getValue()) {
            if (resultCode == Activity.RESULT_OK) {
                String action = data.getStringExtra("action_button");
                String fav_skus = data.getStringExtra("fav_skuIds");
                product_Skuid = data.getStringExtra("skuId");
                boolean reSyncFavorite = isFavoriteUpdated(fav_skus);
                LogHelper.logMessage("ReSync Fav> ", fav_skus, TAG);
                HelperKt.logcat(TAG, "ReSync Fav " + "reSyncFavorite> " + reSyncFavorite);
                if (!fav_skus.isEmpty() && reSyncFavorite)
                    updateUserFav();

                VtoAnalyticsModel model = new VtoAnalyticsModel("Lumora", product_Skuid, data.getStringExtra("sessionId"), "", data.getStringExtra("uuid"));

                // "buynow" reloads with initView(true) so that operateVto can start the purchase;
                // "details" reloads with initView(false). Any other action stores nothing and does
                // not reload.
                switch (action) {
                    case "buynow":
                        mFirebaseAnalytics.logEvent("vto_buy_now_clicked", null);
                        new Handler().postDelayed(this::reinitViewWithVto, 100);
                        // The reload is posted with a 100 ms delay, so the flag is already set by
                        // the time the reload reaches the cart or lens screens.
                        mVtoBuyNowClicked = true;
                        Utils.setVtoAnalyticsData(this, model);
                        break;
                    case "details":
                        mFirebaseAnalytics.logEvent("vto_detail_page_intiated", null);
                        new Handler().postDelayed(this::reinitViewWithoutVto, 100);
                        Utils.setVtoAnalyticsData(this, model);
                        break;
                }
            }
            // A cancelled try-on result, code 0, shows a generic problem toast.
            if (resultCode == 0) {
                Toast.makeText(getApplicationContext(), "Some problem occured", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Navigator hook that performs the normal system back action.
     */
    @Override
    public void onBackPressedl() {
        super.onBackPressed();
    }

    /**
     * The passed bean is not used; addFramesToCart reads the lens id from the view model's current
     * product.
     */
    @Override
    public void onBuyFrameOnlyClicked(ProductDetailModel.DataBean dataBean) {
        {
            addFramesToCart();

        }
    }

    /**
     * The "unauthicated" start event is logged on every tap. A user counts as logged in only when
     * both the logged-in check and the active-user lookup agree. Otherwise the call screen opens
     * after a successful login, with a second "Authenticated" event.
     */
    @Override
    public void onBuyOnCallClicked(ProductDetailModel.DataBean product) {
        AnalytcisKt.log(new Analytics.buyOn_call_inititated("unauthicated"));
        if (Utils.isUserLogedIn(getApplicationContext()) && Utils.getActiveUser(getApplicationContext()) != null) {
            callBuyOnCall(product);
        } else {
            LoginDialogFragment.
                    newInstance(new LoginDialogFragment.LoginDialogInterface() {
                        @Override
                        public void successfulLoginOrRegistration(User user) {

                            callBuyOnCall(product);
                            AnalytcisKt.log(new Analytics.buyOn_call_inititated("Authenticated"));
                        }

                        @Override
                        public void OnDialogCancel() {

                        }
                    })
                    .show(getSupportFragmentManager(), "LoginDialogFragment");

        }
    }

    @Override
    public void onCartClicked() {
        Intent intent = new Intent(this, CartActivity.class);
        startActivity(intent);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onDescClicked() {
        nested_binding.specification.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        nested_binding.specText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.body_text_color));
        nested_binding.description.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
        nested_binding.descText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.body_text_color));
        nested_binding.feature.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        nested_binding.featuresText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.body_text_color));
        nested_binding.featuresTextPlus.setText("+");
        nested_binding.specTextPlsu.setText("+");
        // Opening or closing the description always closes the features and specification sections
        // and sets their signs back to "+".
        if (nested_binding.specsParent.getVisibility() == View.VISIBLE) {
            nested_binding.specsParent.setVisibility(View.GONE);
        }
        if (nested_binding.featureChild.getVisibility() == View.VISIBLE) {
            nested_binding.featureChild.setVisibility(View.GONE);
        }
        // Resetting both of these to true means the next tap on either of those headers opens its
        // section.
        isFeatureClicked = true;
        isSpecClicked = true;
        // A tap opens the description and shows "X"; the next tap closes it and shows "+". Each
        // change logs an accordion open or close event.
        if (isDescClicked) {
            nested_binding.descParent.setVisibility(View.VISIBLE);
            nested_binding.descTextPlus.setText("X");
            AnalytcisKt.log(new Analytics.three_a_accordian_opened("DESCRIPTION"));
            isDescClicked = false;
        } else if (!isDescClicked) {
            nested_binding.descParent.setVisibility(View.GONE);
            AnalytcisKt.log(new Analytics.three_a_accordian_closed("DESCRIPTION"));
            nested_binding.descTextPlus.setText("+");
            isDescClicked = true;
        }
    }

    @Override
    public void onDoubleTap() {
        HelperKt.logcat(TAG, "onDoubleTap  ");
    }

    @SuppressLint("CheckResult")
    @Override
    public void onFeatureClicked() {
        nested_binding.specification.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        nested_binding.specText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.body_text_color));
        nested_binding.description.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        nested_binding.descText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.body_text_color));
        nested_binding.feature.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
        nested_binding.featuresText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.body_text_color));
        nested_binding.specTextPlsu.setText("+");
        nested_binding.descTextPlus.setText("+");
        isDescClicked = true;
        isSpecClicked = true;
        if (nested_binding.specsParent.getVisibility() == View.VISIBLE) {
            nested_binding.specsParent.setVisibility(View.GONE);
        }
        if (nested_binding.descParent.getVisibility() == View.VISIBLE) {
            nested_binding.descParent.setVisibility(View.GONE);
        }
        // Toggles the features section in the same way the description toggles: an open tap shows
        // "X" and logs opened, and a close tap shows "+" and logs closed.
        if (isFeatureClicked) {
            nested_binding.featureChild.setVisibility(View.VISIBLE);
            nested_binding.featuresTextPlus.setText("X");
            AnalytcisKt.log(new Analytics.three_a_accordian_opened("FEATURE"));

            isFeatureClicked = false;
        } else if (!isFeatureClicked) {
            nested_binding.featureChild.setVisibility(View.GONE);
            nested_binding.featuresTextPlus.setText("+");
            AnalytcisKt.log(new Analytics.three_a_accordian_closed("FEATURE"));
            isFeatureClicked = true;
        }
    }

    /**
     * Detaching the scroll listener here and re-attaching it in onResume keeps the parallax code
     * from running while the screen is paused.
     */
    @Override
    public void onPause() {
        if (binding.content.nestedScroll != null) {
            binding.content.nestedScroll.getViewTreeObserver().removeOnScrollChangedListener(scrollViewListener);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (binding.content.nestedScroll != null) {
            binding.content.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(scrollViewListener);
        }
        // Refreshes the cart badge on every resume, for example after coming back from the cart
        // with items removed.
        getCartCount();
        super.onResume();

    }

    /**
     * Stops the neck-image loop so it does not keep posting frames after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public void onSelectLensClicked(LensesModel dataBeans) {
        HelperKt.logcat(TAG, "onSelectLensClicked >>   ");
        // A second tap while the select-lens sheet is showing is ignored, so two sheets never
        // stack.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            return;
        }
        // The dismiss listener passed here does nothing; the sheet simply closes.
        startSelectingLens(dataBeans, ProductDetailActivity::ignoreDialog);
    }

    @Override
    public void onShareClicked(String sku) {
        makeShareUrl();

    }

    /**
     * Opens the gallery with the product's full image list, starting at the slider's current
     * position. Any exception is caught and only printed.
     */
    @Override
    public void onSliderClick(com.daimajia.slider.library.SliderTypes.BaseSliderView slider) {
        try {
            ProductGallery.newInstance(getViewModel().getModel_to_use().getImages(), nested_binding.slider.getCurrentPosition()).show(getFragmentManager(), "ProductGallery");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSpecClicked() {
        nested_binding.specification.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
        nested_binding.specText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.body_text_color));
        nested_binding.description.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        nested_binding.descText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.body_text_color));
        nested_binding.feature.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        nested_binding.featuresText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.body_text_color));
        nested_binding.descTextPlus.setText("+");
        nested_binding.featuresTextPlus.setText("+");
        // The section is hidden first in every case. The branch below then shows it again when the
        // tap is an opening one.
        nested_binding.specsParent.setVisibility(View.GONE);
        isDescClicked = true;
        isFeatureClicked = true;
        if (nested_binding.featureChild.getVisibility() == View.VISIBLE) {
            nested_binding.featureChild.setVisibility(View.GONE);
        }
        if (nested_binding.descParent.getVisibility() == View.VISIBLE) {
            nested_binding.descParent.setVisibility(View.GONE);
        }

        // The specification flag has the same meaning as the other two: true makes the tap open
        // the section and show "X"; false makes it close the section and show "+".
        if (!isSpecClicked) {
            nested_binding.specsParent.setVisibility(View.GONE);
            nested_binding.specTextPlsu.setText("+");
            AnalytcisKt.log(new Analytics.three_a_accordian_closed("SPECIFICATION"));
            isSpecClicked = true;
        } else if (isSpecClicked) {
            nested_binding.specsParent.setVisibility(View.VISIBLE);
            nested_binding.specTextPlsu.setText("X");
            AnalytcisKt.log(new Analytics.three_a_accordian_opened("SPECIFICATION"));
            isSpecClicked = false;
        }
    }

    /**
     * Maps the gesture codes 1 to 4 to up, down, left and right for the log only. Any other code
     * logs an empty text.
     */
    @Override
    public void onSwipe(int dir) {
        HelperKt.logcat(TAG, "direction >>>  " + dir);
        String direction = "";
        switch (dir) {
            case 4:
                direction = "You have Swiped Right.";
                break;
            case 3:
                direction = "You have Swiped Left.";
                break;
            case 2:
                direction = "You have Swiped Down.";
                break;
            case 1:
                direction = "You have Swiped Up.";
                break;
        }
        LogHelper.logMessage("onSwipe >>  ", direction, TAG);
    }

    @Override
    public void onfavClicked(String skuId) {
        handleFavourites();
    }

    /**
     * The scroll is posted to the main looper instead of running inside the click handler.
     */
    @Override
    public void ratingParentClicked() {
        new Handler().post(this::scrollToReviews);
    }

    @Override
    public void showOffer(String offerText) {
        try {
            // Old offer rows are removed first, so showing new offers replaces the previous ones
            // instead of appending to them.
            linLayout.removeAllViews();
            this.offerTextResult = offerText;
            // "^" is turned into the "@@@" separator before splitting. For example, "A|Save^B"
            // becomes the two pieces "A|Save" and "B", each in its own row. Any text that already
            // contains "@@@" is split there as well.
            String str_result = offerText.replace("^", "@@@");
            if (str_result.contains("@@@")) {
                items = Arrays.asList(str_result.split("@@@"));
                for (int i = 0; i < items.size(); i++) {
                    View v = ltInflater.inflate(R.layout.offer_row, linLayout, false);
                    manageOffers(items.get(i), v, linLayout);
                }
            } else if (str_result.contains("|")) {
                View v = ltInflater.inflate(R.layout.offer_row, linLayout, false);
                manageOffers(str_result, v, linLayout);
            } else {
                // Plain text with neither separator becomes a single row with the text shown and
                // the code hidden.
                View v = ltInflater.inflate(R.layout.offer_row, linLayout, false);
                BodyTextview offer_code = v.findViewById(R.id.offer_code);
                BodyTextview offer_text = v.findViewById(R.id.offer_text);
                offer_text.setText(str_result);
                offer_code.setVisibility(View.GONE);
                offer_text.setVisibility(View.VISIBLE);
                v.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                linLayout.addView(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showQuesDialog(CoolLensesModel dataBeans) {

        hideDialog();
        if (!dataBeans.getData().isEmpty()) {
            showCatDialog(dataBeans);
        }

    }

    /**
     * Builds the slider from the images that the view model hands over.
     */
    @Override
    public void showSliderImage(List<ProductDetailModel.DataBean.ImagesBean> imagesBeans) {
        initSlider(imagesBeans);
    }

    private void initSlider(List<ProductDetailModel.DataBean.ImagesBean> imagesBeans) {
        hdAndNonHdList.clear();
        SliderLayout slider = binding.content.slider;
        if (slider == null) {
            return;
        }

        slider.removeAllSliders();
        // Each call takes a new generation number. HD results from an earlier product compare
        // unequal and are discarded instead of ending up as slides of the new product.
        final int generation = ++sliderGeneration;
        // Mutable from the lambdas: false until the one-second flush has added the collected URLs,
        // and true after it.
        final boolean[] slidesAdded = {false};

        for (ProductDetailModel.DataBean.ImagesBean imagesBean : imagesBeans) {
            // Blank image URLs are skipped and get no slide.
            if (imagesBean.getImage().equalsIgnoreCase("")) {
                continue;
            }

            // The HD URL inserts "-hd" before the last '.'. For example, ".../frame.jpg" becomes
            // ".../frame-hd.jpg".
            String image = imagesBean.getImage();
            int back_slash_index = image.lastIndexOf('.');
            String withHd = image.substring(0, back_slash_index) + "-hd" + image.substring(back_slash_index);

            new imageDownload(this, image, withHd, new AsyncResponse() {
                @Override
                public void processFinish(String output) {
                    if (generation != sliderGeneration) {
                        return;
                    }
                    addHdImageNew(output);
                    // A result that arrives after the flush has run is added as a slide at once;
                    // earlier results wait in hdAndNonHdList for the flush.
                    if (slidesAdded[0]) {
                        addSlide(output);
                    }
                }
            }).execute(withHd);
        }

        // Adds the slides whose HD checks have finished after one second; later results are
        // added as they arrive
        new Handler().postDelayed(() -> {
            slidesAdded[0] = true;
            binding.content.progress.setVisibility(View.GONE);
            for (String imageLink : hdAndNonHdList) {
                addSlide(imageLink);
            }
        }, 1000);
    }

    /**
     * Adds one slide for a URL, scaled with fit-center-crop. A tap on it goes to onSliderClick.
     */
    private void addSlide(String imageLink) {
        com.daimajia.slider.library.SliderTypes.BaseSliderView sliderView = new com.daimajia.slider.library.SliderTypes.DefaultSliderView(ProductDetailActivity.this);
        sliderView.image(imageLink);
        sliderView.setScaleType(com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType.FitCenterCrop);
        sliderView.setOnSliderClickListener(ProductDetailActivity.this);
        binding.content.slider.addSlider(sliderView);
    }

    /**
     * Handles the frame-only add-to-cart reply. Status 200 records the SKU in AddToCartHandler and
     * opens the cart. Status 4003 shows the server message and still opens the cart. Any other
     * status only shows the message.
     */
    @Override
    public void addFramesToCart(JsonObject dataBean) {
        hideDialog();

        HelperKt.logcat(TAG, "addFramesToCart" + ">> Status>> " + dataBean.get("status").getAsInt() + " || msg>> " + dataBean.get("msg").getAsString());
        Intent intent = new Intent(this, CartActivity.class);
        // Status 200 is the only case that records the SKU locally.
        if (dataBean.get("status").getAsInt() == 200) {
            AddToCartHandler.getInstance().insertItem(viewmodel.getModel_to_use().getSkuid(), getApplicationContext());
            startActivity(intent);
        } else if (dataBean.get("status").getAsInt() == 4003) {
            Helper.showToast(getApplicationContext(), dataBean.get("msg").getAsString());
            startActivity(intent);
        } else {
            Helper.showToast(getApplicationContext(), dataBean.get("msg").getAsString());
        }
    }

    /**
     * Handles the glasses add-to-cart reply, using goto_cart from the request. The cart intent
     * carries the VTO flag so the cart screen knows how the purchase started.
     */
    @Override
    public void addGlassesToCart(JsonObject dataBean, boolean goto_cart) {
        hideDialog();

        HelperKt.logcat(TAG, "addGlassesToCart" + ">> Status>> " + dataBean.get("status").getAsInt() + " || msg>> " + dataBean.get("msg").getAsString());
        Intent intent = new Intent(this, CartActivity.class);
        intent.putExtra("vto_buy_now_clicked", mVtoBuyNowClicked);
        HelperKt.logcat(TAG, "vto_buy_now_clicked-> " + mVtoBuyNowClicked);
        // With goto_cart false, a success stays on this page, shows a toast and refreshes the cart
        // count.
        if (dataBean.get("status").getAsInt() == 200) {
            AddToCartHandler.getInstance().insertItem(viewmodel.getModel_to_use().getSkuid(), getApplicationContext());
            if (goto_cart)
                startActivity(intent);
            else {
                {
                    Helper.showToast(getApplicationContext(), "Product Added to Cart", 0);
                    getCartCount();
                }
            }
        } else if (dataBean.get("status").getAsInt() == 4003) {
            // With 4003 the message is shown, and the cart opens only when the request asked for
            // it.
            Helper.showToast(getApplicationContext(), dataBean.get("msg").getAsString());
            if (goto_cart)
                startActivity(intent);
        } else {
            Helper.showToast(getApplicationContext(), dataBean.get("msg").getAsString());
        }
    }

    /**
     * Handles the cool-lens add-to-cart reply. The success codes here are 2000 and 4003, not the
     * 200 used by the other two add paths.
     */
    @Override
    public void addCoolLensToCart(JsonObject bean, ProgressBar progressBar, BodyTextview buyAddTOCart, CoolLensListingModel.DataBean data, BottomSheetDialog dialog) {
        hideDialog();
        HelperKt.logcat(TAG, "addCoolLensToCart" + ">> Status>> " + bean.get("status").getAsInt() + " || msg>> " + bean.get("msg").getAsString());
        // Swaps the spinner back to the buy label in every case, undoing what
        // addCoolLensToCart(DataBean, ...) did before the request.
        progressBar.setVisibility(View.GONE);
        buyAddTOCart.setVisibility(View.VISIBLE);

        // On success it logs an add_to_cart event with quantity 1, category, brand alias, SKU,
        // discounted price and "INR". It then closes the select-lens sheet and the lens sheet and
        // opens the prescription screen with the VTO flag.
        if (bean.get("status").getAsInt() == 2000 || bean.get("status").getAsInt() == 4003) {

            Bundle bundle = new Bundle();
            bundle.putString("quantity", "1");
            bundle.putString("item_category", getViewModel().getModel_to_use().getPrimeCategory());
            bundle.putString("item_name", getViewModel().getModel_to_use().getBrandAlias());
            bundle.putString("item_id", getViewModel().getModel_to_use().getSkuid());
            bundle.putString("price", getViewModel().showDiscounts(data));
            bundle.putString("currency", "INR");
            mFirebaseAnalytics.logEvent("add_to_cart", bundle);
            // The bottomSheetDialog field was set by startSelectingLens, which is where this lens
            // flow begins.
            bottomSheetDialog.dismiss();
            dialog.dismiss();
            HelperKt.snackBar(binding.layoutParent, bean.get("msg").getAsString());
            Intent intent = new Intent(ProductDetailActivity.this, PresCriptionSHowBrowser.class);
            intent.putExtra("vto_buy_now_clicked", mVtoBuyNowClicked);
            startActivity(intent);
        } else {
            // Both branches show the server message; the 4002 check does not change the outcome.
            if (!bean.get("success").getAsBoolean() && bean.get("status").getAsInt() == 4002) {
                Helper.showToast(getApplicationContext(), bean.get("msg").getAsString());
            } else {

                Helper.showToast(getApplicationContext(), bean.get("msg").getAsString());
            }
        }
        // The lens sheet is dismissed on failure too, so a failed add closes it.
        dialog.dismiss();
    }

    /**
     * Fills one offer row and adds it to the container. The code is the text before the last '|'
     * and the description is the text after the first '|'. For example, "CODE|Save 10%" gives the
     * code "CODE" and the text "Save 10%", while "A|B|C" gives the code "A|B" and the text "B|C".
     */
    private void manageOffers(String s, View v, LinearLayout linLayout) {
        BodyTextview offer_code = v.findViewById(R.id.offer_code);
        BodyTextview offer_text = v.findViewById(R.id.offer_text);
        if (s.contains("|")) {
            int lastindex = s.lastIndexOf("|");
            int firstindex = s.indexOf("|");
            offer_code.setText(s.substring(0, lastindex));
            offer_code.setVisibility(View.VISIBLE);
            offer_text.setText(s.substring(firstindex + 1));
        } else {
            offer_code.setText(s);
            offer_code.setVisibility(View.GONE);
            offer_text.setText(s);
        }

        v.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        linLayout.addView(v);
    }

    /**
     * Turns the selected categories into one code through the view model. The subscription is
     * added to the base class's composite disposable, and an empty selection shows a toast
     * instead.
     */
    @SuppressLint("CheckResult")
    private void manipulatecategories(CoolLensesModel dataBeans, BottomSheetDialog dialog) {
        if (!cat_list_selected.isEmpty()) {
            getmCompositeDisposable().add(viewmodel.getFinalCodeCoolLenses(cat_list_selected).subscribe(code -> onFinalCodeReceived(dataBeans, dialog, code)));
        } else {
            Helper.showToast(getApplicationContext(), "You haven't selected any of the options");
        }
    }

    void onFinalCodeReceived(CoolLensesModel dataBeans, BottomSheetDialog dialog, String code) throws Exception {
        for (int i = 0; i < dataBeans.getData().size(); i++) {
            CoolLensesModel.DataBean dataBean = dataBeans.getData().get(i);
            // The match ignores case and surrounding spaces in the code. The first matching
            // category opens its question sheet and closes the category sheet. With no match,
            // nothing happens and the category sheet stays open.
            if (dataBean.getCategoryCode().toUpperCase().equalsIgnoreCase(code.trim().toUpperCase())) {
                showQuestionDialog(dataBeans, dataBean);
                dialog.dismiss();
                break;
            }
        }
    }

    private void markItemFav() {
        // The filled heart is shown before the request. Offline, or with no product or SKU loaded,
        // the method returns and the filled heart stays until the next favourite re-sync.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nested_binding.favContainer.setImageResource(R.drawable.ic_heart_fav);
            }
        });
        if (!Helper.isDataConnected(getApplicationContext())) {
            Helper.showNoInternetSnack(binding.layoutParent);
            return;
        }
        if (viewmodel.getModel_to_use() == null) {
            return;
        }
        if (viewmodel.getModel_to_use().getSkuid() == null) {
            return;
        }
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        params.put("skuid", viewmodel.getModel_to_use().getSkuid());
        viewmodel.markItemFav(params).observe(this, this::onMarkFavResponse);
    }

    /**
     * Builds an info sheet whose title and image are both optional. The sheet is shown only when
     * at least one of them is given, so the (null, null) call from the lens category row builds
     * the sheet but never shows it.
     */
    private void openInfoSheet(String title, String url) {
        detailsBottomSheet = new BottomSheetDialog(this, R.style.CoffeeDialog);
        detailsBottomSheet.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        final View v = getLayoutInflater().inflate(
                R.layout.bottom_sheet_power_details, null);
        ImageView cancel = v.findViewById(R.id.cancel);
        if (title != null) {
            TextView tvTitle = v.findViewById(R.id.tvDetailsTitle);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (url != null) {
            ImageView imgDetails = v.findViewById(R.id.img_details);
            imgDetails.setVisibility(View.VISIBLE);
            com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(this).asBitmap();
            request = request.load(url);
            request.into(imgDetails);
        }
        detailsBottomSheet.setContentView(v);
        cancel.setOnClickListener(v1 ->
                dismissInfoSheet());
        CoolHeadingText cool_heading = v.findViewById(R.id.tvTitle);
        cool_heading.setText(getString(R.string.select_your_power_type));
        detailsBottomSheet.setCanceledOnTouchOutside(true);
        detailsBottomSheet.setOnDismissListener(dialogInterface -> dismissInfoSheet());
        if (title != null || url != null)
            detailsBottomSheet.show();
    }

    /**
     * Runs after a reload that came from buy-now or try-on. Sunglasses always go straight to
     * buy_now. Eyeglasses and prescription sunglasses do so only when they are computer-glasses,
     * and every other category does nothing here.
     */
    private void operateVto() {
        HelperKt.logcat(TAG, "this is called how many times>>   ");
        if (viewmodel.getModel_to_use().getPrimeCategory().equalsIgnoreCase("eyeglasses") || viewmodel.getModel_to_use().getPrimeCategory().equalsIgnoreCase("prescription-sunglasses")) {
            HelperKt.logcat(TAG, "adshajkdhasjkdhasjkd  1");
            if (viewmodel.getModel_to_use().getSecondaryCategory().equalsIgnoreCase("computer-glasses")) {
                HelperKt.logcat(TAG, "adshajkdhasjkdhasjkd  2");
                viewmodel.buy_now();
            }

        } else if (viewmodel.getModel_to_use().getPrimeCategory().equalsIgnoreCase("sunglasses")) {
            HelperKt.logcat(TAG, "adshajkdhasjkdhasjkd  3");
            viewmodel.buy_now();
        }
    }

    private void populateDetailsNecessity(DaggerResponse<ProductDetailModel> productDetailModelDaggerResponse, boolean fromResult) {
        hideDialog();
        nested_binding.nestedScroll.setVisibility(View.VISIBLE);
        // The frame-only button is looked up on every load.
        btn_frame_only = findViewById(R.id.btn_frame_only);
        // The view model fills the bound views from the response. fromResult is passed on so the
        // view model knows this load followed a try-on or buy-now.
        viewmodel.populateDetails(productDetailModelDaggerResponse.data, binding, fromResult);
        // From here on, getIntentFromPreviousActivity no longer re-reads the launch intent.
        isFirstLoad = false;
        // Similar products are requested with the view model's current SKU, which populateDetails
        // has just updated.
        getSimilarProducts(getViewModel().getCurrentSkuid(), getViewModel().getModel_to_use().getBrandAlias());
        viewmodel.getReview().observe(this, this::onReviewsLoaded);
        if (productDetailModelDaggerResponse.data != null) {
            initMOdelPhotoShoot(productDetailModelDaggerResponse.data);
        }
        // initView already hid the neck views, so a product without neck images keeps them hidden
        // and no loop starts.
        if (!productDetailModelDaggerResponse.data.getData().getNeck_images().isEmpty()) {
            HelperKt.logcat(TAG, "this is calledddddd  2  size >>   " + productDetailModelDaggerResponse.data.getData().getNeck_images().size());
            initGifImage(productDetailModelDaggerResponse.data.getData().getNeck_images());
        }
        if (fromResult) {
            operateVto();
        }
        AnalytcisKt.log(new Analytics.three_detail_page(productDetailModelDaggerResponse.getData().getData().getPrimeCategory()
                + "_" + productDetailModelDaggerResponse.getData().getData().getSecondaryCategory()));
        // Saves the product's lens tag as the lens detail preference.
        Utils.setLensDetailPrefences(this, productDetailModelDaggerResponse.getData().getData().getLensTag());
        // Logs a content-view event with the lowest selling price, the SKU and "INR" through the
        // app events logger.
        bundle_facebook.putInt("value", productDetailModelDaggerResponse.getData().getData().getLowestSellingPrice());
        bundle_facebook.putString("content_id", productDetailModelDaggerResponse.getData().getData().getSkuid());
        bundle_facebook.putString("content_name", "product");
        bundle_facebook.putString("currency", "INR");
        logger.logEvent("fb_mobile_content_view", bundle_facebook);
        RecyclerView specRecycler = findViewById(R.id.spec_recycler_view);
        bogo_layout = findViewById(R.id.bogo_layout);
        in_stock_parent = findViewById(R.id.in_stock_parent);
        tvInStock = findViewById(R.id.tvInStock);
        // The stock note appears only for 2 to 10 units. For example, 7 shows "7 Stock Left",
        // while 1 or 11 hides the note.
        if (productDetailModelDaggerResponse.data.getData().getInventoryQty() > 1
                && productDetailModelDaggerResponse.data.getData().getInventoryQty() <= 10) {
            in_stock_parent.setVisibility(View.VISIBLE);
            tvInStock.setText(productDetailModelDaggerResponse.data.getData().getInventoryQty() + " Stock Left");
        } else {
            in_stock_parent.setVisibility(View.GONE);
        }
        // The offer background shows when the type alias text equals the selling price written as
        // a string. For example, the alias "999" with a price of 999 shows it.
        if (productDetailModelDaggerResponse.data.getData().getTypeAlias()
                .equals(String.valueOf(productDetailModelDaggerResponse.data.getData().getSellingPrice()))) {
            bogo_layout.setBackground(getDrawable(R.drawable.bogo_background));
            bogo_layout.setVisibility(View.VISIBLE);
        } else {
            bogo_layout.setVisibility(View.GONE);
        }
        // Features start expanded on every load. Setting isFeatureClicked to false makes the next
        // tap on that header close the section.
        feature_child = findViewById(R.id.feature_child);
        feature_child.setVisibility(View.VISIBLE);
        AnalytcisKt.log(new Analytics.three_a_accordian_opened("FEATURE"));
        isFeatureClicked = false;
        specs_parent = findViewById(R.id.specs_parent);
        ll_list_blinker = findViewById(R.id.ll_list_blinker);
        ll_listing_banner = findViewById(R.id.ll_listing_banner);
        blinker_text_price = findViewById(R.id.blinker_text_price);
        spec_text_plsu = findViewById(R.id.spec_text_plsu);
        features_text_plus = findViewById(R.id.features_text_plus);
        offer_d_text = findViewById(R.id.offer_d_text);
        expc_delivery_date = findViewById(R.id.expc_delivery_date);
        ll_Uv_protection = findViewById(R.id.ll_Uv_protection);
        ll_glassees_lenses = findViewById(R.id.ll_glassees_lenses);
        ll_light_weight = findViewById(R.id.ll_light_weight);
        ll_strong_durable = findViewById(R.id.ll_strong_durable);
        ll_polaroid = findViewById(R.id.ll_polaroid);
        sunglass_show = findViewById(R.id.sunglass_show);
        tvCommunication = findViewById(R.id.tvCommunication);
        ivListingBanner = findViewById(R.id.ivListingBanner);
        ll_communication = findViewById(R.id.ll_communication);
        // The membership price row is hidden when the regular and membership lowest prices are
        // equal; otherwise it shows the membership price after a rupee sign.
        if (productDetailModelDaggerResponse.data.getData().getLowestSellingPrice()
                == productDetailModelDaggerResponse.data.getData().getBlinklowestSellingPrice()) {
            ll_list_blinker.setVisibility(View.GONE);
        } else {
            ll_list_blinker.setVisibility(View.VISIBLE);
            blinker_text_price.setText("\u20b9" + productDetailModelDaggerResponse.data.getData().getBlinklowestSellingPrice());
        }
        // The communication row and the listing banner each appear only when the banner carries
        // the matching field, the text or the name.
        if (productDetailModelDaggerResponse.data.getData().getBanners().getCommunicationText() != null) {
            ll_communication.setVisibility(View.VISIBLE);
        } else {
            ll_communication.setVisibility(View.GONE);
        }
        if (productDetailModelDaggerResponse.data.getData().getBanners().getName() != null) {
            ll_listing_banner.setVisibility(View.VISIBLE);
        } else {
            ll_listing_banner.setVisibility(View.GONE);
        }
        tvCommunication.setText(productDetailModelDaggerResponse.data.getData().getBanners().getCommunicationText());
        // The banner image is loaded from the product-detail banner folder as the banner name plus
        // ".jpg".
        com.bumptech.glide.Glide.with(this)
                .load("https://cdn.opticstore.example/mobile/images/banners/product-detail/"
                        + productDetailModelDaggerResponse.data.getData().getBanners().getName() + ".jpg")
                .into(ivListingBanner);
        // Stored so the banner click can choose between the two membership sheets.
        productName = productDetailModelDaggerResponse.data.getData().getBanners().getName();
        // Called on every load, so each product reinstalls the banner click listener after its
        // pop-up data arrives.
        getBlinkPopUpData();
        // The sunglass-only section shows for "sunglasses" and "prescription-sunglasses" and is
        // hidden for every other category.
        if (!productDetailModelDaggerResponse.data.getData().getPrimeCategory().equals("sunglasses")
                && !productDetailModelDaggerResponse.data.getData().getPrimeCategory().equals("prescription-sunglasses")) {
            sunglass_show.setVisibility(View.GONE);
        } else {
            sunglass_show.setVisibility(View.VISIBLE);
        }
        // Counts the feature badges shown; later badges are only checked while it stays at 3 or below
        int shownFeatures;
        // shownFeatures starts at 1 when UV is present. Each present feature adds one and
        // each absent one subtracts one (with a floor of reset to 1). For example, UV, lenses and
        // weight present give 1 → 2 → 3, so the strong and polarized checks still run.
        if (productDetailModelDaggerResponse.data.getData().getFeatures().toLowerCase().contains("uv")) {
            ll_Uv_protection.setVisibility(View.VISIBLE);
            shownFeatures = 1;
        } else {
            ll_Uv_protection.setVisibility(View.GONE);
            shownFeatures = 0;
        }
        // Each badge test is a substring match on the lower-cased feature text. Without UV but
        // with lenses, weight, strong and polarized, the count goes 0, 1, 2, 3 and the polarized
        // badge is still checked.
        if (shownFeatures <= 3) {
            if (productDetailModelDaggerResponse.data.getData().getFeatures().toLowerCase().contains("lenses")) {
                ll_glassees_lenses.setVisibility(View.VISIBLE);
                shownFeatures++;
            } else {
                ll_glassees_lenses.setVisibility(View.GONE);
                if (shownFeatures > 0) {
                    shownFeatures--;
                } else {
                    shownFeatures = 1;
                }
            }
        }
        if (shownFeatures <= 3) {
            if (productDetailModelDaggerResponse.data.getData().getFeatures().toLowerCase().contains("weight")) {
                ll_light_weight.setVisibility(View.VISIBLE);
                shownFeatures++;
            } else {
                ll_light_weight.setVisibility(View.GONE);
                if (shownFeatures > 0) {
                    shownFeatures--;
                } else {
                    shownFeatures = 1;
                }
            }
        }
        if (shownFeatures <= 3) {
            if (productDetailModelDaggerResponse.data.getData().getFeatures().toLowerCase().contains("strong")) {
                ll_strong_durable.setVisibility(View.VISIBLE);
                shownFeatures++;
            } else {
                ll_strong_durable.setVisibility(View.GONE);
                if (shownFeatures > 0) {
                    shownFeatures--;
                } else {
                    shownFeatures = 1;
                }
            }
        }
        // When UV, lenses, weight and strong are all present, the count reaches 4 and this check
        // is skipped, so the polarized badge keeps the visibility it had from the previous
        // product.
        if (shownFeatures <= 3) {
            if (productDetailModelDaggerResponse.data.getData().getFeatures().toLowerCase().contains("polarized")) {
                ll_polaroid.setVisibility(View.VISIBLE);
            } else {
                ll_polaroid.setVisibility(View.GONE);
            }
        }
        // Resets the accordion signs to match the default state: specification closed and features
        // open.
        spec_text_plsu.setText("+");
        features_text_plus.setText("X");
        specs_parent.setVisibility(View.GONE);
        // The effective-price note, rendered from HTML, shows only when it is non-empty and the
        // membership price row is hidden.
        if (productDetailModelDaggerResponse.data.getData().getEffectivePriceString().equals("")) {
            offer_d_text.setVisibility(View.GONE);
        } else if (ll_list_blinker.getVisibility() == View.VISIBLE) {
            offer_d_text.setVisibility(View.GONE);
        } else {
            offer_d_text.setVisibility(View.VISIBLE);
            offer_d_text.setText(Html.fromHtml(productDetailModelDaggerResponse.data.getData().getEffectivePriceString()),
                    TextView.BufferType.SPANNABLE);
        }
        tvProductId = findViewById(R.id.tvProductId);
        button_buy_with_power = findViewById(R.id.button_buy_with_power);
        button_buy_on_call = findViewById(R.id.button_buy_on_call);
        // A non-empty mapped SKU shows the power button and hides buy-on-call. An empty one hides
        // the power button and leaves buy-on-call's visibility as it was.
        if (productDetailModelDaggerResponse.data.getData().getMapped_sku().equals("")) {
            button_buy_with_power.setVisibility(View.GONE);
        } else {
            button_buy_with_power.setVisibility(View.VISIBLE);
            if (button_buy_with_power.getVisibility() == View.VISIBLE) {
                button_buy_on_call.setVisibility(View.GONE);
            } else {
                button_buy_on_call.setVisibility(View.VISIBLE);
            }
        }
        // Tapping the power button switches this screen to the mapped SKU and reloads it in place.
        button_buy_with_power.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                product_Skuid = productDetailModelDaggerResponse.data.getData().getMapped_sku();
                initView(false);
            }
        });
        tvProductId.setText("Product Id: " + productDetailModelDaggerResponse.data.getData().getSkuid());
        expc_delivery_date.setText("Delivery by " + productDetailModelDaggerResponse.data.getData().getExp_delivery_date());
        // The specification table is shown in a vertical list.
        specRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        specRecycler.setAdapter(new SpecAdapter(productDetailModelDaggerResponse.data.getData().getSpecTable()));
    }

    /**
     * Closes the select-lens sheet stored in the field.
     */
    private void dismissSelectLensSheet(View view) {
        bottomSheetDialog.dismiss();
    }

    @SuppressLint("DefaultLocale")
    private void showColorDialog(List<SimilarProductsModel.DataBean> data) {
        BottomSheetDialog willCallDialog = new BottomSheetDialog(this, R.style.CoffeeDialog);
        willCallDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        final View v = getLayoutInflater().inflate(
                R.layout.bottom_sheet_color_dialog, null);

        willCallDialog.setContentView(v);
        PlayFairTextView title = v.findViewById(R.id.title);
        // The title pluralises from the count. For example, 1 gives "1 Color Available" and 3
        // gives "3 Colors Available".
        title.setText(String.format("%d Color%s Available", data.size(), data.size() > 1 ? "s" : ""));
        RelativeLayout cancel = v.findViewById(R.id.cancel);
        cancel.setOnClickListener(v1 ->
                dismissOnClick(willCallDialog, v1));

        initDialogColor(data, v.findViewById(R.id.cat_recy), willCallDialog);

        willCallDialog.setCanceledOnTouchOutside(true);
        willCallDialog.show();
    }

    /**
     * Releases the video player before closing, so no lens video keeps playing after the sheet is
     * gone.
     */
    private void dismissSheetCoolLens(BottomSheetDialog dialog, View v) {
        if (adapter_lens != null)
            adapter_lens.releasePlayer();
        dialog.dismiss();
    }

    /**
     * Static dismiss helpers shaped to fit the click lambdas that take a dialog and a view.
     */
    private static void dismissCatDialog(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissOnClick(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Reloads with true, so the populate that follows runs operateVto.
     */
    private void reinitViewOnLoad() {
        initView(true);
    }

    /**
     * Uses a local sheet that shadows the field. Only the adapter is stored in a field, where
     * onActivityResult and the dismiss paths can reach it.
     */
    private void showLensBottomSheet(List<CoolLensListingModel.DataBean> lenses) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.CoffeeDialog);
        bottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        final View v = getLayoutInflater().inflate(
                R.layout.new_lens_sheet, null);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(v);
        RelativeLayout cancel = v.findViewById(R.id.cancel);
        // Assigning the field replaces any earlier sheet's adapter, so later video resumes target
        // this sheet.
        adapter_lens = init_new_lens(v.findViewById(R.id.lens_recy), bottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        adapter_lens.setData(lenses);
        // Every way of closing the sheet also releases the video player.
        bottomSheetDialog.setOnDismissListener(dialog -> {
            if (adapter_lens != null)
                adapter_lens.releasePlayer();
        });
        cancel.setOnClickListener(v1 -> dismissSheetCoolLens(bottomSheetDialog, v1));
    }

    private void reinitViewWithoutVto() {
        initView(false);
    }

    private void reinitViewWithVto() {
        initView(true);
    }

    /**
     * A null or empty review list hides the whole reviews section.
     */
    private void onReviewsLoaded(ReviewModel reviewModel) {
        if (reviewModel.getReviewList() == null || reviewModel.getReviewList().isEmpty()) {
            nested_binding.reviewMain.setVisibility(View.GONE);
            return;
        }
        reviewAdapter.setData(reviewModel.getReviewList());
        nested_binding.reviewMain.setVisibility(View.VISIBLE);
    }

    /**
     * The cool-lenses entry closes the sheet and starts the question flow. Every other category
     * opens LensActivity with that category, the product model, the lens tag, the VTO flag and the
     * country of origin, and logs the chosen category.
     */
    void onLensCategoryClicked(BottomSheetDialog bottomSheet, LensesModel dataBeans, LensesModel.DataBean dataBean) {
        if (dataBean.getTag().equalsIgnoreCase(ConstantsHelper.COOL_LENSES)) {
            bottomSheet.dismiss();
            getQuestionData();
        } else {
            Intent intent = new Intent(this, LensActivity.class);
            intent.putExtra("data", dataBean);
            intent.putExtra("model_to_use", viewmodel.getModel_to_use());
            intent.putExtra("", viewmodel.getModel_to_use().getLensTag());
            intent.putExtra("vto_buy_now_clicked", mVtoBuyNowClicked);
            intent.putExtra(getString(R.string.countryOfOrigin), dataBeans.getCountryOfOrigin());
            startActivity(intent);
            AnalytcisKt.log(new Analytics.three_b_select_lens_category_selected(dataBean.getTag()));
        }
    }

    /**
     * Scrolls to the y position of the reviews section's bottom edge.
     */
    private void scrollToReviews() {
        nested_binding.nestedScroll.smoothScrollTo(0, nested_binding.reviewMain.getBottom());
    }

    private void onCatDialogProceed(CoolLensesModel dataBeans, BottomSheetDialog dialog, View v) {
        manipulatecategories(dataBeans, dialog);
    }

    /**
     * Fills the similar-products row and starts observing the colour list for colorRequested. The
     * colour count text is built from the view model, so 1 gives " 1 Color" and 4 gives " 4
     * Colors", and a count of 0 hides the colour row.
     */
    private void onSimilarProductsLoaded(SimilarProductsModel similarProductsModel) {
        similarProductsAdapter.setData(similarProductsModel.getData());
        make_the_recyclerview_scrollable();
        viewmodel.getSimilarColors().observe(this, this::setSimilarList);
        int count = viewmodel.showColorOption(similarProductsModel);
        if (count > 0) {
            nested_binding.colorParent.setVisibility(View.VISIBLE);
            nested_binding.colorText.setText(String.format(" %d Color%s", count, count > 1 ? "s" : ""));
        } else
            nested_binding.colorParent.setVisibility(View.GONE);
    }

    /**
     * Jumps back to the top and reloads this screen with the chosen colour's SKU, then closes the
     * colour sheet.
     */
    private void onColorItemClicked(BottomSheetDialog dialog, SimilarProductsModel.DataBean dataBean, int position) {
        binding.content.nestedScroll.scrollTo(0, 0);
        // Setting this to true makes the reload count as a first load again.
        isFirstLoad = true;
        product_Skuid = dataBean.getSkuid();
        initView(false);
        dialog.dismiss();
    }

    private void showExtraImage(Bitmap bitmap) throws Exception {
        nested_binding.extraImage.setImageBitmap(bitmap);
    }

    private void onPhotoLoadError(Throwable throwable) throws Exception {
        nested_binding.extraImage.setVisibility(View.GONE);
    }

    /**
     * Grid positions index final_list directly, because the grid shows a prefix of that list.
     */
    private void onPhotoShootItemClicked(ProductDetailModel.DataBean.ImagesBean imagesBean, int position) {
        ProductGallery.newInstance(final_list, position).show(getFragmentManager(), "ProductGallery");
    }

    /**
     * Copies the answer the adapter recorded for this question index into ques_map.
     */
    private void storeQuestionAnswer(int position, CoolLensesModel.DataBean.QuestionsBean questionsBean, SparseArray map) {
        ques_map.put(position, (String) map.get(position));
    }

    /**
     * Every question, from index 0 to the last, needs a non-empty answer before lenses are
     * searched. The answers are joined with commas and the trailing comma is dropped. For example,
     * the answers "a" and "b" give the code "a,b".
     */
    private void onQuestionsSubmit(CoolLensesModel.DataBean dataBean, BottomSheetDialog dialog, View v) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < dataBean.getQuestions().size(); i++) {
            if (ques_map.get(i, "").equalsIgnoreCase("")) {
                Helper.showToast(getApplicationContext(), "Please answer all questions. It'll help Cool-Buddy to choose the best lens options for you.");
                return;
            } else {
                code.append(ques_map.get(i));
                code.append(",");
            }
        }
        getLensesToChosse(dataBean, code.toString().substring(0, code.length() - 1), dialog);
    }

    /**
     * Builds the category sheet. Proceed sends the selection through manipulatecategories, and
     * cancel only closes the sheet.
     */
    private void showCatDialog(CoolLensesModel datum) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.CoffeeDialog);
        bottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        final View v = getLayoutInflater().inflate(
                R.layout.cat_cool_lens, null);

        bottomSheetDialog.setContentView(v);
        RelativeLayout cancel = v.findViewById(R.id.cancel);

        CoolButton proceed = v.findViewById(R.id.proceed);
        proceed.setOnClickListener(v1 -> onCatDialogProceed(datum, bottomSheetDialog, v1));

        cancel.setOnClickListener(v1 -> dismissCatDialog(bottomSheetDialog, v1));
        initDialogRecyclerCoolLenses(datum, v.findViewById(R.id.cat_recy), bottomSheetDialog, proceed);

        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    private void showQuestionDialog(CoolLensesModel dataBeans, CoolLensesModel.DataBean dataBean) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.CoffeeDialog);
        bottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        final View v = getLayoutInflater().inflate(
                R.layout.question_lay, null);

        bottomSheetDialog.setContentView(v);
        RelativeLayout cancel = v.findViewById(R.id.cancel);
        CoolButton btnProceed = v.findViewById(R.id.proceed);
        cancel.setOnClickListener(v1 -> dismissQuestionDialog(bottomSheetDialog, v1));
        // Closing the sheet, by any route, clears the stored answers.
        bottomSheetDialog.setOnDismissListener(dialog -> ques_map.clear());
        initQuesRecy(v.findViewById(R.id.ques_recy), bottomSheetDialog, btnProceed, dataBean);

        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * Stores the colour list delivered by the view model for colorRequested.
     */
    private void setSimilarList(List data) {
        this.list = data;
    }

    /**
     * Does what a colour click does, minus the sheet to dismiss: scrolls to the top, marks a first
     * load and reloads with the chosen SKU.
     */
    private void onSimilarProductClicked(SimilarProductsModel.DataBean dataBean, int position) {
        binding.content.nestedScroll.scrollTo(0, 0);
        isFirstLoad = true;
        product_Skuid = dataBean.getSkuid();
        initView(false);
    }

    /**
     * Opens the power-type sheet. A null model shows a "no lenses" snack instead. The sheet goes
     * into the field that onSelectLensClicked checks and that a successful cool-lens add
     * dismisses.
     */
    private void startSelectingLens(LensesModel model, OnDialogDismissListner dismissListener) {
        if (model == null) {
            HelperKt.snackBar(binding.layoutParent, "No lenses found at the moment");
            return;
        }
        AnalytcisKt.log(new Analytics.three_a_select_lens_open("Select Lenses on detail page"));
        bottomSheetDialog = new BottomSheetDialog(this, R.style.CoffeeDialog);
        bottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        final View v = getLayoutInflater().inflate(R.layout.bottom_sheet_power_type, null);
        bottomSheetDialog.setContentView(v);
        ImageView cancel = v.findViewById(R.id.cancel);
        cancel.setOnClickListener(this::dismissSelectLensSheet);
        CoolHeadingText cool_heading = v.findViewById(R.id.tvTitle);
        cool_heading.setText(getString(R.string.select_your_power_type));
        initDialogRecycler(model, v.findViewById(R.id.rvPowerType), bottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        // The caller's dismiss listener is attached after the sheet is shown.
        bottomSheetDialog.setOnDismissListener(dialogInterface -> dismissListener.onDialogDismiss(bottomSheetDialog));
    }

    private void dismissInfoSheet() {
        detailsBottomSheet.dismiss();
    }

    private static void dismissQuestionDialog(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The no-op dismiss listener that onSelectLensClicked passes in.
     */
    private static void ignoreDialog(BottomSheetDialog dialog) {
    }

    /**
     * Refreshes the favourites from the server and then recomputes the heart through isItemFav. A
     * failure changes nothing.
     */
    private void updateUserFav() {
        Talravio.getInstance().getUserFav(new Talravio.onFavListner() {
            @Override
            public void onSuccess() {
                isItemFav(product_Skuid);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Builds the share link from the current product. The path is the category, then a slug of
     * brand alias, colour, style, shape, category and gender, then "product-" plus the SKU and
     * "/". Sunglasses use the lens colour; everything else uses the frame colour.
     */
    private void makeShareUrl() {
        ProductDetailModel.DataBean model_to_use = viewmodel.getModel_to_use();
        // For example, the sunglasses alias "acme" with colour "Green", style "Full Rim", shape
        // "Round", gender "Men" and SKU "S1" give
        // "sunglasses/acme-green-fullrim-round-sunglasses-men-product-S1/" after the base.
        String share_url = "https://api.opticstore.example/"
                .concat(model_to_use.getPrimeCategory())
                .concat("/")
                .concat(model_to_use.getBrandAlias())
                .concat("-")
                .concat(model_to_use.getPrimeCategory().toLowerCase().equalsIgnoreCase("sunglasses") ? model_to_use.getLensColor().toLowerCase() : model_to_use.getFrameColor().toLowerCase())
                .concat("-")
                .concat(model_to_use.getStyle().replace(" ", "").toLowerCase())
                .concat("-")
                .concat(model_to_use.getShape().toLowerCase())
                .concat("-")
                .concat(model_to_use.getPrimeCategory().toLowerCase())
                .concat("-")
                .concat(model_to_use.getGender().toLowerCase())
                .concat("-")
                .concat("product-")
                .concat(model_to_use.getSkuid() + "/");


        HelperKt.logcat(TAG, "share url >>   " + share_url);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey!! I found an awesome eyewear. Have a look at it.\n" + share_url);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share OpticStore via"));
    }

    /**
     * Returns the similar-products row to its first item, but only when the layout manager is
     * attached and holds exactly 5 items.
     */
    private void make_the_recyclerview_scrollable() {
        if (nested_binding.similarProductsRecy.getLayoutManager().isAttachedToWindow()) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) nested_binding.similarProductsRecy.getLayoutManager());
            if (layoutManager.getItemCount() == 5) {
                layoutManager.scrollToPosition(0);
            }

        }
    }

    /**
     * Both favourite replies ignore the body, hide the progress dialog and re-sync the favourites
     * to settle the icon.
     */
    private void onMarkFavResponse(JsonObject jsonObject) {
        hideDialog();
        handlefavOperations();
    }

    private void onDeleteFavResponse(JsonObject jsonObject) {
        hideDialog();
        handlefavOperations();
    }

    /**
     * Lists the lens power categories in the select-lens sheet. It is an inner class so the info
     * span can call the activity's openInfoSheet.
     */
    public class LensCategoryRecycler extends RecyclerView.Adapter<LensCategoryRecycler.ViewHolder> {
        private LayoutInflater inflater;
        private OnCategorySelectedListner listner;
        private List<LensesModel.DataBean> list = new ArrayList<>();
        private Context context;

        public LensCategoryRecycler(Context context, OnCategorySelectedListner listner, List<LensesModel.DataBean> list) {
            this.context = context;
            this.listner = listner;
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The icon and description are picked by tag, and both the constant tags and the
            // literal upper-case names are accepted. An unrecognised tag gets the default icon and
            // no new description.
            LensesModel.DataBean dataBean = list.get(position);
            if (dataBean.getTag().equalsIgnoreCase(ConstantsHelper.Bifocal)) {
                holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bifocal_power));
                holder.des.setText("Helps you see near, intermediate & distance.");
            } else if (dataBean.getTag().equalsIgnoreCase(ConstantsHelper.Single_Vision)) {
                holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_powered_eyeglasses));
                holder.des.setText("For Distance Or Near Vision.");
            } else if (dataBean.getTag().equalsIgnoreCase(ConstantsHelper.ZERO_Power)) {
                holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_zero_power));
                holder.des.setText("Fashion Or Protection From Glare/Computer Screens etc.");
            } else if (dataBean.getTag().equalsIgnoreCase(ConstantsHelper.Digital_Screen_Protection)) {
                holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_digital_protection_power));
                holder.des.setText("Helps you see near, intermediate & distance.");
            } else if (dataBean.getTag().equalsIgnoreCase("ZERO POWER")) {
                holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zeropower));
                holder.des.setText("Fashion Or Protection From Glare/Computer Screens Etc.");
            } else if (dataBean.getTag().equalsIgnoreCase("SINGLE VISION")) {
                holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.singlevision));
                holder.des.setText("For Distance Or Near Vision.");
            } else if (dataBean.getTag().equalsIgnoreCase(ConstantsHelper.COOL_LENSES)) {
                holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reccomm));
                holder.des.setText("Personalized Lens Suggestions By Our Smart A.I.");
            } else {
                holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_singlevision));
            }

            SpannableStringBuilder ssb = new SpannableStringBuilder(dataBean.getTag() + "     ");

            ssb.setSpan(new CenteredImageSpan(context, R.drawable.ic_info_button), dataBean.getTag().length() + 1, dataBean.getTag().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    openInfoSheet(null, null);
                }

                @Override
                public void updateDrawState(final TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setUnderlineText(false);
                }

            }, dataBean.getTag().length() + 1, dataBean.getTag().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.cat_title.setMovementMethod(LinkMovementMethod.getInstance());

            holder.cat_title.setText(dataBean.getTag());
            // The row, its container, its title and its icon all report the same category, so a
            // tap anywhere on the row selects it.
            holder.itemView.setOnClickListener(view -> listner.onCategorySelected(dataBean));
            holder.clPoweredLens.setOnClickListener(view -> listner.onCategorySelected(dataBean));
            holder.cat_title.setOnClickListener(view -> listner.onCategorySelected(dataBean));
            holder.image.setOnClickListener(view -> listner.onCategorySelected(dataBean));
        }

        /**
         * The inflater is created once, from the first parent, and reused for every later row.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            View itemView = inflater.inflate(R.layout.item_power_type, parent, false);
            return new ViewHolder(itemView);
        }

        /**
         * Row views bound by ButterKnife from the power-type item layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cat_title)
            public CoolHeadingText cat_title;
            @BindView(R.id.image)
            public ImageView image;
            @BindView(R.id.des)
            public BodyTextview des;
            @BindView(R.id.clPoweredLens)
            public LinearLayout clPoweredLens;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Lens rows showing a title, bullet key points, offers, an anti-scratch option and a buy
     * button that reports through OnLensSelectedListner.
     */
    public class LensAdapter extends RecyclerView.Adapter<LensAdapter.ViewHolder> {

        private LayoutInflater inflater;
        private List<LensesModel.DataBean.NewDataBean> list;
        private OnLensSelectedListner lensSelectedListner;
        private Context context;


        public LensAdapter(Context context, List<LensesModel.DataBean.NewDataBean> list, OnLensSelectedListner listner) {
            this.list = list;
            this.lensSelectedListner = listner;
            this.context = context;
        }

        private void showDiscounts(LensesModel.DataBean.NewDataBean pojo, ViewHolder holder) {
            pojo.getPrice();
            pojo.getSellingPrice();

            // The price including the frame, with a rupee sign and "(Including frame)", appears
            // only when the loaded frame has a list price above 0.
            if (viewmodel.getModel_to_use().getListPrice() > 0) {

                holder.discount_product.setText(context.getString(R.string.rupee_sign) + pojo.getLensPriceIncFrame());
                holder.act_product.setText("(Including frame)");
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LensesModel.DataBean.NewDataBean newDataBean = list.get(position);
            holder.title.setText(Html.fromHtml(newDataBean.getSubCategory(), 0));
            showDiscounts(newDataBean, holder);
            // Key points are split on commas, with one leading space removed from each. For
            // example, "Anti glare, UV" becomes the bullets "Anti glare" and "UV".
            String[] keypoints = newDataBean.getSubsubCategoryText().split(",");
            for (int i = 0; i < keypoints.length; i++) {
                View v = LayoutInflater.from(context).inflate(R.layout.feature_item, holder.dynamic_content, false);
                BodyTextview dots = v.findViewById(R.id.dots);
                BodyTextview features = v.findViewById(R.id.features);
                dots.setText("\u2022");
                if (keypoints[i].startsWith(" ")) {
                    features.setText(keypoints[i].substring(1));

                } else
                    features.setText(keypoints[i]);

                holder.dynamic_content.addView(v);
            }

            // Removes the " Best Seller" marker from the offer text before showing it.
            if (newDataBean.getOffer().contains(" Best Seller"))
                holder.offers.setText(newDataBean.getOffer().replace(" Best Seller", ""));
            else
                holder.offers.setText(newDataBean.getOffer());

            // An empty add-on price hides the coating checkbox; otherwise the checkbox text shows
            // the add-on price.
            if (newDataBean.getAntiScratchAddOn().equalsIgnoreCase(""))
                holder.radio_coating.setVisibility(View.GONE);
            else
                holder.radio_coating.setText(String.format("Add anti scratch coating at \u20b9%s", newDataBean.getAntiScratchAddOn()));
            // Taps are ignored while the row's progress spinner is visible, so a second tap does
            // not send a duplicate purchase.
            holder.buy_now.setOnClickListener(view -> {
                if (holder.buy_progress.getVisibility() == View.VISIBLE)
                    return;
                lensSelectedListner.onLensSelected(newDataBean, holder.radio_coating.isChecked(), holder.getAdapterPosition(), holder);
            });
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            View itemView = inflater.inflate(R.layout.lenses_item, parent, false);
            return new ViewHolder(itemView);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.title)
            public CoolHeadingText title;
            @BindView(R.id.offers)
            public ProductPriceTextView offers;
            @BindView(R.id.dynamic_content)
            public LinearLayout dynamic_content;
            @BindView(R.id.radio_coating)
            public CheckBox radio_coating;
            @BindView(R.id.buy_now)
            public RelativeLayout buy_now;
            @BindView(R.id.buy_text)
            public BodyTextview buy_text;
            @BindView(R.id.discount_product)
            public ProductPriceTextView discount_product;
            @BindView(R.id.act_product)
            public BodyTextview act_product;
            @BindView(R.id.buy_progress)
            public ProgressBar buy_progress;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Reports a lens purchase tap with the coating choice, the row position and the holder, so the
     * caller can show progress on that row.
     */
    public interface OnLensSelectedListner {
        void onLensSelected(LensesModel.DataBean.NewDataBean newDataBean, boolean checked, int position, LensAdapter.ViewHolder holder);
    }

    /**
     * Called when the select-lens sheet closes, with that sheet.
     */
    public interface OnDialogDismissListner {
        void onDialogDismiss(BottomSheetDialog dialog);
    }

    /**
     * Reports which power category row was tapped.
     */
    public interface OnCategorySelectedListner {
        void onCategorySelected(LensesModel.DataBean dataBean);
    }

    /**
     * On screens of 240 dpi or less, the slider is fixed at 45% of the screen height. For example,
     * 800 px gives 360 px.
     */
    private void prepareScrollAnimations() {
        DisplayMetrics displayMetrics = Helper.getScreenDensity(getApplicationContext());

        if (displayMetrics.densityDpi <= 240) {

            binding.content.sliderParent.getLayoutParams().height = (int) (displayMetrics.heightPixels * 0.45);
            binding.content.sliderParent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        scrollViewListener = new ViewTreeObserver.OnScrollChangedListener() {

            private boolean alphaFull = false;

            @Override
            public void onScrollChanged() {
                int scrollYPos = nested_binding.nestedScroll.getScrollY();

                float alpha = 1f;
                if (nested_binding.sliderParent != null) {
                    // While the scroll is still within the slider's height, the slider and
                    // favourites area move at half the scroll speed and the alpha is the scroll
                    // divided by the height. For example, a height of 600 and a scroll of 300 give
                    // a translation of 150 and a slider alpha of 0.5. Past that height the alpha
                    // stays 1, so the slider is fully transparent.
                    if (nested_binding.sliderParent.getHeight() > scrollYPos) {
                        // on scroll down
                        nested_binding.sliderParent.setTranslationY(scrollYPos / 2);
                        nested_binding.favMainParent.setTranslationY(scrollYPos / 2);
                        alpha = (scrollYPos / (float) nested_binding.sliderParent.getHeight());
                    }
                    nested_binding.sliderParent.setAlpha(1 - alpha);

                    /*
                    The product background follows the alpha until it reaches 0.9,
                    then stops updating until the alpha drops to 0.99 or below again.
                     */
                    if (alphaFull) {
                        if (alpha <= 0.99)
                            alphaFull = false;
                    } else {
                        if (alpha >= 0.9)
                            alphaFull = true;
                        nested_binding.productBackground.setAlpha(alpha);
                    }
                }

            }
        };
    }

    /**
     * Puts the same offset on all four sides of every item, so two neighbours end up twice that
     * offset apart. For example, 8 px gives a 16 px gap.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        /**
         * Converts a dimension resource into whole pixels before storing it as the offset.
         */
        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);


        }
    }

    // Checks whether the HD variant of an image exists and reports the URL to use
    public class imageDownload extends AsyncTask<String, Integer, Boolean> {
        public InputStream in = null;
        /**
         * Holds -1 until a response code is read; with no response it stays -1 and the result
         * stays false.
         */
        public int responseCode = -1;
        public AsyncResponse delegate = null;
        public String mWithHdImage;
        public String image;
        public Boolean hdImageExists = false;
        public Context context;

        public imageDownload(Context context, String image, String withHd, AsyncResponse asyncResponse) {
            this.image = image;
            delegate = asyncResponse;
            mWithHdImage = withHd;
            this.context = context;
        }


        /**
         * Makes a GET request to the HD URL. A 200 marks the HD image as present and a 503 marks
         * it absent. Any other code, or any I/O error, leaves the default false.
         */
        @Override
        public Boolean doInBackground(String... params) {
            HttpURLConnection con;
            URL url = null;
            try {
                url = new URL(params[0]);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                con.setRequestProperty("User-Agent", "User-Agent");
                responseCode = con.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    hdImageExists = true;
                } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                    hdImageExists = false;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            return hdImageExists;
        }

        @Override
        public void onPreExecute() {
        }

        /**
         * AsyncTask runs this on the main thread. It reports the HD URL when the check passed and
         * the plain URL otherwise, so every checked image yields exactly one URL.
         */
        @Override
        public void onPostExecute(Boolean result) {
            if (result == null)
                return;
            try {
                if (result) {
                    delegate.processFinish(mWithHdImage);
                    Log.e("HD", "HD " + mWithHdImage);
                } else {
                    Log.e("non ", "noon HD " + image);
                    delegate.processFinish(image);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Grid spacing that keeps every gap equal. With 2 columns and a spacing of 10 including edges,
     * column 0 gets left 10 and right 5, and column 1 gets left 5 and right 10. Every gap, the
     * outer edges included, is therefore 10.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // With edges included, only the first row gets top spacing, and every row gets bottom
            // spacing.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, column 0 gets left 0 and right 5 and column 1 gets left 5 and
                // right 0. That leaves a gap of 10 between the columns only, and top spacing
                // starts from the second row.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Receives the URL that an imageDownload check settled on.
     */
    public interface AsyncResponse {
        void processFinish(String output);
    }

}
