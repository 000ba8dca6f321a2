package com.talravio.emeapp.views.Fragments;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.Listners.ServerListner;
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
    private String tag = ProductListingFragment.class.getSimpleName();


    /**
     * Grows with every page loaded, and the whole list is passed to the adapter after each one.
     */
    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;
    private ProductListingAdapter productListingAdapter;



    /**
     * Set to false once the server returns an empty page. Nothing shown here sets it back to true.
     */
    private boolean is_new_data_available = true;
private JSONObject jsonObject = null;

    /**
     * Compared against "computer-glasses" when deciding where an inline banner's doubled entry
     * goes.
     */
    public String collectionUrl="";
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


    public List<ProductListingModel.DataBean> list = new ArrayList<>();

    @BindView(R.id.loadMoreProgress)
    public LinearLayout loadMoreProgress;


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
            String url = jsonObject.a("url").toString();

            String sub_catergory = jsonObject.a("secondaryCategory").toString();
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
                    json_object.y("secondaryCategory", filename[1]);
                } else {
                    // Each call builds a new object from resultJSon, so the category written here
                    // never builds up between calls.
                    json_object = new JSONObject(resultJSon);
                    json_object.y("secondaryCategory", filename[1]);
                }

            }else {
                filename = url.split("/");
                if (resultJSon == null) {

                    HelperKt.logcat(tag, "sub_catergory >>   " + filename[4]);
                    json_object = new JSONObject();
                    json_object.y("secondaryCategory", filename[4]);
                } else {
                    json_object = new JSONObject(resultJSon);
                    json_object.y("secondaryCategory", filename[4]);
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
                                    if (collectionUrl.equals("computer-glasses") || jsonObject.i("type_of_glass")) {

                                        if (i == Integer.parseInt(key)) {
                                            m = Integer.parseInt(key);
                                            inlineBannersList.add(productListingModel1.getInlineBanners().get(key));
                                        }
                                    } else {

                                        if (Utils.getLensPrefences(j.a()).equals("")) {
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

}
