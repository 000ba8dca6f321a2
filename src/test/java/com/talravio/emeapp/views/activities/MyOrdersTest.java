/*
 * Setup places a real order before each test: it signs in as user 7, puts one frame in the guest
 * cart, binds the access token to that guest id, stores address 1, and then POSTs straight to the
 * server's cash-on-delivery endpoint instead of going through the app's checkout. The tests then
 * open MyOrdersActivity or OrderDetails on that order and check both what the screens show and
 * what the server now stores: cancellation state and reason, OTP confirmation, and the
 * registration and removal of the SMS receiver.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Utils;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopServer;

/** My Orders and an order's details (MyOrdersActivity, OrderDetails) over an order checkout placed on the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private String orderId;

    /** Signed in, the cart (one frame, 999) paid cash on delivery through the server's checkout path. */
    @Before
    public void placeOrder() throws Exception {
        server = AppRun.startServer();
        AppRun.signIn(null, 7, null, "u7");
        String guest = Utils.getNonLoginUser();
        server.data().addToCart(guest, "EBLA1001", 1);
        // The server then finds the cart filled under the guest id when the request below carries
        // this token.
        server.data().bindSession(Utils.getAccessToken(), guest);
        JsonObject address = new JsonObject();
        address.addProperty("address_id", 1);
        address.addProperty("name", "Asha Rao");
        address.addProperty("contact_no", "9876543210");
        address.addProperty("address", "12 Park Street");
        address.addProperty("pincode", "400001");
        // address_id 1 is the id the request body names for both shipping and billing.
        server.data().setAddresses(Utils.getAccessToken(), Collections.singletonList(address));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "nootpcod/").openConnection();
        // Enabling output makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", Utils.getAccessToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write("shipping_address=1&billing_address=1".getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request; if no order was placed, orders() below is empty and
        // get(0) throws.
        assertEquals(200, c.getResponseCode());
        // Each test starts a fresh server, so this order is the only one.
        orderId = server.data().orders().get(0).get("order_id").getAsString();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The 4000 height lets every row in the tests be laid out; a position that is not laid out
     * gives a null holder and a NullPointerException.
     */
    private static View row(RecyclerView recy, int position) {
        recy.measure(1080, 4000);
        recy.layout(0, 0, 1080, 4000);
        return recy.findViewHolderForAdapterPosition(position).itemView;
    }

    private MyOrdersActivity openMyOrders() throws Exception {
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        assertNotNull(waitFor(() -> orders.order_recy.getAdapter().getItemCount() == 1, 10000));
        return orders;
    }

    private OrderDetails openDetails() throws Exception {
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class,
                new Intent(app, OrderDetails.class).putExtra("id", orderId)).setup().get();
        assertNotNull(waitFor(() -> details.item_recy.getAdapter().getItemCount() == 1, 10000));
        return details;
    }

    @Test
    public void aPlacedOrderShowsInMyOrdersAndItsDetailsOpen() throws Exception {
        MyOrdersActivity orders = openMyOrders();
        View order = row(orders.order_recy, 0);
        assertEquals(orderId, ((TextView) order.findViewById(R.id.heading)).getText().toString());
        // The list shows "Rs." while the details screen shows "₹" for the same 999.
        assertEquals("Rs.999", ((TextView) order.findViewById(R.id.price_total)).getText().toString());
        assertEquals("Order Placed", ((TextView) order.findViewById(R.id.status)).getText().toString());
        order.findViewById(R.id.view).performClick();
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetails.class.getName(), open.getComponent().getClassName());
        // The id travels to OrderDetails as the "id" extra, the same extra openDetails supplies.
        assertEquals(orderId, open.getStringExtra("id"));

        OrderDetails details = openDetails();
        assertEquals(orderId, details.order_id.getText().toString());
        assertEquals("₹999", details.price_total.getText().toString());
        assertTrue(AppRun.visibleTexts(row(details.item_recy, 0)).contains("Brand One"));
        assertEquals(View.VISIBLE, details.full_cancel.getVisibility());
    }

    @Test
    public void cancellingWithAReasonCancelsTheOrderOnTheServer() throws Exception {
        OrderDetails details = openDetails();
        details.full_cancel.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView reasons = sheet.findViewById(R.id.rvResion);
        // The reasons adapter is set only once they load, hence the null check; five reasons are
        // expected.
        assertNotNull(waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 5, 10000));
        row(reasons, 1).performClick();
        sheet.findViewById(R.id.submit).performClick();
        assertNotNull(waitFor(() -> "cancelled".equals(server.data().order(orderId).get("state").getAsString()), 10000));
        // Row 1, chosen above, carries this reason text.
        assertEquals("Found a better price elsewhere", server.data().order(orderId).get("cancel_reason").getAsString());
        assertNotNull(waitFor(() -> "Order Cancelled".equals(details.tvOrderStatus.getText().toString()), 10000));
        assertEquals(View.GONE, details.full_cancel.getVisibility());
    }

    @Test
    public void aCashOnDeliveryOrderIsConfirmedWithTheOtpTheServerSends() throws Exception {
        MyOrdersActivity orders = openMyOrders();
        row(orders.order_recy, 0).findViewById(R.id.cnfrm_order).performClick();
        // waitFor returns the pin view once the OTP dialog has created it, and null while it has
        // not.
        assertNotNull(waitFor(() -> orders.pinView, 10000));
        String otp = server.data().otps().get("order_otp_" + orderId);
        // The wrong code is picked to differ from the real one: 22222 when the OTP is 11111,
        // otherwise 11111.
        orders.pinView.setText(otp.equals("11111") ? "22222" : "11111");
        orders.verify.performClick();
        assertNotNull(waitFor(() -> "The OTP is not correct. Please try again.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        orders.pinView.setText(otp);
        orders.verify.performClick();
        // The server marks a confirmed order by adding a "confirmed" member.
        assertNotNull(waitFor(() -> server.data().order(orderId).has("confirmed"), 10000));
        assertNotNull(waitFor(() -> ("Your order " + orderId + " is confirmed.").equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void theOtpDialogsSmsReceiverIsOneAndGoesWithTheScreen() throws Exception {
        org.robolectric.android.controller.ActivityController<MyOrdersActivity> screen = Robolectric.buildActivity(MyOrdersActivity.class).setup();
        MyOrdersActivity orders = screen.get();
        assertNotNull(waitFor(() -> orders.order_recy.getAdapter().getItemCount() == 1, 10000));
        for (int opened = 0; opened < 2; opened++) {
            // Records the current pin view so the wait below can tell when a new dialog has
            // replaced it.
            Object before = orders.pinView;
            // Advances the looper clock by 1.1 s before each tap, so the two taps are more than a
            // second apart.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
            row(orders.order_recy, 0).findViewById(R.id.cnfrm_order).performClick();
            assertNotNull(waitFor(() -> orders.pinView != before, 10000));
        }
        // Two dialogs were opened, yet exactly one SMS receiver must be registered.
        assertEquals(1, smsReceivers());
        // Destroying the screen must unregister it, leaving none.
        screen.pause().stop().destroy();
        assertEquals(0, smsReceivers());
    }

    private long smsReceivers() {
        // Counts the application's registered receivers that are MySMSBroadcastReceiver instances.
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof com.talravio.emeapp.Recivers.MySMSBroadcastReceiver).count();
    }
}
