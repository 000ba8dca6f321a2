package com.melriro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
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
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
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

/** Issue 11: the eye-test SDK initialized and opened by the app (and through its public API) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GlassesOnSdkTest {
    private ShopServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        SdkServerStandIn.unsupportedFlows.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkInitializer.getInstance(activity).loaded = false;
        SdkInitializer.getInstance(activity).loading = false;
    }

    @After
    public void tearDown() {
        LegacyPreferences.getInstance(activity).preferences.edit().remove("config_host").commit();
        SdkServerStandIn.unsupportedFlows.clear();
        server.stop();
    }

    /** initialize as the app calls it, with the SDK host setting pointed at the stand-in; returns the flows or fails. */
    private List<FlowSupport> initialize() throws Exception {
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
        Object r = AppRun.waitFor(result::get, 20000);
        if (!(r instanceof List)) throw new AssertionError("initialize did not succeed: " + (r == null ? "no answer" : ((GlassesOnSdkInitializeException) r).reason));
        @SuppressWarnings("unchecked") List<FlowSupport> flows = (List<FlowSupport>) r;
        return flows;
    }

    /** open of LENSES_AND_PUPILS must fail for the reason (the exception carries it only in its message). */
    private static void assertOpenFails(Activity activity, GlassesOnSdkOpenFailureReason reason) {
        try {
            GlassesOnSdk.getInstance(activity).open(activity, GlassesOnSdkFlow.LENSES_AND_PUPILS, new Listener());
        } catch (GlassesOnSdkOpenException e) {
            assertEquals(new GlassesOnSdkOpenException(reason, GlassesOnSdkFlow.LENSES_AND_PUPILS).getMessage(), e.getMessage());
            return;
        }
        fail("open did not fail");
    }

    @Test
    public void openBeforeInitializeFails() {
        assertOpenFails(activity, GlassesOnSdkOpenFailureReason.SDK_NOT_INITIALIZED);
    }

    /** The app's "/launch-the-app" link runs its own init6Over6; the SDK's config_host setting points it at the stand-in. */
    @Test
    public void appLaunchLinkInitializesSdkAndOpensFirstScreen() throws Exception {
        LegacyPreferences.getInstance(activity).setString("config_host", server.baseUrl(), false);
        Intent start = new Intent(activity, InAppBrowserActivity.class).putExtra("url", "/");
        InAppBrowserActivity browser = Robolectric.buildActivity(InAppBrowserActivity.class, start).setup().get();
        WebView web = AppRun.find(browser.getWindow().getDecorView(), WebView.class);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "launch-the-app");

        Intent next = AppRun.waitFor(() -> {
            Intent i = shadowOf(browser.getApplication()).getNextStartedActivity();
            return i != null && DownloadActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        }, 20000);
        assertTrue(server.requests().stream().anyMatch(q -> q.startsWith("GET /@/mobile/init?")));
        List<FlowSupport> flows = SdkPreferences.getInstance(browser).getSupportedDevices();
        assertEquals(GlassesOnSdkFlow.values().length, flows.size());
        for (FlowSupport f : flows) assertTrue(f.isSupported());
        assertNotNull("the app opened no SDK screen", next);
        assertEquals(GlassesOnSdkFlow.LENSES_AND_PUPILS, next.getSerializableExtra("DOWNLOAD_FLOW"));
    }

    @Test
    public void openOfUnsupportedFlowFails() throws Exception {
        SdkServerStandIn.unsupportedFlows.add("lensesAndPupils");
        initialize();
        assertOpenFails(activity, GlassesOnSdkOpenFailureReason.FLOW_NOT_SUPPORTED_FOR_DEVICE);
    }

    private static final class Listener implements SdkEventListener {
        @Override public void onResults(Prescription prescription) { }
        @Override public void onUserNeedsSupport() { }
        @Override public void onSdkClosed(GlassesOnSdkCloseReason reason) { }
        @Override public void onSdkRestarted(ClientProfile profile) { }
        @Override public void onReminderNotificationSchedule(Date date) { }
    }
}
