/*
 * Application class that, when the process starts, sets up the crash, analytics, social login and
 * payment SDKs, subscribes to a messaging topic, resets the listing cache and the referral, and
 * records the app version. Through the static getInstance, which is set only once onCreate runs,
 * it also serves as a process-wide hub. It holds a lazily built Volley queue and analytics
 * trackers, a cached menu observable, favourites fetched into preferences, an in-memory recently
 * viewed SKU list, UTM values and login persistence. Sentry events pass through addEventDetails
 * before they are sent, and connectivity changes are forwarded to NetworkChangeListner.
 */
package com.talravio.emeapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ParseException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.criteo.events.EventService;
import com.talravio.emeapp.Listners.NetworkListener;
import com.talravio.emeapp.R;
import com.talravio.emeapp.analytics.AnalytcisKt;
import com.talravio.emeapp.di.DaggerAppCompaonent;
import com.talravio.emeapp.models.FavouritesModel;
import com.talravio.emeapp.models.MenuItemModel;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.appindexing.AndroidAppUri;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.phonepe.intent.sdk.api.PhonePe;
import com.uxcam.UXCam;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.core.SentryEvent;
import io.sentry.core.protocol.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class Talravio extends DaggerApplication {

    /**
     * Filled by checkappVersion during onCreate; stays null if the package lookup fails.
     */
    public String version_code;
    private Tracker ecommerceTracker;
    private RequestQueue mRequestQueue;
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static Talravio mInstance;
    public static final String PACKAGE_NAME = Talravio.class.getPackage().getName();
    private static final String REFERRER_NAME = "android.intent.extra.REFERRER_NAME";
    private static final String REFERRER_PARAM = "utm_source";
    private static final String QUICK_SEARCH_BOX = "com.google.android.googlequicksearchbox";
    private static Boolean ENABLE_RESTART = false;
    /**
     * Kept only in memory, so the list is empty again after the process restarts.
     */
    public List<String> sku_list = new ArrayList<>();
    private static final String MEDIUM_PARAM = "utm_medium";
    private static final String NONE = "none";
    private static final String APP_CRAWLER = "com.google.appcrawler";
    private static final String TAG = Talravio.class.getSimpleName();
    private String tag = Talravio.class.getSimpleName();
    public String version_name;
    private HashMap<String, String> version_data_Headers;
    private static Tracker sTracker;
    private static GoogleAnalytics sAnalytics;
    private String utm_Source = null;
    private String utm_Medium = null;
    /**
     * Once the first successful menu response sets this, getMenu serves it for the rest of the
     * process and never fetches again.
     */
    private MenuItemModel menuItemModel = null;
    private AccessTokenTracker accessTokenTracker;
    /**
     * Holds at most one entry, because setAppVersion clears it before each put.
     */
    private static SparseBooleanArray version_map = new SparseBooleanArray();
    private EventService criteoEventService;
    private static FirebaseAnalytics firebaseAnalytics;

    public static void setEnableRestart(Boolean e) {
        ENABLE_RESTART = e;
    }

    public static Boolean getEnableRestart() {
        return ENABLE_RESTART;
    }

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // DaggerApplication uses this component, bound to this instance, to inject the application
        // and its Android components.
        return DaggerAppCompaonent.builder().application(this).build();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super.attachBaseContext so that classes kept in secondary dex files can
        // be loaded before onCreate.
        MultiDex.install(this);
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public static void setAppVersion(int position, boolean isChecked) {
        // Example: setAppVersion(2, true) followed by setAppVersion(5, false) leaves only position
        // 5, mapped to false.
        version_map.clear();
        version_map.put(position, isChecked);
    }

    public static SparseBooleanArray getVersion() {
        return version_map;
    }

    public void getLogin() {
    }

    private void logSubscription(Task tok) {
        if (tok.isSuccessful()) {
            HelperKt.logcat(tag, "user now subscribed to opticstore");
        }
    }

    private void logDebugSubscription(Task tok) {
        if (tok.isSuccessful()) {
            HelperKt.logcat(tag, "user now subscribed to opticstore debug one ");
        }
    }

    private void handleUncaughtException(Thread thread, Throwable e) {
        e.printStackTrace();
        Toast.makeText(getApplicationContext(), "exception " + e.getMessage(), Toast.LENGTH_LONG).show();
    }


    @Override
    public void onCreate() {
        // The Facebook SDK is initialized before super.onCreate, which in DaggerApplication
        // performs the injection.
        FacebookSdk.sdkInitialize(getApplicationContext());
        super.onCreate();
        SharedPref.init(getApplicationContext());
        UXCam.startWithKey(getApplicationContext().getString(R.string.UXCam_App_Key));
        AnalytcisKt.buildEventDispatchers(this);
        SentryAndroid.init(this, options -> configureSentryOptions(options));
        FirebaseApp.initializeApp(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        sAnalytics = GoogleAnalytics.getInstance(this);
        // From here on getInstance returns this object.
        mInstance = this;
        // Runs on every start, so the listing cache is blanked at each launch.
        initCache();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AppEventsLogger.activateApp(this, null);
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        PhonePe.init(this);
        // A null current token means the user logged out; that case is only logged and no stored
        // state is cleared.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            public void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                if (currentAccessToken == null) {
                    //User logged out
                    HelperKt.logcat(TAG, "user logged out");
                }
            }
        };
        // Only a successful subscription is logged; a failure passes without any message.
        FirebaseMessaging.getInstance().subscribeToTopic("talravio_eyeware")
                .addOnCompleteListener(task -> logSubscription(task));

        // The referral is cleared to an empty string on every launch.
        Utils.setreferral(getApplicationContext(), "");
        checkappVersion();

    }

    private void checkappVersion() {
        PackageInfo pInfo = null;
        try {
            // Flag 0 asks only for basic package data; versionCode is the int code and is stored
            // as a string.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version_name = pInfo.versionName;
            version_code = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void initCache() {
        // Each listing key maps to an empty string, and this whole object replaces whatever cache
        // JSON was stored before.
        JSONObject cache_json = new JSONObject();
        try {
            cache_json.put("eyeglass_cache", "");
            cache_json.put("eyeglass_men_cache", "");
            cache_json.put("eyeglass_women_cache", "");
            cache_json.put("sunglass_cache", "");
            cache_json.put("sunglass_men_cache", "");
            cache_json.put("sunglass_women_cache", "");
            cache_json.put("pres_sunglass_cache", "");
            cache_json.put("pres_sunglass_men_cache", "");
            cache_json.put("pres_sunglass_women_cache", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.setcache(getApplicationContext(), cache_json.toString());

        getRecentViewed();
    }

    public static synchronized Talravio getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Created on first use and reused for every later request.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so cancelPendingRequests(TAG) also cancels
        // requests added without a tag.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueueNew(Request<T> req, String tag, String tag1) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        // The second setTag replaces the first, so the request ends up tagged with tag1, or with
        // TAG when tag1 is empty; for example, tags "a" and "" give TAG.
        req.setTag(TextUtils.isEmpty(tag1) ? TAG : tag1);
        getRequestQueue().add(req);
    }

    public static DefaultRetryPolicy getDefaultRetryPolice() {
        // 8000 ms initial timeout and 2 retries. With Volley's default backoff multiplier of 1,
        // the timeout doubles on each retry (8000, 16000, then 32000 ms), over at most three
        // attempts.
        return new DefaultRetryPolicy(8000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    public void cancelPendingRequests(Object tag) {
        // Does nothing if no request has ever been queued, since the queue is created lazily.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     *
     * @return tracker
     */
    public synchronized Tracker getDefaultTracker() {
        if (sTracker == null) {
            // Static, so one default tracker is shared and built once from its XML config.
            sTracker = sAnalytics.newTracker(R.xml.app_tracker);
        }
        return sTracker;
    }

    /**
     * LOGIN_TUPE is not read, and the login method is always stored as "NORMAL_LOGIN". A user
     * without blinker details is stored as not a blinker member.
     */
    public void userLoginSuccess(FragmentActivity fragmentActivity, com.talravio.emeapp.models.User user, String LOGIN_TUPE) {
        Utils.setLogin(fragmentActivity, true);
        // Expiry is written only when blinker details exist, so for a user without them any expiry
        // stored earlier stays as it was.
        if (user.getUserData().getBlinkerDetail() != null) {
            Utils.setBlinker(fragmentActivity, user.getUserData().getBlinkerDetail().isIs_blink_member());
            Utils.setExpiryMethod(fragmentActivity, user.getUserData().getBlinkerDetail().getExpiry());
        } else {
            Utils.setBlinker(fragmentActivity, false);
        }
        Utils.setLoginMethod(fragmentActivity, "NORMAL_LOGIN");
    }

    public synchronized Tracker getTrackerEcommerce() {
        // Built once from its own XML config, separate from the default tracker, while holding
        // this object's lock.
        if (ecommerceTracker == null) {
            ecommerceTracker = sAnalytics.newTracker(R.xml.ecommerce_tracker);
        }
        return ecommerceTracker;
    }

    public Uri getReferrer(Activity activity) {
        // Activity.getReferrer returns null when no referrer is known, and trackScreenView treats
        // that as a direct visit.
        return activity.getReferrer();
    }

    /**
     * Maps a referrer to a referral string. Null, non-web and app-crawler referrers give the
     * direct/app campaign URL, and the store's own host gives the organic URL. The quick search
     * box package gets its own URL, and other apps become the source by package name. Any other
     * web host gives a short query string instead of a full URL.
     */
    public synchronized String trackScreenView(Uri referrer_uri) {
        // Get tracker.
        Tracker trackerEcommerce = getDefaultTracker();
        String resp = "";
        if (referrer_uri == null) {
            return "https://www.opticstore.example/?referrer=utm_source%3Ddirect%26utm_medium%3Dapp%26utm_term%3Deye%2520ware%26utm_content%3Dbuy%2520eyeglasses%26utm_campaign%3Dcoolwinks";
        }

        // A referrer with a null scheme falls through to the direct/app campaign URL.
        if ("http".equals(referrer_uri.getScheme()) || "https".equals(referrer_uri.getScheme())) {

            String host = referrer_uri.getHost();
            // analytics referral tracking
            if (host.equals("www.opticstore.example")) {
                return "https://www.opticstore.example/?referrer=utm_source%3Dgoogle%26utm_medium%3Dorganic%26utm_term%3Deye%2520ware%26utm_content%3Dbuy%2520eyeglasses%26utm_campaign%3Dcoolwinks";
            } else {
                // Example: host h yields ?utm_medium=none&utm_source=h, the only result that is
                // not a full URL.
                resp = String.format("?%s=%s&%s=%s", Talravio.MEDIUM_PARAM, NONE, Talravio.REFERRER_PARAM, host);
            }
        } else if ("android-app".equals(referrer_uri.getScheme())) {
            String package_name = AndroidAppUri.newAndroidAppUri(referrer_uri).getPackageName();
            if (QUICK_SEARCH_BOX.equals(package_name)) {
                return "https://www.opticstore.example/?referrer=utm_source%3Dgoogle_app%26utm_medium%3Dgogle%26utm_term%3Deye%2520ware%26utm_content%3Dbuy%2520eyeglasses%26utm_campaign%3Dcoolwinks";
            } else if (APP_CRAWLER.equals(package_name)) {
                return "https://www.opticstore.example/?referrer=utm_source%3Ddirect%26utm_medium%3Dapp%26utm_term%3Deye%2520ware%26utm_content%3Dbuy%2520eyeglasses%26utm_campaign%3Dcoolwinks";
            } else {
                // The package name goes into the URL without encoding.
                return "https://www.opticstore.example/?referrer=utm_source%3D" + package_name + "%26" + "utm_medium%3Dother_app%26utm_term%3Deye%2520ware%26utm_content%3Dbuy%2520eyeglasses%26utm_campaign%3Dcoolwinks";
            }
        } else {
            return "https://www.opticstore.example/?referrer=utm_source%3Ddirect%26utm_medium%3Dapp%26utm_term%3Deye%2520ware%26utm_content%3Dbuy%2520eyeglasses%26utm_campaign%3Dcoolwinks";
        }
        return resp;
    }

    private Uri getReferrerCompatible(Activity activity) {
        Intent intent = activity.getIntent();

        // Try to get android.intent.extra.REFERRER first
        Uri referrerUri = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
        if (referrerUri != null) {
            return referrerUri;
        }

        // Try to get android.intent.extra.REFERRER_NAME
        String refName = intent.getStringExtra(Talravio.REFERRER_NAME);
        if (refName != null) {
            try {
                referrerUri = Uri.parse(refName);
            } catch (ParseException ignored) {
            }
        }
        return referrerUri;
    }

    public void setUtmMedium(String utm_Medium) {
        this.utm_Medium = utm_Medium;
        Log.i("UTM Tracker", "set utm_medium > " + utm_Medium);
    }

    public String getUtmMedium() {
        return this.utm_Medium;
    }

    public String getUtm_Source() {
        return utm_Source;
    }

    public void setUtm_Source(String utm_Source) {
        this.utm_Source = utm_Source;
        Log.i("UTM Tracker", "setUtm_Source > " + utm_Source);
    }

    public EventService getCretio() {
        if (criteoEventService == null) {
            criteoEventService = new EventService(getApplicationContext());
        }
        return criteoEventService;
    }


    /**
     * When nobody is logged in, stored favourites are cleared and the listener is never called.
     */
    public void getUserFav(onFavListner listner) {
        if (!Utils.isUserLogedIn(getInstance().getApplicationContext())) {
            Utils.setfav(getInstance().getApplicationContext(), null);
            return;
        }
        RetrofitApi apiService = ApiServices.createService(RetrofitApi.class);
        String url = EndPoints.getGetFavourites();
        // Fetched on an IO thread and delivered on the main thread, keyed by the stored user's id.
        apiService.getUserFav(url,String.valueOf(Utils.getUserDataModel(getInstance().getApplicationContext()).getId()),"fav")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FavouritesModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors leave the stored favourites unchanged.
                        listner.onFailure();
                    }

                    @Override
                    public void onNext(FavouritesModel favouritesModel) {
                    // Status 2000 stores the response as JSON, 4000 clears favourites but still
                    // counts as success, and any other status clears them and fails.
                    if (favouritesModel.getStatus() == 2000) {
                        Utils.setfav(getInstance().getApplicationContext(), Helper.getGsonObject().toJson(favouritesModel));
                        listner.onSuccess();
                    } else if (favouritesModel.getStatus() == 4000) {
                        Utils.setfav(getInstance().getApplicationContext(), null);
                        listner.onSuccess();
                    } else {
                        Utils.setfav(getInstance().getApplicationContext(), null);
                        listner.onFailure();
                    }
                    }
                });
    }

    /**
     * Adds the API base URL and the Firebase instance token as extras. A logged-in user is
     * identified by email and id, otherwise by the non-login user id.
     */
    private SentryEvent addEventDetails(SentryEvent sentryEvent, Object o) {
        sentryEvent.setExtra("Base URL", EndPoints.getBaseUrl());
        sentryEvent.setExtra("Device ID",FirebaseInstanceId.getInstance().getToken());
        User userData = new User();
        com.talravio.emeapp.models.User user = Utils.getActiveUser(getApplicationContext());
        if (user != null && user.getUserData() != null) {
            userData.setEmail(user.getUserData().getEmail());
            userData.setId(user.getUserData().getId() + "");
        } else {
            userData.setId(Utils.getNonLoginUser());
        }
        sentryEvent.setUser(userData);
        return sentryEvent;
    }

    private MenuItemModel storeMenuItem(MenuItemModel menuItemModel) {
        // A side effect of the map step: each response is cached for later getMenu calls.
        this.menuItemModel = menuItemModel;
        return menuItemModel;
    }

    /**
     * A cached value is emitted on the subscriber's thread. Fetches run on IO with no observeOn,
     * so their results arrive on an IO thread. Each subscription made before the first response
     * arrives hits the network.
     */
    public Observable<MenuItemModel> getMenu() {
        if (this.menuItemModel != null)
            return Observable.just(this.menuItemModel);
        RetrofitApi apiService = ApiServices.createService(RetrofitApi.class);
        return apiService.get_menu(EndPoints.MENU)
                .subscribeOn(Schedulers.io())
                .map(res -> storeMenuItem(res));
    }


    public interface onFavListner {
        void onSuccess();

        void onFailure();
    }

    /**
     * Returns the live list, not a copy, when logged in, so changes made by callers affect it;
     * returns null when logged out.
     */
    public List<String> getRecentViewed() {
        if (Utils.isUserLogedIn(getApplicationContext()))
            return sku_list;
        else
            return null;
    }

    /**
     * Duplicates are appended again and the list has no size limit; returns false only if the
     * public field was set to null.
     */
    public boolean addRecentViewed(String sku) {
        if (this.sku_list == null)
            return false;
        else
            this.sku_list.add(sku);
        return true;
    }


    private void configureSentryOptions(SentryAndroidOptions options) {
        // Session tracking is on, and every event passes through addEventDetails before it is
        // sent.
        options.setEnableSessionTracking(true);
        options.setBeforeSend((event, hint) -> addEventDetails(event, hint));
    }

    /**
     * Static entry points used by ListenerBridge, DelegatingCallback and ResultHandler, which
     * forward to the private handlers.
     */
    public static void forwardSentryOptionsLambda(Talravio t, SentryAndroidOptions options) {
        t.configureSentryOptions(options);
    }

    /**
     * Returns the enriched event, which Sentry then sends.
     */
    public static SentryEvent forwardSentryEventLambda(Talravio t, SentryEvent event, Object hint) {
        return t.addEventDetails(event, hint);
    }

    public static void forwardOnCreateTaskLambda(Talravio t, Task task) {
        t.logSubscription(task);
    }

    public void setConnectivityListener(NetworkListener listener) {
        // Uses the application context; a new listener replaces the previous one and the network
        // callback is registered again.
        NetworkChangeListner.registerListner(listener, getApplicationContext());
    }
}
