/*
 * Drives the app from the splash screen to Home, taps the first category tile and its sheet's
 * "View all", then builds the LandingActivity from the intent that tap recorded and reads the
 * ProductListingFragment's item list. Expected results never come from the app: catalogue()
 * filters and sorts the server's own product data as the listing should, and shownSkus() reduces
 * the grid to a plain sku list for comparison. waitFor pumps the main looper between short sleeps
 * so replies posted back to the main thread are delivered. A fresh server is started before each
 * test and stopped after it.
 */
package com.talravio.emeapp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.ProductListingModel;
import com.talravio.emeapp.views.Fragments.ProductListingFragment;
import com.talravio.emeapp.views.activities.FiltersResultActivity;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.LandingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import shopserver.ShopServer;

/** A category opened from Home, its listing against the replacement server: the items, filter and sort, the next page. */
@RunWith(RobolectricTestRunner.class)
public class ProductListingTest {

    /**
     * Started in setup and stopped in teardown; besides answering the app's requests, its data is
     * the source of every expected sku list.
     */
    private ShopServer server;
    private LandingActivity activity;
    private ProductListingFragment listing;

    @Before
    public void openEyeglassesFromHome() throws Exception {
        // Started before anything launches, so the app's first requests already reach it.
        server = AppRun.startServer();
        // Home's "Eyeglasses" tile opens its sheet, whose "View all" opens the whole category
        HomePageActivity home = AppRun.launchFromSplash();
        RecyclerView tiles = home.category_recy;
        // The tiles fill from an asynchronous load, and getChildAt(0) returns null until a row is
        // attached, so the click would otherwise fail with a NullPointerException.
        AppRun.waitFor(() -> tiles.getChildCount() > 0, 8000);
        tiles.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.viewAll).performClick();
        // Robolectric only records the started intent and does not launch the activity, so the
        // test builds LandingActivity from this intent itself.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        // The cast fails if another fragment type occupies main_content_frame.
        listing = (ProductListingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        // The first page arrives asynchronously; if it never does, waitFor gives up after about
        // five seconds and the assertions fail instead of the test hanging.
        waitFor(() -> !listing.gridViewModelArrayList.isEmpty());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls at most 200 times, 25 ms apart (about 5 s), idling the main looper on each pass so
     * posted callbacks run. It returns whether or not the condition held and leaves the check to
     * the caller's assertion. The final idle flushes anything posted after the last check.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The skus the grid holds, in order, each once (the grid repeats an item where it puts its inline rows). */
    private List<String> shownSkus() {
        // A LinkedHashSet keeps first-seen order and drops repeats, so a grid of A, B, A, C gives
        // A, B, C.
        LinkedHashSet<String> skus = new LinkedHashSet<>();
        for (ProductListingModel.DataBean item : listing.gridViewModelArrayList) skus.add(item.getSkuid());
        return new ArrayList<>(skus);
    }

    /** The catalogue's skus that pass keep, in the given order. */
    private List<String> catalogue(Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        // The entries are copied into a new list, so removeIf and sort below change only that list
        // and never the server's product map, whose keys are the skus.
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(server.data().products().entrySet());
        entries.removeIf(e -> !keep.test(e.getValue().getAsJsonObject()));
        // List.sort is stable, so products that compare equal keep the map's iteration order.
        entries.sort((a, b) -> order.compare(a.getValue().getAsJsonObject(), b.getValue().getAsJsonObject()));
        List<String> skus = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : entries) skus.add(e.getKey());
        return skus;
    }

    /**
     * Gson returns null for a missing member, so a product without "category" makes this throw a
     * NullPointerException.
     */
    private static boolean eyeglasses(JsonObject p) {
        return p.get("category").getAsString().equals("eyeglasses");
    }

    /**
     * Negating popularity sorts the highest first: popularities 50, 90 and 70 come out as 90, 70,
     * 50.
     */
    private static final Comparator<JsonObject> POPULAR = Comparator.comparingInt((JsonObject p) -> -p.get("popularity").getAsInt());

