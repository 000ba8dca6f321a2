package com.talravio.emeapp.views.Fragments;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.ProductListingAdapter;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.FilterModel;
import com.talravio.emeapp.networking.ServerConnection;
import com.facebook.internal.c0;
import com.facebook.j;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.b;

// Loads the filter options for brand and collection listings and applies the saved lens choice.
public class ProductListingFragment extends Fragment implements NetworkListener {
    @BindView
    public CoordinatorLayout fab_lens_pref;
    public FilterModel filterModel;
    private String tag = "ProductListingFragment";
    private b jsonObject = null;
    private String filter_server_response = null;
    private String resultJSon = null;
    private ProductListingAdapter productListingAdapter;

    /**
     * Fetches the filter set for the brand in jsonObject and syncs the stored lens preference
     * against the lens types that brand offers; jsonObject must be set before this runs or the
     * call throws before any request is made.
     */
    private void getFiltersForBrands() {
        try {

            // Only the text before the first hyphen of brand_name goes into the path, so
            // "ray-ban-aviator" requests "brand/ray/v1/"; a name with no hyphen is used whole.
            String url = EndPoints.getShowFilters() + "brand/" + jsonObject.a("brand_name").toString().split("-")[0] + "/v1/";
            HelperKt.logcat(tag, "getFiltersForBrands >.>   " + url);
            ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String msg) {
                    LogHelper.logMessage("getFilters >>>   ", msg, tag);
                    filter_server_response = msg;
                    filter_server_response = msg.toString();
                    filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                    productListingAdapter.setLensName(filterModel.getData().getLensType());
                    boolean is_inner_lens_avilbale = false;
                    // A stored preference is kept only if it matches, ignoring case, one of this
                    // brand's lens types; the matching server spelling is then written back in its
                    // place.
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        if (filterModel.getData().getLensType().size() > 0) {
                            for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                                if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase((String) filterModel.getData().getLensType().get(i))) {
                                    is_inner_lens_avilbale = true;
                                    Utils.setLensPrefences(getActivity(), (String) filterModel.getData().getLensType().get(i));
                                    break;
                                }
                            }
                        } else {
                            Utils.setLensPrefences(getActivity(), "");
                            productListingAdapter.notifyDataSetChanged();
                        }
                    }
                    // Reached with no match, with an empty lens list, or with no stored
                    // preference, so any unmatched preference is always cleared here.
                    if (!is_inner_lens_avilbale)
                        Utils.setLensPrefences(getActivity(), "");
                    c0.i();
                    // With no preference the lens button is hidden and the grid span depends on
                    // whether this brand has lens types; with one, the button shows only when lens
                    // types exist.
                    if (Utils.getLensPrefences(j.j_3).equals("")) {
                        fab_lens_pref.setVisibility(View.GONE);
                        if (filterModel.getData().getLensType().isEmpty()) {
                            setSpanForRecyclerView();
                        } else
                            setFabAndAutoGrideSpanSize();
                    } else {
                        if (filterModel.getData().getLensType().size() > 0) {
                            fab_lens_pref.setVisibility(View.VISIBLE);
                        } else
                            fab_lens_pref.setVisibility(View.GONE);
                    }
                    // A null resultJSon means no earlier filter result exists for this listing, so
                    // the dots are reset and this response is cached against the request object.
                    if (resultJSon == null) {
                        handleDots(false);
                        cacheResponse(jsonObject, msg);
                    }
                    if (Utils.getLensPrefences(getActivity()).equals("")) {


                        // With no preference left, a lens value already in the request object is
                        // passed on on its own as a one-key object such as {"lens":"x"}.
                        if (jsonObject.a_4.containsKey("lens")) {
                            try {
                                Map hashMap1 = new HashMap();
                                String object = jsonObject.a("lens").toString();
                                if (object != null) {
                                    b.D(object);
                                    hashMap1.put("lens", object);
                                } else hashMap1.remove("lens");
                                String object2 = null;
                                try {
                                    Iterator it = hashMap1.keySet().iterator();
                                    StringBuffer stringBuffer = new StringBuffer("{");
                                    while (it.hasNext()) {
                                        if (stringBuffer.length() > 1) stringBuffer.append(',');
                                        Object next = it.next();
                                        stringBuffer.append(b.B(next.toString()));
                                        stringBuffer.append(':');
                                        stringBuffer.append(b.F(hashMap1.get(next)));
                                    }
                                    // Built by hand from the map so the result is a JSON object
                                    // string; with an empty map it is "{}".
                                    object2 = stringBuffer.append('}').toString();
                                } catch (Exception ignored) {
                                    // a failed serialization leaves the filter string null
                                }
                                // Receives null if building the string threw, so callers of
                                // filterSameAndReturnActivity must accept a null filter.
                                filterSameAndReturnActivity(object2);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (filterModel.getData().getLensType().isEmpty()) {
                            setSpanForRecyclerView();
                        }
                    } else {
                        try {
                            Map hashMap1 = new HashMap();
                            String object = null;
                            // When an earlier filter result exists, the current preference
                            // overwrites its lens key and the whole object is reapplied, keeping
                            // the other chosen filters.
                            if (resultJSon != null) {
                                b jsonObject = new b(resultJSon);
                                jsonObject.y("lens", Utils.getLensPrefences(getActivity()));
                                object = jsonObject.toString();
                                filterSameAndReturnActivity(object);
                            } else {
                                // Without an earlier result only the lens preference is sent, in
                                // the same one-key form used above.
                                object = Utils.getLensPrefences(getActivity());
                                if (object != null) {
                                    b.D(object);
                                    hashMap1.put("lens", object);
                                } else hashMap1.remove("lens");
                                object = null;
                                try {
                                    Iterator it = hashMap1.keySet().iterator();
                                    StringBuffer stringBuffer = new StringBuffer("{");
                                    while (it.hasNext()) {
                                        if (stringBuffer.length() > 1) stringBuffer.append(',');
                                        Object next = it.next();
                                        stringBuffer.append(b.B(next.toString()));
                                        stringBuffer.append(':');
                                        stringBuffer.append(b.F(hashMap1.get(next)));
                                    }
                                    object = stringBuffer.append('}').toString();
                                } catch (Exception ignored) {
                                    // a failed serialization leaves the filter string null
                                }

                                filterSameAndReturnActivity(object);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                    // Repeats the dot reset from above; with resultJSon still null it runs a
                    // second time on the same response.
                    if(resultJSon == null)
                        handleDots(false);


                }

                @Override
                public void onErrorListner(VolleyError message) {
                    // Brand filter failures are reported with the request url; the listing is left
                    // unchanged.
                    Helper.submitCrashReport("brand filter", url, message.getMessage());
                    message.printStackTrace();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches collection filters; two fixed collection paths use their own endpoint form and
     * update the lens button, while every other collection only stores the raw response.
     */
    private void getFiltersForCollections() {
        try {


            // Both url and secondaryCategory must be present, or the JSONException below skips the
            // request.
            String collectionUrl = jsonObject.a("url").toString();
            String secondaryCategory = jsonObject.a("secondaryCategory").toString();

            HelperKt.logcat(tag, "getFiltersForCollections >>   " + collectionUrl);

            if (secondaryCategory.equals("/collections/new-launches/") || secondaryCategory.equals("/collections/vogue-eyeglasses/")) {
                // "/collections/new-launches/" yields "/new-launches/", so the endpoint ends in
                // "/new-launches/v1/" with no extra slash.
                String sec_cat = secondaryCategory.split("/collections")[1];
                String apend_new_le = EndPoints.GET_FILTERS_COLLECTIONS + sec_cat + "v1/";
                ServerConnection.requestSerevreWithGet(apend_new_le, "SIMILAR_PRODUCTS", new ServerListner() {
                    @Override
                    public void OnSuccessListner(String msg) {
                        LogHelper.logMessage("getFiltersForCollections >>>   ", msg, tag);
                        filter_server_response = msg;
                        filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);

                        if (resultJSon == null)
                            handleDots(false);

                        c0.i();
                        // Same lens button and grid span rules as the brand path, but the stored
                        // preference is not checked against this collection's lens types first.
                        if (Utils.getLensPrefences(j.j_3).equals("")) {
                            fab_lens_pref.setVisibility(View.GONE);
                            if (filterModel.getData().getLensType().isEmpty()) {
                                setSpanForRecyclerView();
                            } else
                                setFabAndAutoGrideSpanSize();
                        } else {
                            if (filterModel.getData().getLensType().size() > 0) {
                                fab_lens_pref.setVisibility(View.VISIBLE);
                            } else
                                fab_lens_pref.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void onErrorListner(VolleyError message) {
                        message.printStackTrace();
                    }
                });
            } else {
                String[] urlArr = collectionUrl.split("/");
                String url = urlArr[4];
                HelperKt.logcat(tag, "getFiltersForCollections >>  " + collectionUrl + "    " + url);
                HelperKt.logcat(tag, " filters url 2 >>   " + EndPoints.GET_FILTERS_COLLECTIONS + "/" + url + "/v1/");
                ServerConnection.requestSerevreWithGet(EndPoints.GET_FILTERS_COLLECTIONS + "/" + url + "/v1/", "SIMILAR_PRODUCTS", new ServerListner() {
                    @Override
                    public void OnSuccessListner(String msg) {
                        LogHelper.logMessage("getFiltersForCollections >>>   ", msg, tag);
                        // Only the raw response is stored here; filterModel is not updated for
                        // these collections.
                        filter_server_response = msg;

                        if (resultJSon == null)
                            handleDots(false);
                    }

                    @Override
                    public void onErrorListner(VolleyError message) {
                        message.printStackTrace();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
