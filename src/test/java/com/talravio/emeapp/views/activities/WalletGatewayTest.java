/*
 * Two Robolectric tests pay for a signed-in user's cart with a wallet on the payment screen,
 * against a local ShopServer that cartAndAddress sets up to offer two wallets. payBy lays out the
 * wallet grid and the full-width list, clicks every row named after the wallet, presses proceed
 * and waits for the next started activity. For PhonePe, the test runs PhonePe's
 * TransactionActivity itself and feeds its result back. Both tests expect the failure page for the
 * server's order, the order marked failed and the cart left at two items. stopServer clears
 * PhonePe's static registration flag and stops the server.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static com.talravio.emeapp.views.activities.PaymentRun.openPayment;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.ui.TransactionActivity;
import com.talravio.emeapp.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import shopserver.ShopServer;

/** Paying for the cart with the wallets Paytm and PhonePe (PaymentActivity) against the replacement server; both stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletGatewayTest {
    private ShopServer server;
    /**
     * User id returned by signInWithCart; the cart count is read for it.
     */
    private String guest;

    @Before
    public void cartAndAddress() throws Exception {
        // the shop's data with the two wallets offered
        server = PaymentRun.startServerOffering(true, "ptm", "Paytm", "ppe", "PhonePe");
        guest = PaymentRun.signInWithCart(server);
    }

    @After
    public void stopServer() {
        // The flag is static, so without this reset the registration set by the PhonePe test would
        // carry into later tests in the same JVM.
        PhonePe.setUPIAccountRegistered(false);
        server.stop();
    }

    /** Picks the wallet named merchant (in the wallets' grid, or the full-width row under it) and proceeds. */
    private Intent payBy(PaymentActivity payment, String merchant) throws Exception {
        for (RecyclerView list : new RecyclerView[] {payment.wallet_recy, payment.wallet_recy_full}) {
            // Laid out at a fixed size so the list binds its rows; without a layout no row has a
            // view holder.
            list.measure(1080, 4000);
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                // There is no break: every row with that name, in either list, gets clicked.
                if (merchant.equals(((TextView) row.itemView.findViewById(R.id.pg_name)).getText().toString())) {
                    row.itemView.performClick();
                }
            }
        }
        payment.proceed.performClick();
        return waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
    }

    /**
     * Shared outcome of a failed wallet payment: the failure page opens for that order, the server
     * marks the order failed, and both cart items remain.
     */
    private void assertFailedAndCartKept(Intent failure, String orderId) {
        assertEquals(FaliurePage.class.getName(), failure.getComponent().getClassName());
        assertEquals(orderId, failure.getStringExtra("order_id"));
        assertEquals("failed", server.data().order(orderId).get("state").getAsString());
        assertEquals(2, server.data().cartCount(guest));
    }

    @Test
    public void anUnpaidPaytmPaymentShowsTheFailurePageAndKeepsTheCart() throws Exception {
        PaymentActivity payment = openPayment();
        Intent failure = payBy(payment, "Paytm");
        // Proceeding creates the only order on the server. payment_mode holds the app's exact
        // spelling for each wallet: "payTm" here, "phonepe" for PhonePe.
        JsonObject order = server.data().orders().get(0);
        assertEquals("payTm", order.get("payment_mode").getAsString());
        assertFailedAndCartKept(failure, order.get("order_id").getAsString());
    }

    @Test
    public void anUnpaidPhonePeDebitShowsTheFailurePageAndKeepsTheCart() throws Exception {
        // Set before the screen opens. With it, choosing PhonePe is expected to start PhonePe's
        // TransactionActivity.
        PhonePe.setUPIAccountRegistered(true);
        PaymentActivity payment = openPayment();
        Intent debit = payBy(payment, "PhonePe");
        assertEquals(TransactionActivity.class.getName(), debit.getComponent().getClassName());
        // PhonePe's screen runs and answers
        Activity phonePe = Robolectric.buildActivity(TransactionActivity.class, debit).setup().get();
        // Hands the payment screen whatever result the transaction screen holds after setup, as if
        // it had finished.
        shadowOf(payment).receiveResult(debit, shadowOf(phonePe).getResultCode(), shadowOf(phonePe).getResultIntent());
        // The failure page is expected only after that result arrives.
        Intent failure = waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
        JsonObject order = server.data().orders().get(0);
        assertEquals("phonepe", order.get("payment_mode").getAsString());
        assertFailedAndCartKept(failure, order.get("order_id").getAsString());
    }
}
