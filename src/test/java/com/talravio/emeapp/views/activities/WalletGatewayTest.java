package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.ui.TransactionActivity;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.Utils.Utils;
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
import shopserver.ShopServer;

/** Paying for the cart with the wallets Paytm and PhonePe (PaymentActivity) against the replacement server; both stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletGatewayTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private String guest;

    @Before
    public void cartAndAddress() throws Exception {
        // the shop's data with the two wallets offered
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ShopServer.DEFAULT_DATA)), "UTF-8")).getAsJsonObject();
        for (String[] wallet : new String[][] {{"ptm", "Paytm"}, {"ppe", "PhonePe"}}) {
            JsonObject gateway = data.getAsJsonArray("gateways").get(0).getAsJsonObject().deepCopy();
            gateway.addProperty("tag", wallet[0]);
            gateway.addProperty("merchant", wallet[1]);
            gateway.addProperty("is_type_wallet", true);
            data.getAsJsonArray("gateways").add(gateway);
        }
        Path file = Files.createTempFile("shop", ".json");
        Files.write(file, data.toString().getBytes("UTF-8"));
        System.setProperty("shopserver.data", file.toString());
        server = AppRun.startServer();
        System.clearProperty("shopserver.data");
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
        PhonePe.setUPIAccountRegistered(false);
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

    /** Picks the wallet named merchant (in the wallets' grid, or the full-width row under it) and proceeds. */
    private Intent payBy(PaymentActivity payment, String merchant) throws Exception {
        for (RecyclerView list : new RecyclerView[] {payment.wallet_recy, payment.wallet_recy_full}) {
            list.measure(1080, 4000);
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (merchant.equals(((TextView) row.itemView.findViewById(R.id.pg_name)).getText().toString())) {
                    row.itemView.performClick();
                }
            }
        }
        payment.proceed.performClick();
        return waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
    }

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
        JsonObject order = server.data().orders().get(0);
        assertEquals("payTm", order.get("payment_mode").getAsString());
        assertFailedAndCartKept(failure, order.get("order_id").getAsString());
    }

    @Test
    public void anUnpaidPhonePeDebitShowsTheFailurePageAndKeepsTheCart() throws Exception {
        PhonePe.setUPIAccountRegistered(true);
        PaymentActivity payment = openPayment();
        Intent debit = payBy(payment, "PhonePe");
        assertEquals(TransactionActivity.class.getName(), debit.getComponent().getClassName());
        // PhonePe's screen runs and answers
        Activity phonePe = Robolectric.buildActivity(TransactionActivity.class, debit).setup().get();
        shadowOf(payment).receiveResult(debit, shadowOf(phonePe).getResultCode(), shadowOf(phonePe).getResultIntent());
        Intent failure = waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
        JsonObject order = server.data().orders().get(0);
        assertEquals("phonepe", order.get("payment_mode").getAsString());
        assertFailedAndCartKept(failure, order.get("order_id").getAsString());
    }
}
