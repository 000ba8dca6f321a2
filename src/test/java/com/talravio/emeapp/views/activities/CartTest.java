/*
 * Each test seeds the server's cart for the guest id the app will send, builds CartActivity and
 * waits until the total text reaches an expected rupee string. The expected totals follow from the
 * prices of the two seeded lines. Coupons are tested two ways: through CopounVoucherActivity built
 * directly, after which the cart is paused and resumed so it shows the new total, and through the
 * code field on the cart itself, which needs a signed-in user.
 */
package com.talravio.emeapp.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.CopounVoucherActivity;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.Adapters.CartItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The cart against the replacement server: items and total, quantity and delete, coupons. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private ShopServer server;
    private ActivityController<CartActivity> cart;

    @Before
    public void openCart() throws Exception {
        server = AppRun.startServer();
        // SharedPref must be ready before getNonLoginUser reads the guest id, which is the same id
        // the cart screen sends to the server.
        SharedPref.init(RuntimeEnvironment.getApplication());
        String guest = Utils.getNonLoginUser();
        server.data().addToCart(guest, "EBLA1001", 1);   // 999 (mrp 1499)
        server.data().addToCart(guest, "SGOL2001", 1);   // 1499 (mrp 2499)
        // setup takes the activity through create, start and resume, so the cart's load begins
        // here.
        cart = Robolectric.buildActivity(CartActivity.class).setup();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Waits up to 10 s, then returns whatever text is shown, so on a timeout the caller's
     * assertEquals reports the actual total.
     */
    private String totalShown(String expected) throws InterruptedException {
        AppRun.waitFor(() -> expected.equals(cart.get().total_amnt.getText().toString()), 10000);
        return cart.get().total_amnt.getText().toString();
    }

    private CartItemAdapter.ViewHolder row(int position) {
        // Measuring and laying out at 1080 by 1920 makes the list create its view holders; without
        // this the lookup below returns null.
        cart.get().cart_item.measure(1080, 1920);
        cart.get().cart_item.layout(0, 0, 1080, 1920);
        return (CartItemAdapter.ViewHolder) cart.get().cart_item.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void itemsQuantityAndDelete() throws Exception {
        // 999 + 1499 = 2498 is the selling total; the MRPs give 1499 + 2499 = 3998.
        assertEquals("₹2498", totalShown("₹2498"));
        assertEquals(2, cart.get().adapter.getItemCount());
        assertEquals("₹3998", cart.get().mrp.getText().toString());

        row(0).plus.performClick();                      // one more EBLA1001
        // 2 × 999 + 1499 = 3497.
        assertEquals("₹3497", totalShown("₹3497"));
        assertEquals("2", row(0).qty.getText().toString());

        row(1).close_icon.performClick();                // remove SGOL2001, confirmed in the dialog
        // The cast fails if the confirmation is not an androidx AlertDialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the two EBLA1001 remain: 2 × 999 = 1998.
        assertEquals("₹1998", totalShown("₹1998"));
        assertEquals(1, cart.get().adapter.getItemCount());
        // getData ends each skuid with a comma, so a single remaining line gives "EBLA1001,".
        assertEquals("EBLA1001,", cart.get().adapter.getData());   // each skuid once, after the rows were rebound
    }

    @Test
    public void couponLowersTotalAndUnknownCodeIsRefused() throws Exception {
        assertEquals("₹2498", totalShown("₹2498"));
        Intent intent = new Intent(cart.get(), CopounVoucherActivity.class).putExtra("coupon", "");
        CopounVoucherActivity coupons = Robolectric.buildActivity(CopounVoucherActivity.class, intent).setup().get();
        // The server offers two coupons; waiting for both ensures the list has loaded before any
        // code is typed.
        assertNotNull(AppRun.waitFor(() -> coupons.copoun_recy.getAdapter().getItemCount() == 2, 10000));

        coupons.copoun_text.setText("NOSUCHCODE");
        coupons.apply.performClick();
        // The refusal is detected by any text shown under layout_parent, not by a particular view.
        assertNotNull(AppRun.waitFor(() -> AppRun.visibleTexts(coupons.layout_parent).contains("Invalid Coupon Code"), 10000));

        coupons.copoun_text.setText("FIRST10");
        coupons.apply.performClick();
        assertNotNull(AppRun.waitFor(coupons::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());

        // 10% of 2498 is 249.8; the expected 2249 means the discount counts as 249.
        cart.pause().resume();                            // back on the cart: 10% off 2498
        assertEquals("₹2249", totalShown("₹2249"));
        assertEquals("FIRST10 Applied", cart.get().coupon.getText().toString());
    }

    @Test
    public void viewDetailsShowsACouponsTerms() throws Exception {
        Intent intent = new Intent(cart.get(), CopounVoucherActivity.class).putExtra("coupon", "");
        CopounVoucherActivity coupons = Robolectric.buildActivity(CopounVoucherActivity.class, intent).setup().get();
        assertNotNull(AppRun.waitFor(() -> coupons.copoun_recy.getAdapter().getItemCount() == 2, 10000));
        coupons.view_details.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(AppRun.visibleTexts(sheet.getWindow().getDecorView()).contains("10% off on your first order"));
    }

    @Test
    public void aCodeTypedInTheCartsOwnFieldIsApplied() throws Exception {
        AppRun.signIn(server, 1, null, "s1");            // the cart's apply button asks a guest to sign in first
        server.data().addToCart("1", "EBLA1001", 1);
        server.data().addToCart("1", "SGOL2001", 1);
        // Rebuilt after signing in so the new cart loads user "1"'s lines; the cart built in setup
        // still exists.
        cart = Robolectric.buildActivity(CartActivity.class).setup();
        assertEquals("₹2498", totalShown("₹2498"));
        cart.get().offer_code.setText("FIRST10");
        cart.get().apply.performClick();
        assertEquals("₹2249", totalShown("₹2249"));     // 10% off 2498
        assertEquals("FIRST10 Applied", cart.get().coupon.getText().toString());
    }
}
