/*
 * Shows a web page inside the app and turns its in-page links into native screens. onCreate binds
 * the views and calls initWebView, which moves the intent url's path onto the current
 * environment's static web server, sets the session cookies and attaches the WebView clients.
 * Those clients send each navigated path to parseRequest, which either starts a native activity
 * and returns true so the WebView skips the load, or returns false so the page loads as normal.
 * One path starts the 6over6 SDK flow through init6Over6. urlForLoad is the state shared between
 * onCreate and onResume and keeps the WebView from being set up twice.
 */
package com.talravio.emeapp.WebViewHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talravio.emeapp.Adapters.LogHelper;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.DebugServers;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.RedirectionUtils;
import com.talravio.emeapp.Utils.StatusCode;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.views.activities.CartActivity;
import com.talravio.emeapp.views.activities.TalraVioBaseActivity;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.LandingActivity;
import com.talravio.emeapp.views.activities.MyOrdersActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melriro.core.GlassesOnSdk;
import com.melriro.core.api.EntitiesCallback;
import com.melriro.core.api.SdkEventListener;
import com.melriro.core.api.entities.ClientProfile;
import com.melriro.core.api.entities.FeatureToggles;
import com.melriro.core.api.entities.FlowSupport;
import com.melriro.core.api.entities.Prescription;
import com.melriro.core.api.entities.SdkSettings;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.api.enums.GlassesOnSdkFlow;
import com.melriro.core.api.exception.GlassesOnSdkInitializeException;
import com.melriro.core.api.exception.GlassesOnSdkOpenException;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WebView, spinner and fields below can only be used after ButterKnife.bind in onCreate, and
 * urlForLoad and wherreTocall are filled from the launching intent.
 */
public class InAppBrowserActivity extends TalraVioBaseActivity {

    /**
     * Used as the logcat tag and as the prefix of the Crashlytics log lines written by this class.
     */
    private String tag = InAppBrowserActivity.class.getSimpleName();

    /**
     * Injected by ButterKnife in onCreate, so it is null until bind has run.
     */
    @BindView(R.id.webView)
    public WebView webView;
    /**
     * A spinner shown during onCreate and hidden by the WebView callbacks once a page is mostly or
     * fully loaded.
     */
    @BindView(R.id.progress)
    public ProgressBar progress;
    /**
     * Stays empty until initWebView runs, and onResume treats an empty value as "WebView not yet
     * set up".
     */
    public String urlForLoad = "";
    /**
     * Read from the "whereToCall" extra and checked only by the blink-membership branch of
     * parseRequest, where it must equal "blinkZone" (case ignored).
     */
    public String wherreTocall = "";


