/*
 * Robolectric tests that start the app's in-app browser, follow its launch link so the SDK
 * initializes against a local ShopServer, then open the SDK's QR camera page and check how it
 * closes. setUp wraps the listener the app installed on the SDK singleton in a dynamic proxy. The
 * proxy records each onSdkClosed reason in closed and forwards every call to the original, so both
 * the reason and the app's own handling can be checked. Tests build CameraInstructionsActivity
 * from the intent the navigator started and drive back, the menu's exit item, preview measuring
 * and a refused camera permission. tearDown removes the host setting, the listener and the cached
 * string assets and stops the server, because these live in singletons that outlast the test.
 */
package com.melriro.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.melriro.core.GlassesOnSdk;
import com.melriro.core.ViewIds;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.api.SdkEventListener;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.assets.StringAssets;
import com.melriro.core.camera.utils.CameraMode;
import com.melriro.core.frames.utils.EditBitmapActionType;
import com.melriro.core.pages.entities.camera.QrCameraConfig;
import com.melriro.core.sdk.SdkInitializer;
import com.melriro.core.sdk.preferences.LegacyPreferences;
import com.melriro.core.ui.activities.AlertActivity;
import com.melriro.core.ui.activities.CameraInstructionsActivity;
import com.melriro.core.ui.activities.DownloadActivity;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import shopserver.ShopServer;

