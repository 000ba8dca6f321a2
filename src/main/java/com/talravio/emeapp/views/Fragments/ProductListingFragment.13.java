package com.talravio.emeapp.views.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.ProductListingModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.facebook.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.b;

public class ProductListingFragment extends Fragment implements NetworkListener {

    private String tag = ProductListingFragment.class.getSimpleName();
    @BindView(R.id.loadmore_progress)
    public LinearLayout loadMoreProgress;

    private b jsonObject = null;

    private boolean is_new_data_available = true;

    private String resultJSon = null;
    private String sort_by_string = null;

    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;
    public List<ProductListingModel.DataBean> list = new ArrayList<>();

    private ProductListingAdapter productListingAdapter;

    // Loads the next page of products for the current brand, inserting inline banners into the grid.
    private void getLoadMoreInternationalBrands(int offset) {


        String url = null;
        // The request offset is computed once, before the URL is built, so both URL variants use
        // the same value.
        int item_to_request = getNextItemTorequest(offset);

        if (resultJSon == null) {
            try {
                Map<String, String> map = new HashMap<>();
                String primayCategoryValue = jsonObject.a("primaryCategory").toString();

                if (primayCategoryValue != null) {
                    b.D(primayCategoryValue);
                    map.put("primarycategory", primayCategoryValue);
                } else {
                    map.remove("primarycategory");
                }

                // Gender is optional in jsonObject, so it is added only when that key is present.
                if (jsonObject.a_4.containsKey("gender")) {
                    String genderValue = jsonObject.a("gender").toString();
                    if (genderValue != null) {
                        b.D(genderValue);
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
                b resultObject = new b(resultJSon);
                // When a previous result JSON exists, the category and gender are copied from
                // jsonObject into a fresh parse of it.
                resultObject.y("primarycategory", jsonObject.a("primaryCategory").toString());
                if (jsonObject.a_4.containsKey("gender")) {
                    resultObject.y("gender", jsonObject.a("gender").toString());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (sort_by_string == null) {
            try {
                // Every page requests 24 items. The offset comes from getNextItemTorequest rather
                // than the raw offset passed in.
                url = EndPoints.getBaseUrl() + jsonObject.a("brand_name").toString() + "&offset=" + String.valueOf(item_to_request) + "&total=24";
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            try {
                // The sort parameter is included only when a sort option has been chosen.
                url = EndPoints.getBaseUrl() + jsonObject.a("brand_name").toString() + "&sort=" + sort_by_string + "&offset=" + String.valueOf(item_to_request) + "&total=24";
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
                                        if(Utils.getLensPrefences(j.a()).equals("")){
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
}
