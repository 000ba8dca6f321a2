/*
 * Full-screen search dialog with two pages in one pager. Page 0 offers recent and trending terms
 * plus autocomplete suggestions fetched from the server. Page 1 shows a two-column grid of product
 * results. Picking or typing a term goes through takeToPageResult, which either opens an in-app
 * browser for a few fixed words or requests products and hands the raw JSON to parseResponse.
 * parseResponse may skip the grid entirely and open a product page when the reply carries an
 * api_url. ButterKnife binds the views in onCreateView, and initView and every listener rely on
 * those fields being set first.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.SeachResultAdapter;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.models.SearchResultModel;
import com.talravio.emeapp.models.SuggestionModel;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolAutoComplete;
import com.talravio.emeapp.views.custom_views.GridSpacing;
import com.talravio.emeapp.views.custom_views.NonSwipableViewPager;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The back key, the back arrow and the search icon each check pager.getCurrentItem() to decide
 * whether to return to page 0 or close the dialog.
 */
public class SearchFrag extends DialogFragment {
    @BindView(R.id.query)
    public CoolAutoComplete query;
    @BindView(R.id.cancel_search)
    public FrameLayout cancel_search;
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    @BindView(R.id.productrecy)
    public RecyclerView product_recy;
    @BindView(R.id.error_parent)
    public RelativeLayout error_parent;
    @BindView(R.id.category_load_more_progress)
    public LinearLayout loadMoreProgress;
    @BindView(R.id.image_banner)
    public ImageView image_banner;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.parent_one)
    public View parent_one;
    @BindView(R.id.parent_two)
    public View parent_two;
    @BindView(R.id.pager)
    public NonSwipableViewPager pager;
    @BindView(R.id.search_icon)
    public FrameLayout search_icon;
    @BindView(R.id.recent_search_parent)
    public LinearLayout recent_search_parent;
    @BindView(R.id.tending_parent)
    public LinearLayout tending_parent;
    private SeachResultAdapter productListingAdapter;
    private String search_query = null;
    /**
     * takeToPageResult compares the term against these words ignoring case; a match opens the
     * in-app browser instead of running a product search.
     */
    public String[] memberShipName = {"Member", "Membership", "Blink", "Blinker"};
    private String tag = SearchFrag.class.getSimpleName();
    @BindView(R.id.tending)
    public LinearLayout tending;

    /**
     * Last parsed search reply; it is replaced on each status 2000 reply.
     */
    private SearchResultModel searchResultModel;
    /**
     * Last suggestion reply; the recent and trending rows read their terms from the model passed
     * to them when they were built.
     */
    private SuggestionModel similarProductsModel;
    private FirebaseAnalytics mFirebaseAnalytics;

    public SearchFrag(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is built, because onCreateDialog passes getTheme() to the new
        // Dialog to get the full-screen style without a title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogFullscreen);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overrides back so that on the results page it returns to the query page and refetches
        // suggestions, instead of closing the whole dialog.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                HelperKt.logcat(tag, "onBackPressed called");
                if (pager.getCurrentItem() == 1) takeToQuery();
                else dismiss();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_combined, container, false);
        // Fills the public view fields; everything after this, including initView, assumes they
        // are non-null.
        ButterKnife.bind(this, view);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, so the resize is skipped
        // then.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Makes the window fill the screen in both directions instead of using the dialog's
            // default size.
            dialog.getWindow().setLayout(width, height);
        }

    }

    private void initView() {

        final ViewPagerAdapter adapter = new ViewPagerAdapter();
        // The adapter must be in place before takeToQuery calls setCurrentItem at the end of this
        // method.
        pager.setAdapter(adapter);
        // A limit of 3 is above the two pages, so neither page is released while switching between
        // them.
        pager.setOffscreenPageLimit(3);

        search_icon.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // Acts only on the results page; takeToQuery hides this icon on the query page.
                if (pager.getCurrentItem() == 1) takeToQuery();
            }
        });
        // The recycler and its adapter are created here, before any search can reach parseResponse
        // and use productListingAdapter.
        initRecycler();
        proceedQuery();
        // Starts the first suggestion fetch and shows the query page.
        takeToQuery();
    }


    private void proceedQuery() {
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return onQueryEditorAction(SearchFrag.this, v, actionId, event);
            }
        });

        page_back.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // Unlike the back key, this only flips to page 0: it does not refetch suggestions
                // or hide the search icon.
                if (pager.getCurrentItem() == 1) pager.setCurrentItem(0);
                else dismiss();

            }
        });
        // Clears only the text; the current page stays as it is.
        cancel_search.setOnClickListener(v -> clearQueryText(this, v));

    }
    private void takeToQuery() {


        // Each return to the query page refetches suggestions and rebuilds the recent and trending
        // rows.
        getSearchSuggestion();
        // takeToPageResult shows the icon again, so it is visible only after a search has been
        // started.
        search_icon.setVisibility(View.GONE);
        pager.setCurrentItem(0);
    }

    private void getSearchSuggestion() {
        // With no connection nothing is requested, and the previous rows and autocomplete adapter
        // stay as they were.
        if (Helper.isDataConnected(getActivity())) {
            // The user id is the logged-in user's id as text, or else the non-login identifier.
            // The request runs on the io scheduler and the callbacks run on the main thread, so
            // onNext can touch views directly.
            ApiServices.createService(RetrofitApi.class)
                    .getSearchSuggestions(EndPoints.GET_SEARCH_SUGGESTION, Utils.isUserLogedIn(getActivity()) ? String.valueOf(Utils.getUserDataModel(getActivity()).getId()) : Utils.getNonLoginUser())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SuggestionModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged; the query page keeps whatever it showed
                            // before.
                            e.printStackTrace();
                            HelperKt.logcat(tag, "onError  " + e.getMessage());
                        }

                        @Override
                        public void onNext(SuggestionModel response) {

                            HelperKt.logcat(tag, "onNext  ");

                            similarProductsModel = response;

                            // Recent and trending rows are rebuilt from this reply before the
                            // autocomplete adapter is replaced.
                            operateRecentAndTrending(similarProductsModel);


                            if (similarProductsModel != null) {

                                // Adapter over the server's suggestion strings; every row view it
                                // returns gets the asset font, 12sp text and its own click
                                // handler.
                                ArrayAdapter<String> myAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, similarProductsModel.getData().getSearch_keywords().getSuggestions()
                                ) {


                                    @NonNull
                                    @Override
                                    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                                        View view = super.getView(position, convertView, parent);

                                        TextView text = view.findViewById(android.R.id.text1);
                                        Typeface externalFont = Typeface.createFromAsset(
                                                getActivity().getAssets(), "myfonts/Montserrat-Light.ttf");
                                        text.setTextSize(12.0F);
                                        text.setTypeface(externalFont);

                                        // Tapping a suggestion runs the search at once with the
                                        // row's shown text, rather than only filling the field.
                                        view.setOnClickListener(new CoolOnClickListner() {
                                            @Override
                                            public void onOneClick(View v) {
                                                takeToPageResult(text.getText().toString());
                                            }
                                        });

                                        return view;
                                    }
                                };

                                // A threshold of 1 opens the dropdown after a single typed
                                // character.
                                query.setThreshold(1);
                                query.setAdapter(myAdapter);
                            }
                        }
                    });


        }
    }

    /**
     * Returns an instance with no arguments bundle; all content comes from server calls made after
     * the view is created.
     */
    public static SearchFrag newInstance() {
        return new SearchFrag();
    }

    private void initRecycler() {
        product_recy.setItemAnimator(new DefaultItemAnimator());
        product_recy.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The decoration uses the same 2 columns as the layout manager, with 1 dp converted to
        // pixels for the screen density.
        product_recy.addItemDecoration(new GridSpacing(2, Helper.dpToPx(1, getActivity()), false));
        product_recy.setLayoutManager(gridLayoutManager);
        // Item clicks go through the static onRecyclerItemClick, which opens the product page for
        // the item's skuid.
        productListingAdapter = new SeachResultAdapter(getActivity(), (result, position) -> onRecyclerItemClick(this, result, position));
        product_recy.setAdapter(productListingAdapter);
    }

    private void initViewResult(String searchQuery) {

        // An offline search does nothing: no progress is shown and the page does not change.
        if (Helper.isDataConnected(getActivity())) {

            getProductsFromServer(searchQuery);

        }
    }

    private void getProductsFromServer(final String search_query) {

        // Both the inline bar and a modal progress dialog are shown; each callback below hides
        // both.
        progress.setVisibility(View.VISIBLE);
        final ProgressDialog progressDialog = Helper.showProgress(getActivity(), "Getting Products");
        progressDialog.show();
        // Same user id rule as the suggestion request. The keywords go through Uri.encode, so
        // "blue frames" is sent as blue%20frames.
        String userId = Utils.isUserLogedIn(getActivity()) ? String.valueOf(Utils.getUserDataModel(getActivity()).getId()) : Utils.getNonLoginUser();


        HelperKt.logcat(tag, "url for search >>   " + EndPoints.getSearchQuery());
        // The keywords are encoded into the URL. The paging values are fixed, so
        // every search asks for the same 24-item window.
        ServerConnection.requestSerevreWithGet(EndPoints.getSearchQuery() + "?user_id=" + userId + "&from=24&size=24&keywords=" + Uri.encode(search_query) + "&sort=_score&sort=desc", "EYEGLASSES", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                progress.setVisibility(View.GONE);
                LogHelper.logMessage("lets see the response >>>   ", response, tag);
                // The dialog is closed before parseResponse, which may start the product page.
                Helper.dismissDialog(progressDialog);
                parseResponse(response);
            }

            @Override
            public void onErrorListner(VolleyError error) {
                // On failure the pages are left unchanged; the error is only printed.
                progress.setVisibility(View.GONE);
                error.printStackTrace();
                Helper.dismissDialog(progressDialog);
            }
        });

    }



    private void parseResponse(String Response) {
        try {
            JSONObject jsonObject = new JSONObject(Response);
            // Only status 2000 and status 3000 are handled; any other status leaves the pages as
            // they were, and a reply without an integer status ends in the catch.
            if (jsonObject.getInt("status") == 2000) {
                searchResultModel = Helper.getGsonObject().fromJson(Response, SearchResultModel.class);
                if (searchResultModel.getApi_url() != null && !searchResultModel.getApi_url().equalsIgnoreCase("")) {
                    // A non-empty api_url means a direct product match. Its third slash-separated
                    // part is the skuid: "/p/abc12" splits into "", "p" and "abc12", and product
                    // abc12 is opened.
                    takeToProductDetails(searchResultModel.getApi_url().split("/")[2]);
                } else {
                    pager.setCurrentItem(1);
                    // An empty result list shows the error layout instead of the grid.
                    if (!searchResultModel.getResult().isEmpty()) {
                        productListingAdapter.setData(searchResultModel.getResult());
                        // Resets the scroll so a new result set starts at its first item.
                        product_recy.scrollToPosition(0);
                        product_recy.setVisibility(View.VISIBLE);
                        error_parent.setVisibility(View.GONE);
                    } else {
                        product_recy.setVisibility(View.GONE);
                        error_parent.setVisibility(View.VISIBLE);
                    }
                }
            } else if (jsonObject.getInt("status") == 3000) {
                // Status 3000 is shown like an empty result: results page with the error layout.
                pager.setCurrentItem(1);
                product_recy.setVisibility(View.GONE);
                error_parent.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        productListingAdapter.getListingData().equalsIgnoreCase("");
    }

    /**
     * The parameter query is the term, while this.query is the text field. The method hides the
     * keyboard and shows the search icon, then sends any of the four membership words to the
     * in-app browser and every other term to the server search.
     */
    private void takeToPageResult(String query) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.query.getWindowToken(), 0);
        search_icon.setVisibility(View.VISIBLE);
        if (query.equalsIgnoreCase(memberShipName[0]) || query.equalsIgnoreCase(memberShipName[1]) || query.equalsIgnoreCase(memberShipName[2]) || query.equalsIgnoreCase(memberShipName[3])) {
            Intent intent = new Intent(getActivity(), InAppBrowserActivity.class);
            // A fixed relative path and an empty title are passed to the browser activity.
            intent.putExtra("url", "/blink-membership/");
            intent.putExtra("title", "");
            startActivity(intent);
        } else {
            // The results page appears only after the server replies, in parseResponse.
            initViewResult(query);
        }
    }

    /**
     * The skuid is upper-cased before it is sent, so "abc12" arrives as "ABC12".
     */
    private void takeToProductDetails(String skuid) {
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        intent.putExtra("skuid", skuid.toUpperCase());
        // SINGLE_TOP reuses a ProductDetailActivity that is already on top of the task instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Serves the two pages already present in the inflated layout instead of inflating new ones.
     */
    public class ViewPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // Fixed at two pages, query at 0 and results at 1; other code compares
            // getCurrentItem() against 1.
            return 2;
        }

        @Override
        @NonNull
        public Object instantiateItem(View collection, int position) {


            int resId = 0;
            switch (position) {
                case 0:
                    resId = R.id.parent_one;
                    break;
                case 1:
                    resId = R.id.parent_two;
                    break;
            }
            // Returns the existing child found by id; this view is also the key that
            // isViewFromObject compares.
            return collection.findViewById(resId);
        }

        /**
         * Left empty, so the pager never removes either page from the layout.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The identity check works because instantiateItem returns the page view itself as its
            // key.
            return (arg0 == (arg1));
        }
    }

    /**
     * Position is ignored; only the item's skuid is used.
     */
    private void handleRecyclerItemClick(SearchResultModel.ResultBean result, int position) {
        takeToProductDetails(result.getSkuid());
    }

    private void handleClearQuery(View view) {
        query.setText("");
    }

    /**
     * Only the keyboard's search action is handled. Returning false for other actions or for a
     * blank field lets the default handling run.
     */
    private boolean handleEditorAction(TextView textView, int what, KeyEvent keyEvent) {
        if (what == EditorInfo.IME_ACTION_SEARCH) {
            // Search key pressed on the keyboard
            if (query.getText().toString().trim().isEmpty()) {
                return false;
            } else {
                Bundle bundle = new Bundle();
                // The untrimmed text is logged as the analytics search term, and the same text is
                // passed on to the search.
                bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query.getText().toString());
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
                takeToPageResult(query.getText().toString());
                return true;
            }
        }
        return false;
    }

    private void operateRecentAndTrending(SuggestionModel similarProductsModel) {

        recentview(similarProductsModel);

        trending(similarProductsModel);
    }

    private void recentview(SuggestionModel similarProductsModel) {
        // Clears rows from an earlier fetch so that repeat visits to the query page do not
        // duplicate them.
        recent_search_parent.removeAllViewsInLayout();
        recent_search_parent.setVisibility(View.VISIBLE);


        if (similarProductsModel.getData().getRecent_search().size() > 0) {

            for (int i = 0; i < similarProductsModel.getData().getRecent_search().size(); i++) {
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.recent_trending, null);

                final BodyTextview text = view.findViewById(R.id.text);
                ImageView arrow = view.findViewById(R.id.recent_arrow);
                ImageView sign = view.findViewById(R.id.recent_sign);
                // Recent rows show both icons and trending rows hide them; otherwise both use the
                // same row layout.
                arrow.setVisibility(View.VISIBLE);
                sign.setVisibility(View.VISIBLE);
                text.setText(similarProductsModel.getData().getRecent_search().get(i));


                // Each row keeps its own index, so a click searches the term that row shows.
                final int finalI = i;
                view.setOnClickListener(new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        takeToPageResult(similarProductsModel.getData().getRecent_search().get(finalI));
                    }
                });

                recent_search_parent.addView(view);
            }
        } else {
            recent_search_parent.setVisibility(View.GONE);
        }
    }


    private void trending(SuggestionModel similarProductsModel) {
        // An empty trending list hides the whole section; otherwise the old rows are cleared
        // before the new ones are added.
        if (similarProductsModel.getData().getSearch_keywords().getTrending().isEmpty()) {
            tending_parent.setVisibility(View.GONE);
        } else {
            tending.removeAllViews();

            HelperKt.logcat(tag, "trending size >>>  " + similarProductsModel.getData().getSearch_keywords().getTrending().size());

            // One row is added for every trending term.
            for (int i = 0; i < similarProductsModel.getData().getSearch_keywords().getTrending().size(); i++) {
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.recent_trending, null);

                final BodyTextview text = view.findViewById(R.id.text);
                ImageView arrow = view.findViewById(R.id.recent_arrow);
                ImageView sign = view.findViewById(R.id.recent_sign);
                arrow.setVisibility(View.GONE);
                sign.setVisibility(View.GONE);
                text.setText(similarProductsModel.getData().getSearch_keywords().getTrending().get(i));

                final int finalI = i;
                view.setOnClickListener(new CoolOnClickListner() {
                    @Override
                    public void onOneClick(View v) {
                        takeToPageResult(similarProductsModel.getData().getSearch_keywords().getTrending().get(finalI));
                    }
                });

                tending.addView(view);
            }
        }

    }

    /**
     * Static forwarders used by the lambdas and listeners above; each calls the matching private
     * handler on the given fragment.
     */
    public static void onRecyclerItemClick(SearchFrag frag, SearchResultModel.ResultBean result, int position) {
        frag.handleRecyclerItemClick(result,position);

    }

    public static void clearQueryText(SearchFrag frag, View view) {
        frag.handleClearQuery(view);


    }

    static public boolean onQueryEditorAction(SearchFrag frag, TextView textView, int what, KeyEvent keyEvent) {
        return frag.handleEditorAction(textView, what, keyEvent);
    }
}
