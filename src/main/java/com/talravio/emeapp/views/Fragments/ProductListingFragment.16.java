package com.talravio.emeapp.views.Fragments;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndlessRecyclerScrollListener;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.ProductListingModel;
import com.talravio.emeapp.models.ProductListingUrlModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.activities.CartActivity;
import com.talravio.emeapp.views.activities.FiltersResultActivity;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.LandingActivity;
import com.talravio.emeapp.views.activities.UserDashboardActivity;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.GridSpacing;
import com.facebook.FacebookSdk;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.b;

/**
 * Lists products and handles filtering, sorting and lens preference for the listing.
 */
public class ProductListingFragment extends Fragment implements NetworkListener {


    private ProductListingAdapter productListingAdapter;

    private ProductListingUrlModel urlModel;

    @BindView(R.id.product_recy)
    public RecyclerView product_recy;

    @BindView(R.id.main_parent)
    public CoordinatorLayout main_parent;

    @BindView(R.id.filter)
    public LinearLayout filter;

    @BindView(R.id.sort_by)
    public LinearLayout sort_by;

    @BindView(R.id.counter)
    public BodyTextview counter;

    @BindView(R.id.help)
    public LinearLayout help;

    @BindView(R.id.my_acc)
    public LinearLayout my_acc;

    @BindView(R.id.cart)
    public LinearLayout cart;

    @BindView(R.id.home)
    public LinearLayout home;

    @BindView(R.id.tvLensPref)
    public BodyTextview tvLensPref;

    public boolean isLensPrefred = false;
    private int cart_value = 0;


    @BindView(R.id.filter_applied_icon)
    public ImageView filter_applied_icon;

    @BindView(R.id.sortby_applied_icon)
    public ImageView sortby_applied_icon;


    private String tag = ProductListingFragment.class.getSimpleName();
    private boolean isList = false;
    private GridLayoutManager productsRecyclerLayoutManager;
    private EndlessRecyclerScrollListener endlessRecyclerScrollListener;
    private boolean is_new_data_available = true;
    private b jsonObject = null;
    private String filter_server_response = null;
    private String resultJSon = null;
    private String sort_by_string = null;
    private String resultJSon_resived = null;
    @BindView(R.id.loadMoreProgress)
    public LinearLayout loadMoreProgress;

    public List<ProductListingModel.DataBean> list = new ArrayList<>();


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
            b main = new b(filterJson);
            if (main.a_4.containsKey("shape")) {
                getFilterList("shape", main);
            }
            if (main.a_4.containsKey("materialAlias")) {
                getFilterList("materialAlias", main);
            }
            if (main.a_4.containsKey("dimensions")) {
                getFilterList("dimensions", main);
            }
            if (main.a_4.containsKey("styleAlias")) {
                getFilterList("styleAlias", main);
            }
            if (main.a_4.containsKey("lensColor")) {
                getFilterList("lensColor", main);
            }
            if (main.a_4.containsKey("gender")) {
                getFilterList("frameColor", main);
            }
            if (main.a_4.containsKey("frameColor")) {
                getFilterList("frameColor", main);
            }
            if (main.a_4.containsKey("size")) {
                getFilterList("size", main);
            }
            if (main.a_4.containsKey("brandAlias")) {
                getFilterList("brandAlias", main);
            }
            if (main.a_4.containsKey("lens")) {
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
                        b main = new b(resultJSon_resived);
                        main.y("lens", lens);
                        filterSameAndReturnActivity(main.toString());
                    } else {
                        Map<String, Object> params = new HashMap<String, Object>();
                        if (lens != null) {
                            b.D(lens);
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
                                jsonStr.append(b.B(key.toString()));
                                jsonStr.append(':');
                                jsonStr.append(b.F(params.get(key)));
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
                            if (jsonObject.a("primaryCategory").toString().equalsIgnoreCase("COLLECTIONS")) {
                                // Among collections, a payload with "gender" and "type_of_glass"
                                // goes to the glasses loader, "gender" alone goes to the kids
                                // collections loader, and no "gender" goes to the category-based
                                // collections loader.
                                if (jsonObject.a_4.containsKey("gender")) {
                                    if (jsonObject.a_4.containsKey("type_of_glass")) {
                                        getGlassesLoadMoreData(current_page);
                                    } else {
                                        getLoadMoreDataKidsCollections(current_page);
                                    }

                                } else {
                                    getLoadMoreDataCollections(current_page, jsonObject.a("primaryCategory").toString());
                                }
                            } else if (jsonObject.a_4.containsKey("type")) {

                                getLoadMoreStyle(current_page);
                            } else if (jsonObject.a_4.containsKey("shape")) {

                                getLoadMoreShape(current_page);
                            } else if (jsonObject.a("url").toString().contains("brands/")) {
                                getLoadMoreBrand(current_page);
                            } else if (jsonObject.a_4.containsKey("brand_name")) {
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
                        i.putExtra("primary_category", jsonObject.a("primaryCategory").toString());

                        if (jsonObject.a_4.containsKey("gender")) {
                            i.putExtra("gender", jsonObject.a("gender").toString());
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
                        if (jsonObject.a_4.containsKey("url")) {
                            if (jsonObject.a("url").toString().equalsIgnoreCase("BRANDS")) {
                                i.putExtra("rest_manipulation", "BRANDS");
                            }
                        }
                        if (jsonObject.a_4.containsKey("type")) {
                            i.putExtra("rest_manipulation", "style");
                        }

                        if (jsonObject.a_4.containsKey("shape")) {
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
            HelperKt.logcat(tag, "computer glasses    " + jsonObject.a("url").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The url in jsonObject is fetched with a GET request tagged "SIMILAR_PRODUCTS". Parse
        // errors in the success path are swallowed, and failures are sent as a crash report with
        // the url.
        try {
            ServerConnection.requestSerevreWithGet(jsonObject.a("url").toString(),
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
                                Helper.submitCrashReport(tag, jsonObject.a("url").toString(), error.getMessage());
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


}
