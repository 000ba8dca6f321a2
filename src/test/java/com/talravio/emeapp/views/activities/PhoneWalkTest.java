/*
 * Drives one Robolectric run from the splash screen through Home's drawer, the search dialog, the
 * sign-in dialog, a category sheet with its listing and product page, and the cart, in that fixed
 * order. touch runs check on the current screen before each tap, so every screen reached is saved
 * as a PNG and checked for faults before it is left. next reads the intent the last tap started
 * and builds that activity. A ShopServer from AppRun is started before the test and stopped after
 * it.
 */
package com.talravio.emeapp.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.ScreenCheck;
import com.talravio.emeapp.views.Fragments.DialogsFrags.LoginDialogFragment;
import com.talravio.emeapp.views.Fragments.DialogsFrags.SearchFrag;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import shopserver.ShopServer;

/** The ways in from Home on a phone of 360 by 740 dp, each by a touch: no control or text on a screen it reaches is
 *  0 px, off the screen or under another view; each screen is written to target/screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {
    /**
     * Its shadow records the activities the app starts, which next reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        // @After runs even when the test fails, so the server is stopped either way.
        server.stop();
    }

    /** Checks the screen, then touches v at its centre (scrolled into view first), as a finger does. */
    private static void touch(View root, View v, String screen) throws Exception {
        check(root, screen);
        // Asks v's parents, such as a scroll view, to bring its whole rect into view at once; the
        // main looper is then idled past 1100 ms so any scroll or layout settles before bounds are
        // read.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Rect r = ScreenCheck.bounds(v);
        // Only the centre has to lie inside root, so a control cut off at an edge still passes if
        // its middle is shown.
        assertTrue(ScreenCheck.idName(v) + " on " + screen + " is " + r.toShortString(),
                !r.isEmpty() && ScreenCheck.bounds(root).contains(r.centerX(), r.centerY()));
        View hit = ScreenCheck.hit(root, r.centerX(), r.centerY());
        // Unlike faults, this needs hit to be v itself, so a clickable child at v's centre fails
        // here.
        assertTrue(ScreenCheck.idName(v) + " on " + screen + " is under " + (hit == null ? "nothing that takes a touch"
                : ScreenCheck.idName(hit)), hit == v);
        ScreenCheck.tapAt(root, r.centerX(), r.centerY());
        // Idling runs the click that the up event posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void check(View root, String screen) throws Exception {
        // The picture is written before the assertion, so a failing screen is still saved.
        ScreenCheck.save(root, "walk_" + screen);
        List<String> faults = ScreenCheck.faults(root);
        assertTrue(screen + ": " + faults + "\n" + ScreenCheck.dump(root), faults.isEmpty());
    }

    private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start,
        // or null when none is left.
        Intent i = AppRun.waitFor(() -> shadowOf(app).getNextStartedActivity(), 5000);
        assertNotNull("nothing started from " + from.getLocalClassName(), i);
        // A start of any other activity fails here, before one is built.
        assertEquals(type.getName(), i.getComponent().getClassName());
        // setup creates, starts and resumes the activity with the intent, so its views exist when
        // it is returned.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    private static View window(Dialog d) {
        // A dialog has its own window, so checks and touches inside it need this decor view as
        // root, not the activity's.
        return d.getWindow().getDecorView();
    }

    @Test
    public void eachWayInFromHomeIsReachedByTouch() throws Exception {
        HomePageActivity home = AppRun.launchFromSplash();
        View root = home.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.visibleTexts(root).contains("Latest Sunglasses Collection"), 8000);

        // the drawer
        AppRun.networkAvailable();
        touch(root, home.navigation, "home");
        DrawerLayout drawers = home.findViewById(R.id.main_drawer_layout);
        View drawer = home.findViewById(R.id.main_navigation_drawer_fragment);
        // A frame is drawn on each poll before the drawer state and its texts are read; both the
        // open state and the text are needed.
        assertNotNull(AppRun.waitFor(() -> {
            AppRun.drawFrame(home);
            return drawers.isDrawerOpen(Gravity.START) && AppRun.visibleTexts(drawer).contains("Power Sunglasses");
        }, 8000));
        // Only the drawer's own subtree is checked, so Home controls it covers are not reported as
        // under it.
        check(drawer, "drawer");
        drawers.closeDrawers();
        // The drawer must be fully hidden before the search icon is touched, or a hit at the
        // icon's centre would find the drawer.
        AppRun.waitFor(() -> {
            AppRun.drawFrame(home);
            return !drawers.isDrawerVisible(Gravity.START);
        }, 4000);

        // search
        touch(root, home.search_icon, "home");
        // SearchFrag is found by its tag in the framework fragment manager, and its dialog window
        // is the root for the back touch.
        SearchFrag search = AppRun.waitFor(() -> (SearchFrag) home.getFragmentManager().findFragmentByTag("SearchFrag"), 3000);
        AppRun.waitFor(() -> search.tending.getChildCount() > 0, 8000);
        touch(window(search.getDialog()), search.page_back, "search");
        assertTrue(AppRun.waitFor(() -> !search.isAdded(), 3000));

        // sign-in, from the account
        touch(root, home.my_acc, "home");
        UserDashboardActivity dashboard = next(home, UserDashboardActivity.class);
        // Runs pending transactions so fragments added during setup, the sign-in dialog among
        // them, can be found by tag.
        dashboard.getSupportFragmentManager().executePendingTransactions();
        LoginDialogFragment login = (LoginDialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment");
        login.email.setText("asha@example.com");
        touch(window(login.getDialog()), login.login_btn, "sign-in");
        View form = window(login.getDialog());
        assertTrue(AppRun.waitFor(() -> {
            // Drawing into a throwaway bitmap on each poll lets the password part's animation
            // advance until it has height and has ended.
            form.draw(new Canvas(Bitmap.createBitmap(form.getWidth(), form.getHeight(), Bitmap.Config.ARGB_8888)));
            Animation opening = login.pass_parent_login.getAnimation();
            return login.pass_parent_login.getHeight() > 0 && (opening == null || opening.hasEnded());
        }, 5000));
        check(form, "sign-in-password");

        // a category, its sheet, its listing and a product
        touch(root, home.category_recy.getChildAt(0), "home");
        Dialog sheet = ShadowDialog.getLatestDialog();
        touch(window(sheet), sheet.findViewById(R.id.viewAll), "category");
        // next is given home only for its message: the intent comes from the app's queue, so the
        // listing must be the next start after the dashboard.
        LandingActivity listing = next(home, LandingActivity.class);
        RecyclerView grid = listing.findViewById(R.id.productrecy);
        // Waits until the first grid item is bound, so the lookup below does not return null.
        AppRun.waitFor(() -> grid.findViewHolderForAdapterPosition(0), 8000);
        touch(listing.getWindow().getDecorView(), grid.findViewHolderForAdapterPosition(0).itemView, "listing");
        ProductDetailActivity detail = next(listing, ProductDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        // A filled colorText shows the product data is in before selectLenses is touched.
        AppRun.waitFor(() -> detail.binding.content.colorText.length() > 0, 8000);
        touch(page, detail.binding.selectLenses, "product");
        // The lens dialog is checked but not touched.
        check(window(ShadowDialog.getLatestDialog()), "lens-power");

        // the cart
        touch(root, home.cart, "home");
        check(next(home, CartActivity.class).getWindow().getDecorView(), "cart");
    }
}
