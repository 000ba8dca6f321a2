package com.talravio.emeapp.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.talravio.emeapp.Adapters.BrandsAdapter;
import com.talravio.emeapp.Adapters.CategoryAdapter;
import com.talravio.emeapp.Adapters.EyeGlassesBrandsAdapter;
import com.talravio.emeapp.Adapters.EyeGlassesShapesAdapter;
import com.talravio.emeapp.Adapters.GuideAdapter;
import com.talravio.emeapp.Adapters.ItemAdapter;
import com.talravio.emeapp.Adapters.KidsAndTeenEyeGlassesAdapter;
import com.talravio.emeapp.Adapters.LatestSunGlassesCollectionAdapter;
import com.talravio.emeapp.Adapters.NewArrivalsAdapter;
import com.talravio.emeapp.Adapters.NewOfferAdapter;
import com.talravio.emeapp.Adapters.NewTrendingEyeGlassesAdapter;
import com.talravio.emeapp.Adapters.SunGlassesBrandsAdapter;
import com.talravio.emeapp.Adapters.SunGlassesShapesAdapter;
import com.talravio.emeapp.Adapters.TrendingAdapter;
import com.talravio.emeapp.Adapters.UserRevewadapter;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.DelegatingCallback;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.SpacesItemDecoration;
import com.talravio.emeapp.Utils.SpanningLinearLayoutManager;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.models.RecentViewedModel;
import com.talravio.emeapp.models.UserReview;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.GridSpacing;
import com.facebook.appevents.AppEventsLogger;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home screen that fills its product rows from adapters, loads the signed-in user's recent and
 * review lists, and routes notification taps to other screens.
 */
public class HomePageActivity extends TalraVioBaseActivity implements TalraVioBaseActivity.OnNaviGationAndToolbarClickListner, ItemAdapter.OnTrendingSelectedListner, LoginDialogFragment.OnAddFriendListener {
    /**
     * Reassigned by every grid set up in initRecyclers, so after that it holds only the last grid
     * created (kids and teen). Each RecyclerView keeps its own manager.
     */
    private GridLayoutManager productsRecyclerLayoutManager;
    @BindView(R.id.latest_sunglasses_new)
    public RecyclerView latest_sunglasses_new;
    @BindView(R.id.sunglasses_brands_recy)
    public RecyclerView sunglasses_brands_recy;
    @BindView(R.id.sunglasses_shapes_recy)
    public RecyclerView sunglasses_shapes_recy;
    @BindView(R.id.eyeglasses_brands_recy)
    public RecyclerView eyeglasses_brands_recy;
    @BindView(R.id.eyeglasses_shapes_recy)
    public RecyclerView eyeglasses_shapes_recy;
    @BindView(R.id.offer_recy)
    public RecyclerView offer_recy;
    @BindView(R.id.brands_recy)
    public RecyclerView brands_recy;
    @BindView(R.id.category_recy)
    public RecyclerView category_recy;
    @BindView(R.id.kidAndTeen_recy)
    public RecyclerView kidAndTeen_recy;
    @BindView(R.id.guide_recy)
    public RecyclerView guide_recy;
    @BindView(R.id.newArrivals_recy)
    public RecyclerView newArrivals_recy;
    @BindView(R.id.trending_eyeglasses_new)
    public RecyclerView trending_eyeglasses_new;
    @BindView(R.id.trending_recy)
    public RecyclerView trending_recy;
    @BindView(R.id.cart)
    public LinearLayout cart;
    @BindView(R.id.my_acc)
    public LinearLayout my_acc;
    @BindView(R.id.help)
    public LinearLayout help;
    @BindView(R.id.email_coolwinks)
    public LinearLayout email_coolwinks;
    @BindView(R.id.phone_coolwinks)
    public LinearLayout phone_coolwinks;
    @BindView(R.id.CoolCash_banner)
    public ImageView CoolCash_banner;
    @BindView(R.id.recent_parent)
    public LinearLayout recent_parent;
    @BindView(R.id.rate_parent)
    public LinearLayout rate_parent;
    @BindView(R.id.ll_footerView)
    public LinearLayout ll_footerView;
    @BindView(R.id.down_arror_footer)
    public RelativeLayout down_arror_footer;
    @BindView(R.id.trending_indicator)
    public IndefinitePagerIndicator trending_indicator;
    @BindView(R.id.arrow_img)
    public ImageView arrow_img;
    private EyeGlassesShapesAdapter eyeGlass_shapes_adapter;
    private EyeGlassesBrandsAdapter eyeGlass_brands_adapter;
    private SunGlassesShapesAdapter sunGlass_shapes_adapter;
    private SunGlassesBrandsAdapter sunGlass_brands_adapter;
    private NewOfferAdapter newOffer_adapter;
    private BrandsAdapter brands_adapter;
    private GuideAdapter guide_adapter;
    private NewTrendingEyeGlassesAdapter new_trending_eyeGlass_adapter;
    private NewArrivalsAdapter newArrivalsAdapter_adapter;
    private LatestSunGlassesCollectionAdapter latest_sunglasses_adapter;
    private KidsAndTeenEyeGlassesAdapter kidsAndTeen_adapter;
    private CategoryAdapter categoryAdapter;
    TrendingAdapter trendingAdapter;
    /**
     * Log tag for HelperKt.logcat.
     */
    String tag = HomePageActivity.class.getSimpleName();
    private UserRevewadapter userRevewadapter;
    private AppEventsLogger logger;

