/*
 * Exercises the in-app browser's link routing against a running ShopServer. Before each test an
 * OfferBrowserActivity is opened on the offers page and its WebViewClient is captured. The shadow
 * WebView only records the URL it was told to load, so load() fetches that URL over HTTP and
 * reports an error status to the client as a WebView would. follow() calls the client's
 * shouldOverrideUrlLoading, as a tapped link does, and returns whatever screen that started. The
 * tests cover product and listing links mapped to native screens, site links arriving from outside
 * through HomePageActivity, pages that stay in the browser, the drawer's and Home's web pages, and
 * a missing sub-resource that must not close the browser.
 */
package com.talravio.emeapp.WebViewHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.views.Fragments.NewNavigationDrawer;
import com.talravio.emeapp.views.Fragments.ProductListingFragment;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.LandingActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

/** The in-app browser's pages; site links followed inside it (opened as an offer banner opens it) or from outside the app
 *  come back to the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class InAppBrowserTest {

    private ShopServer server;
    private OfferBrowserActivity browser;
    private WebView web;
    private WebViewClient client;

    @Before
    public void openOfferPage() throws Exception {
        server = AppRun.startServer();
        SharedPref.init(RuntimeEnvironment.getApplication());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OfferBrowserActivity.class)
                .putExtra("url", EndPoints.getBaseUrl() + "offers/");
        browser = Robolectric.buildActivity(OfferBrowserActivity.class, start).setup().get();
        web = AppRun.find(browser.getWindow().getDecorView(), WebView.class);
        client = shadowOf(web).getWebViewClient();
        // The browser must load the url extra unchanged, so the last loaded URL equals the
        // server's offers path.
        assertEquals(server.baseUrl() + "offers/", shadowOf(web).getLastLoadedUrl());
        String page = load(browser);
        // The offers page must carry the product and listing links that the routing tests follow.
        // The page text serves as the failure message.
        assertTrue(page, page.contains("/product/classic-round-eyeglasses-EBLA1001/") && page.contains("/eyeglasses/men/"));
    }

    /** What the WebView does with the page the browser opens: fetches it, telling the client of an HTTP error (the
     *  browser closes on a 404); the page. */
    private static String load(InAppBrowserActivity browser) throws Exception {
        WebView web = AppRun.find(browser.getWindow().getDecorView(), WebView.class);
        // A real HTTP connection to the server; getResponseCode performs the request.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // For status 400 or above, the response goes to onReceivedHttpError with a null request,
        // and an empty page is returned. Callers then read isFinishing to see how the browser
        // reacted.
        if (c.getResponseCode() >= 400) {
            shadowOf(web).getWebViewClient().onReceivedHttpError(web, null, new WebResourceResponse("text/html", "utf-8",
                    c.getResponseCode(), c.getResponseMessage(), null, c.getErrorStream()));
            return "";
        }
        try (InputStream in = c.getInputStream()) {
            // Decoded as UTF-8 whatever charset the response declares.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A resource of the page that the site lacks (the icon the WebView asks the site for) leaves the page open. */
    @Test
    public void aMissingResourceOfThePageKeepsTheBrowserOpen() throws Exception {
        // The server is asked first, so the code and body passed below are the ones it really
        // gives, 404 here.
        String icon = server.baseUrl() + "favicon.ico";
        HttpURLConnection c = (HttpURLConnection) new URL(icon).openConnection();
        assertEquals(404, c.getResponseCode());
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(icon); }
            // false marks this as a sub-resource request, the case in which the browser must stay
            // open, unlike load's null request for the page itself.
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new LinkedHashMap<>(); }
        };
        client.onReceivedHttpError(web, request, new WebResourceResponse("text/html", "utf-8",
                c.getResponseCode(), c.getResponseMessage(), null, c.getErrorStream()));
        assertFalse(browser.isFinishing());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** What the page's link click does: the WebView asks its client first; the app's screen it starts, if any. */
    private Intent follow(String path, boolean handled) {
        // The boolean is checked first: true means the app took the link and the WebView would not
        // load it. Then the started intent, or null, is returned.
        assertEquals(handled, client.shouldOverrideUrlLoading(web, server.baseUrl() + path));
        return shadowOf(browser).getNextStartedActivity();
    }

    @Test
    public void aProductLinkOpensProductDetailForItsSku() throws Exception {
        // The link's last path segment, classic-round-eyeglasses-EBLA1001, must yield the skuid
        // extra EBLA1001.
        Intent next = follow("product/classic-round-eyeglasses-EBLA1001/", true);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EBLA1001", next.getStringExtra("skuid"));
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        // waitFor polls the boolean from contains, so the product text has up to 24 s to arrive
        // from the server.
        assertNotNull("the product page shows the linked product", AppRun.waitFor(() ->
                AppRun.visibleTexts(detail.getWindow().getDecorView()).contains("Product Id: EBLA1001"), 8000));

        // the same link of the shop's site, opened outside the app: Home takes it, and a running Home in onNewIntent
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(EndPoints.DEEPLINK_BASE_URL + "product/classic-round-eyeglasses-EBLA1001/"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolves the link against the manifest's filters with MATCH_DEFAULT_ONLY, as the system
        // does for a browsable link.
        ResolveInfo taker = browser.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no screen takes the site's links", taker);
        assertEquals(HomePageActivity.class.getName(), taker.activityInfo.name);
        // With singleTop, a running Home gets such links through onNewIntent rather than as a new
        // instance, which newIntent on the controller reproduces.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, taker.activityInfo.launchMode);
        // Home is set up without an intent and then handed the link. nextStarted skips anything
        // Home started during its own setup until ProductDetailActivity appears.
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup().newIntent(link);
        assertEquals("EBLA1001", nextStarted(ProductDetailActivity.class).getStringExtra("skuid"));

        // the site's eye-test link from outside: its page in the in-app browser, which loads the link's path from the
        // app's server (here the stand-in, which reads "//lensometer" as "lensometer"; the site answers that 404)
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(EndPoints.DEEPLINK_BASE_URL + "lensometer")));
        Intent eyeTest = nextStarted(InAppBrowserActivity.class);
        // The url extra keeps the deep-link base rather than the server's base.
        assertEquals(EndPoints.DEEPLINK_BASE_URL + "lensometer", eyeTest.getStringExtra("url"));
        InAppBrowserActivity page = Robolectric.buildActivity(InAppBrowserActivity.class, eyeTest).setup().get();
        assertTrue(load(page).contains("<h1>Eye Test</h1>"));
        assertFalse(page.isFinishing());
    }

    /** The next screen of that kind that the app starts. */
    private Intent nextStarted(Class<?> screen) throws InterruptedException {
        // Polls the one shared Application's queue and discards intents for other screens, for up
        // to 24 s of wall time.
        return AppRun.waitFor(() -> {
            Intent i = shadowOf(browser.getApplication()).getNextStartedActivity();
            return i != null && screen.getName().equals(i.getComponent().getClassName()) ? i : null;
        }, 8000);
    }

    /** The drawer's pages (its Offers entry from the server's menu, About, Contact, Customer reviews, Help) and Home's
     *  Terms and Privacy show in the in-app browser. */
    @Test
    public void theDrawersAndHomesPagesShow() throws Exception {
        HomePageActivity home = AppRun.launchFromSplash();
        // Called after Home exists, because only callbacks already registered receive onAvailable.
        AppRun.networkAvailable();
        NewNavigationDrawer drawer = (NewNavigationDrawer) home.getSupportFragmentManager().findFragmentById(R.id.main_navigation_drawer_fragment);
        // The Offers row is found by its visible text among drawer.parent's direct children, and
        // waitFor returns that view once it shows.
        View offers = AppRun.waitFor(() -> {
            for (int i = 0; i < drawer.parent.getChildCount(); i++) {
                if (AppRun.visibleTexts(drawer.parent.getChildAt(i)).contains("Offers")) return drawer.parent.getChildAt(i);
            }
            return null;
        }, 8000);
        // LinkedHashMap keeps the click order. Each key is also the heading the served page must
        // contain.
        Map<String, View> pages = new LinkedHashMap<>();
        pages.put("Offers", offers);
        pages.put("About Us", drawer.ll_about);
        pages.put("Contact Us", drawer.contact);
        pages.put("Customer Reviews", drawer.customer_review);
        pages.put("Help", drawer.help);
        pages.put("Terms of Use", home.ll_termuse);
        pages.put("Privacy Policy", home.ll_privacy);
        for (Map.Entry<String, View> p : pages.entrySet()) {
            // Each click must start InAppBrowserActivity at once: the next started intent is read
            // without waiting and built directly.
            p.getValue().performClick();
            InAppBrowserActivity page = Robolectric.buildActivity(InAppBrowserActivity.class,
                    shadowOf(home.getApplication()).getNextStartedActivity()).setup().get();
            // The key doubles as the assertion message, so a failure names the entry.
            assertTrue(p.getKey(), load(page).contains("<h1>" + p.getKey() + "</h1>"));
            assertFalse(p.getKey(), page.isFinishing());
        }
    }

    @Test
    public void aListingLinkOpensTheListingAndAStaticPageStaysInTheBrowser() throws Exception {
        // The listing link must become a LandingActivity whose data extra is a JSON string with
        // the listing URL and its category and gender.
        Intent next = follow("eyeglasses/men/", true);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        JSONObject data = new JSONObject(next.getStringExtra("data"));
        assertEquals(EndPoints.getEyeglassesMen(), data.getString("url"));
        assertEquals("eyeglasses", data.getString("primaryCategory"));
        assertEquals("men", data.getString("gender"));
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        ProductListingFragment listing = (ProductListingFragment) landing.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        // Polls the boolean until the fragment's grid list holds items loaded from the server.
        assertNotNull(AppRun.waitFor(() -> !listing.gridViewModelArrayList.isEmpty(), 8000));
        // Each listed sku is looked up in the server's data, to prove the listing holds only
        // eyeglasses.
        assertTrue(listing.gridViewModelArrayList.stream().allMatch(p ->
                server.data().product(p.getSkuid()).get("category").getAsString().equals("eyeglasses")));

        // false means the client lets the WebView load the terms page itself, so no screen is
        // started and the browser stays open.
        assertNull(follow("terms-and-conditions/", false));
        assertFalse(browser.isFinishing());
    }
}
