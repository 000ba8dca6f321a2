package com.talravio.emeapp.views.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Adapters.ItemAdapter;
import com.talravio.emeapp.Adapters.KidsAndTeenEyeGlassesAdapter;
import com.talravio.emeapp.Adapters.LatestSunGlassesCollectionAdapter;
import com.talravio.emeapp.Adapters.MiniOfferPagerAdapter;
import com.talravio.emeapp.Adapters.TrendingSunglassesAdapter;
import com.talravio.emeapp.Adapters.UrlBuilder;
import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.WebViewHandler.OfferBrowserActivity;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.BuyOnCallFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.ArrayList;

public class HomePageActivity extends TalraVioBaseActivity implements TalraVioBaseActivity.OnNaviGationAndToolbarClickListner, ItemAdapter.OnTrendingSelectedListner, LoginDialogFragment.OnAddFriendListener {

    String tag = "HomePageActivity";

    @BindView(R.id.content_main)
    public CoordinatorLayout content_main;

    @BindView(R.id.tvKidsTile)
    public CoolHeadingText tvKidsTile;

    @BindView(R.id.viewAllKids)
    public CoolHeadingText viewAllKids;

    @BindView(R.id.tvlatestGunGlasses)
    public CoolHeadingText tvlatestGunGlasses;

    @BindView(R.id.viewAllSunGlasses)
    public CoolHeadingText viewAllSunGlasses;

    private int cart_value = 0;

    @BindView(R.id.trending_eye_recy)
    public RecyclerView trending_eye_recy;

    private TrendingSunglassesAdapter trending_eye_adapter;

    private LatestSunGlassesCollectionAdapter latest_sunglasses_adapter;

    private KidsAndTeenEyeGlassesAdapter kidsAndTeen_adapter;

    /**
     * Static so other screens can read these switches through the getters below without holding a
     * reference to this activity; they last as long as the process, not the activity.
     */
    private static boolean showSocialLogin = false;

    private static boolean isMobileLoginEnabled;
    private static boolean sIsStoreStopped = false;

    private static boolean sAiLensesToShow = false;


    // For Offer Slider
    @BindView(R.id.SliderDotsMini)
    public LinearLayout SliderDotsMini;

    @BindView(R.id.offer_viewpager)
    public ViewPager offer_viewpager;

    // Mini Offer
    @BindView(R.id.rl_miniOffer)
    public RelativeLayout rl_miniOffer;

    private int dotscountOffer;
    private MiniOfferPagerAdapter miniOfferAdapter;

    //Navigation Toggle Static Page
    @BindView(R.id.ll_about)
    public LinearLayout ll_about;

    @BindView(R.id.ll_contactUs)
    public LinearLayout ll_contactUs;

    @BindView(R.id.ll_refund)
    public LinearLayout ll_refund;

    @BindView(R.id.ll_termuse)
    public LinearLayout ll_termuse;

    @BindView(R.id.ll_privacy)
    public LinearLayout ll_privacy;

    @BindView(R.id.ll_delivery)
    public LinearLayout ll_delivery;

    @BindView(R.id.counter)
    public BodyTextview counter;

    //bottom sheet
    public BottomSheetDialog bottomSheetDialogMen;
    public BottomSheetDialog bottomSheetDialogWoMen;
    public BottomSheetDialog bottomSheetDialog;

    private void initTrendingSunglasses() {
        trending_eye_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        // Fixed size lets RecyclerView skip re-measuring the horizontal strip when items change.
        trending_eye_recy.setHasFixedSize(true);
        trending_eye_recy.setItemAnimator(new DefaultItemAnimator());


        // The adapter gets the application context rather than the activity, and its dismiss
        // handler comes from TrendingSunglassesCallbacks.
        trending_eye_adapter = new TrendingSunglassesAdapter(getApplicationContext(), TrendingSunglassesCallbacks.dismissHandler);
        trending_eye_recy.setAdapter(trending_eye_adapter);
    }



