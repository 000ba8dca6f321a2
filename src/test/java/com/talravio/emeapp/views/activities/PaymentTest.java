package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.PgModel;
import com.talravio.emeapp.viewmodels.StoreListViewModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.StoreListFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shopserver.ShopServer;

/** Paying for the cart (PaymentActivity) against the replacement server: cash on delivery, pay at store, a failed UPI payment, the gateway list. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private String guest;

    @Before
    public void cartAndAddress() throws Exception {
        server = AppRun.startServer();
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

    private List<String> gatewayTags(PaymentActivity payment) {
        payment.pg_recy.measure(1080, 4000);
        payment.pg_recy.layout(0, 0, 1080, 4000);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < payment.pg_recy.getAdapter().getItemCount(); i++) {
            tags.add(((TextView) payment.pg_recy.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.pg_name)).getText().toString());
        }
        return tags;
    }

    private Intent payBy(PaymentActivity payment, String merchant) throws Exception {
        int row = gatewayTags(payment).indexOf(merchant);
        payment.pg_recy.findViewHolderForAdapterPosition(row).itemView.performClick();
        payment.proceed.performClick();
        return waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderAndThanks() throws Exception {
        PaymentActivity payment = openPayment();
        Intent thanks = payBy(payment, "Cash on Delivery");
        assertEquals(ThankYouPage.class.getName(), thanks.getComponent().getClassName());
        JsonObject order = server.data().orders().get(0);
        assertEquals("placed", order.get("state").getAsString());
        assertEquals(2498, order.get("total").getAsInt());
        assertEquals(order.get("order_id").getAsString(), thanks.getStringExtra("orderId"));
        assertEquals(0, server.data().cartCount(guest));

        Activity page = Robolectric.buildActivity(ThankYouPage.class, thanks).setup().get();
        assertEquals("Order Id: " + order.get("order_id").getAsString(),
                ((TextView) page.findViewById(R.id.order_id)).getText().toString());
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
        StoreListViewModel stores = new ViewModelProvider(page).get(StoreListViewModel.class);
        assertNotNull(waitFor(() -> stores.getStoreListLiveData().getValue() != null
                && stores.getStoreListLiveData().getValue().size() == 2, 10000));
        assertEquals("Order Id: " + id, ((TextView) page.findViewById(R.id.order_id)).getText().toString());
        View select = page.findViewById(R.id.btn_select_store);
        assertEquals(View.VISIBLE, select.getVisibility());
        select.performClick();
        page.getSupportFragmentManager().executePendingTransactions();
        StoreListFragment sheet = (StoreListFragment) page.getSupportFragmentManager().findFragmentByTag("store_list_fragment");
        RecyclerView list = sheet.getView().findViewById(R.id.recycler_view_store_list);
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotNull(waitFor(() -> select.getVisibility() == View.GONE, 10000));
        assertEquals("9002", server.data().order(id).get("store_id").getAsString());
    }

    @Test
    public void anUnpaidUpiPaymentShowsTheFailurePageAndKeepsTheCart() throws Exception {
        PaymentActivity payment = openPayment();
        Intent upi = payBy(payment, "Google Pay");
        assertEquals("upi", upi.getData().getScheme());
        String orderId = upi.getData().getQueryParameter("tr");
        // the UPI app answers: not paid
        shadowOf(payment).receiveResult(upi, Activity.RESULT_OK,
                new Intent().putExtra("txnId", "UPI1").putExtra("Status", "FAILURE").putExtra("txnRef", orderId));
        Intent failure = waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
        assertEquals(FaliurePage.class.getName(), failure.getComponent().getClassName());
        assertEquals("failed", server.data().order(orderId).get("state").getAsString());
        assertEquals(2, server.data().cartCount(guest));

        Activity page = Robolectric.buildActivity(FaliurePage.class, failure).setup().get();
        assertEquals("Rs.2498", ((TextView) page.findViewById(R.id.price)).getText().toString());
        assertEquals(orderId, ((TextView) page.findViewById(R.id.order_id)).getText().toString());
    }

    @Test
    public void aGatewayListWithoutCodHidesCod() throws Exception {
        server.data().removeGateway("cod");
        PaymentActivity payment = openPayment();
        List<String> shown = gatewayTags(payment);
        assertEquals(3, shown.size());
        assertFalse(shown.contains("Cash on Delivery"));
        assertTrue(shown.contains("Pay at Store"));
        assertTrue(shown.contains("Google Pay"));
    }
}