    /**
     * Builds the JSON string that LandingActivity receives in its "data" extra, with the keys url
     * and primaryCategory. A JSONException is only printed, and whatever was put before the error
     * is still returned.
     */
    private String getAssembledJson(String url, String primaryCategory) {
        JSONObject listingPageData = new JSONObject();
        try {
            listingPageData.put("url", url);
            listingPageData.put("primaryCategory", primaryCategory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listingPageData.toString();
    }


    /**
     * Sets up the 6over6 SDK and, if setup succeeds and the device supports the lenses-and-pupils
     * flow, opens that flow over this activity. Results come back asynchronously through the
     * callbacks and are only written to logcat. Any exception thrown while setting up is caught
     * and logged, and the page is left as it was.
     */
    private void init6Over6() {
        HelperKt.logcat(tag, "init 6o6 called ");
        try {
            // The application context is given to getInstance, while the activity itself is passed
            // to initialize and open as the host.
            GlassesOnSdk getInstance = GlassesOnSdk.getInstance(getApplicationContext());
            FeatureToggles featureToggles = new FeatureToggles(true, true, true, true);
            getInstance
                    .initialize(
                            this,
                            "YOUR_GLASSESON_CLIENT_ID", //Client ID
                            "go_lenses", //Profile name
                            new SdkSettings(
                                    "https://api.glasseson.com/prod/",
                                    true,
                                    true,
                                    "Roboto",
                                    featureToggles,
                                    null,
                                    false
                            ), //SDK Settings
                            new EntitiesCallback() {

                                @Override
                                public void onFailure(GlassesOnSdkInitializeException e) {

                                    // Each known failure reason shows a toast. Any other reason
                                    // takes the default branch, which shows nothing, but it is
                                    // still logged below.
                                    switch (e.reason) {
                                        case ROOTED_DEVICE:
                                            Toast.makeText(getApplicationContext(), "We detect your phone is currently unsupported", Toast.LENGTH_SHORT).show();
                                            break;
                                        case MISSING_CLIENT_ID:
                                            Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                                            break;
                                        case MISSING_PROFILE_NAME:
                                            Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                                            break;
                                        case LOADING_TIMEOUT:
                                            Toast.makeText(getApplicationContext(), "Failed to initialize.Please try again", Toast.LENGTH_SHORT).show();
                                            break;
                                        case NO_INTERNET_CONNECTION:
                                            Toast.makeText(getApplicationContext(), "No internet connection.Please try again", Toast.LENGTH_SHORT).show();
                                            break;
                                        case INIT_SERVER_ERROR:
                                            Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                                            break;
                                        default:
                                            break;
                                    }
                                    HelperKt.logcat(tag, "6Over6-> " + e.getMessage());
                                    HelperKt.logcat(tag, "6Over6-> " + e.reason.getMessage());
                                    // Sends the failure to Crashlytics along with its reason
                                    // message, so that setup failures can be seen without logcat.
                                    FirebaseCrashlytics.getInstance().log(tag + " 6o6 onFailure msg : " + e.getMessage() + " reason : " + e.reason.getMessage());
                                }

                                @Override
                                public void onSuccess(List<FlowSupport> list) {

                                    try {
                                        HelperKt.logcat(tag, "6Over6-> Success");
                                        // Becomes true if any list entry for LENSES_AND_PUPILS
                                        // reports itself supported. Once it is true the loop
                                        // breaks at its next pass, so a later unsupported entry
                                        // cannot reset it. Example: entries [OTHER,
                                        // LENSES_AND_PUPILS(supported)] end with shoot = true,
                                        // while a list with no such entry leaves it false.
                                        Boolean shoot = false;
                                        for (int i = 0; i < list.size(); i++) {
                                            if (shoot) break;
                                            FlowSupport flowSupport = list.get(i);
                                            if (flowSupport.getFlow() == GlassesOnSdkFlow.LENSES_AND_PUPILS) {
                                                if (flowSupport.isSupported()) {
                                                    shoot = true;
                                                } else {
                                                    shoot = false;
                                                }
                                            }
                                        }
                                        if (shoot) {
                                            // Opens the flow with this activity as host. The
                                            // listener methods below only log events, and the
                                            // prescription is not stored or passed on.
                                            GlassesOnSdk.getInstance(getApplicationContext()).open(InAppBrowserActivity.this, GlassesOnSdkFlow.LENSES_AND_PUPILS, new SdkEventListener() {

                                                @Override
                                                public void onReminderNotificationSchedule(Date date) {
                                                    HelperKt.logcat(tag, "6Over6-> date");
                                                }

                                                @Override
                                                public void onResults(Prescription prescription) {
                                                    HelperKt.logcat(tag, "6Over6 Result: " + "left Axis" +
                                                            prescription.getLeftSph() +
                                                            "right Axis" + prescription.getRightAxis() +
                                                            "left CYL " + prescription.getLeftCyl() +
                                                            "Right CYl " + prescription.getRightCyl() +
                                                            "left sph " + prescription.getLeftAxis() +
                                                            "right SPH " + prescription.getRightSph() +
                                                            "PD VALUE " + prescription.getPd());
                                                }

                                                @Override
                                                public void onSdkClosed(GlassesOnSdkCloseReason glassesOnSdkCloseReason) {
                                                    HelperKt.logcat(tag, "6Over6-> reason");
                                                }

                                                public void onSdkTerminated() {
                                                    HelperKt.logcat(tag, "6Over6-> onSdkTerminated");
                                                }

                                                @Override
                                                public void onSdkRestarted(@Nullable ClientProfile clientProfile) {

                                                }

                                                @Override
                                                public void onUserNeedsSupport() {
                                                    HelperKt.logcat(tag, "6Over6-> onUserNeedsSupport");
                                                }
                                            });
                                        } else {
                                            // If the flow is missing or unsupported, the user sees
                                            // the same message as for the rooted-device failure.
                                            Toast.makeText(getApplicationContext(), "We detect your phone is currently unsupported", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (GlassesOnSdkOpenException e) {
                                        e.printStackTrace();
                                        FirebaseCrashlytics.getInstance().log("GlassesOnSdkOpenException >> " + e.getMessage());
                                        HelperKt.logcat("UploadPrescriptionActivity", "6Over6-> " + e.getMessage());
                                    }
                                }
                            });
        } catch (NullPointerException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(tag + " 6Over6 Exception " + e.getMessage());
            HelperKt.logcat(tag, "6Over6 Exception " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(tag + "6o6 Exception" + e.getMessage());
            HelperKt.logcat(tag, "6Over6  Exception " + e.getMessage());
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, or the platform
        // throws, so these two calls have to stay above the layout inflation.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        super.setContentView(R.layout.activity_in_app_browser);
        // Binds webView and progress from the decor view. Every later use of those fields depends
        // on this running first.
        ButterKnife.bind(this, getWindow().getDecorView());
        progress.setVisibility(View.VISIBLE);
        handleNavigation();

        // onCreate loads this url. onResume loads it only if the WebView was not set up yet.
        String url = getIntent().getStringExtra("url");
        initWebView(this, url);

        // Sets the screen title from the "title" extra.
        setActivityTitle(getIntent().getStringExtra("title"));
        // Read after initWebView has started the load, and kept as an empty string when the extra
        // is missing.
        if (getIntent().getStringExtra("whereToCall") != null)
            wherreTocall = getIntent().getStringExtra("whereToCall");
    }

    /**
     * Sets up the WebView for one url: it rewrites the host, sets the cookies, starts the load and
     * attaches the clients that route navigation to parseRequest. urlForLoad is set here, and that
     * is what stops onResume from calling this a second time.
     */
    private void initWebView(final Activity activity, String url) {
        Uri uri = Uri.parse(url);
        if (uri != null) {
            // Rebuild the URL on the static web server of the current environment
            String envUrl = EndPoints.getBaseUrl();
            DebugServers  debugServers = DebugServers.Companion.fromServer(envUrl);
            url = debugServers.getStaticWebServer()  + uri.getPath();
            LogHelper.logMessage("url to load >> ", url, tag);
        }

        LogHelper.logMessage("Opening In App Browser -> ", url, tag);
        urlForLoad = url;

        // JavaScript and DOM storage are enabled for the page scripts. Wide viewport with overview
        // mode fits the page to the screen width, and pinch zoom is allowed while the on-screen
        // zoom buttons are hidden.
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // createInstance must run before getInstance, which throws if no instance has been
        // created.
        CookieSyncManager.createInstance(this);

        CookieSyncManager.getInstance().startSync();
        // All WebView cookies are cleared before the session cookies for this url are set.
        CookieManager.getInstance().removeAllCookie();


        // Each cookie is set on the rewritten url before loadUrl, so the first request already
        // carries them.
        CookieManager.getInstance().setCookie(url, "in_app=true");
        if (Utils.isUserLogedIn(getApplicationContext())) {
            Helper.userStatus();
            // The access token is split on spaces and its second part is used. Example: "Token
            // abc123" gives the cookie "jtoken=abc123", and a token with no space would throw at
            // parts[1].
            String[] parts = Utils.getAccessToken().split(" ");
            String cookie = "jtoken=" + parts[1];
            CookieManager.getInstance().setCookie(url, cookie);
        } else {
            // Users who are not logged in are identified to the site by the id from
            // Utils.getNonLoginUser.
            String nonLoginUser = "user_id=" + Utils.getNonLoginUser();
            CookieManager.getInstance().setCookie(url, nonLoginUser);
        }
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies have to be allowed for each WebView separately, which is why webView
        // is passed here.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.loadUrl(url);

        // Progress runs from 0 to 100. The spinner is hidden above 80, before onPageFinished
        // fires.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress > 80)
                    InAppBrowserActivity.this.progress.setVisibility(View.GONE);
            }
        });

        // Three methods below each handle mailto: and tel: links themselves, then hand every other
        // path to parseRequest.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // Hides both the spinner and the window progress bar requested in onCreate.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress.setVisibility(View.GONE);
                activity.setProgressBarVisibility(false);
            }

            @Override
            public void onPageStarted(WebView view, String Url, Bitmap favicon) {
                super.onPageStarted(view, Url, favicon);

                HelperKt.logcat(tag, "onPageStarted  <>>.   ");

                // A mailto link opens the app's prefilled feedback email instead of the address in
                // the link.
                if (Url.trim().startsWith("mailto:")) {
                    InAppBrowserActivity.sendFeedback(InAppBrowserActivity.this);
                } else if (Url.trim().startsWith("tel:")) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse((Url.trim())));
                    InAppBrowserActivity.this.startActivity(callIntent);
                } else {
                    // parseRequest runs once, inside the log call; the run can start an activity.
                    HelperKt.logcat(tag, "shouldOverrideUrlLoading  >>>   " + parseRequest(Uri.parse(Url).getPath(), view));
                }


            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                HelperKt.logcat(tag, "IN-APP-BROWSER: errorResponse-status: " + errorResponse.getStatusCode());
                // Only a 404 on the main page closes the browser. Subresource 404s and other
                // HTTP errors are only logged.
                if (request.isForMainFrame() && errorResponse.getStatusCode() == StatusCode.NOT_FOUND.getValue()) {
                    InAppBrowserActivity.this.finish();
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                HelperKt.logcat(tag, "shouldOverrideUrlLoading  " + request.getUrl());
                if (request.getUrl().toString().trim().startsWith("mailto:")) {
                    InAppBrowserActivity.sendFeedback(InAppBrowserActivity.this);
                    return true;
                } else if (request.getUrl().toString().trim().startsWith("tel:")) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse((request.getUrl().toString().trim())));
                    InAppBrowserActivity.this.startActivity(callIntent);
                    return true;
                }

                return parseRequest(Uri.parse(request.getUrl().toString()).getPath(), view);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                HelperKt.logcat(tag, "shouldOverrideUrlLoading  " + url);

                if (url.trim().startsWith("mailto:")) {
                    InAppBrowserActivity.sendFeedback(InAppBrowserActivity.this);
                    return true;
                } else if (url.trim().startsWith("tel:")) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse((url.trim())));
                    InAppBrowserActivity.this.startActivity(callIntent);
                    return true;
                }

