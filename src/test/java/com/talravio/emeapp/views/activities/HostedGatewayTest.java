package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.AirtelWebview;
import com.talravio.emeapp.WebViewHandler.OlaWebView;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import shopserver.ShopServer;

/** Paying through a gateway's hosted page (its WebView screen) against the replacement server and its stand-in page. */
@RunWith(RobolectricTestRunner.class)
public class HostedGatewayTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private String guest;

    @Before
    public void cartAndAddress() throws Exception {
        // the shop's data with the hosted-page gateways offered
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ShopServer.DEFAULT_DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject ola = JsonParser.parseString("{\"tag\":\"olm\",\"merchant\":\"Ola Money\",\"msg\":\"\","
                + "\"alert_msg\":[],\"active\":true,\"is_type_wallet\":false}").getAsJsonObject();
        data.getAsJsonArray("gateways").add(ola);
        JsonObject airtel = ola.deepCopy();
        airtel.addProperty("tag", "atm");
        airtel.addProperty("merchant", "Airtel Money");
        data.getAsJsonArray("gateways").add(airtel);
        Path file = Files.createTempFile("shop", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("shopserver.data", file.toString());
        try {
            server = AppRun.startServer();
        } finally {
            System.clearProperty("shopserver.data");
            Files.delete(file);
        }
        SharedPref.init(app);
        Utils.setUser(app, "{\"status\":200,\"success\":true,\"data\":{\"id\":7,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"contact\":\"9876543210\"}}");
        Utils.setLogin(app, true);
        Utils.setAccessToken("u7");
        guest = Utils.getNonLoginUser();
        server.data().addToCart(guest, "EBLA1001", 1);   // 999
        server.data().addToCart(guest, "SGOL2001", 1);   // 1499
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Payment as the address screen starts it, once its gateways and the cart's price are in. */
    private PaymentActivity openPayment() throws Exception {
        JsonObject address = new JsonObject();
        address.addProperty("address_id", 1);
        address.addProperty("name", "Asha Rao");
        address.addProperty("contact_no", "9876543210");
        address.addProperty("address", "12 Park Street");
        address.addProperty("locality", "Fort");
        address.addProperty("city", "Mumbai");
        address.addProperty("state", "Maharashtra");
        address.addProperty("country", "India");
        address.addProperty("pincode", "400001");
        address.addProperty("type", "H");
        Intent intent = new Intent(app, PaymentActivity.class)
                .putExtra("address_data", address.toString()).putExtra("contact_no", "9876543210");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertNotNull(waitFor(() -> payment.pg_recy.getAdapter().getItemCount() > 0
                && "₹2498".equals(payment.total_amnt.getText().toString()), 10000));
        return payment;
    }

    private Intent payBy(PaymentActivity payment, String merchant) throws Exception {
        payment.pg_recy.measure(1080, 20000);
        payment.pg_recy.layout(0, 0, 1080, 20000);
        for (int i = 0; i < payment.pg_recy.getAdapter().getItemCount(); i++) {
            View row = payment.pg_recy.findViewHolderForAdapterPosition(i).itemView;
            if (merchant.equals(((TextView) row.findViewById(R.id.pg_name)).getText().toString())) {
                row.performClick();
                break;
            }
        }
        payment.proceed.performClick();
        return waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
    }

    /** Where the gateway's stand-in page (GET page, or POST form to it) sends the browser back to: its redirect. */
    private static String pageSendsBackTo(String page, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        c.setInstanceFollowRedirects(false);
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(303, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    /** The gateway screen's WebView comes back to url; its result goes to payment, which starts the next screen. */
    private Intent comeBack(PaymentActivity payment, Intent pay, Activity web, String url) throws Exception {
        WebView view = web.findViewById(R.id.inappbroweser);
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        ShadowActivity gateway = shadowOf(web);
        assertEquals(Activity.RESULT_OK, gateway.getResultCode());
        shadowOf(payment).receiveResult(pay, gateway.getResultCode(), gateway.getResultIntent());
        return waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
    }

    private void assertFailedAndCartKept(Intent failure) {
        assertEquals(FaliurePage.class.getName(), failure.getComponent().getClassName());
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
        String back = pageSendsBackTo(server.baseUrl() + "gateway-stand-in/airtel-money", form.toString());
        assertFailedAndCartKept(comeBack(payment, pay, web, back));
    }
}
