package com.talravio.emeapp.views.activities;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Adapters.ItemAdapter;
import com.talravio.emeapp.Utils.AppSignatureHashHelper;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.Utils.RequestCodes;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.LogAppender;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.analytics.Analytics;
import com.talravio.emeapp.models.BuyOnCallModel;
import com.talravio.emeapp.models.HomePageModel;
import com.talravio.emeapp.models.ItemCategory;
import com.talravio.emeapp.models.NewHomeScreenModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ClickRouter;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.iid.FirebaseInstanceId;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;

public class HomePageActivity extends TalraVioBaseActivity implements TalraVioBaseActivity.OnNaviGationAndToolbarClickListner, ItemAdapter.OnTrendingSelectedListner, LoginDialogFragment.OnAddFriendListener {

    String tag = "HomePageActivity";
    public BottomSheetDialog bottomSheetDialog;
    private FirebaseAnalytics mFirebaseAnalytics;

    public NewHomeScreenModel newHomeScreenModel;

    private RequestManager glide;

    @BindView(R.id.parentShimmerLayout)
    public ShimmerFrameLayout parentShimmerLayout;

    @BindView(R.id.fav_parent)
    public LinearLayout fav_parent;

    @BindView(R.id.banner_buy_on_call)
    public ImageView mBannerBuyOnCall;

    // men and women image and text views

    @BindView(R.id.eye_women_banner)
    public CircleImageView eye_women_banner;

    @BindView(R.id.eye_women)
    public BodyBoldTextview eye_women;

    @BindView(R.id.eye_men_banner)
    public CircleImageView eye_men_banner;

    @BindView(R.id.eye_men)
    public BodyBoldTextview eye_men;


    @BindView(R.id.bottom_sheet)
    public View bottom_sheet;

    @BindView(R.id.bottom_sheet_men)
    public View bottom_sheetMen;

    @BindView(R.id.bottom_sheet_women)
    public View bottom_sheetWoMen;

    public BottomSheetBehavior behavior;
    public BottomSheetBehavior behaviormen;
    public BottomSheetBehavior behaviorWomen;

    private AppEventsLogger logger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.google.zxing.qrcode.encoder.c.b(this);
        super.setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        handleNavigation();
        glide = Glide.with(this);
        logger = AppEventsLogger.newLogger(this);
        logger.logEvent("fb_mobile_PageView");
        behavior = BottomSheetBehavior.from(bottom_sheet);
        behaviormen = BottomSheetBehavior.from(bottom_sheetMen);
        behaviorWomen = BottomSheetBehavior.from(bottom_sheetWoMen);
        bootomSheetClick();
        setActivityTitle("Talravio");
        setOnToolbarClickListner(this);
        initRecyclers();
        getNotificationINtent();
        parentShimmerLayout.setVisibility(View.VISIBLE);
        parentShimmerLayout.b();
        initView();
        handleOnClicks();
        navigateToStaticPage();

