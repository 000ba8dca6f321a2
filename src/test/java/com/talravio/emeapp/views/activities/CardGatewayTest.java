/*
 * Drives PaymentActivity to a failed payment through two gateways and checks what the app and
 * ShopServer are left with. Each test starts a server whose gateway list includes Amazon Pay,
 * signs in with a cart and opens the payment screen. It then picks a method and reads the outcome
 * from the next started screen or the latest toast. After that it checks the server's order and
 * cart records. The server is stopped after every test, so each one starts with fresh data.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static com.talravio.emeapp.views.activities.PaymentRun.choose;
import static com.talravio.emeapp.views.activities.PaymentRun.openPayment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonObject;
import com.payu.payuui.Activity.PayUBaseActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopServer;

/** Paying for the cart through PayU's checkout (card) and Amazon Pay against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CardGatewayTest {
    private ShopServer server;
    private String guest;

    @Before
    public void cartAndAddress() throws Exception {
        // the shop's data with Amazon Pay among the gateways
        server = PaymentRun.startServerOffering(false, "ape", "Amazon Pay");
        guest = PaymentRun.signInWithCart(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anUnpaidCardPaymentShowsTheFailurePageAndKeepsTheCart() throws Exception {
        PaymentActivity payment = openPayment();
        choose(payment, "Credit / Debit Card");
        // Picking the card method starts PayU's checkout screen instead of paying on the spot. The
        // intent it starts is captured so the checkout's result can later be routed back through
        // receiveResult.
        Intent checkout = waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
        assertEquals(PayUBaseActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("cdc", checkout.getStringExtra("operation_page"));
        // PayU's checkout answers: not paid
        Activity payu = Robolectric.buildActivity(PayUBaseActivity.class, checkout).create().get();
        // The checkout activity is only created and never used, so PaymentActivity receives
        // whatever result code and intent it holds at that point, as if the user had come back
        // without paying.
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
        // The order is read as the first in the list because it is the only one this test places.
        // Unlike the card path, its state stays pending rather than failed.
        JsonObject order = server.data().orders().get(0);
        assertEquals("AmazonPay", order.get("payment_mode").getAsString());
        assertEquals("pending", order.get("state").getAsString());
        assertEquals(2, server.data().cartCount(guest));
    }
}
