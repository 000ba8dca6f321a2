/*
 * Checks the home screen's row that asks a signed-in user to rate a bought product, and the review
 * form behind that row. Setup signs in, binds the access token to the non-login user id, and adds
 * one placed order of one frame owned by that id. That gives home exactly one product to rate. One
 * test rates by touching the stars, which sends the rating at once, then opens RevewActivity to
 * change the stars and add text. The other sets stars and a comment inside the row and sends both
 * with the row's OK button. Both read the stored review from the server under the key order id,
 * "/", SKU.
 */
package com.talravio.emeapp.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talravio.emeapp.Adapters.UserRevewadapter;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.Utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import shopserver.ShopServer;

/** Home's rate-your-purchase row for a signed-in user with a placed order, and RevewActivity that writes the review. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    private static final String SKU = "EBLA1001";
    private ShopServer server;
    /**
     * Forms the first half of the key the server stores this product's review under.
     */
    private String orderId;

    /** Asha (user 1 of the data file) is signed in and has bought one frame from the cart her session priced. */
    @Before
    public void signedInWithAnOrder() throws Exception {
        server = AppRun.startServer();
        AppRun.signIn(server, 1, "asha@example.com", "asha-session");
        // The order below is owned by the non-login user id, so the session token is bound to that
        // id for the order to belong to this session.
        server.data().bindSession(Utils.getAccessToken(), Utils.getNonLoginUser());
        JsonObject line = new JsonObject();
        line.addProperty("sku", SKU);
        line.addProperty("qty", 1);
        JsonArray items = new JsonArray();
        items.add(line);
        JsonObject order = new JsonObject();
        order.addProperty("owner", Utils.getNonLoginUser());
        order.addProperty("state", "placed");
        order.add("items", items);
        orderId = server.data().addOrder(order).get("order_id").getAsString();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Lays the list out 1080 px wide so its first row exists, and returns that row. The tests call
     * it again after every server update instead of keeping the old holder, so they read the row
     * as currently bound.
     */
    private static UserRevewadapter.ViewHolder row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);
        return (UserRevewadapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    /** A finger down and up at x, halfway down the view. */
    private static void tap(View view, float x) {
        // Both events share the down time and the up comes 50 ms later, making one short tap at x
        // that the rating bar reads as a touch.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }

    @Test
    public void aRatedAndWrittenReviewShowsInTheHomeList() throws Exception {
        HomePageActivity home = AppRun.launchFromSplash();
        assertNotNull(AppRun.waitFor(() -> home.user_review_list.getAdapter().getItemCount() == 1 && home.rate_parent.isShown(), 5000));
        UserRevewadapter.ViewHolder row = row(home.user_review_list);
        assertEquals(server.data().product(SKU).get("name").getAsString(), row.heading.getText().toString());
        // Before any rating the write link is invisible.
        assertEquals(View.INVISIBLE, row.write.getVisibility());

        // a finger on the middle of the fourth star as drawn (each star is the star art's width) rates at once;
        // then "write" opens the review form
        tap(row.rating, row.rating.getPaddingLeft() + 3.5f * row.rating.getProgressDrawable().getIntrinsicWidth());
        assertNotNull(AppRun.waitFor(() -> row(home.user_review_list).write.getVisibility() == View.VISIBLE, 5000));
        // The tap alone has already stored 4 stars on the server, before any form is opened.
        assertEquals(4, server.data().reviews().get(orderId + "/" + SKU).get("star").getAsInt());
        assertFalse(row(home.user_review_list).write.getText().toString().trim().isEmpty());
        row(home.user_review_list).write.performClick();
        // Home starts the form for a result, and Robolectric does not pass that result back
        // itself, so it is delivered by hand further down.
        ShadowActivity.IntentForResult form = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RevewActivity.class.getName(), form.intent.getComponent().getClassName());

        RevewActivity revew = Robolectric.buildActivity(RevewActivity.class, form.intent).setup().get();
        // The form opens with the four stars already given in the row.
        assertEquals(4f, revew.rating.getRating(), 0f);
        revew.rating.setRating(5);
        revew.comment.setText("Light and comfortable");
        revew.ok.performClick();
        assertNotNull(AppRun.waitFor(revew::isFinishing, 5000));
        shadowOf(home).receiveResult(form.intent, shadowOf(revew).getResultCode(), null);

        // the list comes back from the server with the stored review
        assertNotNull(AppRun.waitFor(() -> row(home.user_review_list).rating.getRating() == 5f, 5000));
        assertEquals(View.VISIBLE, row(home.user_review_list).write.getVisibility());
    }

    @Test
    public void anInlineCommentIsSentWithTheRating() throws Exception {
        HomePageActivity home = AppRun.launchFromSplash();
        assertNotNull(AppRun.waitFor(() -> home.user_review_list.getAdapter().getItemCount() == 1 && home.rate_parent.isShown(), 5000));
        UserRevewadapter.ViewHolder row = row(home.user_review_list);
        // stars set in the row (not a tap: nothing sent yet), a comment typed, then OK
        row.rating.setRating(4);
        row.comment.setText("Sharp lenses, featherweight frame");
        // OK has to be shown and laid out with a height, not just exist, so the click mirrors what
        // a user can reach.
        assertTrue(row.ok.isShown() && row.ok.getHeight() > 0);
        row.ok.performClick();
        assertNotNull(AppRun.waitFor(() -> row(home.user_review_list).write.getVisibility() == View.VISIBLE, 5000));
        // the comment area, OK included, goes once the review is in
        assertEquals(View.GONE, row(home.user_review_list).comment_parent.getVisibility());
        assertFalse(row(home.user_review_list).ok.isShown());
        assertEquals(4f, row(home.user_review_list).rating.getRating(), 0f);
        // The review is keyed by order id and SKU, and the inline comment and the stars are both
        // stored with it.
        JsonObject review = server.data().reviews().get(orderId + "/" + SKU);
        assertEquals("Sharp lenses, featherweight frame", review.get("comment").getAsString());
        assertEquals(4, review.get("star").getAsInt());
    }
}