    /**
     * Routes a launch intent carrying notification extras. A "type" extra takes precedence over
     * "tag", so an intent with both never reaches takeToPerticularPage. logger must be assigned
     * before this runs, because every branch except "type" calls logEvent.
     */
    private void getNotificationINtent() {
        Bundle bundle = new Bundle();
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("type")) {
                // Filled in both the "type" and "tag" branches, but never passed on in this
                // method.
                bundle.putString("primary_redirection", getIntent().getStringExtra("type"));

                // hasExtra is true even when the stored value is null. This check keeps
                // equalsIgnoreCase from being called on null.
                if (getIntent().getStringExtra("type") != null) {

                    // Matching ignores case. A "type" value other than these three starts nothing
                    // and logs nothing.
                    if (getIntent().getStringExtra("type").equalsIgnoreCase("order_thanq")) {

                        startActivity(new Intent(HomePageActivity.this, MyOrdersActivity.class));

                    } else if (getIntent().getStringExtra("type").equalsIgnoreCase("order_placed")) {
                        Intent intent = new Intent(HomePageActivity.this, MyOrdersActivity.class);
                        // The order id is passed through as is and may be null if the notification
                        // did not carry it.
                        intent.putExtra("order_id", getIntent().getStringExtra("order_id"));
                        startActivity(intent);
                    } else if (getIntent().getStringExtra("type").equalsIgnoreCase("cart")) {
                        startActivity(new Intent(HomePageActivity.this, CartActivity.class));
                    }
                }
            } else if (getIntent().hasExtra("tag")) {
                bundle.putString("primary_redirection", getIntent().getStringExtra("tag"));
                // Missing extras become "" so takeToPerticularPage never receives null. Note that
                // "gender" uses the inverted form of the same test.
                takeToPerticularPage(getIntent().getStringExtra("tag") == null ? "" : getIntent().getStringExtra("tag"),
                        getIntent().getStringExtra("minitag") == null ? "" : getIntent().getStringExtra("minitag"),
                        getIntent().getStringExtra("value") == null ? "" : getIntent().getStringExtra("value"),
                        getIntent().getStringExtra("gender") != null ? getIntent().getStringExtra("gender") : "");
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", getIntent().getStringExtra("tag"));
                // The event name is built from the tag, so for tag "cart" the event is
                // "cart_opened". A null tag would give "null_opened", but hasExtra only rules out
                // a missing key, not a null value.
                logger.logEvent(getIntent().getStringExtra("tag") + "_opened", bundle1);
            } else {
                // Reached when extras exist but hold neither "type" nor "tag". The title is then
                // always null.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", getIntent().getStringExtra("tag"));
                logger.logEvent("normal notification_opened", bundle1);
            }

        } else {

            // No extras at all, for example a normal launcher start, is also logged as a
            // notification open.
            Bundle bundle1 = new Bundle();
            bundle1.putString("title", getIntent().getStringExtra("tag"));
            logger.logEvent("normal notification_opened", bundle1);
        }
    }

    /**
     * Shows the recently viewed row only for a signed-in user whose list is non-empty.
     * trendingAdapter must already exist (initTrendingRecy) before a response arrives, or onNext
     * fails.
     */
    private void getRecentProducts() {
        // Signed-out users get no request, and the row is hidden at once.
        if (!Utils.isUserLogedIn(getApplicationContext())) {
            recent_parent.setVisibility(View.GONE);
            return;
        }
        // The network call runs on the io scheduler. The result is delivered on the main thread,
        // because onNext touches views.
        ApiServices.createService(RetrofitApi.class)
                .getRecentViewed(EndPoints.GET_RECENTS_PRODUTS, String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecentViewedModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are dropped. recent_parent then keeps whatever visibility it already
                    // had.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final RecentViewedModel status) {
                        // requireNonNull makes a null body throw here instead of deeper in. A
                        // false status hides the row just like an empty list.
                        if (Objects.requireNonNull(status).isStatus()) {
                            // A null list and an empty list are both treated as nothing to show.
                            if (status.getData() != null && !status.getData().isEmpty()) {
                                recent_parent.setVisibility(View.VISIBLE);
                                trendingAdapter.setData(status.getData());
                            } else {
                                recent_parent.setVisibility(View.GONE);
                            }
                        } else {
                            recent_parent.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Shows the rate-your-purchase row only for a signed-in user who has products returned. The
     * request is keyed by email, not by user id.
     */
    private void getUserReviewProduct() {
        if (!Utils.isUserLogedIn(getApplicationContext())) {
            rate_parent.setVisibility(View.GONE);
            return;
        }
        ApiServices.createService(RetrofitApi.class)
                .getUserRivew(EndPoints.USER_REVIEW, Utils.getUserDataModel(getApplicationContext()).getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserReview>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are dropped, and rate_parent keeps its current visibility.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final UserReview listResponse) {
                        HelperKt.logcat(tag, "getUserReviewProduct >>   " +
                                Helper.getGsonObject().toJson(listResponse));
                        // Status 3002 hides the row without reading products. Any other status
                        // falls through to the products check.
                        if (listResponse.getStatus() ==3002) {
                            rate_parent.setVisibility(View.GONE);
                        }else {
                            // Unlike the recents call, products is not null-checked here. A
                            // response with no products list throws.
                            if (listResponse.getProducts().isEmpty()) {
                                rate_parent.setVisibility(View.GONE);

                            } else {

                                rate_parent.setVisibility(View.VISIBLE);
                                userRevewadapter.setData(listResponse.getProducts());
                            }
                        }
                    }
                });
    }

    /**
     * Wires the footer and header buttons. Every listener is a CoolOnClickListner, and its
     * handling goes through onOneClick rather than onClick.
     */
    private void handleOnClicks() {
        my_acc.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, UserDashboardActivity.class);
                startActivity(intent);
            }
        });
        cart.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, CartActivity.class);
                startActivity(intent);
            }
        });


        CoolCash_banner.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                startActivity(new Intent(HomePageActivity.this, EMECashActivity.class));
            }
        });
        help.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                // The help page opens inside the app's own browser screen, not an external
                // browser.
                intent.putExtra("url", "https://static.optics-store.example/help/");
                intent.putExtra("title", ConstantsHelper.Help);
                startActivity(intent);
            }
        });

        email_coolwinks.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                sendFeedback(HomePageActivity.this);

            }
        });
        phone_coolwinks.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read at click time, so a changed contact number is picked up
                // without rebuilding the listener.
                intent.setData(Uri.parse("tel:" + Utils.getContactNumber(getApplicationContext())));
                startActivity(intent);
            }
        });

        // Toggles the footer. The arrow animates before the footer is hidden and after it is
        // shown, so on both paths the arrow turns while the footer is visible.
        down_arror_footer.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                if (ll_footerView.getVisibility() == View.VISIBLE) {
                    animateArrow(arrow_img, false);
                    ll_footerView.setVisibility(View.GONE);
                } else {
                    ll_footerView.setVisibility(View.VISIBLE);
                    animateArrow(arrow_img, true);
                }

            }
        });
    }

    /**
     * Horizontal brand row. Tablets use SpanningLinearLayoutManager and phones a plain horizontal
     * LinearLayoutManager. The same choice is repeated in each horizontal row below.
     */
    private void initBrandsRecy() {
        LinearLayoutManager linearLayoutManager;
        if (Helper.isTablet(this)) {
            linearLayoutManager = new SpanningLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        brands_recy.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the view's own
        // size, so it skips a full relayout on updates.
        brands_recy.setHasFixedSize(true);
        brands_recy.setItemAnimator(new DefaultItemAnimator());
        brands_adapter = new BrandsAdapter(HomePageActivity.this);
        brands_recy.setAdapter(brands_adapter);

    }

    /**
     * Three-column category grid. The spacing comes from R.dimen.spacing in pixels, so it scales
     * with screen density.
     */
    private void initCatRecy() {

        final int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);

        productsRecyclerLayoutManager = new GridLayoutManager(this, 3);
        // The decoration is added, not replaced, so calling this method twice would double the
        // spacing.
        category_recy.addItemDecoration(new SpacesItemDecoration(spacing));
        category_recy.setLayoutManager(productsRecyclerLayoutManager);
        // DelegatingCallback wraps this activity rather than passing it directly to the adapter.
        categoryAdapter = new CategoryAdapter(getApplicationContext(), new DelegatingCallback(this));
        category_recy.setAdapter(categoryAdapter);

    }


    private void initEyeGalssesBrands() {
        LinearLayoutManager linearLayoutManager;
        if (Helper.isTablet(this)) {
            linearLayoutManager = new SpanningLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        eyeglasses_brands_recy.setLayoutManager(linearLayoutManager);
        eyeglasses_brands_recy.setHasFixedSize(true);
        eyeglasses_brands_recy.setItemAnimator(new DefaultItemAnimator());
        eyeGlass_brands_adapter = new EyeGlassesBrandsAdapter(HomePageActivity.this);
        eyeglasses_brands_recy.setAdapter(eyeGlass_brands_adapter);

    }

    private void initEyeGalssesShapes() {

        LinearLayoutManager linearLayoutManager;
        if (Helper.isTablet(this)) {
            linearLayoutManager = new SpanningLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        eyeglasses_shapes_recy.setLayoutManager(linearLayoutManager);
        eyeglasses_shapes_recy.setHasFixedSize(true);
        eyeglasses_shapes_recy.setItemAnimator(new DefaultItemAnimator());
        eyeGlass_shapes_adapter = new EyeGlassesShapesAdapter(HomePageActivity.this);
        eyeglasses_shapes_recy.setAdapter(eyeGlass_shapes_adapter);

    }


    private void initGuideRecy() {
        LinearLayoutManager linearLayoutManager;
        if (Helper.isTablet(this)) {
            linearLayoutManager = new SpanningLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        guide_recy.setLayoutManager(linearLayoutManager);
        guide_recy.setHasFixedSize(true);
        guide_recy.setItemAnimator(new DefaultItemAnimator());
        guide_adapter = new GuideAdapter(getApplicationContext());
        guide_recy.setAdapter(guide_adapter);

    }

    /**
     * Two-column grid. The span count given to GridSpacing must match the GridLayoutManager's 2,
     * or the edge spacing is computed for the wrong column count.
     */
    private void initKidsAndTeenRecy() {
        kidAndTeen_recy.setItemAnimator(new DefaultItemAnimator());
        kidAndTeen_recy.setHasFixedSize(true);
        productsRecyclerLayoutManager = new GridLayoutManager(this, 2);
        // A 1dp gap between cells. The false third argument is kept in step with the other
        // two-column grids.
        kidAndTeen_recy.addItemDecoration(new GridSpacing(2, Helper.dpToPx(1, getApplicationContext()), false));
        kidAndTeen_recy.setLayoutManager(productsRecyclerLayoutManager);
        kidsAndTeen_adapter = new KidsAndTeenEyeGlassesAdapter(HomePageActivity.this);
        kidAndTeen_recy.setAdapter(kidsAndTeen_adapter);

    }

    private void initNewArrivalsRecy() {
        LinearLayoutManager linearLayoutManager;
        if (Helper.isTablet(this)) {
            linearLayoutManager = new SpanningLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        }

        newArrivals_recy.setLayoutManager(linearLayoutManager);
        newArrivals_recy.setHasFixedSize(true);
        newArrivals_recy.setItemAnimator(new DefaultItemAnimator());
        newArrivalsAdapter_adapter = new NewArrivalsAdapter(getApplicationContext());
        newArrivals_recy.setAdapter(newArrivalsAdapter_adapter);

    }

    private void initNewOfferRecy() {
        LinearLayoutManager linearLayoutManager;
        if (Helper.isTablet(this)) {
            linearLayoutManager = new SpanningLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        offer_recy.setLayoutManager(linearLayoutManager);
        offer_recy.setHasFixedSize(true);
        offer_recy.setItemAnimator(new DefaultItemAnimator());
        newOffer_adapter = new NewOfferAdapter(getApplicationContext());
        offer_recy.setAdapter(newOffer_adapter);

    }

    /**
     * Two-column trending grid with the same span and spacing rules as the kids and teen grid.
     */
    private void initNewTrendingEyeGlass() {
        trending_eyeglasses_new.setItemAnimator(new DefaultItemAnimator());
        trending_eyeglasses_new.setHasFixedSize(true);
        productsRecyclerLayoutManager = new GridLayoutManager(this, 2);
        trending_eyeglasses_new.addItemDecoration(new GridSpacing(2, Helper.dpToPx(1, getApplicationContext()), false));
        trending_eyeglasses_new.setLayoutManager(productsRecyclerLayoutManager);
        new_trending_eyeGlass_adapter = new NewTrendingEyeGlassesAdapter(HomePageActivity.this);
        trending_eyeglasses_new.setAdapter(new_trending_eyeGlass_adapter);

    }


    /**
     * Sets up every product row except trending_recy, which is set up separately by
     * initTrendingRecy because that method is limited to API 23 and above.
     */
    private void initRecyclers() {
        initCatRecy();
        initNewTrendingEyeGlass();
        initEyeGalssesShapes();
        initEyeGalssesBrands();
        initSunGalssesBrands();
        initSunGalssesCollections();
        initSunGalssesShapes();
        initNewOfferRecy();
        initKidsAndTeenRecy();
        initBrandsRecy();
        initGuideRecy();

        initNewArrivalsRecy();
    }

    private void initSunGalssesBrands() {
        LinearLayoutManager linearLayoutManager;
        if (Helper.isTablet(this)) {
            linearLayoutManager = new SpanningLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        sunglasses_brands_recy.setLayoutManager(linearLayoutManager);
        sunglasses_brands_recy.setHasFixedSize(true);
        sunglasses_brands_recy.setItemAnimator(new DefaultItemAnimator());
        sunGlass_brands_adapter = new SunGlassesBrandsAdapter(HomePageActivity.this);
        sunglasses_brands_recy.setAdapter(sunGlass_brands_adapter);

    }

    /**
     * Two-column sunglasses grid. Its span count of 2 must stay equal in GridLayoutManager and
     * GridSpacing.
     */
    private void initSunGalssesCollections() {
        latest_sunglasses_new.setItemAnimator(new DefaultItemAnimator());
        latest_sunglasses_new.setHasFixedSize(true);
        productsRecyclerLayoutManager = new GridLayoutManager(this, 2);
        latest_sunglasses_new.addItemDecoration(new GridSpacing(2, Helper.dpToPx(1, getApplicationContext()), false));
        latest_sunglasses_new.setLayoutManager(productsRecyclerLayoutManager);
        latest_sunglasses_adapter = new LatestSunGlassesCollectionAdapter(HomePageActivity.this);
        latest_sunglasses_new.setAdapter(latest_sunglasses_adapter);

    }

    private void initSunGalssesShapes() {
        LinearLayoutManager linearLayoutManager;
        if (Helper.isTablet(this)) {
            linearLayoutManager = new SpanningLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        sunglasses_shapes_recy.setLayoutManager(linearLayoutManager);
        sunglasses_shapes_recy.setHasFixedSize(true);
        sunglasses_shapes_recy.setItemAnimator(new DefaultItemAnimator());
        sunGlass_shapes_adapter = new SunGlassesShapesAdapter(HomePageActivity.this);
        sunglasses_shapes_recy.setAdapter(sunGlass_shapes_adapter);
    }

    /**
     * Marked for API 23 (M) and above, so callers must guard the call on older devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initTrendingRecy() {
        trending_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        trending_recy.setHasFixedSize(true);

        trending_recy.setItemAnimator(new DefaultItemAnimator());
        // Item taps open product details by skuid, and "view more" opens the full RecentItems
        // list. getRecentProducts later fills this adapter.
        trendingAdapter = new TrendingAdapter(getApplicationContext(), new TrendingAdapter.OnTrendingSelectedListner() {
            @Override
            public void onSelected(RecentViewedModel.DataBean model) {
                takeToProductDetails(model.getSkuid());
            }

            @Override
            public void onViewMoreSelected() {
                Intent intent = new Intent(HomePageActivity.this, RecentItems.class);
                startActivity(intent);
            }
        });

        // The indicator is attached to the RecyclerView before the adapter is set, so it tracks
        // the row from the first data load.
        trending_indicator.attachToRecyclerView(trending_recy);
        trending_recy.setAdapter(trendingAdapter);

    }

}
