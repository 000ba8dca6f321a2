package com.talravio.emeapp.views.Fragments;

import android.app.ProgressDialog;
import android.net.Uri;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.EndlessRecyclerScrollListener;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.FilterModel;
import com.talravio.emeapp.models.ProductListingUrlModel;
import com.talravio.emeapp.networking.ServerConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListingFragment extends Fragment implements NetworkListener {

    public boolean isFirstTimeLoad = false;
    private String tag = "ProductListingFragment";
    private EndlessRecyclerScrollListener endlessRecyclerScrollListener;
    private JSONObject jsonObject = null;
    public FilterModel filterModel;
    private ProductListingUrlModel urlModel;
    private String resultJSon = null;

    private String sort_by_string = null;

    /**
     * Builds the product-filter request from jsonObject (the listing context) and urlModel, then
     * fetches the first page of 24 results. Keys are written in order and later puts overwrite
     * earlier ones, so the frameType/frameValue and urlModel.getType() steps near the end take
     * precedence over frame values parsed from the url.
     */
    private void getFilteredData() {
        if (!isFirstTimeLoad) {
            try {
                if (filterModel != null && filterModel.getData() != null) {
                    if (filterModel.getData().getLensType().size() > 0) {
                        setFabAndAutoGrideSpanSize();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // Resets the endless scroll state before the new first page is requested, so the request
        // always starts again at offset 0.
        endlessRecyclerScrollListener.clean();
        JSONObject mJSONObject = null;
        // With no stored filter result the request body is built from scratch; otherwise the
        // stored filter JSON is the base and the category, brand and frame keys are layered onto
        // it.
        if (resultJSon == null) {
            try {
                mJSONObject = new JSONObject();
                if (jsonObject.has("gender")) {
                    // An empty primaryCategory means the listing is keyed by secondaryCategory
                    // instead, so exactly one of the two category keys is sent together with
                    // gender.
                    if (!jsonObject.getString("primaryCategory").equals("")) {
                        mJSONObject.put("primarycategory", jsonObject.getString("primaryCategory"));
                        mJSONObject.put("gender", jsonObject.getString("gender"));
                    } else {
                        // The trailing slash is stripped from this one value only; any other
                        // secondaryCategory is sent as it stands.
                        if (jsonObject.getString("secondaryCategory").equalsIgnoreCase(("computer-glasses/"))) {
                            mJSONObject.put("secondaryCategory", "computer-glasses");
                            mJSONObject.put("gender", jsonObject.getString("gender"));
                        } else {
                            mJSONObject.put("secondaryCategory", jsonObject.getString("secondaryCategory"));
                            mJSONObject.put("gender", jsonObject.getString("gender"));
                        }
                    }
                } else {
                    // Without a gender key primaryCategory is read unconditionally, so a missing
                    // primaryCategory throws here and the rest of this block is skipped by the
                    // catch.
                    mJSONObject.put("primarycategory", jsonObject.getString("primaryCategory"));
                }
                if (jsonObject.getString("url").contains("/brands/")) {
                    mJSONObject.put("brandUrl", "/brands/" + removeLastSlash(jsonObject.getString("brand_name")));
                }
                if (jsonObject.getString("url").contains("International Brands")) {
                    // The lens-preference variant of the brand name is built but not used
                    String brand_name = jsonObject.getString("brand_name");
                    StringBuilder stringBuilder = new StringBuilder(brand_name);
                    // insert throws StringIndexOutOfBoundsException, which is not caught here,
                    // when brand_name is shorter than 25 characters.
                    stringBuilder.insert(25, "%22lens%22%3A%22" + Utils.getLensPrefences(getActivity()) + "%22%2C");
                }
                // Frame values come from the url only when frameType is absent; when it is present
                // they are set further down from frameValue.
                if (!jsonObject.has("frameType")) {
                    if (jsonObject.getString("url").contains("frame-shape")) {
                        if (jsonObject.getString("url").contains("listing//")) {
                            // The value is the url text after the base url, the listing path, the
                            // category and "/frame-shape/", with slashes removed. For example a
                            // tail of "round/" gives "round". If the url does not contain that
                            // exact prefix, the split has no index 1 and an uncaught
                            // ArrayIndexOutOfBoundsException is thrown.
                            mJSONObject.put("frameShapeUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing//" + jsonObject.getString("primaryCategory") + "/frame-shape/")[1].replace("/", "").replace("/", ""));
                        } else {
                            mJSONObject.put("frameShapeUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing/" + jsonObject.getString("primaryCategory") + "/frame-shape/")[1].replace("/", "").replace("/", ""));
                        }
                    }

                    if (jsonObject.getString("url").contains("frame-style")) {
                        if (jsonObject.getString("url").contains("listing//")) {
                            mJSONObject.put("frameStyleUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing//" + jsonObject.getString("primaryCategory") + "/frame-style/")[1].replace("/", "").replace("/", ""));
                        } else {
                            mJSONObject.put("frameStyleUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing/" + jsonObject.getString("primaryCategory") + "/frame-style/")[1].replace("/", "").replace("/", ""));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                mJSONObject = new JSONObject(resultJSon);
                if (jsonObject.getString("url").contains("/brands/")) {
                    if (!jsonObject.getString("url").contains("contact-lenses/brands/")) {
                        if (jsonObject.getString("url").contains("/brands/")) {
                            // For a url ending in "listing/<category>/brands/x/", brandName[1] is
                            // "brands/x/" and brandUrl becomes "/brands/x". If there is no
                            // trailing slash, brandUrl is not set.
                            String[] brandName = jsonObject.getString("url").split("listing/" + jsonObject.getString("primaryCategory") + "/");
                            mJSONObject.put("primarycategory", jsonObject.getString("primaryCategory"));
                            if (brandName[1].endsWith("/")) {
                                mJSONObject.put("brandUrl", "/" + brandName[1].substring(0, brandName[1].length() - 1));
                            }
                        } else {
                            String brand_name = jsonObject.getString("brand_name").split("-" + jsonObject.getString("primaryCategory"))[0];
                            if (brand_name.contains("-")) {
                                // Upper-cases the character after each dash, then drops the dashes
                                for (int i = 0; i < brand_name.length(); i++) {
                                    if (brand_name.substring(i, i + 1).equals("-")) {
                                        brand_name = brand_name.replace(brand_name.substring(i, i + 2), brand_name.substring(i, i + 2).toUpperCase());
                                    }
                                }
                                brand_name = brand_name.substring(0, 1) + "" + brand_name.substring(1);
                                mJSONObject.put("brandAlias", brand_name.replace("-", ""));
                            } else {
                                mJSONObject.put("brandAlias", brand_name);
                            }
                        }
                    }
                }
                if (!jsonObject.has("frameType")) {
                    if (jsonObject.getString("url").contains("frame-shape")) {
                        if (jsonObject.getString("url").contains("listing//")) {
                            mJSONObject.put("frameShapeUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing//" + jsonObject.getString("primaryCategory") + "/frame-shape/")[1].replace("/", "").replace("listing//", ""));
                        } else {
                            mJSONObject.put("frameShapeUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing/" + jsonObject.getString("primaryCategory") + "/frame-shape/")[1].replace("/", "").replace("listing/", ""));
                        }
                    }
                    if (jsonObject.getString("url").contains("frame-style")) {
                        if (jsonObject.getString("url").contains("listing//")) {
                            mJSONObject.put("frameStyleUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing//" + jsonObject.getString("primaryCategory") + "/frame-style/")[1].replace("/", "").replace("/", ""));
                        } else {
                            mJSONObject.put("frameStyleUrl", jsonObject.getString("url").split(EndPoints.getBaseUrl() + "listing/" + jsonObject.getString("primaryCategory") + "/frame-style/")[1].replace("/", "").replace("listing/", ""));
                        }
                    }
                }
                // In this path the category key is set after the stored JSON is loaded, so it
                // replaces any category value the stored result carried.
                if (jsonObject.getString("primaryCategory").equals("")) {
                    if (jsonObject.getString("secondaryCategory").equalsIgnoreCase(("computer-glasses/"))) {
                        mJSONObject.put("secondaryCategory", "computer-glasses");
                    } else {
                        mJSONObject.put("secondaryCategory", jsonObject.getString("secondaryCategory"));
                    }
                } else {
                    mJSONObject.put("primarycategory", jsonObject.getString("primaryCategory"));
                }
                if (jsonObject.has("gender")) {
                    mJSONObject.put("gender", jsonObject.getString("gender"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // COLLECTIONS is not a real primary category, so primarycategory is dropped and
            // replaced. With gender present, the type of glass from urlModel is used, or nothing
            // when that is empty. Without gender, a collection path is used as secondaryCategory.
            if (jsonObject.getString("primaryCategory").equalsIgnoreCase("COLLECTIONS")) {
                if (jsonObject.has("gender")) {
                    mJSONObject.remove("primarycategory");
                    if (urlModel.getType_of_glass() != null && !urlModel.getType_of_glass().isEmpty()) {
                        mJSONObject.put("primarycategory", urlModel.getType_of_glass());
                    }
                } else {
                    mJSONObject.remove("primarycategory");
                    if (urlModel.getSecondaryCategory().equals("/collections/vogue-eyeglasses/")) {
                        // "/collections/new-launches/" becomes "new-launches". Any other
                        // collection path is sent with its slashes intact.
                        mJSONObject.put("secondaryCategory", urlModel.getSecondaryCategory().split("/collections/")[1].replace("/", ""));
                    } else if (urlModel.getSecondaryCategory().equals("/collections/new-launches/")) {
                        mJSONObject.put("secondaryCategory", urlModel.getSecondaryCategory().split("/collections/")[1].replace("/", ""));
                    } else {
                        mJSONObject.put("secondaryCategory", urlModel.getSecondaryCategory());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject.has("shape") && jsonObject.has("typeID")) {
            try {
                mJSONObject.put("frameShapeUrl", jsonObject.getString("typeID"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jsonObject.has("frameType") && jsonObject.has("frameValue")) {
            try {
                if (jsonObject.getString("frameType").equals("frame-shape")) {
                    mJSONObject.put("frameShapeUrl", jsonObject.getString("frameValue"));
                } else if (jsonObject.getString("frameType").equals("frame-style")) {
                    mJSONObject.put("frameStyleUrl", jsonObject.getString("frameValue"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            if (urlModel.getType() != null && !urlModel.getType().isEmpty()) {
                // A non-empty urlModel type always overrides any frameStyleUrl set above.
                mJSONObject.put("frameStyleUrl", urlModel.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (jsonObject.has("gender")) {
                mJSONObject.put("gender", jsonObject.getString("gender"));
            }
            String url;
            if (jsonObject.getString("url").contains("/brands/")) {
                if(sort_by_string==null){
                    // In the brands case the body is not URI-encoded; only the escaped
                    // "\/brands\/" is restored so the path reads literally.
                    url = EndPoints.getApplyFilters() + mJSONObject.toString().replace("\\/brands\\/", "/brands/") + "&offset=0&total=24";
                }else {
                    // The sort value is appended raw, without encoding.
                    url = EndPoints.getApplyFilters() + mJSONObject.toString().replace("\\/brands\\/", "/brands/") + "&sort=" + sort_by_string  + "&offset=0&total=24";
                }
            } else if (jsonObject.getString("url").contains("International Brands")) {
                if(sort_by_string==null) {
                    url = EndPoints.getApplyFilters() + Uri.encode(mJSONObject.toString()) + "&offset=0&total=24";
                }else {
                    url = EndPoints.getApplyFilters() + Uri.encode(mJSONObject.toString()) + "&sort=" + sort_by_string +  "&offset=0&total=24";
                }
            } else {
                if(sort_by_string==null) {
                    url = EndPoints.getApplyFilters() + Uri.encode(mJSONObject.toString()) + "&offset=0&total=24";
                }else {
                    url = EndPoints.getApplyFilters() + Uri.encode(mJSONObject.toString()) + "&sort=" + sort_by_string   + "&offset=0&total=24";
                }
            }
            // These replacements run on the full url. Spaces become %20 for the unencoded brands
            // body. Both the escaped slash "\/" and its encoded form "%5C%2F" are deleted
            // outright, not turned back into "/". So any remaining escaped slash in a value is
            // lost.
            if (url.contains(" ")) {
                url = url.replace(" ", "%20");
            }
            if (url.contains("\\/")) {
                url = url.replace("\\/", "");
            }
            if (url.contains("%5C%2F")) {
                url = url.replace("%5C%2F", "");
            }
            if (url.contains("computer-glasses/")) {
                url = url.replace("computer-glasses/", "computer-glasses");
            }
            HelperKt.logcat(tag, " filter request json >>   " + mJSONObject.toString() + " url >>>    " + url);
            // When the fragment is detached, no request is sent and no dialog is shown.
            if (getActivity() != null) {
                ProgressDialog progressDialog = Helper.showProgress(getActivity(), "Getting Products");
                progressDialog.show();
                ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
                    @Override
                    public void OnSuccessListner(String response) {
                        if (progressDialog != null) {
                            Helper.dismissDialog(progressDialog);
                        }
                        LogHelper.logMessage("OnSuccessListner getFilteredData >>   ", response, tag);
                        HelperKt.logcat(tag, "OnSuccessListner isFirstTimeLoad >>   " + isFirstTimeLoad);
                        // isFirstTimeLoad is read when the response arrives, not when the request
                        // was sent, so a change in between selects the other parser.
                        if (!isFirstTimeLoad) {
                            parseFilterResponse(response);
                        } else {
                            parseResponseAfterInlineFilter(response);
                        }
                    }

                    @Override
                    public void onErrorListner(VolleyError e) {
                        // The dialog is dismissed on error, but nothing is parsed and the list
                        // keeps its cleared state.
                        Helper.dismissDialog(progressDialog);
                        e.printStackTrace();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
