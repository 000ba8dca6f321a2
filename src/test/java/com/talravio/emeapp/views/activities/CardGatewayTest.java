package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.Utils.Utils;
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
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopServer;

/** Paying for the cart through PayU's checkout (card) and Amazon Pay against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CardGatewayTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private String guest;

    @Before
    public void cartAndAddress() throws Exception {
        System.setProperty("shopserver.data", dataOfferingAmazonPay().toString());
        try {
            server = AppRun.startServer();
        } finally {
            System.clearProperty("shopserver.data");
        }
        SharedPref.init(app);
        Utils.setUser(app, "{\"status\":200,\"success\":true,\"data\":{\"id\":7,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"contact\":\"9876543210\"}}");
        Utils.setLogin(app, true);
        Utils.setAccessToken("u7");
        guest = Utils.getNonLoginUser();
        server.data().addToCart(guest, "EBLA1001", 1);   // 999
        server.data().addToCart(guest, "SGOL2001", 1);   // 1499
    }

    /** The shop's data file with Amazon Pay among the gateways. */
    private static Path dataOfferingAmazonPay() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ShopServer.DEFAULT_DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject amazonPay = data.getAsJsonArray("gateways").get(0).getAsJsonObject().deepCopy();
        amazonPay.addProperty("tag", "ape");
        amazonPay.addProperty("merchant", "Amazon Pay");
        data.getAsJsonArray("gateways").add(amazonPay);
        Path file = Files.createTempFile("shop", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        file.toFile().deleteOnExit();
        return file;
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
        address.addProperty("city", "Mumbai");
        address.addProperty("state", "Maharashtra");
        address.addProperty("pincode", "400001");
        address.addProperty("type", "H");
        Intent intent = new Intent(app, PaymentActivity.class)
                .putExtra("address_data", address.toString()).putExtra("contact_no", "9876543210");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertNotNull(waitFor(() -> payment.pg_recy.getAdapter().getItemCount() > 0
                && "₹2498".equals(payment.total_amnt.getText().toString()), 10000));
        return payment;
    }

    private void choose(PaymentActivity payment, String merchant) {
        payment.pg_recy.measure(1080, 4000);
        payment.pg_recy.layout(0, 0, 1080, 4000);
        int row = 0;
        while (!merchant.equals(((TextView) payment.pg_recy.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.pg_name)).getText().toString())) row++;
        payment.pg_recy.findViewHolderForAdapterPosition(row).itemView.performClick();
        payment.proceed.performClick();
    }

    @Test
    public void anUnpaidCardPaymentShowsTheFailurePageAndKeepsTheCart() throws Exception {
        PaymentActivity payment = openPayment();
        choose(payment, "Credit / Debit Card");
        Intent checkout = waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
        assertEquals(PayUBaseActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("cdc", checkout.getStringExtra("operation_page"));
        // PayU's checkout answers: not paid
        Activity payu = Robolectric.buildActivity(PayUBaseActivity.class, checkout).create().get();
        shadowOf(payment).receiveResult(checkout, shadowOf(payu).getResultCode(), shadowOf(payu).getResultIntent());
        Intent failure = waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
        assertEquals(FaliurePage.class.getName(), failure.getComponent().getClassName());
        JsonObject order = server.data().order(failure.getStringExtra("order_id"));
        assertEquals("failed", order.get("state").getAsString());
        assertEquals("pay-u", order.get("payment_mode").getAsString());
        assertEquals(2, server.data().cartCount(guest));
    }

    @Test
    public void anUnpaidAmazonPayPaymentSaysSoAndKeepsTheCart() throws Exception {
        PaymentActivity payment = openPayment();
        choose(payment, "Amazon Pay");
        // Amazon Pay answers: not paid
        assertNotNull(waitFor(() -> "Payment Failed".equals(ShadowToast.getTextOfLatestToast()), 10000));
        JsonObject order = server.data().orders().get(0);
        assertEquals("AmazonPay", order.get("payment_mode").getAsString());
        assertEquals("pending", order.get("state").getAsString());
        assertEquals(2, server.data().cartCount(guest));
    }
}
