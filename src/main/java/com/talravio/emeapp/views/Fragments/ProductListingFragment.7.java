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
import com.facebook.FacebookSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that loads the filter definitions for a product listing and brings the saved lens
 * preference, the lens FAB and the grid span into line with the lens types the server returns.
 */
public class ProductListingFragment extends Fragment implements NetworkListener {

    /**
     * resultJSon is read only as a null check: while it is null, each successful filter load calls
     * handleDots(false).
     */
    private String tag = ProductListingFragment.class.getSimpleName(), resultJSon;
    private ProductListingAdapter productListingAdapter;
    /**
     * Holds the listing request keys read below ("primaryCategory", "type", "typeID"). A missing
     * key throws JSONException before any request is sent.
     */
    private JSONObject jsonObject = null;
    /**
     * Raw body of the last successful filter response. Every loader overwrites it, so it always
     * holds the most recent reply, whichever call it came from.
     */
    private String filter_server_response = null;
    public FilterModel filterModel;
    @BindView
    public CoordinatorLayout fab_lens_pref;

    /**
     * Loads the filters for the primary category only, with no shape filter. URL form:
     * <showFilters>primarycategory/<primaryCategory>/v1/.
     */
    private void getFiltersForInternationall() {
        try {
            String url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.get("primaryCategory").toString() + "/v1/";
            HelperKt.logcat(tag, "getFiltersForShape >>>   url >>  " + url);

            ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    LogHelper.logMessage("getFiltersForShape >>>  ", response, tag);
                    LogHelper.logMessage("getFilters >>>   ", response, tag);
                    filter_server_response = response;

                    // The response is parsed before anything else reads filterModel, and the
                    // adapter gets the server's lens list before the saved preference is checked
                    // against it.
                    filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                    productListingAdapter.setLensName(filterModel.getData().getLensType());

                    boolean isFound = false;
                    // Keeps the saved lens preference only if it matches one of the returned lens
                    // types, ignoring case. On a match it is rewritten with the server's spelling,
                    // so saved "single vision" becomes "Single Vision" if the server sends that.
                    // With no match, or an empty list, it is cleared.
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        if (filterModel.getData().getLensType().size() > 0) {
                            for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                                if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                    Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                    isFound = true;
                                    break;
                                }
                            }
                        } else {
                            // An empty lens list clears the preference and redraws the adapter,
                            // since rows may still show the old lens.
                            Utils.setLensPrefences(getActivity(), "");
                            productListingAdapter.notifyDataSetChanged();
                        }
                    }
                    // Runs even when no preference was saved. It then writes "" again, which
                    // leaves the stored value empty.
                    if (!isFound) {
                        Utils.setLensPrefences(getActivity(), "");
                    }

                    // Read again after the checks above, so this is the reconciled value. The
                    // application context is used here, while the other calls use getActivity().
                    String lenspreferences = Utils.getLensPrefences(FacebookSdk.getApplicationContext());
                    // With no preference the FAB is hidden and the grid layout depends on whether
                    // the category offers lens types at all. With a preference, the FAB shows only
                    // when lens types exist.
                    if (lenspreferences.equals("")) {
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

                    if (resultJSon == null)
                        handleDots(false);


                    // A preference that survived the check is applied at once as the filter
                    // {"lens": <preference>}.
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        try {
                            JSONObject shadSelected = new JSONObject();
                            shadSelected.put("lens", Utils.getLensPrefences(getActivity()));
                            filterSameAndReturnActivity(shadSelected.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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

    /**
     * Like getFiltersForInternationall, but narrowed by frame style. URL form:
     * <showFilters>primarycategory/<primaryCategory>/v1/?filtername=frameStyleUrl&filtervalue=<type>.
     * The value is added without URL encoding.
     */
    private void getFiltersForShape() {
        try {
            String url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.get("primaryCategory").toString() + "/v1/?filtername=frameStyleUrl&filtervalue=" + jsonObject.get("type").toString();
            HelperKt.logcat(tag, "getFiltersForShape >>>   url >>  " + url);

            ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    LogHelper.logMessage("getFiltersForShape >>>  ", response, tag);
                    LogHelper.logMessage("getFilters >>>   ", response, tag);
                    filter_server_response = response;

                    filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                    productListingAdapter.setLensName(filterModel.getData().getLensType());

                    // Same reconciliation as in getFiltersForInternationall: keep a
                    // case-insensitive match in server casing, otherwise clear.
                    boolean isFound = false;
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        if (filterModel.getData().getLensType().size() > 0) {
                            for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                                if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                    Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                    isFound = true;
                                    break;
                                }
                            }
                        } else {
                            Utils.setLensPrefences(getActivity(), "");
                            productListingAdapter.notifyDataSetChanged();
                        }
                    }
                    if (!isFound) {
                        Utils.setLensPrefences(getActivity(), "");
                    }

                    // Reconciled value read through the application context. It decides FAB
                    // visibility and grid span as in the other loaders.
                    String lenspreferences = Utils.getLensPrefences(FacebookSdk.getApplicationContext());
                    if (lenspreferences.equals("")) {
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

                    if (resultJSon == null)
                        handleDots(false);

                    // Reapplies the surviving lens preference as a {"lens": ...} filter.
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        try {
                            JSONObject shadSelected = new JSONObject();
                            shadSelected.put("lens", Utils.getLensPrefences(getActivity()));
                            filterSameAndReturnActivity(shadSelected.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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

    /**
     * Like getFiltersForShape, but filters by frame shape using "typeID" rather than "type". URL
     * form: ...?filtername=frameShapeUrl&filtervalue=<typeID>.
     */
    private void getFiltersForShapeBsed() {
        try {
            String url = EndPoints.getShowFilters() + "primarycategory/" + jsonObject.get("primaryCategory").toString() + "/v1/?filtername=frameShapeUrl&filtervalue=" + jsonObject.get("typeID").toString();
            HelperKt.logcat(tag, "getFiltersForShape >>>   url >>  " + url);

            ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
                @Override
                public void OnSuccessListner(String response) {
                    LogHelper.logMessage("getFiltersForShape >>>  ", response, tag);
                    LogHelper.logMessage("getFilters >>>   ", response, tag);
                    filter_server_response = response;

                    filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                    productListingAdapter.setLensName(filterModel.getData().getLensType());

                    // Same reconciliation of the saved lens preference against the returned lens
                    // types.
                    boolean isFound = false;
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        if (filterModel.getData().getLensType().size() > 0) {
                            for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                                if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                    Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                    isFound = true;
                                    break;
                                }
                            }
                        } else {
                            Utils.setLensPrefences(getActivity(), "");
                            productListingAdapter.notifyDataSetChanged();
                        }
                    }
                    if (!isFound) {
                        Utils.setLensPrefences(getActivity(), "");
                    }

                    // FAB and grid span follow the reconciled preference and whether any lens
                    // types came back.
                    String lenspreferences = Utils.getLensPrefences(FacebookSdk.getApplicationContext());
                    if (lenspreferences.equals("")) {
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

                    if (resultJSon == null)
                        handleDots(false);

                    // Reapplies the surviving lens preference as a {"lens": ...} filter.
                    if (!Utils.getLensPrefences(getActivity()).equals("")) {
                        try {
                            JSONObject shadSelected = new JSONObject();
                            shadSelected.put("lens", Utils.getLensPrefences(getActivity()));
                            filterSameAndReturnActivity(shadSelected.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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

    /**
     * Kids collection filters. The response is only stored raw: it is not parsed into filterModel,
     * and neither the lens preference nor the FAB is touched.
     */
    private void getFiltersKids() {
        String url = EndPoints.GET_FILTERS_COLLECTIONSKIDS + "kids/";
        HelperKt.logcat(tag, "getFiltersKids >>  " + url);

        ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("getFilters >>>   ", response, tag);
                filter_server_response = response;
                // Dots are updated only when resultJSon is still null, matching the other loaders.
                if (resultJSon == null)
                    handleDots(false);
            }

            @Override
            public void onErrorListner(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Kids filters for one glasses type. URL form: <showFilters><glassesType>/kids/v1/, with
     * glassesType added as given.
     */
    private void getFiltersKidsGlassesype(String glassesType) {
        String url = EndPoints.getShowFilters() + glassesType + "/kids/v1/";
        HelperKt.logcat(tag, "getFiltersKidsGlassesype >>  " + url);
        ServerConnection.requestSerevreWithGet(url, "SIMILAR_PRODUCTS", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("getFilters >>>   ", response, tag);
                filter_server_response = response;

                filterModel = Helper.getGsonObject().fromJson(filter_server_response, FilterModel.class);
                productListingAdapter.setLensName(filterModel.getData().getLensType());

                // Same reconciliation as the adult loaders: keep a case-insensitive match in
                // server casing, otherwise clear.
                boolean isFound = false;
                if (!Utils.getLensPrefences(getActivity()).equals("")) {
                    if (filterModel.getData().getLensType().size() > 0) {
                        for (int i = 0; i < filterModel.getData().getLensType().size(); i++) {
                            if (Utils.getLensPrefences(getActivity()).equalsIgnoreCase(filterModel.getData().getLensType().get(i))) {
                                Utils.setLensPrefences(getActivity(), filterModel.getData().getLensType().get(i));
                                isFound = true;
                                break;
                            }
                        }
                    } else {
                        Utils.setLensPrefences(getActivity(), "");
                        productListingAdapter.notifyDataSetChanged();
                    }
                }
                if (!isFound) {
                    Utils.setLensPrefences(getActivity(), "");
                }

                // Reconciled value read through the application context. It drives the FAB and
                // span choice.
                String lenspreferences = Utils.getLensPrefences(FacebookSdk.getApplicationContext());
                if (lenspreferences.equals("")) {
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

                if (resultJSon == null)
                    handleDots(false);
                
                // Unlike the other loaders, this one calls filterSameAndReturnActivity even with
                // no preference, passing the literal "T". The lens JSON is sent only when a
                // preference survived.
                if (Utils.getLensPrefences(getActivity()).equals("")) {
                    try {
                        filterSameAndReturnActivity("T");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject shadSelected = new JSONObject();
                        shadSelected.put("lens", Utils.getLensPrefences(getActivity()));
                        filterSameAndReturnActivity(shadSelected.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorListner(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

}
