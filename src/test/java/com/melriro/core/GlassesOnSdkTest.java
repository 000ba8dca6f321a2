/*
 * Robolectric tests of the eye-test SDK running against a local test server. setUp starts the
 * server and clears the SDK initializer's loaded and loading flags, so each test begins
 * uninitialized. tearDown removes the config_host preference and the server's set of unsupported
 * flows. Some tests call the SDK directly (initialize, then open). Others drive the app's own
 * screens and check that the SDK's DownloadActivity gets started. Waits poll through
 * AppRun.waitFor with timeouts, and the main looper is advanced explicitly where the app posts
 * work.
 */
package com.melriro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import com.google.gson.JsonParser;
import com.melriro.core.api.EntitiesCallback;
import com.melriro.core.api.SdkEventListener;
import com.melriro.core.api.entities.ClientProfile;
import com.melriro.core.api.entities.FeatureToggles;
import com.melriro.core.api.entities.FlowSupport;
import com.melriro.core.api.entities.Prescription;
import com.melriro.core.api.entities.SdkSettings;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.api.enums.GlassesOnSdkFlow;
import com.melriro.core.api.enums.GlassesOnSdkOpenFailureReason;
import com.melriro.core.api.exception.GlassesOnSdkInitializeException;
import com.melriro.core.api.exception.GlassesOnSdkOpenException;
import com.melriro.core.sdk.SdkInitializer;
import com.melriro.core.sdk.preferences.LegacyPreferences;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.ui.activities.DownloadActivity;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import com.talravio.emeapp.views.Fragments.NewNavigationDrawer;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.OrderDetails;
import com.talravio.emeapp.views.activities.UploadPrescriptionActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import shopserver.ShopServer;
import shopserver.SdkServerStandIn;

