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

// Requests filtered product lists for kids and runs the filter lookup on first load.
public class ProductListingFragment extends Fragment implements NetworkListener {
    private String tag = "ProductListingFragment";
    private b jsonObject = null;
    private String filter_server_response = null;
    private String resultJSon = null;
    private String sort_by_string = null;
    private EndlessRecyclerScrollListener endlessRecyclerScrollListener;
    public FilterModel filterModel;
    public boolean isFirstTimeLoad = false ;

    private void getFiltersDataForKids(String btn_type) {
        setFabAndAutoGrideSpanSize();
        // Without the applied-filter JSON there is nothing to send, so the method returns before
        // clearing the scroll listener and the list keeps its current pages.
        if (resultJSon == null) return;
        // Paging is reset before the request because the query below always asks for the first
        // page (offset 0, 24 items).
        endlessRecyclerScrollListener.clean();
        if (getActivity() != null) {
            final ProgressDialog progressDialog = Helper.showProgress(getActivity(), "Applying Filters");
            progressDialog.show();
            try {
                String query_string;
                String url = jsonObject.a("url").toString();

                b mainobj = new b(resultJSon);
                // The copy in mainobj is changed, never resultJSon itself, so repeated calls with
                // different button types do not pile keys onto the stored filters.
                mainobj.y("secondaryCategory", "kids");
                mainobj.y("primaryCategory", btn_type);

                // The sort parameter is added only when a sort is chosen; both branches keep
                // offset=0&total=24 so the first page size stays the same as the paging
                // listener's.
                if (sort_by_string == null)
                    query_string = EndPoints.getApplyFilters() + Uri.encode(mainobj.toString()) + "&offset=0&total=24";
                else
                    query_string = EndPoints.getApplyFilters() + Uri.encode(mainobj.toString()) + "&sort=" + sort_by_string + "&offset=0&total=24";

                HelperKt.logcat(tag, "getFiltersDataForKidsCollections  url >>>   " + query_string);

                ServerConnection.requestSerevreWithGet(query_string, "SIMILAR_PRODUCTS", new ServerListner() {
                    @Override
                    public void OnSuccessListner(String s) {
                        // The dialog is dismissed on both success and error so it never stays on
                        // screen after the request ends.
                        Helper.dismissDialog(progressDialog);
                        LogHelper.logMessage("getFiltersDataForCollections >>>  ", s, tag);
                        parseFilterResponse(s);
                    }

                    @Override
                    public void onErrorListner(VolleyError error) {
                        Helper.dismissDialog(progressDialog);
                        error.printStackTrace();
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed resultJSon or a missing "url" key ends here; the dialog must be
                // closed because no request callback will run.
                Helper.dismissDialog(progressDialog);
            }

        }

    }

    /**
     * Same flow as getFiltersDataForKids, but the keys added depend on whether article_type
     * contains "lens".
     */
    private void getFiltersDataForKidsCollections(String article_type, String btn_type) {

        setFabAndAutoGrideSpanSize();
        // Returns before the listener is cleared or a dialog is shown, for the same reason as in
        // getFiltersDataForKids.
        if (resultJSon == null) return;
        endlessRecyclerScrollListener.clean();
        if (getActivity() != null) {
            final ProgressDialog progressDialog = Helper.showProgress(getActivity(), "Applying Filters");
            progressDialog.show();
            try {
                String query_string;
                String url = jsonObject.a("url").toString().split("/")[4];

                b mainobj = new b(resultJSon);
                // Lens articles are narrowed by gender plus a lowercase "primarycategory" key,
                // while other articles only get secondaryCategory; the two key spellings are sent
                // as they stand.
                if (article_type.contains("lens")) {
                    mainobj.y("gender", "kids");
                    mainobj.y("primarycategory", btn_type);
                } else
                    mainobj.y("secondaryCategory", "kids");

                if (sort_by_string == null)
                    query_string = EndPoints.getApplyFilters() + Uri.encode(mainobj.toString()) + "&offset=0&total=24";
                else
                    query_string = EndPoints.getApplyFilters() + Uri.encode(mainobj.toString()) + "&sort=" + sort_by_string + "&offset=0&total=24";

                HelperKt.logcat(tag, "getFiltersDataForKidsCollections  url >>>   " + query_string);

                ServerConnection.requestSerevreWithGet(query_string, "SIMILAR_PRODUCTS", new ServerListner() {
                    @Override
                    public void OnSuccessListner(String s) {
                        Helper.dismissDialog(progressDialog);
                        LogHelper.logMessage("getFiltersDataForCollections >>>  ", s, tag);
                        parseFilterResponse(s);
                    }

                    @Override
                    public void onErrorListner(VolleyError error) {
                        Helper.dismissDialog(progressDialog);
                        error.printStackTrace();
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
                Helper.dismissDialog(progressDialog);
            }

        }
    }


    /**
     * Builds the show-filters endpoint from the "data" argument, fetches the filter list, then
     * either reapplies the stored lens preference or shows the plain listing.
     */
    private void getFiltersFirstCheck() {

        try {

            // getArguments() must hold a "data" string with JSON; a missing bundle throws
            // NullPointerException, which the JSONException catch below does not cover.
            b object = new b(getArguments().getString("data"));

            final String url = object.h("url");
            String[] get_filters;

            // Listings without a gender key use the url path segment to choose one filter name;
            // the value is whatever follows the marker with every "/" removed, e.g.
            // "/x/frame-style/round/" gives "round".
            if (!object.i("gender")) {
                if (url.contains("/frame-style/")) {
                    String style_url = url;
                    String[] splitter = style_url.split("/frame-style/");
                    get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                            + "?filtername=frameStyleUrl&filtervalue=" + splitter[1].replace("/", "")};
                } else if(url.contains("/frame-shape/")){
                    String style_url = url;
                    String[] splitter = style_url.split("/frame-shape/");
                    get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                            + "?filtername=frameShapeUrl&filtervalue=" + splitter[1].replace("/","")};
                }else if(url.contains("/brands/")){
                    String style_url = url;
                    // Brand values keep a "/brands/" prefix, unlike the other filter values.
                    String[] splitter = style_url.split("/brands/");
                    get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                            + "?filtername=brandUrl&filtervalue=/brands/" + splitter[1].replace("/","")};
                }else if(url.contains("/frame-color/")){
                    String style_url = url;
                    // A frame-color url is sent as the lensColor filter.
                    String[] splitter = style_url.split("/frame-color/");
                    get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                            + "?filtername=lensColor&filtervalue=" + splitter[1].replace("/","")};
                } else {
                    get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"};
                }
            } else {
                // The kids eyeglasses category skips all url parsing and takes the endpoint in the
                // final else.
                if (!object.h("primaryCategory").equalsIgnoreCase("/eyeglasses/kids/")){
                    if (object.h("primaryCategory").equalsIgnoreCase("/eyeglasses/")) {
                        if (url.contains("/frame-style/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-style/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                                    + "?filtername=frameStyleUrl&filtervalue=" + splitter[1].replace("/", "")};
                        } else if (url.contains("/frame-shape/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-shape/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                                    + "?filtername=frameShapeUrl&filtervalue=" + splitter[1].replace("/", "")};
                        } else if (url.contains("/brands/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/brands/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                                    + "?filtername=brandUrl&filtervalue=/brands/" + splitter[1].replace("/", "")};
                        } else if (url.contains("/frame-color/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-color/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                                    + "?filtername=lensColor&filtervalue=" + splitter[1].replace("/", "")};
                        } else
                            get_filters = new String[]{EndPoints.getShowFiltersNew() + "/primaryCategory" + object.h("primaryCategory") + "v1/"};
                    }else if (object.h("primaryCategory").equalsIgnoreCase("/sunglasses/")) {
                        if (url.contains("/frame-style/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-style/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                                    + "?filtername=frameStyleUrl&filtervalue=" + splitter[1].replace("/", "")};
                        } else if (url.contains("/frame-shape/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-shape/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                                    + "?filtername=frameShapeUrl&filtervalue=" + splitter[1].replace("/", "")};
                        } else if (url.contains("/brands/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/brands/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                                    + "?filtername=brandUrl&filtervalue=/brands/" + splitter[1].replace("/", "")};
                        } else if (url.contains("/frame-color/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-color/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                                    + "?filtername=lensColor&filtervalue=" + splitter[1].replace("/", "")};
                        } else
                            get_filters = new String[]{EndPoints.getShowFiltersNew() + "/primaryCategory" + object.h("primaryCategory") + "v1/"};
                    }else if (object.h("primaryCategory").equalsIgnoreCase("contact-lenses")) {
                        if (url.contains("/frame-style/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-style/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                                    + "?filtername=frameStyleUrl&filtervalue=" + splitter[1].replace("/", "")};
                        } else if (url.contains("/frame-shape/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-shape/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                                    + "?filtername=frameShapeUrl&filtervalue=" + splitter[1].replace("/", "")};
                        } else if (url.contains("/brands/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/brands/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                                    + "?filtername=brandUrl&filtervalue=/brands/" + splitter[1].replace("/", "")};
                        } else if (url.contains("/frame-color/")) {
                            String style_url = url;
                            String[] splitter = style_url.split("/frame-color/");
                            get_filters = new String[]{EndPoints.getShowFilters() + "primarycategory/" + object.h("primaryCategory") + "/v1/"
                                    + "?filtername=lensColor&filtervalue=" + splitter[1].replace("/", "")};
                        } else
                            get_filters = new String[]{EndPoints.getShowFiltersNew() + "/primarycategory/" + object.h("primaryCategory") + "/v1/"};
                    }else if (object.h("primaryCategory").equalsIgnoreCase("computer-glasses")){
                        get_filters = new String[]{EndPoints.getShowFiltersNew() + "/primarycategory/" + object.h("primaryCategory") + "/v1/"};
                    }else if (object.h("primaryCategory").equalsIgnoreCase("/sunglasses/kids/")){
                        get_filters = new String[]{EndPoints.getShowFilters() + object.h("primaryCategory") + "v1/"};
                    } else if (object.h("primaryCategory").equalsIgnoreCase("") && !object.h("secondaryCategory").equals("")) {
                        get_filters = new String[]{EndPoints.getShowFilters() + "secondaryCategory/" + object.h("secondaryCategory") + "/v1/"};
                    } else {
                        // Any other gendered category puts the gender as an extra path segment.
                        get_filters = new String[]{EndPoints.getShowFilters() + object.h("primaryCategory") + "/" + object.h("gender") + "/v1/"};
                    }

                }else {
                    get_filters = new String[]{EndPoints.getShowFiltersNew() + object.h("primaryCategory") + "/v1/"};
                }
            }

            HelperKt.logcat(tag, "url for filters eyeglass >>  "+get_filters[0]);

            HelperKt.logcat(tag, "filters url >>   " + get_filters[0]);


            // A final copy is needed so the anonymous subscriber can read the url in its error and
            // fallback paths.
            final String[] finalGet_filters = get_filters;

            // The fetch runs on the io scheduler and its result is delivered on the main thread,
            // where the views and preferences are touched.
            ApiServices.createService(RetrofitApi.class).getFilters(finalGet_filters[0])
                    .f(Schedulers.io())
                    .c(AndroidSchedulers.mainThread())
                    .d(new m<JsonObject>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Helper.showNoResponseToast(FacebookSdk.getApplicationContext());
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Helper.submitCrashReport(tag, finalGet_filters[0],e.getMessage());
                            FirebaseCrashlytics.getInstance().log("exception caught on filters >>   " + e.getMessage());
                            // After a failed fetch the cached GET only stores the raw response;
                            // the filter model and the view are not rebuilt on this path.
                            ServerConnection.requestSerevreWithGetCache(finalGet_filters[0], "SIMILAR_PRODUCTS", new ServerListner() {
                                @Override
                                public void OnSuccessListner(String s) {
                                    LogHelper.logMessage("getFilters >>>   ", s, tag);
                                    filter_server_response = s;
                                }

                                @Override
                                public void onErrorListner(VolleyError error) {
                                    HelperKt.logcat(tag, "getFilters error >>>  " + error.getMessage());
                                    error.printStackTrace();
                                }
                            });

                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {

                            HelperKt.logcat(tag, "retrofit filters >>   " + jsonObject.toString());
                            try {
                                filter_server_response = jsonObject.toString();
                                filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                                boolean isLensExists = false ;
                                // The stored lens preference is kept only if it matches one of the
                                // returned lens types, ignoring case, and is rewritten in the
                                // server's own spelling.
                                if(!Utils.getLensPrefences(getActivity()).equals("")) {
                                    if (filterModel.getData().getLensType().size() > 0) {

                                        for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                                            if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                                Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                                isLensExists = true;
                                                break;
                                            }

                                        }
                                    } else {
                                        Utils.setLensPrefences(getActivity(), "");
                                    }
                                }
                                // Any preference not matched above, including one checked against
                                // an empty lens list, is cleared so a stale lens is never applied.
                                if(!isLensExists){
                                    Utils.setLensPrefences(getActivity(), "");

                                }

                                // A surviving lens preference marks this as a first-time load and
                                // applies it straight away; otherwise the unfiltered view is
                                // built.
                                if(!Utils.getLensPrefences(getActivity()).equals("")){
                                    try {
                                        isFirstTimeLoad = true;

                                        String resultStringAppliedFiltersJson = null;

                                        Map<String, String> mFilterMainObject = new HashMap<>();
                                        String lensCharacteristicsString = Utils.getLensPrefences(getActivity());
                                        if(lensCharacteristicsString != null) {
                                            // This result is discarded.
                                            b.D(lensCharacteristicsString);
                                            mFilterMainObject.put("lens", lensCharacteristicsString);
                                        }else {
                                            // The map is new and empty here, so removing has no
                                            // effect.
                                            mFilterMainObject.remove("lens");
                                        }

                                        // Serialise the applied filters as a JSON object string
                                        try {
                                            // Builds {"lens":"..."} by hand; the map holds at most
                                            // the single "lens" entry, so the comma is never
                                            // written.
                                            Iterator it = mFilterMainObject.keySet().iterator();
                                            StringBuffer sb = new StringBuffer();
                                            sb.append("{");
                                            while(it.hasNext())
                                            {
                                                // A length over 1 means an entry follows the opening
                                                // brace and needs a comma separator.
                                                if(sb.length() > 1)
                                                    sb.append(',');
                                                Object key = it.next();
                                                sb.append(b.B(key.toString()));
                                                sb.append(':');
                                                sb.append(b.F(mFilterMainObject.get(key)));
                                            }
                                            sb.append('}');
                                            resultStringAppliedFiltersJson = sb.toString();
                                        }catch (Exception e){

                                        }

                                        filterSameAndReturnActivity(resultStringAppliedFiltersJson);
                                    } catch (JSONException e) {
                                        e.printStackTrace();

                                    }
                                }else {
                                    isFirstTimeLoad = false;
                                    initView();
                                }

                            } catch (UnsupportedOperationException e) {
                                HelperKt.logcat(tag, "filters error ocuured >>   " + e.getMessage());
                                ServerConnection.requestSerevreWithGetCache(finalGet_filters[0], "SIMILAR_PRODUCTS", new ServerListner() {
                                    @Override
                                    public void OnSuccessListner(String s) {
                                        LogHelper.logMessage("getFilters >>>   ", s, tag);
                                        filter_server_response = s;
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

}
