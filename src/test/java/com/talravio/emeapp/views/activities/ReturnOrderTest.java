package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.OrderDetails;
import com.talravio.emeapp.views.Fragments.TrackOrderFragment;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** Returning a placed order (ReturnOrder, SaveAwb) and its timeline (TrackOrderFragment) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ReturnOrderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    /** Asha (user 1 of the data file) is signed in; her saved address 5 is the shipping address of her orders. */
    @Before
    public void signedIn() throws Exception {
        server = AppRun.startServer();
        AppRun.signIn(server, 1, null, "asha-session");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A placed (cash on delivery: confirmed) order as checkout makes it, and the app's model of it as the order details screen passes it on. */
    private OrderDetails placedOrder(String mode, String pincode, String orderDetailsExtra) {
        JsonObject address = new JsonObject();
        address.addProperty("address_id", 5);
        address.addProperty("pincode", pincode);
        server.data().setAddresses("1", Collections.singletonList(address));
        JsonObject order = new JsonObject();
        order.addProperty("owner", "1");
        order.addProperty("payment_mode", mode);
        order.addProperty("shipping_address", "5");
        order.addProperty("total", 999);
        order.add("items", new JsonArray());
        order.addProperty("state", "placed");
        order.addProperty("confirmed", true);
        String id = server.data().addOrder(order).get("order_id").getAsString();
        return Helper.getGsonObject().fromJson("{\"order_id\":\"" + id + "\",\"paymentMode\":\"" + mode
                + "\",\"shipping_address\":[{\"pincode\":\"" + pincode + "\"}]" + orderDetailsExtra + "}", OrderDetails.class);
    }

    @Test
    public void aCashOnDeliveryReturnRecordsTheReasonAndTheBankAccount() throws Exception {
        OrderDetails model = placedOrder("cod", "400001", "");
        Intent intent = new Intent(app, ReturnOrder.class).putExtra("model", model.getOrderId()).putExtra("main_model", model);
        ReturnOrder screen = Robolectric.buildActivity(ReturnOrder.class, intent).setup().get();
        assertNotNull(waitFor(() -> screen.reason_recy.getAdapter().getItemCount() == 4, 5000));
        screen.reason_recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        screen.reason_recy.layout(0, 0, 1080, 2000);
        screen.reason_recy.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.cus_des.setText("Frame cracked");
        screen.save_reason.performClick();
        assertEquals(1, screen.view_pager.getCurrentItem());

        screen.acc_name.setText("Asha Rao");
        screen.acc_number.setText("123456789012");
        screen.ifsc_code.setText("SBIN0001234");
        screen.proceed.performClick();
        assertNotNull(waitFor(() -> screen.isFinishing(), 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject ret = server.data().order(model.getOrderId()).getAsJsonObject("return");
        assertEquals("Damaged product , Frame cracked", ret.get("reason").getAsString());
        assertTrue(ret.get("pickup").getAsBoolean());
        JsonObject bank = ret.getAsJsonObject("bank");
        assertEquals("Asha Rao", bank.get("account_holder").getAsString());
        assertEquals("123456789012", bank.get("account_no").getAsString());
        assertEquals("SBIN0001234", bank.get("ifsc").getAsString());
    }

    @Test
    public void theTimelineShowsTheCourierStepsOfAReturnShippedWithAnAwb() throws Exception {
        // no reverse pick-up at 110001: the customer ships the return and saves its AWB
        OrderDetails model = placedOrder("cdc", "110001", ",\"order_status\":96,\"full_order_journey\":["
                + "{\"activity_time\":\"01 Dec 2026\",\"status\":\"Order Placed\"},"
                + "{\"activity_time\":\"05 Dec 2026\",\"status\":\"Return Requested\"},"
                + "{\"activity_time\":\"06 Dec 2026\",\"status\":\"Returned Product Picked/In Transit\"}]");
        SaveAwb awb = Robolectric.buildActivity(SaveAwb.class, new Intent(app, SaveAwb.class)
                .putExtra("order_id", model.getOrderId()).putExtra("reason", "Wrong size , ")).setup().get();
        awb.awb_number.setText("AWB778");
        awb.cour_name.setText("Bluedart");
        awb.save.performClick();
        assertNotNull(waitFor(() -> awb.isFinishing(), 5000));
        assertEquals("AWB778", server.data().order(model.getOrderId()).getAsJsonObject("return").get("awb").getAsString());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrackOrderFragment track = TrackOrderFragment.newInstance(model);
        track.show(host.getSupportFragmentManager(), "TrackOrderFragment");
        assertNotNull(waitFor(() -> track.parent != null && track.parent.getChildCount() == 3, 5000));
        track.parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        track.parent.layout(0, 0, 1080, track.parent.getMeasuredHeight());
        List<String> texts = AppRun.visibleTexts(track.parent);
        assertTrue(texts.toString(), texts.containsAll(List.of("Order Placed", "Return Requested", "Returned Product Picked/In Transit")));
        assertTrue(texts.toString(), texts.get(5).contains("Shipped by the customer with Bluedart, AWB AWB778\nDelhi 110001"));
        for (int i = 0; i < 3; i++) assertTrue(track.parent.getChildAt(i).getHeight() > 0);
    }
}