    @Test
    public void aCategoryShowsTheServersItemsMostPopularFirst() {
        // The first page is expected to hold exactly the 24 most popular eyeglasses; subList
        // throws if the catalogue has fewer than 24.
        assertEquals(catalogue(ProductListingTest::eyeglasses, POPULAR).subList(0, 24), shownSkus());
        RecyclerView grid = activity.findViewById(R.id.productrecy);
        // This returns null when position 0 has not been laid out, which the next assertion
        // reports.
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        assertNotNull("the first row is laid out", first);
        // Checks that row 0 is bound from item 0 of the fragment's list.
        assertEquals(listing.gridViewModelArrayList.get(0).getName(),
                ((TextView) first.itemView.findViewById(R.id.heading)).getText().toString());
    }

    @Test
    public void aFilterAndASortNarrowAndOrderTheList() throws Exception {
        // the filter screen, opened from the filter button with the server's filter values
        waitFor(() -> activity.findViewById(R.id.filter).performClick() && shadowOf(activity).peekNextStartedActivityForResult() != null);
        // peek in the loop leaves the intent in place; this call removes it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        FiltersResultActivity filters = Robolectric.buildActivity(FiltersResultActivity.class, started.intent).setup().get();
        filters.findViewById(R.id.shape).performClick();
        RecyclerView choices = filters.findViewById(R.id.choice_recy);
        // The list is not laid out by itself in this test, so measuring and laying it out in a
        // 1000 by 2000 box creates its rows; rows that do not fit are not children and are not
        // searched.
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 2000);
        for (int i = 0; i < choices.getChildCount(); i++) {
            TextView name = choices.getChildAt(i).findViewById(R.id.name);
            // The match ignores case, and every row that matches is clicked.
            if (name.getText().toString().equalsIgnoreCase("Round")) choices.getChildAt(i).performClick();
        }
        filters.findViewById(R.id.apply).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());
        // The two activities were built separately, so the result is handed to LandingActivity by
        // hand.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        Predicate<JsonObject> round = p -> eyeglasses(p) && p.get("shape").getAsString().equals("Round");
        // The whole filtered set is expected at once, so this holds only while all round
        // eyeglasses fit on one page.
        waitFor(() -> shownSkus().equals(catalogue(round, POPULAR)));
        assertEquals(catalogue(round, POPULAR), shownSkus());

        // the sort sheet: price low to high, the filter kept
        activity.findViewById(R.id.sort_by).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.price_lth).performClick();
        // Cheapest first, with ties broken by higher popularity: two round frames at 999 with
        // popularities 40 and 80 give the 80 first.
        List<String> cheapFirst = catalogue(round, Comparator.comparingInt((JsonObject p) -> p.get("price").getAsInt()).thenComparing(POPULAR));
        waitFor(() -> shownSkus().equals(cheapFirst));
        assertEquals(cheapFirst, shownSkus());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        List<String> eyeglasses = catalogue(ProductListingTest::eyeglasses, POPULAR);
        RecyclerView grid = activity.findViewById(R.id.productrecy);
        // Scrolling to the last adapter position is the trigger for the next page to load.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        waitFor(() -> shownSkus().size() > 24);
        // After that one extra load, the whole eyeglasses catalogue is expected, so two pages must
        // cover it.
        assertEquals(eyeglasses, shownSkus());
    }

    @Test
    public void tapsWithinASecondOfTheOpenedProductOpenItOnce() {
        // Assumes row 0 was laid out during setup; otherwise the holder is null and this throws.
        View row = ((RecyclerView) activity.findViewById(R.id.productrecy)).findViewHolderForAdapterPosition(0).itemView;
        int opened = 0;
        // taps at 0, 0.9, 1.5 and 1.95 s: the first and third open the product
        for (int wait : new int[] {900, 600, 450, 0}) {
            row.performClick();
            // getNextStartedActivity removes the recorded intent, so each opening is counted once.
            if (shadowOf(activity).getNextStartedActivity() != null) opened++;
            // Advances the main looper's clock by the given milliseconds and runs whatever falls
            // due; no real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        }
        assertEquals(2, opened);
    }
}
