package com.talravio.emeapp.views.Fragments;

import android.app.ProgressDialog;
import android.net.Uri;
import android.view.View;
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
import com.talravio.emeapp.models.FilterModel;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.networking.ServerConnection;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.b;

import rx.android.schedulers.AndroidSchedulers;
import rx.m;
import rx.schedulers.Schedulers;

public class ProductListingFragment extends Fragment implements NetworkListener {

    private EndlessRecyclerScrollListener endlessRecyclerScrollListener;
    private ProductListingAdapter productListingAdapter;

    public FilterModel filterModel;

    private b jsonObject = null;


    private String filter_server_response = null;
    private String resultJSon = null;
    private String sort_by_string = null;
    private String tag = ProductListingFragment.class.getSimpleName();
    @BindView(R.id.fab_lens_pref)
    public CoordinatorLayout fab_lens_pref;





    private void getFilters() {
        setFabAndAutoGrideSpanSize();
        String showFiltersUrl = "";
        try {
            // Every path below reads "primaryCategory" and "url" from the "data" argument, so both
            // must be present or the JSONException handler at the end ends the method before any
            // request is made.
            b jsonObject = new b(getArguments().getString("data"));

            String url = jsonObject.h("url");
            // The "gender" key only chooses between the category-specific branches here and the
            // plain path-segment rules in the else branch; its value is read only in the final
            // fallback.
            if (jsonObject.i("gender")) {
                if (jsonObject.h("primaryCategory").equalsIgnoreCase("/eyeglasses/kids/")) {
                    showFiltersUrl = EndPoints.getShowFiltersNew() + jsonObject.h("primaryCategory") + "/v1/";
                } else if (jsonObject.h("primaryCategory").equalsIgnoreCase("/eyeglasses/")) {
                    if (url.contains("/frame-style/")) {
                        // split() takes a regex, but "/frame-style/" has no special characters so
                        // it splits literally. parts[1] holds everything after the first match,
                        // and a url that ends at the marker throws ArrayIndexOutOfBoundsException,
                        // which the JSONException handler does not catch.
                        String[] parts = url.split("/frame-style/");
                        String style = parts[1];
                        // All slashes are removed, so a tail of "round/" gives "round", and a
                        // deeper tail such as "round/extra/" joins into "roundextra".
                        style = style.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=frameStyleUrl&filtervalue=" + style;

                    } else if (url.contains("/frame-shape/")) {
                        String[] parts = url.split("/frame-shape/");
                        String shape = parts[1];
                        shape = shape.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=frameShapeUrl&filtervalue=" + shape;

                    } else if (url.contains("/brands/")) {
                        String[] parts = url.split("/brands/");
                        String brand = parts[1];
                        brand = brand.replace("/", "");
                        // The brand filter value keeps its "/brands/" prefix, unlike style, shape
                        // and color, which send the bare segment.
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=brandUrl&filtervalue=/brands/" + brand;

                    } else if (url.contains("/frame-color/")) {
                        String[] parts = url.split("/frame-color/");
                        String row = parts[1];
                        row = row.replace("/", "");
                        // A url with the "/frame-color/" segment is sent as the "lensColor"
                        // filter, not a frame-color filter name.
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=lensColor&filtervalue=" + row;

                    } else {
                        // Unlike the branches above, this one uses the "New" filters endpoint,
                        // puts "/primaryCategory" with a capital C before the category, and adds
                        // "v1/" with no leading slash, which relies on the category value ending
                        // in "/" (e.g. "/eyeglasses/" gives ".../primaryCategory/eyeglasses/v1/").
                        showFiltersUrl = EndPoints.getShowFiltersNew() + "/primaryCategory" + jsonObject.h("primaryCategory") + "v1/";
                    }
                } else if (jsonObject.h("primaryCategory").equalsIgnoreCase("/sunglasses/")) {
                    if (url.contains("/frame-style/")) {
                        String[] parts = url.split("/frame-style/");
                        String style = parts[1];
                        style = style.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=frameStyleUrl&filtervalue=" + style;

                    } else if (url.contains("/frame-shape/")) {
                        String[] parts = url.split("/frame-shape/");
                        String shape = parts[1];
                        shape = shape.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=frameShapeUrl&filtervalue=" + shape;

                    } else if (url.contains("/brands/")) {
                        String[] parts = url.split("/brands/");
                        String brand = parts[1];
                        brand = brand.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=brandUrl&filtervalue=/brands/" + brand;

                    } else if (url.contains("/frame-color/")) {
                        String[] parts = url.split("/frame-color/");
                        String row = parts[1];
                        row = row.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=lensColor&filtervalue=" + row;

                    } else {
                        showFiltersUrl = EndPoints.getShowFiltersNew() + "/primaryCategory" + jsonObject.h("primaryCategory") + "v1/";
                    }
                } else if (jsonObject.h("primaryCategory").equalsIgnoreCase("contact-lenses")) {
                    if (url.contains("/frame-style/")) {
                        String[] parts = url.split("/frame-style/");
                        String style = parts[1];
                        style = style.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=frameStyleUrl&filtervalue=" + style;

                    } else if (url.contains("/frame-shape/")) {
                        String[] parts = url.split("/frame-shape/");
                        String shape = parts[1];
                        shape = shape.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=frameShapeUrl&filtervalue=" + shape;

                    } else if (url.contains("/brands/")) {
                        String[] parts = url.split("/brands/");
                        String brand = parts[1];
                        brand = brand.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=brandUrl&filtervalue=/brands/" + brand;

                    } else if (url.contains("/frame-color/")) {
                        String[] parts = url.split("/frame-color/");
                        String row = parts[1];
                        row = row.replace("/", "");
                        showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=lensColor&filtervalue=" + row;

                    } else {
                        showFiltersUrl = EndPoints.getShowFiltersNew() + "/primarycategory/" + jsonObject.h("primaryCategory") + "/v1/";
                    }
                } else if (jsonObject.h("primaryCategory").equalsIgnoreCase("computer-glasses")) {
                    showFiltersUrl = EndPoints.getShowFiltersNew() + "/primarycategory/" + jsonObject.h("primaryCategory") + "/v1/";
                } else if (jsonObject.h("primaryCategory").equalsIgnoreCase("/sunglasses/kids/")) {
                    showFiltersUrl = EndPoints.getShowFilters() + jsonObject.h("primaryCategory") + "v1/";
                } else if (jsonObject.h("primaryCategory").equalsIgnoreCase("") && !(jsonObject.h("secondaryCategory").equals(""))) {
                    showFiltersUrl = EndPoints.getShowFilters() + "secondaryCategory/" + jsonObject.h("secondaryCategory") + "/v1/";
                } else if (!(jsonObject.h("primaryCategory").equalsIgnoreCase("")) && (jsonObject.h("secondaryCategory").equals("")) && jsonObject.i("lens")) {
                    showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/";
                } else {
                    showFiltersUrl = EndPoints.getShowFilters() + jsonObject.h("primaryCategory") + "/" + jsonObject.h("gender") + "/v1/";
                }
            } else {
                // Without "gender", the url's path segments decide the filter, whatever the
                // primary category is.
                if (url.contains("/frame-style/")) {
                    String[] parts = url.split("/frame-style/");
                    String style = parts[1];
                    style = style.replace("/", "");
                    showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=frameStyleUrl&filtervalue=" + style;

                } else if (url.contains("/frame-shape/")) {
                    String[] parts = url.split("/frame-shape/");
                    String shape = parts[1];
                    shape = shape.replace("/", "");
                    showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=frameShapeUrl&filtervalue=" + shape;

                } else if (url.contains("/brands/")) {
                    String[] parts = url.split("/brands/");
                    String brand = parts[1];
                    brand = brand.replace("/", "");
                    showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=brandUrl&filtervalue=/brands/" + brand;

                } else if (url.contains("/frame-color/")) {
                    String[] parts = url.split("/frame-color/");
                    String row = parts[1];
                    row = row.replace("/", "");
                    showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/" + "?filtername=lensColor&filtervalue=" + row;

                } else {
                    showFiltersUrl = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.h("primaryCategory") + "/v1/";
                }
            }

            HelperKt.logcat(tag, "url for filters eyeglass >>  " + showFiltersUrl);

            HelperKt.logcat(tag, "filters url >>   " + showFiltersUrl);


            // A copy held in a separate local so the anonymous callbacks below can capture it.
            String finalShowFiltersUrl = showFiltersUrl;
            ApiServices.createService(RetrofitApi.class)
                    .getFilters(showFiltersUrl).f(Schedulers.io())
                    .c(AndroidSchedulers.mainThread()).d(new m<JsonObject>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(final Throwable error) {
                    // FacebookSdk's application context is used here in place of the fragment's
                    // activity, so the toast can still show if the fragment has already detached.
                    Helper.showNoResponseToast(FacebookSdk.getApplicationContext());

                    FirebaseCrashlytics.getInstance().recordException(error);
                    Helper.submitCrashReport(tag, finalShowFiltersUrl, error.getMessage());
                    FirebaseCrashlytics.getInstance().log("exception caught on filters >>   " + error.getMessage());
                    // On a Retrofit failure the same URL is fetched again through Volley with a
                    // cached GET. Only the raw response is stored and cached; no FilterModel is
                    // parsed, so the lens preference and FAB logic below are skipped on this path.
                    ServerConnection.requestSerevreWithGetCache(finalShowFiltersUrl, "SIMILAR_PRODUCTS", new ServerListner() {
                        @Override
                        public void OnSuccessListner(String response) {
                            LogHelper.logMessage("getFilters >>>   ",response,tag);
                            filter_server_response = response;
                            // resultJSon is non-null only once filters have been applied, and then
                            // the default filter response is not cached again.
                            if (resultJSon == null) {
                                handleDots(false);
                                cacheResponse(jsonObject,response);
                            }
                        }

                        @Override
                        public void onErrorListner(VolleyError error) {
                            HelperKt.logcat(tag, "getFilters error >>>  "+error.getMessage());
                            error.printStackTrace();
                        }
                    });
                }

                @Override
                public void onNext(JsonObject response) {
                    HelperKt.logcat(tag, "retrofit filters >>   " + response.toString());
                    try {
                        filter_server_response = response.toString();
                        filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);

                        // The adapter gets the lens types before the preference check, so it has
                        // the current list even when the saved preference is cleared below.
                        productListingAdapter.setLensName(filterModel.getData().getLensType());


                        boolean lens_exist = false;
                        // A saved preference survives only if it matches one of the lens types the
                        // server returned, ignoring case. The matching server spelling is then
                        // written back, so "BLUE" becomes "Blue" if that is how the server lists
                        // it.
                        if (!Utils.getLensPrefences(getActivity()).equals("")) {
                            if (filterModel.getData().getLensType().size() > 0) {

                                for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                                    if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                        lens_exist = true;
                                        Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                        break;
                                    }
                                }
                            } else {
                                Utils.setLensPrefences(getActivity(), "");
                                productListingAdapter.notifyDataSetChanged();
                            }

                        }
                        // Reached with lens_exist false also when no preference was saved, which
                        // only rewrites an empty value.
                        if (!lens_exist) {
                            Utils.setLensPrefences(getActivity(), "");
                        }
                        {
                            if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                fab_lens_pref.setVisibility(View.GONE);
                                if (filterModel.getData().getLensType().isEmpty()) {
                                    setSpanForRecyclerView();
                                } else {
                                    setFabAndAutoGrideSpanSize();
                                }

                            } else {
                                if (filterModel.getData().getLensType().size() > 0) {
                                    fab_lens_pref.setVisibility(View.VISIBLE);
                                } else {
                                    fab_lens_pref.setVisibility(View.GONE);
                                }
                            }
                        }

                        if (resultJSon == null) {
                            handleDots(false);
                            cacheResponse(jsonObject, response.toString());
                        }


                        // With no lens preference, a "lens" value passed in the original arguments
                        // is applied as a filter.
                        if (Utils.getLensPrefences(getActivity()).equals("")) {

                            // a_4 is checked directly as a map, so a key stored with a null value
                            // still counts as present.
                            if (jsonObject.a_4.containsKey("lens")) {
                                Map<String, String> map3 = new HashMap<>();
                                try {
                                    // toString() on the returned value means lens is never null
                                    // here, so the else branch cannot run.
                                    String lens = jsonObject.a("lens").toString();
                                    if (lens != null) {
                                        // The result of b.D is discarded; only an exception it
                                        // throws would change the flow, caught by the
                                        // JSONException handler below.
                                        b.D(lens);
                                        map3.put("lens", lens);
                                    } else {
                                        map3.remove("lens");
                                    }
                                    String jsonString = null;
                                    try {
                                        // A one-entry JSON object is built by hand, e.g.
                                        // {"lens":"Blue"}. b.B and b.F quote and escape the key
                                        // and value.
                                        Iterator entries = map3.keySet().iterator();

                                        StringBuffer sb = new StringBuffer("{");
                                        while (entries.hasNext()) {
                                            if (sb.length() > 1)
                                                sb.append(',');
                                            Object key = entries.next();
                                            sb.append(b.B(key.toString()));
                                            sb.append(':');
                                            Object value = map3.get(key);
                                            sb.append(b.F(value));
                                        }
                                        sb.append('}');

                                        jsonString = sb.toString();
                                    } catch (Exception e) {
                                        // a failed serialization leaves jsonString null
                                    }
                                    // jsonString is null if the building above threw, and it is
                                    // passed on as is.
                                    filterSameAndReturnActivity(jsonString);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (filterModel.getData().getLensType().isEmpty()) {
                                setSpanForRecyclerView();
                            }
                        } else {
                            try {
                                // Before any filters are applied, the lens preference alone
                                // becomes the filter. After that, the lens is merged into the
                                // applied filter JSON so the user's other selections are kept.
                                if (resultJSon == null) {
                                    Map<String, String> map3 = new HashMap<>();
                                    String test = Utils.getLensPrefences(getActivity());
                                    if (test != null) {
                                        b.D(test);
                                        map3.put("lens", test);
                                    } else {
                                        map3.remove("lens");
                                    }
                                    String jsonString = null;
                                    try {
                                        Iterator entries = map3.keySet().iterator();

                                        StringBuffer sb = new StringBuffer("{");
                                        while (entries.hasNext()) {
                                            if (sb.length() > 1)
                                                sb.append(',');
                                            Object key = entries.next();
                                            sb.append(b.B(key.toString()));
                                            sb.append(':');
                                            Object value = map3.get(key);
                                            sb.append(b.F(value));
                                        }
                                        sb.append('}');

                                        jsonString = sb.toString();
                                    } catch (Exception e) {
                                        // a failed serialization leaves jsonString null
                                    }

                                    filterSameAndReturnActivity(jsonString);
                                } else {
                                    b obj = new b(resultJSon);
                                    // y() overwrites any "lens" already in the applied filters
                                    // with the current preference.
                                    obj.y("lens", Utils.getLensPrefences(getActivity()));
                                    filterSameAndReturnActivity(obj.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (UnsupportedOperationException e) {
                        HelperKt.logcat(tag, "filters error ocuured >>   " + e.getMessage());

                        ServerConnection.requestSerevreWithGetCache(finalShowFiltersUrl, "SIMILAR_PRODUCTS", new ServerListner() {
                            @Override
                            public void OnSuccessListner(String response) {
                                LogHelper.logMessage("getFilters >>>   ",response,tag);
                                filter_server_response = response;
                                if (resultJSon == null) {
                                    handleDots(false);
                                    cacheResponse(jsonObject,response);
                                }
                            }

                            @Override
                            public void onErrorListner(VolleyError error) {
                                HelperKt.logcat(tag, "getFilters error >>>  "+error.getMessage());
                                error.printStackTrace();
                            }
                        });

                    }
                }

            });

        } catch (JSONException e) {
            HelperKt.logcat(tag, "json exception filters");
            e.printStackTrace();
        }
    }

    /**
     * Sends the applied filters in resultJSon for collection pages and starts again from the first
     * page of 24 items.
     */
    private void getFiltersDataForCollections() {

        // Returns before any UI work when no filters are applied.
        if (resultJSon == null) {
            return;
        }
        // The endless-scroll state is reset before the activity check, so it is cleared even when
        // no request follows.
        endlessRecyclerScrollListener.clean();
        if (getActivity() == null) {
            return;
        }
        String filters = resultJSon;
        final ProgressDialog pb = Helper.showProgress(getActivity(), "Applying Filters");
        pb.show();

        try {
            // This uses the jsonObject field, not the local one in getFilters, so it must already
            // be set or a NullPointerException is thrown, which the JSONException handler does not
            // catch.
            String url = jsonObject.a("url").toString();
            String cat_name = jsonObject.a("secondaryCategory").toString();
            String final_url = null;

            // Only these two collection paths take the collection slug from secondaryCategory,
            // e.g. "/collections/new-launches/" gives "new-launches".
            if (cat_name.equals("/collections/new-launches/") || cat_name.equals("/collections/vogue-eyeglasses/")) {
                String[] items = cat_name.split("/collections/");
                b request = new b(filters);
                request.y("secondaryCategory", items[1].replace("/", ""));
                if (sort_by_string == null) {
                    // The whole filter JSON is URL-encoded into the query; sort is appended only
                    // when one has been chosen.
                    final_url = EndPoints.getApplyFilters() + Uri.encode(request.toString()) + "&offset=0&total=24";
                } else {
                    final_url = EndPoints.getApplyFilters() + Uri.encode(request.toString()) + "&sort=" + (sort_by_string) + "&offset=0&total=24";
                }
            } else {
                String[] split = url.split("/");
                String category = split[4];
                b request = new b(filters);
                request.y("secondaryCategory", category);
                if (sort_by_string == null) {
                    final_url = EndPoints.getApplyFilters() + Uri.encode(request.toString()) + "&offset=0&total=24";
                } else {
                    final_url = EndPoints.getApplyFilters() + Uri.encode(request.toString()) + "&sort=" + (sort_by_string) + "&offset=0&total=24";
                }
            }

            HelperKt.logcat(tag, "getFiltersDataForCollections  url >>>   " + final_url);
            String finalFinal_url = final_url;
            ServerConnection.requestSerevreWithGet(final_url, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    Helper.dismissDialog(pb);
                    LogHelper.logMessage("getFiltersDataForCollections >>>  ",response,tag);
                    parseFilterResponse(response);
                }

                @Override
                public void onErrorListner(VolleyError error) {
                    Helper.dismissDialog(pb);
                    Helper.submitCrashReport("Collections filter", finalFinal_url, error.getMessage());
                    error.printStackTrace();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            // The dialog is dismissed here because the request was never sent, so neither network
            // callback will close it.
            Helper.dismissDialog(pb);
        }


    }

}
