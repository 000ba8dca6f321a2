/*
 * Checks the favourites and recently viewed flows for a signed-in user against ShopServer.
 * openProduct builds ProductDetailActivity for one SKU and waits until its page shows that product
 * id. The tests then act on that page and build Favourites or RecentItems, checking both the
 * server's records and the rows shown. Rows are read through row, which lays out the list so the
 * RecyclerView has bound holders to look up.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Utils;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** A signed-in user's favourites (marked on the product page, listed and swiped away in Favourites) and recently viewed items. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private static final String SKU = "EBLA1001";
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    /** Asha (user 1 of the data file) is signed in with a session the server handed out. */
    @Before
    public void signedIn() throws Exception {
        server = AppRun.startServer();
        AppRun.signIn(server, 1, "asha@example.com", "asha-session");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ProductDetailActivity openProduct() throws Exception {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(app, ProductDetailActivity.class).putExtra("skuid", SKU)).setup().get();
        // Waiting for the product id text keeps later clicks from running before the page has its
        // product.
        assertNotNull(waitFor(() -> AppRun.visibleTexts(detail.getWindow().getDecorView()).contains("Product Id: " + SKU), 5000));
        return detail;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A height spec of 0 is UNSPECIFIED, so the list measures to whatever height its rows
        // want. The layout call then gives it 2000 pixels, so the first rows get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aFavouriteMarkedOnTheProductShowsInFavouritesAndASwipeRemovesIt() throws Exception {
        ProductDetailActivity detail = openProduct();
        detail.binding.content.favMain.performClick();
        // The mark must reach both the server's favourites for user 1 and the locally kept list
        // read by Utils.getFav.
        assertNotNull(waitFor(() -> server.data().favourites(1).contains(SKU)
                && Utils.getFav(app) != null && Utils.getFav(app).contains(SKU), 5000));

        Favourites favourites = Robolectric.buildActivity(Favourites.class).setup().get();
        assertNotNull(waitFor(() -> favourites.fav_recy.getAdapter().getItemCount() == 1, 5000));
        RecyclerView.ViewHolder row = row(favourites.fav_recy, 0);
        String brand = server.data().product(SKU).get("brand").getAsString();
        // The row's title is compared with the brand read from the server's product record, so the
        // test does not depend on a fixed brand value.
        assertEquals(brand, ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());

        // the ItemTouchHelper the screen attached: a finished left swipe ends in its callback's onSwiped
        ItemTouchHelper helper = null;
        // ItemTouchHelper attaches itself as an item decoration, so scanning the decorations finds
        // the helper the screen set up. If there were several, the last one found would be used.
        for (int i = 0; i < favourites.fav_recy.getItemDecorationCount(); i++) {
            if (favourites.fav_recy.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) favourites.fav_recy.getItemDecorationAt(i);
            }
        }
        // ItemTouchHelper keeps its callback in the private field mCallback. Reflection lets the
        // test call onSwiped directly instead of simulating a drag gesture.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
        // Movement flags pack the swipe directions into the second byte, so LEFT << 8 tests that
        // swiping left is enabled for this row.
        assertTrue((callback.getMovementFlags(favourites.fav_recy, row) & (ItemTouchHelper.LEFT << 8)) != 0);
        callback.onSwiped(row, ItemTouchHelper.LEFT);

        // The swipe must remove the favourite on the server, and the emptied screen must show
        // no_fav.
        assertNotNull(waitFor(() -> server.data().favourites(1).isEmpty() && favourites.no_fav.isShown(), 5000));
    }

    @Test
    public void aViewedProductShowsInRecentItems() throws Exception {
        openProduct();
        // Just opening the product page posts to add_recently. The request log is checked for that
        // call before RecentItems is built, so the list can read the item back.
        assertNotNull(waitFor(() -> server.requests().stream().anyMatch(q -> q.startsWith("POST /add_recently/")), 5000));

        RecentItems recent = Robolectric.buildActivity(RecentItems.class).setup().get();
        assertNotNull(waitFor(() -> recent.trending_recy.getAdapter().getItemCount() == 1 && recent.scroll_parent.isShown(), 5000));
        String brand = server.data().product(SKU).get("brand").getAsString();
        assertEquals(brand, ((TextView) row(recent.trending_recy, 0).itemView.findViewById(R.id.heading)).getText().toString());
    }
}