/** The eye-test SDK initialized and opened by the app (and through its public API) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GlassesOnSdkTest {
    private ShopServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, stopped in tearDown.
        server = AppRun.startServer();
        // The set is static, so it is cleared here and in tearDown to keep one test's flows out of
        // the next.
        SdkServerStandIn.unsupportedFlows.clear();
        // A bare activity, used only as the Context and host for direct SDK calls.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing both flags makes the next initialize start afresh, rather than treat the SDK as
        // loaded or still loading.
        SdkInitializer.getInstance(activity).loaded = false;
        SdkInitializer.getInstance(activity).loading = false;
    }

    @After
    public void tearDown() {
        // commit rather than apply, so the removal is written before the next test reads
        // preferences.
        LegacyPreferences.getInstance(activity).preferences.edit().remove("config_host").commit();
        SdkServerStandIn.unsupportedFlows.clear();
        server.stop();
    }

    /** initialize as the app calls it, with the SDK host setting pointed at the stand-in; returns the flows or fails. */
    private List<FlowSupport> initialize() throws Exception {
        // Holds either the flow list or the exception, whichever callback fires first; null means
        // no answer yet.
        AtomicReference<Object> result = new AtomicReference<>();
        GlassesOnSdk.getInstance(activity.getApplicationContext()).initialize(activity, "YOUR_GLASSESON_CLIENT_ID", "go_lenses",
                new SdkSettings(server.baseUrl(), true, true, "Roboto", new FeatureToggles(true, true, true, true), null, false),
                new EntitiesCallback() {
                    @Override
                    public void onSuccess(List<FlowSupport> flows) {
                        result.set(flows);
                    }

                    @Override
                    public void onFailure(GlassesOnSdkInitializeException e) {
                        result.set(e);
                    }
                });
        // Waits up to 20 seconds for either callback. A result that is still null is reported as
        // "no answer".
        Object r = AppRun.waitFor(result::get, 20000);
        if (!(r instanceof List)) throw new AssertionError("initialize did not succeed: " + (r == null ? "no answer" : ((GlassesOnSdkInitializeException) r).reason));
        @SuppressWarnings("unchecked") List<FlowSupport> flows = (List<FlowSupport>) r;
        return flows;
    }

    /** open of LENSES_AND_PUPILS must fail for the reason (the exception carries it only in its message). */
    private static void assertOpenFails(Activity activity, GlassesOnSdkOpenFailureReason reason) {
        // open must throw synchronously. The expected message comes from a new exception with the
        // same reason and flow, so the comparison holds whatever the wording.
        try {
            GlassesOnSdk.getInstance(activity).open(activity, GlassesOnSdkFlow.LENSES_AND_PUPILS, new Listener());
        } catch (GlassesOnSdkOpenException e) {
            assertEquals(new GlassesOnSdkOpenException(reason, GlassesOnSdkFlow.LENSES_AND_PUPILS).getMessage(), e.getMessage());
            return;
        }
        // Reached only if open returned normally.
        fail("open did not fail");
    }

    @Test
    public void openBeforeInitializeFails() {
        // setUp cleared the loaded flag and nothing has initialized since, so the SDK must refuse.
        assertOpenFails(activity, GlassesOnSdkOpenFailureReason.SDK_NOT_INITIALIZED);
    }

    /** The SDK screens started since the last call (once one is, then as the main looper runs on). */
    private static List<Intent> sdkScreensStarted(Application app) throws Exception {
        // Drains every queued started activity and keeps only DownloadActivity ones, so other
        // screens started along the way are ignored.
        List<Intent> started = new ArrayList<>();
        AppRun.waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (DownloadActivity.class.getName().equals(i.getComponent().getClassName())) started.add(i);
            }
            // Keeps polling until at least one SDK screen is seen or 20 seconds pass. On timeout
            // the list comes back empty.
            return !started.isEmpty();
        }, 20000);
        return started;
    }

    /** The drawer's eye-test entry opens its page, whose link runs the app's own init6Over6 (the SDK's config_host
     *  setting points it at the stand-in): the SDK's first screen opens once, on a second eye test too. */
    @Test
    public void drawersEyeTestEntryOpensTheSdksFirstScreenOnce() throws Exception {
        // Set before launch, so the app's SDK init goes to the test server.
        LegacyPreferences.getInstance(activity).setString("config_host", server.baseUrl(), false);
        HomePageActivity home = AppRun.launchFromSplash();
        Application app = home.getApplication();
        AppRun.networkAvailable();
        // The drawer fragment's parent layout holds one child per menu entry.
        LinearLayout menu = ((NewNavigationDrawer) home.getSupportFragmentManager().findFragmentById(R.id.main_navigation_drawer_fragment)).parent;
        // Entries appear only after the drawer loads, so the search is retried for up to 8
        // seconds.
        View entry = AppRun.waitFor(() -> {
            for (int i = 0; i < menu.getChildCount(); i++) {
                if (AppRun.visibleTexts(menu.getChildAt(i)).contains("Eye Test")) return menu.getChildAt(i);
            }
            return null;
        }, 8000);
        assertNotNull("the drawer has no eye-test entry", entry);
        // Two rounds check that a second eye test again starts exactly one SDK screen, neither
        // zero nor two.
        for (int test = 1; test <= 2; test++) {
            // Idling for one second lets the previous round's pending work finish before its
            // started activities are cleared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shadowOf(app).clearNextStartedActivities();
            entry.performClick();
            // The click queued InAppBrowserActivity; building it from that intent runs it as the
            // app would.
            InAppBrowserActivity browser = Robolectric.buildActivity(InAppBrowserActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            WebView web = AppRun.find(browser.getWindow().getDecorView(), WebView.class);
            // Fetches the page the WebView was asked to load straight from the server, to confirm
            // it carries the launch link.
            try (InputStream page = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("href=\"/launch-the-app\""));
            }
            // the link, as the WebView follows it: its client first, then the WebView loads it unless the client took it
            String link = server.baseUrl() + "launch-the-app";
            WebViewClient client = shadowOf(web).getWebViewClient();
            // Mirrors a real WebView, which calls onPageStarted only when shouldOverrideUrlLoading
            // returns false.
            if (!client.shouldOverrideUrlLoading(web, link)) client.onPageStarted(web, link, null);
            List<Intent> started = sdkScreensStarted(app);
            assertEquals("eye test " + test, 1, started.size());
            // The DOWNLOAD_FLOW extra names the flow the SDK screen was opened for.
            assertEquals(GlassesOnSdkFlow.LENSES_AND_PUPILS, started.get(0).getSerializableExtra("DOWNLOAD_FLOW"));
        }
        // Shows that the SDK's init request reached the test server.
        assertTrue(server.requests().stream().anyMatch(q -> q.startsWith("GET /mobile/init?")));
        // After init, every flow the SDK knows is stored and marked supported, since no flow was
        // listed as unsupported.
        List<FlowSupport> flows = SdkPreferences.getInstance(activity).getSupportedDevices();
        assertEquals(GlassesOnSdkFlow.values().length, flows.size());
        for (FlowSupport f : flows) assertTrue(f.isSupported());
    }

    /** An order line that needs a prescription offers the scan where the order details say so (the server's data). */
    @Test
    public void anOrderLinesScanButtonShowsAndOpensTheSdksFirstScreen() throws Exception {
        LegacyPreferences.getInstance(activity).setString("config_host", server.baseUrl(), false);
        // Signs in user 7 so that an order can belong to this session.
        AppRun.signIn(server, 7, null, "u7");
        // Ties the app's current access token to its user on the server, so order requests find
        // this user's orders.
        server.data().bindSession(Utils.getAccessToken(), Utils.getNonLoginUser());
        // Adds one order whose single item carries a lens_id, and reads back the order_id the
        // server assigned.
        String orderId = server.data().addOrder(JsonParser.parseString("{\"owner\":\"" + Utils.getNonLoginUser() + "\",\"payment_mode\":\"cod\","
                + "\"total\":1499,\"state\":\"placed\",\"items\":[{\"sku\":\"EBLA1001\",\"qty\":1,\"lens_id\":101}]}").getAsJsonObject())
                .get("order_id").getAsString();
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, new Intent(activity, OrderDetails.class).putExtra("id", orderId)).setup().get();
        // Waits up to 10 seconds for the order's single line to load.
        assertNotNull(AppRun.waitFor(() -> details.item_recy.getAdapter().getItemCount() == 1, 10000));
        // Measuring and laying out explicitly makes sure the view holder for position 0 exists
        // before it is looked up.
        details.item_recy.measure(1080, 4000);
        details.item_recy.layout(0, 0, 1080, 4000);
        details.item_recy.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.upload).performClick();
        Intent upload = shadowOf(details).getNextStartedActivity();
        UploadPrescriptionActivity screen = Robolectric.buildActivity(UploadPrescriptionActivity.class, upload).setup().get();
        // The scan button must be visible for this order line.
        assertEquals(View.VISIBLE, screen.binding.includedContentLayout.scanner.getVisibility());
        screen.binding.includedContentLayout.scanner.performClick();
        // Exactly one SDK screen must open from the scan button.
        assertEquals(1, sdkScreensStarted(activity.getApplication()).size());
    }

    @Test
    public void openOfUnsupportedFlowFails() throws Exception {
        // The server reports lensesAndPupils as unsupported, so initialize still succeeds but open
        // must then fail for this device.
        SdkServerStandIn.unsupportedFlows.add("lensesAndPupils");
        initialize();
        assertOpenFails(activity, GlassesOnSdkOpenFailureReason.FLOW_NOT_SUPPORTED_FOR_DEVICE);
    }

    /**
     * A listener with no reactions; these tests only check whether open succeeds or fails.
     */
    private static final class Listener implements SdkEventListener {
        @Override public void onResults(Prescription prescription) { }
        @Override public void onUserNeedsSupport() { }
        @Override public void onSdkClosed(GlassesOnSdkCloseReason reason) { }
        @Override public void onSdkRestarted(ClientProfile profile) { }
        @Override public void onReminderNotificationSchedule(Date date) { }
    }
}
