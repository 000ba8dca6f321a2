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

public class ProductListingFragment extends Fragment implements NetworkListener {

    @BindView(R.id.counter)
    public BodyTextview counter;

    @BindView(R.id.loadMoreProgress)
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
    @BindView(R.id.product_recy)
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
    @BindView(R.id.tv_lens_pref)
    public BodyTextview tvLensPref;
    public FiltersResultActivity.ChoiceAdapter choiceAdapter;
    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;
    private int cart_value = 0;
    private String tag = "ProductListingFragment";
    private boolean isList = false;
    private Dialog progress_new;
    private ProductListingModel productListingModel;
    private ProductListingUrlModel urlModel;
    private boolean is_new_data_available = true;
    private JSONObject jsonObject = null;
    public String collectionUrl = "";
    private String filter_server_response = null;
    private String resultJSon = null;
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
        parentShimmerLayout.b();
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


}
