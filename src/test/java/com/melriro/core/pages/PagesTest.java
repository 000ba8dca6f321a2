/*
 * Robolectric tests that build pages from server JSON through PageFactory, run the handler it
 * returns inside CameraInstructionsActivity, and check what appears: the WebView loaded at the
 * configured host, the GoWebViewFragment that shows it, the JavaScript sent to the page, the
 * calibration markers and the AlertActivity intent. setUp clears the static WebViewJsExecutor,
 * sets the host URL and installs a listener that collects each published prescription in results.
 * Several tests also drive the page side, calling the JsBridge from another thread or running
 * action arrays through ActionExecutor, and they idle the main looper before asserting.
 */
package com.melriro.core.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melriro.core.ActionExecutor;
import com.melriro.core.GlassesOnSdk;
import com.melriro.core.ViewIds;
import com.melriro.core.actions.ActionAdapter;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.api.SdkEventListener;
import com.melriro.core.api.entities.ClientProfile;
import com.melriro.core.api.entities.Prescription;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.devicecalibration.objects.CalibrationData;
import com.melriro.core.pages.entities.camera.CalibrationCameraConfig;
import com.melriro.core.pages.handlers.WebViewPageHandler2;
import com.melriro.core.pages.models.WebViewPage;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.ui.activities.AlertActivity;
import com.melriro.core.ui.activities.CameraInstructionsActivity;
import com.melriro.core.ui.presenters.DeviceCalibrationPresenter;
import com.melriro.core.webview.DisplayMode;
import com.melriro.core.webview.GoWebViewFragment;
import com.melriro.core.webview.JsBridge;
import com.melriro.core.webview.WebViewJsExecutor;
import com.talravio.emeapp.AppRun;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A server page made by PageFactory and run by its registered handler; the web page's bridge back to the SDK. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private static final String HOST = "http://127.0.0.1:8123/";
    /**
     * Template for a publish action whose left sphere fills the %s; the other values are fixed, so
     * tests tell results apart by getLeftSph.
     */
    private static final String PUBLISH = "{\"type\":\"PublishPrescriptionAction\",\"prescription\":"
            + "{\"l_sph\":\"%s\",\"l_cyl\":\"-0.5\",\"l_axis\":\"90\",\"r_sph\":\"-1.0\",\"r_cyl\":\"0\",\"r_axis\":\"0\",\"pd\":\"62\"}}";
    /** A WebViewPage as the server sends it inside a GoToNextPageAction. */
    private static final String PAGE = "{\"type\":\"WebViewPage\",\"id\":\"calibration_done\",\"webStage\":null,"
            + "\"href\":\"mobile/pages/done\",\"shouldDisplayHeader\":false,\"button\":null,\"buttons\":[{\"name\":\"finish\","
            + "\"buttonTitle\":\"Finish\",\"buttonActions\":[" + String.format(PUBLISH, "-2.25") + "],\"mixpanelEvent\":null}]}";

    private CameraInstructionsActivity activity;
    /**
     * Filled by the Results listener in call order, so index 0 is the first prescription
     * published.
     */
    private final List<Prescription> results = new ArrayList<>();

    @Before
    public void setUp() {
        // The executor is a static singleton; clearing it means the WebView the tests read comes
        // from this test's run.
        WebViewJsExecutor.instance = null;
        activity = Robolectric.buildActivity(CameraInstructionsActivity.class).setup().get();
        // Set before any page opens, because loaded URLs are checked as HOST followed by the
        // page's relative href.
        SdkPreferences.getInstance(activity).setHostUrl(HOST);
        GlassesOnSdk.getInstance(activity.getApplicationContext()).callback = new Results();
    }

    /** Parses the page as GoToNextPageAction does and runs the handler the registry names for it. */
    private WebView openPage() {
        JsonObject json = JsonParser.parseString(PAGE).getAsJsonObject();
        // The factory picks the Page class from the JSON type field, and readFromJson then fills
        // the page from the same object.
        Page page = PageFactory.getInstance().createPage(json.get("type").getAsString());
        page.readFromJson(json);
        assertTrue(page instanceof WebViewPage);
        PageHandler handler = PageFactory.getInstance().createPageHandler(page);
        assertTrue(handler instanceof WebViewPageHandler2);
        handler.handle(activity, page);
        // The loaded WebView is reached through the executor singleton, not through the handler.
        WebView web = WebViewJsExecutor.getInstance(activity).webView;
        assertNotNull("the handler loaded no page", web);
        return web;
    }

    @Test
    public void webViewPageLoadsAndShowsInCameraScreen() {
        WebView web = openPage();
        assertEquals(HOST + "mobile/pages/done", shadowOf(web).getLastLoadedUrl());

        // The web view reports the page loaded: the camera screen shows it full screen in its web view fragment.
        shadowOf(web).getWebViewClient().onPageFinished(web, HOST + "mobile/pages/done");
        // Runs the fragment change and the script call that follow onPageFinished.
        shadowOf(Looper.getMainLooper()).idle();
        GoWebViewFragment shown = (GoWebViewFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertNotNull("no web view fragment shown", shown);
        assertSame(web, shown.webView);
        // The executor's WebView is moved into the fragment's container rather than replaced by a
        // new one.
        assertSame(shown.webViewContainer, web.getParent());
        // Once the page is shown, it is told to start media; this is the last script evaluated.
        assertEquals("glasseson.startMedia()", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** A results page on the loaded web page: its JSON, with an apostrophe, an ampersand and quotes, reaches the page's script whole. */
    @Test
    public void resultsPageJsonReachesThePageScriptWhole() {
        WebView web = openPage();
        // The title holds an apostrophe, an ampersand and escaped double quotes, which are the
        // characters that can break a single-quoted JavaScript string.
        JsonObject json = JsonParser.parseString("{\"type\":\"DeviceCalibrationV2ResultsPage\",\"title\":\"Don't move & \\\"relax\\\"\"}").getAsJsonObject();
        Page page = PageFactory.getInstance().createPage(json.get("type").getAsString());
        page.readFromJson(json);
        PageFactory.getInstance().createPageHandler(page).handle(activity, page);
        // The apostrophe becomes \' and each backslash before a quote is doubled, so the
        // single-quoted argument reads back as the original JSON; the ampersand is left as it is.
        assertEquals("glasseson.loadPage('{\"type\":\"DeviceCalibrationV2ResultsPage\",\"title\":\"Don\\'t move & \\\\\"relax\\\\\"\"}')",
                shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void pageScriptCallsReachTheSdk() throws Exception {
        // The handler registers the bridge on the WebView under the name Android.
        JsBridge bridge = (JsBridge) shadowOf(openPage()).getJavascriptInterface("Android");
        assertNotNull("no bridge added to the page", bridge);

        // JavaScript calls the bridge on its own thread: a page button, actions sent by the page, a link to open.
        Thread js = new Thread(() -> {
            // finish is the button named in PAGE, so its publish action with -2.25 runs.
            bridge.onBtnClick("finish");
            // Actions sent by the page arrive as a JSON array string.
            bridge.onNextActions("[" + String.format(PUBLISH, "-3.75") + "]");
            bridge.openWebView("help/faq");
        });
        js.start();
        // join waits for the bridge calls to return; the UI work they posted runs when the main
        // looper is idled.
        js.join();
        shadowOf(Looper.getMainLooper()).idle();

        // Two prescriptions in order: -2.25 from the button and -3.75 from the sent actions;
        // openWebView publishes none.
        assertEquals(2, results.size());
        assertEquals("-2.25", results.get(0).getLeftSph());
        assertEquals("-3.75", results.get(1).getLeftSph());
        assertEquals("-1.0", results.get(1).getRightSph());
        GoWebViewFragment link = (GoWebViewFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // A link from the page opens as a fragment in DIALOG mode.
        assertEquals(DisplayMode.DIALOG, link.displayMode);
        assertEquals(HOST + "help/faq", shadowOf(link.webView).getLastLoadedUrl());
    }

    /** Runs a server reply (an action array) in the camera screen as the SDK's requests do. */
    private void runActions(String json) {
        ActionEvent[] actions = new GsonBuilder().registerTypeAdapter(ActionEvent[].class, new ActionAdapter()).create().fromJson(json, ActionEvent[].class);
        ActionExecutor.instance.executeActions(activity, actions);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's open-web-view actions, a host page and a full address: each page shows over the camera screen. */
    @Test
    public void openWebViewActionsShowTheirPage() {
        // A relative link with a title: the fragment loads HOST plus the link and shows the title.
        runActions("[{\"type\":\"OpenWebviewAction\",\"link\":\"help/faq\",\"title\":\"FAQ\"}]");
        GoWebViewFragment faq = (GoWebViewFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertNotNull("no web view shown", faq);
        assertEquals(HOST + "help/faq", shadowOf(faq.webView).getLastLoadedUrl());
        assertEquals("FAQ", faq.titleView.getText().toString());

        runActions("[{\"type\":\"OpenWebviewWithFullPathAction\",\"link\":\"https://example.org/terms\",\"title\":null}]");
        // Looked up again, because the second action puts a new fragment into the same container.
        GoWebViewFragment terms = (GoWebViewFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // A full address is loaded as given, without HOST in front, and a null title is accepted.
        assertEquals("https://example.org/terms", shadowOf(terms.webView).getLastLoadedUrl());
    }

    /** The calibration camera, opened as DeviceCalibrationPageHandler opens it: the server's draw-markers action draws the four rings, no marker found yet. */
    @Test
    public void drawMarkersActionDrawsTheCalibrationRings() {
        // Granted before the new activity is built, so the calibration camera can open.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Replaces the activity from setUp with one built from an intent naming the
        // device-calibration camera page and its config; runActions then targets this activity.
        activity = Robolectric.buildActivity(CameraInstructionsActivity.class, new Intent(activity, CameraInstructionsActivity.class)
                .putExtra("INTENT_PARAM_CAMERA_PAGE_TYPE", "camera_page_device_calibration").putExtra("INTENT_PARAM_CAMERA_PAGE_OBJECT",
                        new CalibrationCameraConfig(CameraMode.back_camera, 1, 1280, 720, 100, -1, -1, new CalibrationData(), "upload", "c1"))).setup().get();
        runActions("[{\"type\":\"DeviceCalibrationV2MatrixDrawMarkersAction\"}]");
        // Every marker's indication stays INVISIBLE, so the draw action marked none as found.
        for (DeviceCalibrationPresenter.CalibrationMarker marker : activity.cameraFragment.hintPresenter.markers) {
            assertEquals(View.INVISIBLE, marker.indication.getVisibility());
        }
    }

    /** An alert page as the server sends it, leaving out the optional icon and second button: the alert screen shows it. */
    @Test
    public void alertPageWithoutIconOrSecondButtonOpensAlertScreen() {
        // The JSON leaves out the icon and a second button and gives null sound resources, so
        // readFromJson must cope with both absent and null fields.
        JsonObject json = JsonParser.parseString("{\"type\":\"AlertPage\",\"id\":\"pd_check\",\"title\":\"Check your PD\","
                + "\"message\":\"Please measure again\",\"button\":{\"buttonTitle\":\"Retry\"},\"soundResources\":null,\"mixpanelEvent\":null}").getAsJsonObject();
        Page page = PageFactory.getInstance().createPage(json.get("type").getAsString());
        page.readFromJson(json);
        PageFactory.getInstance().createPageHandler(page).handle(activity, page);

        // The handler starts AlertActivity through an intent, which is then used to build that
        // activity.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), shown.getComponent().getClassName());
        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class, shown).setup().get();
        assertTrue(AppRun.visibleTexts(alert.getWindow().getDecorView()).containsAll(Arrays.asList("Check your PD", "Please measure again", "Retry")));
    }

    /**
     * Records every prescription delivered to the SDK listener and ignores the other callbacks.
     */
    private final class Results implements SdkEventListener {
        @Override public void onResults(Prescription prescription) { results.add(prescription); }
        @Override public void onUserNeedsSupport() { }
        @Override public void onSdkClosed(GlassesOnSdkCloseReason reason) { }
        @Override public void onSdkRestarted(ClientProfile profile) { }
        @Override public void onReminderNotificationSchedule(Date date) { }
    }
}
