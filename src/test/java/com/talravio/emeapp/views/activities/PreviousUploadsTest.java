/*
 * Orders are written straight into the server's data under the guest owner id bound to Asha's
 * session, rather than placed through checkout. An UploadPrescriptionActivity is then built with a
 * DataBean naming one order line's id; its previous-prescription dialog lists earlier
 * prescriptions, and afterwards the test reads the stored lines back from the server. Line ids
 * follow order id × 100 + 1, and line() reverses that rule.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.OrderDetails;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ImagePrescriptionDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import shopserver.ShopServer;

/** Earlier prescriptions: one reused for another order line (the upload test sees an upload among the previous uploads). */
@RunWith(RobolectricTestRunner.class)
public class PreviousUploadsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private String owner;

    /** Asha (user 1 of the data file) is signed in; her session checked out the cart owner's orders. */
    @Before
    public void signedIn() throws Exception {
        server = AppRun.startServer();
        // The arguments give the user number, email and session token used for the sign-in.
        AppRun.signIn(server, 1, "asha@example.com", "asha-session");
        // The guest id becomes the owner of every order placed below, and binding it to the
        // session makes those orders Asha's.
        owner = Utils.getNonLoginUser();
        server.data().bindSession(Utils.getAccessToken(), owner);   // as the checkout pricing binds it
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A placed order of one frame; returns its line's orderDet_id (order id * 100 + 1). */
    private int placeOrder(String sku, JsonObject prescription) {
        JsonObject line = new JsonObject();
        line.addProperty("sku", sku);
        line.addProperty("qty", 1);
        // Only an order given a prescription stores one, so here only the first order supplies the
        // single earlier prescription the dialog lists.
        if (prescription != null) line.add("prescription", prescription);
        JsonArray items = new JsonArray();
        items.add(line);
        JsonObject order = new JsonObject();
        order.addProperty("owner", owner);
        order.addProperty("payment_mode", "cod");
        order.addProperty("total", 999);
        order.addProperty("state", "placed");
        order.add("items", items);
        // Order "3" gives line id 301.
        return Integer.parseInt(server.data().addOrder(order).get("order_id").getAsString()) * 100 + 1;
    }

    private JsonObject line(int orderDetId) {
        // Integer division recovers the order id (301 / 100 = 3); item 0 is that order's only
        // line.
        return server.data().order(String.valueOf(orderDetId / 100)).getAsJsonArray("items").get(0).getAsJsonObject();
    }

    @Test
    public void anEarlierPrescriptionIsReusedForAnotherOrder() throws Exception {
        JsonObject earlier = new JsonObject();
        earlier.addProperty("rsphere", "-1.25");
        earlier.addProperty("lsphere", "-1.50");
        earlier.addProperty("raxis", "90");
        int before = placeOrder("EBLA1001", earlier);
        int now = placeOrder("SGOL2001", null);

        OrderDetails.DataBean item = new OrderDetails.DataBean();
        // Only the line id and the sku are set; the screen needs the id to know which line to
        // update.
        item.setOrderDet_id(now);
        item.setSkuid("SGOL2001");
        UploadPrescriptionActivity screen = Robolectric.buildActivity(UploadPrescriptionActivity.class,
                new Intent(app, UploadPrescriptionActivity.class).putExtra("model", item)).setup().get();
        screen.binding.includedContentLayout.prevPrescription.performClick();
        ImagePrescriptionDialog dialog = waitFor(() -> {
            ImagePrescriptionDialog d = (ImagePrescriptionDialog) screen.getSupportFragmentManager().findFragmentByTag("ImagePrescriptionDialog");
            // Returns the dialog only once its list exists and holds exactly the one earlier
            // prescription; null keeps waitFor polling.
            return d != null && d.image_recy != null && d.image_recy.getAdapter().getItemCount() == 1 ? d : null;
        }, 5000);
        assertNotNull(dialog);
        // the card tab shows the earlier line's prescription, chosen; the dialog's button uses it
        dialog.btnUseThisPrescription.performClick();

        assertNotNull(waitFor(screen::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Gson compares JsonObjects by content, so the new line must now hold the same three
        // values.
        assertEquals(earlier, line(now).getAsJsonObject("prescription"));
        // Reusing the prescription leaves the earlier line's copy unchanged.
        assertEquals(earlier, line(before).getAsJsonObject("prescription"));
    }

    @Test
    public void theEarlierPrescriptionsCloseOnARotation() throws Exception {
        OrderDetails.DataBean item = new OrderDetails.DataBean();
        // A line without a prescription, so the screen has one to upload.
        item.setOrderDet_id(placeOrder("SGOL2001", null));
        ActivityController<UploadPrescriptionActivity> controller = Robolectric.buildActivity(UploadPrescriptionActivity.class,
                new Intent(app, UploadPrescriptionActivity.class).putExtra("model", item)).setup();
        controller.get().binding.includedContentLayout.prevPrescription.performClick();
        assertNotNull(waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("ImagePrescriptionDialog"), 5000));
        // recreate destroys the activity and builds a new one, and the fragment manager restores
        // the dialog into it.
        controller.recreate();
        // the restored dialog has lost its order line and the screen to tell, so it closes
        assertNotNull(waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("ImagePrescriptionDialog") == null, 5000));
    }
}
