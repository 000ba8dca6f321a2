package com.talravio.emeapp.views.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.InLineLensFilterAdapter;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.EndlessRecyclerScrollListener;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.FilterCacheCLass;
import com.talravio.emeapp.models.FilterModel;
import com.talravio.emeapp.models.ProductListingModel;
import com.talravio.emeapp.models.ProductListingUrlModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.facebook.appevents.k;
import com.facebook.internal.c0;
import com.facebook.j;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.b;

public class ProductListingFragment extends Fragment implements NetworkListener {

    @BindView(R.id.fab_lens_pref)
    public CoordinatorLayout fab_lens_pref;
    @BindView(R.id.tvLensPref)
    public BodyTextview tvLensPref;
    @BindView(R.id.counter)
    public BodyTextview counter;
    @BindView(R.id.parentShimmerLayout)
    public ShimmerFrameLayout parentShimmerLayout;
    @BindView(R.id.loadMoreProgress)
    public LinearLayout loadMoreProgress;
    @BindView(R.id.sortby_applied_icon)
    public ImageView sortby_applied_icon;
    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;
    private GridLayoutManager productsRecyclerLayoutManager;
    private int cart_value = 0;
    private String tag = "ProductListingFragment";
    private ProductListingAdapter productListingAdapter;
    private EndlessRecyclerScrollListener endlessRecyclerScrollListener;
    private ProductListingModel productListingModel;
    private FirebaseAnalytics mFirebaseAnalytics;
    private k logger;
    private ProductListingUrlModel urlModel;
    private boolean is_new_data_available = true;
    private b jsonObject = null;
    private Bundle bundle;
    private String resultJSon = null;
    private String sort_by_string = null;
    private FilterCacheCLass filterCacheCLass = null;
    public FilterModel filterModel;
    public InLineLensFilterAdapter inLineLensFilterAdapter;
    public String selectedLens = "";
    public BottomSheetDialog bottomSheetDialog;
    public boolean isFirstTimeLoad = false;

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
        logger = k.c(getActivity());
        try {
            // Both parses read the same "data" argument. If the first parse throws, urlModel is
            // never assigned and stays null. getArguments() with no arguments throws before either
            // parse.
            jsonObject = new b(getArguments().getString("data"));
            urlModel = new Gson().fromJson(getArguments().getString("data"),
                    ProductListingUrlModel.class);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // The sort marker stays hidden until the user picks a sort option.
        sortby_applied_icon.setVisibility(View.GONE);
        Gson gsonObject = Helper.getGsonObject();
        c0.i();
        // Reads the filter cache that onDestroy writes back, so filter state carries over between
        // instances of this screen.
        filterCacheCLass = gsonObject.fromJson(Utils.getcache(j.j_3), FilterCacheCLass.class);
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
                    c0.i();
                    if (Utils.getLensPrefences(j.j_3).equals("")) {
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
                        c0.i();
                        // replace changes every underscore, so "a_b_c" is shown as "a b c".
                        if (Utils.getLensPrefences(j.j_3).contains("_")) {
                            c0.i();
                            tvLensPref.setText(Utils.getLensPrefences(j.j_3).replace("_"," "));
                        } else {
                            c0.i();
                            tvLensPref.setText(Utils.getLensPrefences(j.j_3));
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
        c0.i();
        // Saves the filter cache before super.onDestroy so the next onCreateView can restore it.
        Utils.setcache(j.j_3,
                Helper.getGsonObject().toJson(filterCacheCLass));
        super.onDestroy();
    }

    private void stopShimmerEffect() {
        // The shimmer animation is stopped before the layout is hidden, so it does not keep
        // running while invisible.
        parentShimmerLayout.c();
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
     * Static wrapper called from the lambda in showSortBottomSheet.
     */
    public static void onSortSheetParentClick(BottomSheetDialog dialog, View view) {
        handleSortSheetParentClick(dialog, view);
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
        c0.i();
        rvLensFilters.setLayoutManager(new LinearLayoutManager(j.j_3));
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
                c0.i();
                Utils.setLensPrefences(j.j_3, selectedLens);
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
                    c0.i();
                    Utils.setLensPrefences(j.j_3, selectedLens);
                    String string=null;
                    Map<String, String> paramsMap = new HashMap<String, String>();
                    if (selectedLens != null) {
                        b.D(selectedLens);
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
                            jsonStringBuffer.append(b.B(key.toString()));
                            jsonStringBuffer.append(':');
                            jsonStringBuffer.append((b.F(paramsMap.get(key))));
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
                        b jsonObject = new b(resultJSon);
                        jsonObject.y("lens", selectedLens);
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
        k eventsLogger = k.c(getActivity());
        Bundle parameter = new Bundle();
        parameter.putString("primary_category", primaryCategory);
        eventsLogger.a_4.e("fb_mobile_product_listing", parameter);
        eventsLogger.b("fb_mobile_PageView");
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
                b jsonObject = null;
                try {
                    // The response is expected to hold an integer at data.cart_count. Any other
                    // shape throws, is caught, and leaves the counter unchanged.
                    jsonObject = new b(string).f("data");
                    showCounterValue(jsonObject.d("cart_count"));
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
