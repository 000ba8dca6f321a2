package com.talravio.emeapp.views.Fragments;

import android.net.Uri;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListingFragment extends Fragment implements NetworkListener {

    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;

    @BindView(R.id.loadMoreProgress)
    public LinearLayout loadMoreProgress;

    private ProductListingAdapter productListingAdapter;
    private String tag = "ProductListingFragment";
    private boolean is_new_data_available = true;
    private JSONObject jsonObject = null;
    private String resultJSon = null;
    private String sort_by_string = null;
    public List<ProductListingModel.DataBean> list = new ArrayList<>();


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
                // The value from a("primaryCategory") decides the key: "computer-glasses" is sent
                // under secondaryCategory, and every other value goes under "primarycategory"
                // (lowercase c).
                if (jsonObject.a("primaryCategory").toString().equals("computer-glasses")) {
                    jsonObject1.y("secondaryCategory", "collections");
                    jsonObject1.y("secondaryCategory", jsonObject.a("primaryCategory").toString());
                } else {
                    jsonObject1.y("primarycategory", jsonObject.a("primaryCategory").toString());
                }
                if (jsonObject.map.containsKey("gender")) {
                    jsonObject1.y("gender", jsonObject.a("gender").toString());
                }
                // Both frameType and frameValue must be present. A frameType other than
                // "frame-shape" or "frame-style" adds nothing.
                if (jsonObject.map.containsKey("frameType") && jsonObject.map.containsKey("frameValue")) {
                    try {
                        if (jsonObject.a("frameType").toString().equals("frame-shape")) {
                            jsonObject1.y("frameShapeUrl", jsonObject.a("frameValue").toString());
                        } else if (jsonObject.a("frameType").toString().equals("frame-style")) {
                            jsonObject1.y("frameStyleUrl", jsonObject.a("frameValue").toString());
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                // This runs after the frameType block, so a url containing "/frame-shape/"
                // overrides any frameShapeUrl set from frameValue. Example:
                // ".../frame-shape/round/" splits to "round/", and removing the slashes gives
                // "round".
                if (jsonObject.a("url").toString().contains("/frame-shape/")) {
                    jsonObject1.y("frameShapeUrl", jsonObject.a("url").toString().split("/frame-shape/")[1].replace("/", ""));
                }
            }catch (JSONException ex){
                ex.printStackTrace();
            }

        }else {
            try {
                jsonObject1 = new JSONObject(resultJSon);
                if (jsonObject.a("primaryCategory").toString().equals("computer-glasses")) {
                    jsonObject1.y("secondaryCategory", "collections");
                    jsonObject1.y("secondaryCategory", jsonObject.a("primaryCategory").toString());
                } else {
                    jsonObject1.y("primarycategory", jsonObject.a("primaryCategory").toString());
                }
                // The shape or style is only derived from the url when no frameType key exists.
                // When frameType is present, the frameValue block further down sets it instead.
                if (!jsonObject.map.containsKey("frameType")) {
                    if (jsonObject.a("url").toString().contains("frame-shape")) {
                        // A url may hold "listing//" with a double slash. The split prefix must
                        // match the url exactly, including the base url and the primary category,
                        // or element [1] will not be the trailing segment.
                        if (jsonObject.a("url").toString().contains("listing//")) {
                            jsonObject1.y("frameShapeUrl", jsonObject.a("url").toString().split(EndPoints.getBaseUrl() + "listing//" + jsonObject.a("primaryCategory").toString() + "/frame-shape/")[1].replace("/", "").replace("/", ""));
                        } else {
                            jsonObject1.y("frameShapeUrl", jsonObject.a("url").toString().split(EndPoints.getBaseUrl() + "listing/" + jsonObject.a("primaryCategory").toString() + "/frame-shape/")[1].replace("/", "").replace("/", ""));
                        }
                    }
                    // This is checked independently of frame-shape, so a url containing both
                    // markers sets both frameShapeUrl and frameStyleUrl.
                    if (jsonObject.a("url").toString().contains("frame-style")) {
                        if (jsonObject.a("url").toString().contains("listing//")) {
                            jsonObject1.y("frameStyleUrl", jsonObject.a("url").toString().split(EndPoints.getBaseUrl() + "listing//" + jsonObject.a("primaryCategory").toString() + "/frame-style/")[1].replace("/", "").replace("/", ""));

                        } else {
                            jsonObject1.y("frameStyleUrl", jsonObject.a("url").toString().split(EndPoints.getBaseUrl() + "listing/" + jsonObject.a("primaryCategory").toString() + "/frame-style/")[1].replace("/", "").replace("/", ""));
                        }
                    }
                }
                if (jsonObject.map.containsKey("gender")) {
                    jsonObject1.y("gender", jsonObject.a("gender").toString());
                }
                // In this branch the frameType block runs last, so frameValue decides
                // frameShapeUrl or frameStyleUrl here.
                if (jsonObject.map.containsKey("frameType") && jsonObject.map.containsKey("frameValue")) {
                    try {
                        if (jsonObject.a("frameType").toString().equals("frame-shape")) {
                            jsonObject1.y("frameShapeUrl", jsonObject.a("frameValue").toString());
                        } else if (jsonObject.a("frameType").toString().equals("frame-style")) {
                            jsonObject1.y("frameStyleUrl", jsonObject.a("frameValue").toString());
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
                                    if(com.talravio.emeapp.Utils.Utils.getLensPrefences(j.a()).equals("")){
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

}
