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
import com.bumptech.glide.i;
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
import com.talravio.emeapp.Adapters.TrendingAdapter;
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
import com.facebook.appevents.k;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

public class HomePageActivity extends TalraVioBaseActivity implements TalraVioBaseActivity.OnNaviGationAndToolbarClickListner,
        ItemAdapter.OnTrendingSelectedListner, LoginDialogFragment.OnAddFriendListener {
	@BindView(R.id.offer_viewpager)
	public ViewPager offer_viewpager;
	@BindView(R.id.photos_viewpager)
	public ViewPager photos_viewpager;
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

	@BindView(R.id.img_6o6)
	public ImageView img_6o6;
	@BindView(R.id.recent_poster)
	public ImageView recent_poster;
	@BindView(R.id.arrow_img)
	public ImageView arrow_img;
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

	@BindView(R.id.eye_men_banner)
	public CircleImageView eye_men_banner;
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
	@BindView(R.id.mBannerBuyOnCall)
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
	@BindView(R.id.ll_about)
	public LinearLayout ll_about;
	@BindView(R.id.ll_scanner)
	public LinearLayout ll_scanner;
	@BindView(R.id.offer_recy)
	public RecyclerView offer_recy;
	@BindView(R.id.guide_parent3)
	public LinearLayout offer_eight_parent;
	@BindView(R.id.email_coolwinks)
	public LinearLayout email_coolwinks;
	@BindView(R.id.ll_footerView)
	public android.widget.LinearLayout ll_footerView;
	@BindView(R.id.phone_coolwinks)
	public LinearLayout phone_coolwinks;
	@BindView(R.id.bar)
	public ShimmerFrameLayout parentShimmerLayout;
	@BindView(R.id.fav_parent)
	public LinearLayout fav_parent;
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
	@BindView(R.id.trending_indicator)
	public IndefinitePagerIndicator trending_indicator;
	@BindView(R.id.viewAllTrending)
	public CoolHeadingText viewAllTrending;
	@BindView(R.id.tvNewArrivalsTitle)
	public CoolHeadingText tvNewArrivalsTitle;
	@BindView(R.id.offer_three_parent)
	public LinearLayout offer_three_parent;

	@BindView(R.id.rate_parent)
	public LinearLayout rate_parent;
	@BindView(R.id.tvBrandsTitle)
	public CoolHeadingText tvBrandsTitle;
	@BindView(R.id.tvGuideTitle)
	public CoolHeadingText tvGuideTitle;
	@BindView(R.id.progress)
	public ProgressBar progress;
	@BindView(R.id.tvOfferTitle)
	public CoolHeadingText tvOfferTitle;
	@BindView(R.id.main_parent)
	public NestedScrollView main_parent;

	@BindView(R.id.rl_miniOffer)
	public RelativeLayout rl_miniOffer;
	@BindView(R.id.tvCatName)
	public BodyTextview tvCatName;
	@BindView(R.id.SliderDotsMini)
	public LinearLayout SliderDotsMini;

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
	@BindView(R.id.down_arror_footer)
	public RelativeLayout down_arror_footer;
	@BindView(R.id.pageIndicator)
	public IndefinitePagerIndicator pageIndicator;
	@BindView(R.id.my_acc)
	public LinearLayout my_acc;
	@BindView(R.id.help)
	public LinearLayout help;
	@BindView(R.id.fav)
	public LinearLayout fav;
	private static final int CONTACT_SYNC_PERMISSION = 202;
	public NewHomeScreenModel newHomeScreenModel;
	private CategoryAdapter categoryAdapter;
	public MenSectionAdapter menSectionAdapter;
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
	private int dotscount, dotscountOffer;
	private ImageView[] dots, dotsOffer;
	private GridLayoutManager productsRecyclerLayoutManager;

	public BottomSheetDialog bottomSheetDialog;
	public BottomSheetDialog bottomSheetDialogMen;
	public BottomSheetDialog bottomSheetDialogWoMen;

	public BottomSheetBehavior behavior;
	public BottomSheetBehavior behaviormen;
	public BottomSheetBehavior behaviorWomen;

	private int cart_value = 0;
	TrendingAdapter trendingAdapter;

	private ItemAdapter mAdapter;

	private i glide;
	private k logger;
	private NewBannerPagerAdapter pagerAdapter;
	private MiniOfferPagerAdapter miniOfferAdapter;

	private boolean is_fav_loading = false;
	private boolean is_count_loading = false;

	private FirebaseAnalytics mFirebaseAnalytics;

	private static boolean sIsStoreStopped;
	private static boolean sAiLensesToShow;


	private static boolean isMobileLoginEnabled;
	private static boolean showSocialLogin;

	/**
	 * Shrinks the view from its measured height to nothing and then hides it. The view must
	 * already be measured; if getMeasuredHeight() is 0, the duration is 0 and the only visible
	 * effect is the view being set to GONE.
	 */
	public static void collapse(final View view) {
		// Read once before the animation starts, so every frame scales from the same starting
		// height and not from the height of the previous frame.
		final int initialHeight = view.getMeasuredHeight();
		Animation anim = new Animation() {
			@Override
			public void applyTransformation(float interpolatedTime, Transformation t) {
				// On the last frame the view is hidden rather than given a zero height. Its layout
				// params keep the height set on the frame before, so showing it again later needs
				// a new height.
				if(interpolatedTime == 1){
					view.setVisibility(View.GONE);
				}else{
					// The height falls linearly with interpolated time. For example, with
					// initialHeight 300 and interpolatedTime 0.5, the height becomes 300 - 150 =
					// 150 pixels.
					view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
					view.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		// The duration is one millisecond per density-independent pixel of height. For example,
		// 300 px at density 2.0 gives 150 ms, so taller views collapse more slowly.
		int duration = (int)(initialHeight / view.getContext().getResources().getDisplayMetrics().density);
		anim.setDuration(duration);
		view.startAnimation(anim);
	}

	/**
	 * Turns the arrow upside down when the section is expanded and back to upright when it is
	 * collapsed. Both calls use absolute angles, so repeated calls with the same flag leave the
	 * arrow where it is.
	 */
	private void animateArrow(View view, boolean isExpanded) {
		if (isExpanded) {
			view.animate().rotation(-180.0F).start();
		} else {
			view.animate().rotation(0.0F).start();
		}
	}

	private void bootomSheetClick() {
		// Tapping the dimmed home background collapses the bottom sheet. This uses behavior, so
		// behavior must be assigned before the background can be tapped.
		bgHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			}
		});
	}

	/**
	 * Fills the category row from the first data section only. getData() must hold at least one
	 * entry, because index 0 is read without a size check.
	 */
	private void cat_population(NewHomeScreenModel homePageModel) {
		ArrayList<NewHomeScreenModel.DataBean.NewDataBean> dataList = new ArrayList<>();
		// When that section's list is empty, the adapter is left with whatever data it already
		// had.
		if (!homePageModel.getData().get(0).getNew_data().isEmpty()) {
			for (NewHomeScreenModel.DataBean.NewDataBean newDataBean : homePageModel.getData().get(0).getNew_data()) {
				dataList.add(newDataBean);
			}
			categoryAdapter.setData(dataList);
		}
	}

	/**
	 * Stores the server's splash image URL for later launches. An empty URL leaves the stored
	 * value unchanged, and a null URL would throw on equalsIgnoreCase.
	 */
	private void changeSplashScreen(NewHomeScreenModel homePageModel) {

		if (homePageModel.getSplash_image().equalsIgnoreCase("")) {
			return;
		}

		// The application context is used here, so the load is tied to the app and not to this
		// activity, and can finish after the activity is gone.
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
	 * Compares the installed versionCode with the app version the server reports. The update path
	 * applies only when the installed build is older and Utils.isStoreApp() is false; in every
	 * other case the home page is filled in directly.
	 */
	private void checkVersion(NewHomeScreenModel homePageModel) {
		try {
			if (getPackageManager().getPackageInfo(getPackageName(), 0).versionCode < homePageModel.getApp_version()
					&& !Utils.isStoreApp()) {
				// A forced update clears the saved login state before leaving, so the user has to
				// sign in again after updating.
				if (homePageModel.isIs_force_update()) {
					// a forced update logs the user out and sends them to the update screen
					progress.setVisibility(View.GONE);
					Utils.setLogout(getApplicationContext(), true);
					Utils.setLogin(getApplicationContext(), false);
					Utils.setUser(getApplicationContext(), "");
					Utils.setLoginMethod(getApplicationContext(), "");
					Utils.setfav(getApplicationContext(), null);
					super.handleLogoutState();
					Intent intent = new Intent(this, UpdateApp.class);
					// Clearing the task means the user cannot press back to return to the home
					// screen from the update screen.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
					// No home content is populated on this path; the activity ends right after the
					// update screen starts.
					finish();
				} else {
					// On an optional update, the newer version and the force flag are recorded,
					// and the home page still loads.
					Talravio.setAppVersion(homePageModel.getApp_version(), homePageModel.isIs_force_update());
					Utils.setForce(getApplicationContext(), homePageModel.isIs_force_update());
					startPopulatingHomePage(homePageModel);
				}
			} else {
				startPopulatingHomePage(homePageModel);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	// logs every extra, descending into nested bundles
	private void extractUTM(Bundle bundle) {
		// Each value is read again from the bundle for the type check, the recursive call and the
		// log line. A nested Bundle is descended into instead of logged, so only leaf values
		// appear in the log.
		for (String key : bundle.keySet()) {
			if (bundle.get(key) instanceof Bundle) {
				extractUTM((Bundle) bundle.get(key));
				continue;
			}
			HelperKt.logcat(tag, "extractUTM > " + key + " > " + bundle.get(key));
		}
	}

	/**
	 * Shows the "Eyeglasses Brands" section only when a data section has exactly that title; the
	 * comparison is case-sensitive. If no section matches, the container keeps its current
	 * visibility.
	 */
	private void eyeGlassesBrandsData(NewHomeScreenModel homePageModel) {
		ArrayList<NewHomeScreenModel.DataBean.NewDataBean> dataList = new ArrayList<>();
		dataList.clear();
		// Every section is scanned without stopping at the first match, and getTitle() must not be
		// null for any of them. If more than one section matches, each match adds its items to the
		// same list and the adapter receives the combined list.
		for (int i = 0; i < homePageModel.getData().size(); i++) {
			if (homePageModel.getData().get(i).getTitle().equals("Eyeglasses Brands")) {
				// A matching section with a null list hides the container. An empty but non-null
				// list still shows the container with no items.
				if (homePageModel.getData().get(i).getNew_data() != null) {
					ll_eyeGlassesBrands.setVisibility(View.VISIBLE);
					for (NewHomeScreenModel.DataBean.NewDataBean newDataBean : homePageModel.getData().get(i).getNew_data()) {
						dataList.add(newDataBean);
					}
					eyeGlass_brands_adapter.setData(dataList);
					// The heading shows the title from the server, which is always "Eyeglasses
					// Brands" here because of the equality check above.
					tvEyeGlassesBrandTitle.setText(homePageModel.getData().get(i).getTitle());
					int dataSize = dataList.size();
					ll_eyeGlassesBrands.setVisibility(View.VISIBLE);
				} else {
					ll_eyeGlassesBrands.setVisibility(View.GONE);
				}
			}
		}
	}
}
