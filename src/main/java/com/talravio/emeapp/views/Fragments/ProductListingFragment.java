package com.talravio.emeapp.views.Fragments;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Adapters.InLineLensFilterAdapter;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.EndlessRecyclerScrollListener;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.ColorSubstituteModel;
import com.talravio.emeapp.models.FilterCacheCLass;
import com.talravio.emeapp.models.FilterModel;
import com.talravio.emeapp.models.ProductListingModel;
import com.talravio.emeapp.models.ProductListingUrlModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.activities.FiltersResultActivity;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import android.app.ProgressDialog;
import android.net.Uri;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import com.facebook.internal.Validate;
import static android.net.Uri.decode;
import static com.talravio.emeapp.Adapters.LogHelper.logMessage;
import static com.talravio.emeapp.Utils.Helper.getGsonObject;
import static com.talravio.emeapp.Utils.Helper.submitCrashReport;
import static com.talravio.emeapp.Utils.HelperKt.logcat;
import static com.talravio.emeapp.Utils.Utils.getLensPrefences;
import com.talravio.emeapp.models.ProductListingModel.DataBean;
import com.talravio.emeapp.models.ProductListingModel.InlineBanner;
import android.content.Intent;
import androidx.core.view.ViewCompat;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.views.activities.CartActivity;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.LandingActivity;
import com.talravio.emeapp.views.activities.UserDashboardActivity;
import com.talravio.emeapp.views.custom_views.GridSpacing;
import java.util.Set;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.ButterKnife;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.google.gson.Gson;
import java.util.Objects;

/**
 * Lists products and handles filtering, sorting and lens preference for the listing.
 * <p>
 * Product listing screen. Depending on which fields jsonObject holds, it fetches listings by URL,
 * frame style, frame shape or kids glass type, and appends further pages as the user scrolls.
 * It loads pages of products from the server, places inline banners among them and hands the
 * growing list to the adapter.
 * <p>
 * It loads the filters for the current category, keeps the saved lens preference in line with
 * the lens types the server offers, and shows the lens preference FAB only while a matching
 * preference exists.
 */
public class ProductListingFragment extends Fragment implements NetworkListener {

    @BindView(R.id.counter)
    public BodyTextview counter;

    @BindView(R.id.category_load_more_progress)
    public LinearLayout loadMoreProgress;

    @BindView(R.id.filter)
    public LinearLayout filter;
    @BindView(R.id.sort_by)
    public LinearLayout sort_by;

    @BindView(R.id.cart)
    public LinearLayout cart;

    @BindView(R.id.fav)
    public LinearLayout fav;
    @BindView(R.id.parentShimmerLayout)
    public ShimmerFrameLayout parentShimmerLayout;
    @BindView(R.id.filter_applied_icon)
    public ImageView filter_applied_icon;
    @BindView(R.id.filter_parent)
    public CardView filter_parent;
    @BindView(R.id.sortby_applied_icon)
    public ImageView sortby_applied_icon;
    public FilterModel filterModel;
    @BindView(R.id.home)
    public LinearLayout home;
    @BindView(R.id.my_acc)
    public LinearLayout my_acc;
    @BindView(R.id.help)
    public LinearLayout help;
    @BindView(R.id.productrecy)
    public RecyclerView product_recy;
    @BindView(R.id.error_parent)
    public RelativeLayout error_parent;


    public boolean isLensPrefred = false;
    @BindView(R.id.fab_lens_pref)
    public CoordinatorLayout fab_lens_pref;
    @BindView(R.id.main_parent)
    public CoordinatorLayout main_parent;
    public InLineLensFilterAdapter inLineLensFilterAdapter;
    public String fetchedPriCat = "";
    public BottomSheetDialog bottomSheetDialog;
    @BindView(R.id.tvLensPref)
    public BodyTextview tvLensPref;
    public FiltersResultActivity.ChoiceAdapter choiceAdapter;
    /**
     * Grows with every page loaded, and the whole list is passed to the adapter after each one.
     */
    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;
    private int cart_value = 0;
    private String tag = "ProductListingFragment";
    private boolean isList = false;
    private Dialog progress_new;
    private ProductListingModel productListingModel;
    private ProductListingUrlModel urlModel;
    /**
     * Set to false once a load-more response comes back with an empty data list, so a later page
     * request can tell the listing has ended.
     */
    private boolean is_new_data_available = true;
    /**
     * Holds the listing request keys read below ("primaryCategory", "type", "typeID"). A missing
     * key throws JSONException before any request is sent.
     */
    private JSONObject jsonObject = null;
    /**
     * Compared against "computer-glasses" when deciding where an inline banner's doubled entry
     * goes.
     */
    public String collectionUrl = "";
    /**
     * Holds the last raw filter response from whichever path answered last: Retrofit, the cached
     * fallback or the international request.
     */
    private String filter_server_response = null;
    /**
     * When not null, this is parsed as the base filter JSON for every load-more request, and the
     * secondary category is added on top.
     */
    private String resultJSon = null;
    /**
     * When null, no sort parameter is sent at all. Otherwise it is appended as-is after the
     * filter.
     */
    private String sort_by_string = null;
    private ProductListingAdapter productListingAdapter;
    private String resultJSon_resived = null;
    private GridLayoutManager productsRecyclerLayoutManager;
    private Bundle bundle;
    private EndlessRecyclerScrollListener endlessRecyclerScrollListener;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FilterCacheCLass filterCacheCLass = null;
    private AppEventsLogger logger;

    public String selectedLens = "";
    public boolean isFirstTimeLoad = false;

    public List<ProductListingModel.DataBean> list = new ArrayList<>();

