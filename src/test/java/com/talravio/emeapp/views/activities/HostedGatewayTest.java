/*
 * Runs unpaid payments through Ola Money and Airtel Money, the gateways whose page opens in the
 * app's own WebView screen. Each test picks the gateway with payBy and builds the WebView activity
 * from the intent that starts. It then has the gateway page on ShopServer answer and feeds the
 * redirect URL back to the screen as a finished page load. comeBack routes the screen's result
 * into PaymentActivity. assertFailedAndCartKept checks that the failure page names the only order,
 * that the server marks it failed, and that the cart keeps its two items.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static com.talravio.emeapp.views.activities.PaymentRun.openPayment;
import static com.talravio.emeapp.views.activities.PaymentRun.payBy;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talravio.emeapp.R;
import com.talravio.emeapp.WebViewHandler.AirtelWebview;
import com.talravio.emeapp.WebViewHandler.OlaWebView;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import shopserver.ShopServer;

/** Paying through a gateway's hosted page (its WebView screen) against the replacement server and its stand-in page. */
@RunWith(RobolectricTestRunner.class)
public class HostedGatewayTest {
    private ShopServer server;
    private String guest;

    @Before
    public void cartAndAddress() throws Exception {
        // the shop's data with the hosted-page gateways offered
        server = PaymentRun.startServerOffering(false, "olm", "Ola Money", "atm", "Airtel Money");
        guest = PaymentRun.signInWithCart(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Where the gateway's stand-in page (GET page, or POST form to it) sends the browser back to: its redirect. */
    private static String pageSendsBackTo(String page, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        // Redirects are not followed, so the 303 and its Location header come back to the test
        // instead of triggering a request to the return URL.
        c.setInstanceFollowRedirects(false);
        if (form != null) {
            // Writing a body makes HttpURLConnection send a POST; with no form, the request stays
            // a GET.
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(303, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    /** The gateway screen's WebView comes back to url; its result goes to payment, which starts the next screen. */
    private Intent comeBack(PaymentActivity payment, Intent pay, Activity web, String url) throws Exception {
        WebView view = web.findViewById(R.id.inappbroweser);
        // Telling the screen's WebViewClient that url has finished loading acts as the browser
        // arriving at that URL. The screen is expected to have set RESULT_OK by the time this call
        // returns.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        ShadowActivity gateway = shadowOf(web);
        assertEquals(Activity.RESULT_OK, gateway.getResultCode());
        shadowOf(payment).receiveResult(pay, gateway.getResultCode(), gateway.getResultIntent());
        return waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
    }

    private void assertFailedAndCartKept(Intent failure) {
        assertEquals(FaliurePage.class.getName(), failure.getComponent().getClassName());
        // The first order is taken as the one just placed, since each test starts a fresh server
        // and places only one order.
        String orderId = server.data().orders().get(0).get("order_id").getAsString();
        assertEquals(orderId, failure.getStringExtra("order_id"));
        assertEquals("failed", server.data().order(orderId).get("state").getAsString());
        assertEquals(2, server.data().cartCount(guest));
    }

    /** Ola Money: the page is the ola_url the server gave; the app then asks the server for the order's status. */
    @Test
    public void anUnpaidOlaMoneyPaymentShowsTheFailurePageAndKeepsTheCart() throws Exception {
        PaymentActivity payment = openPayment();
        Intent pay = payBy(payment, "Ola Money");
        assertEquals(OlaWebView.class.getName(), pay.getComponent().getClassName());
        OlaWebView web = Robolectric.buildActivity(OlaWebView.class, pay).setup().get();
        // The Ola page is the last URL the screen loaded, and it is fetched with a plain GET.
        String page = shadowOf(web.webView).getLastLoadedUrl();
        assertFailedAndCartKept(comeBack(payment, pay, web, pageSendsBackTo(page, null)));
    }

    /** Airtel Money: the app posts its form to the gateway's page and relays the answer on the return URL to the server. */
    @Test
    public void anUnpaidAirtelMoneyPaymentShowsTheFailurePageAndKeepsTheCart() throws Exception {
        PaymentActivity payment = openPayment();
        Intent pay = payBy(payment, "Airtel Money");
        assertEquals(AirtelWebview.class.getName(), pay.getComponent().getClassName());
        AirtelWebview web = Robolectric.buildActivity(AirtelWebview.class, pay).setup().get();
        // the form the screen posts to the gateway's page (its stand-in is on the replacement server)
        JsonObject sent = JsonParser.parseString(pay.getStringExtra("data")).getAsJsonObject().getAsJsonObject("data");
        StringBuilder form = new StringBuilder();
        for (String key : new String[] {"MID", "TXN_REF_NO", "FU", "SU", "CUR", "AMT", "HASH", "DATE", "SERVICE"}) {
            form.append(key).append('=').append(URLEncoder.encode(sent.get(key).getAsString(), "UTF-8")).append('&');
        }
        // The form is posted to the Airtel page on ShopServer. Its redirect is the return URL the
        // screen then sees.
        String back = pageSendsBackTo(server.baseUrl() + "gateway-stand-in/airtel-money", form.toString());
        assertFailedAndCartKept(comeBack(payment, pay, web, back));
    }
}
