/*
 * Runs the store's home screen. onCreate binds the views, builds one adapter per home section and
 * starts the home-screen request. getHomePage parses the JSON by hand into NewHomeScreenModel,
 * then checkVersion and updateApp decide whether an update comes before startPopulatingHomePage,
 * which passes the model to per-section fill methods. Each fill method finds its block by title or
 * section number and hands the items to the adapter made in initRecyclers, so those adapters must
 * exist before the response arrives. Banner, category, gender-sheet, footer, deep-link and
 * notification taps all end in redirect paths that become listing, product, browser, order or
 * video screens.
 */
package com.talravio.emeapp.views.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Adapters.BrandsAdapter;
import com.talravio.emeapp.Adapters.CategoryAdapter;
import com.talravio.emeapp.Adapters.EyeGlassesBrandsAdapter;
import com.talravio.emeapp.Adapters.EyeGlassesShapesAdapter;
import com.talravio.emeapp.Adapters.FooterAdapter;
import com.talravio.emeapp.Adapters.GuideAdapter;
import com.talravio.emeapp.Adapters.ItemAdapter;
import com.talravio.emeapp.Adapters.KidsAndTeenEyeGlassesAdapter;
import com.talravio.emeapp.Adapters.LatestSunGlassesCollectionAdapter;
import com.talravio.emeapp.Adapters.MenSectionAdapter;
import com.talravio.emeapp.Adapters.MiniOfferPagerAdapter;
import com.talravio.emeapp.Adapters.NewArrivalsAdapter;
import com.talravio.emeapp.Adapters.NewBannerPagerAdapter;
import com.talravio.emeapp.Adapters.NewOfferAdapter;
import com.talravio.emeapp.Adapters.NewTrendingEyeGlassesAdapter;
import com.talravio.emeapp.Adapters.OffersAdapter;
import com.talravio.emeapp.Adapters.SunGlassesBrandsAdapter;
import com.talravio.emeapp.Adapters.SunGlassesShapesAdapter;
import com.talravio.emeapp.Adapters.RecentItemAdapter;
import com.talravio.emeapp.Adapters.TrendingSunglassesAdapter;
import com.talravio.emeapp.Adapters.UserRevewadapter;
import com.talravio.emeapp.Adapters.WoMenSectionAdapter;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import android.net.Uri;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import org.json.JSONException;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.CoolOnClickListner;
import com.talravio.emeapp.Utils.SpacesItemDecoration;
import com.talravio.emeapp.Utils.SpanningLinearLayoutManager;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.models.RecentViewedModel;
import com.talravio.emeapp.models.UserReview;
import com.talravio.emeapp.views.custom_views.GridSpacing;
import com.facebook.appevents.AppEventsLogger;
import java.util.Objects;
import rx.Subscriber;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.IntentSender;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.WebViewHandler.OfferBrowserActivity;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.views.Fragments.DialogsFrags.BuyOnCallFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talravio.emeapp.Utils.Category;
import com.talravio.emeapp.Utils.UrlBuilder;
import java.util.Set;
import org.json.JSONObject;
import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talravio.emeapp.views.Fragments.DialogsFrags.AutoStartFragment;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import com.talravio.emeapp.views.custom_views.CoolButton;
import android.util.Log;
import com.google.gson.JsonObject;
import android.graphics.Rect;
import android.view.MotionEvent;
import androidx.core.content.ContextCompat;
import com.android.volley.VolleyError;
import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.Utils.RequestCodes;
import com.talravio.emeapp.networking.ServerConnection;
import android.os.AsyncTask;
import android.os.Handler;
import butterknife.ButterKnife;
import com.talravio.emeapp.Utils.AppSignatureHashHelper;
import com.talravio.emeapp.WebViewHandler.LogAppender;
import com.talravio.emeapp.models.BuyOnCallModel;
import com.talravio.emeapp.models.HomePageModel;
import com.talravio.emeapp.models.ItemCategory;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.iid.FirebaseInstanceId;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

/**
 * Besides the toolbar callbacks, this activity is the ItemAdapter listener, whose onSelected
 * handles taps inside the category sheets, and the login dialog listener, whose callback is left
 * empty.
 */