    /**
     * Stores the raw filter response in one of nine cache slots, keyed by primary category and
     * gender. filterCacheCLass starts out null, so it must be assigned before this runs. A
     * category other than the three listed here is not cached.
     */
    private void cacheResponse(JSONObject jObject, String response) {
        /**
         * Caching the Response
         *
         */
        try {
            if (jObject.get("primaryCategory").toString().equalsIgnoreCase("eyeglasses")) {
                if (!jObject.has("gender")) {
                    HelperKt.logcat(tag, "is gender >>.   false");
                    filterCacheCLass.setEyeglass_cache(response);
                } else if (jObject.get("gender").toString().toLowerCase().equalsIgnoreCase("men")) {
                    filterCacheCLass.setEyeglass_men_cache(response);
                } else {
                    filterCacheCLass.setEyeglass_women_cache(response);
                }
            } else if (jObject.get("primaryCategory").toString().equalsIgnoreCase("sunglasses")) {
                if (!jObject.has("gender")) {
                    HelperKt.logcat(tag, "is gender >>.   false");
                    filterCacheCLass.setSunglass_cache(response);
                } else if (jObject.get("gender").toString().toLowerCase().equalsIgnoreCase("men")) {
                    filterCacheCLass.setSunglass_men_cache(response);
                } else {
                    filterCacheCLass.setSunglass_women_cache(response);
                }
            } else if (jObject.get("primaryCategory").toString().equalsIgnoreCase("prescription-sunglasses")) {
                if (!jObject.has("gender")) {
                    HelperKt.logcat(tag, "is gender >>.   false");
                    filterCacheCLass.setPres_sunglass_cache(response);
                } else if (jObject.get("gender").toString().toLowerCase().equalsIgnoreCase("men")) {
                    filterCacheCLass.setPres_sunglass_men_cache(response);
                } else {
                    filterCacheCLass.setPres_sunglass_women_cache(response);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Chooses the listing view from jsonObject. The order of the checks matters: COLLECTIONS is
     * tested first, then the url values, then the "type" key before the "shape" key. A request
     * that carries both "type" and "shape" therefore gets the shape view from initSHapeView.
     */
    private void divertUserAccToSiteMAp() {
        /**
         * Logging events and checking which type of view to render
         */
        parentShimmerLayout.startShimmer();
        HelperKt.logcat(tag, "json recieved >>.  " + jsonObject.toString());
        try {
            // If this lookup throws, fetchedPriCat keeps its previous value. It is an empty string
            // on first use.
            fetchedPriCat = jsonObject.get("primaryCategory").toString();
            HelperKt.logcat(tag, "jsonObject.getString primaryCategory  " + fetchedPriCat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (jsonObject.get("primaryCategory").toString().equalsIgnoreCase("COLLECTIONS")) {
                // For collections, a gender key marks the kids paths.
                if (jsonObject.has("gender")) {
                    if (jsonObject.has("type_of_glass")) {
                        getRespectiveKidsGlasses();
                        // This early return also skips logProduct_listingEvent at the end of the
                        // method, so the kids-glasses path logs no listing event.
                        return;
                    } else {
                        getKidsSunglasses();
                    }
                } else {
                    if (jsonObject.get("url").toString().contains("computer-glasses")) {
                        logger.logEvent("computer_glasses_android");
                    }
                    initCollectionView();
                    collectionUrl = "computer-glasses";
                }
            } else if (jsonObject.get("url").toString().equalsIgnoreCase("International Brands")) {
                initInternationalBrandView();

            } else if (jsonObject.get("url").toString().equalsIgnoreCase("BRANDS")) {
                initBrandView();
            } else if (jsonObject.get("url").toString().equalsIgnoreCase("/brands/")) {
                initBrandView();
            } else if (jsonObject.has("type")) {
                initSHapeView();
            } else if (jsonObject.has("shape")) {
                initShapeBased();
            } else {
                HelperKt.logcat(tag, " PRI_CAT_PRESCRIPTION   " + jsonObject.get("primaryCategory").toString());
                // Event names follow the pattern category_gender_android. Any gender other than
                // "men" is logged as women.
                if (jsonObject.get("primaryCategory").toString().equalsIgnoreCase("eyeglasses")) {
                    if (jsonObject.has("gender")) {
                        if (jsonObject.get("gender").toString().equalsIgnoreCase("men")) {
                            logger.logEvent("eyeglass_men_android");
                        } else {
                            logger.logEvent("eyeglass_women_android");
                        }
                    } else {
                        logger.logEvent("eyeglass_android");
                    }
                } else if (jsonObject.get("primaryCategory").toString().equalsIgnoreCase("sunglasses")) {
                    if (jsonObject.has("gender")) {
                        if (jsonObject.get("gender").toString().equalsIgnoreCase("men")) {
                            logger.logEvent("sunglasses_men_android");
                        } else {
                            logger.logEvent("sunglasses_women_android");
                        }
                    } else {
                        logger.logEvent("sunglasses_android");
                    }
                } else if (jsonObject.get("primaryCategory").toString().equalsIgnoreCase("prescription-sunglasses")) {
                    if (jsonObject.has("gender")) {
                        if (jsonObject.get("gender").toString().equalsIgnoreCase("men")) {
                            logger.logEvent("prescription_sunglasses_men_android");
                        } else {
                            logger.logEvent("prescription_sunglasses_women_android");
                        }
                    } else {
                        logger.logEvent("prescription_sunglasses_android");
                    }
                }
                if (jsonObject.get("primaryCategory").toString().equalsIgnoreCase("eyeglasses")) {

                    if (jsonObject.has("gender")) {
                        initView();
                    } else {
                        getFiltersFirstCheck();
                    }
                }
                initView();
            }
            logProduct_listingEvent(jsonObject.get("primaryCategory").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * "T" and an empty string both clear the stored filter result. Only the empty string re-routes
     * through divertUserAccToSiteMAp; "T" just updates the dots.
     */
    private void filterSameAndReturnActivity(String resultJSon_resived) throws JSONException {
        /**
         * Applies the received filter result and reloads the listing,
         * or falls back to the default view when nothing was selected
         *
         */
        if (resultJSon_resived.equalsIgnoreCase("") || resultJSon_resived.equals("T")) {

            resultJSon = null;
            this.resultJSon_resived = null;
            if (!resultJSon_resived.equals("T")) {
                divertUserAccToSiteMAp();
            }
            handleDots(false);
            return;
        }
        if (resultJSon_resived.equals("lens")) {
            JSONObject jSonLens = new JSONObject(resultJSon_resived);
            Utils.setLensPrefences(FacebookSdk.getApplicationContext(), jSonLens.get("lens").toString());
        }
        try {
            // The pagination state is reset before the filtered load starts, so the scroll
            // listener requests pages again from the start.
            is_new_data_available = true;
            endlessRecyclerScrollListener.clean();
            // The field is stored before makeResultJson and before the fetch calls, because the
            // kids-collections call reads this.resultJSon_resived.
            this.resultJSon_resived = resultJSon_resived;
            makeResultJson(resultJSon_resived);
            if (jsonObject.get("primaryCategory").toString().equalsIgnoreCase("COLLECTIONS")) {
                if (jsonObject.has("gender")) {
                    if (jsonObject.has("type_of_glass")) {
                        getFiltersDataForKids(jsonObject.get("type_of_glass").toString());

                    }
                    getFiltersDataForKidsCollections(this.resultJSon_resived, jsonObject.get("type_of_glass").toString());
                } else {
                    getFiltersDataForCollections();
                }
            } else if (jsonObject.get("url").toString().equalsIgnoreCase("BRANDS")) {
                getFiltersProductsForBrands();
            } else {
                // The connectivity check applies only to this branch. The collection and brand
                // branches request without it.
                if (Helper.isDataConnected(FacebookSdk.getApplicationContext()))
                    getFilteredData();
            }

            // The dots are marked as applied whether or not a request was actually sent.
            handleDots(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the URL as GET_DATA_ACC_BRANDS + primaryCategory + "/brands/" + brand_name. For
     * example, with category "sunglasses" and brand "X", the path ends in "sunglasses/brands/X".
     * jsonObject must contain both keys, otherwise only the stack trace is printed.
     */
    private void getBrandDataFromServer() {
        /**
         * Get Row data by brands if browsed throw brands
         */
        try {
            HelperKt.logcat(tag, "brand url >>   " + String.format("%s%s/brands/%s", EndPoints.GET_DATA_ACC_BRANDS, jsonObject.get("primaryCategory").toString(), jsonObject.get("brand_name").toString()));
            ServerConnection.requestSerevreWithGet(String.format("%s%s/brands/%s", EndPoints.GET_DATA_ACC_BRANDS, jsonObject.get("primaryCategory").toString(), jsonObject.get("brand_name").toString()), "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    // Any parse failure is swallowed, so a bad brand response leaves the list
                    // unchanged without any message.
                    try {
                        parseBrandResponse(response);
                    } catch (Exception ex) {
                        // do nothing
                    }
                }

                @Override
                public void onErrorListner(VolleyError error) {
                    try {
                        // The URL is rebuilt here for the crash report. It reads jsonObject at
                        // error time, so the report reflects the state at that moment.
                        Helper.submitCrashReport("Brand ", String.format("%s%s/brands/%s", EndPoints.GET_DATA_ACC_BRANDS, jsonObject.get("primaryCategory").toString(), jsonObject.get("brand_name").toString()), error.getMessage());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps a listing item to another colour variant, identified by skuid, and then redraws only
     * that row.
     */
    private void getColorSubstitute(ProductListingModel.DataBean dataBean, String skuid, final int position, final ProgressBar progressBar, final int which_selected) {
        ServerConnection.requestSerevreWithGet(EndPoints.getGetColor() + skuid, "GET_COLOR", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                // The spinner is hidden on both the success path and the error path.
                progressBar.setVisibility(View.GONE);
                ColorSubstituteModel colorSubstituteModel = Helper.getGsonObject().fromJson(response, ColorSubstituteModel.class);
                if (colorSubstituteModel.isSuccess()) {
                    // A successful response is taken to carry at least one variant, and only the
                    // first one is used.
                    ColorSubstituteModel.DataBean colorData = colorSubstituteModel.getData().get(0);
                    dataBean.setSkuid(colorData.getSkuid());
                    // The variant exposes a single image, so all three image slots show it.
                    dataBean.setImg1(colorData.getImage());
                    dataBean.setImg2(colorData.getImage());
                    dataBean.setImg3(colorData.getImage());
                    dataBean.setWhich_selected(which_selected);
                    // Passing dataBean as the payload lets the adapter do a partial rebind of this
                    // position instead of a full one.
                    productListingAdapter.notifyItemChanged(position, dataBean);
                } else {
                    HelperKt.snackBar(main_parent, "Cannot get the product");
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Helper.showNoResponseSnack(main_parent);
            }
        });
    }

    /**
     * Normalises one filter value in place by removing every space. For example, "Round, Cat Eye"
     * is split into "Round" and " Cat Eye", which become "Round" and "CatEye", and the list is
     * then passed to getnewJSonString. A single value "Cat Eye" becomes "CatEye". A missing key
     * leaves parentObject untouched.
     */
    private void getFilterList(String key, JSONObject parentObject) {
        try {
            if (parentObject.has(key)) {
                String values = parentObject.get(key).toString();
                ArrayList<String> arrayList = new ArrayList<>();
                // Only a comma triggers splitting. Empty pieces from input such as "a,,b" are
                // kept.
                if (values.contains(",")) {
                    String[] types = values.split(",");
                    for (int i = 0; i < types.length; i++) {
                        if (types[i].contains(" ")) {
                            String typeWithoutSpace = types[i].replace(" ", "");
                            arrayList.add(typeWithoutSpace);
                        } else {
                            arrayList.add(types[i]);
                        }
                    }
                    parentObject.put(key, getnewJSonString(arrayList));
                } else if (values.contains(" ")) {
                    parentObject.put(key, values.replace(" ", ""));
                } else {
                    // The value is written back unchanged, still as its string form.
                    parentObject.put(key, values);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the product-filter request from jsonObject (the listing context) and urlModel, then
     * fetches the first page of 24 results. Keys are written in order and later puts overwrite
     * earlier ones, so the frameType/frameValue and urlModel.getType() steps near the end take
     * precedence over frame values parsed from the url.
     */
    private void getFilteredData() {
        if (!isFirstTimeLoad) {
            try {
                if (filterModel != null && filterModel.getData() != null) {
                    if (filterModel.getData().getLensType().size() > 0) {
                        setFabAndAutoGrideSpanSize();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // Resets the endless scroll state before the new first page is requested, so the request
        // always starts again at offset 0.
        endlessRecyclerScrollListener.clean();
        JSONObject mJSONObject = null;
        // With no stored filter result the request body is built from scratch; otherwise the
        // stored filter JSON is the base and the category, brand and frame keys are layered onto
        // it.
        if (resultJSon == null) {
            try {
                mJSONObject = new JSONObject();
                if (jsonObject.has("gender")) {
                    // An empty primaryCategory means the listing is keyed by secondaryCategory
                    // instead, so exactly one of the two category keys is sent together with
                    // gender.
                    if (!jsonObject.getString("primaryCategory").equals("")) {
                        mJSONObject.put("primarycategory", jsonObject.getString("primaryCategory"));
                        mJSONObject.put("gender", jsonObject.getString("gender"));
                    } else {
                        // The trailing slash is stripped from this one value only; any other
                        // secondaryCategory is sent as it stands.
                        if (jsonObject.getString("secondaryCategory").equalsIgnoreCase(("computer-glasses/"))) {
                            mJSONObject.put("secondaryCategory", "computer-glasses");
                            mJSONObject.put("gender", jsonObject.getString("gender"));
                        } else {
                            mJSONObject.put("secondaryCategory", jsonObject.getString("secondaryCategory"));
                            mJSONObject.put("gender", jsonObject.getString("gender"));
                        }
                    }
                } else {
                    // Without a gender key primaryCategory is read unconditionally, so a missing
                    // primaryCategory throws here and the rest of this block is skipped by the
                    // catch.
                    mJSONObject.put("primarycategory", jsonObject.getString("primaryCategory"));
                }
                if (jsonObject.getString("url").contains("/brands/")) {
                    mJSONObject.put("brandUrl", "/brands/" + removeLastSlash(jsonObject.getString("brand_name")));
                }
                if (jsonObject.getString("url").contains("International Brands")) {
                    // The lens-preference variant of the brand name is built but not used
                    String brand_name = jsonObject.getString("brand_name");
                    StringBuilder stringBuilder = new StringBuilder(brand_name);
                    // insert throws StringIndexOutOfBoundsException, which is not caught here,
                    // when brand_name is shorter than 25 characters.
                    stringBuilder.insert(25, "%22lens%22%3A%22" + Utils.getLensPrefences(getActivity()) + "%22%2C");
                }
                // Frame values come from the url only when frameType is absent; when it is present
                // they are set further down from frameValue.
                if (!jsonObject.has("frameType")) {
                    if (jsonObject.getString("url").contains("frame-shape")) {
                        if (jsonObject.getString("url").contains("listing//")) {
                            // The value is the url text after the base url, the listing path, the
                            // category and "/frame-shape/", with slashes removed. For example a
                            // tail of "round/" gives "round". If the url does not contain that
                            // exact prefix, the split has no index 1 and an uncaught
                            // ArrayIndexOutOfBoundsException is thrown.
                            mJSONObject.put("frameShapeUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing//" + jsonObject.getString("primaryCategory") + "/frame-shape/")[1].replace("/", "").replace("/", ""));
                        } else {
                            mJSONObject.put("frameShapeUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing/" + jsonObject.getString("primaryCategory") + "/frame-shape/")[1].replace("/", "").replace("/", ""));
                        }
                    }

                    if (jsonObject.getString("url").contains("frame-style")) {
                        if (jsonObject.getString("url").contains("listing//")) {
                            mJSONObject.put("frameStyleUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing//" + jsonObject.getString("primaryCategory") + "/frame-style/")[1].replace("/", "").replace("/", ""));
                        } else {
                            mJSONObject.put("frameStyleUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing/" + jsonObject.getString("primaryCategory") + "/frame-style/")[1].replace("/", "").replace("/", ""));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                mJSONObject = new JSONObject(resultJSon);
                if (jsonObject.getString("url").contains("/brands/")) {
                    if (!jsonObject.getString("url").contains("contact-lenses/brands/")) {
                        if (jsonObject.getString("url").contains("/brands/")) {
                            // For a url ending in "listing/<category>/brands/x/", brandName[1] is
                            // "brands/x/" and brandUrl becomes "/brands/x". If there is no
                            // trailing slash, brandUrl is not set.
                            String[] brandName = jsonObject.getString("url").split("listing/" + jsonObject.getString("primaryCategory") + "/");
                            mJSONObject.put("primarycategory", jsonObject.getString("primaryCategory"));
                            if (brandName[1].endsWith("/")) {
                                mJSONObject.put("brandUrl", "/" + brandName[1].substring(0, brandName[1].length() - 1));
                            }
                        } else {
                            String brand_name = jsonObject.getString("brand_name").split("-" + jsonObject.getString("primaryCategory"))[0];
                            if (brand_name.contains("-")) {
                                // Upper-cases the character after each dash, then drops the dashes
                                for (int i = 0; i < brand_name.length(); i++) {
                                    if (brand_name.substring(i, i + 1).equals("-")) {
                                        brand_name = brand_name.replace(brand_name.substring(i, i + 2), brand_name.substring(i, i + 2).toUpperCase());
                                    }
                                }
                                brand_name = brand_name.substring(0, 1) + "" + brand_name.substring(1);
                                mJSONObject.put("brandAlias", brand_name.replace("-", ""));
                            } else {
                                mJSONObject.put("brandAlias", brand_name);
                            }
                        }
                    }
                }
                if (!jsonObject.has("frameType")) {
                    if (jsonObject.getString("url").contains("frame-shape")) {
                        if (jsonObject.getString("url").contains("listing//")) {
                            mJSONObject.put("frameShapeUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing//" + jsonObject.getString("primaryCategory") + "/frame-shape/")[1].replace("/", "").replace("listing//", ""));
                        } else {
                            mJSONObject.put("frameShapeUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing/" + jsonObject.getString("primaryCategory") + "/frame-shape/")[1].replace("/", "").replace("listing/", ""));
                        }
                    }
                    if (jsonObject.getString("url").contains("frame-style")) {
                        if (jsonObject.getString("url").contains("listing//")) {
                            mJSONObject.put("frameStyleUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing//" + jsonObject.getString("primaryCategory") + "/frame-style/")[1].replace("/", "").replace("/", ""));
                        } else {
                            mJSONObject.put("frameStyleUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing/" + jsonObject.getString("primaryCategory") + "/frame-style/")[1].replace("/", "").replace("listing/", ""));
                        }
                    }
                }
                // In this path the category key is set after the stored JSON is loaded, so it
                // replaces any category value the stored result carried.
                if (jsonObject.getString("primaryCategory").equals("")) {
                    if (jsonObject.getString("secondaryCategory").equalsIgnoreCase(("computer-glasses/"))) {
                        mJSONObject.put("secondaryCategory", "computer-glasses");
                    } else {
                        mJSONObject.put("secondaryCategory", jsonObject.getString("secondaryCategory"));
                    }
                } else {
                    mJSONObject.put("primarycategory", jsonObject.getString("primaryCategory"));
                }
                if (jsonObject.has("gender")) {
                    mJSONObject.put("gender", jsonObject.getString("gender"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // COLLECTIONS is not a real primary category, so primarycategory is dropped and
            // replaced. With gender present, the type of glass from urlModel is used, or nothing
            // when that is empty. Without gender, a collection path is used as secondaryCategory.
            if (jsonObject.getString("primaryCategory").equalsIgnoreCase("COLLECTIONS")) {
                if (jsonObject.has("gender")) {
                    mJSONObject.remove("primarycategory");
                    if (urlModel.getType_of_glass() != null && !urlModel.getType_of_glass().isEmpty()) {
                        mJSONObject.put("primarycategory", urlModel.getType_of_glass());
                    }
                } else {
                    mJSONObject.remove("primarycategory");
                    if (urlModel.getSecondaryCategory().equals("/collections/vogue-eyeglasses/")) {
                        // "/collections/new-launches/" becomes "new-launches". Any other
                        // collection path is sent with its slashes intact.
                        mJSONObject.put("secondaryCategory", urlModel.getSecondaryCategory().split("/collections/")[1].replace("/", ""));
                    } else if (urlModel.getSecondaryCategory().equals("/collections/new-launches/")) {
                        mJSONObject.put("secondaryCategory", urlModel.getSecondaryCategory().split("/collections/")[1].replace("/", ""));
                    } else {
                        mJSONObject.put("secondaryCategory", urlModel.getSecondaryCategory());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject.has("shape") && jsonObject.has("typeID")) {
            try {
                mJSONObject.put("frameShapeUrl", jsonObject.getString("typeID"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jsonObject.has("frameType") && jsonObject.has("frameValue")) {
            try {
                if (jsonObject.getString("frameType").equals("frame-shape")) {
                    mJSONObject.put("frameShapeUrl", jsonObject.getString("frameValue"));
                } else if (jsonObject.getString("frameType").equals("frame-style")) {
                    mJSONObject.put("frameStyleUrl", jsonObject.getString("frameValue"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            if (urlModel.getType() != null && !urlModel.getType().isEmpty()) {
                // A non-empty urlModel type always overrides any frameStyleUrl set above.
                mJSONObject.put("frameStyleUrl", urlModel.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (jsonObject.has("gender")) {
                mJSONObject.put("gender", jsonObject.getString("gender"));
            }
            String url;
            if (jsonObject.getString("url").contains("/brands/")) {
                if(sort_by_string==null){
                    // In the brands case the body is not URI-encoded; only the escaped
                    // "\/brands\/" is restored so the path reads literally.
                    url = EndPoints.getApplyFilters() + mJSONObject.toString().replace("\\/brands\\/", "/brands/") + "&offset=0&total=24";
                }else {
                    // The sort value is appended raw, without encoding.
                    url = EndPoints.getApplyFilters() + mJSONObject.toString().replace("\\/brands\\/", "/brands/") + "&sort=" + sort_by_string  + "&offset=0&total=24";
                }
            } else if (jsonObject.getString("url").contains("International Brands")) {
                if(sort_by_string==null) {
                    url = EndPoints.getApplyFilters() + Uri.encode(mJSONObject.toString()) + "&offset=0&total=24";
                }else {
                    url = EndPoints.getApplyFilters() + Uri.encode(mJSONObject.toString()) + "&sort=" + sort_by_string +  "&offset=0&total=24";
                }
            } else {
                if(sort_by_string==null) {
                    url = EndPoints.getApplyFilters() + Uri.encode(mJSONObject.toString()) + "&offset=0&total=24";
                }else {
                    url = EndPoints.getApplyFilters() + Uri.encode(mJSONObject.toString()) + "&sort=" + sort_by_string   + "&offset=0&total=24";
                }
            }
            // These replacements run on the full url. Spaces become %20 for the unencoded brands
            // body. Both the escaped slash "\/" and its encoded form "%5C%2F" are deleted
            // outright, not turned back into "/". So any remaining escaped slash in a value is
            // lost.
            if (url.contains(" ")) {
                url = url.replace(" ", "%20");
            }
            if (url.contains("\\/")) {
                url = url.replace("\\/", "");
            }
            if (url.contains("%5C%2F")) {
                url = url.replace("%5C%2F", "");
            }
            if (url.contains("computer-glasses/")) {
                url = url.replace("computer-glasses/", "computer-glasses");
            }
            HelperKt.logcat(tag, " filter request json >>   " + mJSONObject.toString() + " url >>>    " + url);
            // When the fragment is detached, no request is sent and no dialog is shown.
            if (getActivity() != null) {
                ProgressDialog progressDialog = Helper.showProgress(getActivity(), "Getting Products");
                progressDialog.show();
                ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
                    @Override
                    public void OnSuccessListner(String response) {
                        if (progressDialog != null) {
                            Helper.dismissDialog(progressDialog);
                        }
                        LogHelper.logMessage("OnSuccessListner getFilteredData >>   ", response, tag);
                        HelperKt.logcat(tag, "OnSuccessListner isFirstTimeLoad >>   " + isFirstTimeLoad);
                        // isFirstTimeLoad is read when the response arrives, not when the request
                        // was sent, so a change in between selects the other parser.
                        if (!isFirstTimeLoad) {
                            parseFilterResponse(response);
                        } else {
                            parseResponseAfterInlineFilter(response);
                        }
                    }

                    @Override
                    public void onErrorListner(VolleyError e) {
                        // The dialog is dismissed on error, but nothing is parsed and the list
                        // keeps its cleared state.
                        Helper.dismissDialog(progressDialog);
                        e.printStackTrace();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getFilters() {
        setFabAndAutoGrideSpanSize();
        String showFiltersUrl = "";
        try {
            // Every path below reads "primaryCategory" and "url" from the "data" argument, so both
            // must be present or the JSONException handler at the end ends the method before any
            // request is made.
            JSONObject jsonObject = new JSONObject(getArguments().getString("data"));

            String url = jsonObject.getString("url");
            // The "gender" key only chooses between the category-specific branches here and the
            // plain path-segment rules in the else branch; its value is read only in the final
            // fallback.
            if (jsonObject.has("gender")) {
                if (jsonObject.getString("primaryCategory").equalsIgnoreCase("/eyeglasses/kids/")) {
                    showFiltersUrl = EndPoints.getShowFiltersNew() + jsonObject.getString("primaryCategory") + "/v1/";
                } else if (jsonObject.getString("primaryCategory").equalsIgnoreCase("/eyeglasses/")) {
                    if (url.contains("/frame-style/")) {
                        // split() takes a regex, but "/frame-style/" has no special characters so
                        // it splits literally. parts[1] holds everything after the first match,
                        // and a url that ends at the marker throws ArrayIndexOutOfBoundsException,
                        // which the JSONException handler does not catch.
                        String[] parts = url.split("/frame-style/");
                        String style = parts[1];
                        // All slashes are removed, so a tail of "round/" gives "round", and a
                        // deeper tail such as "round/extra/" joins into "roundextra".
                        style = style.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=frameStyleUrl&filtervalue=" + style;

                    } else if (url.contains("/frame-shape/")) {
                        String[] parts = url.split("/frame-shape/");
                        String shape = parts[1];
                        shape = shape.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=frameShapeUrl&filtervalue=" + shape;

                    } else if (url.contains("/brands/")) {
                        String[] parts = url.split("/brands/");
                        String brand = parts[1];
                        brand = brand.replace("/", "");
                        // The brand filter value keeps its "/brands/" prefix, unlike style, shape
                        // and color, which send the bare segment.
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=brandUrl&filtervalue=/brands/" + brand;

                    } else if (url.contains("/frame-color/")) {
                        String[] parts = url.split("/frame-color/");
                        String row = parts[1];
                        row = row.replace("/", "");
                        // A url with the "/frame-color/" segment is sent as the "lensColor"
                        // filter, not a frame-color filter name.
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=lensColor&filtervalue=" + row;

                    } else {
                        // Unlike the branches above, this one uses the "New" filters endpoint,
                        // puts "/primaryCategory" with a capital C before the category, and adds
                        // "v1/" with no leading slash, which relies on the category value ending
                        // in "/" (e.g. "/eyeglasses/" gives ".../primaryCategory/eyeglasses/v1/").
                        showFiltersUrl = EndPoints.getShowFiltersNew() + "/primaryCategory" + jsonObject.getString("primaryCategory") + "v1/";
                    }
                } else if (jsonObject.getString("primaryCategory").equalsIgnoreCase("/sunglasses/")) {
                    if (url.contains("/frame-style/")) {
                        String[] parts = url.split("/frame-style/");
                        String style = parts[1];
                        style = style.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=frameStyleUrl&filtervalue=" + style;

                    } else if (url.contains("/frame-shape/")) {
                        String[] parts = url.split("/frame-shape/");
                        String shape = parts[1];
                        shape = shape.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=frameShapeUrl&filtervalue=" + shape;

                    } else if (url.contains("/brands/")) {
                        String[] parts = url.split("/brands/");
                        String brand = parts[1];
                        brand = brand.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=brandUrl&filtervalue=/brands/" + brand;

                    } else if (url.contains("/frame-color/")) {
                        String[] parts = url.split("/frame-color/");
                        String row = parts[1];
                        row = row.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=lensColor&filtervalue=" + row;

                    } else {
                        showFiltersUrl = EndPoints.getShowFiltersNew() + "/primaryCategory" + jsonObject.getString("primaryCategory") + "v1/";
                    }
                } else if (jsonObject.getString("primaryCategory").equalsIgnoreCase("contact-lenses")) {
                    if (url.contains("/frame-style/")) {
                        String[] parts = url.split("/frame-style/");
                        String style = parts[1];
                        style = style.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=frameStyleUrl&filtervalue=" + style;

                    } else if (url.contains("/frame-shape/")) {
                        String[] parts = url.split("/frame-shape/");
                        String shape = parts[1];
                        shape = shape.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=frameShapeUrl&filtervalue=" + shape;

                    } else if (url.contains("/brands/")) {
                        String[] parts = url.split("/brands/");
                        String brand = parts[1];
                        brand = brand.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=brandUrl&filtervalue=/brands/" + brand;

                    } else if (url.contains("/frame-color/")) {
                        String[] parts = url.split("/frame-color/");
                        String row = parts[1];
                        row = row.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=lensColor&filtervalue=" + row;

                    } else {
                        showFiltersUrl = EndPoints.getShowFiltersNew() + "/primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/";
                    }
                } else if (jsonObject.getString("primaryCategory").equalsIgnoreCase("computer-glasses")) {
                    showFiltersUrl = EndPoints.getShowFiltersNew() + "/primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/";
                } else if (jsonObject.getString("primaryCategory").equalsIgnoreCase("/sunglasses/kids/")) {
                    showFiltersUrl = EndPoints.getShowFilters() + jsonObject.getString("primaryCategory") + "v1/";
                } else if (jsonObject.getString("primaryCategory").equalsIgnoreCase("") && !(jsonObject.getString("secondaryCategory").equals(""))) {
                    showFiltersUrl = EndPoints.getShowFilters() + "secondaryCategory/" + jsonObject.getString("secondaryCategory") + "/v1/";
                } else if (!(jsonObject.getString("primaryCategory").equalsIgnoreCase("")) && (jsonObject.getString("secondaryCategory").equals("")) && jsonObject.has("lens")) {
                    showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/";
                } else {
                    showFiltersUrl = EndPoints.getShowFilters() + jsonObject.getString("primaryCategory") + "/" + jsonObject.getString("gender") + "/v1/";
                }
            } else {
                // Without "gender", the url's path segments decide the filter, whatever the
                // primary category is.
                if (url.contains("/frame-style/")) {
                    String[] parts = url.split("/frame-style/");
                    String style = parts[1];
                    style = style.replace("/", "");
                    showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=frameStyleUrl&filtervalue=" + style;

                } else if (url.contains("/frame-shape/")) {
                    String[] parts = url.split("/frame-shape/");
                    String shape = parts[1];
                    shape = shape.replace("/", "");
                    showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=frameShapeUrl&filtervalue=" + shape;

                } else if (url.contains("/brands/")) {
                    String[] parts = url.split("/brands/");
                    String brand = parts[1];
                    brand = brand.replace("/", "");
                    showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=brandUrl&filtervalue=/brands/" + brand;

                } else if (url.contains("/frame-color/")) {
                    String[] parts = url.split("/frame-color/");
                    String row = parts[1];
                    row = row.replace("/", "");
                    showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/" + "?filtername=lensColor&filtervalue=" + row;

                } else {
                    showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.getString("primaryCategory") + "/v1/";
                }
            }

            HelperKt.logcat(tag, "url for filters eyeglass >>  " + showFiltersUrl);

            HelperKt.logcat(tag, "filters url >>   " + showFiltersUrl);


            // A copy held in a separate local so the anonymous callbacks below can capture it.
            String finalShowFiltersUrl = showFiltersUrl;
            ApiServices.createService(RetrofitApi.class)
                    .getFilters(showFiltersUrl).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JsonObject>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(final Throwable error) {
                    // FacebookSdk's application context is used here in place of the fragment's
                    // activity, so the toast can still show if the fragment has already detached.
                    Helper.showNoResponseToast(FacebookSdk.getApplicationContext());

                    FirebaseCrashlytics.getInstance().recordException(error);
                    Helper.submitCrashReport(tag, finalShowFiltersUrl, error.getMessage());
                    FirebaseCrashlytics.getInstance().log("exception caught on filters >>   " + error.getMessage());
                    // On a Retrofit failure the same URL is fetched again through Volley with a
                    // cached GET. Only the raw response is stored and cached; no FilterModel is
                    // parsed, so the lens preference and FAB logic below are skipped on this path.
                    ServerConnection.requestSerevreWithGetCache(finalShowFiltersUrl, "SIMILAR_PRODUCTS", new ServerListner() {
                        @Override
                        public void OnSuccessListner(String response) {
                            LogHelper.logMessage("getFilters >>>   ",response,tag);
                            filter_server_response = response;
                            // resultJSon is non-null only once filters have been applied, and then
                            // the default filter response is not cached again.
                            if (resultJSon == null) {
                                handleDots(false);
                                cacheResponse(jsonObject,response);
                            }
                        }

                        @Override
                        public void onErrorListner(VolleyError error) {
                            HelperKt.logcat(tag, "getFilters error >>>  "+error.getMessage());
                            error.printStackTrace();
                        }
                    });
                }

                @Override
                public void onNext(JsonObject response) {
                    HelperKt.logcat(tag, "retrofit filters >>   " + response.toString());
                    try {
                        filter_server_response = response.toString();
                        filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);

                        // The adapter gets the lens types before the preference check, so it has
                        // the current list even when the saved preference is cleared below.
                        productListingAdapter.setLensName(filterModel.getData().getLensType());


                        boolean lens_exist = false;
                        // A saved preference survives only if it matches one of the lens types the
                        // server returned, ignoring case. The matching server spelling is then
                        // written back, so "BLUE" becomes "Blue" if that is how the server lists
                        // it.
                        if (!Utils.getLensPrefences(getActivity()).equals("")) {
                            if (filterModel.getData().getLensType().size() > 0) {

                                for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                                    if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                        lens_exist = true;
                                        Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                        break;
                                    }
                                }
                            } else {
                                Utils.setLensPrefences(getActivity(), "");
                                productListingAdapter.notifyDataSetChanged();
                            }

                        }
                        // Reached with lens_exist false also when no preference was saved, which
                        // only rewrites an empty value.
                        if (!lens_exist) {
                            Utils.setLensPrefences(getActivity(), "");
                        }
                        {
                            if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                fab_lens_pref.setVisibility(View.GONE);
                                if (filterModel.getData().getLensType().isEmpty()) {
                                    setSpanForRecyclerView();
                                } else {
                                    setFabAndAutoGrideSpanSize();
                                }

                            } else {
                                if (filterModel.getData().getLensType().size() > 0) {
                                    fab_lens_pref.setVisibility(View.VISIBLE);
                                } else {
                                    fab_lens_pref.setVisibility(View.GONE);
                                }
                            }
                        }

                        if (resultJSon == null) {
                            handleDots(false);
                            cacheResponse(jsonObject, response.toString());
                        }


                        // With no lens preference, a "lens" value passed in the original arguments
                        // is applied as a filter.
                        if (Utils.getLensPrefences(getActivity()).equals("")) {

                            // has() checks the keys only, so a key stored with a null value
                            // still counts as present.
                            if (jsonObject.has("lens")) {
                                Map<String, String> map3 = new HashMap<>();
                                try {
                                    // toString() on the returned value means lens is never null
                                    // here, so the else branch cannot run.
                                    String lens = jsonObject.get("lens").toString();
                                    if (lens != null) {
                                        // The put only checks the value; only an exception it
                                        // throws would change the flow, caught by the
                                        // JSONException handler below.
                                        new JSONObject().put("lens", lens);
                                        map3.put("lens", lens);
                                    } else {
                                        map3.remove("lens");
                                    }
                                    String jsonString = null;
                                    try {
                                        // A one-entry JSON object is built by hand, e.g.
                                        // {"lens":"Blue"}. JSONObject.quote quotes and escapes the key
                                        // and value.
                                        Iterator entries = map3.keySet().iterator();

                                        StringBuffer sb = new StringBuffer("{");
                                        while (entries.hasNext()) {
                                            if (sb.length() > 1)
                                                sb.append(',');
                                            Object key = entries.next();
                                            sb.append(JSONObject.quote(key.toString()));
                                            sb.append(':');
                                            Object value = map3.get(key);
                                            sb.append(JSONObject.quote((String) value));
                                        }
                                        sb.append('}');

                                        jsonString = sb.toString();
                                    } catch (Exception e) {
                                        // a failed serialization leaves jsonString null
                                    }
                                    // jsonString is null if the building above threw, and it is
                                    // passed on as is.
                                    filterSameAndReturnActivity(jsonString);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (filterModel.getData().getLensType().isEmpty()) {
                                setSpanForRecyclerView();
                            }
                        } else {
                            try {
                                // Before any filters are applied, the lens preference alone
                                // becomes the filter. After that, the lens is merged into the
                                // applied filter JSON so the user's other selections are kept.
                                if (resultJSon == null) {
                                    Map<String, String> map3 = new HashMap<>();
                                    String test = Utils.getLensPrefences(getActivity());
                                    if (test != null) {
                                        new JSONObject().put("lens", test);
                                        map3.put("lens", test);
                                    } else {
                                        map3.remove("lens");
                                    }
                                    String jsonString = null;
                                    try {
                                        Iterator entries = map3.keySet().iterator();

                                        StringBuffer sb = new StringBuffer("{");
                                        while (entries.hasNext()) {
                                            if (sb.length() > 1)
                                                sb.append(',');
                                            Object key = entries.next();
                                            sb.append(JSONObject.quote(key.toString()));
                                            sb.append(':');
                                            Object value = map3.get(key);
                                            sb.append(JSONObject.quote((String) value));
                                        }
                                        sb.append('}');

                                        jsonString = sb.toString();
                                    } catch (Exception e) {
                                        // a failed serialization leaves jsonString null
                                    }

                                    filterSameAndReturnActivity(jsonString);
                                } else {
                                    JSONObject obj = new JSONObject(resultJSon);
                                    // put() overwrites any "lens" already in the applied filters
                                    // with the current preference.
                                    obj.put("lens", Utils.getLensPrefences(getActivity()));
                                    filterSameAndReturnActivity(obj.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (UnsupportedOperationException e) {
                        HelperKt.logcat(tag, "filters error ocuured >>   " + e.getMessage());

                        ServerConnection.requestSerevreWithGetCache(finalShowFiltersUrl, "SIMILAR_PRODUCTS", new ServerListner() {
                            @Override
                            public void OnSuccessListner(String response) {
                                LogHelper.logMessage("getFilters >>>   ",response,tag);
                                filter_server_response = response;
                                if (resultJSon == null) {
                                    handleDots(false);
                                    cacheResponse(jsonObject,response);
                                }
                            }

                            @Override
                            public void onErrorListner(VolleyError error) {
                                HelperKt.logcat(tag, "getFilters error >>>  "+error.getMessage());
                                error.printStackTrace();
                            }
                        });

                    }
                }

            });

        } catch (JSONException e) {
            HelperKt.logcat(tag, "json exception filters");
            e.printStackTrace();
        }
    }

    /**
     * Sends the applied filters in resultJSon for collection pages and starts again from the first
     * page of 24 items.
     */
    private void getFiltersDataForCollections() {

        // Returns before any UI work when no filters are applied.
        if (resultJSon == null) {
            return;
        }
        // The endless-scroll state is reset before the activity check, so it is cleared even when
        // no request follows.
        endlessRecyclerScrollListener.clean();
        if (getActivity() == null) {
            return;
        }
        String filters = resultJSon;
        final ProgressDialog pb = Helper.showProgress(getActivity(), "Applying Filters");
        pb.show();

        try {
            // This uses the jsonObject field, not the local one in getFilters, so it must already
            // be set or a NullPointerException is thrown, which the JSONException handler does not
            // catch.
            String url = jsonObject.get("url").toString();
            String cat_name = jsonObject.get("secondaryCategory").toString();
            String final_url = null;

            // Only these two collection paths take the collection slug from secondaryCategory,
            // e.g. "/collections/new-launches/" gives "new-launches".
            if (cat_name.equals("/collections/new-launches/") || cat_name.equals("/collections/vogue-eyeglasses/")) {
                String[] items = cat_name.split("/collections/");
                JSONObject request = new JSONObject(filters);
                request.put("secondaryCategory", items[1].replace("/", ""));
                if (sort_by_string == null) {
                    // The whole filter JSON is URL-encoded into the query; sort is appended only
                    // when one has been chosen.
                    final_url = EndPoints.getApplyFilters() + Uri.encode(request.toString()) + "&offset=0&total=24";
                } else {
                    final_url = EndPoints.getApplyFilters() + Uri.encode(request.toString()) + "&sort=" + (sort_by_string) + "&offset=0&total=24";
                }
            } else {
                String[] split = url.split("/");
                String category = split[4];
                JSONObject request = new JSONObject(filters);
                request.put("secondaryCategory", category);
                if (sort_by_string == null) {
                    final_url = EndPoints.getApplyFilters() + Uri.encode(request.toString()) + "&offset=0&total=24";
                } else {
                    final_url = EndPoints.getApplyFilters() + Uri.encode(request.toString()) + "&sort=" + (sort_by_string) + "&offset=0&total=24";
                }
            }

            HelperKt.logcat(tag, "getFiltersDataForCollections  url >>>   " + final_url);
            String finalFinal_url = final_url;
            ServerConnection.requestSerevreWithGet(final_url, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    Helper.dismissDialog(pb);
                    LogHelper.logMessage("getFiltersDataForCollections >>>  ",response,tag);
                    parseFilterResponse(response);
                }

                @Override
                public void onErrorListner(VolleyError error) {
                    Helper.dismissDialog(pb);
                    Helper.submitCrashReport("Collections filter", finalFinal_url, error.getMessage());
                    error.printStackTrace();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            // The dialog is dismissed here because the request was never sent, so neither network
            // callback will close it.
            Helper.dismissDialog(pb);
        }


    }

    private void getFiltersDataForKids(String btn_type) {
        setFabAndAutoGrideSpanSize();
        // Without the applied-filter JSON there is nothing to send, so the method returns before
        // clearing the scroll listener and the list keeps its current pages.
        if (resultJSon == null) return;
        // Paging is reset before the request because the query below always asks for the first
        // page (offset 0, 24 items).
        endlessRecyclerScrollListener.clean();
        if (getActivity() != null) {
            final ProgressDialog progressDialog = Helper.showProgress(getActivity(), "Applying Filters");
            progressDialog.show();
            try {
                String query_string;
                String url = jsonObject.get("url").toString();

                JSONObject mainobj = new JSONObject(resultJSon);
                // The copy in mainobj is changed, never resultJSon itself, so repeated calls with
                // different button types do not pile keys onto the stored filters.
                mainobj.put("secondaryCategory", "kids");
                mainobj.put("primaryCategory", btn_type);

                // The sort parameter is added only when a sort is chosen; both branches keep
                // offset=0&total=24 so the first page size stays the same as the paging
                // listener's.
                if (sort_by_string == null)
                    query_string = EndPoints.getApplyFilters() + Uri.encode(mainobj.toString()) + "&offset=0&total=24";
                else
                    query_string = EndPoints.getApplyFilters() + Uri.encode(mainobj.toString()) + "&sort=" + sort_by_string + "&offset=0&total=24";

                HelperKt.logcat(tag, "getFiltersDataForKidsCollections  url >>>   " + query_string);

                ServerConnection.requestSerevreWithGet(query_string, "SIMILAR_PRODUCTS", new ServerListner() {
                    @Override
                    public void OnSuccessListner(String s) {
                        // The dialog is dismissed on both success and error so it never stays on
                        // screen after the request ends.
                        Helper.dismissDialog(progressDialog);
                        LogHelper.logMessage("getFiltersDataForCollections >>>  ", s, tag);
                        parseFilterResponse(s);
                    }

                    @Override
                    public void onErrorListner(VolleyError error) {
                        Helper.dismissDialog(progressDialog);
                        error.printStackTrace();
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed resultJSon or a missing "url" key ends here; the dialog must be
                // closed because no request callback will run.
                Helper.dismissDialog(progressDialog);
            }

        }

    }

    /**
     * Same flow as getFiltersDataForKids, but the keys added depend on whether article_type
     * contains "lens".
     */
    private void getFiltersDataForKidsCollections(String article_type, String btn_type) {

        setFabAndAutoGrideSpanSize();
        // Returns before the listener is cleared or a dialog is shown, for the same reason as in
        // getFiltersDataForKids.
        if (resultJSon == null) return;
        endlessRecyclerScrollListener.clean();
        if (getActivity() != null) {
            final ProgressDialog progressDialog = Helper.showProgress(getActivity(), "Applying Filters");
            progressDialog.show();
            try {
                String query_string;
                String url = jsonObject.get("url").toString().split("/")[4];

                JSONObject mainobj = new JSONObject(resultJSon);
                // Lens articles are narrowed by gender plus a lowercase "primarycategory" key,
                // while other articles only get secondaryCategory; the two key spellings are sent
                // as they stand.
                if (article_type.contains("lens")) {
                    mainobj.put("gender", "kids");
                    mainobj.put("primarycategory", btn_type);
                } else
                    mainobj.put("secondaryCategory", "kids");

                if (sort_by_string == null)
                    query_string = EndPoints.getApplyFilters() + Uri.encode(mainobj.toString()) + "&offset=0&total=24";
                else
                    query_string = EndPoints.getApplyFilters() + Uri.encode(mainobj.toString()) + "&sort=" + sort_by_string + "&offset=0&total=24";

                HelperKt.logcat(tag, "getFiltersDataForKidsCollections  url >>>   " + query_string);

                ServerConnection.requestSerevreWithGet(query_string, "SIMILAR_PRODUCTS", new ServerListner() {
                    @Override
                    public void OnSuccessListner(String s) {
                        Helper.dismissDialog(progressDialog);
                        LogHelper.logMessage("getFiltersDataForCollections >>>  ", s, tag);
                        parseFilterResponse(s);
                    }

                    @Override
                    public void onErrorListner(VolleyError error) {
                        Helper.dismissDialog(progressDialog);
                        error.printStackTrace();
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
                Helper.dismissDialog(progressDialog);
            }

        }
    }


    /**
     * Builds the show-filters endpoint from the "data" argument, fetches the filter list, then
     * either reapplies the stored lens preference or shows the plain listing.
     */
    private void getFiltersFirstCheck() {

        try {

            // getArguments() must hold a "data" string with JSON; a missing bundle throws
            // NullPointerException, which the JSONException catch below does not cover.
            JSONObject object = new JSONObject(getArguments().getString("data"));

            final String url = object.getString("url");
            String[] get_filters;

            // Listings without a gender key use the url path segment to choose one filter name;
            // the value is whatever follows the marker with every "/" removed, e.g.
            // "/x/frame-style/round/" gives "round".
            if (!object.has("gender")) {
                if (url.contains("/frame-style/")) {
                    String style_url = url;
                    String[] splitter = style_url.split("/frame-style/");
                    get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                            + "?filtername=frameStyleUrl&filtervalue=" + splitter[1].replace("/", "")};
                } else if(url.contains("/frame-shape/")){
                    String style_url = url;
                    String[] splitter = style_url.split("/frame-shape/");
                    get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                            + "?filtername=frameShapeUrl&filtervalue=" + splitter[1].replace("/","")};
                }else if(url.contains("/brands/")){
                    String style_url = url;
                    // Brand values keep a "/brands/" prefix, unlike the other filter values.
                    String[] splitter = style_url.split("/brands/");
                    get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                            + "?filtername=brandUrl&filtervalue=/brands/" + splitter[1].replace("/","")};
                }else if(url.contains("/frame-color/")){
                    String style_url = url;
                    // A frame-color url is sent as the lensColor filter.
                    String[] splitter = style_url.split("/frame-color/");
                    get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                            + "?filtername=lensColor&filtervalue=" + splitter[1].replace("/","")};
                } else {
                    get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"};
                }
            } else {
                // The kids eyeglasses category skips all url parsing and takes the endpoint in the
                // final else.
                if (!object.getString("primaryCategory").equalsIgnoreCase("/eyeglasses/kids/")){
                    if (object.getString("primaryCategory").equalsIgnoreCase("/eyeglasses/")) {
                        if (url.contains("/frame-style/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-style/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                                    + "?filtername=frameStyleUrl&filtervalue=" + splitter[1].replace("/", "")};
                        } else if (url.contains("/frame-shape/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-shape/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                                    + "?filtername=frameShapeUrl&filtervalue=" + splitter[1].replace("/", "")};
                        } else if (url.contains("/brands/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/brands/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                                    + "?filtername=brandUrl&filtervalue=/brands/" + splitter[1].replace("/", "")};
                        } else if (url.contains("/frame-color/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-color/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                                    + "?filtername=lensColor&filtervalue=" + splitter[1].replace("/", "")};
                        } else
                            get_filters = new String[]{EndPoints.getShowFiltersNew() + "/primaryCategory" + object.getString("primaryCategory") + "v1/"};
                    }else if (object.getString("primaryCategory").equalsIgnoreCase("/sunglasses/")) {
                        if (url.contains("/frame-style/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-style/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                                    + "?filtername=frameStyleUrl&filtervalue=" + splitter[1].replace("/", "")};
                        } else if (url.contains("/frame-shape/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-shape/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                                    + "?filtername=frameShapeUrl&filtervalue=" + splitter[1].replace("/", "")};
                        } else if (url.contains("/brands/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/brands/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                                    + "?filtername=brandUrl&filtervalue=/brands/" + splitter[1].replace("/", "")};
                        } else if (url.contains("/frame-color/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-color/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                                    + "?filtername=lensColor&filtervalue=" + splitter[1].replace("/", "")};
                        } else
                            get_filters = new String[]{EndPoints.getShowFiltersNew() + "/primaryCategory" + object.getString("primaryCategory") + "v1/"};
                    }else if (object.getString("primaryCategory").equalsIgnoreCase("contact-lenses")) {
                        if (url.contains("/frame-style/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-style/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                                    + "?filtername=frameStyleUrl&filtervalue=" + splitter[1].replace("/", "")};
                        } else if (url.contains("/frame-shape/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-shape/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                                    + "?filtername=frameShapeUrl&filtervalue=" + splitter[1].replace("/", "")};
                        } else if (url.contains("/brands/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/brands/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                                    + "?filtername=brandUrl&filtervalue=/brands/" + splitter[1].replace("/", "")};
                        } else if (url.contains("/frame-color/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-color/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.getString("primaryCategory") + "/v1/"
                                    + "?filtername=lensColor&filtervalue=" + splitter[1].replace("/", "")};
                        } else
                            get_filters = new String[]{EndPoints.getShowFiltersNew() + "/primarycategory/" + object.getString("primaryCategory") + "/v1/"};
                    }else if (object.getString("primaryCategory").equalsIgnoreCase("computer-glasses")){
                        get_filters = new String[]{EndPoints.getShowFiltersNew() + "/primarycategory/" + object.getString("primaryCategory") + "/v1/"};
                    }else if (object.getString("primaryCategory").equalsIgnoreCase("/sunglasses/kids/")){
                        get_filters = new String[]{EndPoints.getShowFilters() + object.getString("primaryCategory") + "v1/"};
                    } else if (object.getString("primaryCategory").equalsIgnoreCase("") && !object.getString("secondaryCategory").equals("")) {
                        get_filters = new String[]{EndPoints.getShowFilters() + "secondaryCategory/" + object.getString("secondaryCategory") + "/v1/"};
                    } else {
                        // Any other gendered category puts the gender as an extra path segment.
                        get_filters = new String[]{EndPoints.getShowFilters() + object.getString("primaryCategory") + "/" + object.getString("gender") + "/v1/"};
                    }

                }else {
                    get_filters = new String[]{EndPoints.getShowFiltersNew() + object.getString("primaryCategory") + "/v1/"};
                }
            }

            HelperKt.logcat(tag, "url for filters eyeglass >>  "+get_filters[0]);

            HelperKt.logcat(tag, "filters url >>   " + get_filters[0]);


            // A final copy is needed so the anonymous subscriber can read the url in its error and
            // fallback paths.
            final String[] finalGet_filters = get_filters;

            // The fetch runs on the io scheduler and its result is delivered on the main thread,
            // where the views and preferences are touched.
            ApiServices.createService(RetrofitApi.class).getFilters(finalGet_filters[0])
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Helper.showNoResponseToast(FacebookSdk.getApplicationContext());
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Helper.submitCrashReport(tag, finalGet_filters[0],e.getMessage());
                            FirebaseCrashlytics.getInstance().log("exception caught on filters >>   " + e.getMessage());
                            // After a failed fetch the cached GET only stores the raw response;
                            // the filter model and the view are not rebuilt on this path.
                            ServerConnection.requestSerevreWithGetCache(finalGet_filters[0], "SIMILAR_PRODUCTS", new ServerListner() {
                                @Override
                                public void OnSuccessListner(String s) {
                                    LogHelper.logMessage("getFilters >>>   ", s, tag);
                                    filter_server_response = s;
                                }

                                @Override
                                public void onErrorListner(VolleyError error) {
                                    HelperKt.logcat(tag, "getFilters error >>>  " + error.getMessage());
                                    error.printStackTrace();
                                }
                            });

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {

                            HelperKt.logcat(tag, "retrofit filters >>   " + jsonObject.toString());
                            try {
                                filter_server_response = jsonObject.toString();
                                filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                                boolean isLensExists = false ;
                                // The stored lens preference is kept only if it matches one of the
                                // returned lens types, ignoring case, and is rewritten in the
                                // server's own spelling.
                                if(!Utils.getLensPrefences(getActivity()).equals("")) {
                                    if (filterModel.getData().getLensType().size() > 0) {

                                        for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                                            if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                                Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                                isLensExists = true;
                                                break;
                                            }

                                        }
                                    } else {
                                        Utils.setLensPrefences(getActivity(), "");
                                    }
                                }
                                // Any preference not matched above, including one checked against
                                // an empty lens list, is cleared so a stale lens is never applied.
                                if(!isLensExists){
                                    Utils.setLensPrefences(getActivity(), "");

                                }

                                // A surviving lens preference marks this as a first-time load and
                                // applies it straight away; otherwise the unfiltered view is
                                // built.
                                if(!Utils.getLensPrefences(getActivity()).equals("")){
                                    try {
                                        isFirstTimeLoad = true;

                                        String resultStringAppliedFiltersJson = null;

                                        Map<String, String> mFilterMainObject = new HashMap<>();
                                        String lensCharacteristicsString = Utils.getLensPrefences(getActivity());
                                        if(lensCharacteristicsString != null) {
                                            // This result is discarded.
                                            new JSONObject().put("lens", lensCharacteristicsString);
                                            mFilterMainObject.put("lens", lensCharacteristicsString);
                                        }else {
                                            // The map is new and empty here, so removing has no
                                            // effect.
                                            mFilterMainObject.remove("lens");
                                        }

                                        // Serialise the applied filters as a JSON object string
                                        try {
                                            // Builds {"lens":"..."} by hand; the map holds at most
                                            // the single "lens" entry, so the comma is never
                                            // written.
                                            Iterator it = mFilterMainObject.keySet().iterator();
                                            StringBuffer sb = new StringBuffer();
                                            sb.append("{");
                                            while(it.hasNext())
                                            {
                                                // A length over 1 means an entry follows the opening
                                                // brace and needs a comma separator.
                                                if(sb.length() > 1)
                                                    sb.append(',');
                                                Object key = it.next();
                                                sb.append(JSONObject.quote(key.toString()));
                                                sb.append(':');
                                                sb.append(JSONObject.quote(mFilterMainObject.get(key)));
                                            }
                                            sb.append('}');
                                            resultStringAppliedFiltersJson = sb.toString();
                                        }catch (Exception e){

                                        }

                                        filterSameAndReturnActivity(resultStringAppliedFiltersJson);
                                    } catch (JSONException e) {
                                        e.printStackTrace();

                                    }
                                }else {
                                    isFirstTimeLoad = false;
                                    initView();
                                }

                            } catch (UnsupportedOperationException e) {
                                HelperKt.logcat(tag, "filters error ocuured >>   " + e.getMessage());
                                ServerConnection.requestSerevreWithGetCache(finalGet_filters[0], "SIMILAR_PRODUCTS", new ServerListner() {
                                    @Override
                                    public void OnSuccessListner(String s) {
                                        LogHelper.logMessage("getFilters >>>   ", s, tag);
                                        filter_server_response = s;
                                    }

                                    @Override
                                    public void onErrorListner(VolleyError error) {
                                        HelperKt.logcat(tag, "getFilters error >>>  " + error.getMessage());
                                        error.printStackTrace();
                                    }
                                });
                            }
                        }
                    });

        } catch (JSONException e) {
            HelperKt.logcat(tag, "json exception filters");
            e.printStackTrace();
        }
    }

    /**
     * Fetches the filter set for the brand in jsonObject and syncs the stored lens preference
     * against the lens types that brand offers; jsonObject must be set before this runs or the
     * call throws before any request is made.
     */
    private void getFiltersForBrands() {
        try {

            // Only the text before the first hyphen of brand_name goes into the path, so
            // "ray-ban-aviator" requests "brand/ray/v1/"; a name with no hyphen is used whole.
            String url = EndPoints.getShowFilters() + "brand/" + jsonObject.get("brand_name").toString().split("-")[0] + "/v1/";
            HelperKt.logcat(tag, "getFiltersForBrands >.>   " + url);
            ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String msg) {
                    LogHelper.logMessage("getFilters >>>   ", msg, tag);
                    filter_server_response = msg;
                    filter_server_response = msg.toString();
                    filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                    productListingAdapter.setLensName(filterModel.getData().getLensType());
                    boolean is_inner_lens_avilbale = false;
                    // A stored preference is kept only if it matches, ignoring case, one of this
                    // brand's lens types; the matching server spelling is then written back in its
                    // place.
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        if (filterModel.getData().getLensType().size() > 0) {
                            for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                                if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                    is_inner_lens_avilbale = true;
                                    Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                    break;
                                }
                            }
                        } else {
                            Utils.setLensPrefences(getActivity(), "");
                            productListingAdapter.notifyDataSetChanged();
                        }
                    }
                    // Reached with no match, with an empty lens list, or with no stored
                    // preference, so any unmatched preference is always cleared here.
                    if (!is_inner_lens_avilbale)
                        Utils.setLensPrefences(getActivity(), "");
                    Validate.sdkInitialized();
                    // With no preference the lens button is hidden and the grid span depends on
                    // whether this brand has lens types; with one, the button shows only when lens
                    // types exist.
                    if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                        fab_lens_pref.setVisibility(View.GONE);
                        if (filterModel.getData().getLensType().isEmpty()) {
                            setSpanForRecyclerView();
                        } else
                            setFabAndAutoGrideSpanSize();
                    } else {
                        if (filterModel.getData().getLensType().size() > 0) {
                            fab_lens_pref.setVisibility(View.VISIBLE);
                        } else
                            fab_lens_pref.setVisibility(View.GONE);
                    }
                    // A null resultJSon means no earlier filter result exists for this listing, so
                    // the dots are reset and this response is cached against the request object.
                    if (resultJSon == null) {
                        handleDots(false);
                        cacheResponse(jsonObject, msg);
                    }
                    if (Utils.getLensPrefences(getActivity()).equals("")) {


                        // With no preference left, a lens value already in the request object is
                        // passed on on its own as a one-key object such as {"lens":"x"}.
                        if (jsonObject.has("lens")) {
                            try {
                                Map hashMap1 = new HashMap();
                                String object = jsonObject.get("lens").toString();
                                if (object != null) {
                                    new JSONObject().put("lens", object);
                                    hashMap1.put("lens", object);
                                } else hashMap1.remove("lens");
                                String object2 = null;
                                try {
                                    Iterator it = hashMap1.keySet().iterator();
                                    StringBuffer stringBuffer = new StringBuffer("{");
                                    while (it.hasNext()) {
                                        if (stringBuffer.length() > 1) stringBuffer.append(',');
                                        Object next = it.next();
                                        stringBuffer.append(JSONObject.quote(next.toString()));
                                        stringBuffer.append(':');
                                        stringBuffer.append(JSONObject.quote((String) hashMap1.get(next)));
                                    }
                                    // Built by hand from the map so the result is a JSON object
                                    // string; with an empty map it is "{}".
                                    object2 = stringBuffer.append('}').toString();
                                } catch (Exception ignored) {
                                    // a failed serialization leaves the filter string null
                                }
                                // Receives null if building the string threw, so callers of
                                // filterSameAndReturnActivity must accept a null filter.
                                filterSameAndReturnActivity(object2);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (filterModel.getData().getLensType().isEmpty()) {
                            setSpanForRecyclerView();
                        }
                    } else {
                        try {
                            Map hashMap1 = new HashMap();
                            String object = null;
                            // When an earlier filter result exists, the current preference
                            // overwrites its lens key and the whole object is reapplied, keeping
                            // the other chosen filters.
                            if (resultJSon != null) {
                                JSONObject jsonObject = new JSONObject(resultJSon);
                                jsonObject.put("lens", Utils.getLensPrefences(getActivity()));
                                object = jsonObject.toString();
                                filterSameAndReturnActivity(object);
                            } else {
                                // Without an earlier result only the lens preference is sent, in
                                // the same one-key form used above.
                                object = Utils.getLensPrefences(getActivity());
                                if (object != null) {
                                    new JSONObject().put("lens", object);
                                    hashMap1.put("lens", object);
                                } else hashMap1.remove("lens");
                                object = null;
                                try {
                                    Iterator it = hashMap1.keySet().iterator();
                                    StringBuffer stringBuffer = new StringBuffer("{");
                                    while (it.hasNext()) {
                                        if (stringBuffer.length() > 1) stringBuffer.append(',');
                                        Object next = it.next();
                                        stringBuffer.append(JSONObject.quote(next.toString()));
                                        stringBuffer.append(':');
                                        stringBuffer.append(JSONObject.quote((String) hashMap1.get(next)));
                                    }
                                    object = stringBuffer.append('}').toString();
                                } catch (Exception ignored) {
                                    // a failed serialization leaves the filter string null
                                }

                                filterSameAndReturnActivity(object);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                    // Repeats the dot reset from above; with resultJSon still null it runs a
                    // second time on the same response.
                    if(resultJSon == null)
                        handleDots(false);


                }

                @Override
                public void onErrorListner(VolleyError message) {
                    // Brand filter failures are reported with the request url; the listing is left
                    // unchanged.
                    Helper.submitCrashReport("brand filter", url, message.getMessage());
                    message.printStackTrace();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches collection filters; two fixed collection paths use their own endpoint form and
     * update the lens button, while every other collection only stores the raw response.
     */
    private void getFiltersForCollections() {
        try {


            // Both url and secondaryCategory must be present, or the JSONException below skips the
            // request.
            String collectionUrl = jsonObject.get("url").toString();
            String secondaryCategory = jsonObject.get("secondaryCategory").toString();

            HelperKt.logcat(tag, "getFiltersForCollections >>   " + collectionUrl);

            if (secondaryCategory.equals("/collections/new-launches/") || secondaryCategory.equals("/collections/vogue-eyeglasses/")) {
                // "/collections/new-launches/" yields "/new-launches/", so the endpoint ends in
                // "/new-launches/v1/" with no extra slash.
                String sec_cat = secondaryCategory.split("/collections")[1];
                String apend_new_le = EndPoints.GET_FILTERS_COLLECTIONS + sec_cat + "v1/";
                ServerConnection.requestSerevreWithGet(apend_new_le, "SIMILAR_PRODUCTS", new ServerListner() {
                    @Override
                    public void OnSuccessListner(String msg) {
                        LogHelper.logMessage("getFiltersForCollections >>>   ", msg, tag);
                        filter_server_response = msg;
                        filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);

                        if (resultJSon == null)
                            handleDots(false);

                        Validate.sdkInitialized();
                        // Same lens button and grid span rules as the brand path, but the stored
                        // preference is not checked against this collection's lens types first.
                        if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                            fab_lens_pref.setVisibility(View.GONE);
                            if (filterModel.getData().getLensType().isEmpty()) {
                                setSpanForRecyclerView();
                            } else
                                setFabAndAutoGrideSpanSize();
                        } else {
                            if (filterModel.getData().getLensType().size() > 0) {
                                fab_lens_pref.setVisibility(View.VISIBLE);
                            } else
                                fab_lens_pref.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void onErrorListner(VolleyError message) {
                        message.printStackTrace();
                    }
                });
            } else {
                String[] urlArr = collectionUrl.split("/");
                String url = urlArr[4];
                HelperKt.logcat(tag, "getFiltersForCollections >>  " + collectionUrl + "    " + url);
                HelperKt.logcat(tag, " filters url 2 >>   " + EndPoints.GET_FILTERS_COLLECTIONS + "/" + url + "/v1/");
                ServerConnection.requestSerevreWithGet(EndPoints.GET_FILTERS_COLLECTIONS + "/" + url + "/v1/", "SIMILAR_PRODUCTS", new ServerListner() {
                    @Override
                    public void OnSuccessListner(String msg) {
                        LogHelper.logMessage("getFiltersForCollections >>>   ", msg, tag);
                        // Only the raw response is stored here; filterModel is not updated for
                        // these collections.
                        filter_server_response = msg;

                        if (resultJSon == null)
                            handleDots(false);
                    }

                    @Override
                    public void onErrorListner(VolleyError message) {
                        message.printStackTrace();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the filters url from the fragment arguments and loads the filters.
     */
    private void getFiltersForInlineFilter() {

        // The grid span is set before the request, so the list is laid out before any filter data
        // arrives.
        setFabAndAutoGrideSpanSize();

        try {
            JSONObject jsonObject_getfilters = new JSONObject(getArguments().getString("data"));
            // The url is final because the anonymous subscriber and the fallback listener both
            // capture it.
            final String url;

            String url_for_inline = jsonObject_getfilters.getString("url");
            // The url shape is chosen by the check on the "gender" entry of the arguments. Each
            // branch below then switches on the primaryCategory value.
            if (!jsonObject_getfilters.has("gender")) {
                if (url_for_inline.contains("/frame-style/")) {
                    // Everything after the marker is the filter value, with all slashes stripped.
                    // For example, ".../frame-style/round/" gives filtervalue=round.
                    String[] arr = url_for_inline.split("/frame-style/");
                    url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=frameStyleUrl&filtervalue=" + arr[1].replace("/", "");
                } else if (url_for_inline.contains("/frame-shape/")) {
                    String[] arr = url_for_inline.split("/frame-shape/");
                    url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=frameShapeUrl&filtervalue=" + arr[1].replace("/", "");

                } else if (url_for_inline.contains("/brands/")) {
                    String[] arr = url_for_inline.split("/brands/");
                    // Brand values keep the "/brands/" prefix in the query, unlike the other
                    // filters. For example, ".../brands/acme/" gives filtervalue=/brands/acme.
                    url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=brandUrl&filtervalue=/brands/" + arr[1].replace("/", "");

                } else if (url_for_inline.contains("/frame-color/")) {
                    String[] arr = url_for_inline.split("/frame-color/");
                    // A "/frame-color/" segment is sent under the filtername lensColor, not a
                    // frame filter name.
                    url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=lensColor&filtervalue=" + arr[1].replace("/", "");

                } else {
                    // No recognised segment in the url: filters for the whole primary category,
                    // with no query.
                    url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/";
                }
            } else {
                // Category matches are exact apart from case. "/eyeglasses/kids/" is used as a
                // full path segment with no "primarycategory/" prefix and goes to the newer
                // endpoint.
                if (jsonObject_getfilters.getString("primaryCategory").equalsIgnoreCase("/eyeglasses/kids/")) {
                    url = EndPoints.getShowFiltersNew() + jsonObject_getfilters.getString("primaryCategory") + "/v1/";
                } else if (jsonObject_getfilters.getString("primaryCategory").equalsIgnoreCase("/eyeglasses/")) {
                    if (url_for_inline.contains("/frame-style/")) {
                        String[] arr = url_for_inline.split("/frame-style/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=frameStyleUrl&filtervalue=" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/frame-shape/")) {
                        String[] arr = url_for_inline.split("/frame-shape/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=frameShapeUrl&filtervalue=" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/brands/")) {
                        String[] arr = url_for_inline.split("/brands/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=brandUrl&filtervalue=/brands/" + arr[1].replace("/", "");

                    } else if (url_for_inline.contains("/frame-color/")) {
                        String[] arr = url_for_inline.split("/frame-color/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=lensColor&filtervalue=" + arr[1].replace("/", "");

                    } else {
                        // Here the category already starts with "/", so the result reads
                        // "/primaryCategory/eyeglasses/v1/" on the newer endpoint.
                        url = EndPoints.getShowFiltersNew() + "/primaryCategory" + jsonObject_getfilters.getString("primaryCategory") + "v1/";
                    }
                } else if (jsonObject_getfilters.getString("primaryCategory").equalsIgnoreCase("/sunglasses/")) {

                    if (url_for_inline.contains("/frame-style/")) {
                        String[] arr = url_for_inline.split("/frame-style/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=frameStyleUrl&filtervalue=" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/frame-shape/")) {
                        String[] arr = url_for_inline.split("/frame-shape/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=frameShapeUrl&filtervalue=" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/brands/")) {
                        String[] arr = url_for_inline.split("/brands/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=brandUrl&filtervalue=/brands/" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/frame-color/")) {
                        String[] arr = url_for_inline.split("/frame-color/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=lensColor&filtervalue=" + arr[1].replace("/", "");

                    } else {
                        url = EndPoints.getShowFiltersNew() + "/primaryCategory" + jsonObject_getfilters.getString("primaryCategory") + "v1/";

                    }


                } else if (jsonObject_getfilters.getString("primaryCategory").equalsIgnoreCase("contact-lenses")) {

                    if (url_for_inline.contains("/frame-style/")) {
                        String[] arr = url_for_inline.split("/frame-style/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=frameStyleUrl&filtervalue=" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/frame-shape/")) {
                        String[] arr = url_for_inline.split("/frame-shape/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=frameShapeUrl&filtervalue=" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/brands/")) {
                        String[] arr = url_for_inline.split("/brands/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=brandUrl&filtervalue=/brands/" + arr[1].replace("/", "");

                    } else if (url_for_inline.contains("/frame-color/")) {
                        String[] arr = url_for_inline.split("/frame-color/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/?filtername=lensColor&filtervalue=" + arr[1].replace("/", "");

                    } else {
                        // Contact lenses without a recognised segment use the newer endpoint with
                        // a lowercase "/primarycategory/" segment.
                        url = EndPoints.getShowFiltersNew() + "/primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/";
                    }


                } else if (jsonObject_getfilters.getString("primaryCategory").equalsIgnoreCase("computer-glasses")) {

                    url = EndPoints.getShowFiltersNew() + "/primarycategory/" + jsonObject_getfilters.getString("primaryCategory") + "/v1/";

                } else if (jsonObject_getfilters.getString("primaryCategory").equalsIgnoreCase("/sunglasses/kids/")) {
                    // The kids sunglasses path already ends in "/", so "v1/" is appended directly.
                    url = EndPoints.getShowFilters() + jsonObject_getfilters.getString("primaryCategory") + "v1/";
                } else if (jsonObject_getfilters.getString("primaryCategory").equalsIgnoreCase("") && !jsonObject_getfilters.getString("secondaryCategory").equals("")) {
                    url = EndPoints.getShowFilters() + "secondaryCategory/" + jsonObject_getfilters.getString("secondaryCategory") + "/v1/";
                } else {
                    // Fallback: category and gender both become path segments. For example, a
                    // primary of "x" and a gender of "men" give "x/men/v1/" after the base.
                    url = EndPoints.getShowFilters() + jsonObject_getfilters.getString("primaryCategory") + "/" + jsonObject_getfilters.getString("gender") + "/v1/";
                }
            }

            HelperKt.logcat(tag, "url for filters eyeglass >>  " + url);

            HelperKt.logcat(tag, "filters url >>   " + url);
            // The request runs on the io scheduler and results are delivered on the main thread,
            // which lets onNext change views and the adapter directly.
            ApiServices.createService(RetrofitApi.class)
                    .getFilters(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<JsonObject>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The user is told there was no response, and the failure is recorded
                            // in Crashlytics, before the cached retry is made.
                            Helper.showNoResponseToast(FacebookSdk.getApplicationContext());

                            FirebaseCrashlytics.getInstance().recordException(e);
                            Helper.submitCrashReport(tag, url, e.getMessage());
                            FirebaseCrashlytics.getInstance().log("exception caught on filters >>   " + e.getMessage());


                            // When the Retrofit call fails, the same url is requested again
                            // through the Volley cache path. This path only stores the raw string
                            // and caches it. It does not rebuild filterModel, the lens names or
                            // the FAB state.
                            ServerConnection.requestSerevreWithGetCache(url, "SIMILAR_PRODUCTS", new ServerListner() {
                                @Override
                                public void OnSuccessListner(String result) {
                                    LogHelper.logMessage("getFilters >>>   ", result, tag);
                                    filter_server_response = result;
                                    // Filters are cached and the loading dots hidden only while
                                    // resultJSon is still null. Once a listing result is stored, a
                                    // late filter response updates filter_server_response but
                                    // neither caches nor touches the dots.
                                    if (resultJSon == null) {
                                        handleDots(false);
                                        cacheResponse(jsonObject_getfilters, result);
                                    }


                                }

                                @Override
                                public void onErrorListner(VolleyError error) {
                                    HelperKt.logcat(tag, "getFilters error >>>  " + error.getMessage());
                                    error.printStackTrace();
                                }
                            });

                        }

                        @Override
                        public void onNext(JsonObject response) {
                            HelperKt.logcat(tag, "retrofit filters >>   " + response.toString());


                            try {
                                filter_server_response = response.toString();
                                filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                                productListingAdapter.setLensName(filterModel.getData().getLensType());

                                // A saved lens preference survives only if it equals, ignoring
                                // case, one of the lens types the server returned. It is then
                                // rewritten in the server's casing: a saved "single vision"
                                // matched against "Single Vision" is stored as "Single Vision".
                                boolean lenstypemacthed = false;
                                if (!(Utils.getLensPrefences(getActivity()).equals(""))) {
                                    if (filterModel.getData().getLensType().size() > 0) {


                                        for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {

                                            if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                                Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                                lenstypemacthed = true;
                                                break;
                                            }
                                        }


                                    } else {
                                        Utils.setLensPrefences(getActivity(), "");
                                        productListingAdapter.notifyDataSetChanged();
                                    }
                                }
                                // No match, or no saved preference at all, leaves this false, so
                                // the preference is cleared and the adapter redrawn. This runs
                                // even when the preference was already empty.
                                if (lenstypemacthed == false) {
                                    Utils.setLensPrefences(getActivity(), "");
                                    productListingAdapter.notifyDataSetChanged();
                                }
                                // The preference is read after the reconciliation above, so the
                                // FAB shows only when a matched lens type remains and the server
                                // offers at least one.
                                if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                    fab_lens_pref.setVisibility(View.GONE);

                                    // With no preference, the grid span depends on whether any
                                    // lens types exist. An empty list uses the plain span and a
                                    // non-empty one uses the FAB-aware span.
                                    if (filterModel.getData().getLensType().isEmpty()) {
                                        setSpanForRecyclerView();
                                    } else
                                        setFabAndAutoGrideSpanSize();

                                } else {


                                    if (filterModel.getData().getLensType().size() > 0) {
                                        fab_lens_pref.setVisibility(View.VISIBLE);
                                    } else {
                                        fab_lens_pref.setVisibility(View.GONE);
                                    }

                                }


                                // Same gate as the fallback path. The Retrofit body is cached as
                                // its toString() form, so both paths hand cacheResponse a JSON
                                // string.
                                if (resultJSon == null) {
                                    handleDots(false);
                                    cacheResponse(jsonObject_getfilters, response.toString());
                                }


                                // Without a lens preference the listing is refreshed with an empty
                                // filter string. A kept preference triggers no refresh from this
                                // path.
                                if (Utils.getLensPrefences(getActivity()).equals("")) {
                                    try {
                                        filterSameAndReturnActivity("");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (UnsupportedOperationException e) {

                                HelperKt.logcat(tag, "filters error ocuured >>   " + e.getMessage());

                                ServerConnection.requestSerevreWithGetCache(url, "SIMILAR_PRODUCTS", new ServerListner() {
                                    @Override
                                    public void OnSuccessListner(String result) {
                                        LogHelper.logMessage("getFilters >>>   ", result, tag);
                                        filter_server_response = result;
                                        // Same resultJSon gate as the other fallback, so a late
                                        // response never replaces an existing listing state.
                                        if (resultJSon == null) {
                                            handleDots(false);
                                            cacheResponse(jsonObject_getfilters, result);
                                        }


                                    }

                                    @Override
                                    public void onErrorListner(VolleyError error) {
                                        HelperKt.logcat(tag, "getFilters error >>>  " + error.getMessage());
                                        error.printStackTrace();
                                    }
                                });

                            }


                        }
                    });

        } catch (JSONException e) {
            HelperKt.logcat(tag, "json exception filters");
            e.printStackTrace();
        }
    }


    /**
     * this method will call getfilters for international Service
     */


    private void getFiltersForInternational() {

        try {
            // The international path always asks for a frame-shape filter, taking typeID as the
            // filter value and appending it without stripping slashes.
            String getfiltersForShape = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.get("primaryCategory").toString() + "/v1/?filtername=frameShapeUrl&filtervalue=" + jsonObject.get("typeID").toString();
            HelperKt.logcat(tag, "getFiltersForShape >>>   url >>  " + getfiltersForShape);

            ServerConnection.requestSerevreWithGet(getfiltersForShape, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String result) {
                    LogHelper.logMessage("getFiltersForShape >>>  ", result, tag);
                    LogHelper.logMessage("getFilters >>>   ", result, tag);

                    filter_server_response = result;
                    filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                    productListingAdapter.setLensName(filterModel.getData().getLensType());


                    boolean lenstypemacthed = false;
                    if (!(Utils.getLensPrefences(getActivity()).equals(""))) {
                        if (filterModel.getData().getLensType().size() > 0) {


                            for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {

                                if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                    Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                    lenstypemacthed = true;
                                    break;
                                }
                            }


                        } else {
                            Utils.setLensPrefences(getActivity(), "");
                            productListingAdapter.notifyDataSetChanged();
                        }
                    }
                    if (lenstypemacthed == false) {
                        Utils.setLensPrefences(getActivity(), "");
                        productListingAdapter.notifyDataSetChanged();
                    }
                    if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                        fab_lens_pref.setVisibility(View.GONE);

                        if (filterModel.getData().getLensType().isEmpty()) {
                            setSpanForRecyclerView();
                        } else
                            setFabAndAutoGrideSpanSize();

                    } else {


                        if (filterModel.getData().getLensType().size() > 0) {
                            fab_lens_pref.setVisibility(View.VISIBLE);
                        } else {
                            fab_lens_pref.setVisibility(View.GONE);
                        }

                    }


                    // Unlike the inline path, this one never calls cacheResponse; it only hides
                    // the dots.
                    if (resultJSon == null) {
                        handleDots(false);
                    }


                    // The same reconciliation as the inline path has already run. An empty
                    // preference refreshes with an empty filter, and a kept one refreshes filtered
                    // by lens.
                    if (Utils.getLensPrefences(getActivity()).equals("")) {
                        try {
                            filterSameAndReturnActivity("");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String paramsString = null;
                        try {
                            Map<String, Object> filterParams = new HashMap<>();
                            String newLensType = Utils.getLensPrefences(getActivity());
                            if (newLensType != null) {
                                new JSONObject().put("lens", newLensType);
                                filterParams.put("lens", newLensType);
                            } else {
                                filterParams.remove("lens");
                            }
                            // serialize the params map as a JSON object string
                            try {
                                // Hand-built JSON object. The comma goes only before the second
                                // and later entries, because after the opening brace the length is
                                // exactly 1. With one entry the result has the form
                                // {"lens":<value>}.
                                Iterator<String> iterator = filterParams.keySet().iterator();
                                StringBuffer stbuf = new StringBuffer().append('{');
                                while (iterator.hasNext()) {
                                    if (stbuf.length() > 1) {
                                        stbuf.append(',');
                                    }
                                    Object key = iterator.next();
                                    stbuf.append(JSONObject.quote(key.toString()));
                                    stbuf.append(':');
                                    stbuf.append(JSONObject.quote((String) filterParams.get(key)));
                                }

                                paramsString = stbuf.append('}').toString();
                            } catch (Exception ignored) {
                            }
                            filterSameAndReturnActivity(paramsString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Volley errors on this path are ignored, so the lens state and the FAB keep
                // whatever they were before.
                @Override
                public void onErrorListner(VolleyError error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the filters for the primary category only, with no shape filter. URL form:
     * <showFilters>primarycategory/<primaryCategory>/v1/.
     */
    private void getFiltersForInternationall() {
        try {
            String url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.get("primaryCategory").toString() + "/v1/";
            HelperKt.logcat(tag, "getFiltersForShape >>>   url >>  " + url);

            ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    LogHelper.logMessage("getFiltersForShape >>>  ", response, tag);
                    LogHelper.logMessage("getFilters >>>   ", response, tag);
                    filter_server_response = response;

                    // The response is parsed before anything else reads filterModel, and the
                    // adapter gets the server's lens list before the saved preference is checked
                    // against it.
                    filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                    productListingAdapter.setLensName(filterModel.getData().getLensType());

                    boolean isFound = false;
                    // Keeps the saved lens preference only if it matches one of the returned lens
                    // types, ignoring case. On a match it is rewritten with the server's spelling,
                    // so saved "single vision" becomes "Single Vision" if the server sends that.
                    // With no match, or an empty list, it is cleared.
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        if (filterModel.getData().getLensType().size() > 0) {
                            for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                                if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                    Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                    isFound = true;
                                    break;
                                }
                            }
                        } else {
                            // An empty lens list clears the preference and redraws the adapter,
                            // since rows may still show the old lens.
                            Utils.setLensPrefences(getActivity(), "");
                            productListingAdapter.notifyDataSetChanged();
                        }
                    }
                    // Runs even when no preference was saved. It then writes "" again, which
                    // leaves the stored value empty.
                    if (!isFound) {
                        Utils.setLensPrefences(getActivity(), "");
                    }

                    // Read again after the checks above, so this is the reconciled value. The
                    // application context is used here, while the other calls use getActivity().
                    String lenspreferences = Utils.getLensPrefences(FacebookSdk.getApplicationContext());
                    // With no preference the FAB is hidden and the grid layout depends on whether
                    // the category offers lens types at all. With a preference, the FAB shows only
                    // when lens types exist.
                    if (lenspreferences.equals("")) {
                        fab_lens_pref.setVisibility(View.GONE);
                        if (filterModel.getData().getLensType().isEmpty()) {
                            setSpanForRecyclerView();
                        } else {
                            setFabAndAutoGrideSpanSize();
                        }
                    } else {
                        if (filterModel.getData().getLensType().size() > 0) {
                            fab_lens_pref.setVisibility(View.VISIBLE);
                        } else {
                            fab_lens_pref.setVisibility(View.GONE);
                        }
                    }

                    if (resultJSon == null)
                        handleDots(false);


                    // A preference that survived the check is applied at once as the filter
                    // {"lens": <preference>}.
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        try {
                            JSONObject shadSelected = new JSONObject();
                            shadSelected.put("lens", Utils.getLensPrefences(getActivity()));
                            filterSameAndReturnActivity(shadSelected.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onErrorListner(VolleyError error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like getFiltersForInternationall, but narrowed by frame style. URL form:
     * <showFilters>primarycategory/<primaryCategory>/v1/?filtername=frameStyleUrl&filtervalue=<type>.
     * The value is added without URL encoding.
     */
    private void getFiltersForShape() {
        try {
            String url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.get("primaryCategory").toString() + "/v1/?filtername=frameStyleUrl&filtervalue=" + jsonObject.get("type").toString();
            HelperKt.logcat(tag, "getFiltersForShape >>>   url >>  " + url);

            ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    LogHelper.logMessage("getFiltersForShape >>>  ", response, tag);
                    LogHelper.logMessage("getFilters >>>   ", response, tag);
                    filter_server_response = response;

                    filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                    productListingAdapter.setLensName(filterModel.getData().getLensType());

                    // Same reconciliation as in getFiltersForInternationall: keep a
                    // case-insensitive match in server casing, otherwise clear.
                    boolean isFound = false;
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        if (filterModel.getData().getLensType().size() > 0) {
                            for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                                if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                    Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                    isFound = true;
                                    break;
                                }
                            }
                        } else {
                            Utils.setLensPrefences(getActivity(), "");
                            productListingAdapter.notifyDataSetChanged();
                        }
                    }
                    if (!isFound) {
                        Utils.setLensPrefences(getActivity(), "");
                    }

                    // Reconciled value read through the application context. It decides FAB
                    // visibility and grid span as in the other loaders.
                    String lenspreferences = Utils.getLensPrefences(FacebookSdk.getApplicationContext());
                    if (lenspreferences.equals("")) {
                        fab_lens_pref.setVisibility(View.GONE);
                        if (filterModel.getData().getLensType().isEmpty()) {
                            setSpanForRecyclerView();
                        } else {
                            setFabAndAutoGrideSpanSize();
                        }
                    } else {
                        if (filterModel.getData().getLensType().size() > 0) {
                            fab_lens_pref.setVisibility(View.VISIBLE);
                        } else {
                            fab_lens_pref.setVisibility(View.GONE);
                        }
                    }

                    if (resultJSon == null)
                        handleDots(false);

                    // Reapplies the surviving lens preference as a {"lens": ...} filter.
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        try {
                            JSONObject shadSelected = new JSONObject();
                            shadSelected.put("lens", Utils.getLensPrefences(getActivity()));
                            filterSameAndReturnActivity(shadSelected.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onErrorListner(VolleyError error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like getFiltersForShape, but filters by frame shape using "typeID" rather than "type". URL
     * form: ...?filtername=frameShapeUrl&filtervalue=<typeID>.
     */
    private void getFiltersForShapeBsed() {
        try {
            String url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.get("primaryCategory").toString() + "/v1/?filtername=frameShapeUrl&filtervalue=" + jsonObject.get("typeID").toString();
            HelperKt.logcat(tag, "getFiltersForShape >>>   url >>  " + url);

            ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    LogHelper.logMessage("getFiltersForShape >>>  ", response, tag);
                    LogHelper.logMessage("getFilters >>>   ", response, tag);
                    filter_server_response = response;

                    filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                    productListingAdapter.setLensName(filterModel.getData().getLensType());

                    // Same reconciliation of the saved lens preference against the returned lens
                    // types.
                    boolean isFound = false;
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        if (filterModel.getData().getLensType().size() > 0) {
                            for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                                if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                    Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                    isFound = true;
                                    break;
                                }
                            }
                        } else {
                            Utils.setLensPrefences(getActivity(), "");
                            productListingAdapter.notifyDataSetChanged();
                        }
                    }
                    if (!isFound) {
                        Utils.setLensPrefences(getActivity(), "");
                    }

                    // FAB and grid span follow the reconciled preference and whether any lens
                    // types came back.
                    String lenspreferences = Utils.getLensPrefences(FacebookSdk.getApplicationContext());
                    if (lenspreferences.equals("")) {
                        fab_lens_pref.setVisibility(View.GONE);
                        if (filterModel.getData().getLensType().isEmpty()) {
                            setSpanForRecyclerView();
                        } else {
                            setFabAndAutoGrideSpanSize();
                        }
                    } else {
                        if (filterModel.getData().getLensType().size() > 0) {
                            fab_lens_pref.setVisibility(View.VISIBLE);
                        } else {
                            fab_lens_pref.setVisibility(View.GONE);
                        }
                    }

                    if (resultJSon == null)
                        handleDots(false);

                    // Reapplies the surviving lens preference as a {"lens": ...} filter.
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        try {
                            JSONObject shadSelected = new JSONObject();
                            shadSelected.put("lens", Utils.getLensPrefences(getActivity()));
                            filterSameAndReturnActivity(shadSelected.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onErrorListner(VolleyError error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kids collection filters. The response is only stored raw: it is not parsed into filterModel,
     * and neither the lens preference nor the FAB is touched.
     */
    private void getFiltersKids() {
        String url = EndPoints.GET_FILTERS_COLLECTIONSKIDS + "kids/";
        HelperKt.logcat(tag, "getFiltersKids >>  " + url);

        ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("getFilters >>>   ", response, tag);
                filter_server_response = response;
                // Dots are updated only when resultJSon is still null, matching the other loaders.
                if (resultJSon == null)
                    handleDots(false);
            }

            @Override
            public void onErrorListner(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Kids filters for one glasses type. URL form: <showFilters><glassesType>/kids/v1/, with
     * glassesType added as given.
     */
    private void getFiltersKidsGlassesype(String glassesType) {
        String url = EndPoints.getShowFilters() + glassesType + "/kids/v1/";
        HelperKt.logcat(tag, "getFiltersKidsGlassesype >>  " + url);
        ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("getFilters >>>   ", response, tag);
                filter_server_response = response;

                filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                productListingAdapter.setLensName(filterModel.getData().getLensType());

                // Same reconciliation as the adult loaders: keep a case-insensitive match in
                // server casing, otherwise clear.
                boolean isFound = false;
                if (!Utils.getLensPrefences(getActivity()).equals("")) {
                    if (filterModel.getData().getLensType().size() > 0) {
                        for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                            if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                isFound = true;
                                break;
                            }
                        }
                    } else {
                        Utils.setLensPrefences(getActivity(), "");
                        productListingAdapter.notifyDataSetChanged();
                    }
                }
                if (!isFound) {
                    Utils.setLensPrefences(getActivity(), "");
                }

                // Reconciled value read through the application context. It drives the FAB and
                // span choice.
                String lenspreferences = Utils.getLensPrefences(FacebookSdk.getApplicationContext());
                if (lenspreferences.equals("")) {
                    fab_lens_pref.setVisibility(View.GONE);
                    if (filterModel.getData().getLensType().isEmpty()) {
                        setSpanForRecyclerView();
                    } else {
                        setFabAndAutoGrideSpanSize();
                    }
                } else {
                    if (filterModel.getData().getLensType().size() > 0) {
                        fab_lens_pref.setVisibility(View.VISIBLE);
                    } else {
                        fab_lens_pref.setVisibility(View.GONE);
                    }
                }

                if (resultJSon == null)
                    handleDots(false);
                
                // Unlike the other loaders, this one calls filterSameAndReturnActivity even with
                // no preference, passing the literal "T". The lens JSON is sent only when a
                // preference survived.
                if (Utils.getLensPrefences(getActivity()).equals("")) {
                    try {
                        filterSameAndReturnActivity("T");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject shadSelected = new JSONObject();
                        shadSelected.put("lens", Utils.getLensPrefences(getActivity()));
                        filterSameAndReturnActivity(shadSelected.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    private void getFiltersProductsForBrands() {

        setFabAndAutoGrideSpanSize();
        // The endless-scroll state is reset before a fresh first-page load so paging restarts from
        // the top of the new result set.
        endlessRecyclerScrollListener.clean();
        JSONObject jsonRequest = null;

        // With no stored filter result, the request starts from an empty object; otherwise the
        // stored filter JSON is reused and the brand url is added to it. If parsing fails,
        // jsonRequest may stay null and the toString calls below would throw.
        if (resultJSon == null) {
            try {
                jsonRequest = new JSONObject();
                jsonRequest.put("brandUrl", jsonObject.get("url").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                jsonRequest = new JSONObject(resultJSon);
                jsonRequest.put("brandUrl", jsonObject.get("url").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String url;
        // The unsorted request sends offset=0 explicitly, while the sorted one sends the sort key
        // and relies on the server's default first offset.
        if (sort_by_string == null) {
            // The whole filter JSON is url-encoded into the query, so its quotes, braces and
            // colons survive as one parameter value; the page size of 24 matches the other
            // requests in this class.
            url = EndPoints.getApplyFilters() + Uri.encode(jsonRequest.toString()) + "&offset=0&total=24";
        } else {
            url = EndPoints.getApplyFilters() + Uri.encode(jsonRequest.toString()) + "&sort=" + sort_by_string + "&total=24";
        }
        HelperKt.logcat(tag, " getFiltersProductsForBrands request json >>   " + jsonRequest.toString() + " url >>>    " + url);

        // The dialog needs an Activity context, so no request is made at all while the fragment is
        // detached.
        if (getActivity() != null) {
            final ProgressDialog progressDialog = Helper.showProgress(getActivity(), "Getting Products");
            progressDialog.show();
            ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String responce) {
                    // The dialog is dismissed on both success and error so it never stays on
                    // screen after the request ends.
                    Helper.dismissDialog(progressDialog);
                    LogHelper.logMessage("getFilteredData >>.   ", responce, tag);
                    parseFilterResponse(responce);
                }

                @Override
                public void onErrorListner(VolleyError error) {
                    Helper.dismissDialog(progressDialog);
                    error.printStackTrace();
                }
            });
        }
    }

    private void getFiltersProductsForInterBrands(final String url) {
        endlessRecyclerScrollListener.clean();

        // Inject the lens preference into the encoded filter JSON of the url
        StringBuilder new_builder = new StringBuilder(url);
        // The insert lands at character 25 of the incoming url, so the caller must pass a url
        // whose encoded filter object opens exactly there; any change in the url prefix shifts the
        // splice. The inserted text is the url-encoded form of "lens":"<preference>", with a
        // trailing comma so the remaining filter keys follow it.
        new_builder.insert(25, "%22lens%22%3A%22" + Utils.getLensPrefences(getActivity()) + "%22%2C");

        // The result of this replace is discarded, since Java strings are immutable; url itself is
        // unchanged and only new_builder feeds the request below.
        url.replace(EndPoints.getBaseUrl(), "");

        String url_to_request;
        // Without a sort, the first page is requested with an explicit offset of 0; with a sort,
        // the offset parameter is left out and only the page size of 24 is sent.
        if (sort_by_string == null) {
            // Stripping the base url from the built string and prepending it again yields exactly
            // one copy of the base url whether or not the caller's url already carried it.
            url_to_request = EndPoints.getBaseUrl() + new_builder.toString().replace(EndPoints.getBaseUrl(), "") + "&offset=0&total=24";
        } else {
            url_to_request = EndPoints.getBaseUrl() + new_builder.toString().replace(EndPoints.getBaseUrl(), "") + "&sort=" + sort_by_string + "&total=24";
        }
        if (getActivity() != null) {
            final ProgressDialog progressDialog = Helper.showProgress(getActivity(), "Getting Products");
            progressDialog.show();
            ServerConnection.requestSerevreWithGet(url_to_request, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String responce) {
                    Helper.dismissDialog(progressDialog);
                    LogHelper.logMessage("getFilteredData >>.   ", responce, tag);
                    parseFilterResponse(responce);
                }

                @Override
                public void onErrorListner(VolleyError error) {
                    Helper.dismissDialog(progressDialog);
                    error.printStackTrace();
                }
            });
        }
    }


    private void getGlassesLoadMoreData(final int currentItem) {
        // The offset for this page is derived from the current item position; it is sent as the
        // offset parameter of the next 24-item page.
        int data_to_send = getNextItemTorequest(currentItem);
        String desired_url;
        JSONObject json_object_request = null;
        // Same shape as the first-page request: an empty object when no filter result is stored,
        // else the stored filter JSON with the category keys overwritten.
        if (resultJSon == null) {
            try {
                json_object_request = new JSONObject();
                json_object_request.put("primarycategory", jsonObject.get("type_of_glass").toString());


                // The kids gender flag is sent only when no secondary category is set and the
                // gender is kids; in every other case the secondary category is forced to kids
                // instead.
                if (jsonObject.get("secondaryCategory").toString().equals("") && jsonObject.get("gender").toString().equals("kids")) {
                    json_object_request.put("gender", "kids");
                } else {
                    json_object_request.put("secondaryCategory", "kids");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                json_object_request = new JSONObject(resultJSon);
                json_object_request.put("primarycategory", jsonObject.get("type_of_glass").toString());
                if (jsonObject.get("secondaryCategory").toString().equals("") && jsonObject.get("gender").toString().equals("kids")) {
                    json_object_request.put("gender", "kids");
                } else {
                    json_object_request.put("secondaryCategory", "kids");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (sort_by_string == null) {
            desired_url = EndPoints.getGetEndlessScrollingContent() + Uri.encode(json_object_request.toString()) + "&offset=" + String.valueOf(data_to_send) + "&total=24";
        } else {
            desired_url = EndPoints.getGetEndlessScrollingContent() + Uri.encode(json_object_request.toString()) + "&sort=" + sort_by_string + "&offset=" + String.valueOf(data_to_send) + "&total=24";
        }
        // Spaces left after encoding (for example inside the sort value) are turned into %20 so
        // the url stays a single valid request line.
        if (desired_url.contains(" ")) {
            desired_url = desired_url.replace(" ", "%20");
        }
        HelperKt.logcat(tag, "getGlassesLoadMoreData kids normal case    url >>   " + desired_url);
        ServerConnection.requestSerevreWithGet(desired_url, "EYEGLASSES", new ServerListner() {
            @Override
            public void OnSuccessListner(String responce) {
                // The footer spinner is hidden as soon as any response arrives, before parsing, so
                // a parse failure never leaves it spinning.
                loadMoreProgress.setVisibility(View.GONE);
                try {
                    ProductListingModel productListingModel = Helper.getGsonObject().fromJson(responce, ProductListingModel.class);
                    ArrayList<ProductListingModel.InlineBanner> result_preference_based_banners = new ArrayList<>();
                    // An empty data page means the end of the list; is_new_data_available is set
                    // false so no further pages are requested.
                    if (!productListingModel.getData().isEmpty()) {
                        if (productListingModel.getInlineBanners() != null) {
                            String banner_image = "", banner_url = "";
                            int actual_index = 0;
                            for (int i = 0; i < productListingModel.getData().size(); i++) {
                                // Banner map keys are item positions as decimal strings; a
                                // non-numeric key makes parseInt throw, and the outer catch then
                                // drops the whole page silently.
                                for (String key : productListingModel.getInlineBanners().keySet()) {
                                    // When type_of_glass is present, a banner matching position i
                                    // only sets the image and url carried on later items and never
                                    // inserts an extra tile.
                                    if (jsonObject.has("type_of_glass")) {
                                        if (i == Integer.parseInt(key)) {
                                            banner_image = productListingModel.getInlineBanners().get(key).getImg_url();
                                            banner_url = productListingModel.getInlineBanners().get(key).getRedirect_url();
                                        }
                                    } else {
                                        // Without a lens preference, a banner at position k is
                                        // inserted at k+1 (for key "3", before item 4); with a
                                        // preference it is inserted at k itself.
                                        if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                            if (i == Integer.parseInt(key)) {
                                                actual_index = Integer.parseInt(key) + 1;

                                                result_preference_based_banners.add(productListingModel.getInlineBanners().get(key));
                                            }
                                        } else {
                                            if (i == Integer.parseInt(key)) {
                                                actual_index = Integer.parseInt(key);

                                                result_preference_based_banners.add(productListingModel.getInlineBanners().get(key));
                                            }
                                        }
                                    }
                                }
                                try {
                                    // actual_index starts at 0 and the check requires it to be
                                    // above 0, so a banner keyed to position 0 with a lens
                                    // preference set is never inserted.
                                    if (i == actual_index && actual_index > 0) {
                                        // A banner slot adds two entries for the same item: one
                                        // with view type 0 carrying the banner image and url, then
                                        // the normal product entry with view type 1.
                                        ProductListingModel.DataBean dataBean = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(), productListingModel.getData().get(i).getPrimeCategory(),
                                                productListingModel.getData().get(i).getRank(), productListingModel.getData().get(i).getQty(), productListingModel.getData().get(i).getLensColor(),
                                                productListingModel.getData().get(i).getId(), 0
                                                , productListingModel.getData().get(i).getSize(), productListingModel.getData().get(i).getSkuid(), productListingModel.getData().get(i).getStyle(),
                                                productListingModel.getData().get(i).getDimensions(), productListingModel.getData().get(i).getStyleAlias(), productListingModel.getData().get(i).getShortDes(),
                                                productListingModel.getData().get(i).getType(), productListingModel.getData().get(i).getBrand(), productListingModel.getData().get(i).getPrice(), productListingModel.getData().get(i).getMaterial(),
                                                productListingModel.getData().get(i).getBrandAlias(), productListingModel.getData().get(i).getTypeAlias(), productListingModel.getData().get(i).getListprice(), productListingModel.getData().get(i).getName(),
                                                productListingModel.getData().get(i).getGender(), productListingModel.getData().get(i).getShape(), productListingModel.getData().get(i).getWithCoolCash(), productListingModel.getData().get(i).getImg3(),
                                                productListingModel.getData().get(i).getImg2(), productListingModel.getData().get(i).getImg1(), productListingModel.getData().get(i).getColors(), productListingModel.getData().get(i).getShortDescription(),
                                                productListingModel.getData().get(i).getRating(), productListingModel.getData().get(i).getRating_count(),
                                                productListingModel.getData().get(i).getAvailable_with_power(), productListingModel.getData().get(i).getWhich_selected(),
                                                productListingModel.getData().get(i).isVtoEnabled(), productListingModel.getData().get(i).isNewProduct(), productListingModel.getData().get(i).getLensText(), productListingModel.getData().get(i).getSellingPrice(), productListingModel.getData().get(i).getLowestLensPrice(),
                                                productListingModel.getData().get(i).getLowestSellingPrice(), productListingModel.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel.getData().get(i).getSecondaryCategory(),
                                                banner_image, banner_url
                                        );
                                        gridViewModelArrayList.add(dataBean);

                                        ProductListingModel.DataBean dataBean1 = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(), productListingModel.getData().get(i).getPrimeCategory(),
                                                productListingModel.getData().get(i).getRank(), productListingModel.getData().get(i).getQty(), productListingModel.getData().get(i).getLensColor(),
                                                productListingModel.getData().get(i).getId(), 1
                                                , productListingModel.getData().get(i).getSize(), productListingModel.getData().get(i).getSkuid(), productListingModel.getData().get(i).getStyle(),
                                                productListingModel.getData().get(i).getDimensions(), productListingModel.getData().get(i).getStyleAlias(), productListingModel.getData().get(i).getShortDes(),
                                                productListingModel.getData().get(i).getType(), productListingModel.getData().get(i).getBrand(), productListingModel.getData().get(i).getPrice(), productListingModel.getData().get(i).getMaterial(),
                                                productListingModel.getData().get(i).getBrandAlias(), productListingModel.getData().get(i).getTypeAlias(), productListingModel.getData().get(i).getListprice(), productListingModel.getData().get(i).getName(),
                                                productListingModel.getData().get(i).getGender(), productListingModel.getData().get(i).getShape(), productListingModel.getData().get(i).getWithCoolCash(), productListingModel.getData().get(i).getImg3(),
                                                productListingModel.getData().get(i).getImg2(), productListingModel.getData().get(i).getImg1(), productListingModel.getData().get(i).getColors(), productListingModel.getData().get(i).getShortDescription(),
                                                productListingModel.getData().get(i).getRating(), productListingModel.getData().get(i).getRating_count(),
                                                productListingModel.getData().get(i).getAvailable_with_power(), productListingModel.getData().get(i).getWhich_selected(),
                                                productListingModel.getData().get(i).isVtoEnabled(), productListingModel.getData().get(i).isNewProduct(), productListingModel.getData().get(i).getLensText(), productListingModel.getData().get(i).getSellingPrice(), productListingModel.getData().get(i).getLowestLensPrice(),
                                                productListingModel.getData().get(i).getLowestSellingPrice(), productListingModel.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel.getData().get(i).getSecondaryCategory(),
                                                banner_image, banner_url
                                        );
                                        gridViewModelArrayList.add(dataBean1);


                                    } else {
                                        // Ordinary items are added with view type 1; banner_image
                                        // and banner_url keep the last matched banner's values
                                        // rather than resetting per item.
                                        ProductListingModel.DataBean dataBean = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(), productListingModel.getData().get(i).getPrimeCategory(),
                                                productListingModel.getData().get(i).getRank(), productListingModel.getData().get(i).getQty(), productListingModel.getData().get(i).getLensColor(),
                                                productListingModel.getData().get(i).getId(), 1
                                                , productListingModel.getData().get(i).getSize(), productListingModel.getData().get(i).getSkuid(), productListingModel.getData().get(i).getStyle(),
                                                productListingModel.getData().get(i).getDimensions(), productListingModel.getData().get(i).getStyleAlias(), productListingModel.getData().get(i).getShortDes(),
                                                productListingModel.getData().get(i).getType(), productListingModel.getData().get(i).getBrand(), productListingModel.getData().get(i).getPrice(), productListingModel.getData().get(i).getMaterial(),
                                                productListingModel.getData().get(i).getBrandAlias(), productListingModel.getData().get(i).getTypeAlias(), productListingModel.getData().get(i).getListprice(), productListingModel.getData().get(i).getName(),
                                                productListingModel.getData().get(i).getGender(), productListingModel.getData().get(i).getShape(), productListingModel.getData().get(i).getWithCoolCash(), productListingModel.getData().get(i).getImg3(),
                                                productListingModel.getData().get(i).getImg2(), productListingModel.getData().get(i).getImg1(), productListingModel.getData().get(i).getColors(), productListingModel.getData().get(i).getShortDescription(),
                                                productListingModel.getData().get(i).getRating(), productListingModel.getData().get(i).getRating_count(),
                                                productListingModel.getData().get(i).getAvailable_with_power(), productListingModel.getData().get(i).getWhich_selected(),
                                                productListingModel.getData().get(i).isVtoEnabled(), productListingModel.getData().get(i).isNewProduct(), productListingModel.getData().get(i).getLensText(), productListingModel.getData().get(i).getSellingPrice(), productListingModel.getData().get(i).getLowestLensPrice(),
                                                productListingModel.getData().get(i).getLowestSellingPrice(), productListingModel.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel.getData().get(i).getSecondaryCategory(),
                                                banner_image, banner_url
                                        );
                                        gridViewModelArrayList.add(dataBean);
                                    }
                                } catch (IndexOutOfBoundsException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        // The adapter receives the whole accumulated list, including earlier
                        // pages, not just this page.
                        productListingAdapter.setData(gridViewModelArrayList);
                    } else {
                        is_new_data_available = false;
                    }
                } catch (Exception ignored) {
                }
            }

            // Load-more errors are ignored, so the footer spinner stays visible and
            // is_new_data_available keeps its current value.
            @Override
            public void onErrorListner(VolleyError error) {

            }
        });
    }

    private void getInternationalBrandDataFromServer() {

        endlessRecyclerScrollListener.clean();
        // The brand_name lookup is logged in its own try so a missing key is printed here; the
        // request block below then swallows the same exception silently.
        try {
            HelperKt.logcat(tag, " url for inteernational brand >>   " + jsonObject.get("brand_name").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // new_url is only logged; the request below uses the full brand_name value, which is
            // expected to already hold a complete products url.
            String new_url = jsonObject.get("brand_name").toString().replace(EndPoints.getBaseUrl(), "");
            HelperKt.logcat(tag, "Replaced New Eyeglass URL >   " + new_url);

            // The request runs on the io scheduler and delivers results on the Android main
            // thread, so parseResponse may touch views directly.
            ApiServices.createService(RetrofitApi.class).getProducts(jsonObject.get("brand_name").toString() + "&offset=0&total=24").subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProductListingModel>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            HelperKt.logcat(tag, "error response >>  " + e.getMessage());
                            // Failures are reported to Crashlytics and shown as a snackbar on
                            // main_parent, so that view must be bound before this call.
                            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                            Helper.showNoResponseSnack(main_parent);
                        }

                        @Override
                        public void onNext(ProductListingModel eyeGlassesModelRxjava) {
                            parseResponse(eyeGlassesModelRxjava);
                        }
                    });
        } catch (JSONException e) {
        }
    }

    /**
     * Starts a fresh kids collection load. The endless scroll listener is cleaned first so its
     * page count starts over for this listing.
     */
    private void getKidsSunglasses() {
        endlessRecyclerScrollListener.clean();
        logcat(tag, "getKidsSunglasses >>  " + (EndPoints.getCollectionsKids()));
        ServerConnection.requestSerevreWithGet(EndPoints.getCollectionsKids(), "EYEGLASSES", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                logMessage("lets see the response >>>   ", response, tag);
                try {
                    // Any parse failure is swallowed, so a bad response leaves the screen as it
                    // was, with no message shown.
                    parseResponseKids(response);
                } catch (Exception ignored) {


                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                error.printStackTrace();
                // The request URL is sent with the crash report so a failure can be traced to the
                // endpoint that caused it.
                submitCrashReport(tag, EndPoints.getCollectionsKids(), error.getMessage());
                Helper.showNoResponseSnack(main_parent);
            }
        });

    }

    /**
     * Builds the filter JSON for the next page from the current listing, turns it into a GET URL
     * with offset, optional sort and a fixed page size of 24, and appends the results to
     * gridViewModelArrayList.
     */
    private void getLoadMoreBrand(int currentPageCount) {
        String primarycategory = null;
        String brandAlias = null;

        JSONObject json_object = null;
        int request_offset = getNextItemTorequest(currentPageCount);
        // With no resultJSon the filter starts from an empty object. Otherwise it is built on top
        // of resultJSon, so filters already chosen stay in the request.
        if (resultJSon == null) {
            try {
                json_object = new JSONObject();


                if (jsonObject.get("primaryCategory").toString().equals("contact-lenses")) {

                    primarycategory = jsonObject.get("primaryCategory").toString();
                    json_object.put("primarycategory", primarycategory);
                    // parts[1] is the text after the first "contact-lenses". For example
                    // ".../contact-lenses/xyz/" gives "/xyz/", trimmed to "/xyz" below. If the URL
                    // ends at "contact-lenses", split drops the empty tail, and parts[1] throws
                    // ArrayIndexOutOfBoundsException, which the JSONException catch does not
                    // handle.
                    String[] parts = jsonObject.get("url").toString().split("contact-lenses");
                    if (parts[1].endsWith("/")) {
                        parts[1] = parts[1].substring(0, parts[1].length() - 1); //remove trailing /
                    }
                    json_object.put("brandUrl", parts[1].replace("\\/", "/"));
                } else {
                    if (jsonObject.get("url").toString().contains("/brands/")) {
                        // The URL is split on "listing/<category>/". For example
                        // ".../listing/eyeglasses/brands/abc/" gives parts[1] "brands/abc/", which
                        // becomes "/brands/abc".
                        String[] parts = jsonObject.get("url").toString().split("listing/" + jsonObject.get("primaryCategory").toString() + "/");
                        primarycategory = jsonObject.get("primaryCategory").toString();
                        json_object.put("primarycategory", primarycategory);
                        // brandUrl is set only when the remainder ends with "/". Without it the
                        // request carries primarycategory alone.
                        if (parts[1].endsWith("/")) {
                            parts[1] = "/" + parts[1].substring(0, parts[1].length() - 1);
                            json_object.put("brandUrl", parts[1].replace("\\/", "/"));
                        }
                    } else {
                        String brand_eyeglasses = jsonObject.get("brand_name").toString();

                        // The brand name is camel-cased for brandAlias. For example
                        // "blue-sky-eyeglasses" becomes "blue-sky", then "blue-Sky", then
                        // "blueSky". Each dash plus the letter after it is replaced everywhere it
                        // occurs. A trailing dash makes substring(j, j + 2) run past the end of
                        // the string.
                        String string = brand_eyeglasses.split("-eyeglasses")[0];
                        if (string.contains("-")) {
                            for (int j = 0; j < string.length(); j++) {
                                if (string.substring(j, j + 1).equals("-")) {
                                    string = string.replace(string.substring(j, j + 2), string.substring(j, j + 2).toUpperCase());
                                }
                            }
                            string = string.substring(0, 1) + string.substring(1);
                            string = string.replace("-", "");
                            json_object.put("brandAlias", string);
                        } else {
                            json_object.put("brandAlias", string);
                        }
                        primarycategory = jsonObject.get("primaryCategory").toString();
                        json_object.put("primarycategory", primarycategory);
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                json_object = new JSONObject(resultJSon);

                if (jsonObject.get("primaryCategory").toString().equals("contact-lenses")) {
                    primarycategory = jsonObject.get("primaryCategory").toString();
                    json_object.put("primarycategory", primarycategory);
                    String[] parts = jsonObject.get("url").toString().split("contact-lenses");
                    if (parts[1].endsWith("/")) {
                        parts[1] = parts[1].substring(0, parts[1].length() - 1); //remove trailing /
                    }
                    json_object.put("brandUrl", parts[1].replace("\\/", "/"));
                } else {
                    if (jsonObject.get("url").toString().contains("/brands/")) {
                        String[] parts = jsonObject.get("url").toString().split("listing/" + jsonObject.get("primaryCategory").toString() + "/");
                        primarycategory = jsonObject.get("primaryCategory").toString();
                        json_object.put("primarycategory", primarycategory);
                        if (parts[1].endsWith("/")) {
                            parts[1] = "/" + parts[1].substring(0, parts[1].length() - 1);
                            json_object.put("brandUrl", parts[1].replace("\\/", "/"));
                        }
                    } else {
                        // Unlike the branch above, the alias here keeps its dashes and is not
                        // camel-cased.
                        brandAlias = jsonObject.get("brand_name").toString().split("-eyeglasses")[0];
                        json_object.put("brandAlias", brandAlias);
                        primarycategory = jsonObject.get("primaryCategory").toString();
                        json_object.put("primarycategory", primarycategory);
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        logcat(tag, "load more brand >>   " + json_object);

        String finalUrl_to_request;
        // Parameter order is filter JSON, then sort when set, then offset, then total=24. The
        // decoded JSON is placed directly after the endpoint string.
        if (sort_by_string == null) {
            finalUrl_to_request = (EndPoints.getGetEndlessScrollingContent() + (decode(json_object.toString())) + "&offset=" + String.valueOf(request_offset)) + "&total=24";
        } else {
            finalUrl_to_request = (EndPoints.getGetEndlessScrollingContent() + (decode(json_object.toString()) + "&sort=" + sort_by_string + "&offset=" + String.valueOf(request_offset) + "&total=24"));
        }

        // The JSON is decoded before it is appended, so spaces in values would break the URL. Only
        // spaces are re-encoded here.
        if (finalUrl_to_request.contains(" ")) {
            finalUrl_to_request = finalUrl_to_request.replace(" ", "%20");
        }
        logcat(tag, "getLoadMoreBrand   url >>   " + finalUrl_to_request);

        // This is a copy the anonymous listener can capture, because finalUrl_to_request is
        // reassigned above.
        String finalUrl_to_request2 = finalUrl_to_request;
        // Escaped slashes from JSONObject.toString() are turned back into plain "/" before
        // sending.
        ServerConnection.requestSerevreWithGet(finalUrl_to_request.replace("\\/", "/"), "EYEGLASSES", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                // The progress row is hidden before parsing, so it also goes away when the
                // response is empty or cannot be parsed.
                loadMoreProgress.setVisibility(View.GONE);
                logMessage("getLoadMoreBrand >>   ", response, tag);
                try {
                    ProductListingModel productListingModel = getGsonObject().fromJson(response, ProductListingModel.class);

                    ArrayList<ProductListingModel.InlineBanner> banners_list = new ArrayList<>();
                    // An empty data list marks the end of the listing, and the adapter is not
                    // updated.
                    if (!productListingModel.getData().isEmpty()) {
                        int bannerPosition = 0;
                        // imgurl and redirect_url are declared outside the item loop. Once a
                        // banner key matches, every later item is built with that banner's URLs
                        // until another key matches.
                        String imgurl = "", redirect_url = "";
                        if (productListingModel.getInlineBanners() != null) {
                            // Each item index is checked against every inline banner key. Keys
                            // must parse as integers. A non-numeric key throws
                            // NumberFormatException, which the outer catch swallows, dropping the
                            // whole page.
                            for (int i = 0; i < productListingModel.getData().size(); i++) {

                                for (String captureKey : productListingModel.getInlineBanners().keySet()) {

                                    if (i == Integer.parseInt(captureKey)) {
                                        imgurl = productListingModel.getInlineBanners().get(captureKey).getImg_url();
                                        redirect_url = productListingModel.getInlineBanners().get(captureKey).getRedirect_url();
                                    }

                                    // Banner placement depends on lens preferences and the listing
                                    // URL. With empty preferences, a sunglasses listing puts the
                                    // banner at its key and any other listing puts it at key + 1.
                                    // With preferences set, it is always at the key. For example,
                                    // key "4" gives position 4 for sunglasses and 5 for other
                                    // listings.
                                    if (getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {

                                        /* Sunglasses listings keep the banner at its key position, without an offset */
                                        if (jsonObject.getString("url").contains("sunglasses")) {
                                            if (i == Integer.parseInt(captureKey)) {
                                                bannerPosition = Integer.parseInt(captureKey);

                                                banners_list.add(productListingModel.getInlineBanners().get(captureKey));
                                            }
                                            // continue skips the key + 1 rule below for this key,
                                            // so sunglasses never get the offset.
                                            continue;
                                        }

                                        // bannerPosition becomes key + 1 when i equals the key.
                                        // The item check below runs with the same i, so with this
                                        // offset i == bannerPosition is false for that item.
                                        if (i == Integer.parseInt(captureKey)) {
                                            bannerPosition = Integer.parseInt(captureKey) + 1;

                                            banners_list.add(productListingModel.getInlineBanners().get(captureKey));
                                        }
                                    } else {
                                        if (i == Integer.parseInt(captureKey)) {
                                            bannerPosition = Integer.parseInt(captureKey);

                                            banners_list.add(productListingModel.getInlineBanners().get(captureKey));
                                        }
                                    }

                                }

                                // When i equals bannerPosition and bannerPosition is above 0, two
                                // entries are added for the same product: the first carries 0 and
                                // the second 1 in the seventh constructor argument. Every other
                                // product is added once with 1. A banner at key 0 therefore never
                                // adds an extra entry.
                                try {
                                    if (i == bannerPosition && bannerPosition > 0) {

                                        ProductListingModel.DataBean responseModelProductList = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(),
                                                productListingModel.getData().get(i).getPrimeCategory(), productListingModel.getData().get(i).getRank(),
                                                productListingModel.getData().get(i).getQty(), productListingModel.getData().get(i).getLensColor(),
                                                productListingModel.getData().get(i).getId(), 0,
                                                productListingModel.getData().get(i).getSize(),
                                                productListingModel.getData().get(i).getSkuid(),
                                                productListingModel.getData().get(i).getStyle(),
                                                productListingModel.getData().get(i).getDimensions(),
                                                productListingModel.getData().get(i).getStyleAlias(),
                                                productListingModel.getData().get(i).getShortDes(),
                                                productListingModel.getData().get(i).getType(),
                                                productListingModel.getData().get(i).getBrand(),
                                                productListingModel.getData().get(i).getPrice(),
                                                productListingModel.getData().get(i).getMaterial(),
                                                productListingModel.getData().get(i).getBrandAlias(),
                                                productListingModel.getData().get(i).getTypeAlias(),
                                                productListingModel.getData().get(i).getListprice(),
                                                productListingModel.getData().get(i).getName(),
                                                productListingModel.getData().get(i).getGender(),
                                                productListingModel.getData().get(i).getShape(),
                                                productListingModel.getData().get(i).getWithCoolCash(),
                                                productListingModel.getData().get(i).getImg3(),
                                                productListingModel.getData().get(i).getImg2(),
                                                productListingModel.getData().get(i).getImg1(),
                                                productListingModel.getData().get(i).getColors(),
                                                productListingModel.getData().get(i).getShortDescription(),
                                                productListingModel.getData().get(i).getRating(),
                                                productListingModel.getData().get(i).getRating_count(),
                                                productListingModel.getData().get(i).getAvailable_with_power(),
                                                productListingModel.getData().get(i).getWhich_selected(),
                                                productListingModel.getData().get(i).isVtoEnabled(),
                                                productListingModel.getData().get(i).isNewProduct(),
                                                productListingModel.getData().get(i).getLensText(),
                                                productListingModel.getData().get(i).getSellingPrice(),
                                                productListingModel.getData().get(i).getLowestLensPrice(),
                                                productListingModel.getData().get(i).getLowestSellingPrice(),
                                                productListingModel.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel.getData().get(i).getSecondaryCategory(),
                                                imgurl, redirect_url

                                        );
                                        // The grid list grows one entry larger than the page's
                                        // data for each banner item, so later positions in
                                        // gridViewModelArrayList shift by one.
                                        gridViewModelArrayList.add(responseModelProductList);

                                        ProductListingModel.DataBean responseModelProductList2 = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(),
                                                productListingModel.getData().get(i).getPrimeCategory(), productListingModel.getData().get(i).getRank(),
                                                productListingModel.getData().get(i).getQty(), productListingModel.getData().get(i).getLensColor(),
                                                productListingModel.getData().get(i).getId(), 1,
                                                productListingModel.getData().get(i).getSize(),
                                                productListingModel.getData().get(i).getSkuid(),
                                                productListingModel.getData().get(i).getStyle(),
                                                productListingModel.getData().get(i).getDimensions(),
                                                productListingModel.getData().get(i).getStyleAlias(),
                                                productListingModel.getData().get(i).getShortDes(),
                                                productListingModel.getData().get(i).getType(),
                                                productListingModel.getData().get(i).getBrand(),
                                                productListingModel.getData().get(i).getPrice(),
                                                productListingModel.getData().get(i).getMaterial(),
                                                productListingModel.getData().get(i).getBrandAlias(),
                                                productListingModel.getData().get(i).getTypeAlias(),
                                                productListingModel.getData().get(i).getListprice(),
                                                productListingModel.getData().get(i).getName(),
                                                productListingModel.getData().get(i).getGender(),
                                                productListingModel.getData().get(i).getShape(),
                                                productListingModel.getData().get(i).getWithCoolCash(),
                                                productListingModel.getData().get(i).getImg3(),
                                                productListingModel.getData().get(i).getImg2(),
                                                productListingModel.getData().get(i).getImg1(),
                                                productListingModel.getData().get(i).getColors(),
                                                productListingModel.getData().get(i).getShortDescription(),
                                                productListingModel.getData().get(i).getRating(),
                                                productListingModel.getData().get(i).getRating_count(),
                                                productListingModel.getData().get(i).getAvailable_with_power(),
                                                productListingModel.getData().get(i).getWhich_selected(),
                                                productListingModel.getData().get(i).isVtoEnabled(),
                                                productListingModel.getData().get(i).isNewProduct(),
                                                productListingModel.getData().get(i).getLensText(),
                                                productListingModel.getData().get(i).getSellingPrice(),
                                                productListingModel.getData().get(i).getLowestLensPrice(),
                                                productListingModel.getData().get(i).getLowestSellingPrice(),
                                                productListingModel.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel.getData().get(i).getSecondaryCategory(),
                                                imgurl, redirect_url

                                        );
                                        gridViewModelArrayList.add(responseModelProductList2);
                                    } else {
                                        ProductListingModel.DataBean responseModelProductList = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(),
                                                productListingModel.getData().get(i).getPrimeCategory(), productListingModel.getData().get(i).getRank(),
                                                productListingModel.getData().get(i).getQty(), productListingModel.getData().get(i).getLensColor(),
                                                productListingModel.getData().get(i).getId(), 1,
                                                productListingModel.getData().get(i).getSize(),
                                                productListingModel.getData().get(i).getSkuid(),
                                                productListingModel.getData().get(i).getStyle(),
                                                productListingModel.getData().get(i).getDimensions(),
                                                productListingModel.getData().get(i).getStyleAlias(),
                                                productListingModel.getData().get(i).getShortDes(),
                                                productListingModel.getData().get(i).getType(),
                                                productListingModel.getData().get(i).getBrand(),
                                                productListingModel.getData().get(i).getPrice(),
                                                productListingModel.getData().get(i).getMaterial(),
                                                productListingModel.getData().get(i).getBrandAlias(),
                                                productListingModel.getData().get(i).getTypeAlias(),
                                                productListingModel.getData().get(i).getListprice(),
                                                productListingModel.getData().get(i).getName(),
                                                productListingModel.getData().get(i).getGender(),
                                                productListingModel.getData().get(i).getShape(),
                                                productListingModel.getData().get(i).getWithCoolCash(),
                                                productListingModel.getData().get(i).getImg3(),
                                                productListingModel.getData().get(i).getImg2(),
                                                productListingModel.getData().get(i).getImg1(),
                                                productListingModel.getData().get(i).getColors(),
                                                productListingModel.getData().get(i).getShortDescription(),
                                                productListingModel.getData().get(i).getRating(),
                                                productListingModel.getData().get(i).getRating_count(),
                                                productListingModel.getData().get(i).getAvailable_with_power(),
                                                productListingModel.getData().get(i).getWhich_selected(),
                                                productListingModel.getData().get(i).isVtoEnabled(),
                                                productListingModel.getData().get(i).isNewProduct(),
                                                productListingModel.getData().get(i).getLensText(),
                                                productListingModel.getData().get(i).getSellingPrice(),
                                                productListingModel.getData().get(i).getLowestLensPrice(),
                                                productListingModel.getData().get(i).getLowestSellingPrice(),
                                                productListingModel.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel.getData().get(i).getSecondaryCategory(),
                                                imgurl, redirect_url

                                        );
                                        gridViewModelArrayList.add(responseModelProductList);
                                    }
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                        /*update the adapter data*/
                        productListingAdapter.setData(gridViewModelArrayList);

                    } else {
                        is_new_data_available = false;
                    }


                } catch (Exception ignored) {


                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                // Errors on load more are only reported. The progress row is left as it is and no
                // snackbar is shown.
                submitCrashReport("load more brand ", finalUrl_to_request2, error.getMessage());
            }
        });
    }

    /**
     * Builds the filter JSON for the next page of the listing, requests it, and appends the
     * returned items, plus any inline banner slots, to gridViewModelArrayList. The page size is
     * fixed at 24 and the offset comes from getNextItemTorequest(itemnumber).
     */
    private void getLoadMoreData(int itemnumber){
        String url;
        int next_limit = getNextItemTorequest(itemnumber);
        JSONObject jsonObject1 = null;
        // With no resultJSon the filter starts empty. Otherwise resultJSon is the base, and the
        // category, gender and frame keys below are written over whatever it already holds.
        if(resultJSon == null) {
            try {
                jsonObject1 = new JSONObject();
                // The value from get("primaryCategory") decides the key: "computer-glasses" is sent
                // under secondaryCategory, and every other value goes under "primarycategory"
                // (lowercase c).
                if (jsonObject.get("primaryCategory").toString().equals("computer-glasses")) {
                    jsonObject1.put("secondaryCategory", "collections");
                    jsonObject1.put("secondaryCategory", jsonObject.get("primaryCategory").toString());
                } else {
                    jsonObject1.put("primarycategory", jsonObject.get("primaryCategory").toString());
                }
                if (jsonObject.has("gender")) {
                    jsonObject1.put("gender", jsonObject.get("gender").toString());
                }
                // Both frameType and frameValue must be present. A frameType other than
                // "frame-shape" or "frame-style" adds nothing.
                if (jsonObject.has("frameType") && jsonObject.has("frameValue")) {
                    try {
                        if (jsonObject.get("frameType").toString().equals("frame-shape")) {
                            jsonObject1.put("frameShapeUrl", jsonObject.get("frameValue").toString());
                        } else if (jsonObject.get("frameType").toString().equals("frame-style")) {
                            jsonObject1.put("frameStyleUrl", jsonObject.get("frameValue").toString());
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                // This runs after the frameType block, so a url containing "/frame-shape/"
                // overrides any frameShapeUrl set from frameValue. Example:
                // ".../frame-shape/round/" splits to "round/", and removing the slashes gives
                // "round".
                if (jsonObject.get("url").toString().contains("/frame-shape/")) {
                    jsonObject1.put("frameShapeUrl", jsonObject.get("url").toString().split("/frame-shape/")[1].replace("/", ""));
                }
            }catch (JSONException ex){
                ex.printStackTrace();
            }

        }else {
            try {
                jsonObject1 = new JSONObject(resultJSon);
                if (jsonObject.get("primaryCategory").toString().equals("computer-glasses")) {
                    jsonObject1.put("secondaryCategory", "collections");
                    jsonObject1.put("secondaryCategory", jsonObject.get("primaryCategory").toString());
                } else {
                    jsonObject1.put("primarycategory", jsonObject.get("primaryCategory").toString());
                }
                // The shape or style is only derived from the url when no frameType key exists.
                // When frameType is present, the frameValue block further down sets it instead.
                if (!jsonObject.has("frameType")) {
                    if (jsonObject.get("url").toString().contains("frame-shape")) {
                        // A url may hold "listing//" with a double slash. The split prefix must
                        // match the url exactly, including the base url and the primary category,
                        // or element [1] will not be the trailing segment.
                        if (jsonObject.get("url").toString().contains("listing//")) {
                            jsonObject1.put("frameShapeUrl", jsonObject.get("url").toString().split(EndPoints.getBaseUrl() + "listing//" + jsonObject.get("primaryCategory").toString() + "/frame-shape/")[1].replace("/", "").replace("/", ""));
                        } else {
                            jsonObject1.put("frameShapeUrl", jsonObject.get("url").toString().split(EndPoints.getBaseUrl() + "listing/" + jsonObject.get("primaryCategory").toString() + "/frame-shape/")[1].replace("/", "").replace("/", ""));
                        }
                    }
                    // This is checked independently of frame-shape, so a url containing both
                    // markers sets both frameShapeUrl and frameStyleUrl.
                    if (jsonObject.get("url").toString().contains("frame-style")) {
                        if (jsonObject.get("url").toString().contains("listing//")) {
                            jsonObject1.put("frameStyleUrl", jsonObject.get("url").toString().split(EndPoints.getBaseUrl() + "listing//" + jsonObject.get("primaryCategory").toString() + "/frame-style/")[1].replace("/", "").replace("/", ""));

                        } else {
                            jsonObject1.put("frameStyleUrl", jsonObject.get("url").toString().split(EndPoints.getBaseUrl() + "listing/" + jsonObject.get("primaryCategory").toString() + "/frame-style/")[1].replace("/", "").replace("/", ""));
                        }
                    }
                }
                if (jsonObject.has("gender")) {
                    jsonObject1.put("gender", jsonObject.get("gender").toString());
                }
                // In this branch the frameType block runs last, so frameValue decides
                // frameShapeUrl or frameStyleUrl here.
                if (jsonObject.has("frameType") && jsonObject.has("frameValue")) {
                    try {
                        if (jsonObject.get("frameType").toString().equals("frame-shape")) {
                            jsonObject1.put("frameShapeUrl", jsonObject.get("frameValue").toString());
                        } else if (jsonObject.get("frameType").toString().equals("frame-style")) {
                            jsonObject1.put("frameStyleUrl", jsonObject.get("frameValue").toString());
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }catch (JSONException ex){
                ex.printStackTrace();
            }
        }

        // The sort parameter is added only when sort_by_string is set. Its value is appended
        // without encoding, unlike the filter JSON.
        if (sort_by_string == null) {
            url = EndPoints.getGetEndlessScrollingContent() + Uri.encode(jsonObject1.toString()) + "&offset=" + String.valueOf(next_limit) + "&total=24";
        } else {
            url = EndPoints.getGetEndlessScrollingContent() + Uri.encode(jsonObject1.toString()) + "&sort=" + sort_by_string + "&offset=" + String.valueOf(next_limit) + "&total=24";
        }
        // Uri.encode already encodes spaces in the filter JSON, so this replacement only affects
        // spaces coming from the endpoint string or from sort_by_string.
        if (url.contains(" ")) {
            url = url.replace(" ", "%20");
        }
        HelperKt.logcat(tag, "getLoadMoreData normal case   url >> " + "  " + url);
        ServerConnection.requestSerevreWithGet(url, "EYEGLASSES", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {

                     // The progress row is hidden before parsing, so it disappears even if parsing
                     // throws and the catch below swallows the error.
                     loadMoreProgress.setVisibility(View.GONE);
                try {


                    ProductListingModel productListingModel = Helper.getGsonObject().fromJson(response, ProductListingModel.class);
                    ArrayList<ProductListingModel.InlineBanner> list = new ArrayList<>();
                    int index_for_adding_inline_banner = 0;
                    // An empty data page clears is_new_data_available and leaves the adapter
                    // untouched. A non-empty page always ends in setData, even when there are no
                    // banners.
                    if (!productListingModel.getData().isEmpty()) {
                        // Items are only appended when getInlineBanners() is non-null. A non-empty
                        // page without a banner map adds nothing to gridViewModelArrayList before
                        // setData.
                        if(productListingModel.getInlineBanners() != null){
                            String inline_img_url = "";
                            String inline_redirect_url = "";
                            for (int i = 0; i < productListingModel.getData().size(); i++) {
                                // For each item index i, every banner key is checked. Keys must
                                // parse as integers; a non-numeric key throws
                                // NumberFormatException, which the outer catch swallows, so the
                                // rest of the page is dropped.
                                for (String s : productListingModel.getInlineBanners().keySet()) {

                                    // inline_img_url and inline_redirect_url keep the last matched
                                    // banner across later iterations of i, but only the duplicated
                                    // item at the banner position passes them on.
                                    if (i == Integer.parseInt(s)) {

                                        inline_img_url = productListingModel.getInlineBanners().get(s).getImg_url();
                                        inline_redirect_url = productListingModel.getInlineBanners().get(s).getRedirect_url();
                                    }
                                    // With an empty lens preference and an eyeglasses first item,
                                    // the banner slot moves one item later. Example: banner key
                                    // "4" gives index 5 here, and gives 4 in every other case.
                                    if(com.talravio.emeapp.Utils.Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")){
                                        // The category is read from item 0 only, so the whole page
                                        // is treated as eyeglasses or not based on its first item.
                                        if( productListingModel.getData().get(0).getPrimeCategory().equals("eyeglasses")){
                                            if (i == Integer.parseInt(s)) {
                                                index_for_adding_inline_banner = Integer.parseInt(s) + 1;
                                                list.add(productListingModel.getInlineBanners().get(s));
                                            }
                                        }else {
                                            if (i == Integer.parseInt(s)) {
                                                index_for_adding_inline_banner = Integer.parseInt(s);
                                                list.add(productListingModel.getInlineBanners().get(s));
                                            }
                                        }
                                    }else {
                                        if (i == Integer.parseInt(s)) {
                                            index_for_adding_inline_banner = Integer.parseInt(s);
                                            list.add(productListingModel.getInlineBanners().get(s));
                                        }
                                    }
                                }

                                // index_for_adding_inline_banner is not reset per item. It holds
                                // the last matched position, and only the item whose index equals
                                // it is duplicated.
                                try {

                                    // at a banner position the item is added twice, first with flag 0, then with flag 1
                                    if (i == index_for_adding_inline_banner && index_for_adding_inline_banner > 0) {
                                        // The first copy carries flag 0 in the seventh constructor
                                        // argument plus the banner urls. It presumably marks the
                                        // banner cell, and the second copy with flag 1 is the
                                        // product itself.
                                        ProductListingModel.DataBean dataBean_first = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(),
                                                productListingModel.getData().get(i).getPrimeCategory(),
                                                productListingModel.getData().get(i).getRank(),
                                                productListingModel.getData().get(i).getQty(),
                                                productListingModel.getData().get(i).getLensColor(),
                                                productListingModel.getData().get(i).getId(), 0,
                                                productListingModel.getData().get(i).getSize(),
                                                productListingModel.getData().get(i).getSkuid(),
                                                productListingModel.getData().get(i).getStyle(),
                                                productListingModel.getData().get(i).getDimensions(),
                                                productListingModel.getData().get(i).getStyleAlias(),
                                                productListingModel.getData().get(i).getShortDes(),
                                                productListingModel.getData().get(i).getType(),
                                                productListingModel.getData().get(i).getBrand(),
                                                productListingModel.getData().get(i).getPrice(),
                                                productListingModel.getData().get(i).getMaterial(),
                                                productListingModel.getData().get(i).getBrandAlias(),
                                                productListingModel.getData().get(i).getTypeAlias(),
                                                productListingModel.getData().get(i).getListprice(),
                                                productListingModel.getData().get(i).getName(),
                                                productListingModel.getData().get(i).getGender(),
                                                productListingModel.getData().get(i).getShape(),
                                                productListingModel.getData().get(i).getWithCoolCash(),
                                                productListingModel.getData().get(i).getImg3(),
                                                productListingModel.getData().get(i).getImg2(),
                                                productListingModel.getData().get(i).getImg1(),
                                                productListingModel.getData().get(i).getColors(),
                                                productListingModel.getData().get(i).getShortDescription(),
                                                productListingModel.getData().get(i).getRating(),
                                                productListingModel.getData().get(i).getRating_count(),
                                                productListingModel.getData().get(i).getAvailable_with_power(),
                                                productListingModel.getData().get(i).getWhich_selected(),
                                                productListingModel.getData().get(i).isVtoEnabled(),
                                                productListingModel.getData().get(i).isNewProduct(),
                                                productListingModel.getData().get(i).getLensText(),
                                                productListingModel.getData().get(i).getSellingPrice(),
                                                productListingModel.getData().get(i).getLowestLensPrice(),
                                                productListingModel.getData().get(i).getLowestSellingPrice(),
                                                productListingModel.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel.getData().get(i).getSecondaryCategory(), inline_img_url, inline_redirect_url);
                                        gridViewModelArrayList.add(dataBean_first);
                                        ProductListingModel.DataBean dataBean_second = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(),
                                                productListingModel.getData().get(i).getPrimeCategory(),
                                                productListingModel.getData().get(i).getRank(),
                                                productListingModel.getData().get(i).getQty(),
                                                productListingModel.getData().get(i).getLensColor(),
                                                productListingModel.getData().get(i).getId(), 1,
                                                productListingModel.getData().get(i).getSize(),
                                                productListingModel.getData().get(i).getSkuid(),
                                                productListingModel.getData().get(i).getStyle(),
                                                productListingModel.getData().get(i).getDimensions(),
                                                productListingModel.getData().get(i).getStyleAlias(),
                                                productListingModel.getData().get(i).getShortDes(),
                                                productListingModel.getData().get(i).getType(),
                                                productListingModel.getData().get(i).getBrand(),
                                                productListingModel.getData().get(i).getPrice(),
                                                productListingModel.getData().get(i).getMaterial(),
                                                productListingModel.getData().get(i).getBrandAlias(),
                                                productListingModel.getData().get(i).getTypeAlias(),
                                                productListingModel.getData().get(i).getListprice(),
                                                productListingModel.getData().get(i).getName(),
                                                productListingModel.getData().get(i).getGender(),
                                                productListingModel.getData().get(i).getShape(),
                                                productListingModel.getData().get(i).getWithCoolCash(),
                                                productListingModel.getData().get(i).getImg3(),
                                                productListingModel.getData().get(i).getImg2(),
                                                productListingModel.getData().get(i).getImg1(),
                                                productListingModel.getData().get(i).getColors(),
                                                productListingModel.getData().get(i).getShortDescription(),
                                                productListingModel.getData().get(i).getRating(),
                                                productListingModel.getData().get(i).getRating_count(),
                                                productListingModel.getData().get(i).getAvailable_with_power(),
                                                productListingModel.getData().get(i).getWhich_selected(),
                                                productListingModel.getData().get(i).isVtoEnabled(),
                                                productListingModel.getData().get(i).isNewProduct(),
                                                productListingModel.getData().get(i).getLensText(),
                                                productListingModel.getData().get(i).getSellingPrice(),
                                                productListingModel.getData().get(i).getLowestLensPrice(),
                                                productListingModel.getData().get(i).getLowestSellingPrice(),
                                                productListingModel.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel.getData().get(i).getSecondaryCategory(), inline_img_url, inline_redirect_url);
                                        gridViewModelArrayList.add(dataBean_second);
                                    } else {
                                        // Plain items get flag 1 and empty banner urls, matching
                                        // the second copy at a banner position.
                                        ProductListingModel.DataBean dataBean = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(),
                                                productListingModel.getData().get(i).getPrimeCategory(),
                                                productListingModel.getData().get(i).getRank(),
                                                productListingModel.getData().get(i).getQty(),
                                                productListingModel.getData().get(i).getLensColor(),
                                                productListingModel.getData().get(i).getId(), 1,
                                                productListingModel.getData().get(i).getSize(),
                                                productListingModel.getData().get(i).getSkuid(),
                                                productListingModel.getData().get(i).getStyle(),
                                                productListingModel.getData().get(i).getDimensions(),
                                                productListingModel.getData().get(i).getStyleAlias(),
                                                productListingModel.getData().get(i).getShortDes(),
                                                productListingModel.getData().get(i).getType(),
                                                productListingModel.getData().get(i).getBrand(),
                                                productListingModel.getData().get(i).getPrice(),
                                                productListingModel.getData().get(i).getMaterial(),
                                                productListingModel.getData().get(i).getBrandAlias(),
                                                productListingModel.getData().get(i).getTypeAlias(),
                                                productListingModel.getData().get(i).getListprice(),
                                                productListingModel.getData().get(i).getName(),
                                                productListingModel.getData().get(i).getGender(),
                                                productListingModel.getData().get(i).getShape(),
                                                productListingModel.getData().get(i).getWithCoolCash(),
                                                productListingModel.getData().get(i).getImg3(),
                                                productListingModel.getData().get(i).getImg2(),
                                                productListingModel.getData().get(i).getImg1(),
                                                productListingModel.getData().get(i).getColors(),
                                                productListingModel.getData().get(i).getShortDescription(),
                                                productListingModel.getData().get(i).getRating(),
                                                productListingModel.getData().get(i).getRating_count(),
                                                productListingModel.getData().get(i).getAvailable_with_power(),
                                                productListingModel.getData().get(i).getWhich_selected(),
                                                productListingModel.getData().get(i).isVtoEnabled(),
                                                productListingModel.getData().get(i).isNewProduct(),
                                                productListingModel.getData().get(i).getLensText(),
                                                productListingModel.getData().get(i).getSellingPrice(),
                                                productListingModel.getData().get(i).getLowestLensPrice(),
                                                productListingModel.getData().get(i).getLowestSellingPrice(),
                                                productListingModel.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel.getData().get(i).getSecondaryCategory(), "", "");
                                        gridViewModelArrayList.add(dataBean);
                                    }
                                } catch (IndexOutOfBoundsException ex) {
                                    ex.printStackTrace();
                                }
                            }


                        }
                        // The whole accumulated list is passed to the adapter, not just the new
                        // page, so earlier pages are kept in order ahead of it.
                        productListingAdapter.setData(gridViewModelArrayList);
                    }else {
                        is_new_data_available = false;
                    }
                }catch (Exception ex){

                }

            }

            // Request errors are ignored. loadMoreProgress stays in whatever state it was, and
            // is_new_data_available is not changed.
            @Override
            public void onErrorListner(VolleyError error) {

            }
        });


    }

    /**
     * Requests the next page of a collection and appends its items to gridViewModelArrayList.
     * Items near an inline banner position are added twice, and the banner image and redirect URL
     * are copied into the items.
     */
    private void getLoadMoreDataCollections(int currentPage, String selectedURL) {
        // Computed before the URL is built, so the offset matches the page requested.
        final int itemstoRequest = getNextItemTorequest(currentPage);
        JSONObject json_object = null;
        try {
            String url = jsonObject.get("url").toString();

            String sub_catergory = jsonObject.get("secondaryCategory").toString();
            String[] filename;

            // These collections take the category from their own path, all others from the URL
            if(sub_catergory.equals("/collections/new-launches/")||sub_catergory.equals("/collections/vogue-eyeglasses/")){
                // Splitting "/collections/new-launches/" on "/collections" gives ["",
                // "/new-launches/"]. That makes filename[1] equal to "/new-launches/", keeping
                // both the leading and trailing slash.
                filename = sub_catergory.split("/collections");

                // With no earlier resultJSon, the filter sent to the server holds only the
                // category. Otherwise the category is written into a fresh object parsed from
                // resultJSon, and resultJSon itself is not changed.
                if (resultJSon == null) {

                    HelperKt.logcat(tag, "sub_catergory >>   " + filename[1]);
                    json_object = new JSONObject();
                    json_object.put("secondaryCategory", filename[1]);
                } else {
                    // Each call builds a new object from resultJSon, so the category written here
                    // never builds up between calls.
                    json_object = new JSONObject(resultJSon);
                    json_object.put("secondaryCategory", filename[1]);
                }

            }else {
                filename = url.split("/");
                if (resultJSon == null) {

                    HelperKt.logcat(tag, "sub_catergory >>   " + filename[4]);
                    json_object = new JSONObject();
                    json_object.put("secondaryCategory", filename[4]);
                } else {
                    json_object = new JSONObject(resultJSon);
                    json_object.put("secondaryCategory", filename[4]);
                }
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }


        final String url;
        if (sort_by_string==null){
            // The filter JSON is passed through Uri.encode, so its spaces, quotes and braces
            // arrive percent-encoded. Each request asks for 24 items, starting at the offset
            // returned by getNextItemTorequest for this page.
            url = EndPoints.getGetEndlessScrollingContent() + Uri.encode(json_object.toString())+ "&offset=" + itemstoRequest + "&total=24";
        }else {
             // The sort value is added without encoding. Any space it brings in is handled by the
             // replacement below.
             url = EndPoints.getGetEndlessScrollingContent() + Uri.encode(json_object.toString()) + "&sort=" + sort_by_string + "&offset=" + itemstoRequest + "&total=24";
        }

        final String new_url;
        // Uri.encode has already encoded the JSON part, so any space left here can only come from
        // the endpoint or the sort string. Replacing each one with %20 keeps the GET URL valid.
        if (url.contains(" ")) {
             new_url = url.replace(" ", "%20");
        }else {
             new_url = url;
            }

        HelperKt.logcat(tag, "getLoadMoreDataCollections   url >>   " + new_url);
        // The response is parsed in the callback below. The list it appends to must still be the
        // one the adapter holds, because the whole list is handed back to the adapter afterwards.
        ServerConnection.requestSerevreWithGet(new_url, "EYEGLASSES", new ServerListner() {
            @Override
            public void OnSuccessListner(String result) {
                // The load-more spinner is hidden before parsing starts, so it is gone even when
                // parsing later throws.
                loadMoreProgress.setVisibility(View.GONE);
                try {

                    // A response that Gson cannot map throws here. The empty catch at the end of
                    // this method absorbs it, and the list stays as it was.
                    ProductListingModel productListingModel1 = Helper.getGsonObject().fromJson(result, ProductListingModel.class);


                    ArrayList<ProductListingModel.InlineBanner> inlineBannersList = new ArrayList<>();

                    if (!productListingModel1.getData().isEmpty()) {
                        // When the banner map is null, this whole block is skipped and nothing
                        // from the page is appended. setData below still runs with the list
                        // unchanged.
                        if(productListingModel1.getInlineBanners()!=null){
                            String img_url = "";
                            String redirectUrlfinal = "";
                            // m starts at 0 and the doubling check needs m > 0, so a banner keyed
                            // "0" never doubles an item in the two branches that set m to the key.
                            // In the branch that adds one, key "0" gives m = 1, which does double
                            // item 1.
                            int m = 0;
                            for (int i = 0; i < productListingModel1.getData().size(); i++) {
                                // Every key is scanned for every item, so one page costs items
                                // times banners comparisons. For 24 items and 3 banners that is 72
                                // parses of the keys.
                                for (String key : productListingModel1.getInlineBanners().keySet()) {
                                    // Integer.parseInt throws NumberFormatException on a key that
                                    // is not a whole number. The outer catch swallows it, so the
                                    // rest of the page is dropped and the adapter is not updated.
                                    if (i == Integer.parseInt(key)) {
                                        img_url = productListingModel1.getInlineBanners().get(key).getImg_url();
                                        redirectUrlfinal = productListingModel1.getInlineBanners().get(key).getRedirect_url();
                                    }

                                    // Computer glasses, or a true value under "type_of_glass",
                                    // keep the doubled entry at the banner key itself rather than
                                    // one step later.
                                    if (collectionUrl.equals("computer-glasses") || jsonObject.has("type_of_glass")) {

                                        if (i == Integer.parseInt(key)) {
                                            m = Integer.parseInt(key);
                                            inlineBannersList.add(productListingModel1.getInlineBanners().get(key));
                                        }
                                    } else {

                                        if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                            if (i == Integer.parseInt(key)) {
                                                // Without a lens preference the doubled entry lands
                                                // one step after the banner key. With key "3", m
                                                // becomes 4, so item 4 is added twice and item 3
                                                // once. In the other two branches m equals the key,
                                                // so item 3 itself is doubled.
                                                m = Integer.parseInt(key) + 1;
                                                inlineBannersList.add(productListingModel1.getInlineBanners().get(key));
                                            }


                                        } else {

                                            if (i == Integer.parseInt(key)) {
                                                m = Integer.parseInt(key);
                                                inlineBannersList.add(productListingModel1.getInlineBanners().get(key));
                                            }

                                        }


                                    }

                                }
                                // The banner pass works per item: every key is compared against
                                // the current index i, m keeps the position set by the last
                                // matching key, and img_url and redirectUrlfinal keep the last
                                // matched banner's values. Those two values are passed to every
                                // later item as well, until another key matches.
                                try {
                                    // At the banner position the item is added twice, first with 0 and then with 1
                                    if (i == m && m > 0) {


                                        // This first copy carries 0 where the regular entries
                                        // carry 1. It is followed at once by a copy with 1, so the
                                        // two sit next to each other in gridViewModelArrayList.
                                        gridViewModelArrayList.add(new ProductListingModel.DataBean(productListingModel1.getData().get(i).getFrameColor(),
                                                productListingModel1.getData().get(i).getPrimeCategory(),
                                                productListingModel1.getData().get(i).getRank(),
                                                productListingModel1.getData().get(i).getQty(),
                                                productListingModel1.getData().get(i).getLensColor(),
                                                productListingModel1.getData().get(i).getId(),
                                                0,
                                                productListingModel1.getData().get(i).getSize(),
                                                productListingModel1.getData().get(i).getSkuid(),
                                                productListingModel1.getData().get(i).getStyle(),
                                                productListingModel1.getData().get(i).getDimensions(),
                                                productListingModel1.getData().get(i).getStyleAlias(),
                                                productListingModel1.getData().get(i).getShortDes(),
                                                productListingModel1.getData().get(i).getType(),
                                                productListingModel1.getData().get(i).getBrand(),
                                                productListingModel1.getData().get(i).getPrice(),
                                                productListingModel1.getData().get(i).getMaterial(),
                                                productListingModel1.getData().get(i).getBrandAlias(),
                                                productListingModel1.getData().get(i).getTypeAlias(),
                                                productListingModel1.getData().get(i).getListprice(),
                                                productListingModel1.getData().get(i).getName(),
                                                productListingModel1.getData().get(i).getGender(),
                                                productListingModel1.getData().get(i).getShape(),
                                                productListingModel1.getData().get(i).getWithCoolCash(),
                                                productListingModel1.getData().get(i).getImg3(),
                                                productListingModel1.getData().get(i).getImg2(),
                                                productListingModel1.getData().get(i).getImg1(),
                                                productListingModel1.getData().get(i).getColors(),
                                                productListingModel1.getData().get(i).getShortDescription(),
                                                productListingModel1.getData().get(i).getRating(),
                                                productListingModel1.getData().get(i).getRating_count(),
                                                productListingModel1.getData().get(i).getAvailable_with_power(),
                                                productListingModel1.getData().get(i).getWhich_selected(),
                                                productListingModel1.getData().get(i).isVtoEnabled(),
                                                productListingModel1.getData().get(i).isNewProduct(),
                                                productListingModel1.getData().get(i).getLensText(),
                                                productListingModel1.getData().get(i).getSellingPrice(),
                                                productListingModel1.getData().get(i).getLowestLensPrice(),
                                                productListingModel1.getData().get(i).getLowestSellingPrice(),
                                                productListingModel1.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel1.getData().get(i).getSecondaryCategory(),
                                                img_url,
                                                redirectUrlfinal));

                                        gridViewModelArrayList.add( new ProductListingModel.DataBean(productListingModel1.getData().get(i).getFrameColor(),
                                                productListingModel1.getData().get(i).getPrimeCategory(),
                                                productListingModel1.getData().get(i).getRank(),
                                                productListingModel1.getData().get(i).getQty(),
                                                productListingModel1.getData().get(i).getLensColor(),
                                                productListingModel1.getData().get(i).getId(),
                                                1,
                                                productListingModel1.getData().get(i).getSize(),
                                                productListingModel1.getData().get(i).getSkuid(),
                                                productListingModel1.getData().get(i).getStyle(),
                                                productListingModel1.getData().get(i).getDimensions(),
                                                productListingModel1.getData().get(i).getStyleAlias(),
                                                productListingModel1.getData().get(i).getShortDes(),
                                                productListingModel1.getData().get(i).getType(),
                                                productListingModel1.getData().get(i).getBrand(),
                                                productListingModel1.getData().get(i).getPrice(),
                                                productListingModel1.getData().get(i).getMaterial(),
                                                productListingModel1.getData().get(i).getBrandAlias(),
                                                productListingModel1.getData().get(i).getTypeAlias(),
                                                productListingModel1.getData().get(i).getListprice(),
                                                productListingModel1.getData().get(i).getName(),
                                                productListingModel1.getData().get(i).getGender(),
                                                productListingModel1.getData().get(i).getShape(),
                                                productListingModel1.getData().get(i).getWithCoolCash(),
                                                productListingModel1.getData().get(i).getImg3(),
                                                productListingModel1.getData().get(i).getImg2(),
                                                productListingModel1.getData().get(i).getImg1(),
                                                productListingModel1.getData().get(i).getColors(),
                                                productListingModel1.getData().get(i).getShortDescription(),
                                                productListingModel1.getData().get(i).getRating(),
                                                productListingModel1.getData().get(i).getRating_count(),
                                                productListingModel1.getData().get(i).getAvailable_with_power(),
                                                productListingModel1.getData().get(i).getWhich_selected(),
                                                productListingModel1.getData().get(i).isVtoEnabled(),
                                                productListingModel1.getData().get(i).isNewProduct(),
                                                productListingModel1.getData().get(i).getLensText(),
                                                productListingModel1.getData().get(i).getSellingPrice(),
                                                productListingModel1.getData().get(i).getLowestLensPrice(),
                                                productListingModel1.getData().get(i).getLowestSellingPrice(),
                                                productListingModel1.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel1.getData().get(i).getSecondaryCategory(),
                                                img_url,
                                                redirectUrlfinal));
                                    } else {
                                        // Items away from a banner position are added once, with
                                        // 1, together with whatever banner values are currently
                                        // held.
                                        gridViewModelArrayList.add(new ProductListingModel.DataBean(productListingModel1.getData().get(i).getFrameColor(),
                                                productListingModel1.getData().get(i).getPrimeCategory(),
                                                productListingModel1.getData().get(i).getRank(),
                                                productListingModel1.getData().get(i).getQty(),
                                                productListingModel1.getData().get(i).getLensColor(),
                                                productListingModel1.getData().get(i).getId(),
                                                1,
                                                productListingModel1.getData().get(i).getSize(),
                                                productListingModel1.getData().get(i).getSkuid(),
                                                productListingModel1.getData().get(i).getStyle(),
                                                productListingModel1.getData().get(i).getDimensions(),
                                                productListingModel1.getData().get(i).getStyleAlias(),
                                                productListingModel1.getData().get(i).getShortDes(),
                                                productListingModel1.getData().get(i).getType(),
                                                productListingModel1.getData().get(i).getBrand(),
                                                productListingModel1.getData().get(i).getPrice(),
                                                productListingModel1.getData().get(i).getMaterial(),
                                                productListingModel1.getData().get(i).getBrandAlias(),
                                                productListingModel1.getData().get(i).getTypeAlias(),
                                                productListingModel1.getData().get(i).getListprice(),
                                                productListingModel1.getData().get(i).getName(),
                                                productListingModel1.getData().get(i).getGender(),
                                                productListingModel1.getData().get(i).getShape(),
                                                productListingModel1.getData().get(i).getWithCoolCash(),
                                                productListingModel1.getData().get(i).getImg3(),
                                                productListingModel1.getData().get(i).getImg2(),
                                                productListingModel1.getData().get(i).getImg1(),
                                                productListingModel1.getData().get(i).getColors(),
                                                productListingModel1.getData().get(i).getShortDescription(),
                                                productListingModel1.getData().get(i).getRating(),
                                                productListingModel1.getData().get(i).getRating_count(),
                                                productListingModel1.getData().get(i).getAvailable_with_power(),
                                                productListingModel1.getData().get(i).getWhich_selected(),
                                                productListingModel1.getData().get(i).isVtoEnabled(),
                                                productListingModel1.getData().get(i).isNewProduct(),
                                                productListingModel1.getData().get(i).getLensText(),
                                                productListingModel1.getData().get(i).getSellingPrice(),
                                                productListingModel1.getData().get(i).getLowestLensPrice(),
                                                productListingModel1.getData().get(i).getLowestSellingPrice(),
                                                productListingModel1.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel1.getData().get(i).getSecondaryCategory(),
                                                img_url,
                                                redirectUrlfinal));
                                    }
                                }catch (IndexOutOfBoundsException e){
                                    e.printStackTrace();
                                }
                            }

                        }

                        // The adapter is given the whole accumulated list, not just this page.
                        // setSpanForRecyclerView then recomputes the grid spans from it.
                        productListingAdapter.setData(gridViewModelArrayList);
                        setSpanForRecyclerView();
                    } else {
                        // An empty page marks the listing as exhausted. The adapter is left as it
                        // was and the list is not changed.
                        is_new_data_available = false;


                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {

            }

        });
    }

    /**
     * Requests the next page of the kids collection, starting after the item reached at ScrollPos,
     * and appends the results to the grid.
     */
    private void getLoadMoreDataKidsCollections(int ScrollPos) {
        // get the index of requesting items
        int urls = getNextItemTorequest(ScrollPos);

        String url = null;
        try {
            url = jsonObject.get("url").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This throws if the url value has fewer than five '/'-separated segments, or if reading
        // it failed and url is still null.
        String split_url = url.split("/")[4];

        JSONObject jsonObject1 = null;
        // Either way the filter sent to the server has secondaryCategory set to kids. An existing
        // filter keeps its other keys.
        if (resultJSon == null) {
            try {
                jsonObject1 = new JSONObject();
                jsonObject1.put("secondaryCategory", "kids");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                jsonObject1 = new JSONObject(resultJSon);
                jsonObject1.put("secondaryCategory", "kids");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String builtUrl = null;
        if (sort_by_string == null) {
            // The filter travels as one URI-encoded query value. The page size is fixed at 24
            // items per request.
            builtUrl = EndPoints.getGetEndlessScrollingContent() +
                    Uri.encode(jsonObject1.toString()) + "&offset=" + String.valueOf(urls) + "&total=24";
        } else {
            builtUrl = EndPoints.getGetEndlessScrollingContent() +
                    Uri.encode(jsonObject1.toString()) + "&sort=" + sort_by_string + "&offset=" + String.valueOf(urls) + "&total=24";
        }

        // Uri.encode already escapes spaces inside the filter JSON. This catches spaces that come
        // from the endpoint base or from sort_by_string, which are not encoded.
        if (builtUrl.contains(" ")) {
            builtUrl = builtUrl.replace(" ", "%20");
        }

        HelperKt.logcat(tag, "getLoadMoreDataCollections   url >>   " + builtUrl);

        ServerConnection.requestSerevreWithGet(builtUrl, "EYEGLASSES", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                // Hidden before parsing, so the spinner goes away even if the response turns out
                // to be empty or malformed.
                loadMoreProgress.setVisibility(View.GONE);
                try {
                    ProductListingModel productListingModels = Helper.getGsonObject().fromJson(response, ProductListingModel.class);
                    ArrayList<InlineBanner> arrayList= new ArrayList<>();

                    // An empty data list marks the end of paging. In that case nothing is appended
                    // and the adapter is not refreshed.
                    if (!productListingModels.getData().isEmpty()) {
                        // Rows are appended only when the response has an inlineBanners map.
                        // Without one, this page's products are not added, but setData still runs
                        // with the existing list.
                        if (productListingModels.getInlineBanners()!=null) {
                            String img_url = "";
                            String red_url = "";
                            // img_url and red_url are never reset inside the loop. Every row after
                            // a banner position carries the most recent banner's URLs, and rows
                            // before the first banner carry empty strings.
                            int val = 0;

                            for (int i = 0; i < productListingModels.getData().size(); i++) {

                                // Banner keys are product indexes written as strings, checked
                                // against every i. A non-numeric key makes parseInt throw, and the
                                // outer catch stops this page's processing.
                                for (String s : productListingModels.getInlineBanners().keySet()) {
                                    if (i == Integer.parseInt(s)) {
                                        img_url = productListingModels.getInlineBanners().get(s).getImg_url();
                                        red_url = productListingModels.getInlineBanners().get(s).getRedirect_url();
                                    }
                                    // The lens preference decides where the banner pair lands. If
                                    // it is empty, val is set to key + 1, so with a key of "3" the
                                    // pair is emitted at i = 4. Otherwise val equals the key, and
                                    // the pair is emitted at i = 3.
                                    if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                        if (i == Integer.parseInt(s)) {
                                            val = Integer.parseInt(s);
                                            ++val;
                                            arrayList.add(productListingModels.getInlineBanners().get(s));
                                        }
                                    } else {
                                        if (i == Integer.parseInt(s)) {
                                            val = Integer.parseInt(s);
                                            arrayList.add(productListingModels.getInlineBanners().get(s));
                                        }
                                    }
                                }
                                try {
                                    // When this matches, the same product is emitted twice: first
                                    // with 0 in the third argument, then with 1. A banner at key
                                    // "0" with a non-empty preference never matches, because val
                                    // must be greater than 0.
                                    if (i == val && val > 0) {
                                        DataBean bean1 = new DataBean(
                                                productListingModels.getData().get(i).getFrameColor(),
                                                productListingModels.getData().get(i).getPrimeCategory(),
                                                productListingModels.getData().get(i).getRank(),
                                                productListingModels.getData().get(i).getQty(),
                                                productListingModels.getData().get(i).getLensColor(),
                                                productListingModels.getData().get(i).getId(),
                                                0,
                                                productListingModels.getData().get(i).getSize(),
                                                productListingModels.getData().get(i).getSkuid(),
                                                productListingModels.getData().get(i).getStyle(),
                                                productListingModels.getData().get(i).getDimensions(),
                                                productListingModels.getData().get(i).getStyleAlias(),
                                                productListingModels.getData().get(i).getShortDes(),
                                                productListingModels.getData().get(i).getType(),
                                                productListingModels.getData().get(i).getBrand(),
                                                productListingModels.getData().get(i).getPrice(),
                                                productListingModels.getData().get(i).getMaterial(),
                                                productListingModels.getData().get(i).getBrandAlias(),
                                                productListingModels.getData().get(i).getTypeAlias(),
                                                productListingModels.getData().get(i).getListprice(),
                                                productListingModels.getData().get(i).getName(),
                                                productListingModels.getData().get(i).getGender(),
                                                productListingModels.getData().get(i).getShape(),
                                                productListingModels.getData().get(i).getWithCoolCash(),
                                                productListingModels.getData().get(i).getImg3(),
                                                productListingModels.getData().get(i).getImg2(),
                                                productListingModels.getData().get(i).getImg1(),
                                                productListingModels.getData().get(i).getColors(),
                                                productListingModels.getData().get(i).getShortDescription(),
                                                productListingModels.getData().get(i).getRating(),
                                                productListingModels.getData().get(i).getRating_count(),
                                                productListingModels.getData().get(i).getAvailable_with_power(),
                                                productListingModels.getData().get(i).getWhich_selected(),
                                                productListingModels.getData().get(i).isVtoEnabled(),
                                                productListingModels.getData().get(i).isNewProduct(),
                                                productListingModels.getData().get(i).getLensText(),
                                                productListingModels.getData().get(i).getSellingPrice(),
                                                productListingModels.getData().get(i).getLowestLensPrice(),
                                                productListingModels.getData().get(i).getLowestSellingPrice(),
                                                productListingModels.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModels.getData().get(i).getSecondaryCategory(), img_url, red_url);
                                        // The entry with 0 comes before the entry with 1. Code
                                        // that reads the grid by position relies on this order.
                                        gridViewModelArrayList.add(bean1);

                                        DataBean bean2 = new DataBean(
                                                productListingModels.getData().get(i).getFrameColor(),
                                                productListingModels.getData().get(i).getPrimeCategory(),
                                                productListingModels.getData().get(i).getRank(),
                                                productListingModels.getData().get(i).getQty(),
                                                productListingModels.getData().get(i).getLensColor(),
                                                productListingModels.getData().get(i).getId(),
                                                1,
                                                productListingModels.getData().get(i).getSize(),
                                                productListingModels.getData().get(i).getSkuid(),
                                                productListingModels.getData().get(i).getStyle(),
                                                productListingModels.getData().get(i).getDimensions(),
                                                productListingModels.getData().get(i).getStyleAlias(),
                                                productListingModels.getData().get(i).getShortDes(),
                                                productListingModels.getData().get(i).getType(),
                                                productListingModels.getData().get(i).getBrand(),
                                                productListingModels.getData().get(i).getPrice(),
                                                productListingModels.getData().get(i).getMaterial(),
                                                productListingModels.getData().get(i).getBrandAlias(),
                                                productListingModels.getData().get(i).getTypeAlias(),
                                                productListingModels.getData().get(i).getListprice(),
                                                productListingModels.getData().get(i).getName(),
                                                productListingModels.getData().get(i).getGender(),
                                                productListingModels.getData().get(i).getShape(),
                                                productListingModels.getData().get(i).getWithCoolCash(),
                                                productListingModels.getData().get(i).getImg3(),
                                                productListingModels.getData().get(i).getImg2(),
                                                productListingModels.getData().get(i).getImg1(),
                                                productListingModels.getData().get(i).getColors(),
                                                productListingModels.getData().get(i).getShortDescription(),
                                                productListingModels.getData().get(i).getRating(),
                                                productListingModels.getData().get(i).getRating_count(),
                                                productListingModels.getData().get(i).getAvailable_with_power(),
                                                productListingModels.getData().get(i).getWhich_selected(),
                                                productListingModels.getData().get(i).isVtoEnabled(),
                                                productListingModels.getData().get(i).isNewProduct(),
                                                productListingModels.getData().get(i).getLensText(),
                                                productListingModels.getData().get(i).getSellingPrice(),
                                                productListingModels.getData().get(i).getLowestLensPrice(),
                                                productListingModels.getData().get(i).getLowestSellingPrice(),
                                                productListingModels.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModels.getData().get(i).getSecondaryCategory(), img_url, red_url);
                                        gridViewModelArrayList.add(bean2);
                                    } else {
                                        // Ordinary rows use 1 in the third argument and are added
                                        // once each.
                                        DataBean bean = new DataBean(
                                                productListingModels.getData().get(i).getFrameColor(),
                                                productListingModels.getData().get(i).getPrimeCategory(),
                                                productListingModels.getData().get(i).getRank(),
                                                productListingModels.getData().get(i).getQty(),
                                                productListingModels.getData().get(i).getLensColor(),
                                                productListingModels.getData().get(i).getId(),
                                                1,
                                                productListingModels.getData().get(i).getSize(),
                                                productListingModels.getData().get(i).getSkuid(),
                                                productListingModels.getData().get(i).getStyle(),
                                                productListingModels.getData().get(i).getDimensions(),
                                                productListingModels.getData().get(i).getStyleAlias(),
                                                productListingModels.getData().get(i).getShortDes(),
                                                productListingModels.getData().get(i).getType(),
                                                productListingModels.getData().get(i).getBrand(),
                                                productListingModels.getData().get(i).getPrice(),
                                                productListingModels.getData().get(i).getMaterial(),
                                                productListingModels.getData().get(i).getBrandAlias(),
                                                productListingModels.getData().get(i).getTypeAlias(),
                                                productListingModels.getData().get(i).getListprice(),
                                                productListingModels.getData().get(i).getName(),
                                                productListingModels.getData().get(i).getGender(),
                                                productListingModels.getData().get(i).getShape(),
                                                productListingModels.getData().get(i).getWithCoolCash(),
                                                productListingModels.getData().get(i).getImg3(),
                                                productListingModels.getData().get(i).getImg2(),
                                                productListingModels.getData().get(i).getImg1(),
                                                productListingModels.getData().get(i).getColors(),
                                                productListingModels.getData().get(i).getShortDescription(),
                                                productListingModels.getData().get(i).getRating(),
                                                productListingModels.getData().get(i).getRating_count(),
                                                productListingModels.getData().get(i).getAvailable_with_power(),
                                                productListingModels.getData().get(i).getWhich_selected(),
                                                productListingModels.getData().get(i).isVtoEnabled(),
                                                productListingModels.getData().get(i).isNewProduct(),
                                                productListingModels.getData().get(i).getLensText(),
                                                productListingModels.getData().get(i).getSellingPrice(),
                                                productListingModels.getData().get(i).getLowestLensPrice(),
                                                productListingModels.getData().get(i).getLowestSellingPrice(),
                                                productListingModels.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModels.getData().get(i).getSecondaryCategory(), img_url, red_url);
                                        gridViewModelArrayList.add(bean);
                                    }
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The full accumulated list is passed each time, not only this page's
                        // rows.
                        productListingAdapter.setData(gridViewModelArrayList);
                    } else {
                        is_new_data_available = false;
                    }
                } catch (Exception e) {
                }
            }

            // On a network error the progress row keeps its visibility and the paging state does
            // not change.
            @Override
            public void onErrorListner(VolleyError error) {
            }
        });
    }

    // Loads the next page of products for the current brand, inserting inline banners into the grid.
    private void getLoadMoreInternationalBrands(int offset) {


        String url = null;
        // The request offset is computed once, before the URL is built, so both URL variants use
        // the same value.
        int item_to_request = getNextItemTorequest(offset);

        if (resultJSon == null) {
            try {
                Map<String, String> map = new HashMap<>();
                String primayCategoryValue = jsonObject.get("primaryCategory").toString();

                if (primayCategoryValue != null) {
                    new JSONObject().put("primarycategory", primayCategoryValue);
                    map.put("primarycategory", primayCategoryValue);
                } else {
                    map.remove("primarycategory");
                }

                // Gender is optional in jsonObject, so it is added only when that key is present.
                if (jsonObject.has("gender")) {
                    String genderValue = jsonObject.get("gender").toString();
                    if (genderValue != null) {
                        new JSONObject().put("gender", genderValue);
                        map.put("gender", genderValue);

                    } else {
                        map.remove("gender");
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject resultObject = new JSONObject(resultJSon);
                // When a previous result JSON exists, the category and gender are copied from
                // jsonObject into a fresh parse of it.
                resultObject.put("primarycategory", jsonObject.get("primaryCategory").toString());
                if (jsonObject.has("gender")) {
                    resultObject.put("gender", jsonObject.get("gender").toString());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (sort_by_string == null) {
            try {
                // Every page requests 24 items. The offset comes from getNextItemTorequest rather
                // than the raw offset passed in.
                url = EndPoints.getBaseUrl() + jsonObject.get("brand_name").toString() + "&offset=" + String.valueOf(item_to_request) + "&total=24";
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            try {
                // The sort parameter is included only when a sort option has been chosen.
                url = EndPoints.getBaseUrl() + jsonObject.get("brand_name").toString() + "&sort=" + sort_by_string + "&offset=" + String.valueOf(item_to_request) + "&total=24";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Brand names can contain spaces. These are encoded as %20 so the GET URL is valid. Other
        // characters are left as they are.
        if (url.contains(" ")) {
            url = url.replace(" ", "%20");
        }
        HelperKt.logcat(tag, "getLoadMoreData normal case   url >>   " + url);
        ServerConnection.requestSerevreWithGet(url, "EYEGLASSES", new ServerListner() {
            @Override

            public void OnSuccessListner(String response) {

                // The load-more spinner is hidden before parsing, so it disappears even when
                // parsing fails.
                loadMoreProgress.setVisibility(View.GONE);

                    try {
                        ProductListingModel model = Helper.getGsonObject().fromJson(response, ProductListingModel.class);
                        ArrayList<ProductListingModel.InlineBanner> listinlineBannerkey = new ArrayList<>();
                        String imgurl = "";
                        String redirectUrl = "";
                        int check = 0;
                        // An empty page is the end-of-data signal. A null data list instead throws
                        // and is swallowed by the outer catch.
                        if (!model.getData().isEmpty()) {
                            if (model.getInlineBanners() != null) {
                                for (int i = 0; i < model.getData().size(); i++) {
                                    for (String inlinekey : model.getInlineBanners().keySet()) {
                                        // Banner keys must parse as integers. A non-numeric key
                                        // throws NumberFormatException, which the outer catch
                                        // swallows, so the whole page is dropped and setData is
                                        // never called.
                                        if (i == Integer.parseInt(inlinekey)) {
                                            // imgurl and redirectUrl are never reset. Once a
                                            // banner key is reached, every later entry built on
                                            // this page carries that banner's URLs, including
                                            // plain view-type-1 items.
                                            imgurl = model.getInlineBanners().get(inlinekey).getImg_url();
                                            redirectUrl = model.getInlineBanners().get(inlinekey).getRedirect_url();
                                        }

                                        // The lens preference decides whether the eyeglasses shift
                                        // applies. Only the first product's category is tested, so
                                        // the whole page follows that one product.
                                        if(Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")){
                                            if (model.getData().get(0).getPrimeCategory().equals("eyeglasses")) {
                                                if (i == Integer.parseInt(inlinekey)) {
                                                    // With no stored lens preference and an eyeglasses
                                                    // listing, the banner is pushed one slot later. For
                                                    // example, key "4" sets check to 5, so the banner
                                                    // appears before product index 5 instead of index 4.
                                                    // Because check keeps its value into the next pass
                                                    // of the outer loop, i == check matches on that
                                                    // later index.
                                                    check = Integer.parseInt(inlinekey) + 1;
                                                    listinlineBannerkey.add(model.getInlineBanners().get(inlinekey));
                                                }

                                            } else {
                                                if (i == Integer.parseInt(inlinekey)) {
                                                    check = Integer.parseInt(inlinekey);
                                                    listinlineBannerkey.add(model.getInlineBanners().get(inlinekey));
                                                }

                                            }
                                        }else{
                                            if (i == Integer.parseInt(inlinekey)) {
                                                check = Integer.parseInt(inlinekey);
                                                listinlineBannerkey.add(model.getInlineBanners().get(inlinekey));
                                            }
                                        }
                                    }
                                try {
                                    // A banner slot adds two entries for the same product: first a
                                    // copy with view type 0 that carries the banner image and
                                    // redirect, then the normal copy with view type 1. The grid
                                    // therefore shows the banner immediately before that product.
                                    // The check > 0 test means a banner keyed "0" never produces a
                                    // banner entry.
                                    if (i == check && check > 0) {

                                        ProductListingModel.DataBean dataBean = new ProductListingModel.DataBean(model.getData().get(i).getFrameColor(), model.getData().get(i).getPrimeCategory(), model.getData().get(i).getRank(),
                                                model.getData().get(i).getQty(), model.getData().get(i).getLensColor(), model.getData().get(i).getId(), 0, model.getData().get(i).getSize(), model.getData().get(i).getSkuid(),
                                                model.getData().get(i).getStyle(), model.getData().get(i).getDimensions(), model.getData().get(i).getStyleAlias(), model.getData().get(i).getShortDes(),
                                                model.getData().get(i).getType(), model.getData().get(i).getBrand(), model.getData().get(i).getPrice(), model.getData().get(i).getMaterial(), model.getData().get(i).getBrandAlias(), model.getData().get(i).getTypeAlias(),
                                                model.getData().get(i).getListprice(), model.getData().get(i).getName(), model.getData().get(i).getGender(), model.getData().get(i).getShape(), model.getData().get(i).getWithCoolCash(),
                                                model.getData().get(i).getImg3(), model.getData().get(i).getImg2(), model.getData().get(i).getImg1(), model.getData().get(i).getColors(), model.getData().get(i).getShortDescription(),
                                                model.getData().get(i).getRating(), model.getData().get(i).getRating_count(),model.getData().get(i).getAvailable_with_power(),model.getData().get(i).getWhich_selected(), model.getData().get(i).isVtoEnabled(),model.getData().get(i).isNewProduct(), model.getData().get(i).getLensText(), model.getData().get(i).getSellingPrice(), model.getData().get(i).getLowestLensPrice(),model.getData().get(i).getLowestSellingPrice(),model.getData().get(i).getBlink_lowest_selling_price(),model.getData().get(i).getSecondaryCategory()
                                        ,imgurl
                                                ,redirectUrl);
                                        gridViewModelArrayList.add(dataBean);

                                        ProductListingModel.DataBean dataBean1 = new ProductListingModel.DataBean(model.getData().get(i).getFrameColor(), model.getData().get(i).getPrimeCategory(), model.getData().get(i).getRank(),
                                                model.getData().get(i).getQty(), model.getData().get(i).getLensColor(), model.getData().get(i).getId(), 1, model.getData().get(i).getSize(), model.getData().get(i).getSkuid(),
                                                model.getData().get(i).getStyle(), model.getData().get(i).getDimensions(), model.getData().get(i).getStyleAlias(), model.getData().get(i).getShortDes(),
                                                model.getData().get(i).getType(), model.getData().get(i).getBrand(), model.getData().get(i).getPrice(), model.getData().get(i).getMaterial(), model.getData().get(i).getBrandAlias(), model.getData().get(i).getTypeAlias(),
                                                model.getData().get(i).getListprice(), model.getData().get(i).getName(), model.getData().get(i).getGender(), model.getData().get(i).getShape(), model.getData().get(i).getWithCoolCash(),
                                                model.getData().get(i).getImg3(), model.getData().get(i).getImg2(), model.getData().get(i).getImg1(), model.getData().get(i).getColors(), model.getData().get(i).getShortDescription(),
                                                model.getData().get(i).getRating(), model.getData().get(i).getRating_count(), model.getData().get(i).getAvailable_with_power(),model.getData().get(i).getWhich_selected(), model.getData().get(i).isVtoEnabled(), model.getData().get(i).isNewProduct(), model.getData().get(i).getLensText(), model.getData().get(i).getSellingPrice(),model.getData().get(i).getLowestLensPrice(),model.getData().get(i).getLowestSellingPrice(),model.getData().get(i).getBlink_lowest_selling_price(),model.getData().get(i).getSecondaryCategory()
                                        ,imgurl,redirectUrl);
                                        gridViewModelArrayList.add(dataBean1);

                                    } else {
                                        // This is the regular product cell, view type 1, for
                                        // indexes with no banner placed before them.
                                        ProductListingModel.DataBean dataBean = new ProductListingModel.DataBean(model.getData().get(i).getFrameColor(), model.getData().get(i).getPrimeCategory(), model.getData().get(i).getRank(),
                                                model.getData().get(i).getQty(), model.getData().get(i).getLensColor(), model.getData().get(i).getId(), 1, model.getData().get(i).getSize(), model.getData().get(i).getSkuid(),
                                                model.getData().get(i).getStyle(), model.getData().get(i).getDimensions(), model.getData().get(i).getStyleAlias(), model.getData().get(i).getShortDes(),
                                                model.getData().get(i).getType(), model.getData().get(i).getBrand(), model.getData().get(i).getPrice(), model.getData().get(i).getMaterial(), model.getData().get(i).getBrandAlias(), model.getData().get(i).getTypeAlias(),
                                                model.getData().get(i).getListprice(), model.getData().get(i).getName(), model.getData().get(i).getGender(), model.getData().get(i).getShape(), model.getData().get(i).getWithCoolCash(),
                                                model.getData().get(i).getImg3(), model.getData().get(i).getImg2(), model.getData().get(i).getImg1(), model.getData().get(i).getColors(), model.getData().get(i).getShortDescription(),
                                                model.getData().get(i).getRating(), model.getData().get(i).getRating_count(), model.getData().get(i).getAvailable_with_power(),model.getData().get(i).getWhich_selected(), model.getData().get(i).isVtoEnabled(), model.getData().get(i).isNewProduct(), model.getData().get(i).getLensText(), model.getData().get(i).getSellingPrice(),model.getData().get(i).getLowestLensPrice(),model.getData().get(i).getLowestSellingPrice(),model.getData().get(i).getBlink_lowest_selling_price(),model.getData().get(i).getSecondaryCategory()
                                        ,imgurl,redirectUrl);
                                        gridViewModelArrayList.add(dataBean);
                                    }
                                }catch (IndexOutOfBoundsException e){
                                    e.printStackTrace();
                                }

                            }
                        }


                            // The adapter receives the full accumulated list, not just this page,
                            // so earlier pages stay in the grid.
                            productListingAdapter.setData(gridViewModelArrayList);
                        } else {
                            // This stops further load-more requests once the server returns no
                            // products.
                            is_new_data_available = false;
                        }
                    }catch (Exception e) {

                            }

            }

            @Override
            public void onErrorListner(VolleyError error) {
                           }
        });

    }

    /**
     * Requests the next page of listing items for the current frame shape and appends the parsed
     * rows to gridViewModelArrayList. The page size is fixed at 24 in the query string, and the
     * offset comes from getNextItemTorequest(addinm).
     */
    private void getLoadMoreShape(int addinm) {

        HelperKt.logcat(tag, "getLoadMoreShape called");

        int x = getNextItemTorequest(addinm);
        JSONObject jsonObject1 = new JSONObject();
        // When no filter JSON is stored, the query object holds only frameShapeUrl. Otherwise the
        // stored filter JSON is parsed first and frameShapeUrl is added to or overwrites it, so
        // the shape always goes with the active filters. A filter string that fails to parse is
        // dropped silently, and the request is then sent with an empty object.
        if (resultJSon == null) {
            try {
                // jsonObject must be set before this method runs. If it is null, this line throws
                // a NullPointerException, which is not a JSONException and is not caught here.
                jsonObject1.put("frameShapeUrl", jsonObject.get("typeID").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                jsonObject1 = new JSONObject(resultJSon);
                try {
                    jsonObject1.put("frameShapeUrl", jsonObject.get("typeID").toString());
                } catch (JSONException je) {
                }
            } catch (JSONException je1) {
            }
        }
        String url;
        // The sort parameter is included only when a sort is set. Its value is appended raw,
        // without Uri.encode, unlike the filter JSON.
        if (sort_by_string == null) {
            url = EndPoints.getGetEndlessScrollingContent() + Uri.encode(jsonObject1.toString()) + "&offset=" + String.valueOf(x) + "&total=24";
        } else {
            url = EndPoints.getGetEndlessScrollingContent() + Uri.encode(jsonObject1.toString()) + "&sort=" + sort_by_string + "&offset=" + String.valueOf(x) + "&total=24";
        }

        // Uri.encode already turns spaces in the JSON into %20. This replacement catches spaces
        // that come from the endpoint prefix or from sort_by_string.
        if (url.contains(" ")){
            url = url.replace(" ","%20");
        }

        HelperKt.logcat(tag, "getLoadMoreshape    url >>   " + url);

        ServerConnection.requestSerevreWithGet(url, "EYEGLASSES", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {


                // The load-more spinner is hidden as soon as any response arrives, before parsing,
                // so a body that fails to parse still clears it. Failed requests leave it visible,
                // because onErrorListner does nothing.
                loadMoreProgress.setVisibility(View.GONE);
                LogHelper.logMessage("getLoadMoreBrand >>   ", response, tag);


                // All parse and build errors end up in the empty catch below. A failure part-way
                // through leaves the rows added so far in gridViewModelArrayList without calling
                // setData.
                try {
                    ProductListingModel productListingModel = Helper.getGsonObject().fromJson(response, ProductListingModel.class);
                    ArrayList<ProductListingModel.InlineBanner> myList = new ArrayList<>();
                    // An empty data page means the server has no more items. In that case
                    // is_new_data_available is cleared and the adapter is not touched.
                    if (!productListingModel.getData().isEmpty()) {
                        // When inlineBanners is null, no rows are added at all, but setData is
                        // still called with the current list.
                        if (productListingModel.getInlineBanners() != null) {

                            // img_url and red_url are declared outside the item loop, so once a
                            // banner key matches, its URLs carry over to every later item until
                            // another key matches.
                            String img_url = "";
                            String red_url = "";
                            int elm = 0;
                            // For each item index i, every banner key is checked. Keys must be
                            // decimal integers, otherwise parseInt throws and the whole page is
                            // dropped. A key equal to i selects that banner's URLs and queues the
                            // banner in myList. myList is filled but not read after this loop.
                            for (int i = 0; i < productListingModel.getData().size(); i++) {
                                for (String key : productListingModel.getInlineBanners().keySet()) {
                                    if (i == Integer.parseInt(key)) {
                                        img_url = productListingModel.getInlineBanners().get(key).getImg_url();
                                        red_url = productListingModel.getInlineBanners().get(key).getRedirect_url();
                                    }

                                    // The lens preference shifts where the extra row goes. When it
                                    // is empty, elm is the key plus 1, so the extra row lands on
                                    // the item after the banner index. Otherwise elm is the key
                                    // itself. For example, key "5" gives elm 6 when empty and elm
                                    // 5 when set.
                                    if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")){
                                        if (i == Integer.parseInt(key)) {
                                            elm = Integer.parseInt(key) + 1;
                                            myList.add(productListingModel.getInlineBanners().get(key));
                                        }

                                    }else {
                                        if (i == Integer.parseInt(key)) {
                                            elm = Integer.parseInt(key);
                                            myList.add(productListingModel.getInlineBanners().get(key));
                                        }

                                    }

                                }

                                try {
                                    // On the item whose index equals elm (elm > 0, so index 0
                                    // never gets one), two rows are added. The first carries 0 in
                                    // the seventh constructor argument and the second carries 1,
                                    // while every other item gets a single row with 1. The
                                    // surrounding try catches only IndexOutOfBoundsException, and
                                    // a caught one skips just that item.
                                    if (i == elm && elm > 0) {

                                        ProductListingModel.DataBean countDeftnobject = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(),
                                                productListingModel.getData().get(i).getPrimeCategory(),
                                                productListingModel.getData().get(i).getRank(),
                                                productListingModel.getData().get(i).getQty(),
                                                productListingModel.getData().get(i).getLensColor(),
                                                productListingModel.getData().get(i).getId(), 0,
                                                productListingModel.getData().get(i).getSize(),
                                                productListingModel.getData().get(i).getSkuid(),
                                                productListingModel.getData().get(i).getStyle(),
                                                productListingModel.getData().get(i).getDimensions(),
                                                productListingModel.getData().get(i).getStyleAlias(),
                                                productListingModel.getData().get(i).getShortDes(),
                                                productListingModel.getData().get(i).getType(),
                                                productListingModel.getData().get(i).getBrand(),
                                                productListingModel.getData().get(i).getPrice(),
                                                productListingModel.getData().get(i).getMaterial(),
                                                productListingModel.getData().get(i).getBrandAlias(),
                                                productListingModel.getData().get(i).getTypeAlias(),
                                                productListingModel.getData().get(i).getListprice(),
                                                productListingModel.getData().get(i).getName(),
                                                productListingModel.getData().get(i).getGender(),
                                                productListingModel.getData().get(i).getShape(),
                                                productListingModel.getData().get(i).getWithCoolCash(),
                                                productListingModel.getData().get(i).getImg3(),
                                                productListingModel.getData().get(i).getImg2(),
                                                productListingModel.getData().get(i).getImg1(),
                                                productListingModel.getData().get(i).getColors(),
                                                productListingModel.getData().get(i).getShortDescription(),
                                                productListingModel.getData().get(i).getRating(),
                                                productListingModel.getData().get(i).getRating_count(),
                                                productListingModel.getData().get(i).getAvailable_with_power(),
                                                productListingModel.getData().get(i).getWhich_selected(),
                                                productListingModel.getData().get(i).isVtoEnabled(),
                                                productListingModel.getData().get(i).isNewProduct(),
                                                productListingModel.getData().get(i).getLensText(),
                                                productListingModel.getData().get(i).getSellingPrice(),
                                                productListingModel.getData().get(i).getLowestLensPrice(),
                                                productListingModel.getData().get(i).getLowestSellingPrice(),
                                                productListingModel.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel.getData().get(i).getSecondaryCategory(),

                                                img_url,
                                                red_url);
                                        // The row with 0 goes in first, so it comes right before
                                        // the regular row for the same item in the list.
                                        gridViewModelArrayList.add(countDeftnobject);


                                        ProductListingModel.DataBean dataBean = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(),
                                                productListingModel.getData().get(i).getPrimeCategory(),
                                                productListingModel.getData().get(i).getRank(),
                                                productListingModel.getData().get(i).getQty(),
                                                productListingModel.getData().get(i).getLensColor(),
                                                productListingModel.getData().get(i).getId(), 1,
                                                productListingModel.getData().get(i).getSize(),
                                                productListingModel.getData().get(i).getSkuid(),
                                                productListingModel.getData().get(i).getStyle(),
                                                productListingModel.getData().get(i).getDimensions(),
                                                productListingModel.getData().get(i).getStyleAlias(),
                                                productListingModel.getData().get(i).getShortDes(),
                                                productListingModel.getData().get(i).getType(),
                                                productListingModel.getData().get(i).getBrand(),
                                                productListingModel.getData().get(i).getPrice(),
                                                productListingModel.getData().get(i).getMaterial(),
                                                productListingModel.getData().get(i).getBrandAlias(),
                                                productListingModel.getData().get(i).getTypeAlias(),
                                                productListingModel.getData().get(i).getListprice(),
                                                productListingModel.getData().get(i).getName(),
                                                productListingModel.getData().get(i).getGender(),
                                                productListingModel.getData().get(i).getShape(),
                                                productListingModel.getData().get(i).getWithCoolCash(),
                                                productListingModel.getData().get(i).getImg3(),
                                                productListingModel.getData().get(i).getImg2(),
                                                productListingModel.getData().get(i).getImg1(),
                                                productListingModel.getData().get(i).getColors(),
                                                productListingModel.getData().get(i).getShortDescription(),
                                                productListingModel.getData().get(i).getRating(),
                                                productListingModel.getData().get(i).getRating_count(),
                                                productListingModel.getData().get(i).getAvailable_with_power(),
                                                productListingModel.getData().get(i).getWhich_selected(),
                                                productListingModel.getData().get(i).isVtoEnabled(),
                                                productListingModel.getData().get(i).isNewProduct(),
                                                productListingModel.getData().get(i).getLensText(),
                                                productListingModel.getData().get(i).getSellingPrice(),
                                                productListingModel.getData().get(i).getLowestLensPrice(),
                                                productListingModel.getData().get(i).getLowestSellingPrice(),
                                                productListingModel.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel.getData().get(i).getSecondaryCategory(),

                                                img_url,
                                                red_url);
                                        // Both rows copy every field, including img_url and
                                        // red_url, from the same item i. Only the seventh argument
                                        // tells them apart.
                                        gridViewModelArrayList.add(dataBean);
                                    } else {




                                        ProductListingModel.DataBean dataBean = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(),
                                                productListingModel.getData().get(i).getPrimeCategory(),
                                                productListingModel.getData().get(i).getRank(),
                                                productListingModel.getData().get(i).getQty(),
                                                productListingModel.getData().get(i).getLensColor(),
                                                productListingModel.getData().get(i).getId(), 1,
                                                productListingModel.getData().get(i).getSize(),
                                                productListingModel.getData().get(i).getSkuid(),
                                                productListingModel.getData().get(i).getStyle(),
                                                productListingModel.getData().get(i).getDimensions(),
                                                productListingModel.getData().get(i).getStyleAlias(),
                                                productListingModel.getData().get(i).getShortDes(),
                                                productListingModel.getData().get(i).getType(),
                                                productListingModel.getData().get(i).getBrand(),
                                                productListingModel.getData().get(i).getPrice(),
                                                productListingModel.getData().get(i).getMaterial(),
                                                productListingModel.getData().get(i).getBrandAlias(),
                                                productListingModel.getData().get(i).getTypeAlias(),
                                                productListingModel.getData().get(i).getListprice(),
                                                productListingModel.getData().get(i).getName(),
                                                productListingModel.getData().get(i).getGender(),
                                                productListingModel.getData().get(i).getShape(),
                                                productListingModel.getData().get(i).getWithCoolCash(),
                                                productListingModel.getData().get(i).getImg3(),
                                                productListingModel.getData().get(i).getImg2(),
                                                productListingModel.getData().get(i).getImg1(),
                                                productListingModel.getData().get(i).getColors(),
                                                productListingModel.getData().get(i).getShortDescription(),
                                                productListingModel.getData().get(i).getRating(),
                                                productListingModel.getData().get(i).getRating_count(),
                                                productListingModel.getData().get(i).getAvailable_with_power(),
                                                productListingModel.getData().get(i).getWhich_selected(),
                                                productListingModel.getData().get(i).isVtoEnabled(),
                                                productListingModel.getData().get(i).isNewProduct(),
                                                productListingModel.getData().get(i).getLensText(),
                                                productListingModel.getData().get(i).getSellingPrice(),
                                                productListingModel.getData().get(i).getLowestLensPrice(),
                                                productListingModel.getData().get(i).getLowestSellingPrice(),
                                                productListingModel.getData().get(i).getBlink_lowest_selling_price(),
                                                productListingModel.getData().get(i).getSecondaryCategory(),

                                                img_url,
                                                red_url);
                                        // Regular items also receive the current img_url and
                                        // red_url, which may still hold a banner from an earlier
                                        // index.
                                        gridViewModelArrayList.add(dataBean);
                                    }
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The whole accumulated list, old pages plus this one, is handed to the
                        // adapter each time rather than only the new rows.
                        productListingAdapter.setData(gridViewModelArrayList);

                    } else {


                        // Clearing this flag marks the end of the listing.
                        is_new_data_available = false;

                    }

                } catch (Exception e) {
                }

            }

            // Errors are ignored. The spinner stays visible, and is_new_data_available keeps its
            // value, so a later scroll can ask for the same offset again.
            @Override
            public void onErrorListner(VolleyError error) {

            }
        });
    }

    /**
     * Fetches the first page from the "url" held in jsonObject. The Retrofit call is given the
     * full URL, not the shortened one built below.
     */
    private void getProductsFromServer()
    {
        // The scroll listener is reset before a fresh first page so that its paging state starts
        // again from the beginning.
        endlessRecyclerScrollListener.clean();

        try {
            HelperKt.logcat(tag," url for eyeglasses and sunglasses >>   "+jsonObject.get("url").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            // s is only logged. Changing it has no effect on the request.
            final String s = jsonObject.get("url").toString().replace(EndPoints.getBaseUrl(),"");
            HelperKt.logcat(tag,"Replaced New Eyeglass URL >   "+s);
            ApiServices.createService(RetrofitApi.class)
                    .getProducts(jsonObject.get("url").toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProductListingModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            HelperKt.logcat(tag, "error response >>  " + e.getMessage());
                            FirebaseCrashlytics.getInstance().recordException(e);
                            // The network error is reported to Crashlytics and shown to the user
                            // as a snackbar on main_parent, which must therefore be bound.
                            Helper.showNoResponseSnack(main_parent);
                        }

                        @Override
                        public void onNext(ProductListingModel model) {
                            // An empty fetchedPriCat selects the computer-glass bottom-sheet
                            // parser. Any non-empty value goes through the regular parseResponse.
                            if (fetchedPriCat.isEmpty()) {
                                parseComputerGlassBottomSheetResponse(
                                        model
                                );
                            }
                            else {
                                parseResponse(
                                        model
                                );
                            }
                        }
                    });
        } catch (JSONException e) {
        }
    }

    /**
     * Loads the next page of a frame-style listing for endless scrolling. The offset comes from
     * getNextItemTorequest, and the page size is fixed at 24 to match the other requests.
     */
    private void getLoadMoreStyle(int page_number) {
        int newLoadMoreItems = getNextItemTorequest(page_number);

        JSONObject sendObject = new JSONObject();
        // With no stored resultJSon the query object carries only frameStyleUrl. Otherwise the
        // stored JSON is the base, and frameStyleUrl is written over whatever value it held.
        if (resultJSon == null) {
            try {
                sendObject.put("frameStyleUrl",jsonObject.get("type").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // If resultJSon fails to parse, sendObject remains the empty object created above
                // and is sent without frameStyleUrl, because the put on the next line is skipped.
                sendObject = new JSONObject(resultJSon);
                sendObject.put("frameStyleUrl",jsonObject.get("type").toString());
            } catch (JSONException e) {
            }

        }
        String url = "";
        // The sort parameter is added only once a sort has been chosen. Apart from that, both URLs
        // are identical in order and page size.
        if (sort_by_string == null) {
            url = EndPoints.getGetEndlessScrollingContent() + Uri.encode(sendObject.toString()) + "&offset=" + String.valueOf(newLoadMoreItems) + "&total=24";
        } else {
            url = EndPoints.getGetEndlessScrollingContent() + Uri.encode(sendObject.toString()) + "&sort=" + sort_by_string + "&offset=" + String.valueOf(newLoadMoreItems) + "&total=24";
        }
        // Uri.encode already escapes spaces in the JSON part, so this replacement affects only
        // spaces coming from sort_by_string or the endpoint string.
        if (url.contains(" ")) {
            url = url.replace(" ", "%20");
        }


        HelperKt.logcat(tag, "getLoadMorestyle   url >>   " + url);
        ServerConnection.requestSerevreWithGet(url, "EYEGLASSES", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                // The progress view is hidden first so it disappears even when parsing below
                // fails; the error path hides it as well.
                loadMoreProgress.setVisibility(View.GONE);
                LogHelper.logMessage("getLoadMoreBrand >>   ", response, tag);

                try {
                    ArrayList<ProductListingModel.InlineBanner> inline = new ArrayList<>();
                    ProductListingModel models = null;
                    models = Helper.getGsonObject().fromJson(response, ProductListingModel.class);

                    // An empty data array is treated as the end of the listing:
                    // is_new_data_available is cleared and the adapter is not touched, so no
                    // further pages should be requested.
                    if (!models.getData().isEmpty()) {
                        int counter = 0;
                        if (models.getInlineBanners() != null) {
                            int bannerPosition = 0;
                            String image = "";
                            String redirect_url = "";
                            // Rows are produced only inside this branch, so a page whose
                            // inlineBanners is null adds nothing to gridViewModelArrayList,
                            // although setData below still runs.
                            for (counter = 0; counter < models.getData().size(); counter++) {
                                // Every banner key is scanned for every row, and each key must
                                // parse as an integer. A non-numeric key throws
                                // NumberFormatException, which the outer catch swallows, so the
                                // rest of the page is dropped and setData is skipped.
                                for (String key : models.getInlineBanners().keySet()) {

                                    // image and redirect_url are never reset. Once a banner key
                                    // matches, every later row on this page carries that banner's
                                    // image and redirect until another key matches.
                                    if (counter == Integer.parseInt(key)) {
                                        image = models.getInlineBanners().get(key).getImg_url();
                                        redirect_url = models.getInlineBanners().get(key).getRedirect_url();
                                    }
                                    if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                        /*offset for non lens
                                         * when lens is not present*/
                                        if (counter == Integer.parseInt(key)) {
                                            // Without lens preferences the banner slot is pushed
                                            // one row later. With key "5", row 5 is added as a
                                            // plain entry, and row 6 then meets counter ==
                                            // bannerPosition and gets the banner pair.
                                            bannerPosition = Integer.parseInt(key) + 1;
                                            inline.add(models.getInlineBanners().get(key));
                                        }

                                    } else {
                                        /*offset for lens*
                                         * when lens is available*/
                                        if (counter == Integer.parseInt(key)) {
                                            // With lens preferences the banner pair lands on the
                                            // row the key names. With key "5", row 5 itself
                                            // produces the pair.
                                            bannerPosition = Integer.parseInt(key);
                                            inline.add(models.getInlineBanners().get(key));

                                        }
                                    }
                                }
                                try {
                                    // bannerPosition starts at 0, so row 0 always takes this
                                    // branch. It falls into the single-entry case, which means a
                                    // banner keyed at "0" with lens preferences never yields a
                                    // pair.
                                    if (counter == bannerPosition) {
                                        // A matched slot adds two entries for the same product:
                                        // first one with 0 in the seventh argument, then one with
                                        // 1. Only the entry built with 0 stands for the banner
                                        // slot.
                                        if (bannerPosition > 0) {
                                            ProductListingModel.DataBean gridViewModel = new ProductListingModel.DataBean(
                                                    models.getData().get(counter).getFrameColor(),
                                                    models.getData().get(counter).getPrimeCategory(),
                                                    models.getData().get(counter).getRank(),
                                                    models.getData().get(counter).getQty(),
                                                    models.getData().get(counter).getLensColor(),
                                                    models.getData().get(counter).getId(),
                                                    0,
                                                    models.getData().get(counter).getSize(),
                                                    models.getData().get(counter).getSkuid(),
                                                    models.getData().get(counter).getStyle(),
                                                    models.getData().get(counter).getDimensions(),
                                                    models.getData().get(counter).getStyleAlias(),
                                                    models.getData().get(counter).getShortDes(),
                                                    models.getData().get(counter).getType(),
                                                    models.getData().get(counter).getBrand(),
                                                    models.getData().get(counter).getPrice(),
                                                    models.getData().get(counter).getMaterial(),
                                                    models.getData().get(counter).getBrandAlias(),
                                                    models.getData().get(counter).getTypeAlias(),
                                                    models.getData().get(counter).getListprice(),
                                                    models.getData().get(counter).getName(),
                                                    models.getData().get(counter).getGender(),
                                                    models.getData().get(counter).getShape(),
                                                    models.getData().get(counter).getWithCoolCash(),
                                                    models.getData().get(counter).getImg3(),
                                                    models.getData().get(counter).getImg2(),
                                                    models.getData().get(counter).getImg1(),
                                                    models.getData().get(counter).getColors(),
                                                    models.getData().get(counter).getShortDescription(),
                                                    models.getData().get(counter).getRating(),
                                                    models.getData().get(counter).getRating_count(),
                                                    models.getData().get(counter).getAvailable_with_power(),
                                                    models.getData().get(counter).getWhich_selected(),
                                                    models.getData().get(counter).isVtoEnabled(),
                                                    models.getData().get(counter).isNewProduct(),
                                                    models.getData().get(counter).getLensText(),
                                                    models.getData().get(counter).getSellingPrice(),
                                                    models.getData().get(counter).getLowestLensPrice(),
                                                    models.getData().get(counter).getLowestSellingPrice(),
                                                    models.getData().get(counter).getBlink_lowest_selling_price(),
                                                    models.getData().get(counter).getSecondaryCategory(),
                                                    image,
                                                    redirect_url);
                                            // This entry and the one below copy the same product
                                            // fields and differ only in the 0/1 argument. Adapter
                                            // positions therefore grow by two at every banner
                                            // slot.
                                            gridViewModelArrayList.add(gridViewModel);
                                            ProductListingModel.DataBean gridViewModel2 = new ProductListingModel.DataBean(
                                                    models.getData().get(counter).getFrameColor(),
                                                    models.getData().get(counter).getPrimeCategory(),
                                                    models.getData().get(counter).getRank(),
                                                    models.getData().get(counter).getQty(),
                                                    models.getData().get(counter).getLensColor(),
                                                    models.getData().get(counter).getId(),
                                                    1,
                                                    models.getData().get(counter).getSize(),
                                                    models.getData().get(counter).getSkuid(),
                                                    models.getData().get(counter).getStyle(),
                                                    models.getData().get(counter).getDimensions(),
                                                    models.getData().get(counter).getStyleAlias(),
                                                    models.getData().get(counter).getShortDes(),
                                                    models.getData().get(counter).getType(),
                                                    models.getData().get(counter).getBrand(),
                                                    models.getData().get(counter).getPrice(),
                                                    models.getData().get(counter).getMaterial(),
                                                    models.getData().get(counter).getBrandAlias(),
                                                    models.getData().get(counter).getTypeAlias(),
                                                    models.getData().get(counter).getListprice(),
                                                    models.getData().get(counter).getName(),
                                                    models.getData().get(counter).getGender(),
                                                    models.getData().get(counter).getShape(),
                                                    models.getData().get(counter).getWithCoolCash(),
                                                    models.getData().get(counter).getImg3(),
                                                    models.getData().get(counter).getImg2(),
                                                    models.getData().get(counter).getImg1(),
                                                    models.getData().get(counter).getColors(),
                                                    models.getData().get(counter).getShortDescription(),
                                                    models.getData().get(counter).getRating(),
                                                    models.getData().get(counter).getRating_count(),
                                                    models.getData().get(counter).getAvailable_with_power(),
                                                    models.getData().get(counter).getWhich_selected(),
                                                    models.getData().get(counter).isVtoEnabled(),
                                                    models.getData().get(counter).isNewProduct(),
                                                    models.getData().get(counter).getLensText(),
                                                    models.getData().get(counter).getSellingPrice(),
                                                    models.getData().get(counter).getLowestLensPrice(),
                                                    models.getData().get(counter).getLowestSellingPrice(),
                                                    models.getData().get(counter).getBlink_lowest_selling_price(),
                                                    models.getData().get(counter).getSecondaryCategory(), image,
                                                    redirect_url);
                                            gridViewModelArrayList.add(gridViewModel2);
                                        } else {
                                            ProductListingModel.DataBean gridViewModel = new ProductListingModel.DataBean(
                                                    models.getData().get(counter).getFrameColor(),
                                                    models.getData().get(counter).getPrimeCategory(),
                                                    models.getData().get(counter).getRank(),
                                                    models.getData().get(counter).getQty(),
                                                    models.getData().get(counter).getLensColor(),
                                                    models.getData().get(counter).getId(),
                                                    1,
                                                    models.getData().get(counter).getSize(),
                                                    models.getData().get(counter).getSkuid(),
                                                    models.getData().get(counter).getStyle(),
                                                    models.getData().get(counter).getDimensions(),
                                                    models.getData().get(counter).getStyleAlias(),
                                                    models.getData().get(counter).getShortDes(),
                                                    models.getData().get(counter).getType(),
                                                    models.getData().get(counter).getBrand(),
                                                    models.getData().get(counter).getPrice(),
                                                    models.getData().get(counter).getMaterial(),
                                                    models.getData().get(counter).getBrandAlias(),
                                                    models.getData().get(counter).getTypeAlias(),
                                                    models.getData().get(counter).getListprice(),
                                                    models.getData().get(counter).getName(),
                                                    models.getData().get(counter).getGender(),
                                                    models.getData().get(counter).getShape(),
                                                    models.getData().get(counter).getWithCoolCash(),
                                                    models.getData().get(counter).getImg3(),
                                                    models.getData().get(counter).getImg2(),
                                                    models.getData().get(counter).getImg1(),
                                                    models.getData().get(counter).getColors(),
                                                    models.getData().get(counter).getShortDescription(),
                                                    models.getData().get(counter).getRating(),
                                                    models.getData().get(counter).getRating_count(),
                                                    models.getData().get(counter).getAvailable_with_power(),
                                                    models.getData().get(counter).getWhich_selected(),
                                                    models.getData().get(counter).isVtoEnabled(),
                                                    models.getData().get(counter).isNewProduct(),
                                                    models.getData().get(counter).getLensText(),
                                                    models.getData().get(counter).getSellingPrice(),
                                                    models.getData().get(counter).getLowestLensPrice(),
                                                    models.getData().get(counter).getLowestSellingPrice(),
                                                    models.getData().get(counter).getBlink_lowest_selling_price(),
                                                    models.getData().get(counter).getSecondaryCategory(), image,
                                                    redirect_url);
                                            gridViewModelArrayList.add(gridViewModel);
                                        }
                                    } else if (counter != bannerPosition) {
                                        ProductListingModel.DataBean gridViewModel = new ProductListingModel.DataBean(
                                                models.getData().get(counter).getFrameColor(),
                                                models.getData().get(counter).getPrimeCategory(),
                                                models.getData().get(counter).getRank(),
                                                models.getData().get(counter).getQty(),
                                                models.getData().get(counter).getLensColor(),
                                                models.getData().get(counter).getId(),
                                                1,
                                                models.getData().get(counter).getSize(),
                                                models.getData().get(counter).getSkuid(),
                                                models.getData().get(counter).getStyle(),
                                                models.getData().get(counter).getDimensions(),
                                                models.getData().get(counter).getStyleAlias(),
                                                models.getData().get(counter).getShortDes(),
                                                models.getData().get(counter).getType(),
                                                models.getData().get(counter).getBrand(),
                                                models.getData().get(counter).getPrice(),
                                                models.getData().get(counter).getMaterial(),
                                                models.getData().get(counter).getBrandAlias(),
                                                models.getData().get(counter).getTypeAlias(),
                                                models.getData().get(counter).getListprice(),
                                                models.getData().get(counter).getName(),
                                                models.getData().get(counter).getGender(),
                                                models.getData().get(counter).getShape(),
                                                models.getData().get(counter).getWithCoolCash(),
                                                models.getData().get(counter).getImg3(),
                                                models.getData().get(counter).getImg2(),
                                                models.getData().get(counter).getImg1(),
                                                models.getData().get(counter).getColors(),
                                                models.getData().get(counter).getShortDescription(),
                                                models.getData().get(counter).getRating(),
                                                models.getData().get(counter).getRating_count(),
                                                models.getData().get(counter).getAvailable_with_power(),
                                                models.getData().get(counter).getWhich_selected(),
                                                models.getData().get(counter).isVtoEnabled(),
                                                models.getData().get(counter).isNewProduct(),
                                                models.getData().get(counter).getLensText(),
                                                models.getData().get(counter).getSellingPrice(),
                                                models.getData().get(counter).getLowestLensPrice(),
                                                models.getData().get(counter).getLowestSellingPrice(),
                                                models.getData().get(counter).getBlink_lowest_selling_price(),
                                                models.getData().get(counter).getSecondaryCategory(), image,
                                                redirect_url);
                                        gridViewModelArrayList.add(gridViewModel);
                                    }
                                } catch (IndexOutOfBoundsException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        // The whole accumulated list is handed to the adapter, not only this page,
                        // because rows are appended to gridViewModelArrayList across pages.
                        productListingAdapter.setData(gridViewModelArrayList);
                    } else {
                        is_new_data_available = false;
                    }
                } catch (Exception ex) {
                }

            }

            @Override
            public void onErrorListner(VolleyError error) {
                loadMoreProgress.setVisibility(View.GONE);
                error.printStackTrace();
            }
        });
    }

    /**
     * used to fetch the styles of a a glass
     */
    private void getShapeFromServer() {
        // Fetches the glasses for a frame style. The URL is built twice, once for the log and once
        // for the request, so both must be changed together.
        endlessRecyclerScrollListener.clean();
        try {
            HelperKt.logcat(tag, "type url >>>   " + EndPoints.SHAPE_API + jsonObject.get("primaryCategory") + "/frame-style/" + jsonObject.get("type").toString() + "/?total=24");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // A missing "primaryCategory" or "type" key throws before any request is made. A value
            // that is present is inserted as-is, without encoding.
            ServerConnection.requestSerevreWithGet(EndPoints.SHAPE_API + jsonObject.get("primaryCategory") + "/frame-style/" + jsonObject.get("type").toString() + "/?total=24", "EYEGLASSES", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    LogHelper.logMessage("getShapeFromServer >>>   ", response, tag);
                    try {
                        // Parse failures are silently ignored, and so are network errors below, so
                        // the screen simply keeps its previous content.
                        parseResponseShape(response);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onErrorListner(VolleyError error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*end of styles api*/

    /**
     * used to fetch there reespective glasses of kids
     * for diff type of glasses , diff api is hit , the apis are dynamic
     * url will containt type_of_glass field in its json
     * list must be retrieve from there
     */
    private void getRespectiveKidsGlasses() {
        // The scroll listener is reset here too, so kids listings start paging from zero.
        endlessRecyclerScrollListener.clean();
        try {
            // type_of_glass is appended directly to the kids endpoint. That key alone chooses
            // which listing is loaded.
            HelperKt.logcat(tag, "getKidsSunglasses >>  " + EndPoints.getGlassesKids() + jsonObject.get("type_of_glass"));
            ApiServices.createService(RetrofitApi.class)
                    .getKidsGlasses(EndPoints.getGlassesKids() + jsonObject.get("type_of_glass"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProductListingModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(ProductListingModel response) {
                            // The typed model is serialized back to JSON because
                            // parseListingResponseGlobal takes a string.
                            parseListingResponseGlobal(
                                    Helper.getGsonObject().toJson(response)
                            );
                            try {
                                // Filters are requested only after a listing arrives, so a failed
                                // listing request also leaves the filters unloaded.
                                getFiltersKidsGlassesype(jsonObject.get("type_of_glass").toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * used to fetch the glasses of the selected frame shape
     */
    private void getShapeBasedFromServer() {
        // Fetches the glasses for a frame shape, keyed by "typeID" rather than "type" as in
        // getShapeFromServer. The log line and the request must be kept in sync.
        endlessRecyclerScrollListener.clean();
        try {
            HelperKt.logcat(tag, "type url >>>   " + EndPoints.SHAPE_API + jsonObject.get("primaryCategory") + "/frame-shape/" + jsonObject.get("typeID").toString() + "/?total=24");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            ServerConnection.requestSerevreWithGet(EndPoints.SHAPE_API + jsonObject.get("primaryCategory") + "/frame-shape/" + jsonObject.get("typeID").toString() + "/?total=24", "EYEGLASSES", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    LogHelper.logMessage("getShapeFromServer >>>   ", response, tag);
                    try {
                        // Parse errors are only printed, and network errors below are ignored.
                        parseResponseShapeBAsed(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorListner(VolleyError error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * When is_res is false, both indicators are cleared and the stored sort choice is reset. When
     * it is true, only the filter dot is shown and the sort state is left unchanged.
     */
    private void handleDots(boolean is_res) {

        // Logic for right top indicator(orange dot!)

        if (is_res) {
            filter_applied_icon.setVisibility(View.VISIBLE);
        } else {
            filter_applied_icon.setVisibility(View.GONE);
            sort_by_string = null;
            sortby_applied_icon.setVisibility(View.GONE);
        }
    }


    /**
     * The raw request string goes into the "data" argument, so it survives fragment recreation.
     */
    public static ProductListingFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        ProductListingFragment fragment = new ProductListingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Only the first product's primary category is logged. A null or empty model logs nothing, and
     * any exception is swallowed so analytics never breaks the listing.
     */
    private void logEvent(ProductListingModel model) {

        try {
            if (model != null) {
                if (model.getData() != null) {
                    if (model.getData().size() > 0) {
                        ProductListingModel.DataBean bean = model.getData().get(0);
                        String gender = "";
                        if (urlModel.getGender() != null) {
                            gender = urlModel.getGender();
                        }
                        AnalytcisKt.log(new Analytics.two_listing_page(bean.getPrimeCategory()));


                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each filter key present in the JSON is passed to getFilterList, and the resulting object is
     * stored in resultJSon. Malformed input is logged, and resultJSon keeps its previous value.
     */
    private void makeResultJson(String filterJson) {
        try {
            JSONObject main = new JSONObject(filterJson);
            if (main.has("shape")) {
                getFilterList("shape", main);
            }
            if (main.has("materialAlias")) {
                getFilterList("materialAlias", main);
            }
            if (main.has("dimensions")) {
                getFilterList("dimensions", main);
            }
            if (main.has("styleAlias")) {
                getFilterList("styleAlias", main);
            }
            if (main.has("lensColor")) {
                getFilterList("lensColor", main);
            }
            if (main.has("gender")) {
                getFilterList("frameColor", main);
            }
            if (main.has("frameColor")) {
                getFilterList("frameColor", main);
            }
            if (main.has("size")) {
                getFilterList("size", main);
            }
            if (main.has("brandAlias")) {
                getFilterList("brandAlias", main);
            }
            if (main.has("lens")) {
                getFilterList("lens", main);
            }
            resultJSon = main.toString();
            HelperKt.logcat(tag, "resultJSon formation >>>    " + resultJSon);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A zero count hides the badge instead of showing "0".
     */
    private void updateCartCounter() {
        if (cart_value == 0) {
            counter.setVisibility(View.GONE);
        } else {
            counter.setText(String.valueOf(cart_value));
            counter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * List mode uses one column. Grid mode uses two columns plus spacing decoration, which is
     * added only in grid mode.
     */
    private void initRecycler() {

        product_recy.setHasFixedSize(true);
        if (isList) {
            productsRecyclerLayoutManager = new GridLayoutManager(getActivity(), 1);
        } else {
            productsRecyclerLayoutManager = new GridLayoutManager(getActivity(), 2);
            // Calling this method again in grid mode adds another GridSpacing decoration on top of
            // the existing one.
            product_recy.addItemDecoration(new GridSpacing(2, Helper.dpToPx(1, FacebookSdk.getApplicationContext()), false));
        }

        productListingAdapter = new ProductListingAdapter(this, getActivity(), product_recy, new ProductListingAdapter.OnProductSelectedListner() {
            @Override
            public void onProductSelected(int position, ProductListingModel.DataBean model) {
                LandingActivity.getInstance().takeToProductDetails(model.getSkuid());
            }

            @Override
            public void onLensSelected(int position, String lens, List<String> lensData) {

                // The lens preference is saved and isLensPrefred is set before the listing is
                // reloaded. A JSONException while building the payload skips both the reload and
                // the analytics event, but the saved preference remains.
                Utils.setLensPrefences(FacebookSdk.getApplicationContext(), lens);
                isLensPrefred = true;
                try {

                    // If a filter result has already been received, the lens is set inside that
                    // JSON so the other selected filters are kept. Otherwise a new payload is
                    // built that holds only the lens.
                    if (resultJSon_resived != null) {
                        JSONObject main = new JSONObject(resultJSon_resived);
                        main.put("lens", lens);
                        filterSameAndReturnActivity(main.toString());
                    } else {
                        Map<String, Object> params = new HashMap<String, Object>();
                        if (lens != null) {
                            new JSONObject().put("lens", lens);
                            params.put("lens", lens);
                        } else {
                            params.remove("lens");
                        }

                        String postData = null;
                        try {
                            // This builds a JSON object string by hand from params. The comma goes
                            // in only after "{", so one entry gives {"lens":...} and an empty map
                            // gives {}. If serialisation throws, postData stays null and null is
                            // passed on.
                            Iterator<String> keyIterator = params.keySet().iterator();
                            StringBuffer jsonStr = new StringBuffer("{");
                            while (keyIterator.hasNext()) {
                                if (jsonStr.length() > 1)
                                    jsonStr.append(',');
                                Object key = keyIterator.next();
                                jsonStr.append(JSONObject.quote(key.toString()));
                                jsonStr.append(':');
                                jsonStr.append(JSONObject.quote((String) params.get(key)));
                            }
                            postData = jsonStr.append('}').toString();
                        } catch (Exception e) {

                        }
                        filterSameAndReturnActivity(postData);
                    }

                    AnalytcisKt.log(new Analytics.filter_lens_preference(lens));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onColourSelected(int position, int selectedposition, final ProductListingModel.DataBean items, String lens, ProgressBar productColorProgress) {
                // Color substitutes are fetched only when connected. The progress bar passed in is
                // shown here, and is left to the fetch to hide.
                if (Helper.isDataConnected(FacebookSdk.getApplicationContext())) {
                    productColorProgress.setVisibility(View.VISIBLE);
                    getColorSubstitute(items, lens, position, productColorProgress, selectedposition);
                } else {
                    Helper.showNoInternetSnack(main_parent);
                }

            }
        });
        productListingAdapter.notifyDataSetChanged();


        endlessRecyclerScrollListener = new EndlessRecyclerScrollListener(productsRecyclerLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                HelperKt.logcat(tag, "current page >>>  " + current_page);
                // Once is_new_data_available is false, further scroll events load nothing. With no
                // connection, the event is dropped silently and loadMoreProgress stays hidden.
                if (is_new_data_available) {
                    if (Helper.isDataConnected(FacebookSdk.getApplicationContext())) {
                        loadMoreProgress.setVisibility(View.VISIBLE);
                        try {

                            // The branch order decides which paginated endpoint is used: a
                            // COLLECTIONS category wins first, then "type", "shape", a "brands/"
                            // url, and "brand_name", with the generic loader as the fallback.
                            // Reordering changes the endpoint for payloads that carry several of
                            // these keys.
                            if (jsonObject.get("primaryCategory").toString().equalsIgnoreCase("COLLECTIONS")) {
                                // Among collections, a payload with "gender" and "type_of_glass"
                                // goes to the glasses loader, "gender" alone goes to the kids
                                // collections loader, and no "gender" goes to the category-based
                                // collections loader.
                                if (jsonObject.has("gender")) {
                                    if (jsonObject.has("type_of_glass")) {
                                        getGlassesLoadMoreData(current_page);
                                    } else {
                                        getLoadMoreDataKidsCollections(current_page);
                                    }

                                } else {
                                    getLoadMoreDataCollections(current_page, jsonObject.get("primaryCategory").toString());
                                }
                            } else if (jsonObject.has("type")) {

                                getLoadMoreStyle(current_page);
                            } else if (jsonObject.has("shape")) {

                                getLoadMoreShape(current_page);
                            } else if (jsonObject.get("url").toString().contains("brands/")) {
                                getLoadMoreBrand(current_page);
                            } else if (jsonObject.has("brand_name")) {
                                getLoadMoreInternationalBrands(current_page);
                            } else {
                                getLoadMoreData(current_page);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        // Nested scrolling is turned off so the RecyclerView handles its own scroll events. The
        // endless listener depends on those events.
        ViewCompat.setNestedScrollingEnabled(product_recy, false);
        product_recy.addOnScrollListener(endlessRecyclerScrollListener);
        // The span setup runs after the layout manager is created and before it is attached to the
        // RecyclerView.
        setSpanForRecyclerView();
        product_recy.setLayoutManager(productsRecyclerLayoutManager);
        product_recy.setAdapter(productListingAdapter);
    }

    /**
     * This joins the entries with commas and no spaces, so ["a","b"] becomes "a,b". An empty list
     * gives "".
     */
    private String getnewJSonString(List<String> lensData) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lensData.size(); i++) {
            sb.append(lensData.get(i));
            if (i < lensData.size() - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    private void handleOnClicks() {
        filter.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // The filter screen opens only after a filter response has been stored in
                // filter_server_response. Until then, taps do nothing.
                if (filter_server_response != null) {
                    try {
                        Intent i = new Intent(getActivity(), FiltersResultActivity.class);
                        i.putExtra("data", filter_server_response);
                        i.putExtra("primary_category", jsonObject.get("primaryCategory").toString());

                        if (jsonObject.has("gender")) {
                            i.putExtra("gender", jsonObject.get("gender").toString());
                        } else {
                            i.putExtra("gender", "");
                        }


                        // This check is on resultJSon, but the value sent is resultJSon_resived.
                        // When resultJSon is null, the filter screen gets an empty selection.
                        if (resultJSon == null) {
                            i.putExtra("data_selected", "");
                        } else {
                            i.putExtra("data_selected", resultJSon_resived);
                        }

                        // "rest_manipulation" is written in this order: BRANDS, then style, then
                        // shape. A later matching key overwrites an earlier one, so "shape" takes
                        // precedence.
                        if (jsonObject.has("url")) {
                            if (jsonObject.get("url").toString().equalsIgnoreCase("BRANDS")) {
                                i.putExtra("rest_manipulation", "BRANDS");
                            }
                        }
                        if (jsonObject.has("type")) {
                            i.putExtra("rest_manipulation", "style");
                        }

                        if (jsonObject.has("shape")) {
                            i.putExtra("rest_manipulation", "shape");
                        }

                        // The result comes back to this fragment with request code 202.
                        startActivityForResult(i, 202);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        sort_by.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {

                showSortBottomSheet();
            }

        });


        my_acc.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {

                Intent i = new Intent(getActivity(), UserDashboardActivity.class);
                startActivity(i);
            }
        });
        // The current label text is passed along so the sheet can reflect the present lens choice.
        tvLensPref.setOnClickListener(view -> showLensFilterBottomSheet(tvLensPref.getText().toString()));

        cart.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent i = new Intent(getActivity(), CartActivity.class);
                startActivity(i);
            }
        });
        home.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent i = new Intent(getActivity(), HomePageActivity.class);
                startActivity(i);
            }
        });

        help.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent i = new Intent(getActivity(), InAppBrowserActivity.class);
                i.putExtra("url", "https://static.opticstore.example/help/");
                i.putExtra("title", ConstantsHelper.Help);

                startActivity(i);
            }
        });
    }


    private void initCollectionsData() {
        try {
            HelperKt.logcat(tag, "computer glasses    " + jsonObject.get("url").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The url in jsonObject is fetched with a GET request tagged "SIMILAR_PRODUCTS". Parse
        // errors in the success path are swallowed, and failures are sent as a crash report with
        // the url.
        try {
            ServerConnection.requestSerevreWithGet(jsonObject.get("url").toString(),
                    "SIMILAR_PRODUCTS", new ServerListner() {
                        @Override
                        public void OnSuccessListner(String result) {


                            LogHelper.logMessage("initCollectionsData >>>>   ", result, tag);
                            try {
                                parseCollectionsResponse(result);
                            } catch (Exception e) {

                            }


                        }

                        @Override
                        public void onErrorListner(VolleyError error) {

                            try {
                                Helper.submitCrashReport(tag, jsonObject.get("url").toString(), error.getMessage());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            error.printStackTrace();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The response is parsed into the listing first, and then the brand filters are requested.
     */
    private void parseBrandResponse(String result) {
        parseListingResponseGlobal(result);
        getFiltersForBrands();
    }

    /**
     * The response is parsed into the listing first, and then the collection filters are
     * requested.
     */
    private void parseCollectionsResponse(String result) {
        parseListingResponseGlobal(result);
        getFiltersForCollections();
    }

    /**
     * Each init* method makes its request only when a connection is available. Otherwise it shows
     * the no-internet snackbar on main_parent.
     */
    private void initView() {
        if (Helper.isDataConnected(FacebookSdk.getApplicationContext())) {
            getProductsFromServer();
        } else {
            Helper.showNoInternetSnack(main_parent);
        }
    }

    private void initCollectionView() {
        if (Helper.isDataConnected(getActivity())) {
            initCollectionsData();
        } else {
            Helper.showNoInternetSnack(main_parent);
        }
    }

    private void initBrandView() {
        if (Helper.isDataConnected(getActivity())) {
            getBrandDataFromServer();
        } else {
            Helper.showNoInternetSnack(main_parent);
        }
    }

    private void initInternationalBrandView() {
        if (Helper.isDataConnected(getActivity())) {
            getInternationalBrandDataFromServer();
        } else {
            Helper.showNoInternetSnack(main_parent);
        }
    }




    private void initSHapeView() {
        if (Helper.isDataConnected(FacebookSdk.getApplicationContext())) {
            getShapeFromServer();
        } else {
            Helper.showNoInternetSnack(main_parent);
        }
    }

    private void initShapeBased() {
        if (Helper.isDataConnected(FacebookSdk.getApplicationContext())) {
            getShapeBasedFromServer();
        } else {
            Helper.showNoInternetSnack(main_parent);
        }
    }


    /**
     * sheetView is not used here; only the dialog is dismissed.
     */
    private static void dismissSortSheet(BottomSheetDialog mBottomSheetDialog, View sheetView) {
        mBottomSheetDialog.dismiss();
    }

    /**
     * Turns a listing response into grid rows. Status 2000 with non-empty data fills the adapter;
     * any other status or empty data shows the error view instead. In every case the
     * lens-preference button is hidden, and getFilters and logEvent run afterwards.
     */
    private void parseComputerGlassBottomSheetResponse(ProductListingModel productListingModel) {
        HelperKt.logcat(tag, " parseResponse ProductListingModel " + productListingModel);


        // Stopped before the status checks so the loading shimmer also ends when the error view is
        // shown.
        stopShimmerEffect();

        this.productListingModel = productListingModel;
        // Only status 2000 counts as a usable listing; every other value goes to the error view.
        if (this.productListingModel.getStatus() == 2000) {
            if (!this.productListingModel.getData().isEmpty()) {
                list.clear();
                list = this.productListingModel.getData();

                HelperKt.logcat(tag, "Utils.getLensPrefences(getActivity()) value " + Utils.getLensPrefences(getActivity()));

                // Without a lens preference, the products at positions 4 and 16 are repeated further down
                if (Utils.getLensPrefences(getActivity()).equals("")) {
                    // An IndexOutOfBoundsException from either insert is caught here. If the first
                    // insert throws, the second is skipped, and the listing still renders.
                    try {
                        // The item read from index 4 goes in at index 5, so it sits right after
                        // its original. With 10 items, the entry at 4 appears at both 4 and 5, and
                        // later entries shift down by one.
                        int position_4 = 5;
                        if (this.productListingModel.getData().size() >= 4) {
                            list.add(position_4, this.productListingModel.getData().get(4));
                        }
                        // This insert runs after the first one, so index 16 is read from the
                        // already shifted list whenever the first insert succeeded.
                        int position_16 = 17;
                        if (this.productListingModel.getData().size() >= 16) {
                            list.add(position_16, this.productListingModel.getData().get(16));
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }


                }
                // Cleared rather than recreated, so the field must already hold a list before this
                // method runs. Rows from an earlier response are dropped.
                gridViewModelArrayList.clear();
                // These values persist across loop iterations. A position with no banner key keeps
                // the urls of the last matched key, and forKey keeps its last value until another
                // key matches.
                String img_url = "";
                String redirect_url = "";
                int forKey = 0;
                List<ProductListingModel.InlineBanner> list_InlineBanner = new ArrayList<>();

                // With no banner map the loop never runs. The adapter then receives an empty grid,
                // but the error view is still hidden.
                if (this.productListingModel.getInlineBanners() != null) {
                    int currentPosition = 0;
                    // Walks the response data by index. It emits one grid row per item, or two
                    // rows at a banner position.
                    while (currentPosition < this.productListingModel.getData().size()) {
                        // Banner keys are grid positions; find the one matching the current position
                        for (String key : this.productListingModel.getInlineBanners().keySet()) {

                            // Keys are parsed as ints on every comparison. A non-numeric key
                            // throws NumberFormatException, which nothing in this method catches.
                            if (currentPosition == Integer.parseInt(key)) {
                                img_url = this.productListingModel.getInlineBanners().get(key).getImg_url();
                                redirect_url = this.productListingModel.getInlineBanners().get(key).getRedirect_url();
                            }
                            // Uses the application context, while the earlier preference check
                            // uses getActivity(); both read the same preference.
                            if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                HelperKt.logcat(tag, "Utils.getLensPrefences is empty");


                                // Only the first item's prime category decides the category branch
                                // for the whole response.
                                if (this.productListingModel.getData().get(0).getPrimeCategory().equals("eyeglasses")) {
                                    HelperKt.logcat(tag, "getPrimeCategory() equals eyeglasses");
                                    if (currentPosition == Integer.parseInt(key)) {
                                        // Odd positions move the banner to the next position
                                        if (currentPosition % 2 != 0) {
                                            // With key 3, forKey becomes 4. Position 3 then yields
                                            // a single row, and position 4 yields the banner pair,
                                            // as long as no later key overwrites forKey first.
                                            forKey = (Integer.parseInt(key) + 1);
                                        } else {
                                            forKey = Integer.parseInt(key);
                                        }
                                        list_InlineBanner.add(this.productListingModel.getInlineBanners().get(key));
                                    }
                                } else {
                                    HelperKt.logcat(tag, "getPrimeCategory() not equals eyeglasses");
                                    if (currentPosition == Integer.parseInt(key)) {
                                        forKey = Integer.parseInt(key);
                                        list_InlineBanner.add(this.productListingModel.getInlineBanners().get(key));
                                    }
                                }
                            } else {
                                HelperKt.logcat(tag, "Utils.getLensPrefences not empty");
                                if (currentPosition == Integer.parseInt(key)) {
                                    forKey = Integer.parseInt(key);
                                    list_InlineBanner.add(this.productListingModel.getInlineBanners().get(key));
                                }
                            }
                        }
                        HelperKt.logcat(tag, "forKey value " + forKey + " curr pos " + currentPosition);
                        try {
                            // At a banner position the item is added twice: once flagged 0, once flagged 1
                            if (currentPosition == forKey && forKey > 0) {
                                // The seventh argument is the flag that tells the two rows apart.
                                // The first row of the pair gets 0; all other rows get 1.
                                ProductListingModel.DataBean banner_grdclas = new ProductListingModel.DataBean(this.productListingModel.getData().get(currentPosition).getFrameColor(),
                                        this.productListingModel.getData().get(currentPosition).getPrimeCategory(),
                                        this.productListingModel.getData().get(currentPosition).getRank(),
                                        this.productListingModel.getData().get(currentPosition).getQty(),
                                        this.productListingModel.getData().get(currentPosition).getLensColor(),
                                        this.productListingModel.getData().get(currentPosition).getId(), 0,
                                        this.productListingModel.getData().get(currentPosition).getSize(),
                                        this.productListingModel.getData().get(currentPosition).getSkuid(),
                                        this.productListingModel.getData().get(currentPosition).getStyle(),
                                        this.productListingModel.getData().get(currentPosition).getDimensions(),
                                        this.productListingModel.getData().get(currentPosition).getStyleAlias(),
                                        this.productListingModel.getData().get(currentPosition).getShortDes(),
                                        this.productListingModel.getData().get(currentPosition).getType(),
                                        this.productListingModel.getData().get(currentPosition).getBrand(),
                                        this.productListingModel.getData().get(currentPosition).getPrice(),
                                        this.productListingModel.getData().get(currentPosition).getMaterial(),
                                        this.productListingModel.getData().get(currentPosition).getBrandAlias(),
                                        this.productListingModel.getData().get(currentPosition).getTypeAlias(),
                                        this.productListingModel.getData().get(currentPosition).getListprice(),
                                        this.productListingModel.getData().get(currentPosition).getName(),
                                        this.productListingModel.getData().get(currentPosition).getGender(),
                                        this.productListingModel.getData().get(currentPosition).getShape(),
                                        this.productListingModel.getData().get(currentPosition).getWithCoolCash(),
                                        this.productListingModel.getData().get(currentPosition).getImg3(),
                                        this.productListingModel.getData().get(currentPosition).getImg2(),
                                        this.productListingModel.getData().get(currentPosition).getImg1(),
                                        this.productListingModel.getData().get(currentPosition).getColors(),
                                        this.productListingModel.getData().get(currentPosition).getShortDescription(),
                                        this.productListingModel.getData().get(currentPosition).getRating(),
                                        this.productListingModel.getData().get(currentPosition).getRating_count(),
                                        this.productListingModel.getData().get(currentPosition).getAvailable_with_power(),
                                        this.productListingModel.getData().get(currentPosition).getWhich_selected(),
                                        this.productListingModel.getData().get(currentPosition).isVtoEnabled(),
                                        this.productListingModel.getData().get(currentPosition).isNewProduct(),
                                        this.productListingModel.getData().get(currentPosition).getLensText(),
                                        this.productListingModel.getData().get(currentPosition).getSellingPrice(),
                                        this.productListingModel.getData().get(currentPosition).getLowestLensPrice(),
                                        this.productListingModel.getData().get(currentPosition).getLowestSellingPrice(),
                                        this.productListingModel.getData().get(currentPosition).getBlink_lowest_selling_price(),
                                        this.productListingModel.getData().get(currentPosition).getSecondaryCategory(),
                                        img_url, redirect_url);
                                gridViewModelArrayList.add(banner_grdclas);
                                // Same item as the row above with flag 1, so a banner position
                                // takes two grid slots, and every later row sits one slot further
                                // on.
                                ProductListingModel.DataBean banner_grdclas_2 = new ProductListingModel.DataBean(this.productListingModel.getData().get(currentPosition).getFrameColor(),
                                        this.productListingModel.getData().get(currentPosition).getPrimeCategory(),
                                        this.productListingModel.getData().get(currentPosition).getRank(),
                                        this.productListingModel.getData().get(currentPosition).getQty(),
                                        this.productListingModel.getData().get(currentPosition).getLensColor(),
                                        this.productListingModel.getData().get(currentPosition).getId(), 1,
                                        this.productListingModel.getData().get(currentPosition).getSize(),
                                        this.productListingModel.getData().get(currentPosition).getSkuid(),
                                        this.productListingModel.getData().get(currentPosition).getStyle(),
                                        this.productListingModel.getData().get(currentPosition).getDimensions(),
                                        this.productListingModel.getData().get(currentPosition).getStyleAlias(),
                                        this.productListingModel.getData().get(currentPosition).getShortDes(),
                                        this.productListingModel.getData().get(currentPosition).getType(),
                                        this.productListingModel.getData().get(currentPosition).getBrand(),
                                        this.productListingModel.getData().get(currentPosition).getPrice(),
                                        this.productListingModel.getData().get(currentPosition).getMaterial(),
                                        this.productListingModel.getData().get(currentPosition).getBrandAlias(),
                                        this.productListingModel.getData().get(currentPosition).getTypeAlias(),
                                        this.productListingModel.getData().get(currentPosition).getListprice(),
                                        this.productListingModel.getData().get(currentPosition).getName(),
                                        this.productListingModel.getData().get(currentPosition).getGender(),
                                        this.productListingModel.getData().get(currentPosition).getShape(),
                                        this.productListingModel.getData().get(currentPosition).getWithCoolCash(),
                                        this.productListingModel.getData().get(currentPosition).getImg3(),
                                        this.productListingModel.getData().get(currentPosition).getImg2(),
                                        this.productListingModel.getData().get(currentPosition).getImg1(),
                                        this.productListingModel.getData().get(currentPosition).getColors(),
                                        this.productListingModel.getData().get(currentPosition).getShortDescription(),
                                        this.productListingModel.getData().get(currentPosition).getRating(),
                                        this.productListingModel.getData().get(currentPosition).getRating_count(),
                                        this.productListingModel.getData().get(currentPosition).getAvailable_with_power(),
                                        this.productListingModel.getData().get(currentPosition).getWhich_selected(),
                                        this.productListingModel.getData().get(currentPosition).isVtoEnabled(),
                                        this.productListingModel.getData().get(currentPosition).isNewProduct(),
                                        this.productListingModel.getData().get(currentPosition).getLensText(),
                                        this.productListingModel.getData().get(currentPosition).getSellingPrice(),
                                        this.productListingModel.getData().get(currentPosition).getLowestLensPrice(),
                                        this.productListingModel.getData().get(currentPosition).getLowestSellingPrice(),
                                        this.productListingModel.getData().get(currentPosition).getBlink_lowest_selling_price(),
                                        this.productListingModel.getData().get(currentPosition).getSecondaryCategory(),
                                        img_url, redirect_url);
                                gridViewModelArrayList.add(banner_grdclas_2);
                            } else {
                                // Ordinary rows also receive img_url and redirect_url, which may
                                // hold values from an earlier banner match.
                                ProductListingModel.DataBean banner_grdclas = new ProductListingModel.DataBean(this.productListingModel.getData().get(currentPosition).getFrameColor(),
                                        this.productListingModel.getData().get(currentPosition).getPrimeCategory(),
                                        this.productListingModel.getData().get(currentPosition).getRank(),
                                        this.productListingModel.getData().get(currentPosition).getQty(),
                                        this.productListingModel.getData().get(currentPosition).getLensColor(),
                                        this.productListingModel.getData().get(currentPosition).getId(), 1,
                                        this.productListingModel.getData().get(currentPosition).getSize(),
                                        this.productListingModel.getData().get(currentPosition).getSkuid(),
                                        this.productListingModel.getData().get(currentPosition).getStyle(),
                                        this.productListingModel.getData().get(currentPosition).getDimensions(),
                                        this.productListingModel.getData().get(currentPosition).getStyleAlias(),
                                        this.productListingModel.getData().get(currentPosition).getShortDes(),
                                        this.productListingModel.getData().get(currentPosition).getType(),
                                        this.productListingModel.getData().get(currentPosition).getBrand(),
                                        this.productListingModel.getData().get(currentPosition).getPrice(),
                                        this.productListingModel.getData().get(currentPosition).getMaterial(),
                                        this.productListingModel.getData().get(currentPosition).getBrandAlias(),
                                        this.productListingModel.getData().get(currentPosition).getTypeAlias(),
                                        this.productListingModel.getData().get(currentPosition).getListprice(),
                                        this.productListingModel.getData().get(currentPosition).getName(),
                                        this.productListingModel.getData().get(currentPosition).getGender(),
                                        this.productListingModel.getData().get(currentPosition).getShape(),
                                        this.productListingModel.getData().get(currentPosition).getWithCoolCash(),
                                        this.productListingModel.getData().get(currentPosition).getImg3(),
                                        this.productListingModel.getData().get(currentPosition).getImg2(),
                                        this.productListingModel.getData().get(currentPosition).getImg1(),
                                        this.productListingModel.getData().get(currentPosition).getColors(),
                                        this.productListingModel.getData().get(currentPosition).getShortDescription(),
                                        this.productListingModel.getData().get(currentPosition).getRating(),
                                        this.productListingModel.getData().get(currentPosition).getRating_count(),
                                        this.productListingModel.getData().get(currentPosition).getAvailable_with_power(),
                                        this.productListingModel.getData().get(currentPosition).getWhich_selected(),
                                        this.productListingModel.getData().get(currentPosition).isVtoEnabled(),
                                        this.productListingModel.getData().get(currentPosition).isNewProduct(),
                                        this.productListingModel.getData().get(currentPosition).getLensText(),
                                        this.productListingModel.getData().get(currentPosition).getSellingPrice(),
                                        this.productListingModel.getData().get(currentPosition).getLowestLensPrice(),
                                        this.productListingModel.getData().get(currentPosition).getLowestSellingPrice(),
                                        this.productListingModel.getData().get(currentPosition).getBlink_lowest_selling_price(),
                                        this.productListingModel.getData().get(currentPosition).getSecondaryCategory(),
                                        img_url, redirect_url);
                                gridViewModelArrayList.add(banner_grdclas);
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }


                        currentPosition++;
                    }
                }
                // The grid rows and the raw banner map are passed in separate calls, and the map
                // goes in unchanged, including any key moved by the odd-position rule.
                productListingAdapter.setData(gridViewModelArrayList);
                productListingAdapter.newsetData(this.productListingModel.getInlineBanners());
                error_parent.setVisibility(View.GONE);
                product_recy.setVisibility(View.VISIBLE);
            } else {
                error_parent.setVisibility(View.VISIBLE);
                product_recy.setVisibility(View.GONE);
            }
        } else {
            error_parent.setVisibility(View.VISIBLE);
            product_recy.setVisibility(View.GONE);
        }

        // Hidden whatever the outcome of the response.
        fab_lens_pref.setVisibility(View.GONE);

        // Runs even after the error view has been shown.
        getFilters();
        logEvent(this.productListingModel);
    }

    private void parseFilterResponse(String response) {

        LogHelper.logMessage("parseFilterResponse ", response, tag);
        // The shimmer stops before any parsing, so it is gone even when the status check fails or
        // the JSON is malformed.
        stopShimmerEffect();
        try {
                // Only status 2000 changes the views. Any other status, and any JSONException,
                // leaves the grid and error view as they were.
                if (new JSONObject(response).getInt("status") == 2000) {
                    // An empty data array shows the error view instead of the grid. A missing data
                    // key throws JSONException, which the outer catch absorbs.
                    if (new JSONObject(response).getJSONArray("data").length() > 0) {
                        ProductListingModel pm = Helper.getGsonObject().fromJson(response, ProductListingModel.class);
                        if (pm != null && pm.getData() != null) {
                            list.clear();
                            // From here list is the same object as pm.getData(), so the inserts
                            // below also grow the list the banner loop walks.
                            list = pm.getData();
                            // Items are only duplicated into extra slots when no lens preference
                            // is stored.
                            if (Utils.getLensPrefences(getActivity()).equals("")) {
                                try {
                                    // With exactly 4 items, index 5 is past the end, so add throws
                                    // and the catch below absorbs it. The second insert reads the
                                    // already shifted list. For example, with 20 items, get(16) is
                                    // then the original item 15.
                                    if (pm.getData().size() >= 4)
                                        list.add(5, pm.getData().get(4));
                                    if (pm.getData().size() >= 16)
                                        list.add(17, pm.getData().get(16));
                                } catch (IndexOutOfBoundsException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }


                        // A stored lens preference switches the grid span and shows the preference
                        // chip. Underscores in the stored value are shown as spaces.
                        if (!Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                setSpanForRecyclerView();
                                if (filterModel != null && filterModel.getData() != null){
                                    // The chip shows only when the filter offers at least one lens
                                    // type. When filterModel or its data is null, the chip keeps
                                    // its current visibility.
                                    if ( filterModel.getData().getLensType().size() > 0) {
                                        if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).contains("_"))
                                            tvLensPref.setText(Utils.getLensPrefences(FacebookSdk.getApplicationContext()).replace("_", " "));
                                        else
                                            tvLensPref.setText(Utils.getLensPrefences(FacebookSdk.getApplicationContext()));
                                        fab_lens_pref.setVisibility(View.VISIBLE);
                                    } else {
                                        fab_lens_pref.setVisibility(View.GONE);
                                    }
                                }
                        }

                        // The list is rebuilt from scratch on every response, so the adapter never
                        // sees entries from an earlier page or filter.
                        gridViewModelArrayList.clear();
                        // flage is the data index where a product is emitted twice. It stays 0
                        // until a banner key matches, and the check below needs flage > 0, so a
                        // banner at key 0 never duplicates.
                        int flage = 0;
                        String img = "";
                        ArrayList<ProductListingModel.InlineBanner> bannerArrayList = new ArrayList<>();
                        // Without inline banners the grid stays empty and the adapter receives an
                        // empty list.
                        if (pm.getInlineBanners() != null) {
                            String red_url = "";
                            for (int i = 0; i < pm.getData().size(); i++) {
                                // Banner keys must be decimal integers. parseInt throws
                                // NumberFormatException for anything else, and nothing here
                                // catches it.
                                for (String key : pm.getInlineBanners().keySet()) {
                                    if (i == Integer.parseInt(key)) {
                                        // img and red_url keep the last matched banner. They are
                                        // still set when i later reaches flage, even if flage is
                                        // one past the key.
                                        img = pm.getInlineBanners().get(key).getImg_url();
                                        red_url = pm.getInlineBanners().get(key).getRedirect_url();
                                    }
                                    // In this branch flage is never set, so banners are only
                                    // collected and no product is duplicated.
                                    if (collectionUrl.equals("computer-glasses") || jsonObject.has("type_of_glass")) {
                                        HelperKt.logcat(tag,"sort items >> collectionUrl.equals computer-glasses");
                                        if (i == Integer.parseInt(key)) {
                                            bannerArrayList.add(pm.getInlineBanners().get(key));
                                        }
                                    } else if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                        HelperKt.logcat(tag,"sort items >> Utils.getLensPrefences(getApplicationContext()).equals empty");
                                        // The category of the first product decides the placement
                                        // rule for the whole page.
                                        if (pm.getData().get(0).getSecondaryCategory().equalsIgnoreCase("computer-glasses")) {
                                            HelperKt.logcat(tag,"sort items >> getSecondaryCategory computer-glasses ");
                                            if (i == Integer.parseInt(key)) {
                                                // An odd key is moved to the next even index. For
                                                // example, key "3" gives flage 4 and key "4" gives
                                                // flage 4, so the doubled product always sits at an
                                                // even position.
                                                if (i % 2 != 0) {
                                                    flage = Integer.parseInt(key) + 1;
                                                }else{
                                                    flage = Integer.parseInt(key);
                                                }
                                                bannerArrayList.add(pm.getInlineBanners().get(key));
                                            }
                                        } else if (pm.getData().get(0).getPrimeCategory().equals("eyeglasses")) {
                                            HelperKt.logcat(tag,"sort items >> getPrimeCategory eyeglasses ");
                                            if (i == Integer.parseInt(key)) {
                                                // For eyeglasses the doubled product always falls
                                                // one past the key. For example, key "2" doubles
                                                // item 3.
                                                flage = Integer.parseInt(key) + 1;
                                                bannerArrayList.add(pm.getInlineBanners().get(key));
                                            }
                                        } else {
                                            HelperKt.logcat(tag,"sort items >> getPrimeCategory not eyeglasses  ");
                                            if (i == Integer.parseInt(key)) {
                                                // For other categories, and when a lens preference
                                                // is set, the doubled product sits exactly at the
                                                // key.
                                                flage = Integer.parseInt(key);
                                                bannerArrayList.add(pm.getInlineBanners().get(key));
                                            }
                                        }
                                    } else {
                                            HelperKt.logcat(tag,"sort items >> Utils.getLensPrefences(getApplicationContext()) not empty  ");
                                            if (i == Integer.parseInt(key)) {
                                                flage = Integer.parseInt(key);
                                                bannerArrayList.add(pm.getInlineBanners().get(key));
                                            }                                    }
                               }
                                // The loop visits i in ascending order, so flage set at i == key
                                // is reached at key or key + 1 in a later pass.
                                try {

                                    // At the banner position the product goes in twice: first carrying the banner, then as a plain item
                                    if (i == flage && flage > 0) {

                                        // This first copy carries the banner image and redirect,
                                        // with 0 in the seventh argument. The plain copy that
                                        // follows uses 1 and empty banner strings.
                                        ProductListingModel.DataBean temp = new ProductListingModel.DataBean(pm.getData().get(i).getFrameColor(), pm.getData().get(i).getPrimeCategory(),
                                                pm.getData().get(i).getRank(), pm.getData().get(i).getQty(), pm.getData().get(i).getLensColor(),
                                                pm.getData().get(i).getId(), 0, pm.getData().get(i).getSize(), pm.getData().get(i).getSkuid(),
                                                pm.getData().get(i).getStyle(), pm.getData().get(i).getDimensions(), pm.getData().get(i).getStyleAlias(),
                                                pm.getData().get(i).getShortDes(), pm.getData().get(i).getType(), pm.getData().get(i).getBrand(),
                                                pm.getData().get(i).getPrice(), pm.getData().get(i).getMaterial(), pm.getData().get(i).getBrandAlias(),
                                                pm.getData().get(i).getTypeAlias(), pm.getData().get(i).getListprice(), pm.getData().get(i).getName(),
                                                pm.getData().get(i).getGender(), pm.getData().get(i).getShape(), pm.getData().get(i).getWithCoolCash(),
                                                pm.getData().get(i).getImg3(), pm.getData().get(i).getImg2(), pm.getData().get(i).getImg1(),
                                                pm.getData().get(i).getColors(), pm.getData().get(i).getShortDescription(), pm.getData().get(i).getRating(),
                                                pm.getData().get(i).getRating_count(), pm.getData().get(i).getAvailable_with_power(), pm.getData().get(i).getWhich_selected(),
                                                pm.getData().get(i).isVtoEnabled(), pm.getData().get(i).isNewProduct(),
                                                pm.getData().get(i).getLensText(), pm.getData().get(i).getSellingPrice(),
                                                pm.getData().get(i).getLowestLensPrice(),
                                                pm.getData().get(i).getLowestSellingPrice(),
                                                pm.getData().get(i).getBlink_lowest_selling_price(),pm.getData().get(i).getSecondaryCategory(),img, red_url);

                                        gridViewModelArrayList.add(temp);
                                        ProductListingModel.DataBean temp1 = new ProductListingModel.DataBean(pm.getData().get(i).getFrameColor(), pm.getData().get(i).getPrimeCategory(),
                                                pm.getData().get(i).getRank(), pm.getData().get(i).getQty(), pm.getData().get(i).getLensColor(),
                                                pm.getData().get(i).getId(), 1, pm.getData().get(i).getSize(), pm.getData().get(i).getSkuid(),
                                                pm.getData().get(i).getStyle(), pm.getData().get(i).getDimensions(), pm.getData().get(i).getStyleAlias(),
                                                pm.getData().get(i).getShortDes(), pm.getData().get(i).getType(), pm.getData().get(i).getBrand(),
                                                pm.getData().get(i).getPrice(), pm.getData().get(i).getMaterial(), pm.getData().get(i).getBrandAlias(),
                                                pm.getData().get(i).getTypeAlias(), pm.getData().get(i).getListprice(), pm.getData().get(i).getName(),
                                                pm.getData().get(i).getGender(), pm.getData().get(i).getShape(), pm.getData().get(i).getWithCoolCash(),
                                                pm.getData().get(i).getImg3(), pm.getData().get(i).getImg2(), pm.getData().get(i).getImg1(),
                                                pm.getData().get(i).getColors(), pm.getData().get(i).getShortDescription(), pm.getData().get(i).getRating(),
                                                pm.getData().get(i).getRating_count(), pm.getData().get(i).getAvailable_with_power(), pm.getData().get(i).getWhich_selected(),
                                                pm.getData().get(i).isVtoEnabled(), pm.getData().get(i).isNewProduct(),
                                                pm.getData().get(i).getLensText(), pm.getData().get(i).getSellingPrice(),
                                                pm.getData().get(i).getLowestLensPrice(),
                                                pm.getData().get(i).getLowestSellingPrice(),
                                                pm.getData().get(i).getBlink_lowest_selling_price(),pm.getData().get(i).getSecondaryCategory(),"", "");

                                        gridViewModelArrayList.add(temp1);
                                    } else {
                                        // Every other product is added once, with 1 and no banner
                                        // data.
                                        ProductListingModel.DataBean temp = new ProductListingModel.DataBean(pm.getData().get(i).getFrameColor(), pm.getData().get(i).getPrimeCategory(),
                                                pm.getData().get(i).getRank(), pm.getData().get(i).getQty(), pm.getData().get(i).getLensColor(),
                                                pm.getData().get(i).getId(), 1, pm.getData().get(i).getSize(), pm.getData().get(i).getSkuid(),
                                                pm.getData().get(i).getStyle(), pm.getData().get(i).getDimensions(), pm.getData().get(i).getStyleAlias(),
                                                pm.getData().get(i).getShortDes(), pm.getData().get(i).getType(), pm.getData().get(i).getBrand(),
                                                pm.getData().get(i).getPrice(), pm.getData().get(i).getMaterial(), pm.getData().get(i).getBrandAlias(),
                                                pm.getData().get(i).getTypeAlias(), pm.getData().get(i).getListprice(), pm.getData().get(i).getName(),
                                                pm.getData().get(i).getGender(), pm.getData().get(i).getShape(), pm.getData().get(i).getWithCoolCash(),
                                                pm.getData().get(i).getImg3(), pm.getData().get(i).getImg2(), pm.getData().get(i).getImg1(),
                                                pm.getData().get(i).getColors(), pm.getData().get(i).getShortDescription(), pm.getData().get(i).getRating(),
                                                pm.getData().get(i).getRating_count(), pm.getData().get(i).getAvailable_with_power(), pm.getData().get(i).getWhich_selected(),
                                                pm.getData().get(i).isVtoEnabled(), pm.getData().get(i).isNewProduct(),
                                                pm.getData().get(i).getLensText(), pm.getData().get(i).getSellingPrice(),
                                                pm.getData().get(i).getLowestLensPrice(),
                                                pm.getData().get(i).getLowestSellingPrice(),
                                                pm.getData().get(i).getBlink_lowest_selling_price(),pm.getData().get(i).getSecondaryCategory(),"", "");

                                        gridViewModelArrayList.add(temp);
                                    }

                                } catch (IndexOutOfBoundsException ex) {
                                    // An out of range read skips only this product, and the loop
                                    // continues with the next index.
                                    ex.printStackTrace();
                                }

                            }
                        }

                        // The adapter always gets the same list instance, which is cleared and
                        // refilled on each call.
                        productListingAdapter.setData(gridViewModelArrayList);
                        error_parent.setVisibility(View.GONE);
                        product_recy.setVisibility(View.VISIBLE);
                    } else {
                        error_parent.setVisibility(View.VISIBLE);
                        product_recy.setVisibility(View.GONE);
                    }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Parses the listing response received after a filter is applied and fills the product grid with it.
    private void parseListingResponseAfterFilter(String jsonObject){
       stopShimmerEffect();
        // Every later step reads this model. A status other than 2000, or an empty data list,
        // shows the error view instead of the grid.
        productListingModel= Helper.getGsonObject().fromJson(jsonObject, ProductListingModel.class);
        if(productListingModel.getStatus()==2000){
            if (!productListingModel.getData().isEmpty()) {
                list.clear();
                // This aliases the response's own list, so the inserts below also grow
                // productListingModel.getData(). Every later size check and the banner loop see
                // the extra entries.
                list = productListingModel.getData();
                // Duplicate entries and inline banner rows are only added when no lens preference
                // is stored. With a preference set, each product gets exactly one grid row.
                if(Utils.getLensPrefences(getActivity()).equals("")) {
                    try {
                        // With exactly 4 items, add(5) throws because the index is past the end.
                        // The catch below swallows it. With 5 items, the copy is appended at the
                        // end.
                        if(productListingModel.getData().size()>=4) {
                            list.add(5, productListingModel.getData().get(4));
                        }
                        // This check runs after the first insert, so the size already includes the
                        // copy added at index 5. Item 16 here is the 16th element of the grown
                        // list. Both inserts share one try, so a throw at the first skips the
                        // second.
                        if(productListingModel.getData().size()>=16) {
                            list.add(17, productListingModel.getData().get(16));
                        }

                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // When getInlineBanners() is null, the loop is skipped and the adapter gets an
                // empty list even though data was present.
                gridViewModelArrayList.clear();
                ArrayList<ProductListingModel.InlineBanner> inlineBanners = new ArrayList<>();

                // These are never reset inside the loop. Once a banner key matches, every later
                // product carries that banner's image and redirect URL until another key matches.
                String imgurl = "";
                String url = "";
                // This stays 0 when no lens preference is stored, so the two-row branch below
                // never runs in that case.
                int index1=0;
                if (productListingModel.getInlineBanners() != null) {
                    // The bound is re-read each pass and includes any duplicates inserted above.
                    for (int j = 0; j < productListingModel.getData().size(); j++) {
                        for (String key : productListingModel.getInlineBanners().keySet()) {

                            // Banner keys must parse as integers. A non-numeric key throws
                            // NumberFormatException, which nothing here catches, so the whole
                            // parse aborts.
                            if (j == Integer.parseInt(key)) {
                                imgurl = productListingModel.getInlineBanners().get(key).getImg_url();
                                url = productListingModel.getInlineBanners().get(key).getRedirect_url();
                            }

                            if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                if (j == Integer.parseInt(key)) {
                                    // The row after the banner position is marked. With key "3",
                                    // index1 becomes 4, and product 4 is emitted twice at j = 4.
                                    index1=Integer.parseInt(key)+1;
                                    inlineBanners.add(productListingModel.getInlineBanners().get(key));
                                    // This skips the rest of the current key's checks and moves on
                                    // to the next key.
                                    continue;
                                }

                                if (j == Integer.parseInt(key)) {
                                    index1=Integer.parseInt(key);
                                    inlineBanners.add(productListingModel.getInlineBanners().get(key));

                                }
                            }
                        }
                        try {

                            // index1 is only ever key + 1, and the match happens on a later j, not
                            // the one that set it. The index1 > 0 guard keeps the default value
                            // from doubling product 0.
                            if (j == index1 && index1>0) {
                                // This is the first of two rows for the same product. It differs
                                // from the second only in the seventh argument, 0 here and 1
                                // there, which lets the adapter tell the two apart.
                                ProductListingModel.DataBean model1 = new ProductListingModel.DataBean(productListingModel.getData().get(j).getFrameColor(), productListingModel.getData().get(j).getPrimeCategory(), productListingModel.getData().get(j).getRank(), productListingModel.getData().get(j).getQty(), productListingModel.getData().get(j).getLensColor(), productListingModel.getData().get(j).getId(), 0, productListingModel.getData().get(j).getSize(), productListingModel.getData().get(j).getSkuid(), productListingModel.getData().get(j).getStyle(), productListingModel.getData().get(j).getDimensions(), productListingModel.getData().get(j).getStyleAlias(), productListingModel.getData().get(j).getShortDes(), productListingModel.getData().get(j).getType(), productListingModel.getData().get(j).getBrand(), productListingModel.getData().get(j).getPrice(), productListingModel.getData().get(j).getMaterial(), productListingModel.getData().get(j).getBrandAlias(), productListingModel.getData().get(j).getTypeAlias(), productListingModel.getData().get(j).getListprice(), productListingModel.getData().get(j).getName(), productListingModel.getData().get(j).getGender(), productListingModel.getData().get(j).getShape(), productListingModel.getData().get(j).getWithCoolCash(), productListingModel.getData().get(j).getImg3(), productListingModel.getData().get(j).getImg2(), productListingModel.getData().get(j).getImg1(), productListingModel.getData().get(j).getColors(), productListingModel.getData().get(j).getShortDescription(), productListingModel.getData().get(j).getRating(), productListingModel.getData().get(j).getRating_count(), productListingModel.getData().get(j).getAvailable_with_power(), productListingModel.getData().get(j).getWhich_selected(), productListingModel.getData().get(j).isVtoEnabled(), productListingModel.getData().get(j).isNewProduct(), productListingModel.getData().get(j).getLensText(), productListingModel.getData().get(j).getSellingPrice(), productListingModel.getData().get(j).getLowestLensPrice(), productListingModel.getData().get(j).getLowestSellingPrice(), productListingModel.getData().get(j).getBlink_lowest_selling_price(), productListingModel.getData().get(j).getSecondaryCategory(), imgurl, url);
                                gridViewModelArrayList.add(model1);

                                // This is the regular row for the marked product. It is added
                                // right after its 0-flagged twin, so the grid grows by one extra
                                // row per matched banner.
                                ProductListingModel.DataBean model2 = new ProductListingModel.DataBean(productListingModel.getData().get(j).getFrameColor(), productListingModel.getData().get(j).getPrimeCategory(), productListingModel.getData().get(j).getRank(), productListingModel.getData().get(j).getQty(), productListingModel.getData().get(j).getLensColor(), productListingModel.getData().get(j).getId(), 1, productListingModel.getData().get(j).getSize(), productListingModel.getData().get(j).getSkuid(), productListingModel.getData().get(j).getStyle(), productListingModel.getData().get(j).getDimensions(), productListingModel.getData().get(j).getStyleAlias(), productListingModel.getData().get(j).getShortDes(), productListingModel.getData().get(j).getType(), productListingModel.getData().get(j).getBrand(), productListingModel.getData().get(j).getPrice(), productListingModel.getData().get(j).getMaterial(), productListingModel.getData().get(j).getBrandAlias(), productListingModel.getData().get(j).getTypeAlias(), productListingModel.getData().get(j).getListprice(), productListingModel.getData().get(j).getName(), productListingModel.getData().get(j).getGender(), productListingModel.getData().get(j).getShape(), productListingModel.getData().get(j).getWithCoolCash(), productListingModel.getData().get(j).getImg3(), productListingModel.getData().get(j).getImg2(), productListingModel.getData().get(j).getImg1(), productListingModel.getData().get(j).getColors(), productListingModel.getData().get(j).getShortDescription(), productListingModel.getData().get(j).getRating(), productListingModel.getData().get(j).getRating_count(), productListingModel.getData().get(j).getAvailable_with_power(), productListingModel.getData().get(j).getWhich_selected(), productListingModel.getData().get(j).isVtoEnabled(), productListingModel.getData().get(j).isNewProduct(), productListingModel.getData().get(j).getLensText(), productListingModel.getData().get(j).getSellingPrice(), productListingModel.getData().get(j).getLowestLensPrice(), productListingModel.getData().get(j).getLowestSellingPrice(), productListingModel.getData().get(j).getBlink_lowest_selling_price(), productListingModel.getData().get(j).getSecondaryCategory(), imgurl, url);
                                gridViewModelArrayList.add(model2);
                            } else {
                                // This is the normal single row for every product not marked by a
                                // banner. It still carries the most recently matched banner image
                                // and URL.
                                ProductListingModel.DataBean model2 = new ProductListingModel.DataBean(productListingModel.getData().get(j).getFrameColor(), productListingModel.getData().get(j).getPrimeCategory(), productListingModel.getData().get(j).getRank(), productListingModel.getData().get(j).getQty(), productListingModel.getData().get(j).getLensColor(), productListingModel.getData().get(j).getId(), 1, productListingModel.getData().get(j).getSize(), productListingModel.getData().get(j).getSkuid(), productListingModel.getData().get(j).getStyle(), productListingModel.getData().get(j).getDimensions(), productListingModel.getData().get(j).getStyleAlias(), productListingModel.getData().get(j).getShortDes(), productListingModel.getData().get(j).getType(), productListingModel.getData().get(j).getBrand(), productListingModel.getData().get(j).getPrice(), productListingModel.getData().get(j).getMaterial(), productListingModel.getData().get(j).getBrandAlias(), productListingModel.getData().get(j).getTypeAlias(), productListingModel.getData().get(j).getListprice(), productListingModel.getData().get(j).getName(), productListingModel.getData().get(j).getGender(), productListingModel.getData().get(j).getShape(), productListingModel.getData().get(j).getWithCoolCash(), productListingModel.getData().get(j).getImg3(), productListingModel.getData().get(j).getImg2(), productListingModel.getData().get(j).getImg1(), productListingModel.getData().get(j).getColors(), productListingModel.getData().get(j).getShortDescription(), productListingModel.getData().get(j).getRating(), productListingModel.getData().get(j).getRating_count(), productListingModel.getData().get(j).getAvailable_with_power(), productListingModel.getData().get(j).getWhich_selected(), productListingModel.getData().get(j).isVtoEnabled(), productListingModel.getData().get(j).isNewProduct(), productListingModel.getData().get(j).getLensText(), productListingModel.getData().get(j).getSellingPrice(), productListingModel.getData().get(j).getLowestLensPrice(), productListingModel.getData().get(j).getLowestSellingPrice(), productListingModel.getData().get(j).getBlink_lowest_selling_price(), productListingModel.getData().get(j).getSecondaryCategory(), imgurl, url);
                                gridViewModelArrayList.add(model2);

                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                    }

                }
                // The raw banner map is passed separately from the rows, so the adapter receives
                // both the flagged rows and the banner data.
                productListingAdapter.setData(gridViewModelArrayList);
                productListingAdapter.newsetData(productListingModel.getInlineBanners());
                error_parent.setVisibility(View.GONE);
                product_recy.setVisibility(View.VISIBLE);
            } else {
                error_parent.setVisibility(View.VISIBLE);
                product_recy.setVisibility(View.GONE);
            }
        } else {
            error_parent.setVisibility(View.VISIBLE);
            product_recy.setVisibility(View.GONE);
        }
        // This is logged on every path, success or error, after the views are updated.
        logEvent(productListingModel);
    }

    /**
     * Handles a product listing response body. It fills gridViewModelArrayList with one row per
     * product, plus an extra row where an inline banner is keyed to that product's index, then
     * updates the adapter and toggles the list or error view.
     */
    private void parseListingResponseGlobal(String message) {
        stopShimmerEffect();
        productListingModel = Helper.getGsonObject().fromJson(message, ProductListingModel.class);
        // Only status 2000 with a non-empty data list shows the grid. Every other response shows
        // the error layout.
        if (productListingModel.getStatus() == 2000) {
            if (!productListingModel.getData().isEmpty()) {

                // The inserts below only happen when no lens preference is saved. list is never
                // cleared here, so each call can add more entries.
                if(Utils.getLensPrefences(getActivity()).equals(""))
                {
                    try {

                        // The indexes inserted at (5 and 17) are one past the indexes read from (4
                        // and 16). With exactly 4 or exactly 16 items the get call throws, and the
                        // catch below swallows it.
                        if (productListingModel.getData().size() >= 4)
                            list.add(5, productListingModel.getData().get(4));
                        if (productListingModel.getData().size() >= 16)
                            list.add(17, productListingModel.getData().get(16));

                    } catch (IndexOutOfBoundsException i) {
                        i.printStackTrace();
                    }
                }


                // The grid is rebuilt from scratch on every response. The field must already be
                // non-null, because it is never created in this class.
                gridViewModelArrayList.clear();

                ArrayList<ProductListingModel.InlineBanner> productListingModelList = new ArrayList<>();

                // i holds the index of the last banner match, and it stays set for the rest of the
                // loop.
                int i = 0;
                // img and url are never reset. Once a banner matches, every later product row
                // carries that banner's image and link until another banner matches.
                String img = "";
                String url = "";


                // With no inline banners the loop is skipped and the grid stays empty, even though
                // the adapter is still updated below.
                if (productListingModel.getInlineBanners() != null)
                    for (int data = 0; data < productListingModel.getData().size(); data++) {
                        for (String customInlineBannerModelList : productListingModel.getInlineBanners().keySet()) {


                            // Every banner key must parse as an integer. A key that does not
                            // throws NumberFormatException, which no catch here handles.
                            if (data == Integer.parseInt(customInlineBannerModelList)) {
                                img = productListingModel.getInlineBanners().get(customInlineBannerModelList).getImg_url();
                                url = productListingModel.getInlineBanners().get(customInlineBannerModelList).getRedirect_url();


                            }
                            try {

                                // jsonObject is only read when collectionUrl is not
                                // "computer-glasses", and it must be non-null by then. A missing
                                // "type_of_glass" key throws JSONException, which skips this key's
                                // banner.
                                if (collectionUrl.equals("computer-glasses") ||  jsonObject.getString("type_of_glass").equals("sunglasses"))
                                {
                                    if (data == Integer.parseInt(customInlineBannerModelList)) {
                                        i = Integer.parseInt(customInlineBannerModelList);


                                        productListingModelList.add(productListingModel.getInlineBanners().get(customInlineBannerModelList));
                                    }

                                }else if(Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals(""))
                                {
                                    // Without a lens preference the banner row sits one position further down
                                    if (data == Integer.parseInt(customInlineBannerModelList)) {
                                        // The +1 only applies when no lens preference is saved,
                                        // i.e. in the same case where two extra products were
                                        // inserted into list above.
                                        i = Integer.parseInt(customInlineBannerModelList) + 1;


                                        productListingModelList.add(productListingModel.getInlineBanners().get(customInlineBannerModelList));
                                    }

                                }
                                else {
                                    if (data == Integer.parseInt(customInlineBannerModelList)) {
                                        i = Integer.parseInt(customInlineBannerModelList);
                                        productListingModelList.add(productListingModel.getInlineBanners().get(customInlineBannerModelList));
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        try {


                            // With banner keys "3" and "7", data 3 and data 7 each produce two
                            // rows and every other product one row. Key "0" never gets a pair
                            // because of the i > 0 check.
                            if (data == i && i > 0) {


                                // The seventh argument separates the two rows built for a banner
                                // position: 0 for the first, 1 for the second. Single rows also
                                // use 1.
                                ProductListingModel.DataBean gridViewModelLeft = new ProductListingModel.DataBean(productListingModel.getData().get(data).getFrameColor(),
                                        productListingModel.getData().get(data).getPrimeCategory(), productListingModel.getData().get(data).getRank(),
                                        productListingModel.getData().get(data).getQty(), productListingModel.getData().get(data).getLensColor(), productListingModel.getData().get(data).getId(), 0
                                        , productListingModel.getData().get(data).getSize(), productListingModel.getData().get(data).getSkuid(),
                                        productListingModel.getData().get(data).getStyle(), productListingModel.getData().get(data).getDimensions(), productListingModel.getData().get(data).getStyleAlias(),
                                        productListingModel.getData().get(data).getShortDes(), productListingModel.getData().get(data).getType(), productListingModel.getData().get(data).getBrand(),
                                        productListingModel.getData().get(data).getPrice(), productListingModel.getData().get(data).getMaterial(), productListingModel.getData().get(data).getBrandAlias(), productListingModel.getData().get(data).getTypeAlias(), productListingModel.getData().get(data).getListprice(), productListingModel.getData().get(data).getName(), productListingModel.getData().get(data).getGender(), productListingModel.getData().get(data).getShape(), productListingModel.getData().get(data).getWithCoolCash(), productListingModel.getData().get(data).getImg3(), productListingModel.getData().get(data).getImg2(), productListingModel.getData().get(data).getImg1(), productListingModel.getData().get(data).getColors(), productListingModel.getData().get(data).getShortDescription(), productListingModel.getData().get(data).getRating(), productListingModel.getData().get(data).getRating_count(), productListingModel.getData().get(data).getAvailable_with_power(), productListingModel.getData().get(data).getWhich_selected(), productListingModel.getData().get(data).isVtoEnabled(), productListingModel.getData().get(data).isNewProduct(), productListingModel.getData().get(data).getLensText(), productListingModel.getData().get(data).getSellingPrice(), productListingModel.getData().get(data).getLowestLensPrice(), productListingModel.getData().get(data).getLowestSellingPrice(), productListingModel.getData().get(data).getBlink_lowest_selling_price(),
                                        productListingModel.getData().get(data).getSecondaryCategory(), img, url);

                                gridViewModelArrayList.add(gridViewModelLeft);

                                ProductListingModel.DataBean gridViewModelRight = new ProductListingModel.DataBean(productListingModel.getData().get(data).getFrameColor(),
                                        productListingModel.getData().get(data).getPrimeCategory(), productListingModel.getData().get(data).getRank(),
                                        productListingModel.getData().get(data).getQty(), productListingModel.getData().get(data).getLensColor(), productListingModel.getData().get(data).getId(), 1
                                        , productListingModel.getData().get(data).getSize(), productListingModel.getData().get(data).getSkuid(),
                                        productListingModel.getData().get(data).getStyle(), productListingModel.getData().get(data).getDimensions(), productListingModel.getData().get(data).getStyleAlias(),
                                        productListingModel.getData().get(data).getShortDes(), productListingModel.getData().get(data).getType(), productListingModel.getData().get(data).getBrand(),
                                        productListingModel.getData().get(data).getPrice(), productListingModel.getData().get(data).getMaterial(), productListingModel.getData().get(data).getBrandAlias(), productListingModel.getData().get(data).getTypeAlias(), productListingModel.getData().get(data).getListprice(), productListingModel.getData().get(data).getName(), productListingModel.getData().get(data).getGender(), productListingModel.getData().get(data).getShape(), productListingModel.getData().get(data).getWithCoolCash(), productListingModel.getData().get(data).getImg3(), productListingModel.getData().get(data).getImg2(), productListingModel.getData().get(data).getImg1(), productListingModel.getData().get(data).getColors(), productListingModel.getData().get(data).getShortDescription(), productListingModel.getData().get(data).getRating(), productListingModel.getData().get(data).getRating_count(), productListingModel.getData().get(data).getAvailable_with_power(), productListingModel.getData().get(data).getWhich_selected(), productListingModel.getData().get(data).isVtoEnabled(), productListingModel.getData().get(data).isNewProduct(), productListingModel.getData().get(data).getLensText(), productListingModel.getData().get(data).getSellingPrice(), productListingModel.getData().get(data).getLowestLensPrice(), productListingModel.getData().get(data).getLowestSellingPrice(), productListingModel.getData().get(data).getBlink_lowest_selling_price(),
                                        productListingModel.getData().get(data).getSecondaryCategory(), img, url);









                                gridViewModelArrayList.add(gridViewModelRight);
                            }else {

                                ProductListingModel.DataBean gridViewModelSingle = new ProductListingModel.DataBean(productListingModel.getData().get(data).getFrameColor(),
                                        productListingModel.getData().get(data).getPrimeCategory(), productListingModel.getData().get(data).getRank(),
                                        productListingModel.getData().get(data).getQty(), productListingModel.getData().get(data).getLensColor(), productListingModel.getData().get(data).getId(), 1
                                        , productListingModel.getData().get(data).getSize(), productListingModel.getData().get(data).getSkuid(),
                                        productListingModel.getData().get(data).getStyle(), productListingModel.getData().get(data).getDimensions(), productListingModel.getData().get(data).getStyleAlias(),
                                        productListingModel.getData().get(data).getShortDes(), productListingModel.getData().get(data).getType(), productListingModel.getData().get(data).getBrand(),
                                        productListingModel.getData().get(data).getPrice(), productListingModel.getData().get(data).getMaterial(), productListingModel.getData().get(data).getBrandAlias(), productListingModel.getData().get(data).getTypeAlias(), productListingModel.getData().get(data).getListprice(), productListingModel.getData().get(data).getName(), productListingModel.getData().get(data).getGender(), productListingModel.getData().get(data).getShape(), productListingModel.getData().get(data).getWithCoolCash(), productListingModel.getData().get(data).getImg3(), productListingModel.getData().get(data).getImg2(), productListingModel.getData().get(data).getImg1(), productListingModel.getData().get(data).getColors(), productListingModel.getData().get(data).getShortDescription(), productListingModel.getData().get(data).getRating(), productListingModel.getData().get(data).getRating_count(), productListingModel.getData().get(data).getAvailable_with_power(), productListingModel.getData().get(data).getWhich_selected(), productListingModel.getData().get(data).isVtoEnabled(), productListingModel.getData().get(data).isNewProduct(), productListingModel.getData().get(data).getLensText(), productListingModel.getData().get(data).getSellingPrice(), productListingModel.getData().get(data).getLowestLensPrice(), productListingModel.getData().get(data).getLowestSellingPrice(), productListingModel.getData().get(data).getBlink_lowest_selling_price(),
                                        productListingModel.getData().get(data).getSecondaryCategory(), img, url);







                                gridViewModelArrayList.add(gridViewModelSingle);
                            }
                        }catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } }


                // The rows are set first, then the banner map is passed separately, so the adapter
                // receives both.
                productListingAdapter.setData(gridViewModelArrayList);


                productListingAdapter.newsetData(productListingModel.getInlineBanners());
                error_parent.setVisibility(View.GONE);
                product_recy.setVisibility(View.VISIBLE);
            } else {
                error_parent.setVisibility(View.VISIBLE);
                product_recy.setVisibility(View.GONE);
            }
        } else {
            error_parent.setVisibility(View.VISIBLE);
            product_recy.setVisibility(View.GONE);
        }

        // This is called on every path, including error responses.
        logEvent(productListingModel);

    }

    private void parseResponse(ProductListingModel productListingModel) {
        HelperKt.logcat(tag, " parseResponse ProductListingModel " + productListingModel);
        stopShimmerEffect();
        this.productListingModel = productListingModel;
        // Only status 2000 fills the grid. Any other status shows the error view. In both cases
        // the lens-pref button is hidden, and filters and the event are still requested.
        if (productListingModel.getStatus() == 2000) {
                if (!this.productListingModel.getData().isEmpty()) {
                    list.clear();
                    // After the clear, list points to the model's data list. The insertions below
                    // act on that list.
                    list = this.productListingModel.getData();


                    HelperKt.logcat(tag, "Utils.getLensPrefences(getActivity()) value " + Utils.getLensPrefences(getActivity()));

                    // The duplicated items are added only when no lens preference is stored, which
                    // is the empty string.
                    if (Utils.getLensPrefences(getActivity()).equals("")) {
                        try {
                            if (this.productListingModel.getData().size() >= 4) {
                                // The guard is size >= 4, but inserting at index 5 needs size >=
                                // 5. With a size of exactly 4, add throws and the catch below
                                // swallows it. A size of 5 appends the copy at the end. With 20
                                // items, item 4 is duplicated at index 5, and the list grows to 21
                                // before the next check.
                                list.add(5, this.productListingModel.getData().get(4));
                            }
                            // The size is read again after the first insertion. If both lists are
                            // the same object, that insertion has already raised the count by one.
                            if (this.productListingModel.getData().size() >= 16) {
                                // The same offset pattern applies here: the copy of item 16 goes
                                // in at index 17. A size of 16 throws and is caught, which leaves
                                // the first insertion in place.
                                list.add(17, this.productListingModel.getData().get(16));
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }

                    // gridViewModelArrayList must already be created before a response arrives. It
                    // is cleared rather than replaced, so the adapter can keep the same list
                    // instance.
                    gridViewModelArrayList.clear();
                    ArrayList<ProductListingModel.InlineBanner> inlineBannerArrayList = new ArrayList<>();

                    int forKey = 0;
                    String img_url = "";
                    // When there are no inline banners, gridViewModelArrayList stays empty after
                    // the clear above. The adapter is then given an empty list even though data
                    // was non-empty.
                    if (this.productListingModel.getInlineBanners() != null) {
                        String url = "";
                        for (int currpos = 0; currpos < this.productListingModel.getData().size(); currpos++) {

                            // All banner keys are scanned for every product. For n products and k
                            // banners this is n*k checks, and each item compares against every key
                            // on every pass.
                            Set<String> keyset = this.productListingModel.getInlineBanners().keySet();
                            for (String key : keyset) {
                                // Integer.parseInt throws NumberFormatException for any
                                // non-numeric key. Only IndexOutOfBoundsException is caught below,
                                // so every banner key must be a decimal integer string.
                                if (currpos == Integer.parseInt(key)) {

                                    // img_url and url are declared outside the loop and never
                                    // cleared. After the first matching banner, every later item
                                    // carries that banner's image and redirect URL until another
                                    // key matches.
                                    img_url = this.productListingModel.getInlineBanners().get(key).getImg_url();
                                    url = this.productListingModel.getInlineBanners().get(key).getRedirect_url();

                                }


                                // This reads the preference through the application context, while
                                // the check above uses getActivity(). Both are expected to refer
                                // to the same stored value.
                                if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                    HelperKt.logcat(tag, "Utils.getLensPrefences is empty");

                                    // getData() is non-empty at this point, so reading item 0
                                    // cannot go out of range. The check assumes the whole list
                                    // shares item 0's prime category. A null category would throw
                                    // here.
                                    if (this.productListingModel.getData().get(0).getPrimeCategory().equals("eyeglasses")) {
                                        HelperKt.logcat(tag, "getPrimeCategory() equals eyeglasses");
                                        if (currpos == Integer.parseInt(key)) {
                                            // For eyeglasses with no lens preference, the pair is
                                            // emitted one position after the banner key. For
                                            // example, key "3" makes forKey 4, so the doubled
                                            // entry appears at item 4 instead of item 3.
                                            forKey = Integer.parseInt(key) + 1;
                                            inlineBannerArrayList.add(this.productListingModel.getInlineBanners().get(key));
                                        }

                                    } else {
                                        HelperKt.logcat(tag, "getPrimeCategory() not equals eyeglasses");
                                        if (currpos == Integer.parseInt(key)) {
                                            forKey = Integer.parseInt(key);
                                            inlineBannerArrayList.add(this.productListingModel.getInlineBanners().get(key));
                                        }
                                    }
                                } else {
                                    HelperKt.logcat(tag, "Utils.getLensPrefences not empty");
                                    if (currpos == Integer.parseInt(key)) {
                                        forKey = Integer.parseInt(key);
                                        inlineBannerArrayList.add(this.productListingModel.getInlineBanners().get(key));
                                    }
                                }

                            }
                            HelperKt.logcat(tag, "forKey value " + forKey + " curr pos " + currpos);
                            try {
                                // At a banner position the item is added twice: first with view type 0, then with view type 1.
                                if (currpos == forKey && forKey > 0) {

                                    // This copy uses view type 0 and carries the current banner's
                                    // img_url and url. It is followed at once by the same product
                                    // with view type 1.
                                    gridViewModelArrayList.add(new ProductListingModel.DataBean(this.productListingModel.getData().get(currpos).getFrameColor(),
                                            this.productListingModel.getData().get(currpos).getPrimeCategory(), this.productListingModel.getData().get(currpos).getRank(), this.productListingModel.getData().get(currpos).getQty(),
                                            this.productListingModel.getData().get(currpos).getLensColor(), this.productListingModel.getData().get(currpos).getId(),
                                            0, this.productListingModel.getData().get(currpos).getSize(), this.productListingModel.getData().get(currpos).getSkuid(), this.productListingModel.getData().get(currpos).getStyle(),
                                            this.productListingModel.getData().get(currpos).getDimensions(), this.productListingModel.getData().get(currpos).getStyleAlias(), this.productListingModel.getData().get(currpos).getShortDes(),
                                            this.productListingModel.getData().get(currpos).getType(), this.productListingModel.getData().get(currpos).getBrand(), this.productListingModel.getData().get(currpos).getPrice(),
                                            this.productListingModel.getData().get(currpos).getMaterial(), this.productListingModel.getData().get(currpos).getBrandAlias(), this.productListingModel.getData().get(currpos).getTypeAlias(),
                                            this.productListingModel.getData().get(currpos).getListprice(), this.productListingModel.getData().get(currpos).getName(), this.productListingModel.getData().get(currpos).getGender(),
                                            this.productListingModel.getData().get(currpos).getShape(), this.productListingModel.getData().get(currpos).getWithCoolCash(), this.productListingModel.getData().get(currpos).getImg3(),
                                            this.productListingModel.getData().get(currpos).getImg2(), this.productListingModel.getData().get(currpos).getImg1(), this.productListingModel.getData().get(currpos).getColors(),
                                            this.productListingModel.getData().get(currpos).getShortDescription(), this.productListingModel.getData().get(currpos).getRating(), this.productListingModel.getData().get(currpos).getRating_count(),
                                            this.productListingModel.getData().get(currpos).getAvailable_with_power(), this.productListingModel.getData().get(currpos).getWhich_selected(),
                                            this.productListingModel.getData().get(currpos).isVtoEnabled(), this.productListingModel.getData().get(currpos).isNewProduct(), this.productListingModel.getData().get(currpos).getLensText(),
                                            this.productListingModel.getData().get(currpos).getSellingPrice(), this.productListingModel.getData().get(currpos).getLowestLensPrice(), this.productListingModel.getData().get(currpos).getLowestSellingPrice(),
                                            this.productListingModel.getData().get(currpos).getBlink_lowest_selling_price(), this.productListingModel.getData().get(currpos).getSecondaryCategory(), img_url, url));

                                    // This is the view-type-1 twin of the entry above. It keeps
                                    // one grid slot per product next to the banner slot.
                                    gridViewModelArrayList.add(new ProductListingModel.DataBean(this.productListingModel.getData().get(currpos).getFrameColor(),
                                            this.productListingModel.getData().get(currpos).getPrimeCategory(), this.productListingModel.getData().get(currpos).getRank(), this.productListingModel.getData().get(currpos).getQty(),
                                            this.productListingModel.getData().get(currpos).getLensColor(), this.productListingModel.getData().get(currpos).getId(),
                                            1, this.productListingModel.getData().get(currpos).getSize(), this.productListingModel.getData().get(currpos).getSkuid(), this.productListingModel.getData().get(currpos).getStyle(),
                                            this.productListingModel.getData().get(currpos).getDimensions(), this.productListingModel.getData().get(currpos).getStyleAlias(), this.productListingModel.getData().get(currpos).getShortDes(),
                                            this.productListingModel.getData().get(currpos).getType(), this.productListingModel.getData().get(currpos).getBrand(), this.productListingModel.getData().get(currpos).getPrice(),
                                            this.productListingModel.getData().get(currpos).getMaterial(), this.productListingModel.getData().get(currpos).getBrandAlias(), this.productListingModel.getData().get(currpos).getTypeAlias(),
                                            this.productListingModel.getData().get(currpos).getListprice(), this.productListingModel.getData().get(currpos).getName(), this.productListingModel.getData().get(currpos).getGender(),
                                            this.productListingModel.getData().get(currpos).getShape(), this.productListingModel.getData().get(currpos).getWithCoolCash(), this.productListingModel.getData().get(currpos).getImg3(),
                                            this.productListingModel.getData().get(currpos).getImg2(), this.productListingModel.getData().get(currpos).getImg1(), this.productListingModel.getData().get(currpos).getColors(),
                                            this.productListingModel.getData().get(currpos).getShortDescription(), this.productListingModel.getData().get(currpos).getRating(), this.productListingModel.getData().get(currpos).getRating_count(),
                                            this.productListingModel.getData().get(currpos).getAvailable_with_power(), this.productListingModel.getData().get(currpos).getWhich_selected(),
                                            this.productListingModel.getData().get(currpos).isVtoEnabled(), this.productListingModel.getData().get(currpos).isNewProduct(), this.productListingModel.getData().get(currpos).getLensText(),
                                            this.productListingModel.getData().get(currpos).getSellingPrice(), this.productListingModel.getData().get(currpos).getLowestLensPrice(), this.productListingModel.getData().get(currpos).getLowestSellingPrice(),
                                            this.productListingModel.getData().get(currpos).getBlink_lowest_selling_price(), this.productListingModel.getData().get(currpos).getSecondaryCategory(), img_url, url));


                                } else {
                                    // A regular product row uses view type 1. img_url and url may
                                    // still hold the values from an earlier banner.
                                    gridViewModelArrayList.add(new ProductListingModel.DataBean(this.productListingModel.getData().get(currpos).getFrameColor(),
                                            this.productListingModel.getData().get(currpos).getPrimeCategory(), this.productListingModel.getData().get(currpos).getRank(), this.productListingModel.getData().get(currpos).getQty(),
                                            this.productListingModel.getData().get(currpos).getLensColor(), this.productListingModel.getData().get(currpos).getId(),
                                            1, this.productListingModel.getData().get(currpos).getSize(), this.productListingModel.getData().get(currpos).getSkuid(), this.productListingModel.getData().get(currpos).getStyle(),
                                            this.productListingModel.getData().get(currpos).getDimensions(), this.productListingModel.getData().get(currpos).getStyleAlias(), this.productListingModel.getData().get(currpos).getShortDes(),
                                            this.productListingModel.getData().get(currpos).getType(), this.productListingModel.getData().get(currpos).getBrand(), this.productListingModel.getData().get(currpos).getPrice(),
                                            this.productListingModel.getData().get(currpos).getMaterial(), this.productListingModel.getData().get(currpos).getBrandAlias(), this.productListingModel.getData().get(currpos).getTypeAlias(),
                                            this.productListingModel.getData().get(currpos).getListprice(), this.productListingModel.getData().get(currpos).getName(), this.productListingModel.getData().get(currpos).getGender(),
                                            this.productListingModel.getData().get(currpos).getShape(), this.productListingModel.getData().get(currpos).getWithCoolCash(), this.productListingModel.getData().get(currpos).getImg3(),
                                            this.productListingModel.getData().get(currpos).getImg2(), this.productListingModel.getData().get(currpos).getImg1(), this.productListingModel.getData().get(currpos).getColors(),
                                            this.productListingModel.getData().get(currpos).getShortDescription(), this.productListingModel.getData().get(currpos).getRating(), this.productListingModel.getData().get(currpos).getRating_count(),
                                            this.productListingModel.getData().get(currpos).getAvailable_with_power(), this.productListingModel.getData().get(currpos).getWhich_selected(),
                                            this.productListingModel.getData().get(currpos).isVtoEnabled(), this.productListingModel.getData().get(currpos).isNewProduct(), this.productListingModel.getData().get(currpos).getLensText(),
                                            this.productListingModel.getData().get(currpos).getSellingPrice(), this.productListingModel.getData().get(currpos).getLowestLensPrice(), this.productListingModel.getData().get(currpos).getLowestSellingPrice(),
                                            this.productListingModel.getData().get(currpos).getBlink_lowest_selling_price(), this.productListingModel.getData().get(currpos).getSecondaryCategory(), img_url, url));

                                }
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The flattened rows and the raw banner map go to the adapter together. The
                    // banner map may be null when no banners were returned.
                    productListingAdapter.setData(gridViewModelArrayList);
                    productListingAdapter.newsetData(this.productListingModel.getInlineBanners());
                    error_parent.setVisibility(View.GONE);
                    product_recy.setVisibility(View.VISIBLE);

                } else {
                    error_parent.setVisibility(View.VISIBLE);
                    product_recy.setVisibility(View.GONE);
                }
        } else {
            error_parent.setVisibility(View.VISIBLE);
            product_recy.setVisibility(View.GONE);
        }
        // This runs on success, on an empty result and on an error status alike.
        fab_lens_pref.setVisibility(View.GONE);
        getFilters();
        // This runs after the views are updated, using the model stored in the field on this pass.
        logEvent(this.productListingModel);
    }

    /**
     * Shape listings share the common parse. They differ only in which filters they load
     * afterwards.
     */
    private void parseResponseShape(String response) {

        parseListingResponseGlobal(response);

        getFiltersForShape();

    }

    private void parseResponseShapeBAsed(String response) {

        parseListingResponseGlobal(response);

        getFiltersForShapeBsed();

    }

    private void parseResponseKids(String response) {

        parseListingResponseGlobal(response);

        getFiltersKids();

    }

    /**
     * Results after an inline filter go through the after-filter parse rather than the global one.
     * The inline-filter set is loaded next.
     */
    private void parseResponseAfterInlineFilter(String response) {

        parseListingResponseAfterFilter(response);

        getFiltersForInlineFilter();

    }

    @Override
    public void isDataAvailable(boolean isDataAvailableValue) {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_product_listing, container, false);
        // The views must be bound here, before any code below touches the @BindView fields.
        ButterKnife.bind(this, view);
        if (Utils.isUserLogedIn(getActivity())) {
            HelperKt.logcat(tag, " user id logged in user >>>   " + Utils.getUserDataModel(getActivity()).getId());
        }
        logger = AppEventsLogger.newLogger(getActivity());
        try {
            // Both parses read the same "data" argument. If the first parse throws, urlModel is
            // never assigned and stays null. getArguments() with no arguments throws before either
            // parse.
            jsonObject = new JSONObject(getArguments().getString("data"));
            urlModel = new Gson().fromJson(getArguments().getString("data"),
                    ProductListingUrlModel.class);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // The sort marker stays hidden until the user picks a sort option.
        sortby_applied_icon.setVisibility(View.GONE);
        Gson gsonObject = Helper.getGsonObject();
        Validate.sdkInitialized();
        // Reads the filter cache that onDestroy writes back, so filter state carries over between
        // instances of this screen.
        filterCacheCLass = gsonObject.fromJson(Utils.getcache(FacebookSdk.getApplicationContext()), FilterCacheCLass.class);
        gridViewModelArrayList = new ArrayList<ProductListingModel.DataBean>();
        // The recycler is set up before the site-map handling and the click handlers, which may
        // use it.
        initRecycler();
        divertUserAccToSiteMAp();
        handleOnClicks();
        return view;
    }

    private void setFabAndAutoGrideSpanSize() {
        try {
            // The check runs once per eyeglasses item, so the span lookup and the lens label are
            // set again for each match. The last match wins. A null data list throws a
            // NullPointerException, which is caught below, so the grid keeps its previous lookup.
            for (ProductListingModel.DataBean dataBean : productListingModel.getData()) {
                if (dataBean.getPrimeCategory().equalsIgnoreCase("eyeglasses")) {
                    Validate.sdkInitialized();
                    if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                        fab_lens_pref.setVisibility(View.GONE);
                        // With no saved lens preference, position 4 takes span size 2.
                        // setSpanForRecyclerView gives position 4 span size 1. That is the only
                        // difference between the two lookups. Position 17 returns 1 here, the same
                        // as the fallback.
                        productsRecyclerLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // View type 0 is always given span size 2, whatever the position.
                                if (productListingAdapter.getItemViewType(position) == 0) {
                                    Log.d(tag, "current type TYPE_BANNER " + position);
                                    return 2;
                                }
                                if (position == 4) {
                                    Log.d(tag, "current type position== 4");
                                    return 2;
                                }
                                if (position == 17) {
                                    Log.d(tag, "current type position==17");
                                    return 1;
                                }
                                Log.d(tag, "current type else 1");
                                return 1;
                            }
                        });
                    } else {
                        fab_lens_pref.setVisibility(View.VISIBLE);
                        Validate.sdkInitialized();
                        // replace changes every underscore, so "a_b_c" is shown as "a b c".
                        if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).contains("_")) {
                            Validate.sdkInitialized();
                            tvLensPref.setText(Utils.getLensPrefences(FacebookSdk.getApplicationContext()).replace("_"," "));
                        } else {
                            Validate.sdkInitialized();
                            tvLensPref.setText(Utils.getLensPrefences(FacebookSdk.getApplicationContext()));
                        }
                        setSpanForRecyclerView();
                    }
                }
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    private void setSpanForRecyclerView() {
        productsRecyclerLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (productListingAdapter.getItemViewType(position) == 0) {
                    Log.d(tag, "current type TYPE_BANNER " + position);
                    return 2;
                }
                if (position == 4) {
                    Log.d(tag, "current type position== 4");
                    return 1;
                }
                if (position == 17) {
                    Log.d(tag, "current type position==17");
                    return 1;
                }
                Log.d(tag, "current type else 1");
                return 1;
            }
        });
    }

    @Override
    public void onDestroy() {
        HelperKt.logcat(tag, " Destroy called");
        Validate.sdkInitialized();
        // Saves the filter cache before super.onDestroy so the next onCreateView can restore it.
        Utils.setcache(FacebookSdk.getApplicationContext(),
                Helper.getGsonObject().toJson(filterCacheCLass));
        super.onDestroy();
    }

    private void stopShimmerEffect() {
        // The shimmer animation is stopped before the layout is hidden, so it does not keep
        // running while invisible.
        parentShimmerLayout.stopShimmer();
        parentShimmerLayout.setVisibility(View.GONE);
    }

    private void swapProductToCorrectBannerPosition() {
        try {
            boolean ismoved = false;
            /*swap loop*/
            if (gridViewModelArrayList != null && !(gridViewModelArrayList.size() <= 0)) {
                for (int i = 0; i < gridViewModelArrayList.size(); i++) {
                    ProductListingModel.DataBean dataBean = gridViewModelArrayList.get(i);
                    if (dataBean.getTypeForBanner() == 0) {
                        ProductListingModel.DataBean nextdataBean = gridViewModelArrayList.get(i + 1);
                        if (nextdataBean.getTypeForBanner() == 1) {
                            gridViewModelArrayList.set(i, nextdataBean);
                            gridViewModelArrayList.set(i + 1, dataBean);
                            ismoved = true;
                        }

                    }

                }
            }
            /*swap loop*/
            if (ismoved) {
                productListingAdapter.setData(gridViewModelArrayList);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Static wrapper called from the lambda in showCounterValue.
     */
    public static void runCounterUpdate(ProductListingFragment productListingFragment) {
        productListingFragment.updateCounterView();
    }

    /**
     * Shows the cart count on the counter badge, or hides the badge when the cart is empty. Touches
     * views, so it runs on the UI thread.
     */
    private void updateCounterView() {
        if (cart_value == 0) {
            counter.setVisibility(View.GONE);
        } else {
            counter.setText(String.valueOf(cart_value));
            counter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static wrapper called from the lambda in showSortBottomSheet.
     */
    public static void onSortSheetParentClick(BottomSheetDialog dialog, View view) {
        handleSortSheetParentClick(dialog, view);
    }

    /**
     * A tap on the sort sheet's parent layout closes the sheet without changing the sort.
     */
    private static void handleSortSheetParentClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /*Update count of cart*/
    private void showCounterValue(final int cart_value) {

        // The cart count arrives from a network callback. The fragment may already be detached by
        // then, and then there is no activity to post to.
        if (getActivity() == null) return; // context is null

        this.cart_value = cart_value;

        if (counter != null) {
            // The view update is posted to the UI thread because the callback thread is not
            // guaranteed to be the main one.
            getActivity().runOnUiThread(() -> runCounterUpdate(this));
        }
    }

    @Override
    public void onStop() {
        if (loadMoreProgress != null) {
            // The loading flag is reset only when a page load was visibly in progress. Otherwise
            // the unfinished load would block further paging after the screen returns.
            if (loadMoreProgress.getVisibility() == View.VISIBLE) {
                if (endlessRecyclerScrollListener != null) {
                    endlessRecyclerScrollListener.resetLoading();
                }
            }
            loadMoreProgress.setVisibility(View.GONE);
        }
        super.onStop();
    }

    private void showLensFilterBottomSheet(String lens) {
        // A null lens is treated as no selection, so the adapter always receives a non-null
        // string.
        if (lens == null)
            lens = "";
        String finalLens = lens;
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.botomsheet_show_lens_filter);
        // The sheet cannot be dragged or tapped away. It closes only through the apply or cancel
        // buttons.
        bottomSheetDialog.getBehavior().setDraggable(false);
        bottomSheetDialog.setCancelable(false);
        RecyclerView rvLensFilters = bottomSheetDialog.findViewById(R.id.rvLensFilters);
        CoolButton filter_apply = bottomSheetDialog.findViewById(R.id.filter_apply);
        CoolButton cancel_filter = bottomSheetDialog.findViewById(R.id.cancel_filter);


        rvLensFilters.setVisibility(View.VISIBLE);
        Validate.sdkInitialized();
        rvLensFilters.setLayoutManager(new LinearLayoutManager(FacebookSdk.getApplicationContext()));
        rvLensFilters.setItemAnimator(new DefaultItemAnimator());
        rvLensFilters.setHasFixedSize(true);
        inLineLensFilterAdapter = new InLineLensFilterAdapter(getActivity(), filterModel.getData()
                .getLensType(), finalLens, new InLineLensFilterAdapter.onAddSelectedListner() {
            @Override
            public void onradioChecked(String text, int pos) {
                // Marks that the user picked a lens from this sheet. onActivityResult clears the
                // same flag when results come from the filter screen.
                ProductListingFragment.this.isFirstTimeLoad=true;
                selectedLens = text;
                Validate.sdkInitialized();
                Utils.setLensPrefences(FacebookSdk.getApplicationContext(), selectedLens);
            }

        });
        rvLensFilters.setAdapter(inLineLensFilterAdapter);

        cancel_filter.setOnClickListener(v -> bottomSheetDialog.dismiss());
        filter_apply.setOnClickListener(v -> {
            try {
                // With no earlier filter result, a one-key JSON object holding only "lens" is
                // built by hand. Otherwise "lens" is set inside the existing filter JSON, and the
                // other filters are kept.
                if (resultJSon == null) {
                    Validate.sdkInitialized();
                    Utils.setLensPrefences(FacebookSdk.getApplicationContext(), selectedLens);
                    String string=null;
                    Map<String, String> paramsMap = new HashMap<String, String>();
                    if (selectedLens != null) {
                        new JSONObject().put("lens", selectedLens);
                        paramsMap.put("lens", selectedLens);
                    } else {
                        paramsMap.remove("lens");
                    }
                    try {
                        Set<String> keys = paramsMap.keySet(); // gets a Set containing the keys

                        StringBuffer jsonStringBuffer = new StringBuffer("{");
                        for (Object key : keys) {
                            // A comma goes before every entry except the first, because the buffer
                            // holds only "{" until then.
                            if (jsonStringBuffer.length() > 1)               jsonStringBuffer.append(',');
                            jsonStringBuffer.append(JSONObject.quote(key.toString()));
                            jsonStringBuffer.append(':');
                            jsonStringBuffer.append((JSONObject.quote(paramsMap.get(key))));
                        }
                        jsonStringBuffer.append('}');
                        string=(jsonStringBuffer.toString());
                    }
                    catch (Exception ignored){

                    }
                    // If building the string throws, string stays null and is passed on as null.
                    filterSameAndReturnActivity(string);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(resultJSon);
                        jsonObject.put("lens", selectedLens);
                        filterSameAndReturnActivity(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The sheet is dismissed even when applying the filter fails.
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    public void logProduct_listingEvent(String primaryCategory) {
        AppEventsLogger eventsLogger = AppEventsLogger.newLogger(getActivity());
        Bundle parameter = new Bundle();
        parameter.putString("primary_category", primaryCategory);
        eventsLogger.logEvent("fb_mobile_product_listing", parameter);
        eventsLogger.logEvent("fb_mobile_PageView");
    }

    @Override
    @SuppressLint("UseRequireInsteadOfGet")
    public void onStart() {
        super.onStart();
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(getActivity()));
        bundle = new Bundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        /*get cart count */
        getCartCount();
        /*get cart count*/
    }

    public void getCartCount() {
        ServerConnection.requestSerevreWithGet(EndPoints.getCartCount(), ConstantsHelper.BASE_ACTIVITY_TAG, new ServerListner() {
            @Override
            public void OnSuccessListner(String string) {
                LogHelper.logMessage("cart count >>   ", string, tag);
                JSONObject jsonObject = null;
                try {
                    // The response is expected to hold an integer at data.cart_count. Any other
                    // shape throws, is caught, and leaves the counter unchanged.
                    jsonObject = new JSONObject(string).getJSONObject("data");
                    showCounterValue(jsonObject.getInt("cart_count"));
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

            }

            @Override
            public void onErrorListner(VolleyError volleyError) {
                volleyError.printStackTrace();
            }
        });
    }

    private void showSortBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setCancelable(true);
        View viewParent = getActivity().getLayoutInflater().inflate(R.layout.sort_by_ui, null);
        bottomSheetDialog.setContentView(viewParent);
        LinearLayout most_popular = viewParent.findViewById(R.id.most_popular);
        LinearLayout price_low_to_high = viewParent.findViewById(R.id.price_lth);
        LinearLayout price_high_to_low = viewParent.findViewById(R.id.price_htl);
        LinearLayout new_htl = viewParent.findViewById(R.id.new_htl);
        ImageView mp_icon = viewParent.findViewById(R.id.mp_icon);
        ImageView lth_icon = viewParent.findViewById(R.id.lth_icon);
        ImageView htl_icon = viewParent.findViewById(R.id.htl_icon);
        RelativeLayout bottomSheetParentLayout = viewParent.findViewById(R.id.bottomSheetParentLayout);
        bottomSheetParentLayout.setOnClickListener(v -> onSortSheetParentClick(bottomSheetDialog, v));
        // These literals must match the ones assigned in the click handlers below, or no tick is
        // shown. "new_product desc" shows the same icon as price high to low.
        if (sort_by_string != null) {
            if (sort_by_string.equalsIgnoreCase("popularSkuid DESC")) {
                mp_icon.setVisibility(View.VISIBLE);
            } else if (sort_by_string.equalsIgnoreCase("discountedprice asc")) {
                lth_icon.setVisibility(View.VISIBLE);
            } else if (sort_by_string.equalsIgnoreCase("discountedprice desc")) {
                htl_icon.setVisibility(View.VISIBLE);
            } else if (sort_by_string.equalsIgnoreCase("new_product desc")) {
                htl_icon.setVisibility(View.VISIBLE);
            }
        }
        most_popular.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // Paging state is cleared and the more-data flag is raised before the refetch, so
                // loading restarts from the first page under the new sort.
                endlessRecyclerScrollListener.clean();
                is_new_data_available = true;
                sort_by_string = "popularSkuid DESC";
                mp_icon.setVisibility(View.VISIBLE);
                getFilteredData();
                sortby_applied_icon.setVisibility(View.VISIBLE);
                bottomSheetDialog.dismiss();

            }
        });

        price_low_to_high.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {

                endlessRecyclerScrollListener.clean();
                is_new_data_available = true;
                sort_by_string = "discountedprice asc";
                lth_icon.setVisibility(View.VISIBLE);
                getFilteredData();
                sortby_applied_icon.setVisibility(View.VISIBLE);
                bottomSheetDialog.dismiss();

            }
        });

        price_high_to_low.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {

                endlessRecyclerScrollListener.clean();
                is_new_data_available = true;
                sort_by_string = "discountedprice desc";
                htl_icon.setVisibility(View.VISIBLE);
                getFilteredData();
                sortby_applied_icon.setVisibility(View.VISIBLE);
                bottomSheetDialog.dismiss();

            }
        });

        new_htl.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                endlessRecyclerScrollListener.clean();
                is_new_data_available = true;
                sort_by_string = "new_product desc";
                new_htl.setVisibility(View.VISIBLE);
                getFilteredData();
                sortby_applied_icon.setVisibility(View.VISIBLE);
                bottomSheetDialog.dismiss();

            }
        });


        bottomSheetDialog.show();


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 202 with RESULT_OK is handled. Its result JSON is read from the "data"
        // extra.
        if (requestCode == 202) {
            if (resultCode == Activity.RESULT_OK) {
                HelperKt.logcat(tag, "resultJSon >>   " + data.getStringExtra("data"));
                try {
                    // Marks that the results come from the filter screen and not from the lens
                    // sheet.
                    this.isFirstTimeLoad=false;
                    filterSameAndReturnActivity(data.getStringExtra("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // offset of the first item for the given page, 24 items per page
    private int getNextItemTorequest(int itemsPerRequest) {
        // Converts a page index into the offset of its first item at 24 items per page. For
        // example, page 3 gives 72. Zero or negative input gives 0.
        if (itemsPerRequest > 0) {
            return (itemsPerRequest * 24);
        }
        return 0;
    }

    public String removeLastSlash(String lastString) {
        // Removes only one trailing slash, so "a/b//" becomes "a/b/". A null argument throws at
        // endsWith.
        String url = lastString;
        if (url.endsWith("/")) {
            url = url.substring(0, url.lastIndexOf("/"));
        }
        return url;
    }
}
