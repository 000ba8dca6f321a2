/*
 * Drives the SDK's whole eye-test path under Robolectric against a local ShopServer. The host
 * app's web view follows a launch link that starts DownloadActivity, and its Continue button opens
 * the QR camera page. NV21 frames carrying a QR code of the pairing link are then fed into the
 * camera frame listener, and the server's reply leads to ResultActivity. setUp must run first: it
 * resets SdkInitializer's flags, grants the camera permission and registers a back camera before
 * any screen opens it. tearDown removes the host override and stops the server. The prescription
 * is checked twice: in the result screen's views and in the host app's log.
 */
package com.melriro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.SizeF;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melriro.core.camera.output.CameraImageAvailableListener;
import com.melriro.core.ui.fragments.CameraFragment;
import com.melriro.core.sdk.SdkInitializer;
import com.melriro.core.sdk.preferences.LegacyPreferences;
import com.melriro.core.ui.activities.CameraInstructionsActivity;
import com.melriro.core.ui.activities.DownloadActivity;
import com.melriro.core.ui.activities.ResultActivity;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.WebViewHandler.InAppBrowserActivity;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import shopserver.SdkFlowStandIn;
import shopserver.ShopServer;

/** An eye-test flow run by the SDK from the app's launch link through QR pairing to the result. */
@RunWith(RobolectricTestRunner.class)
public class SdkFlowTest {
    private ShopServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The server is started first because its baseUrl is written into the SDK's host
        // preference and used as the launch link's prefix.
        server = AppRun.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both flags are cleared so the instance getInstance returns starts as neither loaded nor
        // loading, whatever an earlier test left on it.
        SdkInitializer.getInstance(activity).loaded = false;
        SdkInitializer.getInstance(activity).loading = false;
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 1280x720 matches the size the test later passes to onSurfaceTextureAvailable, so preview
        // and camera agree.
        addBackCamera(activity.getApplication(), 1280, 720);
    }

    @After
    public void tearDown() {
        // commit writes synchronously, so the host override is gone before the next test reads
        // preferences.
        LegacyPreferences.getInstance(activity).preferences.edit().remove("config_host").commit();
        server.stop();
    }

    /** The next activity started of the given class (others started meanwhile are passed over). */
    private static Intent nextStarted(Application app, Class<?> type) throws InterruptedException {
        // Polls the lambda until it yields an intent, with 20000 as AppRun.waitFor's limit.
        return AppRun.waitFor(() -> {
            // getNextStartedActivity removes the intent it returns, so an intent of another class
            // is consumed here and is not seen by later calls.
            Intent i = shadowOf(app).getNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName()) ? i : null;
        }, 20000);
    }

    /** The phone's back camera with YUV and preview streams of width x height, on Robolectric's camera shadows. */
    private static void addBackCamera(Application app, int width, int height) {
        // The new characteristics start empty; every key the SDK's camera code reads has to be set
        // below.
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = shadowOf(c);
        camera.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {4.3f});
        camera.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(5.6f, 4.2f));
        // The 4000x3000 active array has the same 4:3 ratio as the 5.6 x 4.2 mm sensor (5.6 / 4.2
        // = 4/3).
        camera.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        camera.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES,
                new int[] {CameraMetadata.CONTROL_AF_MODE_AUTO, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE});
        // Reports room for one autofocus region, alongside the auto and continuous-picture modes
        // above.
        camera.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        int preview = 0x22; // the HAL's implementation-defined format: SurfaceTexture outputs
        // Each format is offered at width x height only, so that is the only size the SDK can
        // choose for either output.
        StreamConfiguration[] streams = {
                new StreamConfiguration(ImageFormat.YUV_420_888, width, height, false),
                new StreamConfiguration(preview, width, height, false)};
        // 33,333,333 ns per frame is a minimum frame duration of about 1/30 s, i.e. 30 frames per
        // second.
        StreamConfigurationDuration[] frameTimes = {
                new StreamConfigurationDuration(ImageFormat.YUV_420_888, width, height, 33_333_333L),
                new StreamConfigurationDuration(preview, width, height, 33_333_333L)};
        // Only the regular stream configurations and their frame durations are filled in; the
        // empty array and the nulls leave the other configuration kinds unset.
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(streams, frameTimes,
                new StreamConfigurationDuration[0], null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, true));
        // Registers the characteristics under camera id "0" on the CameraManager shadow, making
        // this the device's camera.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", c);
    }

    /** A camera frame (NV21, as the camera output hands it on) showing the QR code of text, turned by quarters. */
    private static byte[] qrFrame(String text, int width, int height, int quarters) throws Exception {
        // The code is encoded as a height x height square so it fills the frame's full height; at
        // 1280x720 it is 720x720.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height, height);
        // NV21 holds a full-size luma plane plus interleaved chroma at half that size: 1280x720
        // gives 921,600 + 460,800 = 1,382,400 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // The luma plane starts all white, so everything outside the square reads as background.
        Arrays.fill(frame, 0, width * height, (byte) 255);
        // A chroma value of 128 means no colour, so the frame is pure grey-scale.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        // Centres the square horizontally: (1280 - 720) / 2 = 280 columns of margin.
        int left = (width - height) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < height; x++) {
                int qx = x, qy = y;
                // Each pass turns the source coordinate a quarter: (qx, qy) becomes (height-1-qy,
                // qx); with height 720, (0, 0) after one quarter reads the module at (719, 0).
                for (int q = 0; q < quarters; q++) {
                    int turned = qx;
                    qx = height - 1 - qy;
                    qy = turned;
                }
                // Only the luma plane is written, row by row with a stride of width: dark modules
                // become 0, light ones 255.
                frame[y * width + left + x] = (byte) (qr.get(qx, qy) ? 0 : 255);
            }
        }
        return frame;
    }

    /**
     * Reads a view's text by id; a view that is not a TextView throws ClassCastException here.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void qrPairingFrameLeadsToResultPageAndAppListener() throws Exception {
        // The seven values passed here return in the final assertions, in the order the result
        // screen's right-eye, left-eye and PD fields are read.
        String link = SdkFlowStandIn.pairingLink(server, "-1.25", "-0.50", "90", "-1.00", "-0.75", "180", "63.5");
        Application app = activity.getApplication();

        // open: the app's launch link, the SDK host setting pointed at the stand-in
        LegacyPreferences.getInstance(activity).setString("config_host", server.baseUrl(), false);
        // The "url" extra opens the in-app browser at the site's root.
        Intent start = new Intent(activity, InAppBrowserActivity.class).putExtra("url", "/");
        InAppBrowserActivity browser = Robolectric.buildActivity(InAppBrowserActivity.class, start).setup().get();
        WebView web = AppRun.find(browser.getWindow().getDecorView(), WebView.class);
        // Calls the web view client's override hook directly with the launch path, as if the page
        // navigated there; this is what starts the SDK.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "launch-the-app");
        Intent downloadIntent = nextStarted(app, DownloadActivity.class);
        assertNotNull("the app opened no SDK screen", downloadIntent);

        // the setup screen's steps run, then Continue starts the flow's first action: the QR pairing page
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class, downloadIntent).setup().get();
        // A frame is drawn before each check so the setup screen's steps can progress until
        // download.finished turns true.
        assertNotNull("no Continue", AppRun.waitFor(() -> {
            AppRun.drawFrame(download);
            return download.finished;
        }, 20000));
        download.continueButton.performClick();
        Intent cameraIntent = nextStarted(app, CameraInstructionsActivity.class);
        assertNotNull("no QR camera page", cameraIntent);
        CameraInstructionsActivity camera = Robolectric.buildActivity(CameraInstructionsActivity.class, cameraIntent).setup().get();
        // the preview surface comes up: the SDK opens the camera, configures its session and listens for frames
        CameraFragment fragment = camera.cameraFragment;
        // the preview's offset below the centred square, laid out on resume; the frames are cropped by it
        int cropOffset = fragment.cameraParameters.bottomCropHeight;
        SurfaceTexture texture = new SurfaceTexture(0);
        fragment.cameraPreview.setSurfaceTexture(texture);
        // The listener is invoked directly with the texture, at the same 1280x720 the camera was
        // registered with.
        fragment.cameraPreview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1280, 720);
        // The output gets its listener only once the session is configured, so polling for it
        // waits for the camera to start.
        CameraImageAvailableListener frames = AppRun.waitFor(
                () -> (CameraImageAvailableListener) fragment.cameraOutput.getListener(), 10000);
        assertNotNull("the camera session never started", frames);
        // A positive offset is needed for the next check to mean anything, since zero could match
        // an unset value.
        assertTrue(cropOffset > 0);
        assertEquals("opening the camera lost the preview's crop offset", cropOffset, frames.camera.bottomCropHeight);

        // frames showing the computer's QR code, handed on one at a time as the camera output does with the image's
        // bytes: the next (the phone turned a quarter) only when the app asks for it, having found no code in the last
        // (ZXing misses a few codes in one orientation)
        int w = frames.camera.pictureSize.getWidth();
        // Frames are built at the camera's chosen picture size; with only 1280x720 offered, that
        // is 1280x720.
        int h = frames.camera.pictureSize.getHeight();
        // Sends at most four orientations and stops as soon as the server records an upload for
        // the link. After the first frame it also stops while ready is still true, meaning the app
        // never asked for another. Example: frame 0 is always sent; if no upload follows and ready
        // was cleared, frame 1 is sent turned a quarter.
        for (int quarters = 0; quarters < 4 && SdkFlowStandIn.uploads(link) == 0 && (quarters == 0 || !frames.frameOutput.ready);
                quarters++) {
            byte[] frame = qrFrame(link, w, h, quarters);
            // Set before posting, as the camera output does when it hands a frame over; the app
            // clearing it is the request for the next frame.
            frames.frameOutput.ready = true;
            // Posted to the session's background handler so the listener runs on the camera thread
            // rather than the test thread.
            fragment.cameraSession.backgroundHandler.post(
                    () -> frames.frameOutput.frameController.getFrameListener().onFrameData(frame, frames.camera));
            AppRun.waitFor(() -> SdkFlowStandIn.uploads(link) > 0 || !frames.frameOutput.ready, 10000);
        }

        // the server's reply to the pairing upload: the prescription, published and shown
        Intent resultIntent = nextStarted(app, ResultActivity.class);
        // Exactly one upload: finding the code led to a single pairing request, with no repeats
        // from later frames.
        assertEquals(1, SdkFlowStandIn.uploads(link));
        assertNotNull("no result page", resultIntent);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, resultIntent).setup().get();
        // The screen shows the PD with an " mm" suffix, while the other six values appear
        // unchanged.
        assertEquals(Arrays.asList("-1.25", "-0.50", "90", "-1.00", "-0.75", "180", "63.5 mm"),
                Arrays.asList(text(result, ViewIds.tvRSph), text(result, ViewIds.tvRCyl), text(result, ViewIds.tvRAxis),
                        text(result, ViewIds.tvLSph), text(result, ViewIds.tvLCyl), text(result, ViewIds.tvLAxis),
                        text(result, ViewIds.tvPdLenses)));
        // Also checks that the values are among the window's visible texts, not only set on the
        // views.
        assertTrue(AppRun.visibleTexts(result.getWindow().getDecorView())
                .containsAll(Arrays.asList("-1.25", "-0.50", "90", "-1.00", "-0.75", "180", "63.5 mm")));

        // the app's own listener (InAppBrowserActivity's) got the same values
        List<String> appLog = ShadowLog.getLogsForTag("InAppBrowserActivity").stream()
                .map(l -> l.msg).filter(m -> m.startsWith("6Over6 Result")).collect(Collectors.toList());
        assertTrue("the app's listener got no result", !appLog.isEmpty());
        // The PD is searched for without " mm", since the listener's log need not carry the
        // screen's suffix.
        for (String value : new String[] {"-1.25", "-0.50", "90", "-1.00", "-0.75", "180", "63.5"}) {
            assertTrue(appLog.get(0) + " lacks " + value, appLog.get(0).contains(value));
        }
    }
}
