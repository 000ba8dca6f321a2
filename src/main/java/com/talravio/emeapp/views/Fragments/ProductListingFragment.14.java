package com.talravio.emeapp.views.Fragments;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.ProductListingModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListingFragment extends Fragment implements NetworkListener {
    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;
    private ProductListingAdapter productListingAdapter;
    @BindView(R.id.load_more_progress)
    public LinearLayout loadMoreProgress;
    private String tag = "ProductListingFragment";

    public List<ProductListingModel.DataBean> list = new ArrayList<>();


    private boolean is_new_data_available = true;




    private JSONObject jsonObject = null;
    private String resultJSon = null ;
    private String sort_by_string = null;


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


}
