/*
 * Tests returning an order. Each test seeds a placed order directly into the server's data, opens
 * the app's screens with Robolectric, and checks both the screens and what the server stored. The
 * order's payment mode and its shipping pin code decide the path. A cash-on-delivery order at
 * 400001 goes through ReturnOrder's reason page and bank-account page. A "cdc" order at 110001
 * saves a courier AWB through SaveAwb. The order's details screen then opens TrackOrderFragment,
 * whose timeline must list the return's courier steps.
 */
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talravio.emeapp.AppRun;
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
    /**
     * Used as the context for the explicit intents that open screens directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    /** Asha (user 1 of the data file) is signed in; her saved address 5 is the shipping address of her orders. */
    @Before
    public void signedIn() throws Exception {
        server = AppRun.startServer();
        // Signs in user 1 with no email and the session token shown; the seeded orders are owned
        // by "1".
        AppRun.signIn(server, 1, null, "asha-session");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A placed order of one frame (cash on delivery: confirmed) as checkout makes it; its id. */
    private String placedOrder(String mode, String pincode) {
        JsonObject address = new JsonObject();
        address.addProperty("address_id", 5);
        address.addProperty("pincode", pincode);
        // Replaces user 1's saved addresses with a single one, id 5, carrying the given pin code.
        // The order refers to it through shipping_address "5", so this pin code is the one the
        // return screens see.
        server.data().setAddresses("1", Collections.singletonList(address));
        JsonObject order = new JsonObject();
        order.addProperty("owner", "1");
        order.addProperty("payment_mode", mode);
        order.addProperty("shipping_address", "5");
        order.addProperty("total", 999);
        JsonArray items = new JsonArray();
        items.add(JsonParser.parseString("{\"sku\":\"EBLA1001\",\"qty\":1}"));
        order.add("items", items);
        order.addProperty("state", "placed");
        // Only "cod" orders start out confirmed; any other mode is stored unconfirmed.
        order.addProperty("confirmed", mode.equals("cod"));
        // addOrder answers with the stored order; its order_id is what the details screen takes as
        // its "id" extra.
        return server.data().addOrder(order).get("order_id").getAsString();
    }

    /** The order's details screen (as My Orders opens it) once the server's answer is in. */
    private OrderDetails details(String id) throws Exception {
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, new Intent(app, OrderDetails.class).putExtra("id", id)).setup().get();
        // The single item row appearing shows that the server's order details have arrived.
        assertNotNull(waitFor(() -> details.item_recy.getAdapter().getItemCount() == 1, 5000));
        return details;
    }

    @Test
    public void aCashOnDeliveryReturnRecordsTheReasonAndTheBankAccount() throws Exception {
        String id = placedOrder("cod", "400001");
        OrderDetails details = details(id);
        details.return_main.performClick();
        ReturnOrder screen = Robolectric.buildActivity(ReturnOrder.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // Four reasons are listed; the one at position 1 is the text the server later records
        // first in the reason.
        assertNotNull(waitFor(() -> screen.reason_recy.getAdapter().getItemCount() == 4, 5000));
        // Measured and laid out by hand, since without a window the list has no view holders to
        // click.
        screen.reason_recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        screen.reason_recy.layout(0, 0, 1080, 2000);
        screen.reason_recy.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.cus_des.setText("Frame cracked");
        screen.save_reason.performClick();
        // Saving the reason moves the pager to its second page, where the bank account is entered.
        assertEquals(1, screen.view_pager.getCurrentItem());

        screen.acc_name.setText("Asha Rao");
        screen.acc_number.setText("123456789012");
        screen.ifsc_code.setText("SBIN0001234");
        screen.proceed.performClick();
        assertNotNull(waitFor(() -> screen.isFinishing(), 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The return is stored under the order's "return" key. Its reason joins the picked reason
        // and the typed text with " , ", pickup is true at this pin code, and the bank fields are
        // saved as typed.
        JsonObject ret = server.data().order(id).getAsJsonObject("return");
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
        String id = placedOrder("cdc", "110001");
        // Opened directly with the order id and a reason already in the "reason , description"
        // form, here with an empty description.
        SaveAwb awb = Robolectric.buildActivity(SaveAwb.class, new Intent(app, SaveAwb.class)
                .putExtra("order_id", id).putExtra("reason", "Wrong size , ")).setup().get();
        awb.awb_number.setText("AWB778");
        awb.cour_name.setText("Bluedart");
        awb.save.performClick();
        assertNotNull(waitFor(() -> awb.isFinishing(), 5000));
        assertEquals("AWB778", server.data().order(id).getAsJsonObject("return").get("awb").getAsString());

        // the details' short timeline opens the full one
        OrderDetails details = details(id);
        details.track_parent.performClick();
        // Here waitFor yields the fragment itself once the fragment manager holds it under that
        // tag.
        TrackOrderFragment track = waitFor(() -> (TrackOrderFragment) details.getSupportFragmentManager().findFragmentByTag("TrackOrderFragment"), 5000);
        assertNotNull(track);
        // Three steps are expected: order placed, return requested, and picked up or in transit.
        assertNotNull(waitFor(() -> track.parent != null && track.parent.getChildCount() == 3, 5000));
        track.parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        track.parent.layout(0, 0, 1080, track.parent.getMeasuredHeight());
        List<String> texts = AppRun.visibleTexts(track.parent);
        assertTrue(texts.toString(), texts.containsAll(List.of("Order Placed", "Return Requested", "Returned Product Picked/In Transit")));
        // The last step names the courier and AWB and then, on a new line, the shipping city and
        // pin code: with AWB778 and 110001 it ends "AWB AWB778\nDelhi 110001".
        assertTrue(texts.toString(), texts.get(texts.size() - 1).contains("Shipped by the customer with Bluedart, AWB AWB778\nDelhi 110001"));
        // Each step must have been laid out with a non-zero height, so none of the three is
        // collapsed.
        for (int i = 0; i < 3; i++) assertTrue(track.parent.getChildAt(i).getHeight() > 0);
    }
}
