package com.talravio.emeapp.views.Fragments;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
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

/**
 * Product listing screen that loads the filters for the current category, keeps the saved lens
 * preference in line with the lens types the server offers, and shows the lens preference FAB only
 * while a matching preference exists.
 */
public class ProductListingFragment extends Fragment implements NetworkListener {

    @BindView(R.id.fab_lens_pref)
    public CoordinatorLayout fab_lens_pref;

    private ProductListingAdapter productListingAdapter;
    /**
     * While this is null, filter responses also hide the loading dots and cache the filter data.
     */
    private String resultJSon = null;

    private b jsonObject = null;
    private String tag = "ProductListingFragment";

    public FilterModel filterModel;
    /**
     * Holds the last raw filter response from whichever path answered last: Retrofit, the cached
     * fallback or the international request.
     */
    private String filter_server_response = null;

    /**
     * Builds the filters url from the fragment arguments and loads the filters.
     */
    private void getFiltersForInlineFilter() {

        // The grid span is set before the request, so the list is laid out before any filter data
        // arrives.
        setFabAndAutoGrideSpanSize();

        try {
            b jsonObject_getfilters = new b(getArguments().getString("data"));
            // The url is final because the anonymous subscriber and the fallback listener both
            // capture it.
            final String url;

            String url_for_inline = jsonObject_getfilters.h("url");
            // The url shape is chosen by the check on the "gender" entry of the arguments. Each
            // branch below then switches on the primaryCategory value.
            if (!jsonObject_getfilters.i("gender")) {
                if (url_for_inline.contains("/frame-style/")) {
                    // Everything after the marker is the filter value, with all slashes stripped.
                    // For example, ".../frame-style/round/" gives filtervalue=round.
                    String[] arr = url_for_inline.split("/frame-style/");
                    url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=frameStyleUrl&filtervalue=" + arr[1].replace("/", "");
                } else if (url_for_inline.contains("/frame-shape/")) {
                    String[] arr = url_for_inline.split("/frame-shape/");
                    url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=frameShapeUrl&filtervalue=" + arr[1].replace("/", "");

                } else if (url_for_inline.contains("/brands/")) {
                    String[] arr = url_for_inline.split("/brands/");
                    // Brand values keep the "/brands/" prefix in the query, unlike the other
                    // filters. For example, ".../brands/acme/" gives filtervalue=/brands/acme.
                    url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=brandUrl&filtervalue=/brands/" + arr[1].replace("/", "");

                } else if (url_for_inline.contains("/frame-color/")) {
                    String[] arr = url_for_inline.split("/frame-color/");
                    // A "/frame-color/" segment is sent under the filtername lensColor, not a
                    // frame filter name.
                    url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=lensColor&filtervalue=" + arr[1].replace("/", "");

                } else {
                    // No recognised segment in the url: filters for the whole primary category,
                    // with no query.
                    url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/";
                }
            } else {
                // Category matches are exact apart from case. "/eyeglasses/kids/" is used as a
                // full path segment with no "primarycategory/" prefix and goes to the newer
                // endpoint.
                if (jsonObject_getfilters.h("primaryCategory").equalsIgnoreCase("/eyeglasses/kids/")) {
                    url = EndPoints.getShowFiltersNew() + jsonObject_getfilters.h("primaryCategory") + "/v1/";
                } else if (jsonObject_getfilters.h("primaryCategory").equalsIgnoreCase("/eyeglasses/")) {
                    if (url_for_inline.contains("/frame-style/")) {
                        String[] arr = url_for_inline.split("/frame-style/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=frameStyleUrl&filtervalue=" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/frame-shape/")) {
                        String[] arr = url_for_inline.split("/frame-shape/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=frameShapeUrl&filtervalue=" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/brands/")) {
                        String[] arr = url_for_inline.split("/brands/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=brandUrl&filtervalue=/brands/" + arr[1].replace("/", "");

                    } else if (url_for_inline.contains("/frame-color/")) {
                        String[] arr = url_for_inline.split("/frame-color/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=lensColor&filtervalue=" + arr[1].replace("/", "");

                    } else {
                        // Here the category already starts with "/", so the result reads
                        // "/primaryCategory/eyeglasses/v1/" on the newer endpoint.
                        url = EndPoints.getShowFiltersNew() + "/primaryCategory" + jsonObject_getfilters.h("primaryCategory") + "v1/";
                    }
                } else if (jsonObject_getfilters.h("primaryCategory").equalsIgnoreCase("/sunglasses/")) {

                    if (url_for_inline.contains("/frame-style/")) {
                        String[] arr = url_for_inline.split("/frame-style/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=frameStyleUrl&filtervalue=" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/frame-shape/")) {
                        String[] arr = url_for_inline.split("/frame-shape/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=frameShapeUrl&filtervalue=" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/brands/")) {
                        String[] arr = url_for_inline.split("/brands/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=brandUrl&filtervalue=/brands/" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/frame-color/")) {
                        String[] arr = url_for_inline.split("/frame-color/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=lensColor&filtervalue=" + arr[1].replace("/", "");

                    } else {
                        url = EndPoints.getShowFiltersNew() + "/primaryCategory" + jsonObject_getfilters.h("primaryCategory") + "v1/";

                    }


                } else if (jsonObject_getfilters.h("primaryCategory").equalsIgnoreCase("contact-lenses")) {

                    if (url_for_inline.contains("/frame-style/")) {
                        String[] arr = url_for_inline.split("/frame-style/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=frameStyleUrl&filtervalue=" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/frame-shape/")) {
                        String[] arr = url_for_inline.split("/frame-shape/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=frameShapeUrl&filtervalue=" + arr[1].replace("/", "");
                    } else if (url_for_inline.contains("/brands/")) {
                        String[] arr = url_for_inline.split("/brands/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=brandUrl&filtervalue=/brands/" + arr[1].replace("/", "");

                    } else if (url_for_inline.contains("/frame-color/")) {
                        String[] arr = url_for_inline.split("/frame-color/");
                        url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/?filtername=lensColor&filtervalue=" + arr[1].replace("/", "");

                    } else {
                        // Contact lenses without a recognised segment use the newer endpoint with
                        // a lowercase "/primarycategory/" segment.
                        url = EndPoints.getShowFiltersNew() + "/primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/";
                    }


                } else if (jsonObject_getfilters.h("primaryCategory").equalsIgnoreCase("computer-glasses")) {

                    url = EndPoints.getShowFiltersNew() + "/primarycategory/" + jsonObject_getfilters.h("primaryCategory") + "/v1/";

                } else if (jsonObject_getfilters.h("primaryCategory").equalsIgnoreCase("/sunglasses/kids/")) {
                    // The kids sunglasses path already ends in "/", so "v1/" is appended directly.
                    url = EndPoints.getShowFilters() + jsonObject_getfilters.h("primaryCategory") + "v1/";
                } else if (jsonObject_getfilters.h("primaryCategory").equalsIgnoreCase("") && !jsonObject_getfilters.h("secondaryCategory").equals("")) {
                    url = EndPoints.getShowFilters() + "secondaryCategory/" + jsonObject_getfilters.h("secondaryCategory") + "/v1/";
                } else {
                    // Fallback: category and gender both become path segments. For example, a
                    // primary of "x" and a gender of "men" give "x/men/v1/" after the base.
                    url = EndPoints.getShowFilters() + jsonObject_getfilters.h("primaryCategory") + "/" + jsonObject_getfilters.h("gender") + "/v1/";
                }
            }

            HelperKt.logcat(tag, "url for filters eyeglass >>  " + url);

            HelperKt.logcat(tag, "filters url >>   " + url);
            // The request runs on the io scheduler and results are delivered on the main thread,
            // which lets onNext change views and the adapter directly.
            ApiServices.createService(RetrofitApi.class)
                    .getFilters(url)
                    .f(Schedulers.io())
                    .c(AndroidSchedulers.mainThread())
                    .d(new m<JsonObject>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The user is told there was no response, and the failure is recorded
                            // in Crashlytics, before the cached retry is made.
                            Helper.showNoResponseToast(FacebookSdk.getApplicationContext());

                            FirebaseCrashlytics.getInstance().recordException(e);
                            Helper.submitCrashReport(tag, url, e.getMessage());
                            FirebaseCrashlytics.getInstance().b("exception caught on filters >>   " + e.getMessage());


                            // When the Retrofit call fails, the same url is requested again
                            // through the Volley cache path. This path only stores the raw string
                            // and caches it. It does not rebuild filterModel, the lens names or
                            // the FAB state.
                            ServerConnection.requestSerevreWithGetCache(url, "SIMILAR_PRODUCTS", new ServerListner() {
                                @Override
                                public void OnSuccessListner(String result) {
                                    LogHelper.logMessage("getFilters >>>   ", result, tag);
                                    filter_server_response = result;
                                    // Filters are cached and the loading dots hidden only while
                                    // resultJSon is still null. Once a listing result is stored, a
                                    // late filter response updates filter_server_response but
                                    // neither caches nor touches the dots.
                                    if (resultJSon == null) {
                                        handleDots(false);
                                        cacheResponse(jsonObject_getfilters, result);
                                    }


                                }

                                @Override
                                public void onErrorListner(VolleyError error) {
                                    HelperKt.logcat(tag, "getFilters error >>>  " + error.getMessage());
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
                                productListingAdapter.setLensName(filterModel.getData().getLensType());

                                // A saved lens preference survives only if it equals, ignoring
                                // case, one of the lens types the server returned. It is then
                                // rewritten in the server's casing: a saved "single vision"
                                // matched against "Single Vision" is stored as "Single Vision".
                                boolean lenstypemacthed = false;
                                if (!(Utils.getLensPrefences(getActivity()).equals(""))) {
                                    if (filterModel.getData().getLensType().size() > 0) {


                                        for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {

                                            if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                                Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                                lenstypemacthed = true;
                                                break;
                                            }
                                        }


                                    } else {
                                        Utils.setLensPrefences(getActivity(), "");
                                        productListingAdapter.notifyDataSetChanged();
                                    }
                                }
                                // No match, or no saved preference at all, leaves this false, so
                                // the preference is cleared and the adapter redrawn. This runs
                                // even when the preference was already empty.
                                if (lenstypemacthed == false) {
                                    Utils.setLensPrefences(getActivity(), "");
                                    productListingAdapter.notifyDataSetChanged();
                                }
                                // The preference is read after the reconciliation above, so the
                                // FAB shows only when a matched lens type remains and the server
                                // offers at least one.
                                if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                                    fab_lens_pref.setVisibility(View.GONE);

                                    // With no preference, the grid span depends on whether any
                                    // lens types exist. An empty list uses the plain span and a
                                    // non-empty one uses the FAB-aware span.
                                    if (filterModel.getData().getLensType().isEmpty()) {
                                        setSpanForRecyclerView();
                                    } else
                                        setFabAndAutoGrideSpanSize();

                                } else {


                                    if (filterModel.getData().getLensType().size() > 0) {
                                        fab_lens_pref.setVisibility(View.VISIBLE);
                                    } else {
                                        fab_lens_pref.setVisibility(View.GONE);
                                    }

                                }


                                // Same gate as the fallback path. The Retrofit body is cached as
                                // its toString() form, so both paths hand cacheResponse a JSON
                                // string.
                                if (resultJSon == null) {
                                    handleDots(false);
                                    cacheResponse(jsonObject_getfilters, response.toString());
                                }


                                // Without a lens preference the listing is refreshed with an empty
                                // filter string. A kept preference triggers no refresh from this
                                // path.
                                if (Utils.getLensPrefences(getActivity()).equals("")) {
                                    try {
                                        filterSameAndReturnActivity("");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (UnsupportedOperationException e) {

                                HelperKt.logcat(tag, "filters error ocuured >>   " + e.getMessage());

                                ServerConnection.requestSerevreWithGetCache(url, "SIMILAR_PRODUCTS", new ServerListner() {
                                    @Override
                                    public void OnSuccessListner(String result) {
                                        LogHelper.logMessage("getFilters >>>   ", result, tag);
                                        filter_server_response = result;
                                        // Same resultJSon gate as the other fallback, so a late
                                        // response never replaces an existing listing state.
                                        if (resultJSon == null) {
                                            handleDots(false);
                                            cacheResponse(jsonObject_getfilters, result);
                                        }


                                    }

                                    @Override
                                    public void onErrorListner(VolleyError error) {
                                        HelperKt.logcat(tag, "getFilters error >>>  " + error.getMessage());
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
     * this method will call getfilters for international Service
     */


    private void getFiltersForInternational() {

        try {
            // The international path always asks for a frame-shape filter, taking typeID as the
            // filter value and appending it without stripping slashes.
            String getfiltersForShape = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.a("primaryCategory").toString() + "/v1/?filtername=frameShapeUrl&filtervalue=" + jsonObject.a("typeID").toString();
            HelperKt.logcat(tag, "getFiltersForShape >>>   url >>  " + getfiltersForShape);

            ServerConnection.requestSerevreWithGet(getfiltersForShape, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String result) {
                    LogHelper.logMessage("getFiltersForShape >>>  ", result, tag);
                    LogHelper.logMessage("getFilters >>>   ", result, tag);

                    filter_server_response = result;
                    filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                    productListingAdapter.setLensName(filterModel.getData().getLensType());


                    boolean lenstypemacthed = false;
                    if (!(Utils.getLensPrefences(getActivity()).equals(""))) {
                        if (filterModel.getData().getLensType().size() > 0) {


                            for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {

                                if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                    Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                    lenstypemacthed = true;
                                    break;
                                }
                            }


                        } else {
                            Utils.setLensPrefences(getActivity(), "");
                            productListingAdapter.notifyDataSetChanged();
                        }
                    }
                    if (lenstypemacthed == false) {
                        Utils.setLensPrefences(getActivity(), "");
                        productListingAdapter.notifyDataSetChanged();
                    }
                    if (Utils.getLensPrefences(FacebookSdk.getApplicationContext()).equals("")) {
                        fab_lens_pref.setVisibility(View.GONE);

                        if (filterModel.getData().getLensType().isEmpty()) {
                            setSpanForRecyclerView();
                        } else
                            setFabAndAutoGrideSpanSize();

                    } else {


                        if (filterModel.getData().getLensType().size() > 0) {
                            fab_lens_pref.setVisibility(View.VISIBLE);
                        } else {
                            fab_lens_pref.setVisibility(View.GONE);
                        }

                    }


                    // Unlike the inline path, this one never calls cacheResponse; it only hides
                    // the dots.
                    if (resultJSon == null) {
                        handleDots(false);
                    }


                    // The same reconciliation as the inline path has already run. An empty
                    // preference refreshes with an empty filter, and a kept one refreshes filtered
                    // by lens.
                    if (Utils.getLensPrefences(getActivity()).equals("")) {
                        try {
                            filterSameAndReturnActivity("");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String paramsString = null;
                        try {
                            Map<String, Object> filterParams = new HashMap<>();
                            String newLensType = Utils.getLensPrefences(getActivity());
                            if (newLensType != null) {
                                b.D(newLensType);
                                filterParams.put("lens", newLensType);
                            } else {
                                filterParams.remove("lens");
                            }
                            // serialize the params map as a JSON object string
                            try {
                                // Hand-built JSON object. The comma goes only before the second
                                // and later entries, because after the opening brace the length is
                                // exactly 1. With one entry the result has the form
                                // {"lens":<value>}.
                                Iterator<String> iterator = filterParams.keySet().iterator();
                                StringBuffer stbuf = new StringBuffer().append('{');
                                while (iterator.hasNext()) {
                                    if (stbuf.length() > 1) {
                                        stbuf.append(',');
                                    }
                                    Object key = iterator.next();
                                    stbuf.append(b.B(key.toString()));
                                    stbuf.append(':');
                                    stbuf.append(b.F(filterParams.get(key)));
                                }

                                paramsString = stbuf.append('}').toString();
                            } catch (Exception ignored) {
                            }
                            filterSameAndReturnActivity(paramsString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Volley errors on this path are ignored, so the lens state and the FAB keep
                // whatever they were before.
                @Override
                public void onErrorListner(VolleyError error) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
