/*
 * Opens the search fragment from Home's search icon and checks five behaviours against a
 * ShopServer started for each test: suggestions, the results grid, opening a tapped product,
 * recent searches and the empty state. setUp waits until the trending terms are laid out, so every
 * test starts with a ready fragment. The local waitFor idles the main looper between its checks so
 * the server's answers reach the views.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talravio.emeapp.Adapters.SeachResultAdapter;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** SearchFrag against the replacement server, opened from the toolbar's search button on Home. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragTest {

    private ShopServer server;
    private HomePageActivity activity;
    private SearchFrag frag;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        activity = AppRun.launchFromSplash();
        // SearchFrag is added through the platform fragment manager, not the support one.
        // executePendingTransactions is needed so that findFragmentByTag can see it straight after
        // the click.
        activity.search_icon.performClick();
        activity.getFragmentManager().executePendingTransactions();
        frag = (SearchFrag) activity.getFragmentManager().findFragmentByTag("SearchFrag");
        // trending terms arrive with the suggestions (the app shows each of them)
        waitFor(() -> frag.tending.getChildCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchShowsMatchesAndOpensTheTappedProduct() {
        assertEquals("Aviator", text(frag.tending.getChildAt(0)));
        // typing offers the catalogue's names as suggestions
        ListAdapter offered = frag.query.getAdapter();
        frag.query.setText("avi");
        List<String> terms = new ArrayList<>();
        waitFor(() -> {
            terms.clear();
            // Each suggestion is lowercased and must contain a word that starts with "avi". The
            // pattern "(.* )?avi.*" matches "aviator sunglasses" and "round aviator" but not
            // "navi".
            for (int i = 0; i < offered.getCount(); i++) terms.add(((String) offered.getItem(i)).toLowerCase());
            return !terms.isEmpty() && terms.stream().allMatch(t -> t.matches("(.* )?avi.*"));
        });
        assertTrue(terms.contains("aviator sunglasses"));
        // tapping a suggestion of several words searches for all of them
        int row = terms.indexOf("aviator sunglasses");
        String picked = (String) offered.getItem(row);
        // getView builds the suggestion's row with a throwaway parent, and clicking that row
        // stands for tapping the suggestion.
        offered.getView(row, null, new FrameLayout(activity)).performClick();
        waitFor(() -> frag.pager.getCurrentItem() == 1 && frag.product_recy.getAdapter().getItemCount() > 0);
        // A fixed 1080 by 20000 measure and layout creates the view holders; without it,
        // findViewHolderForAdapterPosition would return null.
        frag.product_recy.measure(1080, 20000);
        frag.product_recy.layout(0, 0, 1080, 20000);
        // the grid holds exactly the catalogue's products named with the words
        Set<String> named = new TreeSet<>();
        // The expected skus are the catalogue keys whose lowercased name contains the whole
        // phrase. Both sides go into TreeSets, so the comparison ignores order.
        server.data().products().entrySet().forEach(e -> {
            if (e.getValue().getAsJsonObject().get("name").getAsString().toLowerCase().contains("aviator sunglasses")) named.add(e.getKey());
        });
        String[] shown = ((SeachResultAdapter) frag.product_recy.getAdapter()).getListingData().split(",");
        assertTrue(named.contains("SGOL2001"));
        assertEquals(named, new TreeSet<>(Arrays.asList(shown)));
        frag.product_recy.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), started.getComponent().getClassName());
        // The first row of the grid is the first sku in the adapter's comma-separated listing
        // data.
        assertEquals(shown[0], started.getStringExtra("skuid"));

        // back on the query page, the search is among the user's recent searches
        frag.search_icon.performClick();
        waitFor(() -> frag.recent_search_parent.getChildCount() > 0);
        assertEquals(picked, text(frag.recent_search_parent.getChildAt(0)));
    }

    @Test
    public void searchMatchingNothingShowsTheEmptyState() {
        search("monocle");
        waitFor(() -> frag.error_parent.getVisibility() == View.VISIBLE);
        assertEquals(1, frag.pager.getCurrentItem());
        assertEquals(View.GONE, frag.product_recy.getVisibility());
    }

    private void search(String words) {
        frag.query.setText(words);
        // IME_ACTION_SEARCH submits the query the way the keyboard's search key does.
        frag.query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(com.talravio.emeapp.R.id.text)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 500 rounds of idling plus a 10 ms sleep, so at least about five seconds. The final
        // assert checks the condition once more after the last round.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
