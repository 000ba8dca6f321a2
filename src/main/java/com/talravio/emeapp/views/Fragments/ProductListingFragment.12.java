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
import com.talravio.emeapp.models.ProductListingModel.DataBean;
import com.talravio.emeapp.models.ProductListingModel.InlineBanner;
import com.talravio.emeapp.networking.ServerConnection;
import com.facebook.j;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product grid screen that pages more items from the endless-scrolling endpoint as the user
 * scrolls, and receives network events through NetworkListener.
 */
public class ProductListingFragment extends Fragment implements NetworkListener {

    /**
     * The accumulated grid rows across all pages. Each response appends to it, and the whole list
     * is handed to the adapter again.
     */
    public ArrayList<DataBean> gridViewModelArrayList;
    @BindView(R.id.loadMoreProgress)
    public LinearLayout loadMoreProgress;
    public List<DataBean> list = new ArrayList<>();
    private String tag = "ProductListingFragment";
    /**
     * Set to false once a page comes back with no products. This method never sets it back to
     * true.
     */
    private boolean is_new_data_available = true;
    private JSONObject jsonObject = null;
    /**
     * Filter JSON from an earlier step. When it is null, the request is filtered only by the
     * secondary category.
     */
    private String resultJSon = null;
    /**
     * Sort key added as the sort parameter. When it is null, the parameter is left out and the
     * server's default order applies.
     */
    private String sort_by_string = null;
    private ProductListingAdapter productListingAdapter;

    /**
     * Requests the next page of the kids collection, starting after the item reached at ScrollPos,
     * and appends the results to the grid.
     */
    private void getLoadMoreDataKidsCollections(int ScrollPos) {
        // get the index of requesting items
        int urls = getNextItemTorequest(ScrollPos);

        String url = null;
        try {
            url = jsonObject.a("url").toString();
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
                jsonObject1.y("secondaryCategory", "kids");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                jsonObject1 = new JSONObject(resultJSon);
                jsonObject1.y("secondaryCategory", "kids");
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
                                    if (Utils.getLensPrefences(j.a()).equals("")) {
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
}
