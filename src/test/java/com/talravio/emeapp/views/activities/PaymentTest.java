/*
 * Each test starts a fresh server and fills a guest cart of two frames totalling 2498 through
 * PaymentRun, then pays on the payment screen and checks both the screen the app opens next and
 * the order the server recorded. Covered are cash on delivery, a signed-in user's cart reduced by
 * a coupon and wallet cash, pay at store with a store picked afterwards, a UPI payment answered as
 * failed, and a gateway list missing cash on delivery. The server is stopped after every test, so
 * orders().get(0) is the order that test placed.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static com.talravio.emeapp.views.activities.PaymentRun.gatewayTags;
import static com.talravio.emeapp.views.activities.PaymentRun.openPayment;
import static com.talravio.emeapp.views.activities.PaymentRun.payBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.CopounVoucherActivity;
import com.talravio.emeapp.R;
import com.talravio.emeapp.viewmodels.StoreListViewModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.StoreListFragment;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import shopserver.ShopServer;

/** Paying for the cart (PaymentActivity) against the replacement server: cash on delivery (signed in, with a coupon and EME cash), pay at store, a failed UPI payment, the gateway list. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private ShopServer server;
    /**
     * The owner of the setup cart, used to check whether checkout emptied or kept it.
     */
    private String guest;

    @Before
    public void cartAndAddress() throws Exception {
        server = AppRun.startServer();
        guest = PaymentRun.signInWithCart(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderAndThanks() throws Exception {
        PaymentActivity payment = openPayment();
        // payBy returns the intent the screen started once the server accepted the order.
        Intent thanks = payBy(payment, "Cash on Delivery");
        assertEquals(ThankYouPage.class.getName(), thanks.getComponent().getClassName());
        JsonObject order = server.data().orders().get(0);
        assertEquals("placed", order.get("state").getAsString());
        assertEquals(2498, order.get("total").getAsInt());
        assertEquals(order.get("order_id").getAsString(), thanks.getStringExtra("orderId"));
        // Placing the order empties the cart on the server.
        assertEquals(0, server.data().cartCount(guest));

        // The thank-you page builds its "Order Id: " line from the "orderId" extra it was started
        // with.
        Activity page = Robolectric.buildActivity(ThankYouPage.class, thanks).setup().get();
        assertEquals("Order Id: " + order.get("order_id").getAsString(),
                ((TextView) page.findViewById(R.id.order_id)).getText().toString());
    }

    @Test
    public void signedInTheUsersCartTakesACouponAndWalletCashAndCodPlacesItDated() throws Exception {
        // Signing in again as user 1 replaces the guest session from setup; the cart shown below
        // holds only user 1's items, 699 plus 1399 giving the 2098 checked next.
        AppRun.signIn(server, 1, null, "s1");            // a session the server knows
        server.data().addToCart("1", "EBLA1701", 1);    // 699, in user 1's cart as product pages add it
        server.data().addToCart("1", "STOR2002", 1);    // 1399
        JsonObject cash = new JsonObject();
        cash.addProperty("amount", 250);
        cash.addProperty("usable", true);
        // A usable wallet entry of 250 is what the cart shows in brackets as EME cash it can
        // apply.
        server.data().wallet(1).getAsJsonArray("entries").add(cash);
        ActivityController<CartActivity> cart = Robolectric.buildActivity(CartActivity.class).setup();
        assertNotNull(waitFor(() -> "₹2098".equals(cart.get().total_amnt.getText().toString()), 10000));
        assertEquals("(250)", cart.get().usable_coolcash.getText().toString());

        // An empty "coupon" extra opens the coupon list with none applied; two coupons are
        // expected.
        CopounVoucherActivity coupons = Robolectric.buildActivity(CopounVoucherActivity.class,
                new Intent(cart.get(), CopounVoucherActivity.class).putExtra("coupon", "")).setup().get();
        assertNotNull(waitFor(() -> coupons.copoun_recy.getAdapter().getItemCount() == 2, 10000));
        coupons.copoun_recy.measure(1080, 4000);
        coupons.copoun_recy.layout(0, 0, 1080, 4000);
        coupons.copoun_recy.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply).performClick();  // FIRST10
        // Applying a coupon finishes the coupon screen, which marks the point the server has the
        // coupon.
        assertNotNull(waitFor(coupons::isFinishing, 10000));
        // Pausing and resuming makes the cart fetch its totals again; 10% of 2098 is 209.8, and
        // the expected 1889 is 2098 minus 209.
        cart.pause().resume();                            // 10% off 2098
        assertNotNull(waitFor(() -> "₹1889".equals(cart.get().total_amnt.getText().toString()), 10000));
        cart.get().checkbox_CoolCash.performClick();      // and the 250 of EME cash
        // 1889 less the 250 of wallet cash gives 1639.
        assertNotNull(waitFor(() -> "₹1639".equals(cart.get().total_amnt.getText().toString()), 10000));

        // The payment screen is waited on with the reduced total, and the order the server records
        // must carry the same 1639.
        Intent thanks = payBy(openPayment("₹1639"), "Cash on Delivery");
        assertEquals(ThankYouPage.class.getName(), thanks.getComponent().getClassName());
        assertEquals(1639, server.data().orders().get(0).get("total").getAsInt());
        assertEquals(0, server.data().cartCount("1"));
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        assertNotNull(waitFor(() -> orders.order_recy.getAdapter().getItemCount() == 1, 10000));
        orders.order_recy.measure(1080, 4000);
        orders.order_recy.layout(0, 0, 1080, 4000);
        // The order row's date must be filled, so the placed order carries a date.
        assertFalse(((TextView) orders.order_recy.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOrderDate))
                .getText().toString().isEmpty());
        // its details show the 250 of EME cash, and the discount without it (mrp 2898 - 1639 paid - 250)
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, new Intent(orders, OrderDetails.class)
                .putExtra("id", server.data().orders().get(0).get("order_id").getAsString())).setup().get();
        assertNotNull(waitFor(() -> details.item_recy.getAdapter().getItemCount() == 2, 10000));
        assertEquals("₹250", details.CoolCash.getText().toString());
        assertEquals("₹1009", details.discount.getText().toString());
    }

    @Test
    public void payAtStorePlacesTheOrderAndThankYouTakesTheStore() throws Exception {
        PaymentActivity payment = openPayment();
        Intent thanks = payBy(payment, "Pay at Store");
        assertEquals(ThankYouPage.class.getName(), thanks.getComponent().getClassName());
        JsonObject order = server.data().orders().get(0);
        String id = order.get("order_id").getAsString();
        assertEquals("placed", order.get("state").getAsString());
        assertEquals("store", order.get("payment_mode").getAsString());
        assertEquals(id, thanks.getStringExtra("orderId"));
        assertEquals(0, server.data().cartCount(guest));

        // Thank You asks where the order will be paid for, from the server's stores
        ThankYouPage page = Robolectric.buildActivity(ThankYouPage.class, thanks).setup().get();
        // ViewModelProvider on the page returns the page's own instance, so the store list it
        // loaded can be polled here; two stores are expected.
        StoreListViewModel stores = new ViewModelProvider(page).get(StoreListViewModel.class);
        assertNotNull(waitFor(() -> stores.getStoreListLiveData().getValue() != null
                && stores.getStoreListLiveData().getValue().size() == 2, 10000));
        assertEquals("Order Id: " + id, ((TextView) page.findViewById(R.id.order_id)).getText().toString());
        View select = page.findViewById(R.id.btn_select_store);
        assertEquals(View.VISIBLE, select.getVisibility());
        select.performClick();
        // Runs the fragment transaction the click queued, so the store sheet can be found straight
        // away.
        page.getSupportFragmentManager().executePendingTransactions();
        StoreListFragment sheet = (StoreListFragment) page.getSupportFragmentManager().findFragmentByTag("store_list_fragment");
        RecyclerView list = sheet.getView().findViewById(R.id.recycler_view_store_list);
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        // Taps the second store; the server then saves that store's id on the order, as checked
        // below.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The select button hides once the chosen store is saved.
        assertNotNull(waitFor(() -> select.getVisibility() == View.GONE, 10000));
        assertEquals("9002", server.data().order(id).get("store_id").getAsString());
    }

    @Test
    public void anUnpaidUpiPaymentShowsTheFailurePageAndKeepsTheCart() throws Exception {
        PaymentActivity payment = openPayment();
        Intent upi = payBy(payment, "Google Pay");
        // The UPI gateway starts an intent with the "upi" scheme, carrying the order id in its
        // "tr" query parameter.
        assertEquals("upi", upi.getData().getScheme());
        String orderId = upi.getData().getQueryParameter("tr");
        // the UPI app answers: not paid
        shadowOf(payment).receiveResult(upi, Activity.RESULT_OK,
                new Intent().putExtra("txnId", "UPI1").putExtra("Status", "FAILURE").putExtra("txnRef", orderId));
        Intent failure = waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
        assertEquals(FaliurePage.class.getName(), failure.getComponent().getClassName());
        // The order is marked failed but the cart keeps both frames, so the user can pay again.
        assertEquals("failed", server.data().order(orderId).get("state").getAsString());
        assertEquals(2, server.data().cartCount(guest));

        Activity page = Robolectric.buildActivity(FaliurePage.class, failure).setup().get();
        // The failure page shows the cart total with a "Rs." prefix.
        assertEquals("Rs.2498", ((TextView) page.findViewById(R.id.price)).getText().toString());
        assertEquals(orderId, ((TextView) page.findViewById(R.id.order_id)).getText().toString());
    }

    @Test
    public void aGatewayListWithoutCodHidesCod() throws Exception {
        // Removed before the payment screen opens, so its gateway list is fetched without cash on
        // delivery and three rows remain.
        server.data().removeGateway("cod");
        PaymentActivity payment = openPayment();
        List<String> shown = gatewayTags(payment);
        assertEquals(3, shown.size());
        assertFalse(shown.contains("Cash on Delivery"));
        assertTrue(shown.contains("Pay at Store"));
        assertTrue(shown.contains("Google Pay"));
    }
}
