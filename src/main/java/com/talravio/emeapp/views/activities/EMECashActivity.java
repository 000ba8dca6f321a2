/*
 * Shows the signed-in user's wallet screen. After a login check, getCoolCash posts the user id to
 * the wallet endpoint and fills the balance labels, referral code and wallet list from the reply.
 * A three-page pager changes page only through the hist, how_earn and help clicks. It hosts a
 * passbook list filled 50 entries at a time: parseResponse and parseResponseItems parse entries
 * into list, then PassbookScrollListener calls handleLoadMore, which slices further entries using
 * getNextItemTorequest. These share list, list_size, last_item_populated and is_more_needed.
 * parseRequest maps site paths to native screens, mostly LandingActivity with a JSON "data" extra.
 */
package com.talravio.emeapp.views.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Adapters.PassDataAdapter;
import com.talravio.emeapp.Adapters.WalletAdapter;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.NonSwipeableViewPager;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.models.NewCoolCasgModel;
import com.talravio.emeapp.models.PassDataModel;
import com.talravio.emeapp.models.User;
import com.talravio.emeapp.networking.ServerConnection;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class EMECashActivity extends AppCompatActivity {
    @BindView(R.id.farmes_name)
    public BodyTextview tvAccountName;
    @BindView(R.id.btn_code)
    public Button btnCode;
    @BindView(R.id.textView19)
    public CoolHeadingText tvExpandSign;
    @BindView(R.id.wallet_amount)
    public BodyTextview tvWalletAmount;

    @BindView(R.id.txt_eyeeye_amount)
    public CoolHeadingText tvEMEAmount;
    @BindView(R.id.textView21)
    public CoolHeadingText tvUsaBLEAmount;
    @BindView(R.id.txt_tvNonUsaBLEAmount)
    public CoolHeadingText tvNonUsaBLEAmount;

    @BindView(R.id.joining_bonus)
    public CoolHeadingText joining_bonus;
    @BindView(R.id.contact_transaction)
    public CoolHeadingText contact_transaction;
    @BindView(R.id.sync_bonus)
    public CoolHeadingText sync_bonus;
    @BindView(R.id.cool_cash)
    public CoolHeadingText cool_cash;
    @BindView(R.id.cool_amount)
    public CoolHeadingText cool_amount;

    @BindView(R.id.hist)
    public LinearLayout hist;
    @BindView(R.id.how_earn)
    public LinearLayout how_earn;
    @BindView(R.id.inite_arror)
    public RelativeLayout inite_arror;
    @BindView(R.id.sync_arror)
    public RelativeLayout sync_arror;
    @BindView(R.id.hist_chu)
    public LinearLayout hist_chu;
    @BindView(R.id.how_chu)
    public LinearLayout how_chu;
    @BindView(R.id.page_back)
    public FrameLayout page_back;
    @BindView(R.id.help_view)
    public WebView help_view;

    @BindView(R.id.ll_submenu)
    public LinearLayout ll_subMenu;
    @BindView(R.id.ll_main)
    public LinearLayout ll_main;
    @BindView(R.id.help)
    public LinearLayout help;
    @BindView(R.id.help_chu)
    public LinearLayout help_chu;

    @BindView(R.id.view_pager)
    public NonSwipeableViewPager pager;
    @BindView(R.id.errorparent)
    public LinearLayout error_parent;
    @BindView(R.id.scroll_parent)
    public NestedScrollView scroll_parent;

    /**
     * Package-private so PassbookScrollListener can log under the same tag.
     */
    String tag = EMECashActivity.class.getSimpleName();

    @BindView(R.id.this_year_recy)
    public RecyclerView this_year_recy;

    @BindView(R.id.rvWalletList)
    public RecyclerView rvWalletList;

    /**
     * Replaced by a new adapter on every successful wallet response, so it only ever holds the
     * latest reply's data.
     */
    private WalletAdapter walletAdapter;


    private PassDataAdapter passbookAdapterThisYear;

    /**
     * Count of entries from list already handed to passbookAdapterThisYear; it is also the start
     * index of the next slice that handleLoadMore copies.
     */
    private int last_item_populated = 0;
    /**
     * Package-private because PassbookScrollListener reads it to decide whether a scroll should
     * load more. It starts true and turns false once a slice reaches the end of the list.
     */
    boolean is_more_needed = true;
    private int last_item_loaded = 0;
    /**
     * All passbook entries parsed so far; parseResponseItems appends to it and handleLoadMore
     * reads slices out of it.
     */
    private List<PassDataModel> list;
    /**
     * Size of list captured right after parsing; getNextItemTorequest uses it as the upper bound
     * for slices.
     */
    private int list_size = 0;

    /**
     * Returns a two-key JSON string; on a JSONException the trace is printed and whatever keys
     * were already added are still returned.
     */
    private String getAssembledJson(String url, String primaryCategory) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("primaryCategory", primaryCategory);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Fetches the wallet summary for the stored user and fills the header views and the wallet
     * RecyclerView; the progress dialog opened here is closed in both the success and the error
     * callback.
     */
    private void getCoolCash() {
        Dialog dialog = Helper.showProgressDialog(EMECashActivity.this);
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        // Requires a stored user model, since getId is called on it directly; getWalletFromServer
        // checks this before calling here.
        params.put("loginId", String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        HelperKt.logcat(tag, "getWalletFromServer  >>   " + EndPoints.WALLET_API + "   " + String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()));
        ServerConnection.requestServerWithPost(EndPoints.WALLET_API, params, "WALLET_CONSTANT", new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("EMECash response >>>   ", response, tag);
                Helper.dismissProgressDialog(dialog);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // Only a status of 200 fills the views; any other status just closes the
                    // dialog and leaves the screen as it was.
                    if (jsonObject.getInt("status") == 200) {
                        // Inner catch so a model that fails to map, or a null field, stops filling
                        // the remaining views instead of ending the activity.
                        try {
                            NewCoolCasgModel withdrawCoolCashWalletModel
                                    = Helper.getGsonObject().fromJson(response, NewCoolCasgModel.class);
                            tvAccountName.setText("Dear " + Utils.getActiveUser(getApplicationContext()).getUserData().getFirstname());
                            // Both tvWalletAmount and tvEMEAmount show the joining bonus; only
                            // this one gets the "Rs. " prefix.
                            tvWalletAmount.setText(String.valueOf("Rs. " + withdrawCoolCashWalletModel.getJoining_bounus()));
                            btnCode.setText(withdrawCoolCashWalletModel.getReferCode());

                            tvEMEAmount.setText(String.valueOf(withdrawCoolCashWalletModel.getJoining_bounus()));
                            tvUsaBLEAmount.setText(String.valueOf(withdrawCoolCashWalletModel.getTotalusableAmount()));
                            tvNonUsaBLEAmount.setText(String.valueOf(withdrawCoolCashWalletModel.getTotalNonUsableAmount()));

                            TextView tvClick = findViewById(R.id.tvClick);
                            TextView tvTermsConditions = findViewById(R.id.tvTermsConditions);

                            // Registered again on each successful response; it opens the in-app
                            // browser on a fixed wallet terms page.
                            tvTermsConditions.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(EMECashActivity.this, InAppBrowserActivity.class);
                                    intent.putExtra("url", "https://static.example/wallet/");
                                    intent.putExtra("title", ConstantsHelper.Terms_Conditions);
                                    startActivity(intent);
                                }
                            });


                            /*Recycler View*/
                            rvWalletList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            rvWalletList.setItemAnimator(new DefaultItemAnimator());
                            rvWalletList.setHasFixedSize(true);
                            walletAdapter = new WalletAdapter(EMECashActivity.this);
                            walletAdapter.setData(withdrawCoolCashWalletModel.getData());
                            rvWalletList.setAdapter(walletAdapter);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A network failure only closes the dialog; no message is shown and the views keep
            // their current values.
            @Override
            public void onErrorListner(VolleyError error) {
                Helper.dismissProgressDialog(dialog);
            }
        });
    }

    /**
     * Returns the exclusive end index of the next passbook slice and updates is_more_needed.
     * Example with list_size 120: from 50, 120 > 100 gives 100 and more is needed; from 100, 120 >
     * 150 is false, so it gives 120 and is_more_needed turns false.
     */
    private int getNextItemTorequest() {
        HelperKt.logcat(tag, "lastItem >>  " + last_item_populated + "     " + list_size);
        // This guard reads list.size() while the bounds below read list_size; after
        // parseResponseItems the two are equal because the emitted list is the activity's own
        // list.
        if (last_item_populated > list.size()) {
            return 0;
        } else {
            if (list_size > last_item_populated + 50) {
                is_more_needed = true;
                return last_item_populated + 50;
            } else {
                is_more_needed = false;
                // The expression reduces to list_size, so the final slice runs to the end of the
                // list.
                return list_size - last_item_populated + last_item_populated;
            }
        }
    }

    /**
     * Ensures a user is stored before fetching. Without one, it shows the login dialog and fetches
     * only after a successful login with a non-null user. Cancelling or a null user hands off to
     * Helper.isUserLoggedIn instead.
     */
    private void getWalletFromServer() {
        if (Utils.getUserDataModel(getApplicationContext()) == null) {
            LoginDialogFragment.newInstance(new LoginDialogFragment.LoginDialogInterface() {
                @Override
                public void OnDialogCancel() {
                    Helper.isUserLoggedIn(EMECashActivity.this, EMECashActivity.this);
                }

                @Override
                public void successfulLoginOrRegistration(User userDataModel) {
                    if (userDataModel != null) {
                        getCoolCash();
                    } else {
                        Helper.showToast(getApplicationContext(), "Some Error occurred");
                        Helper.isUserLoggedIn(EMECashActivity.this, EMECashActivity.this);
                    }
                }
            }).show(getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
        } else {
            getCoolCash();
        }
    }

    /**
     * State of the ll_main toggle: true means the next tap hides ll_subMenu and shows "+", false
     * means it shows the submenu and "-".
     */
    public Boolean isClicked = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cool_cash);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Fresh list and counter so a recreated activity starts paging from the first entry.
        list = new ArrayList<>();
        last_item_populated = 0;
        initRecycler();
        initView();
        getWalletFromServer();
        initOnClicks();
        makeHistEnable();
        inithelp_view();
        page_back.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                onBackPressed();
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Parses a passbook reply off the main thread and fills the first page of
     * passbookAdapterThisYear, passing progressDialog on to the adapter.
     */
    private void parseResponse(final String response, final ProgressDialog progressDialog) {
        // Parsing runs on the io scheduler and results arrive on the Android main thread, so
        // onNext may touch views directly.
        Observable.<List<PassDataModel>>create(subscriber -> parseResponseItems(EMECashActivity.this, response, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<PassDataModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HelperKt.logcat(tag, "error " + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<PassDataModel> passDataModels) {
                        // passDataModels is the activity's own list emitted by parseResponseItems,
                        // so this keeps the same instance.
                        list = passDataModels;

                        // Both branches hide the error view and show the scroll view; an empty
                        // reply simply leaves the adapter as it was.
                        if (passDataModels.isEmpty()) {
                            error_parent.setVisibility(View.GONE);
                            scroll_parent.setVisibility(View.VISIBLE);
                        } else {
                            error_parent.setVisibility(View.GONE);
                            scroll_parent.setVisibility(View.VISIBLE);
                            // Only the first 50 entries go to the adapter. With 120 entries,
                            // last_item_populated becomes 50 and later scrolls fetch 50 to 100,
                            // then 100 to 120. At 50 or fewer, everything is shown and paging
                            // stops.
                            if (passDataModels.size() > 50) {
                                last_item_populated = 50;
                                last_item_loaded = 50;
                                // subList gives a view backed by list, not a copy.
                                passbookAdapterThisYear.setData(list.subList(0, 50), progressDialog);
                            } else {
                                last_item_populated = list.size();
                                last_item_loaded = list.size();
                                is_more_needed = false;
                                passbookAdapterThisYear.setData(list, progressDialog);
                            }
                        }

                    }

                })
        ;

    }

    /**
     * Runs on a background thread: it posts the total to the UI thread, appends each
     * current_year_data item to activity.list, records list_size and emits the list once. A
     * missing array or bad JSON is passed to onError instead.
     */
    public static void parseResponseItems(EMECashActivity activity, final String
            filteredResponse, final Subscriber<? super List<PassDataModel>> aSubscriber) {
        try {
            JSONObject jsonObject = new JSONObject(filteredResponse);
            // Posted to the UI thread because this method runs on the io scheduler and
            // showCoolCashTotal sets view text.
            activity.runOnUiThread(() -> showCoolCashTotal(activity, filteredResponse));

            // Items are appended, so entries from an earlier parse stay in the list.
            for (int i = 0; i < jsonObject.getJSONArray("current_year_data").length(); i++) {
                PassDataModel passDataModel = Helper.getGsonObject().
                        fromJson(jsonObject.getJSONArray("current_year_data").getJSONObject(i).toString(), PassDataModel.class);
                activity.list.add(passDataModel);
            }

            activity.list_size = activity.list.size();
            aSubscriber.onNext(activity.list);
            aSubscriber.onCompleted();
        } catch (JSONException e) {
            e.printStackTrace();
            aSubscriber.onError(e);
        }
    }

    /**
     * Writes totalusableAmount into cool_cash with a rupee sign; a missing or non-numeric value is
     * only logged and the text stays unchanged.
     */
    public static void showCoolCashTotal(EMECashActivity activity, String filteredResponse) {
        try {
            JSONObject jsonObject = new JSONObject(filteredResponse);
            // getInt truncates a decimal, so 12.7 is shown as ₹12.
            activity.cool_cash.setText(String.format("₹%s",
                    String.valueOf(jsonObject.getInt("totalusableAmount"))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the passbook list. Load-more is driven by scrolling the outer NestedScrollView
     * rather than the RecyclerView itself.
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        this_year_recy.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the outer NestedScrollView does the scrolling, and its scroll
        // events reach PassbookScrollListener.
        this_year_recy.setNestedScrollingEnabled(false);
        this_year_recy.setItemAnimator(new DefaultItemAnimator());
        this_year_recy.setHasFixedSize(true);
        passbookAdapterThisYear = new PassDataAdapter(getApplicationContext());
        this_year_recy.setAdapter(passbookAdapterThisYear);
        PassbookScrollListener nestedScrollListner = new PassbookScrollListener(this, linearLayoutManager, this_year_recy);

        scroll_parent.setOnScrollChangeListener(nestedScrollListner);
    }

    /**
     * Sets up the three-page pager, keeps the tab markers in step with the selected page and
     * blocks swiping, so pages change only through setCurrentItem.
     */
    private void initView() {
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        pager.setAdapter(adapter);
        // A limit of 2 keeps both neighbours of any page alive, so all three pages stay created.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The marker view of the selected tab becomes VISIBLE and the other two INVISIBLE,
                // so they keep their space in the layout.
                if (position == 0) {
                    hist_chu.setVisibility(View.VISIBLE);
                    how_chu.setVisibility(View.INVISIBLE);
                    help_chu.setVisibility(View.INVISIBLE);

                } else if (position == 1) {
                    hist_chu.setVisibility(View.INVISIBLE);
                    how_chu.setVisibility(View.VISIBLE);
                    help_chu.setVisibility(View.INVISIBLE);
                } else if (position == 2) {
                    help_chu.setVisibility(View.VISIBLE);
                    hist_chu.setVisibility(View.INVISIBLE);
                    how_chu.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Together with the touch listener that consumes every event, this stops the user from
        // swiping between pages.
        pager.beginFakeDrag();
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


    }

    /**
     * Enables the WebView app cache and forwards page-load progress to the activity's progress
     * indicator.
     */
    private void inithelp_view() {
        WebSettings webSettings = help_view.getSettings();
        webSettings.setAppCacheEnabled(true);
        help_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 42
                // becomes 4200.
                EMECashActivity.this.setProgress(progress * 100);
            }
        });

    }

    /**
     * Selects page 2 with animation; onPageSelected then shows help_chu.
     */
    private void makeHelpDisable() {
        pager.setCurrentItem(2, true);

    }

    /**
     * Selects page 1 with animation; onPageSelected then shows how_chu.
     */
    private void makeHowEnable() {
        pager.setCurrentItem(1, true);
    }

    /**
     * The markers are set here directly so they are right even when the pager reports no page
     * change, such as when it already shows page 0.
     */
    private void makeHistEnable() {
        hist_chu.setVisibility(View.VISIBLE);
        how_chu.setVisibility(View.INVISIBLE);
        help_chu.setVisibility(View.INVISIBLE);
        pager.setCurrentItem(0, true);
    }

    /**
     * Wires tab clicks to page changes, the two arrow rows to the contacts screen, and ll_main to
     * the submenu toggle.
     */
    private void initOnClicks() {
        hist.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                makeHistEnable();
            }
        });


        how_earn.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                makeHowEnable();
            }
        });
        hist.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                makeHistEnable();
            }
        });
        inite_arror.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // The same activity is opened for both rows; only the "data" extra differs, "2"
                // here and "1" for sync_arror.
                Intent inte = new Intent(EMECashActivity.this, EMEContactsActivity.class);
                inte.putExtra("data", "2");
                startActivity(inte);
            }
        });
        sync_arror.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent inte = new Intent(EMECashActivity.this, EMEContactsActivity.class);
                inte.putExtra("data", "1");
                startActivity(inte);
            }
        });


        help.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                makeHelpDisable();

            }
        });


        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isClicked starts true, so the first tap hides the submenu.
                if (isClicked) {
                    ll_subMenu.setVisibility(View.GONE);
                    tvExpandSign.setText("+");
                    isClicked = false;
                } else if (!isClicked) {
                    ll_subMenu.setVisibility(View.VISIBLE);
                    tvExpandSign.setText("-");

                    isClicked = true;
                }
            }
        });
    }

    /**
     * Serves pages that already exist in the activity layout instead of inflating new ones.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(View collection, int position) {
            int resId = 0;
            switch (position) {
                case 0:
                    resId = R.id.parent_zero;
                    break;
                case 1:
                    resId = R.id.parent_one;
                    break;
                case 2:
                    resId = R.id.parent_two;
                    break;
            }
            return collection.findViewById(resId);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity check, since each page object is the view itself.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

    }


    /**
     * Copies the next slice of list on the io scheduler, advances last_item_populated, then
     * appends the slice to the adapter on the main thread and closes the dialog.
     */
    final void handleLoadMore(final ProgressDialog progressDialog) {
        Observable<List<PassDataModel>> source = Observable.create(subscriber -> {
            final List<PassDataModel> dataModels = new ArrayList<>();
            dataModels.clear();
            // Also updates is_more_needed, which stops PassbookScrollListener from loading again
            // after the last slice.
            int nextItem = getNextItemTorequest();
            // Copies the indices from last_item_populated up to nextItem, excluding nextItem; when
            // nextItem is not above the start, nothing is added.
            for (int i = last_item_populated;
                 i < nextItem;
                 i++) {
                dataModels.add(list.get(i));
            }
            // Advanced before emitting, so the next call starts where this slice ends.
            last_item_populated = nextItem;

            subscriber.onNext(dataModels);
        });
        // dismisses the dialog once the source completes
        rx.functions.Action0 dismissAction = () -> progressDialog.dismiss();
        rx.functions.Action1<Object> emptyAction = rx.functions.Actions.empty();
        rx.internal.util.ActionSubscriber<List<PassDataModel>> completionObserver =
                new rx.internal.util.ActionSubscriber<>(emptyAction, rx.functions.Actions.empty(), dismissAction);
        source.doOnEach(completionObserver).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<PassDataModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<PassDataModel> passDataModels) {
                        // Appending, rather than replacing, keeps the entries already shown above
                        // the new slice.
                        passbookAdapterThisYear.appendData(passDataModels);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Maps a site path to a native screen and returns true when the path is claimed, false when it
     * is not recognised. Any exception, such as an index past the end for a short path, is logged
     * to Crashlytics and returns false.
     */
    private boolean parseRequest(final String url, WebView view) {
        try {

            HelperKt.logcat(tag, "parseRequest >>  " + url);

            // "/".split("/") yields an empty array, so reading initialPart[1] below would fail;
            // the root path is reported as not handled.
            if (url.equalsIgnoreCase("/")) {
                return false;
            }

            // Paths are expected to start with "/", so index 0 is the empty text before it and
            // index 1 is the first segment: "/eyeglasses/men/" gives "", "eyeglasses", "men".
            String[] initialPart = url.split("/");
            HelperKt.logcat(tag, "initial part >>  " + initialPart[1]);

            // Checked first and matched anywhere in the path, so any path containing "product"
            // goes to product details before the category checks run.
            if (url.contains("product")) {
                String temp = initialPart[2];
                // The SKU is the text after the last "-" of the second segment:
                // "/product/round-frame-1234" gives "1234"; with no "-" the whole segment is used.
                String sku = temp.substring(temp.lastIndexOf("-") + 1);
                takeToProductDetails(sku);
                return true;
            } else if (initialPart[1].equalsIgnoreCase("prescription-sunglasses")) {
                String[] ps = url.split("/");
                if (ps.length > 2) {
                    sendToListingPage(EndPoints.PRESCRIPTION_SUNGLASSES + ps[2] + "/", "prescription-sunglasses", ps[2]);
                } else {
                    sendToListingPage(EndPoints.PRESCRIPTION_SUNGLASSES, "prescription-sunglasses", "");
                }
                return true;
            } else if (initialPart[1].equalsIgnoreCase("eyeglasses")) {
                // Checked before the men and women cases. The brand is the fourth segment,
                // lower-cased; if it has spaces, its words are joined with "-" and the category is
                // appended. For example, "/eyeglasses/brands/Blue Moon" gives
                // "blue-moon-eyeglasses", and "/eyeglasses/brands/Acme" gives "acme".
                if (url.contains("eyeglasses/brands/")) {
                    String[] sZ = url.split("/");

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("url", "BRANDS");
                        jsonObject.put("primaryCategory", sZ[1]);
                        if (sZ[3].contains(" ")) {
                            String[] brand_name = sZ[3].split(" ");
                            StringBuilder stringBuilder = new StringBuilder();
                            for (String stBrand : brand_name) {
                                stringBuilder.append(stBrand.toLowerCase());
                                stringBuilder.append("-");
                            }
                            stringBuilder.append(sZ[1].toLowerCase());
                            jsonObject.put("brand_name", stringBuilder.toString().toLowerCase());
                        } else {
                            jsonObject.put("brand_name", sZ[3].toLowerCase());
                        }
                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(EMECashActivity.this, LandingActivity.class).putExtra("data", jsonObject.toString());
                    startActivity(intent);
                    return true;
                } else if (url.contains("eyeglasses/frame-shape")) {
                    HelperKt.logcat(tag, "frame shape eyeglases type >>  " + initialPart.length);
                    // Only a path of exactly four parts opens the shape listing:
                    // "/eyeglasses/frame-shape/round" gives typeID "round", and a trailing "/"
                    // changes nothing because split drops trailing empty parts. Other lengths
                    // still reach the return true below.
                    if (initialPart.length == 4) {
                        sendToFrameShapeListing(initialPart[3]);
                        return true;
                    }
                } else if (url.contains("eyeglasses/frame-style")) {
                    if (initialPart.length == 4) {
                        sendToStyleEyeglassesAndSunGlasses(initialPart[3]);
                    }
                    // Claimed even when the path has no style segment and nothing is opened.
                    return true;
                } else if (url.contains("eyeglasses/men/")) {
                    sendToListingPage(EndPoints.getEyeglassesMen(), "eyeglasses", "men");
                    return true;
                } else if (url.contains("/eyeglasses/women/")) {
                    sendToListingPage(EndPoints.getEyeglassesWomen(), "eyeglasses", "women");
                } else {
                    sendToListingPage(EndPoints.getEYEGLASSES(), "eyeglasses", "");
                }

                // Every eyeglasses path is claimed here, including frame-shape paths that opened
                // nothing.
                return true;
            } else if (initialPart[1].equalsIgnoreCase("sunglasses")) {
                if (url.contains("sunglasses/brands/")) {
                    String[] sZ = url.split("/");

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("url", "BRANDS");
                        jsonObject.put("primaryCategory", sZ[1]);
                        if (sZ[3].contains(" ")) {
                            String[] brand_name = sZ[3].split(" ");
                            StringBuilder stringBuilder = new StringBuilder();
                            for (String stBrand : brand_name) {
                                stringBuilder.append(stBrand.toLowerCase());
                                stringBuilder.append("-");
                            }
                            stringBuilder.append(sZ[1].toLowerCase());
                            jsonObject.put("brand_name", stringBuilder.toString().toLowerCase());
                        } else {
                            jsonObject.put("brand_name", sZ[3].toLowerCase());
                        }
                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(EMECashActivity.this, LandingActivity.class).putExtra("data", jsonObject.toString());
                    startActivity(intent);

                } else if (url.contains("/sunglasses/kids/")) {
                    // Kids sunglasses open the kids collection listing with "kids" as the gender
                    // extra.
                    JSONObject objectKid = null;
                    try {
                        // The assembled string is parsed back so the gender key can be added to
                        // the same object.
                        objectKid = new JSONObject(getAssembledJson(EndPoints.getCollectionsKids(), "COLLECTIONS"));
                        objectKid.put("gender", "kids");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(EMECashActivity.this, LandingActivity.class).putExtra("data", objectKid.toString());
                    startActivity(intent);
                } else if (url.contains("sunglasses/frame-shape")) {
                    if (initialPart.length == 4) {
                        sendToFrameShapeListingSunGlasses(initialPart[3]);
                    }
                } else if (url.contains("sunglasses/frame-style")) {
                    if (initialPart.length == 4) {
                        sendToStyleAndSunGlasses(initialPart[3]);
                    }
                } else if (url.contains("sunglasses/men/")) {
                    sendToListingPage(EndPoints.getSunglassesMen(), "sunglasses", "men");
                } else if (url.contains("/sunglasses/women/")) {
                    sendToListingPage(EndPoints.getSunglassesWomen(), "sunglasses", "women");
                } else {
                    sendToListingPage(EndPoints.getSUNGLASSES(), "sunglasses", "");
                }
                // Every sunglasses path is claimed, whether or not a screen was opened.
                return true;
            } else if (initialPart[1].equalsIgnoreCase("collections")) {
                // "/collections/summer/" lists getGetCollectionsData() plus "summer/"; a bare
                // "/collections" opens nothing but is still claimed.
                String[] cs_s = url.split("/");
                if (cs_s.length > 2) {
                    sendToListingPage(EndPoints.getGetCollectionsData() +
                            cs_s[2] + "/", "COLLECTIONS", "");
                }
                return true;
            } else if (url.contains("/prescriptionUploadAuto")) {
                Intent intent = new Intent(EMECashActivity.this, MyOrdersActivity.class);
                startActivity(intent);
                return true;
            }
            return false;
        } catch (Exception ex) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("InAppBrowserActivity" + " parseRequest >>  " + ex.getMessage());
            return false;
        }
    }

    /**
     * SINGLE_TOP reuses a product screen already at the top of the task instead of stacking a
     * second one.
     */
    private void takeToProductDetails(String sku) {
        Intent intent = new Intent(EMECashActivity.this, ProductDetailActivity.class);
        intent.putExtra("skuid", sku);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Opens the eyeglasses shape listing. The typeID from the path is passed along, and the shape
     * flag is set to true.
     */
    private void sendToFrameShapeListing(String typeID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "eyeglasses");
            jsonObject.put("typeID", typeID);
            jsonObject.put("shape", Boolean.TRUE);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(EMECashActivity.this, LandingActivity.class).putExtra("data", jsonObject.toString());
        startActivity(intent);
    }

    /**
     * Same as sendToFrameShapeListing but for the sunglasses category.
     */
    private void sendToFrameShapeListingSunGlasses(String typeID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "sunglasses");
            jsonObject.put("typeID", typeID);
            jsonObject.put("shape", Boolean.TRUE);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(EMECashActivity.this, LandingActivity.class).putExtra("data", jsonObject.toString());
        startActivity(intent);
    }

    /**
     * Opens the sunglasses listing for a frame style, passing the path value as "type"; no shape
     * flag is set.
     */
    private void sendToStyleAndSunGlasses(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "sunglasses");
            jsonObject.put("type", type);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(EMECashActivity.this, LandingActivity.class).putExtra("data", jsonObject.toString());
        startActivity(intent);
    }

    /**
     * Eyeglasses counterpart of sendToStyleAndSunGlasses, using the same endpoint and "type" key.
     */
    private void sendToStyleEyeglassesAndSunGlasses(String type) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "eyeglasses");
            jsonObject.put("type", type);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(EMECashActivity.this, LandingActivity.class).putExtra("data", jsonObject.toString());
        startActivity(intent);

    }

    /**
     * Opens LandingActivity with url and primaryCategory; gender is added only when it is not
     * empty, so "" leaves the key out.
     */
    private void sendToListingPage(String url, String primaryCategory, String gender) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("primaryCategory", primaryCategory);
            if (!gender.equalsIgnoreCase("")) {
                jsonObject.put("gender", gender);
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(EMECashActivity.this, LandingActivity.class).putExtra("data", jsonObject.toString());
        startActivity(intent);
    }


}