/** The SDK's screens, opened by the app's own launch link against the stand-in; closing from them reaches the app's listener. */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {
    private ShopServer server;
    private Application app;
    private InAppBrowserActivity browser;
    /** The close reasons the app's listener (InAppBrowserActivity's) was called with. */
    private final List<GlassesOnSdkCloseReason> closed = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app = activity.getApplication();
        // Both flags are reset so the launch link runs SDK initialization against this server
        // rather than relying on state from an earlier test.
        SdkInitializer.getInstance(activity).loaded = false;
        SdkInitializer.getInstance(activity).loading = false;

        // the app's "/launch-the-app" link initializes and opens the SDK (its host setting pointed at the stand-in)
        LegacyPreferences.getInstance(activity).setString("config_host", server.baseUrl(), false);
        // The browser starts at path /, and its WebView is then found in the view tree.
        browser = Robolectric.buildActivity(InAppBrowserActivity.class,
                new Intent(activity, InAppBrowserActivity.class).putExtra("url", "/")).setup().get();
        WebView web = AppRun.find(browser.getWindow().getDecorView(), WebView.class);
        // Calling the WebView client directly acts as the page navigating to the launch link,
        // which the app handles by starting the SDK.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "launch-the-app");
        assertNotNull("the app opened no SDK screen", nextStarted(DownloadActivity.class.getName()));

        // the app's listener, seen through: the reasons it gets are recorded, the call goes on to it
        SdkEventListener appListener = GlassesOnSdk.getInstance(app).callback;
        // The name prefix check expects the listener to be a nested or anonymous class of
        // InAppBrowserActivity.
        assertTrue(appListener.getClass().getName().startsWith(InAppBrowserActivity.class.getName()));
        GlassesOnSdk.getInstance(app).callback = (SdkEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SdkEventListener.class}, (proxy, method, args) -> {
                    // Only onSdkClosed is recorded; every call, including that one, is forwarded
                    // with its arguments and its result is returned.
                    if (method.getName().equals("onSdkClosed")) closed.add((GlassesOnSdkCloseReason) args[0]);
                    return method.invoke(appListener, args);
                });
    }

    @After
    public void tearDown() {
        LegacyPreferences.getInstance(app).preferences.edit().remove("config_host").commit();
        GlassesOnSdk.getInstance(app).callback = null;
        StringAssets.getInstance(app).stringAssets = null;
        server.stop();
    }

    private Intent nextStarted(String className) throws InterruptedException {
        // Polls for up to 20 seconds, taking started intents until one names className; intents
        // for other classes taken along the way are dropped.
        return AppRun.waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            return i != null && i.getComponent() != null && className.equals(i.getComponent().getClassName()) ? i : null;
        }, 20000);
    }

    /** The SDK's QR camera page, started as its page handlers start it (ActivityNavigator). */
    private Intent startQrCameraPage() throws InterruptedException {
        // Started from the browser activity, with no follow-up actions.
        ActivityNavigator.getInstance().startCameraInstructions(browser, "camera_page_qr",
                new QrCameraConfig(CameraMode.back_camera, 0, 1280, 720, 1280, 720, EditBitmapActionType.none, 0, "qr", 600, 600, "Scan"),
                new ActionEvent[0]);
        Intent camera = nextStarted(CameraInstructionsActivity.class.getName());
        assertNotNull("no camera page", camera);
        return camera;
    }

    private int appListenerCalls() {
        // Counts the entries the app's listener logs under its class tag; each close that reaches
        // it adds one.
        return (int) ShadowLog.getLogsForTag("InAppBrowserActivity").stream().filter(l -> l.msg.equals("6Over6-> reason")).count();
    }

    @Test
    public void closeDialogAndMenuExitCallAppListenerOnSdkClosed() throws Exception {
        // Granted up front, so the camera page opens without a permission prompt and back shows
        // the close dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent cameraPage = startQrCameraPage();

        // back: the close dialog, its texts the stand-in's text assets as mobile-init loaded them
        CameraInstructionsActivity camera = Robolectric.buildActivity(CameraInstructionsActivity.class, cameraPage).setup().get();
        camera.onBackPressed();
        // The dialog fragment is added by a transaction, and running the pending transactions
        // makes it findable by tag.
        camera.getSupportFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) camera.getSupportFragmentManager().findFragmentByTag("NoticeDialogFragment")).getDialog();
        assertTrue(AppRun.visibleTexts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("Exit the test?", "Exit", "Stay")));
        // The positive button exits: it reports CLOSED_BY_USER and finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(GlassesOnSdkCloseReason.CLOSED_BY_USER), closed);
        assertTrue(camera.isFinishing());

        // the camera page again: the menu's exit item closes the SDK at once, no dialog
        CameraInstructionsActivity again = Robolectric.buildActivity(CameraInstructionsActivity.class, cameraPage).setup().get();
        // The menu opens as a popup window holding a ListView; the close item's position is found
        // by its menu id, not assumed.
        again.findViewById(ViewIds.ivMenu).performClick();
        ListView items = AppRun.find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class);
        int exit = -1;
        for (int i = 0; i < items.getCount(); i++) {
            if (((android.view.MenuItem) items.getItemAtPosition(i)).getItemId() == ViewIds.menuItemClose) exit = i;
        }
        items.performItemClick(null, exit, items.getItemIdAtPosition(exit));
        // No dialog comes up on this path, so the second CLOSED_BY_USER is recorded at once.
        assertEquals(Arrays.asList(GlassesOnSdkCloseReason.CLOSED_BY_USER, GlassesOnSdkCloseReason.CLOSED_BY_USER), closed);
        assertTrue(again.isFinishing());
        // Two log entries show that both closes reached the app's listener itself, not just the
        // proxy.
        assertEquals(2, appListenerCalls());
    }

    /** The camera preview in a wrap-content parent takes the room the parent allows. */
    @Test
    public void cameraPreviewFillsAnAtMostParent() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraInstructionsActivity camera = Robolectric.buildActivity(CameraInstructionsActivity.class, startQrCameraPage()).setup().get();
        View preview = camera.cameraFragment.cameraPreview;
        // AT_MOST specs of 720 by 1280; the preview must take the full bounds rather than shrink
        // to its content.
        preview.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.AT_MOST));
        assertEquals(720, preview.getMeasuredWidth());
        assertEquals(1280, preview.getMeasuredHeight());
    }

    /** Camera access refused: the camera page shows the camera-access alert, whose button opens the app's settings and closes the SDK. */
    @Test
    public void cameraRefusedAlertButtonOpensSettingsAndClosesSdk() throws Exception {
        CameraInstructionsActivity camera = Robolectric.buildActivity(CameraInstructionsActivity.class, startQrCameraPage()).setup().get();
        // Without a grant in this test, the camera page requests CAMERA as it opens.
        assertEquals(Manifest.permission.CAMERA, shadowOf(camera).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered directly, as the system would deliver it after the prompt; the
        // activity finishes at once.
        camera.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(camera.isFinishing());

        Intent alertPage = nextStarted(AlertActivity.class.getName());
        assertNotNull("no alert page", alertPage);
        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class, alertPage).setup().get();
        // The alert's continue button opens the app-details settings screen for this package and
        // reports CLOSED_BY_DEVELOPER.
        alert.findViewById(ViewIds.btnContinue).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals(Arrays.asList(GlassesOnSdkCloseReason.CLOSED_BY_DEVELOPER), closed);
        assertEquals(1, appListenerCalls());
    }
}