    private void initView() {
        // Without a connection the home page is not requested at all; only the no-internet
        // snackbar is shown.
        if (Helper.isDataConnected(getApplicationContext())) {
            getHomePage();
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
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanTrue> myList = new ArrayList<>();
        for (int i = 0; i < homePageModel.getData().size(); i++) {
            // Sections are matched by exact title text, so a renamed section on the server leaves
            // this list hidden; every matching section's items go into one list, and each match
            // replaces the view-all listener.
            if (homePageModel.getData().get(i).getTitle().equals("Latest Sunglasses Collection")) {
                if (homePageModel.getData().get(i).getNew_dataWithTrue() != null) {
                    tvlatestGunGlasses.setVisibility(View.VISIBLE);
                    for (NewHomeScreenModel.DataBean.NewDataBeanTrue item : homePageModel.getData().get(i).getNew_dataWithTrue()){
                        myList.add(item);
                    }

                    latest_sunglasses_adapter.setData(myList);
                    tvlatestGunGlasses.setText(homePageModel.getData().get(i).getTitle());

                    // Captured as a copy because the loop variable is not effectively final; the
                    // click reads the section's redirect URL from the model at click time.
                    int finalI = i;
                    viewAllSunGlasses.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StringBuilder builder = new StringBuilder();
                            UrlBuilder.appendBaseUrl(builder, "listing");
                            // The listing URL is the base URL with a "listing" path followed by
                            // the section's redirect URL as given, so that value must carry its
                            // own separator.
                            RedirectionUtils.sendToListingPage(HomePageActivity.this, builder.append(homePageModel.getData().get(finalI).getRedirectUrl()).toString(), "sunglasses","", "");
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
        for (int i = 0; i < homePageModel.getData().size(); i++) {
            // The mini offer slider is picked by section id "6", not by title.
            if (homePageModel.getData().get(i).getSection().equals("6")) {
                if (homePageModel.getData().get(i).getNew_data() != null) {
                    rl_miniOffer.setVisibility(View.VISIBLE);
                    // Dots are drawn only when there is more than one offer; a single slide shows
                    // none.
                    if (homePageModel.getData().get(i).getNew_data().size() > 1) {
                        addDotMini(0, homePageModel, SliderDotsMini, i);
                    }

                    miniOfferAdapter = new MiniOfferPagerAdapter(this, homePageModel.getData().get(i).getNew_data(), new MiniOfferPagerAdapter.OnCategorySelectedListner() {
                        @Override
                        public void onCatSelected(NewHomeScreenModel.DataBean.NewDataBean bean) {
                            AnalytcisKt.log(new Analytics.first_a_mini_offer_slider(bean.getAltTag()));
                            // Drops the first character, taken to be a leading slash, so the base
                            // URL is not doubled; an empty redirect URL makes substring(1) throw.
                            String path = bean.getRedirectUrl().substring(1);
                            Intent intent = new Intent(HomePageActivity.this, OfferBrowserActivity.class);
                            intent.putExtra("url", EndPoints.getBaseUrl() + path);
                            // NEW_TASK because the intent targets a browser activity that may be
                            // started from a non-activity context through the adapter.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            HomePageActivity.this.startActivity(intent);
                        }
                    });
                    offer_viewpager.setAdapter(miniOfferAdapter);
                    // Dot count is taken from the adapter, so it matches the pages the pager
                    // actually shows.
                    dotscountOffer = miniOfferAdapter.getCount();

                    int finalI = i;
                    // A listener is added on every call; calling this method again leaves the
                    // older listeners on the pager as well.
                    offer_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Redraws the dots on each page change with the selected position,
                            // using the same section index captured above.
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
        bottomSheetDialog.dismiss();
    }

    private void dismissWomenBottomSheet(View v) {
        bottomSheetDialogWoMen.dismiss();
    }

    private void dismissMenBottomSheet(View v) {
        bottomSheetDialogMen.dismiss();
    }

    /**
     * logs the user out and takes them to the play store for upgrade
     */
    private void openPlayStoreForUpdate(View v) {
        Utils.setLogin(getApplicationContext(), false);
        Utils.setUser(getApplicationContext(), "");
        Utils.setLoginMethod(getApplicationContext(), "");
        Utils.setfav(getApplicationContext(), null);

        try {
            // The store page is chosen by this app's own package name, so it keeps working for any
            // build variant id.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    private void onJoiningBonusDismissed(DialogInterface dialogInterface) {
        // Resets the new-registration flag so the joining bonus dialog is not shown again after
        // dismissal.
        Utils.setIsNewRegister(getApplicationContext(), 0);

        dialogInterface.dismiss();
    }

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
        // A zero count hides the badge instead of showing "0".
        if (cart_value == 0) {
            counter.setVisibility(View.GONE);
        } else {
            counter.setText(String.valueOf(cart_value));
            counter.setVisibility(View.VISIBLE);
        }


    }


    private void navigateToStaticPage(){

        ll_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, InAppBrowserActivity.class);
                intent.putExtra("url", "https://static.shop.example/about-us/");
                // The about page reuses the Contact Us title constant, so its toolbar title
                // matches the contact page.
                intent.putExtra("title", ConstantsHelper.Contact_Us);
                // CLEAR_TOP together with NEW_TASK brings an existing browser instance forward
                // instead of stacking another on repeated taps.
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
        // Both arguments are empty strings, so the dialog opens without prefilled values.
        new BuyOnCallFragment("", "").show(getSupportFragmentManager(), "buy_on_call_fragment");
    }

    /**
     * fills the kids & teen section from the home page model
     *
     * @param homePageModel
     */
    private void kidsAndTeenData(NewHomeScreenModel homePageModel) {
        ArrayList<NewHomeScreenModel.DataBean.NewDataBeanTrue> myList = new ArrayList<>();
        for (int i = 0; i < homePageModel.getData().size(); i++) {
            // Unlike the sunglasses section, the title and view-all link are shown before the null
            // check and hidden again only when the section has no items.
            if (homePageModel.getData().get(i).getTitle().equals("Kids & Teen Glasses")) {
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
                            UrlBuilder.appendBaseUrl(builder, "listing");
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
        // More than one click target opens the bottom sheet; with one or none the tag decides the
        // page, and tags other than the three listed navigate nowhere but are still logged.
        if (category.getOnClick().size() > 1){
            showCategoryNewBottomSheet(category);
        }else {

            // Tags are compared ignoring case, so the server's capitalisation does not matter.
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
            HelperKt.logcat("first_a_category_selected", " first_a_category_selected-> "+ new Analytics.first_b_category_selected(
                    category.getAltTag()
            ));
        }
    }

    /**
     * reacts to the progress of an in-app update
     */
    private void onInstallStateUpdate(AppUpdateManager appUpdateManager, InstallState state) {
        // Receives every install state change; only DOWNLOADED and FAILED lead to user action, the
        // rest are just logged, and CANCELED shows a brief message.
        HelperKt.logcat(tag, "In App Update > state.installStatus() > " + state.installStatus());
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            HelperKt.logcat(tag, "In App Update > state.installStatus() > DOWNLOADED");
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

            // LENGTH_INDEFINITE keeps the failure message up until the user acts, giving the Play
            // Store action as the fallback route to update.
            Snackbar snackbar =
                    Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "App Updated Failed.", Snackbar.LENGTH_INDEFINITE);
            // The action goes through openPlayStoreForUpdate, which also clears the stored login
            // state before leaving the app.
            snackbar.setAction("Open Play Store", this::openPlayStoreForUpdate);
            snackbar.setActionTextColor(getResources().getColor(R.color.white));
            snackbar.show();

            // Status and error code go to Crashlytics as a breadcrumb so a failed update can be
            // traced in later crash reports.
            FirebaseCrashlytics.getInstance().log(tag + "state.installStatus : "+ state.installStatus() + " error code : "+state.installErrorCode());
        } else if (state.installStatus() == InstallStatus.CANCELED) {
            HelperKt.logcat(tag, "In App Update > state.installStatus() > CANCELED");
            HelperKt.snackBar(this, "App Updated Cancelled");
        }
    }

    /**
     * Decides between populating the home page and starting or resuming a Play in-app update;
     * adType and REQ_CODE_UPDATE are passed straight to startUpdateFlowForResult, so the result
     * arrives in onActivityResult under that request code.
     */
    private void handleAppUpdateInfo(boolean isLoaded,NewHomeScreenModel homePageModel, AppUpdateManager appUpdateManager, int adType, int REQ_CODE_UPDATE, AppUpdateInfo appUpdateInfo) {

        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            HelperKt.logcatI(tag, "In App Update > UPDATE_AVAILABLE");
            // When the page is already loaded the update path must not populate it a second time;
            // the no-update branch below populates unconditionally, so callers pass isLoaded to
            // avoid duplicate sections.
            if (!isLoaded)
                startPopulatingHomePage(homePageModel);
            // Once the user has denied an update, the home page is still populated above but no
            // new update flow or listener is started.
            if (Utils.APP_UPDATE_DENIED) return;

            // Registered only on the UPDATE_AVAILABLE path and only when the user has not
            // declined, so progress callbacks reach onInstallStateUpdate only for a flow this
            // method starts; the listener is never unregistered here.
            InstallStateUpdatedListener listener = state -> onInstallStateUpdate(appUpdateManager, state);

            //add listener
            appUpdateManager.registerListener(listener);

            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, adType, this, REQ_CODE_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                HelperKt.logcat(tag, "ERROR- In App Update UPDATE AVAILABLE >> " + e.getMessage());
                Helper.showToast(HomePageActivity.this, "Error In-App Update");
                e.printStackTrace();

            }
        } else {
            HelperKt.logcat(tag, "In App Update > NO UPDATE AVAILABLE");

            startPopulatingHomePage(homePageModel);
        }
        // Checked independently of the branch above, so a stalled update is resumed even though
        // the else branch has already populated the page.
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

        // Also independent of availability: a download finished in an earlier session still gets
        // the completion snackbar here, in addition to any DOWNLOADED callback from the listener.
        if ((appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED)) {
            HelperKt.logcat(tag, "In App Update > appUpdateInfo.installStatus() > " + InstallStatus.DOWNLOADED);
            // The update is already downloaded, offer to complete it.
            popupSnackbarForCompleteUpdate(this, appUpdateManager);
        }
    }

}
