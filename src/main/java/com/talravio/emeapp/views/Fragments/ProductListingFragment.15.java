package com.talravio.emeapp.views.Fragments;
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.m;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Product listing screen. Depending on which fields jsonObject holds, it fetches listings by URL,
 * frame style, frame shape or kids glass type, and appends further pages as the user scrolls.
 */
public class ProductListingFragment extends Fragment implements NetworkListener {
    @BindView(R.id.main_parent)
    public CoordinatorLayout main_parent;
    @BindView(R.id.loadMoreProgress)
    public LinearLayout loadMoreProgress;
    private ProductListingAdapter productListingAdapter;
    public String fetchedPriCat = "";
    private String tag=  ProductListingFragment.class.getSimpleName();
    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;
    /**
     * Cleared when a load-more page returns no data.
     */
    private boolean is_new_data_available = true;
    private EndlessRecyclerScrollListener endlessRecyclerScrollListener;
    public List<ProductListingModel.DataBean> list = new ArrayList<>();
    private JSONObject jsonObject = null;
    private String resultJSon = null;
    /**
     * When null, load-more requests carry no sort parameter.
     */
    private String sort_by_string = null;

    /**
     * Fetches the first page from the "url" held in jsonObject. The Retrofit call is given the
     * full URL, not the shortened one built below.
     */
    private void getProductsFromServer()
    {
        // The scroll listener is reset before a fresh first page so that its paging state starts
        // again from the beginning.
        endlessRecyclerScrollListener.clean();

        try {
            HelperKt.logcat(tag," url for eyeglasses and sunglasses >>   "+jsonObject.get("url").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            // s is only logged. Changing it has no effect on the request.
            final String s = jsonObject.get("url").toString().replace(EndPoints.getBaseUrl(),"");
            HelperKt.logcat(tag,"Replaced New Eyeglass URL >   "+s);
            ApiServices.createService(RetrofitApi.class)
                    .getProducts(jsonObject.get("url").toString())
                    .f(Schedulers.io())
                    .c(AndroidSchedulers.mainThread())
                    .d(new m<ProductListingModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            HelperKt.logcat(tag, "error response >>  " + e.getMessage());
                            FirebaseCrashlytics.getInstance().recordException(e);
                            // The network error is reported to Crashlytics and shown to the user
                            // as a snackbar on main_parent, which must therefore be bound.
                            Helper.showNoResponseSnack(main_parent);
                        }

                        @Override
                        public void onNext(ProductListingModel model) {
                            // An empty fetchedPriCat selects the computer-glass bottom-sheet
                            // parser. Any non-empty value goes through the regular parseResponse.
                            if (fetchedPriCat.isEmpty()) {
                                parseComputerGlassBottomSheetResponse(
                                        model
                                );
                            }
                            else {
                                parseResponse(
                                        model
                                );
                            }
                        }
                    });
        } catch (JSONException e) {
        }
    }

    /**
     * Loads the next page of a frame-style listing for endless scrolling. The offset comes from
     * getNextItemTorequest, and the page size is fixed at 24 to match the other requests.
     */
    private void getLoadMoreStyle(int page_number) {
        int newLoadMoreItems = getNextItemTorequest(page_number);

        JSONObject sendObject = new JSONObject();
        // With no stored resultJSon the query object carries only frameStyleUrl. Otherwise the
        // stored JSON is the base, and frameStyleUrl is written over whatever value it held.
        if (resultJSon == null) {
            try {
                sendObject.put("frameStyleUrl",jsonObject.get("type").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // If resultJSon fails to parse, sendObject remains the empty object created above
                // and is sent without frameStyleUrl, because the put on the next line is skipped.
                sendObject = new JSONObject(resultJSon);
                sendObject.put("frameStyleUrl",jsonObject.get("type").toString());
            } catch (JSONException e) {
            }

        }
        String url = "";
        // The sort parameter is added only once a sort has been chosen. Apart from that, both URLs
        // are identical in order and page size.
        if (sort_by_string == null) {
            url = EndPoints.getGetEndlessScrollingContent() + Uri.encode(sendObject.toString()) + "&offset=" + String.valueOf(newLoadMoreItems) + "&total=24";
        } else {
            url = EndPoints.getGetEndlessScrollingContent() + Uri.encode(sendObject.toString()) + "&sort=" + sort_by_string + "&offset=" + String.valueOf(newLoadMoreItems) + "&total=24";
        }
        // Uri.encode already escapes spaces in the JSON part, so this replacement affects only
        // spaces coming from sort_by_string or the endpoint string.
        if (url.contains(" ")) {
            url = url.replace(" ", "%20");
        }


        HelperKt.logcat(tag, "getLoadMorestyle   url >>   " + url);
        ServerConnection.requestSerevreWithGet(url, "EYEGLASSES", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                // The progress view is hidden first so it disappears even when parsing below
                // fails; the error path hides it as well.
                loadMoreProgress.setVisibility(View.GONE);
                LogHelper.logMessage("getLoadMoreBrand >>   ", response, tag);

                try {
                    ArrayList<ProductListingModel.InlineBanner> inline = new ArrayList<>();
                    ProductListingModel models = null;
                    models = Helper.getGsonObject().fromJson(response, ProductListingModel.class);

                    // An empty data array is treated as the end of the listing:
                    // is_new_data_available is cleared and the adapter is not touched, so no
                    // further pages should be requested.
                    if (!models.getData().isEmpty()) {
                        int counter = 0;
                        if (models.getInlineBanners() != null) {
                            int bannerPosition = 0;
                            String image = "";
                            String redirect_url = "";
                            // Rows are produced only inside this branch, so a page whose
                            // inlineBanners is null adds nothing to gridViewModelArrayList,
                            // although setData below still runs.
                            for (counter = 0; counter < models.getData().size(); counter++) {
                                // Every banner key is scanned for every row, and each key must
                                // parse as an integer. A non-numeric key throws
                                // NumberFormatException, which the outer catch swallows, so the
                                // rest of the page is dropped and setData is skipped.
                                for (String key : models.getInlineBanners().keySet()) {

                                    // image and redirect_url are never reset. Once a banner key
                                    // matches, every later row on this page carries that banner's
                                    // image and redirect until another key matches.
                                    if (counter == Integer.parseInt(key)) {
                                        image = models.getInlineBanners().get(key).getImg_url();
                                        redirect_url = models.getInlineBanners().get(key).getRedirect_url();
                                    }
                                    if (Utils.getLensPrefences(j.a()).equals("")) {
                                        /*offset for non lens
                                         * when lens is not present*/
                                        if (counter == Integer.parseInt(key)) {
                                            // Without lens preferences the banner slot is pushed
                                            // one row later. With key "5", row 5 is added as a
                                            // plain entry, and row 6 then meets counter ==
                                            // bannerPosition and gets the banner pair.
                                            bannerPosition = Integer.parseInt(key) + 1;
                                            inline.add(models.getInlineBanners().get(key));
                                        }

                                    } else {
                                        /*offset for lens*
                                         * when lens is available*/
                                        if (counter == Integer.parseInt(key)) {
                                            // With lens preferences the banner pair lands on the
                                            // row the key names. With key "5", row 5 itself
                                            // produces the pair.
                                            bannerPosition = Integer.parseInt(key);
                                            inline.add(models.getInlineBanners().get(key));

                                        }
                                    }
                                }
                                try {
                                    // bannerPosition starts at 0, so row 0 always takes this
                                    // branch. It falls into the single-entry case, which means a
                                    // banner keyed at "0" with lens preferences never yields a
                                    // pair.
                                    if (counter == bannerPosition) {
                                        // A matched slot adds two entries for the same product:
                                        // first one with 0 in the seventh argument, then one with
                                        // 1. Only the entry built with 0 stands for the banner
                                        // slot.
                                        if (bannerPosition > 0) {
                                            ProductListingModel.DataBean gridViewModel = new ProductListingModel.DataBean(
                                                    models.getData().get(counter).getFrameColor(),
                                                    models.getData().get(counter).getPrimeCategory(),
                                                    models.getData().get(counter).getRank(),
                                                    models.getData().get(counter).getQty(),
                                                    models.getData().get(counter).getLensColor(),
                                                    models.getData().get(counter).getId(),
                                                    0,
                                                    models.getData().get(counter).getSize(),
                                                    models.getData().get(counter).getSkuid(),
                                                    models.getData().get(counter).getStyle(),
                                                    models.getData().get(counter).getDimensions(),
                                                    models.getData().get(counter).getStyleAlias(),
                                                    models.getData().get(counter).getShortDes(),
                                                    models.getData().get(counter).getType(),
                                                    models.getData().get(counter).getBrand(),
                                                    models.getData().get(counter).getPrice(),
                                                    models.getData().get(counter).getMaterial(),
                                                    models.getData().get(counter).getBrandAlias(),
                                                    models.getData().get(counter).getTypeAlias(),
                                                    models.getData().get(counter).getListprice(),
                                                    models.getData().get(counter).getName(),
                                                    models.getData().get(counter).getGender(),
                                                    models.getData().get(counter).getShape(),
                                                    models.getData().get(counter).getWithCoolCash(),
                                                    models.getData().get(counter).getImg3(),
                                                    models.getData().get(counter).getImg2(),
                                                    models.getData().get(counter).getImg1(),
                                                    models.getData().get(counter).getColors(),
                                                    models.getData().get(counter).getShortDescription(),
                                                    models.getData().get(counter).getRating(),
                                                    models.getData().get(counter).getRating_count(),
                                                    models.getData().get(counter).getAvailable_with_power(),
                                                    models.getData().get(counter).getWhich_selected(),
                                                    models.getData().get(counter).isVtoEnabled(),
                                                    models.getData().get(counter).isNewProduct(),
                                                    models.getData().get(counter).getLensText(),
                                                    models.getData().get(counter).getSellingPrice(),
                                                    models.getData().get(counter).getLowestLensPrice(),
                                                    models.getData().get(counter).getLowestSellingPrice(),
                                                    models.getData().get(counter).getBlink_lowest_selling_price(),
                                                    models.getData().get(counter).getSecondaryCategory(),
                                                    image,
                                                    redirect_url);
                                            // This entry and the one below copy the same product
                                            // fields and differ only in the 0/1 argument. Adapter
                                            // positions therefore grow by two at every banner
                                            // slot.
                                            gridViewModelArrayList.add(gridViewModel);
                                            ProductListingModel.DataBean gridViewModel2 = new ProductListingModel.DataBean(
                                                    models.getData().get(counter).getFrameColor(),
                                                    models.getData().get(counter).getPrimeCategory(),
                                                    models.getData().get(counter).getRank(),
                                                    models.getData().get(counter).getQty(),
                                                    models.getData().get(counter).getLensColor(),
                                                    models.getData().get(counter).getId(),
                                                    1,
                                                    models.getData().get(counter).getSize(),
                                                    models.getData().get(counter).getSkuid(),
                                                    models.getData().get(counter).getStyle(),
                                                    models.getData().get(counter).getDimensions(),
                                                    models.getData().get(counter).getStyleAlias(),
                                                    models.getData().get(counter).getShortDes(),
                                                    models.getData().get(counter).getType(),
                                                    models.getData().get(counter).getBrand(),
                                                    models.getData().get(counter).getPrice(),
                                                    models.getData().get(counter).getMaterial(),
                                                    models.getData().get(counter).getBrandAlias(),
                                                    models.getData().get(counter).getTypeAlias(),
                                                    models.getData().get(counter).getListprice(),
                                                    models.getData().get(counter).getName(),
                                                    models.getData().get(counter).getGender(),
                                                    models.getData().get(counter).getShape(),
                                                    models.getData().get(counter).getWithCoolCash(),
                                                    models.getData().get(counter).getImg3(),
                                                    models.getData().get(counter).getImg2(),
                                                    models.getData().get(counter).getImg1(),
                                                    models.getData().get(counter).getColors(),
                                                    models.getData().get(counter).getShortDescription(),
                                                    models.getData().get(counter).getRating(),
                                                    models.getData().get(counter).getRating_count(),
                                                    models.getData().get(counter).getAvailable_with_power(),
                                                    models.getData().get(counter).getWhich_selected(),
                                                    models.getData().get(counter).isVtoEnabled(),
                                                    models.getData().get(counter).isNewProduct(),
                                                    models.getData().get(counter).getLensText(),
                                                    models.getData().get(counter).getSellingPrice(),
                                                    models.getData().get(counter).getLowestLensPrice(),
                                                    models.getData().get(counter).getLowestSellingPrice(),
                                                    models.getData().get(counter).getBlink_lowest_selling_price(),
                                                    models.getData().get(counter).getSecondaryCategory(), image,
                                                    redirect_url);
                                            gridViewModelArrayList.add(gridViewModel2);
                                        } else {
                                            ProductListingModel.DataBean gridViewModel = new ProductListingModel.DataBean(
                                                    models.getData().get(counter).getFrameColor(),
                                                    models.getData().get(counter).getPrimeCategory(),
                                                    models.getData().get(counter).getRank(),
                                                    models.getData().get(counter).getQty(),
                                                    models.getData().get(counter).getLensColor(),
                                                    models.getData().get(counter).getId(),
                                                    1,
                                                    models.getData().get(counter).getSize(),
                                                    models.getData().get(counter).getSkuid(),
                                                    models.getData().get(counter).getStyle(),
                                                    models.getData().get(counter).getDimensions(),
                                                    models.getData().get(counter).getStyleAlias(),
                                                    models.getData().get(counter).getShortDes(),
                                                    models.getData().get(counter).getType(),
                                                    models.getData().get(counter).getBrand(),
                                                    models.getData().get(counter).getPrice(),
                                                    models.getData().get(counter).getMaterial(),
                                                    models.getData().get(counter).getBrandAlias(),
                                                    models.getData().get(counter).getTypeAlias(),
                                                    models.getData().get(counter).getListprice(),
                                                    models.getData().get(counter).getName(),
                                                    models.getData().get(counter).getGender(),
                                                    models.getData().get(counter).getShape(),
                                                    models.getData().get(counter).getWithCoolCash(),
                                                    models.getData().get(counter).getImg3(),
                                                    models.getData().get(counter).getImg2(),
                                                    models.getData().get(counter).getImg1(),
                                                    models.getData().get(counter).getColors(),
                                                    models.getData().get(counter).getShortDescription(),
                                                    models.getData().get(counter).getRating(),
                                                    models.getData().get(counter).getRating_count(),
                                                    models.getData().get(counter).getAvailable_with_power(),
                                                    models.getData().get(counter).getWhich_selected(),
                                                    models.getData().get(counter).isVtoEnabled(),
                                                    models.getData().get(counter).isNewProduct(),
                                                    models.getData().get(counter).getLensText(),
                                                    models.getData().get(counter).getSellingPrice(),
                                                    models.getData().get(counter).getLowestLensPrice(),
                                                    models.getData().get(counter).getLowestSellingPrice(),
                                                    models.getData().get(counter).getBlink_lowest_selling_price(),
                                                    models.getData().get(counter).getSecondaryCategory(), image,
                                                    redirect_url);
                                            gridViewModelArrayList.add(gridViewModel);
                                        }
                                    } else if (counter != bannerPosition) {
                                        ProductListingModel.DataBean gridViewModel = new ProductListingModel.DataBean(
                                                models.getData().get(counter).getFrameColor(),
                                                models.getData().get(counter).getPrimeCategory(),
                                                models.getData().get(counter).getRank(),
                                                models.getData().get(counter).getQty(),
                                                models.getData().get(counter).getLensColor(),
                                                models.getData().get(counter).getId(),
                                                1,
                                                models.getData().get(counter).getSize(),
                                                models.getData().get(counter).getSkuid(),
                                                models.getData().get(counter).getStyle(),
                                                models.getData().get(counter).getDimensions(),
                                                models.getData().get(counter).getStyleAlias(),
                                                models.getData().get(counter).getShortDes(),
                                                models.getData().get(counter).getType(),
                                                models.getData().get(counter).getBrand(),
                                                models.getData().get(counter).getPrice(),
                                                models.getData().get(counter).getMaterial(),
                                                models.getData().get(counter).getBrandAlias(),
                                                models.getData().get(counter).getTypeAlias(),
                                                models.getData().get(counter).getListprice(),
                                                models.getData().get(counter).getName(),
                                                models.getData().get(counter).getGender(),
                                                models.getData().get(counter).getShape(),
                                                models.getData().get(counter).getWithCoolCash(),
                                                models.getData().get(counter).getImg3(),
                                                models.getData().get(counter).getImg2(),
                                                models.getData().get(counter).getImg1(),
                                                models.getData().get(counter).getColors(),
                                                models.getData().get(counter).getShortDescription(),
                                                models.getData().get(counter).getRating(),
                                                models.getData().get(counter).getRating_count(),
                                                models.getData().get(counter).getAvailable_with_power(),
                                                models.getData().get(counter).getWhich_selected(),
                                                models.getData().get(counter).isVtoEnabled(),
                                                models.getData().get(counter).isNewProduct(),
                                                models.getData().get(counter).getLensText(),
                                                models.getData().get(counter).getSellingPrice(),
                                                models.getData().get(counter).getLowestLensPrice(),
                                                models.getData().get(counter).getLowestSellingPrice(),
                                                models.getData().get(counter).getBlink_lowest_selling_price(),
                                                models.getData().get(counter).getSecondaryCategory(), image,
                                                redirect_url);
                                        gridViewModelArrayList.add(gridViewModel);
                                    }
                                } catch (IndexOutOfBoundsException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        // The whole accumulated list is handed to the adapter, not only this page,
                        // because rows are appended to gridViewModelArrayList across pages.
                        productListingAdapter.setData(gridViewModelArrayList);
                    } else {
                        is_new_data_available = false;
                    }
                } catch (Exception ex) {
                }

            }

            @Override
            public void onErrorListner(VolleyError error) {
                loadMoreProgress.setVisibility(View.GONE);
                error.printStackTrace();
            }
        });
    }

    /**
     * used to fetch the styles of a a glass
     */
    private void getShapeFromServer() {
        // Fetches the glasses for a frame style. The URL is built twice, once for the log and once
        // for the request, so both must be changed together.
        endlessRecyclerScrollListener.clean();
        try {
            HelperKt.logcat(tag, "type url >>>   " + EndPoints.SHAPE_API + jsonObject.get("primaryCategory") + "/frame-style/" + jsonObject.get("type").toString() + "/?total=24");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // A missing "primaryCategory" or "type" key throws before any request is made. A value
            // that is present is inserted as-is, without encoding.
            ServerConnection.requestSerevreWithGet(EndPoints.SHAPE_API + jsonObject.get("primaryCategory") + "/frame-style/" + jsonObject.get("type").toString() + "/?total=24", "EYEGLASSES", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    LogHelper.logMessage("getShapeFromServer >>>   ", response, tag);
                    try {
                        // Parse failures are silently ignored, and so are network errors below, so
                        // the screen simply keeps its previous content.
                        parseResponseShape(response);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onErrorListner(VolleyError error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*end of styles api*/

    /**
     * used to fetch there reespective glasses of kids
     * for diff type of glasses , diff api is hit , the apis are dynamic
     * url will containt type_of_glass field in its json
     * list must be retrieve from there
     */
    private void getRespectiveKidsGlasses() {
        // The scroll listener is reset here too, so kids listings start paging from zero.
        endlessRecyclerScrollListener.clean();
        try {
            // type_of_glass is appended directly to the kids endpoint. That key alone chooses
            // which listing is loaded.
            HelperKt.logcat(tag, "getKidsSunglasses >>  " + EndPoints.getGlassesKids() + jsonObject.get("type_of_glass"));
            ApiServices.createService(RetrofitApi.class)
                    .getKidsGlasses(EndPoints.getGlassesKids() + jsonObject.get("type_of_glass"))
                    .f(Schedulers.io())
                    .c(AndroidSchedulers.mainThread())
                    .d(new m<ProductListingModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(ProductListingModel response) {
                            // The typed model is serialized back to JSON because
                            // parseListingResponseGlobal takes a string.
                            parseListingResponseGlobal(
                                    Helper.getGsonObject().toJson(response)
                            );
                            try {
                                // Filters are requested only after a listing arrives, so a failed
                                // listing request also leaves the filters unloaded.
                                getFiltersKidsGlassesype(jsonObject.get("type_of_glass").toString());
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
     * used to fetch the glasses of the selected frame shape
     */
    private void getShapeBasedFromServer() {
        // Fetches the glasses for a frame shape, keyed by "typeID" rather than "type" as in
        // getShapeFromServer. The log line and the request must be kept in sync.
        endlessRecyclerScrollListener.clean();
        try {
            HelperKt.logcat(tag, "type url >>>   " + EndPoints.SHAPE_API + jsonObject.get("primaryCategory") + "/frame-shape/" + jsonObject.get("typeID").toString() + "/?total=24");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            ServerConnection.requestSerevreWithGet(EndPoints.SHAPE_API + jsonObject.get("primaryCategory") + "/frame-shape/" + jsonObject.get("typeID").toString() + "/?total=24", "EYEGLASSES", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    LogHelper.logMessage("getShapeFromServer >>>   ", response, tag);
                    try {
                        // Parse errors are only printed, and network errors below are ignored.
                        parseResponseShapeBAsed(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorListner(VolleyError error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