public class HomePageActivity extends TalraVioBaseActivity implements TalraVioBaseActivity.OnNaviGationAndToolbarClickListner,
        ItemAdapter.OnTrendingSelectedListner, LoginDialogFragment.OnAddFriendListener {
	@BindView(R.id.offer_viewpager)
	public ViewPager offer_viewpager;
	@BindView(R.id.photos_viewpager)
	public ViewPager photos_viewpager;
	/**
	 * Prefix for logcat lines and Crashlytics messages written from this screen.
	 */
	String tag = "HomePageActivity";
	@BindView(R.id.recyclerView)
	public RecyclerView recyclerView;
	@BindView(R.id.offers_recy)
	public RecyclerView offers_recy;
	@BindView(R.id.category_recy)
	public RecyclerView category_recy;
	@BindView(R.id.trending_recy)
	public RecyclerView trending_recy;
	@BindView(R.id.brands_recy)
	public RecyclerView brands_recy;
	@BindView(R.id.guide_recy)
	public RecyclerView guide_recy;

	/**
	 * Holds the "Lens Power Scanner" block's first image; startPopulatingHomePage gives it a click
	 * handler that opens the item's redirect only when the item is static.
	 */
	@BindView(R.id.img_6o6)
	public ImageView img_6o6;
	@BindView(R.id.recent_poster)
	public ImageView recent_poster;
	@BindView(R.id.arrow_img)
	public ImageView arrow_img;
	/**
	 * Wrapper for the recently viewed row; getRecentProducts hides it when the user is logged out,
	 * the call fails the success check or the list is empty.
	 */
	@BindView(R.id.recent_parent)
	public LinearLayout recent_parent;
	@BindView(R.id.eyeglasses_brands_recy)
	public RecyclerView eyeglasses_brands_recy;
	@BindView(R.id.eyeglasses_shapes_recy)
	public RecyclerView eyeglasses_shapes_recy;
	@BindView(R.id.latest_sunglasses_new)
	public RecyclerView latest_sunglasses_new;
	@BindView(R.id.sunglasses_brands_recy)
	public RecyclerView sunglasses_brands_recy;
	@BindView(R.id.sunglasses_shapes_recy)
	public RecyclerView sunglasses_shapes_recy;

	@BindView(R.id.trending_eye_recy)
	public RecyclerView trending_eye_recy;
	@BindView(R.id.trending_eyeglasses_new)
	public RecyclerView trending_eyeglasses_new;
	@BindView(R.id.kidAndTeen_recy)
	public RecyclerView kidAndTeen_recy;
	@BindView(R.id.recent_recy)
	public RecyclerView recent_recy;
	@BindView(R.id.offers_recy_two)
	public RecyclerView offers_recy_two;
	@BindView(R.id.newArrivals_recy)
	public RecyclerView newArrivals_recy;
	@BindView(R.id.user_review_list)
	public RecyclerView user_review_list;
	@BindView(R.id.fav_recy)
	public RecyclerView fav_recy;
	@BindView(R.id.dynamic_link_list)
	public RecyclerView dynamic_link_list;
	/**
	 * The three in-layout sheets get BottomSheetBehavior objects in onCreate; the show methods
	 * expand them and their close handlers set them hideable and hidden.
	 */
	@BindView(R.id.bottom_sheet)
	public View bottom_sheet;
	@BindView(R.id.bottom_sheetMen)
	public View bottom_sheetMen;
	@BindView(R.id.bottom_sheetWoMen)
	public View bottom_sheetWoMen;
	@BindView(R.id.ivMenGlassesOne)
	public ImageView ivMenGlassesOne;
	@BindView(R.id.ivMenGlassesTwo)
	public ImageView ivMenGlassesTwo;
	@BindView(R.id.ivMenGlassesThree)
	public ImageView ivMenGlassesThree;
	@BindView(R.id.ivMenGlassesFour)
	public ImageView ivMenGlassesFour;
	@BindView(R.id.ivCloseWomen)
	public ImageView ivCloseWomen;
	@BindView(R.id.ivWoMenGlassesOne)
	public ImageView ivWoMenGlassesOne;
	@BindView(R.id.ivWoMenGlassesTwo)
	public ImageView ivWoMenGlassesTwo;
	@BindView(R.id.ivWoMenGlassesThree)
	public ImageView ivWoMenGlassesThree;
	@BindView(R.id.ivWoMenGlassesFour)
	public ImageView ivWoMenGlassesFour;
	@BindView(R.id.ivClose)
	public ImageView ivClose;
	@BindView(R.id.ivCloseMen)
	public ImageView ivCloseMen;

	/**
	 * Tapping this banner or the eye_men label opens the men's category dialog built from the
	 * parsed home model.
	 */
	@BindView(R.id.eye_men_banner)
	public CircleImageView eye_men_banner;
    // men and women image and text views
	@BindView(R.id.eye_women_banner)
	public CircleImageView eye_women_banner;
	@BindView(R.id.eye_men)
	public BodyBoldTextview eye_men;
	@BindView(R.id.eye_women)
	public BodyBoldTextview eye_women;
	@BindView(R.id.eye_gender_parent)
	public LinearLayout eye_gender_parent;
	@BindView(R.id.sun_men_banner)
	public ImageView sun_men_banner;
	@BindView(R.id.sun_women_banner)
	public ImageView sun_women_banner;
	@BindView(R.id.sun_men)
	public BodyTextview sun_men;
	@BindView(R.id.sun_women)
	public BodyTextview sun_women;
	@BindView(R.id.sun_gender_parent)
	public LinearLayout sun_gender_parent;
	@BindView(R.id.CoolCash_banner)
	public ImageView CoolCash_banner;
	@BindView(R.id.eye_banner)
	public ImageView eye_banner;
	@BindView(R.id.sun_banner)
	public ImageView sun_banner;
	@BindView(R.id.bgHome)
	public View bgHome;
	@BindView(R.id.power_women)
	public RelativeLayout power_women;
	@BindView(R.id.power_men)
	public RelativeLayout power_men;
	@BindView(R.id.men_power)
	public ImageView men_power;
	@BindView(R.id.women_power)
	public ImageView women_power;
	@BindView(R.id.power_main)
	public ImageView power_main;
	@BindView(R.id.prepaid_banner)
	public ImageView prepaid_banner;
	/**
	 * Shown only when BuyOnCallModel reports the feature for "home_page"; onCreate loads the
	 * banner image and routes taps to showBuyOnCallFragment.
	 */
	@BindView(R.id.banner_buy_on_call)
	public ImageView mBannerBuyOnCall;
	@BindView(R.id.eye_nine)
	public ImageView eye_nine;
	@BindView(R.id.eye_one)
	public ImageView eye_one;
	@BindView(R.id.eye_two)
	public ImageView eye_two;
	@BindView(R.id.eye_three)
	public ImageView eye_three;
	@BindView(R.id.eye_four)
	public ImageView eye_four;
	@BindView(R.id.eye_five)
	public ImageView eye_five;
	@BindView(R.id.eye_six)
	public ImageView eye_six;
	@BindView(R.id.eye_seven)
	public ImageView eye_seven;
	@BindView(R.id.eye_eight)
	public ImageView eye_eight;
	@BindView(R.id.sun_nine)
	public ImageView sun_nine;
	@BindView(R.id.sun_one)
	public ImageView sun_one;
	@BindView(R.id.sun_two)
	public ImageView sun_two;
	@BindView(R.id.sun_three)
	public ImageView sun_three;
	@BindView(R.id.sun_four)
	public ImageView sun_four;
	@BindView(R.id.sun_five)
	public ImageView sun_five;
	@BindView(R.id.sun_six)
	public ImageView sun_six;
	@BindView(R.id.sun_seven)
	public ImageView sun_seven;
	@BindView(R.id.sun_eight)
	public ImageView sun_eight;
	@BindView(R.id.guides_one)
	public ImageView guides_one;
	@BindView(R.id.guides_two)
	public ImageView guides_two;
	@BindView(R.id.guides_three)
	public ImageView guides_three;
	@BindView(R.id.offer_one)
	public ImageView offer_one;
	@BindView(R.id.offer_two)
	public ImageView offer_two;
	@BindView(R.id.offer_three)
	public ImageView offer_three;
	@BindView(R.id.offer_four)
	public ImageView offer_four;
	@BindView(R.id.offer_five)
	public ImageView offer_five;
	@BindView(R.id.offer_six)
	public ImageView offer_six;
	@BindView(R.id.offer_seven)
	public ImageView offer_seven;
	@BindView(R.id.offer_eight)
	public ImageView offer_eight;
	@BindView(R.id.offer_nine)
	public ImageView offer_nine;
	@BindView(R.id.offer_ten)
	public ImageView offer_ten;
	@BindView(R.id.offer_eleven)
	public ImageView offer_eleven;
	@BindView(R.id.offer_new_one)
	public ImageView offer_new_one;
	@BindView(R.id.offer_new_two)
	public ImageView offer_new_two;
	@BindView(R.id.ll_contactUs)
	public LinearLayout ll_contactUs;
	@BindView(R.id.ll_delivery)
	public LinearLayout ll_delivery;
	@BindView(R.id.ll_termuse)
	public LinearLayout ll_termuse;
	@BindView(R.id.ll_privacy)
	public LinearLayout ll_privacy;
	@BindView(R.id.ll_refund)
	public LinearLayout ll_refund;
    //Navigation Toggle Static Page
	@BindView(R.id.ll_about)
	public LinearLayout ll_about;
	@BindView(R.id.ll_scanner)
	public LinearLayout ll_scanner;
	@BindView(R.id.offer_recy)
	public RecyclerView offer_recy;
	@BindView(R.id.offer_eight_parent)
	public LinearLayout offer_eight_parent;
	@BindView(R.id.email_coolwinks)
	public LinearLayout email_coolwinks;
	@BindView(R.id.ll_footerView)
	public android.widget.LinearLayout ll_footerView;
	@BindView(R.id.phone_coolwinks)
	public LinearLayout phone_coolwinks;
	/**
	 * Placeholder shimmer shown from onCreate until startPopulatingHomePage hides it. If the
	 * response never parses, it stays on screen.
	 */
	@BindView(R.id.parentShimmerLayout)
	public ShimmerFrameLayout parentShimmerLayout;
	@BindView(R.id.fav_parent)
	public LinearLayout fav_parent;
	/**
	 * Dot row for the main banner carousel; addDot clears it and rebuilds it every time the page
	 * changes.
	 */
	@BindView(R.id.SliderDots)
	public LinearLayout SliderDots;
	@BindView(R.id.text)
	public CoolHeadingText text;
	@BindView(R.id.quotes)
	public BodyTextview quotes;
	@BindView(R.id.tvScannerTitle)
	public CoolHeadingText tvScannerTitle;
	@BindView(R.id.tvPhone)
	public BodyTextview tvPhone;
	@BindView(R.id.tvSupportEmail)
	public BodyTextview tvSupportEmail;
	@BindView(R.id.ll_eyeGlassesBrands)
	public LinearLayout ll_eyeGlassesBrands;
	@BindView(R.id.tvEyeGlassesBrandTitle)
	public CoolHeadingText tvEyeGlassesBrandTitle;
	@BindView(R.id.ll_sunGlassesBrands)
	public LinearLayout ll_sunGlassesBrands;
	@BindView(R.id.tvlatestGunGlasses)
	public CoolHeadingText tvlatestGunGlasses;
	@BindView(R.id.viewAllSunGlasses)
	public CoolHeadingText viewAllSunGlasses;
	@BindView(R.id.tvSunGlassesBrandTitle)
	public CoolHeadingText tvSunGlassesBrandTitle;
	@BindView(R.id.tvSunGlassesShapes)
	public CoolHeadingText tvSunGlassesShapes;
	@BindView(R.id.tvEyeGlassesShapesTitle)
	public CoolHeadingText tvEyeGlassesShapesTitle;
	@BindView(R.id.tvTrendingTitle)
	public CoolHeadingText tvTrendingTitle;
	/**
	 * Page indicator tied to trending_recy in initTrendingRecy.
	 */
	@BindView(R.id.trending_indicator)
	public IndefinitePagerIndicator trending_indicator;
	@BindView(R.id.viewAllTrending)
	public CoolHeadingText viewAllTrending;
	@BindView(R.id.tvNewArrivalsTitle)
	public CoolHeadingText tvNewArrivalsTitle;
	@BindView(R.id.offer_three_parent)
	public LinearLayout offer_three_parent;

	/**
	 * Rate-your-purchase row; getUserReviewProduct shows it only for a logged-in user who has
	 * products to review.
	 */
	@BindView(R.id.rate_parent)
	public LinearLayout rate_parent;
	@BindView(R.id.tvBrandsTitle)
	public CoolHeadingText tvBrandsTitle;
	@BindView(R.id.tvGuideTitle)
	public CoolHeadingText tvGuideTitle;
	/**
	 * getHomePage hides this at the start of the request and again on error, so it is never shown
	 * while the home data loads.
	 */
	@BindView(R.id.progress)
	public ProgressBar progress;
	@BindView(R.id.tvOfferTitle)
	public CoolHeadingText tvOfferTitle;
	/**
	 * The scrolling home content. It is revealed with a scale and fade animation once data arrives
	 * and hidden again if filling a section throws IndexOutOfBoundsException.
	 */
	@BindView(R.id.main_parent)
	public NestedScrollView main_parent;

    // Mini Offer
	@BindView(R.id.rl_miniOffer)
	public RelativeLayout rl_miniOffer;
	/**
	 * Heading of the in-layout category sheet, set to the tapped category's tag.
	 */
	@BindView(R.id.tvCatName)
	public BodyTextview tvCatName;
    // For Offer Slider
	@BindView(R.id.SliderDotsMini)
	public LinearLayout SliderDotsMini;

	/**
	 * Cart badge; it is hidden at a count of 0 and otherwise shows the number.
	 */
	@BindView(R.id.counter)
	public BodyTextview counter;
	@BindView(R.id.tvKidsTile)
	public CoolHeadingText tvKidsTile;
	@BindView(R.id.viewAllKids)
	public CoolHeadingText viewAllKids;
	@BindView(R.id.cart)
	public LinearLayout cart;
	@BindView(R.id.home)
	public LinearLayout home;
	@BindView(R.id.content_main)
	public CoordinatorLayout content_main;
	@BindView(R.id.dynamic_parent)
	public LinearLayout dynamic_parent;
	/**
	 * Tapping this toggles ll_footerView and turns arrow_img between 0 and -180 degrees.
	 */
	@BindView(R.id.down_arror_footer)
	public RelativeLayout down_arror_footer;
	@BindView(R.id.viewpager_pager_indicator)
	public IndefinitePagerIndicator pageIndicator;
	@BindView(R.id.my_acc)
	public LinearLayout my_acc;
	@BindView(R.id.help)
	public LinearLayout help;
	@BindView(R.id.fav)
	public LinearLayout fav;
	private static final int CONTACT_SYNC_PERMISSION = 202;
	/**
	 * Replaced by a new instance each time getHomePage parses a response and null before the first
	 * one. The gender banner taps read it, so those sheets need a parsed response first.
	 */
	public NewHomeScreenModel newHomeScreenModel;
	private CategoryAdapter categoryAdapter;
	/**
	 * Created anew each time showMenBottomSheet runs, over the men's targets from section "4".
	 */
	public MenSectionAdapter menSectionAdapter;
	/**
	 * Created anew each time showWomenBottomSheet runs, over the women's targets from section "4".
	 */
	public WoMenSectionAdapter woMenSectionAdapter;
	private EyeGlassesBrandsAdapter eyeGlass_brands_adapter;
	private EyeGlassesShapesAdapter eyeGlass_shapes_adapter;
	private LatestSunGlassesCollectionAdapter latest_sunglasses_adapter;
	private SunGlassesBrandsAdapter sunGlass_brands_adapter;
	private SunGlassesShapesAdapter sunGlass_shapes_adapter;
	private TrendingSunglassesAdapter trending_eye_adapter;
	private NewTrendingEyeGlassesAdapter new_trending_eyeGlass_adapter;
	private NewArrivalsAdapter newArrivalsAdapter_adapter;
	private KidsAndTeenEyeGlassesAdapter kidsAndTeen_adapter;
	private GuideAdapter guide_adapter;
	private NewOfferAdapter newOffer_adapter;
	private BrandsAdapter brands_adapter;
	private FooterAdapter footerAdapter;
	private OffersAdapter offersAdapter, offersAdapter_two;
	private UserRevewadapter userRevewadapter;
	public TextView[] dot;
	/**
	 * dotscountOffer is set from the mini-offer adapter's page count in miniOffer.
	 */
	private int dotscount, dotscountOffer;
	/**
	 * Shared by addDot and addDotMini. Each call replaces the array with one sized to that
	 * carousel's block, so it only describes the carousel that changed page most recently.
	 */
	private ImageView[] dots, dotsOffer;
	/**
	 * Reassigned by every grid init method and by the category sheets. Each RecyclerView keeps the
	 * manager it was given, so this field only points at the most recently created one.
	 */
	private GridLayoutManager productsRecyclerLayoutManager;

	/**
	 * Built anew by showCategoryNewBottomSheet. It is dismissed by its close icon, its view-all
	 * link and onSelected after a target is picked.
	 */
	public BottomSheetDialog bottomSheetDialog;
    //bottom sheet
	public BottomSheetDialog bottomSheetDialogMen;
	/**
	 * Built anew by showWomenBottomSheet; it cannot be cancelled or dragged, so its close icon and
	 * tiles are the ways out.
	 */
	public BottomSheetDialog bottomSheetDialogWoMen;

	/**
	 * Controls the in-layout bottom_sheet; dispatchTouchEvent and the bgHome tap read or change
	 * its state.
	 */
	public BottomSheetBehavior behavior;
	/**
	 * Behavior of the in-layout men's sheet, driven by showCategoryBottomSheetMen.
	 */
	public BottomSheetBehavior behaviormen;
	/**
	 * Behavior of the in-layout women's sheet, driven by showCategoryBottomSheetWomeMen.
	 */
	public BottomSheetBehavior behaviorWomen;

	/**
	 * Last cart count from getCartCount; showCounterValue writes it and the counter views read it.
	 */
	private int cart_value = 0;
	/**
	 * Adapter for the recently viewed row, created in initTrendingRecy and filled by
	 * getRecentProducts.
	 */
	RecentItemAdapter trendingAdapter;

	/**
	 * Adapter inside whichever category sheet opened last; it reports taps to this activity's
	 * onSelected.
	 */
	private ItemAdapter mAdapter;

	/**
	 * RequestManager from Glide.with(this), so setImage loads follow this activity's lifecycle.
	 */
	private RequestManager glide;
	/**
	 * App-events logger used for the page-view event in onCreate and the notification-opened
	 * events.
	 */
	private AppEventsLogger logger;
	/**
	 * Adapter of the main banner carousel, rebuilt by newBannerAdapter for section "3".
	 */
	private NewBannerPagerAdapter pagerAdapter;
	/**
	 * Adapter of the mini-offer carousel, rebuilt by miniOffer for section "6".
	 */
	private MiniOfferPagerAdapter miniOfferAdapter;

	private boolean is_fav_loading = false;
	private boolean is_count_loading = false;

	private FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Static, so it outlives this activity and is shared with every caller of isIsStoreStopped. It
	 * keeps the Java default of false until a successful response sets it.
	 */
	private static boolean sIsStoreStopped;
	/**
	 * Static copy of ai_lenses_to_show, set only after a response with success true and read
	 * through isAiLensesToShow.
	 */
	private static boolean sAiLensesToShow;


	/**
	 * Static copy of is_mobile_login_enabled_android from the last successful response.
	 */
	private static boolean isMobileLoginEnabled;
	/**
	 * Static copy of is_social_login_enabled_android, which the model stores through
	 * setShowSocialLogin.
	 */
	private static boolean showSocialLogin;

	/**
	 * Shrinks a view from its measured height to zero and then marks it GONE. For a 300 px view
	 * halfway through (interpolatedTime 0.5), the height is 300 - 150 = 150 px.
	 */
	public static void collapse(final View view) {
		final int initialHeight = view.getMeasuredHeight();
		Animation anim = new Animation() {
			@Override
			public void applyTransformation(float interpolatedTime, Transformation t) {
				// At the final frame the view becomes GONE instead of keeping a zero height, so it
				// takes no space in its parent afterwards.
				if(interpolatedTime == 1){
					view.setVisibility(View.GONE);
				}else{
					view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
					view.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		// The height divided by density is the height in dp, so the animation runs at 1 dp per
		// millisecond. A 300 px view at density 2.0 takes 150 ms.
		int duration = (int)(initialHeight / view.getContext().getResources().getDisplayMetrics().density);
		anim.setDuration(duration);
		view.startAnimation(anim);
	}

	/**
	 * Points the footer arrow up (-180 degrees) while the footer is open and back to 0 when it
	 * closes, animating from the current angle.
	 */
	private void animateArrow(View view, boolean isExpanded) {
		if (isExpanded) {
			view.animate().rotation(-180.0F).start();
		} else {
			view.animate().rotation(0.0F).start();
		}
	}

	/**
	 * A tap on the dim background collapses the in-layout category sheet.
	 */
	private void bootomSheetClick() {
		bgHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			}
		});
	}

	/**
	 * Fills the category grid from the first data block (index 0), not by title. An empty data
	 * list throws IndexOutOfBoundsException, which startPopulatingHomePage catches. An empty block
	 * leaves the adapter's previous items in place.
	 */
	private void cat_population(NewHomeScreenModel homePageModel) {
		ArrayList<NewHomeScreenModel.DataBean.NewDataBean> dataList = new ArrayList<>();
		if (!homePageModel.getData().get(0).getNew_data().isEmpty()) {
			for (NewHomeScreenModel.DataBean.NewDataBean newDataBean : homePageModel.getData().get(0).getNew_data()) {
				dataList.add(newDataBean);
			}
			categoryAdapter.setData(dataList);
		}
	}

	/**
	 * Stores the splash image address for later launches, whether Glide loads the image or fails.
	 * It loads with the application context, so the request is not tied to this activity. An empty
	 * splash_image skips the load.
	 */
	private void changeSplashScreen(NewHomeScreenModel homePageModel) {

		if (homePageModel.getSplash_image().equalsIgnoreCase("")) {
			return;
		}

		Glide.with(getApplicationContext()).load(homePageModel.getSplash_image())
				.apply(Helper.getRequestConfig())
				.into(new SimpleTarget<Drawable>() {
					@Override
					public void onLoadFailed(@Nullable Drawable errorDrawable) {
						super.onLoadFailed(errorDrawable);
						Utils.setSplashUrl(getApplicationContext(), homePageModel.getSplash_image());
					}

					@Override
					public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
						Utils.setSplashUrl(getApplicationContext(), homePageModel.getSplash_image());
					}
				});

	}

	/**
	 * Compares the installed versionCode with app_version. Builds for which Utils.isStoreApp is
	 * true skip the version check entirely. Example: installed 40 and app_version 42 is outdated;
	 * a forced update leaves the home page, a non-forced one records the flag and fills the page.
	 */
	private void checkVersion(NewHomeScreenModel homePageModel) {
		try {
			// The store check is part of the condition, so a store build with an old version goes
			// to the else branch and is populated normally.
			if (getPackageManager().getPackageInfo(getPackageName(), 0).versionCode < homePageModel.getApp_version()
					&& !Utils.isStoreApp()) {
				if (homePageModel.isIs_force_update()) {
					// a forced update logs the user out and sends them to the update screen
					progress.setVisibility(View.GONE);
					// A forced update logs the user out locally and sets the logout flag before
					// handleLogoutState, then opens UpdateApp with a cleared back stack and closes
					// this screen.
					Utils.setLogout(getApplicationContext(), true);
					Utils.setLogin(getApplicationContext(), false);
					Utils.setUser(getApplicationContext(), "");
					Utils.setLoginMethod(getApplicationContext(), "");
					Utils.setfav(getApplicationContext(), null);
					super.handleLogoutState();
					Intent intent = new Intent(this, UpdateApp.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					finish();
				} else {
					// The non-forced case keeps the version and flag globally and in preferences
					// before filling the page.
					Talravio.setAppVersion(homePageModel.getApp_version(), homePageModel.isIs_force_update());
					Utils.setForce(getApplicationContext(), homePageModel.isIs_force_update());
					startPopulatingHomePage(homePageModel);
				}
			} else {
				// Reached when the app is current or when the store check applies.
				startPopulatingHomePage(homePageModel);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, no populate call is made, so the shimmer stays up.
			e.printStackTrace();
		}
	}

	// logs every extra, descending into nested bundles
	private void extractUTM(Bundle bundle) {
		for (String key : bundle.keySet()) {
			// Bundle values recurse, so nested link extensions are logged key by key rather than
			// as one bundle string.
			if (bundle.get(key) instanceof Bundle) {
				extractUTM((Bundle) bundle.get(key));
				continue;
			}
			HelperKt.logcat(tag, "extractUTM > " + key + " > " + bundle.get(key));
		}
	}

	/**
	 * Only a block titled exactly "Eyeglasses Brands" (case-sensitive) fills the brands row. That
	 * title is not in the parser's no-click list, so its items arrive as NewDataBean in new_data.
	 * A null list hides the whole wrapper.
	 */
	private void eyeGlassesBrandsData(NewHomeScreenModel homePageModel) {
		ArrayList<NewHomeScreenModel.DataBean.NewDataBean> dataList = new ArrayList<>();
		dataList.clear();
		for (int i = 0; i < homePageModel.getData().size(); i++) {
			if (homePageModel.getData().get(i).getTitle().equals("Eyeglasses Brands")) {
				if (homePageModel.getData().get(i).getNew_data() != null) {
					ll_eyeGlassesBrands.setVisibility(View.VISIBLE);
					for (NewHomeScreenModel.DataBean.NewDataBean newDataBean : homePageModel.getData().get(i).getNew_data()) {
						dataList.add(newDataBean);
					}
					eyeGlass_brands_adapter.setData(dataList);
					tvEyeGlassesBrandTitle.setText(homePageModel.getData().get(i).getTitle());
					int dataSize = dataList.size();
					ll_eyeGlassesBrands.setVisibility(View.VISIBLE);
				} else {
					ll_eyeGlassesBrands.setVisibility(View.GONE);
				}
			}
		}
	}
    /**
     * Reads new_dataWithOutOnClick because the parser puts "Eyeglasses Shapes" blocks there. A
     * null list hides only the title; the row keeps whatever it showed before.
     */
    private void eyeGlassesShapesData(NewHomeScreenModel homePageModel) {
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> eyeGlassesImagesList=new ArrayList<>();
        for(int i=0;i<homePageModel.getData().size();i++ ){
            if (homePageModel.getData().get(i).getTitle().equals("Eyeglasses Shapes")){
                if (homePageModel.getData().get(i).getNew_dataWithOutOnClick()!=null){
                    tvEyeGlassesShapesTitle.setVisibility(View.VISIBLE);
                    for(NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick dataList:homePageModel.getData().get(i).getNew_dataWithOutOnClick()){
                        eyeGlassesImagesList.add(  dataList);
                    }
                    eyeGlass_shapes_adapter.setData(eyeGlassesImagesList);
                    tvEyeGlassesShapesTitle.setText(homePageModel.getData().get(i).getTitle());
                }else {
                    tvEyeGlassesShapesTitle.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Builds a JSON string with only url and primaryCategory, for example {"url":"<kids
     * url>","primaryCategory":"COLLECTIONS"}. The kids deep-link branches parse it back and add
     * gender and type_of_glass.
     */
    private String getAssembledJson(String url, String primaryCategory) {
        org.json.JSONObject assembledJson=new org.json.JSONObject();
        try {
            assembledJson.put("url",url);
            assembledJson.put("primaryCategory",primaryCategory);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return assembledJson.toString();
    }
    /**
     * Fetches the home screen JSON on an io thread and handles it on the main thread. onNext
     * parses it into newHomeScreenModel; then, for a successful response only, it publishes the
     * static flags, runs checkVersion and updateApp, and stores the login banner address.
     */
    private void getHomePage() {
        progress.setVisibility(View.GONE);
        quotes.setVisibility(View.GONE);
        // A fresh Retrofit service is created for every call.
        RetrofitApi mApiService = ApiServices.createService(RetrofitApi.class);
        mApiService.getHomePage(EndPoints.getBaseUrl() + "new_homescreen/")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        progress.setVisibility(View.GONE);

                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(
                                tag+" >>  home screen api error occur >>  "+e.getMessage()
                        );
                    }
                    @Override
                    public void onNext(String response) {
                        // Logs the raw body in 1000-character pieces. A 2500-character body gives
                        // chunkCount 2 and pieces [0,1000), [1000,2000) and [2000,2500). A body of
                        // exactly 2000 characters ends with an empty third piece.
                        int chunkCount = response.length() / 1000;     // integer division

                        // log the response in chunks of 1000 characters
                        for (int i = 0; i <= chunkCount; i++) {
                            int max = 1000 * (i + 1);
                            if (max >= response.length()) {
                                HelperKt.logcat(tag, response.substring(1000 * i, response.length()));
                            } else {
                                HelperKt.logcat(tag, response.substring(1000 * i, max));
                            }
                        }
                        // Every getBoolean, getInt and getString without a has() check requires
                        // its key. A missing or mistyped key throws JSONException, the catch below
                        // only prints it, and the page is never populated.
                        try {
                            org.json.JSONObject fullJson = new org.json.JSONObject(response);
                            ArrayList<NewHomeScreenModel.DataBean> dataBeans = new ArrayList<>();
                            newHomeScreenModel = new NewHomeScreenModel();
                            // success decides, further down, whether anything beyond parsing
                            // happens.
                            newHomeScreenModel.setSuccess(fullJson.getBoolean("success"));
                            newHomeScreenModel.setReferral_bonus(fullJson.getInt("referral_bonus"));
                            newHomeScreenModel.setApp_version(fullJson.getInt("app_version"));
                            newHomeScreenModel.setIs_force_update(fullJson.getBoolean("is_force_update"));
                            newHomeScreenModel.setIos_current_version(fullJson.getInt("ios_current_version"));
                            newHomeScreenModel.setIos_min_supported_version(fullJson.getInt("ios_min_supported_version"));
                            newHomeScreenModel.setIsStoreStopped(fullJson.getBoolean("is_store_stopped"));
                            newHomeScreenModel.setAiLensesToShow(fullJson.getBoolean("ai_lenses_to_show"));
                            newHomeScreenModel.setSplash_image(fullJson.getString("splash_image"));
                            // These three keys are optional and default to "".
                            // startPopulatingHomePage copies them into preferences for the footer
                            // phone and email rows.
                            if (fullJson.has("courier_reimburse_amt")) {
                                newHomeScreenModel.setCourierReimburseAmt(fullJson.getString("courier_reimburse_amt"));
                            } else {
                                newHomeScreenModel.setCourierReimburseAmt("");
                            }
                            if (fullJson.has("contact_number")) {
                                newHomeScreenModel.setContactNumber(fullJson.getString("contact_number"));
                            } else {
                                newHomeScreenModel.setContactNumber("");
                            }
                            if (fullJson.has("support_email")) {
                                newHomeScreenModel.setSupportEmail(fullJson.getString("support_email"));
                            } else {
                                newHomeScreenModel.setSupportEmail("");
                            }
                            // Required, unlike the three keys above. Its value is written to
                            // SharedPref further down only when it is non-empty.
                            newHomeScreenModel.setLoginBannerUrl(fullJson.getString("login_banner_url"));
                            newHomeScreenModel.setIsVtoEnabled(fullJson.getBoolean("is_vto_enabled"));
                            newHomeScreenModel.setShow_social_login(fullJson.getBoolean("show_social_login"));
                            newHomeScreenModel.setMobileLoginEnabled(fullJson.getBoolean("is_mobile_login_enabled_android"));
                            newHomeScreenModel.setMobileLoginEnabledIos(fullJson.getBoolean("is_mobile_login_enabled_ios"));
                            newHomeScreenModel.setShowSocialLogin(fullJson.getBoolean("is_social_login_enabled_android"));
                            newHomeScreenModel.setIsSocialLoginEnabledIos(fullJson.getBoolean("is_social_login_enabled_ios"));
                            newHomeScreenModel.setIsNlCouponEnabled(fullJson.getBoolean("is_nl_coupon_enabled"));
                            // The coupon switch is saved to preferences at once, before the
                            // success check, so it is stored even when success is false.
                            Utils.setCouponEnable(HomePageActivity.this.getApplicationContext(), fullJson.getBoolean("is_nl_coupon_enabled"));
                            // Each element of "data" is one home block. Its own "data" array holds
                            // the items, and the tests below choose one of three item lists on the
                            // DataBean.
                            org.json.JSONArray dataArray = fullJson.getJSONArray("data");
                            for (int a = 0; a < dataArray.length(); a++) {
                                NewHomeScreenModel.DataBean data = new NewHomeScreenModel.DataBean();
                                org.json.JSONObject dataBeanObject = dataArray.getJSONObject(a);
                                // A block without a title gets "" on the model and in the JSON
                                // object, from which the branch choice below reads it again.
                                if (dataBeanObject.has("title")) {
                                    data.setTitle(dataBeanObject.getString("title"));
                                } else {
                                    data.setTitle("");
                                    dataBeanObject.put("title", "");
                                }
                                // scrollable, section and is_product are required on every block.
                                data.setScrollable(dataBeanObject.getBoolean("scrollable"));
                                data.setSection(dataBeanObject.getString("section"));
                                data.setIsProduct(dataBeanObject.getBoolean("is_product"));
                                // The inner item array, named "data" like the outer one.
                                org.json.JSONArray newDataArray = dataBeanObject.getJSONArray("data");
                                // A block without a title can never match the title names in the
                                // list test below, so only section "20" or "21" sends it to the
                                // no-click list.
                                if (dataBeanObject.getString("title").equals("")) {
                                    if (newDataArray.length() != 0) {
                                        // An inner array whose first element is the empty string
                                        // marks an empty block. No item list is set, and the block
                                        // is still added to the model.
                                        if (!newDataArray.get(0).equals("")) {
                                            // Product blocks get the price fields and the
                                            // block-level redirect_url. The trending, kids and
                                            // latest-sunglasses fill methods read this list, so
                                            // those blocks must have is_product true.
                                            if (dataBeanObject.getBoolean("is_product")) {
                                                data.setRedirectUrl(dataBeanObject.getString("redirect_url"));
                                                ArrayList<NewHomeScreenModel.DataBean.NewDataBeanTrue> newDataBeanObjectTrues = new ArrayList<>();
                                                for (int b = 0; b < newDataArray.length(); b++) {
                                                    NewHomeScreenModel.DataBean.NewDataBeanTrue newDataBeanObjects = new NewHomeScreenModel.DataBean.NewDataBeanTrue();
                                                    org.json.JSONObject newDataBeanObject = newDataArray.getJSONObject(b);
                                                    newDataBeanObjects.setTag(newDataBeanObject.getString("tag"));
                                                    newDataBeanObjects.setAltTag(newDataBeanObject.getString("alt_tag"));
                                                    newDataBeanObjects.setImage(newDataBeanObject.getString("image"));
                                                    newDataBeanObjects.setRedirectUrl(newDataBeanObject.getString("redirect_url"));
                                                    newDataBeanObjects.setName(newDataBeanObject.getString("name"));
                                                    // price and cut_off_price go through getInt, so a
                                                    // fractional value is truncated and a non-number
                                                    // throws.
                                                    newDataBeanObjects.setPrice(newDataBeanObject.getInt("price"));
                                                    newDataBeanObjects.setCutOffPrice(newDataBeanObject.getInt("cut_off_price"));
                                                    newDataBeanObjects.setDiscountPercent(newDataBeanObject.getString("discount_percent"));
                                                    newDataBeanObjectTrues.add(newDataBeanObjects);
                                                }
                                                data.setNew_dataWithTrue(newDataBeanObjectTrues);
                                            } else {

                                                // These titles and sections get image items without
                                                // on_click targets. The comparison ignores case
                                                // here, but the fill methods later compare titles
                                                // exactly.
                                                if (dataBeanObject.getString("title").equalsIgnoreCase("New Arrivals") ||
                                                        dataBeanObject.getString("title").equalsIgnoreCase("Eyeglasses Shapes") ||
                                                        dataBeanObject.getString("title").equalsIgnoreCase("Sunglasses Shapes") ||
                                                        dataBeanObject.getString("title").equalsIgnoreCase("Offers") ||
                                                        dataBeanObject.getString("section").equalsIgnoreCase("20")||
                                                        dataBeanObject.getString("section").equalsIgnoreCase("21") ||
                                                        dataBeanObject.getString("title").equalsIgnoreCase("Brands")||
                                                        dataBeanObject.getString("title").equalsIgnoreCase("Guides")){
                                                    ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick>
                                                            newDataBeanObjectWithOutClicks = new ArrayList<>();
                                                    for (int d = 0; d < newDataArray.length(); d++) {
                                                        NewHomeScreenModel.DataBean.
                                                                NewDataBeanWithOutOnClick newDataBeanObjects = new NewHomeScreenModel.DataBean.
                                                                NewDataBeanWithOutOnClick();
                                                        org.json.JSONObject newDataBeanObject = newDataArray.getJSONObject(d);
                                                        newDataBeanObjects.setTag(newDataBeanObject.getString("tag"));
                                                        newDataBeanObjects.setAltTag(newDataBeanObject.getString("alt_tag"));
                                                        // static is set only when present. Unlike the
                                                        // NewDataBean branch, nothing is written when it is
                                                        // missing, so the model's default applies.
                                                        if (newDataBeanObject.has("static")) {
                                                            newDataBeanObjects.setStaticc(newDataBeanObject.getBoolean("static"));
                                                        }
                                                        // A video item needs thumbnail_url and
                                                        // youtube_video_id. Section "21" shows the thumbnail
                                                        // and plays the video id on tap.
                                                        if (newDataBeanObject.has("is_video")) {
                                                            newDataBeanObjects.setVideo(newDataBeanObject.getBoolean("is_video"));
                                                            newDataBeanObjects.setThumbnailUrl(newDataBeanObject.getString("thumbnail_url"));
                                                            newDataBeanObjects.setYoutubeVideoUrl(newDataBeanObject.getString("youtube_video_id"));
                                                        }
                                                        newDataBeanObjects.setImage(newDataBeanObject.getString("image"));
                                                        newDataBeanObjects.setRedirectUrl(newDataBeanObject.getString("redirect_url"));
                                                        newDataBeanObjectWithOutClicks.add(newDataBeanObjects);

                                                    }
                                                    data.setNew_dataWithOutOnClick(newDataBeanObjectWithOutClicks);
                                                }
                                                else{
                                                    // Every other block becomes NewDataBean items that
                                                    // may carry a nested on_click list, used by the
                                                    // category grid and the gender sheets.
                                                    ArrayList<NewHomeScreenModel.DataBean.NewDataBean> newDataBeanObjects = new ArrayList<>();
                                                    for (int c = 0; c < newDataArray.length(); c++) {
                                                        NewHomeScreenModel.DataBean.NewDataBean newDataBeanObject = new NewHomeScreenModel.DataBean.NewDataBean();
                                                        org.json.JSONObject newDataBeanObjectArray = newDataArray.getJSONObject(c);
                                                        newDataBeanObject.setTag(newDataBeanObjectArray.getString("tag"));
                                                        newDataBeanObject.setAltTag(newDataBeanObjectArray.getString("alt_tag"));
                                                        newDataBeanObject.setImage(newDataBeanObjectArray.getString("image"));
                                                        // Missing static means false, which makes banner
                                                        // taps go to a listing rather than the offer
                                                        // browser.
                                                        if (newDataBeanObjectArray.has("static")) {
                                                            newDataBeanObject.setStaticc(newDataBeanObjectArray.getBoolean("static"));
                                                        }else {
                                                            newDataBeanObject.setStaticc(false);
                                                        }
                                                        newDataBeanObject.setRedirectUrl(newDataBeanObjectArray.getString("redirect_url"));
                                                        // on_click is the list of targets behind one tile.
                                                        // handleCategoryClick opens a sheet only when it
                                                        // holds more than one entry.
                                                        if (newDataBeanObjectArray.has("on_click")) {
                                                            // getString on an array field returns its JSON text,
                                                            // so this skips only an on_click given as an empty
                                                            // string.
                                                            if (!newDataBeanObjectArray.getString("on_click").equals("")) {
                                                                ArrayList<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> setterNewDataBeanOnClicks = new ArrayList<>();
                                                                org.json.JSONArray newDataBeanOnClicks = newDataBeanObjectArray.getJSONArray("on_click");
                                                                // An array whose first element is "" yields an empty
                                                                // target list, which is still set on the item.
                                                                if (!newDataBeanOnClicks.get(0).equals("")) {
                                                                    for (int clickIndex = 0; clickIndex < newDataBeanOnClicks.length(); clickIndex++) {
                                                                        NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick NewDataBeanOnClickSetter = new NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick();
                                                                        org.json.JSONObject newDataBeanOnClickss = newDataBeanOnClicks.getJSONObject(clickIndex);
                                                                        NewDataBeanOnClickSetter.setAlt_tag(newDataBeanOnClickss.getString("alt_tag"));
                                                                        NewDataBeanOnClickSetter.setTag(newDataBeanOnClickss.getString("tag"));
                                                                        NewDataBeanOnClickSetter.setImage(newDataBeanOnClickss.getString("image"));
                                                                        NewDataBeanOnClickSetter.setRedirect_url(newDataBeanOnClickss.getString("redirect_url"));

                                                                        // offer_text defaults to "", while starting_price is
                                                                        // left unset when missing.
                                                                        if (newDataBeanOnClickss.has("offer_text")) {
                                                                            NewDataBeanOnClickSetter.setOffer_text(newDataBeanOnClickss.getString("offer_text"));
                                                                        } else {
                                                                            NewDataBeanOnClickSetter.setOffer_text("");
                                                                        }
                                                                        if (newDataBeanOnClickss.has("starting_price")) {
                                                                            NewDataBeanOnClickSetter.setStarting_price(newDataBeanOnClickss.getInt("starting_price"));
                                                                        }
                                                                        setterNewDataBeanOnClicks.add(NewDataBeanOnClickSetter);
                                                                    }
                                                                }
                                                                newDataBeanObject.setOnClick(setterNewDataBeanOnClicks);
                                                            }
                                                        }

                                                        newDataBeanObjects.add(newDataBeanObject);
                                                    }
                                                    data.setNew_data(newDataBeanObjects);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Blocks with a title use the same three-way choice, with
                                    // "Lens Power Scanner" added to the no-click titles so the
                                    // scanner section finds its image there.
                                    if (newDataArray.length() != 0) {
                                        if (!newDataArray.get(0).equals("")) {
                                            if (dataBeanObject.getBoolean("is_product")) {
                                                data.setRedirectUrl(dataBeanObject.getString("redirect_url"));
                                                ArrayList<NewHomeScreenModel.DataBean.NewDataBeanTrue> newDataBeanObjectTrues = new ArrayList<>();
                                                for (int b = 0; b < newDataArray.length(); b++) {
                                                    NewHomeScreenModel.DataBean.NewDataBeanTrue newDataBeanObjects = new NewHomeScreenModel.DataBean.NewDataBeanTrue();
                                                    org.json.JSONObject newDataBeanObject = newDataArray.getJSONObject(b);
                                                    newDataBeanObjects.setTag(newDataBeanObject.getString("tag"));
                                                    newDataBeanObjects.setAltTag(newDataBeanObject.getString("alt_tag"));
                                                    newDataBeanObjects.setImage(newDataBeanObject.getString("image"));
                                                    newDataBeanObjects.setRedirectUrl(newDataBeanObject.getString("redirect_url"));
                                                    newDataBeanObjects.setName(newDataBeanObject.getString("name"));
                                                    newDataBeanObjects.setPrice(newDataBeanObject.getInt("price"));
                                                    newDataBeanObjects.setCutOffPrice(newDataBeanObject.getInt("cut_off_price"));
                                                    newDataBeanObjects.setDiscountPercent(newDataBeanObject.getString("discount_percent"));
                                                    newDataBeanObjectTrues.add(newDataBeanObjects);
                                                }
                                                data.setNew_dataWithTrue(newDataBeanObjectTrues);
                                            } else {
                                                // Includes "Lens Power Scanner"; the untitled branch
                                                // above has no use for title names.
                                                if (dataBeanObject.getString("title").equalsIgnoreCase("New Arrivals") ||
                                                        dataBeanObject.getString("title").equalsIgnoreCase("Eyeglasses Shapes") ||
                                                        dataBeanObject.getString("title").equalsIgnoreCase("Sunglasses Shapes") ||
                                                        dataBeanObject.getString("title").equalsIgnoreCase("Offers") ||
                                                        dataBeanObject.getString("section").equalsIgnoreCase("20") || dataBeanObject.getString("section").equalsIgnoreCase("21") ||
                                                        dataBeanObject.getString("title").equalsIgnoreCase("Brands") ||
                                                        dataBeanObject.getString("title").equalsIgnoreCase("Guides") ||
                                                        dataBeanObject.getString("title").equalsIgnoreCase("Lens Power Scanner")) {
                                                    ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick>
                                                            newDataBeanObjectWithOutClicks = new ArrayList<>();
                                                    for (int d = 0; d < newDataArray.length(); d++) {
                                                        NewHomeScreenModel.DataBean.
                                                                NewDataBeanWithOutOnClick newDataBeanObjects = new NewHomeScreenModel.DataBean.
                                                                NewDataBeanWithOutOnClick();
                                                        org.json.JSONObject newDataBeanObject = newDataArray.getJSONObject(d);
                                                        newDataBeanObjects.setTag(newDataBeanObject.getString("tag"));
                                                        newDataBeanObjects.setAltTag(newDataBeanObject.getString("alt_tag"));
                                                        if (newDataBeanObject.has("static")) {
                                                            newDataBeanObjects.setStaticc(newDataBeanObject.getBoolean("static"));
                                                        }
                                                        if (newDataBeanObject.has("is_video")) {
                                                            newDataBeanObjects.setVideo(newDataBeanObject.getBoolean("is_video"));
                                                            newDataBeanObjects.setThumbnailUrl(newDataBeanObject.getString("thumbnail_url"));
                                                            newDataBeanObjects.setYoutubeVideoUrl(newDataBeanObject.getString("youtube_video_id"));
                                                        }
                                                        newDataBeanObjects.setImage(newDataBeanObject.getString("image"));
                                                        newDataBeanObjects.setRedirectUrl(newDataBeanObject.getString("redirect_url"));
                                                        newDataBeanObjectWithOutClicks.add(newDataBeanObjects);

                                                    }
                                                    data.setNew_dataWithOutOnClick(newDataBeanObjectWithOutClicks);
                                                } else {
                                                    ArrayList<NewHomeScreenModel.DataBean.NewDataBean> newDataBeanObjects = new ArrayList<>();
                                                    for (int c = 0; c < newDataArray.length(); c++) {
                                                        NewHomeScreenModel.DataBean.NewDataBean newDataBeanObject = new NewHomeScreenModel.DataBean.NewDataBean();
                                                        org.json.JSONObject newDataBeanObjectArray = newDataArray.getJSONObject(c);
                                                        newDataBeanObject.setTag(newDataBeanObjectArray.getString("tag"));
                                                        newDataBeanObject.setAltTag(newDataBeanObjectArray.getString("alt_tag"));
                                                        newDataBeanObject.setImage(newDataBeanObjectArray.getString("image"));
                                                        if (newDataBeanObjectArray.has("static")) {
                                                            newDataBeanObject.setStaticc(newDataBeanObjectArray.getBoolean("static"));
                                                        }else {
                                                            newDataBeanObject.setStaticc(false);
                                                        }
                                                        newDataBeanObject.setRedirectUrl(newDataBeanObjectArray.getString("redirect_url"));
                                                        if (newDataBeanObjectArray.has("on_click")) {
                                                            if (!newDataBeanObjectArray.getString("on_click").equals("")) {
                                                                ArrayList<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> setterNewDataBeanOnClicks = new ArrayList<>();
                                                                org.json.JSONArray newDataBeanOnClicks = newDataBeanObjectArray.getJSONArray("on_click");
                                                                if (!newDataBeanOnClicks.get(0).equals("")) {
                                                                    for (int clickIndex = 0; clickIndex < newDataBeanOnClicks.length(); clickIndex++) {
                                                                        NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick NewDataBeanOnClickSetter = new NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick();
                                                                        org.json.JSONObject newDataBeanOnClickss = newDataBeanOnClicks.getJSONObject(clickIndex);
                                                                        NewDataBeanOnClickSetter.setAlt_tag(newDataBeanOnClickss.getString("alt_tag"));
                                                                        NewDataBeanOnClickSetter.setTag(newDataBeanOnClickss.getString("tag"));
                                                                        NewDataBeanOnClickSetter.setImage(newDataBeanOnClickss.getString("image"));
                                                                        NewDataBeanOnClickSetter.setRedirect_url(newDataBeanOnClickss.getString("redirect_url"));

                                                                        if (newDataBeanOnClickss.has("offer_text")) {
                                                                            NewDataBeanOnClickSetter.setOffer_text(newDataBeanOnClickss.getString("offer_text"));
                                                                        } else {
                                                                            NewDataBeanOnClickSetter.setOffer_text("");
                                                                        }
                                                                        if (newDataBeanOnClickss.has("starting_price")) {
                                                                            NewDataBeanOnClickSetter.setStarting_price(newDataBeanOnClickss.getInt("starting_price"));
                                                                        }
                                                                        setterNewDataBeanOnClicks.add(NewDataBeanOnClickSetter);
                                                                    }
                                                                }
                                                                newDataBeanObject.setOnClick(setterNewDataBeanOnClicks);
                                                            }
                                                        }

                                                        newDataBeanObjects.add(newDataBeanObject);
                                                    }
                                                    data.setNew_data(newDataBeanObjects);
                                                }
                                            }
                                        }
                                    }
                                }

                                // Every block is kept, even one with no item list; the fill
                                // methods test the list for null before using it.
                                dataBeans.add(data);
                            }
                            newHomeScreenModel.setData(dataBeans);
                            // With success false the parsed model is held but nothing is shown and
                            // no flags change, so the shimmer stays.
                            if (newHomeScreenModel.isSuccess()) {
                                // These static copies are what other screens read through the
                                // public static getters.
                                setAiLensesToShow(newHomeScreenModel.isAiLensesToShow());
                                setIsStoreStopped(newHomeScreenModel.isStoreStopped());
                                setIsMobileLoginEnabled(newHomeScreenModel.isMobileLoginEnabled());
                                setShowSocialLogin(newHomeScreenModel.isShowSocialLogin());
                                // checkVersion can finish this activity on a forced update;
                                // updateApp still runs afterwards and asks Play for update
                                // information.
                                checkVersion(newHomeScreenModel);
                                updateApp(newHomeScreenModel);
                                    // A missing or empty banner address leaves the stored value
                                    // from an earlier response in place.
                                    if(newHomeScreenModel.getLoginBannerUrl() != null && !newHomeScreenModel.getLoginBannerUrl().isEmpty()){
                                        SharedPref.write(getString(R.string.LOGIN_BANNER_URL), newHomeScreenModel.getLoginBannerUrl());
                                    }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    /**
     * Only ACTION_VIEW intents with data are routed, through parseDynamicUri; other actions are
     * only logged.
     */
    private void getIndexingIntent(Intent intent) {
        HelperKt.logcat(tag, "getIndexingIntent");
        String action = intent.getAction();
        // action is read before this test, and the null check protects the equalsIgnoreCase call
        // on it.
        if (intent.getAction() != null) {
            if (action.equalsIgnoreCase(Intent.ACTION_VIEW)) {
                Uri data = intent.getData();
                if (data != null){
                    parseDynamicUri(data);
                }
            }
        }
    }

    /**
     * Routes a notification tap by its extras. A "type" extra wins over a "tag" extra, and an
     * intent with neither only logs a generic event. The local bundle is filled but not passed
     * anywhere.
     */
    private void getNotificationINtent() {
        Bundle bundle = new Bundle();
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("type")) {
                // Only order_thanq, order_placed and cart have targets; any other type value stays
                // on the home page.
                bundle.putString("primary_redirection", getIntent().getStringExtra("type"));

                if (getIntent().getStringExtra("type") != null) {

                    if (getIntent().getStringExtra("type").equalsIgnoreCase("order_thanq")) {

                        startActivity(new Intent(HomePageActivity.this, MyOrdersActivity.class));

                    } else if (getIntent().getStringExtra("type").equalsIgnoreCase("order_placed")) {
                        Intent intent = new Intent(HomePageActivity.this, MyOrdersActivity.class);
                        intent.putExtra("order_id", getIntent().getStringExtra("order_id"));
                        startActivity(intent);
                    } else if (getIntent().getStringExtra("type").equalsIgnoreCase("cart")) {
                        startActivity(new Intent(HomePageActivity.this, CartActivity.class));
                    }
                }
            } else if (getIntent().hasExtra("tag")) {
                // tag, minitag, value and gender go to RedirectionUtils.takeToPerticularPage with
                // null replaced by "".
                bundle.putString("primary_redirection", getIntent().getStringExtra("tag"));
                takeToPerticularPage(getIntent().getStringExtra("tag") == null ? "" : getIntent().getStringExtra("tag"),
                        getIntent().getStringExtra("minitag") == null ? "" : getIntent().getStringExtra("minitag"),
                        getIntent().getStringExtra("value") == null ? "" : getIntent().getStringExtra("value"),
                        getIntent().getStringExtra("gender") != null ? getIntent().getStringExtra("gender") : "");
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", getIntent().getStringExtra("tag"));
                // The event name is built from the tag, so a tag "offers" logs "offers_opened".
                logger.logEvent(getIntent().getStringExtra("tag") + "_opened", bundle1);
            } else {
                // Extras without type or tag log the generic event; the title read here is null
                // because the intent has no tag.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", getIntent().getStringExtra("tag"));
                logger.logEvent("normal notification_opened", bundle1);
            }

        } else {

            // A launch with no extras at all logs the same generic notification event.
            Bundle bundle1 = new Bundle();
            bundle1.putString("title", getIntent().getStringExtra("tag"));
            logger.logEvent("normal notification_opened", bundle1);
        }
    }

    /**
     * Loads recently viewed products for the logged-in user by id. onError is empty, so a failure
     * leaves the row's visibility as it was.
     */
    private void getRecentProducts() {
        if (!Utils.isUserLogedIn(getApplicationContext())) {
            recent_parent.setVisibility(View.GONE);
            return;
        }
        ApiServices.createService(RetrofitApi.class)
                .getRecentViewed(EndPoints.GET_RECENTS_PRODUTS, String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecentViewedModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final RecentViewedModel status) {
                        // A null model makes requireNonNull throw inside onNext.
                        if (Objects.requireNonNull(status).isSuccess()) {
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
     * Asks for products the user can rate, keyed by the stored email. Logged-out users get the row
     * hidden without a request.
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

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final UserReview listResponse) {
                        HelperKt.logcat(tag, "getUserReviewProduct >>   " +
                                Helper.getGsonObject().toJson(listResponse));
                        // Status 3002 hides the row without reading the products list; any other
                        // status goes on to the emptiness check.
                        if (listResponse.getStatus() ==3002) {
                            rate_parent.setVisibility(View.GONE);
                        }else {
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
     * Wires the bottom bar, the cash banner, help, feedback email, phone and footer toggle. Each
     * handler is a CoolOnClickListner, which reports taps through onOneClick.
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
                // Help always opens a fixed page in the in-app browser, whatever the server
                // response held.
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
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials the number stored by startPopulatingHomePage. Before the first successful
                // load, the stored preference from an earlier session or its default is used.
                intent.setData(Uri.parse("tel:" + Utils.getContactNumber(getApplicationContext())));
                startActivity(intent);
            }
        });

        down_arror_footer.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View v) {
                // The footer's visibility state decides the direction, so the arrow always matches
                // the footer after each tap.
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
     * Horizontal brands row. Helper.isTablet selects SpanningLinearLayoutManager on tablets and a
     * plain horizontal LinearLayoutManager otherwise; the other horizontal rows below follow the
     * same rule.
     */
    private void initBrandsRecy() {
        LinearLayoutManager linearLayoutManager;
        if (Helper.isTablet(this)) {
            linearLayoutManager = new SpanningLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        brands_recy.setLayoutManager(linearLayoutManager);
        brands_recy.setHasFixedSize(true);
        brands_recy.setItemAnimator(new DefaultItemAnimator());
        brands_adapter = new BrandsAdapter(HomePageActivity.this);
        brands_recy.setAdapter(brands_adapter);

    }

    /**
     * Category grid with three columns and R.dimen.spacing between cells.
     */
    private void initCatRecy() {

        final int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);

        productsRecyclerLayoutManager = new GridLayoutManager(this, 3);
        category_recy.addItemDecoration(new SpacesItemDecoration(spacing));
        category_recy.setLayoutManager(productsRecyclerLayoutManager);
        // Taps reach handleCategoryClick through the static invokeCatRecyBind.
        categoryAdapter = new CategoryAdapter(getApplicationContext(), bean -> invokeCatRecyBind(this, bean));
        category_recy.setAdapter(categoryAdapter);

    }


    /**
     * Eyeglasses brands row, filled later by eyeGlassesBrandsData.
     */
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

    /**
     * Eyeglasses shapes row, filled by eyeGlassesShapesData.
     */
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


    /**
     * Guides row; its adapter gets the application context and is filled by newGuideData.
     */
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
     * Two-column grid for kids and teen products, with 1 dp spacing and no edge spacing;
     * kidsAndTeenData fills it.
     */
    private void initKidsAndTeenRecy() {
        kidAndTeen_recy.setItemAnimator(new DefaultItemAnimator());
        kidAndTeen_recy.setHasFixedSize(true);
        productsRecyclerLayoutManager = new GridLayoutManager(this, 2);
        kidAndTeen_recy.addItemDecoration(new GridSpacing(2, Helper.dpToPx(1, getApplicationContext()), false));
        kidAndTeen_recy.setLayoutManager(productsRecyclerLayoutManager);
        kidsAndTeen_adapter = new KidsAndTeenEyeGlassesAdapter(HomePageActivity.this);
        kidAndTeen_recy.setAdapter(kidsAndTeen_adapter);

    }

    /**
     * New arrivals row, filled by newArrivalsData.
     */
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

    /**
     * Offers row, filled by newOfferData from the "Offers" block.
     */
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
     * Two-column grid for trending eyeglasses, filled by trendingData.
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
     * Creates every section adapter once. It must run before initView because the fill methods
     * call setData on these adapters without null checks.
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
        initUserReviewRecy();
    }

    /**
     * The rate-your-purchase row: a star tap sends the rating at once, OK sends it with the typed
     * comment, and "write" opens RevewActivity for the comment; its RESULT_OK (request code 21)
     * reloads the row.
     */
    private void initUserReviewRecy() {
        // A horizontal list; the adapter's star, OK and write callbacks are wired below.
        user_review_list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        user_review_list.setItemAnimator(new DefaultItemAnimator());
        userRevewadapter = new UserRevewadapter(this, new UserRevewadapter.onItemOperationListner() {
            @Override
            public void onRatingClicked(UserReview.ProductsBean model, int pos, UserRevewadapter.ViewHolder holder, int rating) {
                submitRatingAndReview(model, pos, rating, "");
            }

            @Override
            public void onReviewClicked(UserReview.ProductsBean model, int pos, UserRevewadapter.ViewHolder holder, int rating) {
                // The comment text is read from the row's own input at tap time.
                submitRatingAndReview(model, pos, rating, holder.comment.getText().toString());
            }

            @Override
            public void onWriteClicked(UserReview.ProductsBean model, int pos, UserRevewadapter.ViewHolder holder, int rating) {
                // onActivityResult matches this request code and refetches the review list on
                // RESULT_OK.
                startActivityForResult(new Intent(HomePageActivity.this, RevewActivity.class).putExtra("data", model), 21);
            }

            // Image taps in the review row do nothing.
            @Override
            public void onImageClicked(UserReview.ProductsBean model, int pos, UserRevewadapter.ViewHolder holder, int rating) {
            }
        });
        user_review_list.setAdapter(userRevewadapter);
    }

    /**
     * Sunglasses brands row, filled by sunGlassesBrandsData.
     */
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
     * Two-column grid for the latest sunglasses, filled by latestSunglassesCollectionData.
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

    /**
     * Sunglasses shapes row, filled by sunGlassesShapesData.
     */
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
     * Recently viewed row: an item tap opens product details by SKU, and view-more opens
     * RecentItems. Marked for API level M and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initTrendingRecy() {
        trending_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        trending_recy.setHasFixedSize(true);

        trending_recy.setItemAnimator(new DefaultItemAnimator());
        trendingAdapter = new RecentItemAdapter(getApplicationContext(), new RecentItemAdapter.OnTrendingSelectedListner() {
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

        // The indicator is attached before the adapter is set, so it follows this RecyclerView's
        // scrolling.
        trending_indicator.attachToRecyclerView(trending_recy);
        trending_recy.setAdapter(trendingAdapter);

    }

    /**
     * Horizontal row for trending sunglasses.
     */
    private void initTrendingSunglasses() {
        trending_eye_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        trending_eye_recy.setHasFixedSize(true);
        trending_eye_recy.setItemAnimator(new DefaultItemAnimator());


        // The adapter gets the application context rather than the activity, and its dismiss
        // handler comes from HomePageSelectionListener.
        trending_eye_adapter = new TrendingSunglassesAdapter(getApplicationContext(), HomePageSelectionListener.INSTANCE);
        trending_eye_recy.setAdapter(trending_eye_adapter);
    }



    /**
     * Loads the home data and the review row only when Helper.isDataConnected reports a
     * connection; otherwise it shows a no-internet snackbar and the shimmer stays.
     */
    private void initView() {
        if (Helper.isDataConnected(getApplicationContext())) {
            getHomePage();
            getUserReviewProduct();
        } else {
            Helper.showNoInternetSnack(content_main);
        }


    }


    /**
     * fills the latest sunglasses section from the home page model
     *
     * @param homePageModel
     */
    private void latestSunglassesCollectionData(NewHomeScreenModel homePageModel) {
        // Reads new_dataWithTrue, so the "Latest Sunglasses Collection" block must be a product
        // block. A null list hides only the title.
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanTrue> myList = new ArrayList<>();
        for (int i = 0; i < homePageModel.getData().size(); i++) {
            if (homePageModel.getData().get(i).getTitle().equals("Latest Sunglasses Collection")) {
                if (homePageModel.getData().get(i).getNew_dataWithTrue() != null) {
                    tvlatestGunGlasses.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBeanTrue item : homePageModel.getData().get(i).getNew_dataWithTrue()){
                        myList.add(item);
                    }

                    latest_sunglasses_adapter.setData(myList);
                    tvlatestGunGlasses.setText(homePageModel.getData().get(i).getTitle());

                    // The block index is copied into a final local so the view-all handler can
                    // read the block's redirect later.
                    int finalI = i;
                    viewAllSunGlasses.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StringBuilder builder = new StringBuilder();
                            // The listing address is the base with "listing" plus the block's
                            // redirect_url, opened as the sunglasses category.
                            com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "listing");
                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getRedirectUrl()).toString(), "sunglasses","", "");
                            // Logs the same analytics label on every view-all tap.
                            AnalytcisKt.log(new Analytics.first_a_trending("Latest Sunglasses"+"|"+"viw_all"));


                        }
                    });
                } else {
                    tvlatestGunGlasses.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * fills the mini offer slider from the home page section "6"
     *
     * @param homePageModel
     */
    private void miniOffer(NewHomeScreenModel homePageModel) {
        // Uses the block whose section is "6". A null item list hides the whole mini-offer area.
        for (int i = 0; i < homePageModel.getData().size(); i++) {
            if (homePageModel.getData().get(i).getSection().equals("6")) {
                if (homePageModel.getData().get(i).getNew_data() != null) {
                    rl_miniOffer.setVisibility(View.VISIBLE);
                    // Dots appear only for more than one item, so a single offer shows no dot row.
                    // Page changes still call addDotMini.
                    if (homePageModel.getData().get(i).getNew_data().size() > 1) {
                        addDotMini(0, homePageModel, SliderDotsMini, i);
                    }

                    miniOfferAdapter = new MiniOfferPagerAdapter(this, homePageModel.getData().get(i).getNew_data(), new MiniOfferPagerAdapter.OnCategorySelectedListner() {
                        @Override
                        public void onCatSelected(NewHomeScreenModel.DataBean.NewDataBean bean) {
                            AnalytcisKt.log(new Analytics.first_a_mini_offer_slider(bean.getAltTag()));
                            // Drops the leading character of the redirect path so it can be
                            // appended to the base address; "/sale/" becomes "sale/".
                            String path = bean.getRedirectUrl().substring(1);
                            Intent intent = new Intent(HomePageActivity.this, OfferBrowserActivity.class);
                            intent.putExtra("url", EndPoints.getBaseUrl() + path);
                            // NEW_TASK is set on an activity intent, so the offer browser opens in
                            // a new task where its manifest allows that.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            HomePageActivity.this.startActivity(intent);
                        }
                    });
                    offer_viewpager.setAdapter(miniOfferAdapter);
                    // The dot count equals the adapter's page count.
                    dotscountOffer = miniOfferAdapter.getCount();

                    int finalI = i;
                    offer_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Every page change clears and rebuilds all dots with the current page
                            // selected.
                            addDotMini(position, homePageModel, SliderDotsMini, finalI);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                } else {
                    rl_miniOffer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * dismiss all bottom sheets
     *
     * @param v
     */
    private void dismissCategoryBottomSheet(View v) {
        // Dismisses the category dialog sheet; reached from its close icon through
        // onHomeActionClick.
        bottomSheetDialog.dismiss();
    }

    /**
     * Dismisses the women's dialog sheet; reachable through invokeWomenBottomSheetClick.
     */
    private void dismissWomenBottomSheet(View v) {
        bottomSheetDialogWoMen.dismiss();
    }

    /**
     * Dismisses the men's dialog sheet; reachable through invokeMenBottomSheetClick.
     */
    private void dismissMenBottomSheet(View v) {
        bottomSheetDialogMen.dismiss();
    }

    /**
     * logs the user out and takes them to the play store for upgrade
     */
    private void openPlayStoreForUpdate(View v) {
        // Clears the stored login before opening the Play Store. Unlike the forced update in
        // checkVersion, it does not set the logout flag. A device with no handler for the link
        // only prints the exception.
        Utils.setLogin(getApplicationContext(), false);
        Utils.setUser(getApplicationContext(), "");
        Utils.setLoginMethod(getApplicationContext(), "");
        Utils.setfav(getApplicationContext(), null);

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    /**
     * Resets the new-registration amount to 0, so onResume stops showing the bonus dialog.
     */
    private void onJoiningBonusDismissed(DialogInterface dialogInterface) {
        Utils.setIsNewRegister(getApplicationContext(), 0);

        dialogInterface.dismiss();
    }

    /**
     * These static getters return the values stored from the last successful home response, or
     * false before one arrives.
     */
    public static boolean isShowSocialLogin() {
        return showSocialLogin;
    }

    public static boolean isIsMobileLoginEnabled() {
        return isMobileLoginEnabled;
    }

    public static boolean isIsStoreStopped() {
        return sIsStoreStopped;
    }

    public static boolean isAiLensesToShow() {
        return sAiLensesToShow;
    }

    /**
     * shows or hides the cart counter
     */
    private void updateCounterView() {
        // Same display rule as showCounterValue, without the thread hop; reached through
        // invokeShowCounterValue.
        if (cart_value == 0) {
            counter.setVisibility(View.GONE);
        } else {
            counter.setText(String.valueOf(cart_value));
            counter.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Each footer row opens one fixed page in the in-app browser with a title constant. CLEAR_TOP
     * and NEW_TASK are added to every intent.
     */
    private void navigateToStaticPage(){

        ll_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                intent.putExtra("url", "https://static.shop.example/about-us/");
                intent.putExtra("title", ConstantsHelper.Contact_Us);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HomePageActivity.this.startActivity(intent);
            }
        });

        ll_contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                intent.putExtra("url", "https://static.shop.example/contact-us/");
                intent.putExtra("title", ConstantsHelper.Contact_Us);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HomePageActivity.this.startActivity(intent);
            }
        });
        ll_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                intent.putExtra("url", "https://static.shop.example/refund-policy/");
                intent.putExtra("title", ConstantsHelper.Refund);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HomePageActivity.this.startActivity(intent);

            }
        });
        ll_termuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                intent.putExtra("url", "https://static.shop.example/terms-condition/");
                intent.putExtra("title", ConstantsHelper.Terms_use);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HomePageActivity.this.startActivity(intent);
            }
        });
        ll_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                intent.putExtra("url", "https://static.shop.example/privacy-policy/");
                intent.putExtra("title", ConstantsHelper.Privacy_policy);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HomePageActivity.this.startActivity(intent);
            }
        });
        ll_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                intent.putExtra("url", "https://static.shop.example/delivery-shipping-terms/");
                intent.putExtra("title", ConstantsHelper.Delivery);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HomePageActivity.this.startActivity(intent);
            }
        });
    }


    /**
     * launch buy on call
     */
    private void showBuyOnCallFragment(View v) {
        // Opens the buy-on-call dialog with two empty arguments, tagged "buy_on_call_fragment".
        new BuyOnCallFragment("", "").show(getSupportFragmentManager(), "buy_on_call_fragment");
    }

    /**
     * fills the kids & teen section from the home page model
     *
     * @param homePageModel
     */
    private void kidsAndTeenData(NewHomeScreenModel homePageModel) {
        // Reads new_dataWithTrue of the block titled exactly "Kids & Teen Glasses".
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanTrue> myList = new ArrayList<>();
        for (int i = 0; i < homePageModel.getData().size(); i++) {
            if (homePageModel.getData().get(i).getTitle().equals("Kids & Teen Glasses")) {
                // The title and view-all are shown as soon as the block is found, and hidden again
                // below if its list is null.
                tvKidsTile.setVisibility(View.VISIBLE);
                viewAllKids.setVisibility(View.VISIBLE);
                if (homePageModel.getData().get(i).getNew_dataWithTrue() != null) {
                    for (NewHomeScreenModel.DataBean.NewDataBeanTrue item : homePageModel.getData().get(i).getNew_dataWithTrue()){
                        myList.add(item);
                    }

                    kidsAndTeen_adapter.setData(myList);
                    tvKidsTile.setText(homePageModel.getData().get(i).getTitle());

                    int finalI = i;
                    viewAllKids.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StringBuilder builder = new StringBuilder();
                            com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "listing");
                            // Kids view-all opens the block's redirect as eyeglasses with gender
                            // "kids".
                            RedirectionUtils.sendToListingPage(HomePageActivity.this,
                                    builder.append(homePageModel.getData().get(finalI).getRedirectUrl())
                                            .toString()
                                    ,"eyeglasses", "kids","");
                        }
                    });

                } else {
                    tvKidsTile.setVisibility(View.GONE);
                    viewAllKids.setVisibility(View.GONE);
                }
            }


        }

    }

    /**
     * opens the category bottom sheet when the category has several targets,
     * otherwise goes straight to its page
     */
    private void handleCategoryClick(NewHomeScreenModel.DataBean.NewDataBean category) {
        // More than one on_click target opens the category dialog. With one or none, only three
        // tags navigate directly; every other tag just logs the analytics event.
        if (category.getOnClick().size() > 1){
            showCategoryNewBottomSheet(category);
        }else {

            // Tags are compared ignoring case.
            if (category.getTag().equalsIgnoreCase("Computer Glasses")) {
                RedirectionUtils.takeToPerticularPage(HomePageActivity.this,"collections", "","computer-glasses","");
            }else if (category.getTag().equalsIgnoreCase("Reading Glasses")) {
                RedirectionUtils.takeToPerticularPage(HomePageActivity.this,"collections", "","reading-glasses","");
            }else if (category.getTag().equalsIgnoreCase("Power Sunglasses")) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.PRESCRIPTION_SUNGLASSES,"prescription-sunglasses","", "");
            }
            AnalytcisKt.log(new Analytics.first_b_category_selected(
                    category.getAltTag()
            ));
            // Logs the same analytics object to logcat.
            HelperKt.logcat("first_a_category_selected", " first_a_category_selected-> "+ new Analytics.first_b_category_selected(
                    category.getAltTag()
            ));
        }
    }

    /**
     * reacts to the progress of an in-app update
     */
    private void onInstallStateUpdate(AppUpdateManager appUpdateManager, InstallState state) {
        // Called by the listener that handleAppUpdateInfo registers. Only DOWNLOADED, FAILED and
        // CANCELED change the UI; the other states are just logged.
        HelperKt.logcat(tag, "In App Update > state.installStatus() > " + state.installStatus());
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            HelperKt.logcat(tag, "In App Update > state.installStatus() > DOWNLOADED");
            // A finished download prompts the user to install, unless the user already declined an
            // update in this process.
            popupSnackbarForCompleteUpdate(this, appUpdateManager);
        }else if (state.installStatus() == InstallStatus.DOWNLOADING) {
            HelperKt.logcat(tag, "In App Update > state.installStatus() > DOWNLOADING");
        }else if (state.installStatus() == InstallStatus.INSTALLING) {
            HelperKt.logcat(tag, "In App Update > state.installStatus() > INSTALLING");
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            HelperKt.logcat(tag, "In App Update > state.installStatus() > INSTALLED");
        } else if (state.installStatus() == InstallStatus.FAILED) {
            HelperKt.logcat(tag, "In App Update > state.installStatus() > FAILED");
            HelperKt.logcat(tag, "FAILED debug "+state.installStatus()+":"+state.installErrorCode());

            // A failed install shows an indefinite snackbar whose action runs
            // openPlayStoreForUpdate, and the error code goes to Crashlytics.
            Snackbar snackbar =
                    Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "App Updated Failed.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Open Play Store", this::openPlayStoreForUpdate);
            snackbar.setActionTextColor(getResources().getColor(R.color.white));
            snackbar.show();

            FirebaseCrashlytics.getInstance().log(tag + "state.installStatus : "+ state.installStatus() + " error code : "+state.installErrorCode());
        } else if (state.installStatus() == InstallStatus.CANCELED) {
            HelperKt.logcat(tag, "In App Update > state.installStatus() > CANCELED");
            // A cancelled install shows a brief snackbar; the home page stays as it is.
            HelperKt.snackBar(this, "App Updated Cancelled");
        }
    }

    /**
     * isLoaded is true for an immediate update and false for a flexible one. adType and
     * REQ_CODE_UPDATE come from updateApp, and onActivityResult reads the request code back.
     */
    private void handleAppUpdateInfo(boolean isLoaded,NewHomeScreenModel homePageModel, AppUpdateManager appUpdateManager, int adType, int REQ_CODE_UPDATE, AppUpdateInfo appUpdateInfo) {

        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            HelperKt.logcatI(tag, "In App Update > UPDATE_AVAILABLE");
            // For a flexible update the page is filled before the update dialog starts; for an
            // immediate one it is not filled here.
            if (!isLoaded)
                startPopulatingHomePage(homePageModel);
            // Once the user has declined an update in this process, no listener is registered and
            // no flow starts.
            if (Utils.APP_UPDATE_DENIED) return;

            // The listener is registered before the flow starts, so download progress reaches
            // onInstallStateUpdate.
            InstallStateUpdatedListener listener = state -> onInstallStateUpdate(appUpdateManager, state);

            //add listener
            appUpdateManager.registerListener(listener);

            try {
                // The Play flow reports back through onActivityResult with REQ_CODE_UPDATE.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, adType, this, REQ_CODE_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                HelperKt.logcat(tag, "ERROR- In App Update UPDATE AVAILABLE >> " + e.getMessage());
                Helper.showToast(HomePageActivity.this, "Error In-App Update");
                e.printStackTrace();

            }
        } else {
            HelperKt.logcat(tag, "In App Update > NO UPDATE AVAILABLE");

            // Any status other than UPDATE_AVAILABLE fills the page here, including an update
            // already in progress.
            startPopulatingHomePage(homePageModel);
        }
        // Resumes an update that was started earlier. The page has already been filled by the else
        // branch above.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // If an in-app update is already running, resume the update.

            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                        adType,
                        HomePageActivity.this,
                        REQ_CODE_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                HelperKt.logcat(tag, "ERROR- In App Update > DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS " + e.getMessage());
                Helper.showToast(HomePageActivity.this, "Error In-App Update");
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log(tag + " IntentSender.SendIntentException : In app update" + e.getMessage());
            }
        }

        // Reached whatever the availability was, so an update downloaded earlier also prompts for
        // install.
        if ((appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED)) {
            HelperKt.logcat(tag, "In App Update > appUpdateInfo.installStatus() > " + InstallStatus.DOWNLOADED);
            // The update is already downloaded, offer to complete it.
            popupSnackbarForCompleteUpdate(this, appUpdateManager);
        }
    }



    /**
     * Fills the offers row from the block titled exactly "Offers". A null list hides only the
     * title.
     */
    private void newOfferData(NewHomeScreenModel newHomeScreenModel){
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> newArrayList = new ArrayList<>();
        for (int i = 0; i < newHomeScreenModel.getData().size(); i++){
            if(newHomeScreenModel.getData().get(i).getTitle().equals("Offers")){
                if(newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() != null){
                    tvOfferTitle.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick newDataBeanOffer : newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() ){
                        newArrayList.add(newDataBeanOffer);
                    }
                    newOffer_adapter.setData(newArrayList);
                    tvOfferTitle.setText(newHomeScreenModel.getData().get(i).getTitle());

                }else {
                    tvOfferTitle.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Fills new arrivals from the block titled exactly "New Arrivals"; its items sit in the
     * no-click list because the parser lists that title.
     */
    private void newArrivalsData(NewHomeScreenModel newHomeScreenModel){
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> newArrivalsArrayList = new ArrayList<>();
        for (int i = 0; i < newHomeScreenModel.getData().size(); i++){
            if(newHomeScreenModel.getData().get(i).getTitle().equals("New Arrivals")){
                if(newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() != null){
                    tvNewArrivalsTitle.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick newDataBeanOffer : newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() ){
                        newArrivalsArrayList.add(newDataBeanOffer);
                    }
                    newArrivalsAdapter_adapter.setData(newArrivalsArrayList);
                    tvNewArrivalsTitle.setText(newHomeScreenModel.getData().get(i).getTitle());
                }else {
                    tvNewArrivalsTitle.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Fills the brands row from the block titled exactly "Brands".
     */
    private void newBrandsData(NewHomeScreenModel newHomeScreenModel){
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> newBrandsArrayList = new ArrayList<>();
        for (int i = 0; i < newHomeScreenModel.getData().size(); i++){
            if(newHomeScreenModel.getData().get(i).getTitle().equals("Brands")){
                if(newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() != null){
                    tvBrandsTitle.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick newDataBeanOffer : newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() ){
                        newBrandsArrayList.add(newDataBeanOffer);
                    }
                    brands_adapter.setData(newBrandsArrayList);
                    tvBrandsTitle.setText(newHomeScreenModel.getData().get(i).getTitle());
                }else {
                    tvBrandsTitle.setVisibility(View.GONE);
                }
            }
        }

    }
    /**
     * Fills the guides row from the block titled exactly "Guides".
     */
    private void newGuideData(NewHomeScreenModel newHomeScreenModel){
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> newGuideArrayList = new ArrayList<>();
        for (int i = 0; i < newHomeScreenModel.getData().size(); i++){
            if(newHomeScreenModel.getData().get(i).getTitle().equals("Guides")){
                if(newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() != null){
                    tvGuideTitle.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick newDataBeanOffer : newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() ){
                        newGuideArrayList.add(newDataBeanOffer);
                    }
                    guide_adapter.setData(newGuideArrayList);
                    tvGuideTitle.setText(newHomeScreenModel.getData().get(i).getTitle());
                }else {
                    tvGuideTitle.setVisibility(View.GONE);
                }
            }
        }

    }



    /**
     * Builds the main banner carousel from the block whose section is "3". If several blocks
     * match, the last one sets the adapter, and each adds its own page listener.
     */
    private void newBannerAdapter(NewHomeScreenModel newHomeScreenModel) {
        for (int i = 0; i < newHomeScreenModel.getData().size(); i++){
            if(newHomeScreenModel.getData().get(i).getSection().equals("3")){
                if(newHomeScreenModel.getData().get(i).getNew_data() != null){
                    // The index is kept final so the page listener can size the dots from the same
                    // block.
                    final int bannerIndex = i;
                    if(newHomeScreenModel.getData().get(i).getNew_data().size() >1){
                        addDot(0, newHomeScreenModel,SliderDots,bannerIndex);
                    }
                    pagerAdapter = new NewBannerPagerAdapter(HomePageActivity.this, newHomeScreenModel.getData().get(i).getNew_data(), new NewBannerPagerAdapter.OnCategorySelectedListner() {
                        @Override
                        public void onCatSelected(NewHomeScreenModel.DataBean.NewDataBean pojoHomePageData, int position) {
                            // Non-static banners go to a listing page; static ones open the offer
                            // browser on the base address.
                            if(!pojoHomePageData.getStaticc()){
                                // The category is taken from the redirect text: "/eyeglasses/men/"
                                // gives "eyeglasses", a path with neither word gives "".
                                String type = pojoHomePageData.getRedirectUrl().contains("eyeglasses")? "eyeglasses":pojoHomePageData.getRedirectUrl().contains("sunglasses")? "sunglasses" : "";
                                final String type_for_sendToListingPage = type.replace("/","");

                                // Four fixed paths have their own categories; any other path uses
                                // the category derived above.
                                if(pojoHomePageData.getRedirectUrl().equals("/contact-lenses/")){
                                    RedirectionUtils.sendToListingPage( HomePageActivity.this,UrlBuilder.buildUrl(new StringBuilder(),"collections/contact-lenses/"), "contact-lenses","","");
                                } else if(pojoHomePageData.getRedirectUrl().equals("/collections/computer-glasses/")){
                                    RedirectionUtils.sendToListingPage( HomePageActivity.this, EndPoints.getBaseUrl()  + "listing" + pojoHomePageData.getRedirectUrl(),"computer-glasses","","");
                                } else if(pojoHomePageData.getRedirectUrl().equals("/collections/reading-glasses/")){
                                    RedirectionUtils.sendToListingPage( HomePageActivity.this, EndPoints.getBaseUrl()  + "listing" + pojoHomePageData.getRedirectUrl(),"reading-glasses","","");
                                } else if(pojoHomePageData.getRedirectUrl().equals("/prescription-sunglasses/")){
                                    RedirectionUtils.sendToListingPage( HomePageActivity.this, EndPoints.getBaseUrl()  + "listing" + pojoHomePageData.getRedirectUrl(),"prescription-sunglasse","","");
                                } else {
                                    RedirectionUtils.sendToListingPage( HomePageActivity.this, EndPoints.getBaseUrl()  + "listing" + pojoHomePageData.getRedirectUrl(),type_for_sendToListingPage,"","");
                                }
                            }else if(pojoHomePageData.getStaticc()){
                                // The leading slash is dropped before appending to the base
                                // address; "/offers/" becomes "offers/".
                                String url1 = pojoHomePageData.getRedirectUrl();
                                String url2 = url1.substring(1);
                                Intent intent = new Intent(HomePageActivity.this, OfferBrowserActivity.class);
                                intent.putExtra("url",EndPoints.getBaseUrl() + url2);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }

                            // The analytics label is the page position plus the tag, for example
                            // "2|Summer".
                            AnalytcisKt.log(new Analytics.first_a_banner_selected(position + "|" + pojoHomePageData.getTag()));
                        }
                    });

                    // The dot listener below is added on every call, so repeated loads stack
                    // listeners on the same pager.
                    photos_viewpager.setAdapter(pagerAdapter);
                    photos_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            addDot(position, newHomeScreenModel,SliderDots,bannerIndex);
                        }
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                    });
                }

            }
        }

    }


    /**
     * Routes the path through parseRequest, then logs every query parameter and keeps coupon and
     * UTM values.
     */
    private void parseDynamicUri(Uri uri) {
        HelperKt.logcat(String.valueOf(tag), "URI app link data >>  " + uri);
        //first section
        parseRequest(uri.getPath());

        //second section of args only
        final Set<String> args = uri.getQueryParameterNames();

        for (String name : args) {
            HelperKt.logcat(String.valueOf(tag), "args found >>  " + name + " value >>  " + uri.getQueryParameter(name));
        }

        // Uri.getBooleanQueryParameter is false when the key is missing or its value is "false" or
        // "0", and true otherwise; the raw value is what gets stored as the coupon.
        final boolean isCoupon = uri.getBooleanQueryParameter("coupon", false);
        if (isCoupon) {
            HelperKt.logcat(String.valueOf(tag), "coupon found as key with value >>>  " + uri.getQueryParameter("coupon"));
            Utils.setCoupon(getApplicationContext(), uri.getQueryParameter("coupon"));
        }

        // utm_source and utm_medium are stored whenever any query parameter exists, so a link with
        // only a coupon stores null UTM values.
        if (!args.isEmpty()) {
            Talravio.getInstance().setUtm_Source(uri.getQueryParameter("utm_source"));
            Utils.setCampaignUrl(uri.toString());
            Talravio.getInstance().setUtmMedium(uri.getQueryParameter("utm_medium"));
        }
    }

    /**
     * Maps a deep-link path to a screen. The path is split on "/", so "/eyeglasses/men/" gives
     * ["", "eyeglasses", "men"] and index 1 is the first segment. Branch order matters because
     * several tests use contains() on the whole path.
     */
    private void parseRequest(String pathRaw) {
        try {
            HelperKt.logcat(String.valueOf(tag), "path parseRequest >>  " + pathRaw);

            // An empty path or a bare "/" opens nothing, and the user stays on the home page.
            if (!pathRaw.isEmpty()) {

                if (pathRaw.equalsIgnoreCase("/")) {
                    return;
                }


                // Java's split drops trailing empty strings, so "/a/b/" and "/a/b" both give
                // length 3.
                final String[] initialPartArray = pathRaw.split("/");
                HelperKt.logcat(String.valueOf(tag), "initial part >>  " + initialPartArray[1]);

                // Any path containing "redirect" is ignored; this test comes before the product
                // test.
                if (pathRaw.contains("redirect")) {
                    return;
                } else if (pathRaw.equalsIgnoreCase("/lensometer")) {
                    // The lensometer page opens in the in-app browser on the deep-link base, with
                    // the leading slash dropped.
                    Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                    intent.putExtra("url", EndPoints.DEEPLINK_BASE_URL + pathRaw.substring(1));
                    startActivity(intent);
                } else if (pathRaw.contains("product")) {

                    // the product id is the last dash-separated part of the slug
                    final String setData = initialPartArray[2];
                    // The product id is the part after the last dash in the third segment, so
                    // "/product/round-frame-1234" opens SKU "1234". This test uses contains(), so
                    // any path holding "product" lands here.
                    takeToProductDetails(setData.substring(setData.lastIndexOf("-") + 1));

                } else if (initialPartArray[1].equalsIgnoreCase("prescription-sunglasses")) {
                    // With a third segment it becomes a sub-listing, for example
                    // "/prescription-sunglasses/aviator" adds "aviator/" to the base; without one
                    // the plain prescription listing opens.
                    final String[] initialProductArray = pathRaw.split("/");
                    if (initialProductArray.length > 2) {
                        sendToListingPage(EndPoints.PRESCRIPTION_SUNGLASSES + initialProductArray[2] + "/", "prescription-sunglasses", initialProductArray[2]);
                    } else {
                        sendToListingPage(EndPoints.PRESCRIPTION_SUNGLASSES, "prescription-sunglasses", "");
                    }
                } else if (initialPartArray[1].equalsIgnoreCase("eyeglasses")) {
                    // Brand pages open LandingActivity with url "BRANDS". A multi-word brand
                    // becomes lower-case words joined by dashes plus the category, so
                    // "/eyeglasses/brands/Blue Sky" gives brand_name "blue-sky-eyeglasses".
                    if (pathRaw.contains("eyeglasses/brands/")) {
                        final String[] initialBrandArray = pathRaw.split("/");
                        JSONObject jsonObjectBrand = new JSONObject();
                        try {
                            jsonObjectBrand.put("url", "BRANDS");
                            jsonObjectBrand.put("primaryCategory", initialBrandArray[1]);
                            // A segment with no spaces is just lower-cased, without the category
                            // suffix.
                            if(initialBrandArray[3].contains(" ")){
                                String brandNameArray[] = initialBrandArray[3].split(" ");
                                StringBuilder stringBuilder = new StringBuilder();
                                for(String value : brandNameArray){
                                    stringBuilder.append(value.toLowerCase());
                                    stringBuilder.append("-");
                                }
                                stringBuilder.append(initialBrandArray[1].toLowerCase());
                                String finalBrandNameValue = stringBuilder.toString();
                                jsonObjectBrand.put("brand_name", finalBrandNameValue.toLowerCase());
                            }else {
                                jsonObjectBrand.put("brand_name", initialBrandArray[3].toLowerCase());
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        startActivity(new Intent(HomePageActivity.this, LandingActivity.class).putExtra("data", jsonObjectBrand.toString()));
                    } else if (pathRaw.contains("eyeglasses/frame-shape")) {
                        HelperKt.logcat(String.valueOf(tag), "frame shape eyeglases type >>  " + initialPartArray.length);
                        // Only the form "/eyeglasses/frame-shape/<type>" (four parts) opens the
                        // shape listing; other lengths do nothing.
                        if (initialPartArray.length == 4) {
                            sendToFrameShapeListing(initialPartArray[3]);
                        }
                    } else if (pathRaw.contains("eyeglasses/frame-style")) {
                        if (initialPartArray.length == 4) {
                            sendToStyleEyeglassesAndSunGlasses(initialPartArray[3]);
                        }
                    } else if (pathRaw.contains("eyeglasses/men/")) {
                        // Men and women paths map to fixed listing addresses from EndPoints,
                        // whatever else the path contains.
                        sendToListingPage(EndPoints.getEyeglassesMen(), "eyeglasses", "men");
                    } else if (pathRaw.contains("/eyeglasses/women/")) {
                        sendToListingPage(EndPoints.getEyeglassesWomen(), "eyeglasses", "women");
                    }
                    else if (pathRaw.contains("/eyeglasses/kids/")) {
                        // Kids eyeglasses open LandingActivity with a collections payload plus
                        // gender "kids" and type_of_glass "eyeglasses".
                        JSONObject jsonObjectKids = null;
                        try {
                            jsonObjectKids = new JSONObject(getAssembledJson(EndPoints.getGlassesKids(), "COLLECTIONS"));
                            jsonObjectKids.put("gender", "kids");
                            jsonObjectKids.put("type_of_glass", "eyeglasses");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        startActivity(new Intent(HomePageActivity.this, LandingActivity.class).putExtra("data", jsonObjectKids.toString()));
                    }

                    else  {
                        // Any other eyeglasses path opens the general eyeglasses listing.
                        sendToListingPage(EndPoints.getEYEGLASSES(), "eyeglasses", "");
                    }
                } else if (initialPartArray[1].equalsIgnoreCase("sunglasses")) {
                    // Mirrors the eyeglasses branch for sunglasses, with brand names suffixed
                    // "sunglasses". Here the kids test comes before shape and style.
                    if (pathRaw.contains("sunglasses/brands/")) {
                        final String[] initialBrandArray = pathRaw.split("/");
                        JSONObject jsonObjectBrand = new JSONObject();
                        try {
                            jsonObjectBrand.put("url", "BRANDS");
                            jsonObjectBrand.put("primaryCategory", initialBrandArray[1]);
                            if(initialBrandArray[3].contains(" ")){
                                String brandNameArray[] = initialBrandArray[3].split(" ");
                                StringBuilder stringBuilder = new StringBuilder();
                                for(String value : brandNameArray){
                                    stringBuilder.append(value.toLowerCase());
                                    stringBuilder.append("-");
                                }
                                stringBuilder.append(initialBrandArray[1].toLowerCase());
                                String finalBrandNameValue = stringBuilder.toString();
                                jsonObjectBrand.put("brand_name", finalBrandNameValue.toLowerCase());
                            }else {
                                jsonObjectBrand.put("brand_name", initialBrandArray[3].toLowerCase());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        startActivity(new Intent(HomePageActivity.this, LandingActivity.class).putExtra("data", jsonObjectBrand.toString()));
                    } else if (pathRaw.contains("/sunglasses/kids/")) {
                        JSONObject jsonObjectKids = null;
                        try {
                            jsonObjectKids = new JSONObject(getAssembledJson(EndPoints.getGlassesKids(), "COLLECTIONS"));
                            jsonObjectKids.put("gender", "kids");
                            jsonObjectKids.put("type_of_glass", "sunglasses");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        startActivity(new Intent(HomePageActivity.this, LandingActivity.class).putExtra("data", jsonObjectKids.toString()));
                    } else if (pathRaw.contains("sunglasses/frame-shape")) {
                        if (initialPartArray.length == 4) {
                            sendToFrameShapeListingSunGlasses(initialPartArray[3]);
                        }
                    } else if (pathRaw.contains("sunglasses/frame-style")) {
                        if (initialPartArray.length == 4) {
                            sendToStyleAndSunGlasses(initialPartArray[3]);
                        }
                    } else if (pathRaw.contains("sunglasses/men/")) {
                        sendToListingPage(EndPoints.getSunglassesMen(), "sunglasses", "men");
                    } else if (pathRaw.contains("/sunglasses/women/")) {
                        sendToListingPage(EndPoints.getSunglassesWomen(), "sunglasses", "women");
                    } else {
                        sendToListingPage(EndPoints.getSUNGLASSES(), "sunglasses", "");
                    }
                } else if (initialPartArray[1].equalsIgnoreCase("collections")) {
                    // "/collections/<name>" opens that collection; a bare "/collections" does
                    // nothing.
                    final String[] initialCollectionsArray = pathRaw.split("/");
                    if (initialCollectionsArray.length > 2) {
                        sendToListingPage(EndPoints.getGetCollectionsData() + initialCollectionsArray[2] + "/", "COLLECTIONS", "");
                    }
                } else if (pathRaw.contains("/prescriptionUploadAuto")) {
                    // The prescription-upload path opens the orders list.
                    startActivity(new Intent(HomePageActivity.this, MyOrdersActivity.class));

                }else if (pathRaw.toLowerCase().toLowerCase().equalsIgnoreCase("offers")){
                    // Reached only when the whole path equals "offers" ignoring case; the path is
                    // appended to the static-pages base.
                    Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                    intent.putExtra("url","https://pages.storefront.example/"+ pathRaw);
                    intent.putExtra("title", "");
                    startActivity(intent);
                }



                else if (initialPartArray[1].equalsIgnoreCase("referral")) {
                    // A referral path stores its third segment as the referral code and stays on
                    // the home page.
                    Utils.setreferral(getApplicationContext(), initialPartArray[2]);
                } else if (initialPartArray[1].equalsIgnoreCase("checkout")) {
                    startActivity(new Intent(HomePageActivity.this, CartActivity.class));
                } else if (initialPartArray[1].equalsIgnoreCase("myorders")) {
                    startActivity(new Intent(HomePageActivity.this, MyOrdersActivity.class));
                } else if (initialPartArray[1].equalsIgnoreCase("viewdetails")) {
                    // Order details need a logged-in user; logged-out users get the orders list
                    // instead of the order with the id from the third segment.
                    if (!Utils.isUserLogedIn(getApplicationContext())) {
                        startActivity(new Intent(HomePageActivity.this, MyOrdersActivity.class));
                    } else if (Utils.isUserLogedIn(getApplicationContext())) {
                        Intent intent = new Intent(HomePageActivity.this, OrderDetails.class);
                        intent.putExtra("id", initialPartArray[2]);
                        startActivity(intent);
                    }
                }else if (initialPartArray[1].equalsIgnoreCase(Category.Primary.CONTACT_LENSES.getValue())) {
                    // The contact lenses category opens as a collection listing built from the
                    // segment itself.
                    sendToListingPage(EndPoints.getGetCollectionsData() + initialPartArray[1] + "/", "COLLECTIONS", "");
                }
                else {

                    // Any unmatched path opens in the in-app browser on the static-pages base,
                    // with the leading slash dropped.
                    String staticPageUrl = "https://pages.storefront.example/";
                    if (pathRaw.startsWith("/")) {
                        pathRaw = pathRaw.substring(1);
                    }
                    staticPageUrl = staticPageUrl + pathRaw;
                    Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                    intent.putExtra("url", staticPageUrl);
                    intent.putExtra("title", "");
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing segment on a short path, is caught here and logged to
            // Crashlytics, and no screen opens.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(tag+"parse request failure >>  "+e.getMessage());
        }
    }

    /**
     * Builds a support email with device and app details and offers it only to the Gmail package.
     * If the version lookup fails, the body stays null.
     */
    public static void sendFeedback(Context context) {
        String emailBody = null;
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            emailBody =
                    "\n\n-----------------------------\n" +
                            "Please don't remove this information\n" +
                            " Device OS: Android \n" +
                            " Device OS version: " + Build.VERSION.RELEASE + "\n" +
                            " App Version: " + versionName + "\n" +
                            " Device Brand: " + Build.BRAND + "\n" +
                            " Device Model: " + Build.MODEL + "\n" +
                            " Device Manufacturer: " + Build.MANUFACTURER;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 asks for an email composer.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getResources().getString(R.string.new_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, "QUERY RELATED Talravio");
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        // Restricting the package means resolveActivity finds a handler only when that app is
        // installed; otherwise a toast is shown.
        intent.setPackage("com.google.android.gm");
        if (intent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(intent);
        else
            Toast.makeText(context, "Gmail App is not installed", Toast.LENGTH_SHORT).show();
    }
    /**
     * Opens LandingActivity on the shape endpoint for sunglasses, with typeID and shape set to
     * true.
     */
    private void sendToFrameShapeListingSunGlasses(String typeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "sunglasses");
            jsonObject.put("typeID", typeId);
            jsonObject.put("shape", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(HomePageActivity.this, LandingActivity.class)
                .putExtra("data", jsonObject.toString()));
    }

    /**
     * Same payload as the sunglasses version, with primaryCategory "eyeglasses".
     */
    private void sendToFrameShapeListing(String typeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "eyeglasses");
            jsonObject.put("typeID", typeId);
            jsonObject.put("shape", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(HomePageActivity.this, LandingActivity.class)
                .putExtra("data", jsonObject.toString()));
    }

    /**
     * Frame-style listing: the shape endpoint with a "type" value and no shape flag.
     */
    private void sendToStyleEyeglassesAndSunGlasses(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "eyeglasses");
                jsonObject.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(HomePageActivity.this, LandingActivity.class)
                .putExtra("data", jsonObject.toString()));
    }

    /**
     * Sunglasses frame-style listing, built the same way.
     */
    private void sendToStyleAndSunGlasses(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", EndPoints.SHAPE_API);
            jsonObject.put("primaryCategory", "sunglasses");
            jsonObject.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(HomePageActivity.this, LandingActivity.class)
                .putExtra("data", jsonObject.toString()));
    }

    /**
     * Opens LandingActivity with url and primaryCategory, adding gender only when it is not empty.
     */
    private void sendToListingPage(String url, String primaryCategory, String gender) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("primaryCategory", primaryCategory);
            if (!gender.equalsIgnoreCase("")) {
                jsonObject.put("gender", gender);
            }
        } catch (JSONException e) { e.printStackTrace(); }
        startActivity(new Intent(HomePageActivity.this, LandingActivity.class)
                .putExtra("data", jsonObject.toString()));
    }

    /**
     * Loads an image into a view through the activity-bound Glide manager with the shared request
     * options.
     */
    private void setImage(String url, ImageView imageView) {
        RequestBuilder<Drawable> builder = glide.load(url)
                .apply(Helper.getRequestConfig());
        // Both callbacks return false, so Glide goes on to its normal handling and sets the image
        // or the error drawable.
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        builder.into(imageView);
    }

    /**
     * The static setters are private, so only getHomePage's success path changes these values.
     */
    private static void setAiLensesToShow(boolean sAiLensesToShow) {
        HomePageActivity.sAiLensesToShow = sAiLensesToShow;
    }

    private static void setIsMobileLoginEnabled(boolean isMobileLoginEnabled) {
        HomePageActivity.isMobileLoginEnabled = isMobileLoginEnabled;
    }

    private static void setIsStoreStopped(boolean sIsStoreStopped) {
        HomePageActivity.sIsStoreStopped = sIsStoreStopped;
    }

    private static void setShowSocialLogin(boolean showSocialLogin) {
        HomePageActivity.showSocialLogin = showSocialLogin;
    }

    private void showAlertPromptingPermission() {
        // Only brands in the configured list get the auto-start prompt
        if (!ConstantsHelper.getBrandsList().contains(Build.BRAND.toLowerCase())) {
            return;
        }
        // The auto-start prompt is shown from a delayed post in onCreate; any exception from
        // showing it is only printed.
        try {
            AutoStartFragment.getInstance().show(getSupportFragmentManager(), "AutoStartFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the in-layout category sheet over a visible dim background. It cannot be hidden until
     * its close icon makes it hideable again.
     */
    private void showCategoryBottomSheet(NewHomeScreenModel.DataBean.NewDataBean onClick) {
        bottom_sheet.setVisibility(View.VISIBLE);
        // Hideable is set to false so the sheet cannot be swiped away while open.
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bgHome.setVisibility(View.VISIBLE);
        bgHome.setAlpha(1);
        tvCatName.setText(onClick.getTag());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        productsRecyclerLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.addItemDecoration(new GridSpacing(2, Helper.dpToPx(1, getApplicationContext()), false));
        recyclerView.setLayoutManager(productsRecyclerLayoutManager);
        // Item taps go to this activity's onSelected with the category tag as the header name.
        mAdapter = new ItemAdapter(this, onClick.getOnClick(), onClick.getTag(), this);
        recyclerView.setAdapter(mAdapter);
        // Close restores the page background, makes the sheet hideable and hides it, then removes
        // the dim background.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_parent.setBackgroundResource(R.color.background_home_new);
                behavior.setHideable(true);
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);

            }
        });
    }
    /**
     * In-layout men's sheet. Each of the four tiles opens a fixed listing (eyeglasses, sunglasses,
     * contact lenses, computer glasses), then hides the sheet and the background.
     */
    private void showCategoryBottomSheetMen() {
        bottom_sheetMen.setVisibility(View.VISIBLE);
        bgHome.setVisibility(View.VISIBLE);
        bgHome.setAlpha(1);
        behaviormen.setHideable(false);
        behaviormen.setState(BottomSheetBehavior.STATE_EXPANDED);
        ivMenGlassesOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.buildUrl(new StringBuilder(),
                        "listing/eyeglasses/"), "eyeglasses", "", "");
                behaviormen.setHideable(true);
                behaviormen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivMenGlassesTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.buildUrl(new StringBuilder(),
                        "listing/sunglasses/"), "sunglasses", "", "");
                behaviormen.setHideable(true);
                behaviormen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivMenGlassesThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.buildUrl(new StringBuilder(),
                        "collections/contact-lenses/"), "contact-lenses", "", "");
                behaviormen.setHideable(true);
                behaviormen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivMenGlassesFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.buildUrl(new StringBuilder(),
                        "collections/computer-glasses/"), "computer-glasses", "", "");
                behaviormen.setHideable(true);
                behaviormen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivCloseMen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_parent.setBackgroundResource(R.color.background_home_new);
                behaviormen.setHideable(true);
                behaviormen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);

            }
        });
    }
    /**
     * In-layout women's sheet, with the same tiles as the men's sheet but eyeglasses and
     * sunglasses swapped in the first two.
     */
    private void showCategoryBottomSheetWomeMen() {
        bottom_sheetWoMen.setVisibility(View.VISIBLE);
        behaviorWomen.setHideable(false);
        behaviorWomen.setState(BottomSheetBehavior.STATE_EXPANDED);
        bgHome.setVisibility(View.VISIBLE);
        bgHome.setAlpha(1);
        ivCloseWomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_parent.setBackgroundResource(R.color.background_home_new);
                behaviorWomen.setHideable(true);
                behaviorWomen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
            }
        });
        ivWoMenGlassesOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.buildUrl(new StringBuilder(),
                        "listing/sunglasses/"), "sunglasses", "", "");
                behaviorWomen.setHideable(true);
                behaviorWomen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivWoMenGlassesTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.buildUrl(new StringBuilder(),
                        "listing/eyeglasses/"), "eyeglasses", "", "");
                behaviorWomen.setHideable(true);
                behaviorWomen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivWoMenGlassesThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.buildUrl(new StringBuilder(),
                        "collections/contact-lenses/"), "contact-lenses", "", "");
                behaviorWomen.setHideable(true);
                behaviorWomen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });
        ivWoMenGlassesFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.buildUrl(new StringBuilder(),
                        "collections/computer-glasses/"), "computer-glasses", "", "");
                behaviorWomen.setHideable(true);
                behaviorWomen.setState(BottomSheetBehavior.STATE_HIDDEN);
                bgHome.setVisibility(View.GONE);
                main_parent.setBackgroundResource(R.color.background_home_new);
            }
        });

    }


    /**
     * Shows an install prompt for a downloaded update. Install calls completeUpdate; Cancel sets
     * APP_UPDATE_DENIED so later prompts and flows are skipped for this process.
     */
    private void popupSnackbarForCompleteUpdate(Activity activity, AppUpdateManager appUpdateManager) {
        // A decline earlier in this process suppresses the prompt.
        if(Utils.APP_UPDATE_DENIED) return;
        try {
            new AlertDialog.Builder(this)
                    .setMessage("An update has just been downloaded")
                    .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            appUpdateManager.completeUpdate();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Utils.APP_UPDATE_DENIED = true;
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } catch (WindowManager.BadTokenException e) {
            // Showing the dialog after the window is gone throws BadTokenException; it is logged
            // to Crashlytics instead of crashing.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(tag + "BadTokenException app update fails >>  "+ e.getMessage());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(tag + "IllegalStateException app update fails >>  "+ e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(tag + "Exception app update fails  >>  "+ e.getMessage());
        }
    }

    /**
     * Builds the category dialog for a tile with several on_click targets: a title, a two-column
     * grid of targets and a view-all link.
     */
    private void showCategoryNewBottomSheet(NewHomeScreenModel.DataBean.NewDataBean model) {

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setCancelable(true);

        View view = getLayoutInflater().inflate(R.layout.bottom_category, null);
        bottomSheetDialog.setContentView(view);

        DisplayMetrics metrics = new DisplayMetrics();
        BottomSheetBehavior bottomSheetBehaviour = BottomSheetBehavior.from((View) view.getParent());

        // The DisplayMetrics object is never filled from the display, so heightPixels is 0 here;
        // the STATE_EXPANDED call below is what opens the sheet fully.
        int peekHeight = metrics.heightPixels;
        bottomSheetBehaviour.setPeekHeight(peekHeight);

        bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);

        AnalytcisKt.log(new Analytics.first_a_category_open(model.getTag()));


        ImageView ivClose = view.findViewById(R.id.ivClose);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        BodyBoldTextview tvCatName = view.findViewById(R.id.tvCatName);
        CoolHeadingText viewAll = view.findViewById(R.id.viewAll);


        tvCatName.setText(model.getTag());


        // Close reaches dismissCategoryBottomSheet through onHomeActionClick, which dismisses the
        // field bottomSheetDialog, the dialog just built.
        ivClose.setOnClickListener(v -> onHomeActionClick(HomePageActivity.this, v));


        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        productsRecyclerLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.addItemDecoration(new GridSpacing(2, Helper.dpToPx(1, getApplicationContext()), false));
        recyclerView.setLayoutManager(productsRecyclerLayoutManager);

        // The adapter reports taps to onSelected, which also dismisses this dialog.
        mAdapter = new ItemAdapter(this, model.getOnClick(), model.getTag(), this);
        recyclerView.setAdapter(mAdapter);

        viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // View-all handles only four tags. Eyeglasses and sunglasses use the redirect path
                // without slashes as the category, for example "/eyeglasses/" becomes
                // "eyeglasses". Other tags just close the dialog.
                String queryStr = "";
                if (model.getTag().equalsIgnoreCase("Eyeglasses") || model.getTag().equalsIgnoreCase("Sunglasses")) {
                    queryStr = model.getRedirectUrl().replace("/", "");
                    StringBuilder builder = new StringBuilder();
                    com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "listing");
                    RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(model.getRedirectUrl()).toString(), queryStr, "", "");
                } else if (model.getTag().equalsIgnoreCase("Kids Glasses")) {
                    StringBuilder builder = new StringBuilder();
                    com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "listing");
                    RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(model.getRedirectUrl()).toString(), "eyeglasses", "kids", "");
                } else if (model.getTag().equalsIgnoreCase("Contact Lens")) {
                    RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "collections/contact-lenses/"), "contact-lenses", "", "");
                }

                // The dialog closes whichever branch ran, including none.
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Stores the count and updates the badge on the UI thread, since getCartCount's listener may
     * call it from another thread.
     */
    private void showCounterValue(int cartvalue) {
        cart_value = cartvalue;

        // The null check covers calls that arrive before views are bound.
        if (counter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (cart_value == 0) {
                        counter.setVisibility(View.GONE);
                    } else {
                        counter.setVisibility(View.VISIBLE);
                        counter.setText(String.valueOf(cart_value));
                    }
                }
            });
        }
    }


    /**
     * Shows a full-screen joining-bonus dialog to a logged-in user. Redeeming or cancelling resets
     * the registration amount so onResume does not show it again.
     */
    private void showJoiningBonus() {

        if (!Utils.isUserLogedIn(getApplicationContext())) {
            return;
        }

        final Dialog codeDialog = new Dialog(this);
        codeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = codeDialog.getWindow();

        // Touching outside cancels the dialog, which runs the cancel listener below.
        codeDialog.setCanceledOnTouchOutside(true);

        // MATCH_PARENT with a transparent background makes the inflated layout cover the screen
        // with no dialog frame.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        View view = getLayoutInflater().inflate(R.layout.joining_bonus, null);


        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        codeDialog.setContentView(view);
        CoolHeadingText couponCode = view.findViewById(R.id.coupon_code);
        CoolHeadingText userName = view.findViewById(R.id.user);

        CoolButton btnReedem = view.findViewById(R.id.button);


        btnReedem.setOnClickListener(new CoolOnClickListner() {
            @Override
            public void onOneClick(View view) {

                // Redeem resets the amount before opening the cash screen.
                Utils.setIsNewRegister(getApplicationContext(), 0);
                codeDialog.dismiss();

                Intent intent = new Intent(HomePageActivity.this, EMECashActivity.class);
                startActivity(intent);
            }
        });

        codeDialog.setOnCancelListener(dialog -> onJoiningBonusDismissed(dialog));


        // The greeting uses the stored user's first name.
        userName.setText(String.format("Hi %s", Utils.getActiveUser(getApplicationContext()).getUserData().getFirstname()));
        // The amount from Utils.IsRegister is shown with a rupee sign, so 100 appears as "₹100".
        couponCode.setText(String.format("₹%s", Utils.IsRegister(getApplicationContext())));
        codeDialog.show();
    }


    /**
     * Builds the men's dialog from the first entry of the section "4" block. It cannot be dragged
     * or cancelled, so only its close icon and category rows leave it.
     */
    private void showMenBottomSheet(NewHomeScreenModel trendingModel) {
        bottomSheetDialogMen = new BottomSheetDialog(this);
        bottomSheetDialogMen.setContentView(R.layout.bottom_men);
        bottomSheetDialogMen.getBehavior().setDraggable(false);
        bottomSheetDialogMen.setCancelable(false);

        ImageView ivCloseMen = bottomSheetDialogMen.findViewById(R.id.ivCloseMen);
        ImageView ivMenGlassesOne = bottomSheetDialogMen.findViewById(R.id.ivMenGlassesOne);
        ImageView ivMenGlassesTwo = bottomSheetDialogMen.findViewById(R.id.ivMenGlassesTwo);
        ImageView ivMenGlassesThree = bottomSheetDialogMen.findViewById(R.id.ivMenGlassesThree);
        ImageView ivMenGlassesFour = bottomSheetDialogMen.findViewById(R.id.ivMenGlassesFour);

        RecyclerView rvMenCategorries = bottomSheetDialogMen.findViewById(R.id.rvMenCategorries);
        rvMenCategorries.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMenCategorries.setItemAnimator(new DefaultItemAnimator());
        rvMenCategorries.setHasFixedSize(true);

        ArrayList<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> trendingModelList = new ArrayList<>();

        trendingModelList.clear();

        // Section "4" holds the gender categories; the first entry is the men's one
        for (int i = 0; i < trendingModel.getData().size(); i++) {
            // Every section "4" block adds its first entry's targets, so two such blocks would
            // merge their lists.
            if (trendingModel.getData().get(i).getSection().equals("4")) {
                for (NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick newDataBeanOnClick : trendingModel.getData().get(i).getNew_data().get(0).getOnClick()) {
                    trendingModelList.add(newDataBeanOnClick);
                }
            }
        }
        menSectionAdapter = new MenSectionAdapter(this, new MenSectionAdapter.onAddSelectedListner() {
            @Override
            public void onAddSelected(NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick trendingModel) {
                String queryString = "";
                // split takes a regular expression, so "/?filters" matches "filters" with or
                // without a slash before it. "/eyeglasses/?filters=%22lens%22:%22single%22" splits
                // to "/eyeglasses/?", then substring and replace leave "eyeglasses", and the lens
                // part below becomes "single".
                if (trendingModel.getRedirect_url().contains("?filters")) {
                    String res = trendingModel.getRedirect_url().split("/?filters")[0].substring(1).replace("/?", "");
                    if (trendingModel.getRedirect_url().contains("%22lens%22:%22")) {
                        queryString = trendingModel.getRedirect_url().split("%22lens%22:%22")[1].replace("%22", "");
                    }
                    RedirectionUtils.sendToListingPageMenWomen(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + res + "/", res, "Men", "", queryString);
                } else {
                    if (!trendingModel.getTag().isEmpty()) {
                        // These three tags open a collection: "/collections/reading-glasses/"
                        // gives s[1] "reading-glasses/", used both as the path and as the last
                        // argument.
                        if (trendingModel.getTag().equalsIgnoreCase("contact lenses") || trendingModel.getTag().equalsIgnoreCase("computer glasses") || trendingModel.getTag().equalsIgnoreCase("reading glasses")) {
                            String s[] = trendingModel.getRedirect_url().split("/collections/");
                            StringBuilder builder = new StringBuilder();
                            com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "collections/");
                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(s[1]).toString(), "", "Men", s[1]);
                        } else {
                            // A plain gender path such as "/eyeglasses/men/" becomes "eyeglasses/"
                            // for the listing and "eyeglasses" as the category.
                            if (trendingModel.getRedirect_url().contains("men/")) {
                                try {
                                    String s = trendingModel.getRedirect_url().split("men/")[0].substring(1);
                                    queryString = s.replace("/", "");
                                    RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + s, queryString, "", "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // Each selection logs the target's tag, whichever branch ran.
                AnalytcisKt.log(new Analytics.first_b_gender_category_selected(trendingModel.getTag()));
            }
        }, trendingModelList);
        rvMenCategorries.setAdapter(menSectionAdapter);

        ivCloseMen.setOnClickListener(new HomePageClickListener(this, 0));


        bottomSheetDialogMen.show();
    }

    /**
     * The women's dialog, built like the men's from the second entry of section "4", plus four
     * fixed tiles that close the dialog after navigating.
     */
    private void showWomenBottomSheet(NewHomeScreenModel trendingModel) {
        bottomSheetDialogWoMen = new BottomSheetDialog(this);
        bottomSheetDialogWoMen.setContentView(R.layout.bottom_women);
        bottomSheetDialogWoMen.getBehavior().setDraggable(false);
        bottomSheetDialogWoMen.setCancelable(false);

        ImageView ivCloseWomen = bottomSheetDialogWoMen.findViewById(R.id.ivCloseWomen);
        ImageView ivWoMenGlassesOne = bottomSheetDialogWoMen.findViewById(R.id.ivWoMenGlassesOne);
        ImageView ivWoMenGlassesTwo = bottomSheetDialogWoMen.findViewById(R.id.ivWoMenGlassesTwo);
        ImageView ivWoMenGlassesThree = bottomSheetDialogWoMen.findViewById(R.id.ivWoMenGlassesThree);
        ImageView ivWoMenGlassesFour = bottomSheetDialogWoMen.findViewById(R.id.ivWoMenGlassesFour);

        RecyclerView rvWoMenCategorries = bottomSheetDialogWoMen.findViewById(R.id.rvWoMenCategorries);
        rvWoMenCategorries.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvWoMenCategorries.setItemAnimator(new DefaultItemAnimator());
        rvWoMenCategorries.setHasFixedSize(true);

        ArrayList<NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick> trendingModelList = new ArrayList<>();
        trendingModelList.clear();

        // Section "4" holds the gender categories; the second entry is the women's one
        for (int i = 0; i < trendingModel.getData().size(); i++) {
            if (trendingModel.getData().get(i).getSection().equals("4")) {
                // Index 1 is the women's entry; a section "4" block with fewer than two entries
                // throws here.
                for (NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick newDataBeanOnClick : trendingModel.getData().get(i).getNew_data().get(1).getOnClick()) {
                    trendingModelList.add(newDataBeanOnClick);
                }
            }
        }
        woMenSectionAdapter = new WoMenSectionAdapter(this, new WoMenSectionAdapter.onAddSelectedListner() {
            @Override
            public void onAddSelected(NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick trendingModel) {
                String queryString = "";
                if (trendingModel.getRedirect_url().contains("?filters")) {
                    String res = trendingModel.getRedirect_url().split("/?filters")[0].substring(1).replace("/?", "");
                    if (trendingModel.getRedirect_url().contains("%22lens%22:%22")) {
                        queryString = trendingModel.getRedirect_url().split("%22lens%22:%22")[1].replace("%22", "");
                    }
                    RedirectionUtils.sendToListingPageMenWomen(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + res + "/", res, "Women", "", queryString);
                } else {
                    if (!trendingModel.getTag().isEmpty()) {
                        if (trendingModel.getTag().equalsIgnoreCase("contact lenses") || trendingModel.getTag().equalsIgnoreCase("computer glasses") || trendingModel.getTag().equalsIgnoreCase("reading glasses")) {
                            String s[] = trendingModel.getRedirect_url().split("/collections/");
                            StringBuilder builder = new StringBuilder();
                            com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "collections/");
                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(s[1]).toString(), "", "Women", s[1]);
                        } else {
                            // "/sunglasses/women/" splits on "women/" to "/sunglasses/", giving
                            // "sunglasses/" and "sunglasses".
                            if (trendingModel.getRedirect_url().contains("women/")) {
                                try {
                                    String s = trendingModel.getRedirect_url().split("women/")[0].substring(1);
                                    queryString = s.replace("/", "");
                                    RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + s, queryString, "", "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                AnalytcisKt.log(new Analytics.first_b_gender_category_selected(trendingModel.getTag()));
            }
        }, trendingModelList);
        rvWoMenCategorries.setAdapter(woMenSectionAdapter);

        ivCloseWomen.setOnClickListener(new HomePageClickListener(this, 1));

        ivWoMenGlassesOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "listing/sunglasses/"), "sunglasses", "", "");
                bottomSheetDialogWoMen.dismiss();
            }
        });

        ivWoMenGlassesTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "listing/eyeglasses/"), "eyeglasses", "", "");
                bottomSheetDialogWoMen.dismiss();
            }
        });


        ivWoMenGlassesThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "collections/contact-lenses/"), "contact-lenses", "Women", "");
                bottomSheetDialogWoMen.dismiss();
            }
        });


        ivWoMenGlassesFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "collections/computer-glasses/"), "", "Women", "computer-glasses");
                bottomSheetDialogWoMen.dismiss();
            }
        });

        bottomSheetDialogWoMen.show();
    }

    /**
     * Shows the content and fills every section in a fixed order. A block shorter than the code
     * expects throws IndexOutOfBoundsException, which hides the whole page and files a crash
     * report. Any other exception is not caught here.
     */
    private void startPopulatingHomePage(NewHomeScreenModel homePageModel) {

        try {

            // The shimmer gives way to the content, which grows from its layout scale and alpha to
            // full size over 300 ms.
            parentShimmerLayout.setVisibility(View.GONE);
            main_parent.setVisibility(View.VISIBLE);
            main_parent.animate().scaleX(1).scaleY(1).alpha(1).setDuration(300).start();


            // cat_population reads block 0 directly, so an empty data list fails here before any
            // other section is filled.
            cat_population(homePageModel);
            newBannerAdapter(homePageModel);

            eyeGlassesBrandsData(homePageModel);

            miniOffer(homePageModel);

            newArrivalsData(homePageModel);

            trendingData(homePageModel);

            sunGlassesBrandsData(homePageModel);

            eyeGlassesShapesData(homePageModel);

            latestSunglassesCollectionData(homePageModel);

            newOfferData(homePageModel);
            // Contact details go to preferences so the footer text and the phone handler can read
            // them.
            Utils.setCourierReAmt(this, homePageModel.getCourierReimburseAmt());
            Utils.setContactNumber(this, homePageModel.getContactNumber());
            Utils.setSupportEmail(this, homePageModel.getSupportEmail());

            sunGlassesShapesData(homePageModel);

            // Section "20": first offer banner
            for (int i = 0; i < homePageModel.getData().size(); i++) {

                // Made visible on every loop pass, so it stays visible unless a section "20" block
                // has a null list.
                offer_new_one.setVisibility(View.VISIBLE);
                if (homePageModel.getData().get(i).getSection().equals("20")) {

                    if (homePageModel.getData().get(i).getNew_dataWithOutOnClick() != null) {

                        // Only the first item of section "20" is shown.
                        setImage(homePageModel.getData().get(i).getNew_dataWithOutOnClick().get(0).getImage(), offer_new_one);

                        final int finalI = i;
                        offer_new_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // A static item opens its redirect in the in-app browser with a
                                // fixed title; a non-static one goes to a listing, with four fixed
                                // paths and a fallback category taken from the path.
                                if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).isStaticc()) {

                                    String redirect_url = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl();
                                    Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                                    intent.putExtra("url", redirect_url);
                                    intent.putExtra("title", "Home Eye Test");
                                    startActivity(intent);

                                } else {

                                    // Redirect path without slashes, used as the listing category
                                    String category = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().replace("/", "");

                                    if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/contact-lenses/")) {
                                        RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "collections/contact-lenses/"), "contact-lenses", "", "");
                                    } else if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/collections/computer-glasses/")) {
                                        StringBuilder builder = new StringBuilder();
                                        com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "listing");
                                        RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), "computer-glasses", "", "");
                                    } else if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/collections/reading-glasses/")) {
                                        StringBuilder builder = new StringBuilder();
                                        com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "listing");
                                        RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), "reading-glasses", "", "");
                                    } else if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/prescription-sunglasses/")) {
                                        StringBuilder builder = new StringBuilder();
                                        com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "listing");
                                        RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), "prescription-sunglasse", "", "");
                                    } else {

                                        StringBuilder builder = new StringBuilder();
                                        com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "listing");
                                        RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), category, "", "");
                                    }


                                }
                            }


                        });

                    } else {
                        offer_new_one.setVisibility(View.GONE);
                    }
                }

            }


            // Section "21": second offer banner, image or video thumbnail
            for (int i = 0; i < homePageModel.getData().size(); i++) {
                // Section "21" shows a video thumbnail when the first item is a video and the
                // image otherwise.
                if (homePageModel.getData().get(i).getSection().equals("21")) {
                    offer_new_two.setVisibility(View.VISIBLE);

                    if (homePageModel.getData().get(i).getNew_dataWithOutOnClick() != null) {

                        if (homePageModel.getData().get(i).getNew_dataWithOutOnClick().get(0).isVideo()) {
                            setImage(homePageModel.getData().get(i).getNew_dataWithOutOnClick().get(0).getThumbnailUrl(), offer_new_two);
                        } else {
                            setImage(homePageModel.getData().get(i).getNew_dataWithOutOnClick().get(0).getImage(), offer_new_two);
                        }

                        final int finalI = i;
                        offer_new_two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Video items open the video player with the stored video id
                                // whether or not they are static. Non-video static items open the
                                // browser; the rest go to a listing like section "20".
                                if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).isStaticc()) {
                                    if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).isVideo()) {
                                        String video_link = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getYoutubeVideoUrl();
                                        Intent intent = new Intent(HomePageActivity.this, YoutubeVideoPlayerActivity.class);
                                        intent.putExtra("youtube_url", video_link);
                                        startActivity(intent);
                                    } else {

                                        String redirect_url = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl();
                                        Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                                        intent.putExtra("url", redirect_url);
                                        intent.putExtra("title", "");
                                        startActivity(intent);

                                    }

                                } else {

                                    if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).isVideo()) {
                                        String video_link = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getYoutubeVideoUrl();
                                        Intent intent = new Intent(HomePageActivity.this, YoutubeVideoPlayerActivity.class);
                                        intent.putExtra("youtube_url", video_link);
                                        startActivity(intent);
                                    } else {

                                        // Redirect path without slashes, used as the listing category
                                        String category = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().replace("/", "");

                                        if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/contact-lenses/")) {
                                            RedirectionUtils.sendToListingPage(HomePageActivity.this, UrlBuilder.buildUrl(new StringBuilder(), "collections/contact-lenses/"), "contact-lenses", "", "");
                                        } else if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/collections/computer-glasses/")) {
                                            StringBuilder builder = new StringBuilder();
                                            com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "listing");
                                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), "computer-glasses", "", "");
                                        } else if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/collections/reading-glasses/")) {
                                            StringBuilder builder = new StringBuilder();
                                            com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "listing");
                                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), "reading-glasses", "", "");
                                        } else if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl().equals("/prescription-sunglasses/")) {
                                            StringBuilder builder = new StringBuilder();
                                            com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "listing");
                                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), "prescription-sunglasse", "", "");
                                        } else {

                                            StringBuilder builder = new StringBuilder();
                                            com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(builder, "listing");
                                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl()).toString(), category, "", "");
                                        }


                                    }


                                }


                            }


                        });

                    } else {
                        offer_new_two.setVisibility(View.GONE);
                    }
                }

            }


            // The scanner area is shown only for a block titled "Lens Power Scanner" (ignoring
            // case) whose first image item exists.
            for (int i = 0; i < homePageModel.getData().size(); i++) {
                if (homePageModel.getData().get(i).getTitle().equalsIgnoreCase("Lens Power Scanner")) {
                    if (homePageModel.getData().get(i).getNew_dataWithOutOnClick() != null) {
                        ll_scanner.setVisibility(View.VISIBLE);
                        tvScannerTitle.setText(homePageModel.getData().get(i).getTitle());
                        setImage(homePageModel.getData().get(i).getNew_dataWithOutOnClick().get(0).getImage(), img_6o6);

                        final int finalI = i;
                        img_6o6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Non-static scanner items do nothing when tapped.
                                if (homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).isStaticc()) {

                                    String redirect_url = homePageModel.getData().get(finalI).getNew_dataWithOutOnClick().get(0).getRedirectUrl();

                                    HelperKt.logcat(tag, "redirect_url >>" + redirect_url);
                                    Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                                    intent.putExtra("url", redirect_url);
                                    startActivity(intent);

                                }
                            }
                        });

                    } else {
                        ll_scanner.setVisibility(View.GONE);
                    }
                }


            }

            kidsAndTeenData(homePageModel);

            newBrandsData(homePageModel);

            newGuideData(homePageModel);

            // The splash image is fetched last, after every section is filled.
            changeSplashScreen(homePageModel);

            // Footer text is read back from the preferences written above.
            tvPhone.setText(Utils.getContactNumber(this));
            tvSupportEmail.setText(Utils.getSupportEmail(this));

        } catch (IndexOutOfBoundsException e) {

            // Any short list hides all content rather than showing a partly filled page.
            e.printStackTrace();
            Helper.submitCrashReport("HomePageActivity", "home screen api", Log.getStackTraceString(e));
            main_parent.setVisibility(View.GONE);
        }

    }


    /**
     * This sends a rating for one ordered product. The user id and email come from the stored user
     * model; review is the comment sent with it ("" for a star tap). pos is the adapter row to
     * refresh on success.
     */
    private void submitRatingAndReview(UserReview.ProductsBean model, int pos, int rating, String review) {

        // Sends the rating as a string along with the order id and SKU; onError is empty, so a
        // network failure leaves the row unchanged.
        ApiServices.createService(RetrofitApi.class).updateReview(EndPoints.UPDATE_REVIEW,
                String.valueOf(Utils.getUserDataModel(getApplicationContext()).getId()),
                review, String.valueOf(rating), model.getOrderId(), model.getSkuid(), Utils.getUserDataModel(getApplicationContext()).getEmail())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                        // Status 2000 keeps the new rating and redraws just that row.
                        if (jsonObject.get("status").getAsInt() == 2000) {
                            model.setRatings(rating);
                            userRevewadapter.chageItem(pos);
                        } else {
                            // Any other status resets the rating to 0, redraws the whole list and
                            // shows the server's msg, which must be present.
                            model.setRatings(0);
                            userRevewadapter.notifyDataSetChanged();
                            Helper.showToast(getApplicationContext(), jsonObject.get("msg").getAsString());
                        }


                    }
                });


    }

    /**
     * Fills the sunglasses brands row from the block titled exactly "Sunglasses Brands"; a null
     * list hides the wrapper.
     */
    private void sunGlassesBrandsData(NewHomeScreenModel newHomeScreenModel) {

        ArrayList<NewHomeScreenModel.DataBean.NewDataBean> newDataBeans = new ArrayList<>();
        newDataBeans.clear();
        for (int i=0;i<newHomeScreenModel.getData().size();i++){
            if (newHomeScreenModel.getData().get(i).getTitle().equals("Sunglasses Brands")){
                if (newHomeScreenModel.getData().get(i).getNew_data() != null) {
                    ll_sunGlassesBrands.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBean newDataBean : newHomeScreenModel.getData().get(i).getNew_data()) {
                        newDataBeans.add(newDataBean);
                    }
                    sunGlass_brands_adapter.setData(newDataBeans);
                    tvSunGlassesBrandTitle.setText(newHomeScreenModel.getData().get(i).getTitle());
                    int dotcount = newDataBeans.size();
                    ll_sunGlassesBrands.setVisibility(View.VISIBLE);
                } else {
                    ll_sunGlassesBrands.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The only fill method that tests getData() for null; the rest would throw on a null list.
     */
    private void sunGlassesShapesData(NewHomeScreenModel newHomeScreenModel) {
    ArrayList<NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick> newDataBeansWithOutOnClick = new ArrayList<>();
        if (newHomeScreenModel.getData() != null) {
            for (int i = 0; i < newHomeScreenModel.getData().size(); i++) {
                if (newHomeScreenModel.getData().get(i).getTitle().equals("Sunglasses Shapes")) {
                    if (newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick() != null) {
                        tvSunGlassesShapes.setVisibility(View.VISIBLE);
                        for (NewHomeScreenModel.DataBean.NewDataBeanWithOutOnClick newDataBean : newHomeScreenModel.getData().get(i).getNew_dataWithOutOnClick()) {
                            newDataBeansWithOutOnClick.add(newDataBean);
                        }
                        sunGlass_shapes_adapter.setData(newDataBeansWithOutOnClick);
                        tvSunGlassesShapes.setText(newHomeScreenModel.getData().get(i).getTitle());

                    } else {
                        tvSunGlassesShapes.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Shows the sixth block's first item as the sunglasses banner, by position and not by title or
     * section.
     */
    private void sunglassesBanner(NewHomeScreenModel newHomeScreenModel) {
        setImage(newHomeScreenModel.getData().get(5).getNew_data().get(0).getImage(), sun_banner);
    }

    /**
     * Hands the page, name, offer price and brand name straight to RedirectionUtils.
     */
    private void takeToPerticularPage(String pageData, String pageName, String offerPrice, String brandName) {
        RedirectionUtils.takeToPerticularPage(this, pageData, pageName ,offerPrice, brandName);
    }

    private void takeToProductDetails(String sku_id) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("skuid", sku_id);
        // SINGLE_TOP reuses a product screen already at the top of the stack instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }



    /**
     * Fills trending eyeglasses from the product list of the block titled exactly "Trending
     * Eyeglasses".
     */
    private void trendingData(NewHomeScreenModel newHomeScreenModel) {
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanTrue> newDataBeansTrue = new ArrayList<>();
        for (int i = 0; i < newHomeScreenModel.getData().size(); i++) {
            if (newHomeScreenModel.getData().get(i).getTitle().equals("Trending Eyeglasses")) {
                if (newHomeScreenModel.getData().get(i).getNew_dataWithTrue() != null) {
                    tvTrendingTitle.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBeanTrue ndbt : newHomeScreenModel.getData().get(i).getNew_dataWithTrue()) {
                        newDataBeansTrue.add(ndbt);
                    }
                    new_trending_eyeGlass_adapter.setData(newDataBeansTrue);
                    tvTrendingTitle.setText(newHomeScreenModel.getData().get(i).getTitle());
                    int position = i;
                    viewAllTrending.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StringBuilder urlBuilder = new StringBuilder();
                            com.talravio.emeapp.Adapters.UrlBuilder.appendBaseUrl(urlBuilder, "listing");
                            // View-all opens the block's redirect under the listing base as
                            // eyeglasses and logs "Trending Eyeglasses|viw_all".
                            RedirectionUtils.sendToListingPage(HomePageActivity.this, urlBuilder.append(newHomeScreenModel.getData().get(position).getRedirectUrl()).toString(), "eyeglasses", "","");
                            Analytics.first_a_trending str = new Analytics.first_a_trending("Trending Eyeglasses|viw_all");
                            AnalytcisKt.log(str);
                        }
                    });
                } else {
                    tvTrendingTitle.setVisibility(View.GONE);
                }
            }
        }
    }







       /**
        * Redraws the banner dots: one default dot per item in block pos, then the dot at dotIndex
        * is marked selected. For a four-banner block on page 2, four dots are added and the third
        * is selected.
        */
       public void addDot(int dotIndex, NewHomeScreenModel newHomeScreenModel, LinearLayout carousal_dots, int pos) {
        dots = new ImageView[newHomeScreenModel.getData().get(pos).getNew_data().size()];
        carousal_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(HomePageActivity.this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.default_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            carousal_dots.addView(dots[i], params);
        }
        dots[dotIndex].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_dot));
    }


    /**
     * Same as addDot for the mini-offer row. The index must lie inside the block's new_data list.
     */
    public void addDotMini(int dotIndex, NewHomeScreenModel newHomeScreenModel, LinearLayout carousal_dots, int pos) {
        dots = new ImageView[newHomeScreenModel.getData().get(pos).getNew_data().size()];
        carousal_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(HomePageActivity.this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.default_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            carousal_dots.addView(dots[i], params);
        }
        dots[dotIndex].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_dot));
    }


    /**
     * A touch-down outside the expanded in-layout category sheet collapses it and consumes the
     * touch, so the view underneath does not get it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            Rect outRect = new Rect();
            bottom_sheet.getGlobalVisibleRect(outRect);
            // Raw coordinates are screen-based, matching getGlobalVisibleRect.
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Grows a view from 0 to its measured height, then sets WRAP_CONTENT so it can resize later. A
     * 200 px target at density 2.0 runs for 100 ms.
     */
    public void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // Height is set to 0 before the view becomes visible, so the first frame does not flash
        // the full height.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // At the last frame the height becomes WRAP_CONTENT rather than the fixed measured
                // height.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
