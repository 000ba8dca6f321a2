/*
 * Setup opens the men's eyeglasses listing in LandingActivity, taps the first row and builds
 * ProductDetailActivity from the intent that tap recorded. It keeps the controller so tests can
 * pause, resume or recreate the screen. Expected texts come from the server's record for the
 * product. waitForProduct blocks until the product id text, a shown colour row and non-empty
 * colour text prove the product has loaded. Some tests replace the server with modified data,
 * rebuild the screen for another sku, or recreate it to check which sheets and dialogs survive.
 */
package com.talravio.emeapp.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.lenses.ui.activity.LensActivity;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.ProductGallery;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

/** ProductDetailActivity opened from a listing, against the replacement server: colours, buy now, buy with lens, favourite. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    private ShopServer server;
    private ActivityController<ProductDetailActivity> controller;
    private ProductDetailActivity detail;
    /**
     * The sku of the product opened in setup, taken from the listing's intent.
     */
    private String sku;

    /** Opens the men's eyeglasses listing and taps its first product, as a user does. */
    @Before
    public void openFromListing() throws Exception {
        server = AppRun.startServer();
        SharedPref.init(RuntimeEnvironment.getApplication());
        // The listing's request URL and category fields, passed to LandingActivity as one JSON
        // string in the "data" extra.
        JSONObject data = new JSONObject().put("url", EndPoints.getEYEGLASSES() + "men/")
                .put("primaryCategory", "eyeglasses").put("secondaryCategory", "").put("gender", "men");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class).putExtra("data", data.toString())).setup().get();
        RecyclerView grid = landing.findViewById(R.id.productrecy);
        // waitFor returns the view holder once row 0 exists, and its row is tapped.
        AppRun.waitFor(() -> grid.findViewHolderForAdapterPosition(0), 5000).itemView.performClick();
        Intent started = shadowOf(landing).getNextStartedActivity();
        sku = started.getStringExtra("skuid");
        controller = Robolectric.buildActivity(ProductDetailActivity.class, started).setup();
        detail = controller.get();
        waitForProduct(sku);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void waitForProduct(String id) throws InterruptedException {
        // All three must hold, since the id text can appear before the colour row is filled in.
        assertNotNull(AppRun.waitFor(() -> texts().contains("Product Id: " + id) && detail.binding.content.colorParent.isShown()
                && detail.binding.content.colorText.length() > 0, 5000));
    }

    private List<String> texts() {
        return AppRun.visibleTexts(detail.getWindow().getDecorView());
    }

    private JsonObject product(String id) {
        return server.data().product(id);
    }

    private void assertShows(String id) {
        JsonObject p = product(id);
        assertTrue(texts().contains(p.get("name").getAsString()));
        assertTrue(texts().contains("₹" + p.get("price").getAsInt()));
        int colours = p.getAsJsonArray("colors").size();
        // Texts have a leading space and a plural "s" only above one: 1 gives " 1 Color", 3 gives
        // " 3 Colors".
        assertEquals(String.format(" %d Color%s", colours, colours > 1 ? "s" : ""), detail.binding.content.colorText.getText().toString());
    }

    @Test
    public void showsTheProductAndPicksAnotherColour() throws Exception {
        assertShows(sku);
        // the gallery, the stock left and the reviews of this product (the data gives it 7 left and a review)
        assertNotNull(AppRun.waitFor(() -> AppRun.find(detail.binding.content.slider, ViewPager.class).getAdapter().getCount() > 0, 5000));
        String stockLeft = product(sku).get("stock").getAsInt() + " Stock Left";
        String review = product(sku).getAsJsonArray("reviews").get(0).getAsJsonObject().get("review").getAsString();
        assertNotNull(AppRun.waitFor(() -> texts().contains(stockLeft) && texts().contains(review), 5000));
        detail.binding.content.colorParent.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView colours = sheet.findViewById(R.id.cat_recy);
        assertEquals(product(sku).getAsJsonArray("colors").size(), colours.getAdapter().getItemCount());
        // the last colour that is not this one (the sheet lists the colours in the server's order)
        JsonArray all = product(sku).getAsJsonArray("colors");
        // Picks the last colour, or the one before it when the last is this product. For colours
        // A, B, C with this sku C, pick is 1, which is B. At least two colours are needed.
        int pick = all.get(all.size() - 1).getAsString().equals(sku) ? all.size() - 2 : all.size() - 1;
        String other = all.get(pick).getAsString();
        colours.scrollToPosition(pick);
        // Exact 1080 width and a 2000 high layout make the row at pick a laid-out child after the
        // scroll.
        colours.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        colours.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder row = colours.findViewHolderForAdapterPosition(pick);
        assertEquals(product(other).get("name").getAsString(), ((TextView) row.itemView.findViewById(R.id.heading)).getText().toString());
        row.itemView.performClick();
        waitForProduct(other);
        assertShows(other);
        // the other colour has its own stock and no reviews: neither of the first product's stays shown
        assertNotNull(AppRun.waitFor(() -> !detail.binding.content.reviewMain.isShown(), 5000));
        assertFalse(texts().contains(stockLeft));
        assertFalse(texts().contains(review));
    }

    @Test
    public void aProductWithFewerThanFivePicturesOpens() throws Exception {
        // the server's data with this product shown in three pictures
        server.stop();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ShopServer.DEFAULT_DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject p = data.getAsJsonObject("products").getAsJsonObject(sku);
        JsonArray images = new JsonArray();
        // Three picture URLs are made from the product's single image, with "?view=1" to "?view=3"
        // appended.
        for (int view = 1; view <= 3; view++) images.add(p.get("image").getAsString() + "?view=" + view);
        p.add("images", images);
        Path file = Files.createTempFile("shop", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // Set only around startServer and cleared in finally, and the temp file is deleted, so
        // later tests start from the default data.
        System.setProperty("shopserver.data", file.toString());
        try {
            server = AppRun.startServer();
        } finally {
            System.clearProperty("shopserver.data");
            Files.delete(file);
        }
        // A fresh screen for the same sku against the new server; the controller from setup still
        // belongs to the old screen.
        detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("skuid", sku)).setup().get();
        waitForProduct(sku);
        // The gallery must hold exactly the three pictures.
        assertNotNull(AppRun.waitFor(() -> AppRun.find(detail.binding.content.slider, ViewPager.class).getAdapter().getCount() == 3, 5000));
    }

    @Test
    public void buyNowPutsTheFrameInTheCartAndTheBadgeCountsIt() throws Exception {
        String guest = Utils.getNonLoginUser();
        // The server's count before the tap, so the test does not depend on what the cart already
        // held.
        int before = server.data().cartCount(guest);
        detail.binding.buyNow.performClick();
        // waitFor returns the next started activity's intent once buy now has opened it.
        assertNotNull(AppRun.waitFor(() -> shadowOf(detail).getNextStartedActivity(), 5000));
        assertEquals(before + 1, server.data().cartCount(guest));
        // back from the cart: the screen asks for the count again
        controller.pause().resume();
        assertNotNull(AppRun.waitFor(() -> detail.binding.content.counter.getText().toString().equals(String.valueOf(before + 1))
                && detail.binding.content.counter.isShown(), 5000));
    }

    @Test
    public void theSpecialInstructionSheetSurvivesARotation() throws Exception {
        // A popup message on the product makes buy now show the instruction sheet tagged below.
        detail.getViewModel().getModel_to_use().setPopupMessage("Ships in 10 days");
        detail.binding.buyNow.performClick();
        String tag = "special_instruction_popup_message";
        assertNotNull(AppRun.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag(tag), 5000));
        controller.recreate();
        // the restored sheet has lost its buy-now step, so it closes
        assertNotNull(AppRun.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag(tag) == null, 5000));
    }

    @Test
    public void theBuyOnCallSheetSurvivesARotation() throws Exception {
        openBuyOnCall();
        controller.recreate();
        // The sheet is looked up in the new activity that recreate built.
        Fragment sheet = AppRun.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("buy_on_call_fragment"), 5000);
        // the restored sheet still asks for a call about this product
        sheet.requireView().findViewById(R.id.button_submit).performClick();
        assertNotNull(AppRun.waitFor(() -> server.data().callBacks().size() == 1, 5000));
        assertEquals(sku, server.data().callBacks().get(0).get("skuid").getAsString());
    }

    @Test
    public void leavingBeforeTheBuyOnCallReplyIsNoCrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // The handler collects what would otherwise end the test; the finally block restores the
        // default so later tests are unaffected.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));   // what ends the app on a device
        try {
            openBuyOnCall().requireView().findViewById(R.id.button_submit).performClick();
            controller.pause().stop().destroy();
            // The wait gives any late reply one second to fail; timing out here is the expected
            // path.
            AppRun.waitFor(() -> !crashes.isEmpty(), 1000);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // Comparing with an empty list makes a failure print the crashes themselves.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void theGallerySurvivesARotation() throws Exception {
        ViewPager slider = AppRun.find(detail.binding.content.slider, ViewPager.class);
        assertNotNull(AppRun.waitFor(() -> slider.getChildCount() > 0, 5000));
        slider.getChildAt(0).performClick();
        // The gallery is a framework fragment, so it is found through getFragmentManager and not
        // the support manager.
        assertNotNull(AppRun.waitFor(() -> detail.getFragmentManager().findFragmentByTag("ProductGallery"), 5000));
        controller.recreate();
        ProductGallery gallery = (ProductGallery) controller.get().getFragmentManager().findFragmentByTag("ProductGallery");
        // the restored gallery still pages through the product's pictures
        assertEquals(detail.getViewModel().getModel_to_use().getImages().size(), gallery.pager.getAdapter().getCount());
    }

    /** Signed in, the buy-on-call button opens the call-back sheet. */
    private Fragment openBuyOnCall() throws InterruptedException {
        // The sheet is shown only to a signed-in user, so the test signs in first.
        AppRun.signIn(server, 1, "asha@example.com", "t1");
        detail.binding.buttonBuyOnCall.performClick();
        return AppRun.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("buy_on_call_fragment"), 5000);
    }

    @Test
    public void buyWithLensShowsTheServersPowerTypes() throws Exception {
        // a frame that takes prescription lenses (the listing's first is a computer-glasses frame)
        detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("skuid", "ERED1003")).setup().get();
        waitForProduct("ERED1003");
        assertNotNull(AppRun.waitFor(() -> detail.binding.selectLenses.isShown()
                && detail.getViewModel().isselect_lenses.getValue() != null, 5000));
        detail.binding.selectLenses.performClick();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rvPowerType);
        // Exact width and a 2000 high layout create the power type rows so they can be read.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        types.layout(0, 0, 1080, 2000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < types.getChildCount(); i++) {
            shown.add(((TextView) types.getChildAt(i).findViewById(R.id.cat_title)).getText().toString());
        }
        // the power types of the server's eyeglasses lenses, in its order
        assertEquals(Arrays.asList("Single Vision", "Zero Power", "Bifocal/Progressive"), shown);
        // Tapping the first type, "Single Vision", must open LensActivity.
        types.getChildAt(0).performClick();
        assertEquals(LensActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouriteWhileLoggedOutAsksForLogin() throws Exception {
        detail.binding.content.favMain.performClick();
        // A condition that never holds makes this simply pump the main looper for 300 ms.
        AppRun.waitFor(() -> false, 300);
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment") instanceof LoginDialogFragment);
    }
}
