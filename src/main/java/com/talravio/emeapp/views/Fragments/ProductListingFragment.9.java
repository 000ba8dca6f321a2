package com.talravio.emeapp.views.Fragments;
import android.view.View;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.EndlessRecyclerScrollListener;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.ProductListingModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.facebook.j;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static android.net.Uri.decode;
import static com.talravio.emeapp.Adapters.LogHelper.logMessage;
import static com.talravio.emeapp.Utils.Helper.getGsonObject;
import static com.talravio.emeapp.Utils.Helper.submitCrashReport;
import static com.talravio.emeapp.Utils.HelperKt.logcat;
import static com.talravio.emeapp.Utils.Utils.getLensPrefences;

/**
 * Product listing screen that loads pages of products from the server, places inline banners among
 * them and hands the growing list to the adapter.
 */
public class ProductListingFragment extends Fragment implements
        NetworkListener {

    public List<ProductListingModel.DataBean> list = new ArrayList<>();
    public ArrayList<ProductListingModel.DataBean> gridViewModelArrayList;
    @BindView(R.id.show_progress_bar)
    public LinearLayout loadMoreProgress;
    @BindView(R.id.PclFragment)
    public CoordinatorLayout main_parent;
    private String tag = ProductListingFragment.class.getSimpleName();
    private EndlessRecyclerScrollListener endlessRecyclerScrollListener;
    private ProductListingAdapter productListingAdapter;
    /**
     * Set to false once a load-more response comes back with an empty data list, so a later page
     * request can tell the listing has ended.
     */
    private boolean is_new_data_available = true;
    private JSONObject jsonObject = null;
    private String resultJSon = null;
    private String sort_by_string = null;


    /**
     * Starts a fresh kids collection load. The endless scroll listener is cleaned first so its
     * page count starts over for this listing.
     */
    private void getKidsSunglasses() {
        endlessRecyclerScrollListener.clean();
        logcat(tag, "getKidsSunglasses >>  " + (EndPoints.getCollectionsKids()));
        ServerConnection.requestSerevreWithGet(EndPoints.getCollectionsKids(), "EYEGLASSES", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                logMessage("lets see the response >>>   ", response, tag);
                try {
                    // Any parse failure is swallowed, so a bad response leaves the screen as it
                    // was, with no message shown.
                    parseResponseKids(response);
                } catch (Exception ignored) {


                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                error.printStackTrace();
                // The request URL is sent with the crash report so a failure can be traced to the
                // endpoint that caused it.
                submitCrashReport(tag, EndPoints.getCollectionsKids(), error.getMessage());
                Helper.showNoResponseSnack(main_parent);
            }
        });

    }

    /**
     * Builds the filter JSON for the next page from the current listing, turns it into a GET URL
     * with offset, optional sort and a fixed page size of 24, and appends the results to
     * gridViewModelArrayList.
     */
    private void getLoadMoreBrand(int currentPageCount) {
        String primarycategory = null;
        String brandAlias = null;

        JSONObject json_object = null;
        int request_offset = getNextItemTorequest(currentPageCount);
        // With no resultJSon the filter starts from an empty object. Otherwise it is built on top
        // of resultJSon, so filters already chosen stay in the request.
        if (resultJSon == null) {
            try {
                json_object = new JSONObject();


                if (jsonObject.a("primaryCategory").toString().equals("contact-lenses")) {

                    primarycategory = jsonObject.a("primaryCategory").toString();
                    json_object.y("primarycategory", primarycategory);
                    // parts[1] is the text after the first "contact-lenses". For example
                    // ".../contact-lenses/xyz/" gives "/xyz/", trimmed to "/xyz" below. If the URL
                    // ends at "contact-lenses", split drops the empty tail, and parts[1] throws
                    // ArrayIndexOutOfBoundsException, which the JSONException catch does not
                    // handle.
                    String[] parts = jsonObject.a("url").toString().split("contact-lenses");
                    if (parts[1].endsWith("/")) {
                        parts[1] = parts[1].substring(0, parts[1].length() - 1); //remove trailing /
                    }
                    json_object.y("brandUrl", parts[1].replace("\\/", "/"));
                } else {
                    if (jsonObject.a("url").toString().contains("/brands/")) {
                        // The URL is split on "listing/<category>/". For example
                        // ".../listing/eyeglasses/brands/abc/" gives parts[1] "brands/abc/", which
                        // becomes "/brands/abc".
                        String[] parts = jsonObject.a("url").toString().split("listing/" + jsonObject.a("primaryCategory").toString() + "/");
                        primarycategory = jsonObject.a("primaryCategory").toString();
                        json_object.y("primarycategory", primarycategory);
                        // brandUrl is set only when the remainder ends with "/". Without it the
                        // request carries primarycategory alone.
                        if (parts[1].endsWith("/")) {
                            parts[1] = "/" + parts[1].substring(0, parts[1].length() - 1);
                            json_object.y("brandUrl", parts[1].replace("\\/", "/"));
                        }
                    } else {
                        String brand_eyeglasses = jsonObject.a("brand_name").toString();

                        // The brand name is camel-cased for brandAlias. For example
                        // "blue-sky-eyeglasses" becomes "blue-sky", then "blue-Sky", then
                        // "blueSky". Each dash plus the letter after it is replaced everywhere it
                        // occurs. A trailing dash makes substring(j, j + 2) run past the end of
                        // the string.
                        String string = brand_eyeglasses.split("-eyeglasses")[0];
                        if (string.contains("-")) {
                            for (int j = 0; j < string.length(); j++) {
                                if (string.substring(j, j + 1).equals("-")) {
                                    string = string.replace(string.substring(j, j + 2), string.substring(j, j + 2).toUpperCase());
                                }
                            }
                            string = string.substring(0, 1) + string.substring(1);
                            string = string.replace("-", "");
                            json_object.y("brandAlias", string);
                        } else {
                            json_object.y("brandAlias", string);
                        }
                        primarycategory = jsonObject.a("primaryCategory").toString();
                        json_object.y("primarycategory", primarycategory);
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                json_object = new JSONObject(resultJSon);

                if (jsonObject.a("primaryCategory").toString().equals("contact-lenses")) {
                    primarycategory = jsonObject.a("primaryCategory").toString();
                    json_object.y("primarycategory", primarycategory);
                    String[] parts = jsonObject.a("url").toString().split("contact-lenses");
                    if (parts[1].endsWith("/")) {
                        parts[1] = parts[1].substring(0, parts[1].length() - 1); //remove trailing /
                    }
                    json_object.y("brandUrl", parts[1].replace("\\/", "/"));
                } else {
                    if (jsonObject.a("url").toString().contains("/brands/")) {
                        String[] parts = jsonObject.a("url").toString().split("listing/" + jsonObject.a("primaryCategory").toString() + "/");
                        primarycategory = jsonObject.a("primaryCategory").toString();
                        json_object.y("primarycategory", primarycategory);
                        if (parts[1].endsWith("/")) {
                            parts[1] = "/" + parts[1].substring(0, parts[1].length() - 1);
                            json_object.y("brandUrl", parts[1].replace("\\/", "/"));
                        }
                    } else {
                        // Unlike the branch above, the alias here keeps its dashes and is not
                        // camel-cased.
                        brandAlias = jsonObject.a("brand_name").toString().split("-eyeglasses")[0];
                        json_object.y("brandAlias", brandAlias);
                        primarycategory = jsonObject.a("primaryCategory").toString();
                        json_object.y("primarycategory", primarycategory);
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        logcat(tag, "load more brand >>   " + json_object);

        String finalUrl_to_request;
        // Parameter order is filter JSON, then sort when set, then offset, then total=24. The
        // decoded JSON is placed directly after the endpoint string.
        if (sort_by_string == null) {
            finalUrl_to_request = (EndPoints.getGetEndlessScrollingContent() + (decode(json_object.toString())) + "&offset=" + String.valueOf(request_offset)) + "&total=24";
        } else {
            finalUrl_to_request = (EndPoints.getGetEndlessScrollingContent() + (decode(json_object.toString()) + "&sort=" + sort_by_string + "&offset=" + String.valueOf(request_offset) + "&total=24"));
        }

        // The JSON is decoded before it is appended, so spaces in values would break the URL. Only
        // spaces are re-encoded here.
        if (finalUrl_to_request.contains(" ")) {
            finalUrl_to_request = finalUrl_to_request.replace(" ", "%20");
        }
        logcat(tag, "getLoadMoreBrand   url >>   " + finalUrl_to_request);

        // This is a copy the anonymous listener can capture, because finalUrl_to_request is
        // reassigned above.
        String finalUrl_to_request2 = finalUrl_to_request;
        // Escaped slashes from JSONObject.toString() are turned back into plain "/" before
        // sending.
        ServerConnection.requestSerevreWithGet(finalUrl_to_request.replace("\\/", "/"), "EYEGLASSES", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                // The progress row is hidden before parsing, so it also goes away when the
                // response is empty or cannot be parsed.
                loadMoreProgress.setVisibility(View.GONE);
                logMessage("getLoadMoreBrand >>   ", response, tag);
                try {
                    ProductListingModel productListingModel = getGsonObject().fromJson(response, ProductListingModel.class);

                    ArrayList<ProductListingModel.InlineBanner> banners_list = new ArrayList<>();
                    // An empty data list marks the end of the listing, and the adapter is not
                    // updated.
                    if (!productListingModel.getData().isEmpty()) {
                        int bannerPosition = 0;
                        // imgurl and redirect_url are declared outside the item loop. Once a
                        // banner key matches, every later item is built with that banner's URLs
                        // until another key matches.
                        String imgurl = "", redirect_url = "";
                        if (productListingModel.getInlineBanners() != null) {
                            // Each item index is checked against every inline banner key. Keys
                            // must parse as integers. A non-numeric key throws
                            // NumberFormatException, which the outer catch swallows, dropping the
                            // whole page.
                            for (int i = 0; i < productListingModel.getData().size(); i++) {

                                for (String captureKey : productListingModel.getInlineBanners().keySet()) {

                                    if (i == Integer.parseInt(captureKey)) {
                                        imgurl = productListingModel.getInlineBanners().get(captureKey).getImg_url();
                                        redirect_url = productListingModel.getInlineBanners().get(captureKey).getRedirect_url();
                                    }

                                    // Banner placement depends on lens preferences and the listing
                                    // URL. With empty preferences, a sunglasses listing puts the
                                    // banner at its key and any other listing puts it at key + 1.
                                    // With preferences set, it is always at the key. For example,
                                    // key "4" gives position 4 for sunglasses and 5 for other
                                    // listings.
                                    if (getLensPrefences(j.a()).equals("")) {

                                        /* Sunglasses listings keep the banner at its key position, without an offset */
                                        if (jsonObject.h("url").contains("sunglasses")) {
                                            if (i == Integer.parseInt(captureKey)) {
                                                bannerPosition = Integer.parseInt(captureKey);

                                                banners_list.add(productListingModel.getInlineBanners().get(captureKey));
                                            }
                                            // continue skips the key + 1 rule below for this key,
                                            // so sunglasses never get the offset.
                                            continue;
                                        }

                                        // bannerPosition becomes key + 1 when i equals the key.
                                        // The item check below runs with the same i, so with this
                                        // offset i == bannerPosition is false for that item.
                                        if (i == Integer.parseInt(captureKey)) {
                                            bannerPosition = Integer.parseInt(captureKey) + 1;

                                            banners_list.add(productListingModel.getInlineBanners().get(captureKey));
                                        }
                                    } else {
                                        if (i == Integer.parseInt(captureKey)) {
                                            bannerPosition = Integer.parseInt(captureKey);

                                            banners_list.add(productListingModel.getInlineBanners().get(captureKey));
                                        }
                                    }

                                }

                                // When i equals bannerPosition and bannerPosition is above 0, two
                                // entries are added for the same product: the first carries 0 and
                                // the second 1 in the seventh constructor argument. Every other
                                // product is added once with 1. A banner at key 0 therefore never
                                // adds an extra entry.
                                try {
                                    if (i == bannerPosition && bannerPosition > 0) {

                                        ProductListingModel.DataBean responseModelProductList = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(),
                                                productListingModel.getData().get(i).getPrimeCategory(), productListingModel.getData().get(i).getRank(),
                                                productListingModel.getData().get(i).getQty(), productListingModel.getData().get(i).getLensColor(),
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
                                                imgurl, redirect_url

                                        );
                                        // The grid list grows one entry larger than the page's
                                        // data for each banner item, so later positions in
                                        // gridViewModelArrayList shift by one.
                                        gridViewModelArrayList.add(responseModelProductList);

                                        ProductListingModel.DataBean responseModelProductList2 = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(),
                                                productListingModel.getData().get(i).getPrimeCategory(), productListingModel.getData().get(i).getRank(),
                                                productListingModel.getData().get(i).getQty(), productListingModel.getData().get(i).getLensColor(),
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
                                                imgurl, redirect_url

                                        );
                                        gridViewModelArrayList.add(responseModelProductList2);
                                    } else {
                                        ProductListingModel.DataBean responseModelProductList = new ProductListingModel.DataBean(productListingModel.getData().get(i).getFrameColor(),
                                                productListingModel.getData().get(i).getPrimeCategory(), productListingModel.getData().get(i).getRank(),
                                                productListingModel.getData().get(i).getQty(), productListingModel.getData().get(i).getLensColor(),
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
                                                imgurl, redirect_url

                                        );
                                        gridViewModelArrayList.add(responseModelProductList);
                                    }
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                        /*update the adapter data*/
                        productListingAdapter.setData(gridViewModelArrayList);

                    } else {
                        is_new_data_available = false;
                    }


                } catch (Exception ignored) {


                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                // Errors on load more are only reported. The progress row is left as it is and no
                // snackbar is shown.
                submitCrashReport("load more brand ", finalUrl_to_request2, error.getMessage());
            }
        });
    }


}
