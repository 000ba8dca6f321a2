package com.talravio.emeapp.views.Fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.FilterModel;
import com.talravio.emeapp.models.ProductListingModel;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListingFragment extends Fragment implements NetworkListener {

    private String tag = "ProductListingFragment";

    @BindView(R.id.product_recy)
    public RecyclerView product_recy;
    @BindView(R.id.error_parent)
    public RelativeLayout error_parent;
    @BindView(R.id.tvLensPref)
    public BodyTextview tvLensPref;
    @BindView(R.id.fab_lens_pref)
    public CoordinatorLayout fab_lens_pref;


    private ProductListingAdapter productListingAdapter;
    private JSONObject jsonObject = null;
    public String collectionUrl = "";
    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;
    public FilterModel filterModel;
    public List<ProductListingModel.DataBean> list = new ArrayList<>();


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

}
