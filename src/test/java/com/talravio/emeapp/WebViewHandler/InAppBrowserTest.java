package com.talravio.emeapp.WebViewHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.views.Fragments.ProductListingFragment;
import com.talravio.emeapp.views.activities.LandingActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** Site links followed inside the in-app browser (opened as an offer banner opens it) come back to the app's own screens. */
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
        assertEquals(server.baseUrl() + "offers/", shadowOf(web).getLastLoadedUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** What the page's link click does: the WebView asks its client first; the app's screen it starts, if any. */
    private Intent follow(String path, boolean handled) {
        assertEquals(handled, client.shouldOverrideUrlLoading(web, server.baseUrl() + path));
        return shadowOf(browser).getNextStartedActivity();
    }

    @Test
    public void aProductLinkOpensProductDetailForItsSku() throws Exception {
        Intent next = follow("product/classic-round-eyeglasses-EBLA1001/", true);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EBLA1001", next.getStringExtra("skuid"));
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        assertNotNull("the product page shows the linked product", AppRun.waitFor(() ->
                AppRun.visibleTexts(detail.getWindow().getDecorView()).contains("Product Id: EBLA1001"), 8000));
    }

    @Test
    public void aListingLinkOpensTheListingAndAStaticPageStaysInTheBrowser() throws Exception {
        Intent next = follow("eyeglasses/men/", true);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        JSONObject data = new JSONObject(next.getStringExtra("data"));
        assertEquals(EndPoints.getEyeglassesMen(), data.getString("url"));
        assertEquals("eyeglasses", data.getString("primaryCategory"));
        assertEquals("men", data.getString("gender"));
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        ProductListingFragment listing = (ProductListingFragment) landing.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        assertNotNull(AppRun.waitFor(() -> !listing.gridViewModelArrayList.isEmpty(), 8000));
        assertTrue(listing.gridViewModelArrayList.stream().allMatch(p ->
                server.data().product(p.getSkuid()).get("category").getAsString().equals("eyeglasses")));

        assertNull(follow("terms-and-conditions/", false));
        assertFalse(browser.isFinishing());
    }
}