// 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Fetches the cart count through Volley and updates the badge. A parse error or network error
     * leaves the badge as it was.
     */
    @Override
    public void getCartCount() {

        ServerConnection.requestSerevreWithGet(EndPoints.getCartCount(), ConstantsHelper.BASE_ACTIVITY_TAG, new ServerListner() {
            @Override
            public void OnSuccessListner(String response) {
                LogHelper.logMessage("cart count >>   ", response, tag);
                try {
                    JSONObject dataObj = new JSONObject(response).getJSONObject("data");
                    // Reads data.cart_count from the body; a missing key throws and is caught
                    // below.
                    int cart_value = dataObj.getInt("cart_count");
                    showCounterValue(cart_value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorListner(VolleyError error) {
                error.printStackTrace();
            }
        });

    }

    /**
     * Reloads the home data and the cart count.
     */
    public void handleLogout() {
        initView();
        getCartCount();

    }

    /**
     * Request 21 reloads reviews on RESULT_OK. A cancelled immediate update closes the app's
     * activities, while a cancelled flexible update only sets the decline flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {
            if (resultCode == RESULT_OK) {
                getUserReviewProduct();
            }
        } else if (requestCode == RequestCodes.IN_APP_UPDATE_IMMEDIATE.getValue()) {
            HelperKt.logcat(tag, "In App Update> onActivityResult > requestCode> " + requestCode);
            HelperKt.logcat(tag, "In App Update> onActivityResult > resultCode> " + resultCode);
            switch (resultCode) {
                case Activity.RESULT_OK:
                    HelperKt.logcatI(tag, "In App Update> RESULT_OK! Result code: " + resultCode);
                    break;
                case Activity.RESULT_CANCELED:
                    HelperKt.logcatI(tag, "In App Update> Update flow failed! Result code: " + resultCode);
                    // finishAffinity closes this activity and those below it in the task, so a
                    // forced update cannot be skipped by cancelling.
                    finishAffinity();
                    break;
                // Code 1 is the failure result; it is logged only.
                case 1:
                    HelperKt.logcatI(tag, "In App Update> RESULT_IN_APP_UPDATE_FAILED! Result code: " + resultCode);
                    break;
            };
        } else if (requestCode == RequestCodes.IN_APP_UPDATE_FLEXIBLE.getValue()) {
            HelperKt.logcat(tag, "In App Update> onActivityResult > requestCode> " + requestCode);
            HelperKt.logcat(tag, "In App Update> onActivityResult > resultCode> " + resultCode);

            switch (resultCode) {
                case Activity.RESULT_OK:
                    HelperKt.logcatI(tag, "In App Update> RESULT_OK! Result code: " + resultCode);
                    HelperKt.snackBar(this, "Update is downloading in background");
                    break;
                case Activity.RESULT_CANCELED:
                    HelperKt.logcatI(tag, "In App Update> Update flow failed! Result code: " + resultCode);
                    // Setting APP_UPDATE_DENIED stops handleAppUpdateInfo and the install prompt
                    // from running again in this process.
                    Utils.APP_UPDATE_DENIED = true;
                    break;
                case 1:
                    HelperKt.logcatI(tag, "In App Update> RESULT_IN_APP_UPDATE_FAILED! Result code: " + resultCode);
                    break;
            };
        }
    }

    /**
     * The order matters: content view and ButterKnife binding come before any view use, behaviors
     * before bootomSheetClick, adapters before initView, and the logger before
     * getNotificationINtent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger injection runs before the layout is set.
        dagger.android.AndroidInjection.inject(this);
        super.setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        handleNavigation();
        glide = Glide.with(this);
        logger = AppEventsLogger.newLogger(this);
        logger.logEvent("fb_mobile_PageView");
        // The behaviors wrap the in-layout sheets and must exist before dispatchTouchEvent first
        // runs.
        behavior = BottomSheetBehavior.from(bottom_sheet);
        behaviormen = BottomSheetBehavior.from(bottom_sheetMen);
        behaviorWomen = BottomSheetBehavior.from(bottom_sheetWoMen);
        bootomSheetClick();
        setActivityTitle("Talravio");
        setOnToolbarClickListner(this);
        // Adapters must exist before initView, whose response handler calls setData on them.
        initRecyclers();
        // Uses the logger created above to record notification events.
        getNotificationINtent();
        parentShimmerLayout.setVisibility(View.VISIBLE);
        parentShimmerLayout.startShimmer();
        initView();
        handleOnClicks();
        navigateToStaticPage();

        AppSignatureHashHelper appSignature = new AppSignatureHashHelper(this);
        // Logs the first app signature hash returned by AppSignatureHashHelper.
        LogAppender.appendAndLog(new StringBuilder("HashKey: "), appSignature.getAppSignatures().get(0), tag);
        HelperKt.logcat(tag, "Refreshed token: MyFirebaseInstanceIDService " + FirebaseInstanceId.getInstance().getToken());
        // A tracking event is given the current Date and a JSON payload whose "event" is
        // "viewHome", then passed with that time to the tracker from getCretio. If the JSON cannot
        // be built, null is passed.
        com.criteo.events.f event = new com.criteo.events.m();
        com.criteo.events.k cretio = Talravio.getInstance().getCretio();
        // A missing tracker throws here and stops onCreate.
        Objects.requireNonNull(cretio);
        event.b = new Date();
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("event", "viewHome");
            json.put("timestamp", com.criteo.events.n.c(event.b));
            com.criteo.events.n.a(event, json);
        } catch (JSONException e) {
            Log.e("[Criteo]", "Error in JSON serialisation", e);
            json = null;
        }
        cretio.b(json, event.b.getTime());
        // The auto-start prompt is delayed 4 seconds and runs only while the first-permission flag
        // is set.
        if (Utils.IsfirstPermission(getApplicationContext()))
            new Handler().postDelayed(this::showAlertPromptingPermission, 4000);

        // Resolves a pending dynamic link. With link data, its deep link goes to parseDynamicUri;
        // without it, an intent that has extras goes to getIndexingIntent.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {

                    HelperKt.logcat(tag, "success of dynamic link");
                    if (pendingDynamicLinkData != null) {
                        // String.valueOf logs "null" when the link data has no deep link.
                        HelperKt.logcat(tag, String.valueOf(pendingDynamicLinkData.getLink()));

                        Uri deepLink = null;
                        if (pendingDynamicLinkData.getLink() != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }

                        if (deepLink != null) {
                            parseDynamicUri(deepLink);
                        }

                        // Logging here reads deepLink and the intent data without null checks; any
                        // exception is caught, and extractUTM then does not run.
                        try {
                            HelperKt.logcatI(tag, "DynamicLinks > Deep Link > " + deepLink.toString());
                            for (String key : pendingDynamicLinkData.getExtensions().keySet()) {
                                HelperKt.logcatI(tag, "DynamicLinks > getExtensions > " + key + " > " + pendingDynamicLinkData.getExtensions().get(key));
                            }
                            HelperKt.logcatI(tag, "DynamicLinks > intent data > " + getIntent().getData().toString());
                            extractUTM(pendingDynamicLinkData.getExtensions());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (getIntent().getExtras() != null) {
                            getIndexingIntent(getIntent());
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(tag, "DynamicLinks:onFailure", e);
                        FirebaseCrashlytics.getInstance().log("DynamicLinks:onFailure " + e);
                    }
                });

        // The same check sets visibility and decides whether to load the banner image.
        mBannerBuyOnCall.setVisibility(BuyOnCallModel.Companion.showBuyOnCall("home_page") ? View.VISIBLE : View.GONE);
        if (BuyOnCallModel.Companion.showBuyOnCall("home_page")) {
            Glide.with(this).load(BuyOnCallModel.Companion.getInstance().getData().getBannerUrl()).into(mBannerBuyOnCall);
        }
        mBannerBuyOnCall.setOnClickListener(v -> invokeOnCreateClick(this, v));
        AnalytcisKt.log(new Analytics.homePageNew());

        // The four gender taps pass the current model, which is null until the first response is
        // parsed.
        eye_men_banner.setOnClickListener(v -> {
            showMenBottomSheet(newHomeScreenModel);
        });
        eye_men.setOnClickListener(v -> {
            showMenBottomSheet(newHomeScreenModel);
        });
        eye_women_banner.setOnClickListener(v -> {
            showWomenBottomSheet(newHomeScreenModel);
        });
        eye_women.setOnClickListener(v -> {
            showWomenBottomSheet(newHomeScreenModel);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // A pending logout flag clears the stored login on return to this screen, then the base
        // class refreshes the logout state.
        super.onResume();

        if (Utils.isUserLogedIn(getApplicationContext())) {
            if (Utils.isLogout(getApplicationContext())) {
                Utils.setLogin(getApplicationContext(), false);
                Utils.setUser(getApplicationContext(), "");
                Utils.setLoginMethod(getApplicationContext(), "");
                Utils.setfav(getApplicationContext(), null);
                Utils.setLogout(getApplicationContext(), false);
            }
        }
        super.handleLogoutState();
        // The cart count is requested in both branches; without a user model the favourites area
        // is hidden as well.
        if (Utils.getUserDataModel(getApplicationContext()) != null) {
            getCartCount();
        } else {
            getCartCount();
            fav_parent.setVisibility(View.GONE);
        }
        // A positive registration amount shows the bonus dialog on every resume until it is reset.
        if (Utils.IsRegister(getApplicationContext()) > 0) {
            HelperKt.logcat(tag, "");
            showJoiningBonus();
        }
    }

    /**
     * Routes VIEW intents, then handles a "type" extra. Only "order_thanq" opens a screen. The
     * superclass call is skipped when "type" is present.
     */
    @Override
    public void onNewIntent(Intent intent) {
        getIndexingIntent(intent);
        if (intent.hasExtra("type")) {
            if (intent.getStringExtra("type").equalsIgnoreCase("order_thanq")) {
                startActivity(new Intent(HomePageActivity.this, MyOrdersActivity.class));
            }
        } else {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Pending requests tagged "FAVOURITES" are cancelled before the activity stops.
     */
    @Override
    public void onStop() {
        Talravio.getInstance().cancelPendingRequests("FAVOURITES");
        super.onStop();
    }

    /**
     * Chooses immediate or flexible in-app update and asks Play for update information. For
     * example, a forced flag with installed version 40 against app_version 42 gives type 1 and the
     * immediate request code; anything else gives the flexible one.
     */
    public void updateApp(NewHomeScreenModel model) {
        HelperKt.logcat(tag, "In App Update > Update App Initiated");
        // 1 = immediate update, 0 = flexible update
        int appUpdateType = model.isIs_force_update() && Utils.getVersionCode(this) < model.getApp_version() ? 1 : 0;
        int requestCode = appUpdateType != 0 ? RequestCodes.IN_APP_UPDATE_IMMEDIATE.getValue() : RequestCodes.IN_APP_UPDATE_FLEXIBLE.getValue();
        HelperKt.logcatI(tag, "appUpdateType" + appUpdateType);
        HelperKt.logcatI(tag, "requestCode" + requestCode);
        AppUpdateManager manager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfo = manager.getAppUpdateInfo();
        HelperKt.logcat("finalIsForceUpdate value: ", "" + (appUpdateType != 0));
        // The handler gets isLoaded = (type is immediate), which decides whether it fills the page
        // itself before starting the flow.
        appUpdateInfo.addOnSuccessListener(info -> handleAppUpdateInfo(appUpdateType != 0, model, manager, appUpdateType, requestCode, info));
    }

    // Static entry points used by listener classes outside this activity.
    public static void invokeShowCounterValue(HomePageActivity activity) {
        // These static entry points call private members, so listener classes outside the activity
        // can reach them.
        activity.updateCounterView();
    }

    public static void onHomeActionClick(HomePageActivity activity, View view) {
        activity.dismissCategoryBottomSheet(view);
    }

    public static void invokeOnCreateClick(HomePageActivity activity, View view) {
        activity.showBuyOnCallFragment(view);
    }

    /**
     * Forwards to onTrendingSunglassSelected, whose body is empty.
     */
    public static void invokeTrendingSunglassesBind(HomePageModel.DataBean.NewDataBean bean) {
        onTrendingSunglassSelected(bean);
    }

    public static void invokeWomenBottomSheetClick(HomePageActivity activity, View view) {
        activity.dismissWomenBottomSheet(view);
    }

    public static void callShowAlertPromptingPermission(HomePageActivity activity) {
        activity.showAlertPromptingPermission();
    }

    public static void invokeUpdateAppClick(HomePageActivity activity, View view) {
        activity.openPlayStoreForUpdate(view);
    }

    public static void invokeMenBottomSheetClick(HomePageActivity activity, View view) {
        activity.dismissMenBottomSheet(view);
    }

    public static void invokeCatRecyBind(HomePageActivity activity, NewHomeScreenModel.DataBean.NewDataBean bean) {
        activity.handleCategoryClick(bean);
    }

    private void initEvent() {
    }

    private static void onTrendingSunglassSelected(HomePageModel.DataBean.NewDataBean bean) {
    }

    /**
     * The toolbar home action reloads the home data and reviews.
     */
    @Override
    public void onHomeClick() {
        initView();
    }

    /**
     * Handles a target chosen in a category sheet, keyed by the sheet's header. Unmatched headers
     * are treated as eyeglasses frame paths, for example "/eyeglasses/round/full-rim/" gives frame
     * "round" and tag "full-rim".
     */
    @Override
    public void onSelected(NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick data, String headerName) {
        if (headerName.equalsIgnoreCase("Kids Glasses")) {
            // Kids targets open only for the two exact kids paths; any other path navigates
            // nowhere.
            if (data.getRedirect_url().equals("/eyeglasses/kids/")) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + data.getRedirect_url(), "eyeglasses", "kids", "");
            } else if (data.getRedirect_url().equals("/sunglasses/kids/")) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + data.getRedirect_url(), "sunglasses", "kids", "");
            }
        }
        else if (headerName.equalsIgnoreCase("Contact Lens")) {
            // Coloured and transparent lenses get "frame-" put before the part after
            // "/contact-lenses/", so "/contact-lenses/colored/" becomes
            // "/contact-lenses/frame-colored/".
            if (data.getTag().equalsIgnoreCase("Colored Contact Lens") || data.getTag().equalsIgnoreCase("Transparent Contact Lens")) {
                String[] itemArray = data.getRedirect_url().split("/contact-lenses/");
                String redirect_url = "/contact-lenses/" + "frame-" + itemArray[1];
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + redirect_url, "contact-lenses", "", "");
            } else {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + data.getRedirect_url(), "contact-lenses", "", "");
            }

        } else if (headerName.equalsIgnoreCase("Computer Glasses")) {
            RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + data.getRedirect_url(), "computer-glasses", "", "");
        } else if (headerName.equalsIgnoreCase("Reading Glasses")) {
            RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + data.getRedirect_url(), "reading-glasses", "", "");
        }  else if (headerName.equalsIgnoreCase("Power Sunglasses")) {
            RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + data.getRedirect_url(), "prescription-sunglasse", "", "");
        }
          else if (headerName.equalsIgnoreCase("Sunglasses")) {
            RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + data.getRedirect_url(), "sunglasses", "", "");
        }  else {
             // A path without "/eyeglasses/" followed by two segments throws here, before the
             // analytics call and the dismiss.
             String frame_tag[] = data.getRedirect_url().split("/eyeglasses/")[1].split("/");
            String frame = frame_tag[0];
            String tag = frame_tag[1];
            RedirectionUtils.sendToListingPageFrame(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + data.getRedirect_url(), headerName.toLowerCase(), "", "", frame, tag);
        }
        AnalytcisKt.log(new Analytics.first_b_category_selected(data.getAlt_tag()));
        // Dismisses the dialog sheet field, which is built only by showCategoryNewBottomSheet.
        bottomSheetDialog.dismiss();
    }

    /**
     * This callback and the cart, search, view-more and navigation callbacks below have empty
     * bodies; these events cause no action on this screen.
     */
    @Override
    public void onAddFriendSubmit(boolean flag, String value) {

    }

    @Override
    public void onCartSelectedListner() {

    }

    @Override
    public void onSeachClickListner(String constraint) {

    }

    @Override
    public void onViewMoreSelected() {

    }


    @Override
    public void onNavigationCategorySelected(ItemCategory itemCategory) {

    }


    @Override
    public void onNavigationHeaderClicked() {

    }

    /**
     * Spaces grid cells so every column ends up the same width. With includeEdge the outer edges
     * get full spacing; without it only the gaps between cells do.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private boolean includeEdge;
        private int spacing;
        private int spanCount;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The adapter position decides the column by modulo, assuming items fill rows left to
            // right.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column
            if (includeEdge) {
                // With spanCount 2 and spacing 10, column 0 gets left 10 and right 5, and column 1
                // gets left 5 and right 10, so each gap is 10 wide.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, column 0 gets left 0 and right 5 and column 1 gets left 5 and
                // right 0; rows after the first get top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Checks on a background thread whether an address answers HTTP 200, then shows the result in
     * a toast.
     */
    public class imageDownload extends AsyncTask<String, Integer, Boolean> {

        public Boolean imageExists;
        public InputStream in = null;
        public int responseCode = -1;
        public Context context;

        public imageDownload(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public Boolean doInBackground(String... param) {

            try {
                // The address comes from the first execute argument; a malformed one is caught and
                // leaves the result unset.
                URL url = new URL(param[0]);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                con.setRequestProperty("User-Agent", "User-Agent");
                responseCode = con.getResponseCode();
                // 200 gives true and 503 gives false; any other code or an I/O failure leaves
                // imageExists null, which is what gets returned.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    imageExists = true;
                } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                    imageExists = false;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            }
            return imageExists;
        }

        @Override
        public void onPostExecute(Boolean data) {
            // The toast shows "Data true", "Data false" or "Data null".
            Toast.makeText(HomePageActivity.this, "Data " + data, Toast.LENGTH_SHORT).show();

        }

    }
}