        AppSignatureHashHelper appSignature = new AppSignatureHashHelper(this);
        // Reads the first app signature; an empty signature list would throw here.
        LogAppender.appendAndLog(new StringBuilder("HashKey: "), (String) appSignature.getAppSignatures().get(0), tag);
        HelperKt.logcat(tag, "Refreshed token: MyFirebaseInstanceIDService " + FirebaseInstanceId.getInstance().h());
        com.criteo.events.f event = new com.criteo.events.m();
        com.criteo.events.k cretio = Talravio.getInstance().getCretio();
        Objects.requireNonNull(cretio);
        event.b = new Date();
        org.json.b json;
        try {
            json = new org.json.b();
            json.y("event", "viewHome");
            // The event date is set before serialising so the JSON timestamp and the time passed
            // to b match.
            json.y("timestamp", com.criteo.events.n.c(event.b));
            com.criteo.events.n.a(event, json);
        } catch (JSONException e) {
            Log.e("[Criteo]", "Error in JSON serialisation", e);
            // On a serialisation failure json is set to null and still passed on with the event
            // time.
            json = null;
        }
        cretio.b(json, event.b.getTime());
        // The permission prompt is delayed four seconds after creation, and only when the
        // first-permission check says so.
        if (Utils.IsfirstPermission(getApplicationContext()))
            new Handler().postDelayed(this::showAlertPromptingPermission, 4000);

        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, (OnSuccessListener<PendingDynamicLinkData>) pendingDynamicLinkData -> {

                    HelperKt.logcat(tag, "success of dynamic link");
                    if (pendingDynamicLinkData != null) {
                        // Converting to String throws when the link data has no deep link, since
                        // the null is not checked before toString.
                        HelperKt.logcat(tag, ((pendingDynamicLinkData.a == null || pendingDynamicLinkData.a.b == null) ? null : Uri.parse(pendingDynamicLinkData.a.b)).toString());

                        Uri deepLink = null;
                        if (pendingDynamicLinkData.a != null) {
                            deepLink = pendingDynamicLinkData.a.b != null ? Uri.parse(pendingDynamicLinkData.a.b) : null;
                        }

                        parseDynamicUri(deepLink);

                        try {
                            // Runs after parseDynamicUri so a null deep link or missing intent
                            // data can only break the logging and UTM extraction inside this try,
                            // not the navigation.
                            HelperKt.logcatI(tag, "DynamicLinks > Deep Link > " + deepLink.toString());
                            for (String key : pendingDynamicLinkData.a().keySet()) {
                                HelperKt.logcatI(tag, "DynamicLinks > getExtensions > " + key + " > " + pendingDynamicLinkData.a().get(key));
                            }
                            HelperKt.logcatI(tag, "DynamicLinks > intent data > " + getIntent().getData().toString());
                            extractUTM(pendingDynamicLinkData.a());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With no dynamic link, the launch intent extras are handled as an
                        // indexing intent instead.
                        if (getIntent().getExtras() != null) {
                            getIndexingIntent(getIntent());
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(tag, "DynamicLinks:onFailure", e);
                        FirebaseCrashlytics.getInstance().b("DynamicLinks:onFailure " + e);
                    }
                });

        // Visibility and image loading both use the same "home_page" check, so the banner is only
        // loaded when shown.
        mBannerBuyOnCall.setVisibility(BuyOnCallModel.Companion.showBuyOnCall("home_page") ? View.VISIBLE : View.GONE);
        if (BuyOnCallModel.Companion.showBuyOnCall("home_page")) {
            Glide.with(this).load(BuyOnCallModel.Companion.getInstance().getData().getBannerUrl()).into(mBannerBuyOnCall);
        }
        mBannerBuyOnCall.setOnClickListener(new ClickRouter(this));
        AnalytcisKt.log(new Analytics.homePageNew());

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
        super.onResume();

        if (Utils.isUserLogedIn(getApplicationContext())) {
            // A pending logout is applied only for a logged-in user: login state, user, login
            // method and favourites are cleared, then the logout flag is reset so this runs once.
            if (Utils.isLogout(getApplicationContext())) {
                Utils.setLogin(getApplicationContext(), false);
                Utils.setUser(getApplicationContext(), "");
                Utils.setLoginMethod(getApplicationContext(), "");
                Utils.setfav(getApplicationContext(), null);
                Utils.setLogout(getApplicationContext(), false);
            }
        }
        super.handleLogoutState();
        // Cart count is refreshed in both branches; only the favourites section is hidden when
        // there is no user data.
        if (Utils.getUserDataModel(getApplicationContext()) != null) {
            getCartCount();
        } else {
            getCartCount();
            fav_parent.setVisibility(View.GONE);
        }
        // The joining bonus is shown whenever the register value is positive, on every resume
        // until it changes.
        if (Utils.IsRegister(getApplicationContext()) > 0) {
            HelperKt.logcat(tag, "");
            showJoiningBonus();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        getIndexingIntent(intent);
        // An intent carrying "type" is not passed to the superclass; only the "order_thanq" value
        // opens the orders screen. getStringExtra may return null here and throw.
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


    @Override
    public void onStop() {
        // Pending favourites requests are cancelled when the screen leaves view so their responses
        // do not arrive after stop.
        Talravio.getInstance().cancelPendingRequests("FAVOURITES");
        super.onStop();
    }

    public void updateApp(NewHomeScreenModel model) {
        HelperKt.logcat(tag, "In App Update > Update App Initiated");
        // 1 = immediate update, 0 = flexible update
        int appUpdateType = model.isIs_force_update() && Utils.getVersionCode(this) < model.getApp_version() ? 1 : 0;
        // The request code follows the update type so the result callback can tell which flow
        // returned.
        int requestCode = appUpdateType != 0 ? RequestCodes.IN_APP_UPDATE_IMMEDIATE.getValue() : RequestCodes.IN_APP_UPDATE_FLEXIBLE.getValue();
        HelperKt.logcatI(tag, "appUpdateType" + appUpdateType);
        HelperKt.logcatI(tag, "requestCode" + requestCode);
        AppUpdateManager manager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfo = manager.getAppUpdateInfo();
        HelperKt.logcat("finalIsForceUpdate value: ", "" + (appUpdateType != 0));
        // The forced flag passed on is derived from the chosen type, not from the model's raw
        // flag.
        appUpdateInfo.addOnSuccessListener(info -> onAppUpdateInfoLoaded(appUpdateType != 0, model, manager, appUpdateType, requestCode, info));
    }

    // Static entry points used by listener classes outside this activity.
    public static void callApplyCounterValue(HomePageActivity activity) {
        activity.applyCounterValue();
    }

    public static void callCategorySheetClick(HomePageActivity activity, View view) {
        activity.onCategorySheetClick(view);
    }

    public static void callBuyOnCallBannerClick(HomePageActivity activity, View view) {
        activity.onBuyOnCallBannerClick(view);
    }

    public static void callTrendingSunglassSelected(HomePageModel.DataBean.NewDataBean bean) {
        onTrendingSunglassSelected(bean);
    }

    public static void callWomenSheetClick(HomePageActivity activity, View view) {
        activity.onWomenSheetClick(view);
    }

    public static void callShowAlertPromptingPermission(HomePageActivity activity) {
        activity.showAlertPromptingPermission();
    }

    public static void callUpdateAppClick(HomePageActivity activity, View view) {
        activity.onUpdateAppClick(view);
    }

    public static void callMenSheetClick(HomePageActivity activity, View view) {
        activity.onMenSheetClick(view);
    }

    public static void callCategoryItemSelected(HomePageActivity activity, NewHomeScreenModel.DataBean.NewDataBean bean) {
        activity.onCategoryItemSelected(bean);
    }

    private void initEvent() {
    }

    private static void onTrendingSunglassSelected(HomePageModel.DataBean.NewDataBean bean) {
    }

    @Override
    public void onHomeClick() {
        initView();
    }

    @Override
    public void onSelected(NewHomeScreenModel.DataBean.NewDataBean.NewDataBeanOnClick data, String headerName) {
        if (headerName.equalsIgnoreCase("Kids Glasses")) {
            // Kids urls other than these two exact values send nowhere, but the analytics event
            // still fires and the sheet is still dismissed.
            if (data.getRedirect_url().equals("/eyeglasses/kids/")) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + data.getRedirect_url(), "eyeglasses", "kids", "");
            } else if (data.getRedirect_url().equals("/sunglasses/kids/")) {
                RedirectionUtils.sendToListingPage(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + data.getRedirect_url(), "sunglasses", "kids", "");
            }
        }
        else if (headerName.equalsIgnoreCase("Contact Lens")) {
            if (data.getTag().equalsIgnoreCase("Colored Contact Lens") || data.getTag().equalsIgnoreCase("Transparent Contact Lens")) {
                // Assumes the redirect url contains "/contact-lenses/"; otherwise itemArray has
                // one element and index 1 throws. Only the part after the first occurrence is
                // kept, e.g. "/contact-lenses/x/" becomes "/contact-lenses/frame-x/".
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
             // Any header not matched above must carry a url containing "/eyeglasses/" followed by
             // at least two path segments, e.g. "/eyeglasses/full-rim/men/" gives frame "full-rim"
             // and tag "men"; fewer segments throw.
             String frame_tag[] = data.getRedirect_url().split("/eyeglasses/")[1].split("/");
            String frame = frame_tag[0];
            String tag = frame_tag[1];
            RedirectionUtils.sendToListingPageFrame(HomePageActivity.this, EndPoints.getBaseUrl() + "listing/" + data.getRedirect_url(), headerName.toLowerCase(), "", "", frame, tag);
        }
        AnalytcisKt.log(new Analytics.first_b_category_selected(data.getAlt_tag()));
        // Assumes bottomSheetDialog has been created before any selection arrives; if it is null
        // this throws.
        bottomSheetDialog.dismiss();
    }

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
            // With includeEdge, left plus right per item stays constant at spacing * (spanCount +
            // 1) / spanCount, so columns keep equal width. Example: spanCount 3, spacing 30 gives
            // column 0 left 30 right 10, column 1 left 20 right 20, column 2 left 10 right 30.
            int position = parent.getChildAdapterPosition(view); // item position
            // Column comes from adapter position alone, which assumes every item spans exactly one
            // column; a multi-span item would shift the columns after it.
            int column = position % spanCount; // item column
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                // Only the first row gets top spacing here; every row gets bottom spacing, so rows
                // are separated by one spacing each.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, left plus right per item is spacing * (spanCount - 1) /
                // spanCount; with spanCount 3 and spacing 30, column 0 gets 0/20, column 1 gets
                // 10/10, column 2 gets 20/0, so the outer edges stay flush.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // The first row gets no top offset so the grid starts flush with the top of the
                // parent.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    public class imageDownload extends AsyncTask<String, Integer, Boolean> {

        public Boolean bitmap;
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
                URL url = new URL(param[0]);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                // Only the status code is read; the response body is never opened.
                con.setRequestProperty("User-Agent", "User-Agent");
                responseCode = con.getResponseCode();
                // Only 200 and 503 set a result; any other code or an exception leaves it null,
                // which onPostExecute shows as "Data null".
                if (responseCode == 200) {
                    bitmap = true;
                } else if (responseCode == 503) {
                    bitmap = false;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Boolean data) {
            Toast.makeText(HomePageActivity.this, "Data " + data, Toast.LENGTH_SHORT).show();

        }

    }

}
