/*
 * Shared setup for the payment tests: starts a server whose gateway list can be extended, fills a
 * guest cart with two frames, opens the payment screen with a fixed address in its intent, and
 * reads or taps gateway rows by the merchant name they display. openPayment waits until both the
 * gateway list and the expected total are shown, so choose and payBy can run right after it. payBy
 * returns whichever intent the screen starts next, be it a thank-you page or a UPI app.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Utils;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import shopserver.ShopServer;

/** Test helper for paying for the cart (PaymentActivity): the server's gateways, the cart, the payment screen. */
final class PaymentRun {
    private PaymentRun() {
    }

    /** Starts the server on a copy of the shop's data with more gateways offered: for each tag and merchant name
     *  (given in pairs) a copy of its first gateway row, a wallet if wallets. */
    static ShopServer startServerOffering(boolean wallets, String... tagsAndMerchants) throws Exception {
        // Always starts from the default data file, so extra gateways from an earlier call are not
        // carried over.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ShopServer.DEFAULT_DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Arguments come in pairs, tag at i and merchant at i + 1; for example ("upi2", "Pay Two")
        // adds one row.
        for (int i = 0; i < tagsAndMerchants.length; i += 2) {
            // deepCopy keeps the original first row unchanged; each added row inherits every other
            // field of that first gateway.
            JsonObject gateway = data.getAsJsonArray("gateways").get(0).getAsJsonObject().deepCopy();
            gateway.addProperty("tag", tagsAndMerchants[i]);
            gateway.addProperty("merchant", tagsAndMerchants[i + 1]);
            gateway.addProperty("is_type_wallet", wallets);
            data.getAsJsonArray("gateways").add(gateway);
        }
        Path file = Files.createTempFile("shop", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The server picks its data file from this property when it starts; clearing it and
        // deleting the file right after relies on startServer having loaded the file already, and
        // makes later starts use the default data again.
        System.setProperty("shopserver.data", file.toString());
        try {
            return AppRun.startServer();
        } finally {
            System.clearProperty("shopserver.data");
            Files.delete(file);
        }
    }

    /** Signs user 7 in (a session the server does not know) and fills the cart: 999 + 1499; gives the cart's owner. */
    static String signInWithCart(ShopServer server) {
        // Passing no server signs in locally only, which is why the returned guest id, not the
        // token, owns the cart.
        AppRun.signIn(null, 7, null, "u7");
        String guest = Utils.getNonLoginUser();
        server.data().addToCart(guest, "EBLA1001", 1);   // 999
        server.data().addToCart(guest, "SGOL2001", 1);   // 1499
        // The cart's owner id, which tests pass to cartCount to see whether checkout emptied or
        // kept the cart.
        return guest;
    }

    /** Payment as the address screen starts it, once its gateways and the cart's price (2498) are in. */
    static PaymentActivity openPayment() throws Exception {
        // 2498 is 999 plus 1499, the two frames signInWithCart puts in the cart.
        return openPayment("₹2498");
    }

    /** Payment as the address screen starts it, once its gateways and the cart's price (total shown) are in. */
    static PaymentActivity openPayment(String total) throws Exception {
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
        // The address travels as a JSON string in the "address_data" extra, alongside a separate
        // contact number extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("address_data", address.toString()).putExtra("contact_no", "9876543210");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // Gateways and price load separately, so both must be in; waiting on the list alone could
        // let a test proceed before the total is set.
        assertNotNull(waitFor(() -> payment.pg_recy.getAdapter().getItemCount() > 0
                && total.equals(payment.total_amnt.getText().toString()), 10000));
        return payment;
    }

    /** The merchant names of the gateway rows, in order. */
    static List<String> gatewayTags(PaymentActivity payment) {
        // A 20000-pixel-tall layout gives every gateway row a view holder, so the loop below finds
        // none null.
        payment.pg_recy.measure(1080, 20000);
        payment.pg_recy.layout(0, 0, 1080, 20000);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < payment.pg_recy.getAdapter().getItemCount(); i++) {
            tags.add(((TextView) payment.pg_recy.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.pg_name)).getText().toString());
        }
        return tags;
    }

    /** Picks the gateway row named merchant and proceeds. */
    static void choose(PaymentActivity payment, String merchant) {
        // A merchant not shown gives -1, and the lookup below then finds no row.
        int row = gatewayTags(payment).indexOf(merchant);
        payment.pg_recy.findViewHolderForAdapterPosition(row).itemView.performClick();
        // A row must be selected before proceed is tapped, hence this order.
        payment.proceed.performClick();
    }

    /** Picks the gateway row named merchant, proceeds and gives the screen payment starts. */
    static Intent payBy(PaymentActivity payment, String merchant) throws Exception {
        choose(payment, merchant);
        // Placing the order goes through the server asynchronously, so the started intent is
        // polled for rather than read at once.
        return waitFor(() -> shadowOf(payment).getNextStartedActivity(), 10000);
    }
}
