package com.talravio.emeapp.views.Fragments;
import android.app.ProgressDialog;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.EndlessRecyclerScrollListener;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.ProductListingModel;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.networking.ServerConnection;
import com.facebook.j;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.b;

import rx.m;
import rx.schedulers.Schedulers;

public class ProductListingFragment extends Fragment implements NetworkListener {

    private String tag = "ProductListingFragment";
    private ProductListingAdapter productListingAdapter;
    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;
    private EndlessRecyclerScrollListener endlessRecyclerScrollListener;
    private b jsonObject = null;
    private String resultJSon = null;
    private boolean is_new_data_available = true;
    private String sort_by_string = null;

    @BindView(R.id.main_parent)
    public CoordinatorLayout main_parent;

    @BindView(R.id.loadMoreProgress)
    public LinearLayout loadMoreProgress;

    public List<ProductListingModel.DataBean> list = new ArrayList<>();

    private void getFiltersProductsForBrands() {

        setFabAndAutoGrideSpanSize();
        // The endless-scroll state is reset before a fresh first-page load so paging restarts from
        // the top of the new result set.
        endlessRecyclerScrollListener.clean();
        b jsonRequest = null;

        // With no stored filter result, the request starts from an empty object; otherwise the
        // stored filter JSON is reused and the brand url is added to it. If parsing fails,
        // jsonRequest may stay null and the toString calls below would throw.
        if (resultJSon == null) {
            try {
                jsonRequest = new b();
                jsonRequest.y("brandUrl", jsonObject.a("url").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                jsonRequest = new b(resultJSon);
                jsonRequest.y("brandUrl", jsonObject.a("url").toString());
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
        b json_object_request = null;
        // Same shape as the first-page request: an empty object when no filter result is stored,
        // else the stored filter JSON with the category keys overwritten.
        if (resultJSon == null) {
            try {
                json_object_request = new b();
                json_object_request.y("primarycategory", jsonObject.a("type_of_glass").toString());


                // The kids gender flag is sent only when no secondary category is set and the
                // gender is kids; in every other case the secondary category is forced to kids
                // instead.
                if (jsonObject.a("secondaryCategory").toString().equals("") && jsonObject.a("gender").toString().equals("kids")) {
                    json_object_request.y("gender", "kids");
                } else {
                    json_object_request.y("secondaryCategory", "kids");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                json_object_request = new b(resultJSon);
                json_object_request.y("primarycategory", jsonObject.a("type_of_glass").toString());
                if (jsonObject.a("secondaryCategory").toString().equals("") && jsonObject.a("gender").toString().equals("kids")) {
                    json_object_request.y("gender", "kids");
                } else {
                    json_object_request.y("secondaryCategory", "kids");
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
                                    if (jsonObject.i("type_of_glass")) {
                                        if (i == Integer.parseInt(key)) {
                                            banner_image = productListingModel.getInlineBanners().get(key).getImg_url();
                                            banner_url = productListingModel.getInlineBanners().get(key).getRedirect_url();
                                        }
                                    } else {
                                        // Without a lens preference, a banner at position k is
                                        // inserted at k+1 (for key "3", before item 4); with a
                                        // preference it is inserted at k itself.
                                        if (Utils.getLensPrefences(j.a()).equals("")) {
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
            HelperKt.logcat(tag, " url for inteernational brand >>   " + jsonObject.a("brand_name").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // new_url is only logged; the request below uses the full brand_name value, which is
            // expected to already hold a complete products url.
            String new_url = jsonObject.a("brand_name").toString().replace(EndPoints.getBaseUrl(), "");
            HelperKt.logcat(tag, "Replaced New Eyeglass URL >   " + new_url);

            // The request runs on the io scheduler and delivers results on the Android main
            // thread, so parseResponse may touch views directly.
            ApiServices.createService(RetrofitApi.class).getProducts(jsonObject.a("brand_name").toString() + "&offset=0&total=24").f(Schedulers.io())
                    .c(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .d(new m<ProductListingModel>() {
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
}