                return parseRequest(Uri.parse(url).getPath(), view);

            }
        });

    }


    /**
     * Maps a url path to a native screen. It returns true when it has handled the path and false
     * when the WebView should load it. The checks run in order and the first match wins. Any
     * exception, such as a null path or a path with no second segment, is logged to Crashlytics
     * and gives false, so the page just loads.
     */
    private boolean parseRequest(String uri, WebView webView) {
        try {
            HelperKt.logcat(tag, "parseRequest >>  " + uri);
            // The site root goes to the native home page.
            if (uri.equalsIgnoreCase("/")) {
                startActivity(new Intent(InAppBrowserActivity.this, HomePageActivity.class));
                return true;
            }
            // This branch starts the 6over6 flow and returns true, so the WebView does not load
            // the path.
            if (uri.equalsIgnoreCase("/launch-the-app")) {
                HelperKt.logcat(tag, " path >> /launch-the-app  ");
                init6Over6();
                return true;
            }


            // A leading slash makes output[0] empty, and trailing empty parts are dropped.
            // Example: "/eyeglasses/men/" splits into ["", "eyeglasses", "men"], so output[1] is
            // the first path segment.
            String[] output = uri.split("/");
            HelperKt.logcat(tag, "initial part >>  " + output[1]);


            // Checked before any category, so any path containing "product" anywhere is handled
            // here. The SKU is the text after the last hyphen of the second segment, so
            // "/product/blue-frame-123" opens SKU "123".
            if (uri.contains("product")) {
                takeToProductDetails(output[2].substring(output[2].lastIndexOf("-") + 1));
                return true;
            } else if (output[1].equalsIgnoreCase("prescription-sunglasses")) {
                String[] prescription_output = uri.split("/");
                if (prescription_output.length > 2) {
                    String url = EndPoints.PRESCRIPTION_SUNGLASSES + prescription_output[2] + "/";
                    sendToListingPage(url, "prescription-sunglasses", prescription_output[2]);
                } else {
                    sendToListingPage(EndPoints.PRESCRIPTION_SUNGLASSES, "prescription-sunglasses", "");
                }
                return true;

            } else if (output[1].equalsIgnoreCase("contact-lenses")) {

                // The url is built on the current base url and handed to RedirectionUtils rather
                // than to the local sendToListingPage.
                String url = EndPoints.getBaseUrl() + "collections/contact-lenses/";
                RedirectionUtils.sendToListingPage(this, url, "contact-lenses", "", "");

                return true;
            } else if (output[1].equalsIgnoreCase("eyeglasses")) {

                // Brand pages set url to "BRANDS" and take the brand from the third segment.
                if (uri.contains("eyeglasses/brands/")) {
                    String values[] = uri.split("/");
                    JSONObject listingPageData = new JSONObject();
                    try {
                        listingPageData.put("url", "BRANDS");
                        listingPageData.put("primaryCategory", values[1]);
                        // The path arrives decoded, so a brand written with %20 contains spaces.
                        // Example: "/eyeglasses/brands/Abc Def" gives brand_name
                        // "abc-def-eyeglasses", while "/eyeglasses/brands/Abc" gives just "abc"
                        // with no category suffix.
                        if (values[3].contains(" ")) {
                            String[] brand = values[3].split(" ");
                            StringBuilder brandName = new StringBuilder();
                            for (String b : brand) {
                                brandName.append(b.toLowerCase());
                                brandName.append("-");
                            }
                            listingPageData.put("brand_name", brandName.append(values[1].toLowerCase()).toString().toLowerCase());
                        } else {
                            listingPageData.put("brand_name", values[3].toLowerCase());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(InAppBrowserActivity.this, LandingActivity.class).putExtra("data", listingPageData.toString()));
                } else if (uri.contains("eyeglasses/frame-shape")) {
                    HelperKt.logcat(tag, "frame shape eyeglases type >>  " + output.length);
                    if (output.length == 4) {
                        sendToFrameShapeListing(output[3]);
                    }
                } else if (uri.contains("eyeglasses/frame-style")) {
                    if (output.length == 4) {
                        sendToStyleEyeglassesAndSunGlasses(output[3]);
                    }
                } else if (uri.contains("eyeglasses/men/")) {
                    // The men and women checks run only after the brand, shape and style checks.
                    // Any other eyeglasses path falls to the general eyeglasses listing.
                    sendToListingPage(EndPoints.getEyeglassesMen(), "eyeglasses", "men");
                } else if (uri.contains("/eyeglasses/women/")) {
                    sendToListingPage(EndPoints.getEyeglassesWomen(), "eyeglasses", "women");
                } else {
                    sendToListingPage(EndPoints.getEYEGLASSES(), "eyeglasses", "");
                }
                return true;
            } else if (output[1].equalsIgnoreCase("sunglasses")) {
                // Follows the eyeglasses branch step for step, with sunglasses endpoints and a
                // kids collection case added.
                if (uri.contains("sunglasses/brands/")) {
                    String values[] = uri.split("/");
                    JSONObject listingPageData = new JSONObject();
                    try {
                        listingPageData.put("url", "BRANDS");
                        listingPageData.put("primaryCategory", values[1]);
                        if (values[3].contains(" ")) {
                            String[] brand = values[3].split(" ");
                            StringBuilder brandName = new StringBuilder();
                            for (String b : brand) {
                                brandName.append(b.toLowerCase());
                                brandName.append("-");
                            }
                            // Example: "/sunglasses/brands/Abc Def" gives "abc-def-sunglasses".
                            listingPageData.put("brand_name", brandName.append(values[1].toLowerCase()).toString().toLowerCase());
                        } else {
                            listingPageData.put("brand_name", values[3].toLowerCase());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(InAppBrowserActivity.this, LandingActivity.class).putExtra("data", listingPageData.toString()));
                }
                else if(uri.contains("/sunglasses/kids/")){
                    // The kids listing uses the collections endpoint with primaryCategory
                    // "COLLECTIONS" and an added gender of "kids".
                    JSONObject listingPageData = null;
                    try {
                        listingPageData = new JSONObject(getAssembledJson(EndPoints.getCollectionsKids(), "COLLECTIONS"));
                        listingPageData.put("gender", "kids");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(InAppBrowserActivity.this, LandingActivity.class).putExtra("data", listingPageData.toString()));

                }
                else if (uri.contains("sunglasses/frame-shape")) {
                    if (output.length == 4) {
                        sendToFrameShapeListingSunGlasses(output[3]);
                    }
                } else if (uri.contains("sunglasses/frame-style")) {
                    if (output.length == 4) {
                        sendToStyleAndSunGlasses(output[3]);
                    }

                } else if (uri.contains("sunglasses/men/")) {
                    sendToListingPage(EndPoints.getSunglassesMen(), "sunglasses", "men");
                } else if (uri.contains("/sunglasses/women/")) {
                    sendToListingPage(EndPoints.getSunglassesWomen(), "sunglasses", "women");
                } else {
                    sendToListingPage(EndPoints.getSUNGLASSES(), "sunglasses", "");
                }
                return true;
            } else if (output[1].equalsIgnoreCase("collections")) {
                // "/collections/summer/" opens the collection data endpoint + "summer/" with
                // "summer" as the secondary category. A bare "/collections/" opens nothing but
                // still returns true.
                String[] collection_output = uri.split("/");
                if (collection_output.length > 2) {
                    String url = EndPoints.getGetCollectionsData() + collection_output[2] + "/";
                    sendToListingPage(url, "COLLECTIONS", "", collection_output[2]);
                }
                return true;
            } else if (uri.contains("/prescriptionUploadAuto")) {
                Intent mIntent = new Intent(InAppBrowserActivity.this, MyOrdersActivity.class);
                startActivity(mIntent);
                return true;
            } else if (output[1].equalsIgnoreCase("cart")) {
                Intent mIntent = new Intent(InAppBrowserActivity.this, CartActivity.class);
                startActivity(mIntent);
                return true;
            }
            else if ((output[1].equalsIgnoreCase("blink-membership")) && (wherreTocall.equalsIgnoreCase("blinkZone"))) {
                Intent mIntent = new Intent(InAppBrowserActivity.this, InAppBrowserActivity.class);
                mIntent.putExtra("url", "/blink-membership/");
                mIntent.putExtra("title", "");
                startActivity(mIntent);
                finish();
            }  else if ((uri.contains("store/apps/details"))) {
                // Opens this app's store listing in whatever app handles the link. Control then
                // reaches return false, so the WebView also goes on with the url.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.talravio.emeapp"));
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            // Paths with no matching branch, plus the blink-membership and store branches, let the
            // WebView load the url.
            return false;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(tag + " parseRequest >>  " + e.getMessage());
            return false;
        }
    }

    /**
     * Opens an email chooser whose body is filled with the app version and device details, for any
     * Context. If the package cannot be found, body stays null and the email has no text.
     */
    public static void sendFeedback(Context context) {

        String body = null;
        try {
            body = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Example body after two blank lines: a divider, a request to keep the text, then the
            // OS, OS version, app version, brand, model and manufacturer, one per line.
            body = "\n" + '\n' + "-----------------------------" + '\n' + "Please don't remove this information" + '\n' + " Device OS: Android " + '\n' + " Device OS version: " +
                    Build.VERSION.RELEASE + '\n' + " App Version: " + body + '\n' + " Device Brand: " + Build.BRAND + '\n' +
                    " Device Model: " + Build.MODEL + '\n' + " Device Manufacturer: " + Build.MANUFACTURER;
        } catch (PackageManager.NameNotFoundException e) {
        }
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that send email.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{context.getResources().getString(R.string.new_email)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "QUERY RELATED TALRAVIO");
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        // Both calls leave FLAG_ACTIVITY_NEW_TASK as the only flag, because setFlags replaces the
        // flags. A new task is needed when the Context passed in is not an activity.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser title comes from a string resource, and the address comes from
        // R.string.new_email.
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.choose_email_client)));

    }

    /**
     * Opens the eyeglasses shape listing: url SHAPE_API, the type id taken from the path, and
     * shape set to true.
     */
    private void sendToFrameShapeListing(String typeId) {
        JSONObject listingPageData = new JSONObject();
        try {
            listingPageData.put("url", EndPoints.SHAPE_API);
            listingPageData.put("primaryCategory", "eyeglasses");
            listingPageData.put("typeID", typeId);
            listingPageData.put("shape", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(InAppBrowserActivity.this, LandingActivity.class).putExtra("data", listingPageData.toString()));
    }


    /**
     * The same as sendToFrameShapeListing, but with primaryCategory "sunglasses".
     */
    private void sendToFrameShapeListingSunGlasses(String typeId) {
        JSONObject listingPageData = new JSONObject();
        try {
            listingPageData.put("url", EndPoints.SHAPE_API);
            listingPageData.put("primaryCategory", "sunglasses");
            listingPageData.put("typeID", typeId);
            listingPageData.put("shape", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(InAppBrowserActivity.this, LandingActivity.class).putExtra("data", listingPageData.toString()));

    }


    /**
     * Starts the product screen with the SKU taken from the product path.
     */
    private void takeToProductDetails(String sku) {

        Intent i = new Intent(InAppBrowserActivity.this, ProductDetailActivity.class);
        i.putExtra("skuid", sku);
        // SINGLE_TOP reuses a ProductDetailActivity that is already on top instead of stacking
        // another one.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    /**
     * Opens LandingActivity with url and primaryCategory. An empty gender (case ignored) leaves
     * the gender key out, and a null gender would throw before the activity starts.
     */
    private void sendToListingPage(String url, String primaryCategory, String gender) {
        JSONObject data = new JSONObject();
        try {
            data.put("url", url);
            data.put("primaryCategory", primaryCategory);
            if (!gender.equalsIgnoreCase(""))
                data.put("gender", gender);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(InAppBrowserActivity.this, LandingActivity.class).putExtra("data", data.toString()));

    }

    /**
     * The same as the three-argument form, but secondaryCategory is always written, even when
     * empty.
     */
    private void sendToListingPage(String url, String primaryCategory, String gender, String secondryCategory) {
        JSONObject data = new JSONObject();
        try {
            data.put("url", url);
            data.put("primaryCategory", primaryCategory);
            data.put("secondaryCategory", secondryCategory);

            if (!gender.equalsIgnoreCase(""))
                data.put("gender", gender);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startActivity(new Intent(InAppBrowserActivity.this, LandingActivity.class).putExtra("data", data.toString()));
    }


    /**
     * Style listings send the path segment as "type" to SHAPE_API and, unlike shape listings, do
     * not set the shape flag.
     */
    private void sendToStyleAndSunGlasses(String type) {
        JSONObject data = new JSONObject();
        try {
            data.put("url", EndPoints.SHAPE_API);
            data.put("primaryCategory", "sunglasses");
            data.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(InAppBrowserActivity.this, LandingActivity.class).putExtra("data", data.toString()));

    }

    /**
     * The eyeglasses form of sendToStyleAndSunGlasses, which sets a different primaryCategory.
     */
    private void sendToStyleEyeglassesAndSunGlasses(String type) {
        JSONObject data = new JSONObject();
        try {
            data.put("url", EndPoints.SHAPE_API);
            data.put("primaryCategory", "eyeglasses");
            data.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(InAppBrowserActivity.this, LandingActivity.class).putExtra("data", data.toString()));

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The WebView is built from the intent url only if it has not been set up yet, so
        // cookies and in-page navigation are kept when the user returns.
        String url = getIntent().getStringExtra("url");
        if (urlForLoad.isEmpty())
            initWebView(this, url);
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    public void onStop() {
        super.onStop();

        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
