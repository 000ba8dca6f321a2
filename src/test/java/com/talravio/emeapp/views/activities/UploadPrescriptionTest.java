/*
 * Runs the prescription upload end to end under Robolectric against a local ShopServer. It
 * registers an order for the session's user, opens the upload screen for one order line and saves
 * a JPEG in the media store. It then drives the upload dialog, the gallery picker's answer and the
 * cropper's answer by hand. Next it polls until the screen finishes and checks the toast, the
 * progress message, the server's image record and the stored file's size. Last, it checks that the
 * previous-uploads screen lists one image. The Platform shadow only takes effect because retrofit2
 * is listed as an instrumented package.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.models.OrderDetails;
import com.talravio.emeapp.views.Fragments.PrescriptionImagesFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopServer;

/** Uploading a photo of the prescription for an order line (UploadPrescriptionActivity) to the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = UploadPrescriptionTest.RetrofitOnAndroid.class)
public class UploadPrescriptionTest {
    /** Retrofit picks its platform by the VM's name: on a phone (Dalvik) it answers enqueued calls on the main thread. */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    public static class RetrofitOnAndroid {
        /**
         * Robolectric calls this in place of Retrofit's own method. Retrofit's non-Android
         * platform gives no callback executor, so enqueued replies would run on the network
         * thread. Posting them to a main-looper Handler makes them run only when the test lets the
         * main looper work, as on a phone.
         */
        @Implementation
        protected Executor defaultCallbackExecutor() {
            Handler main = new Handler(Looper.getMainLooper());
            return main::post;
        }
    }

    /**
     * Application context used for the intents, the content resolver and the permission grant.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start command's mode
    public void aGalleryPhotoIsCompressedUploadedAndStoredForTheOrderLine() throws Exception {
        // Stopped in the finally block, so a failing assertion does not leave the server running
        // into later tests.
        ShopServer server = AppRun.startServer();
        try {
            // User 7; the stored image record's user_id is later expected to be "7".
            AppRun.signIn(null, 7, null, "u7");
            // an order this session placed at checkout, one frame on it
            String owner = Utils.getNonLoginUser();
            // Ties this session's access token to the non-login user id, which owns the order
            // added next.
            server.data().bindSession(Utils.getAccessToken(), owner);
            JsonObject placed = JsonParser.parseString("{\"owner\":\"" + owner + "\",\"payment_mode\":\"cod\",\"total\":999,"
                    + "\"state\":\"placed\",\"items\":[{\"sku\":\"EBLA1001\",\"qty\":1}]}").getAsJsonObject();
            // addOrder answers with the new order's id; it must be numeric, since the next step
            // parses it.
            String orderId = server.data().addOrder(placed).get("order_id").getAsString();
            OrderDetails.DataBean item = new OrderDetails.DataBean();
            // Order-line id derived from the order id: order 42 would give 42 * 100 + 1 = 4201.
            // The server's record must echo it back as order_det_id.
            item.setOrderDet_id(Integer.parseInt(orderId) * 100 + 1);
            item.setSkuid("EBLA1001");
            // setup() takes the screen through create, start and resume, with the order line as
            // its "model" extra.
            UploadPrescriptionActivity screen = Robolectric.buildActivity(UploadPrescriptionActivity.class,
                    new Intent(app, UploadPrescriptionActivity.class).putExtra("model", item)).setup().get();

            // a 1600x1200 photo saved to the phone's gallery (the media store)
            Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            // A default Paint draws black, so the photo is a black circle on white.
            new Canvas(bitmap).drawCircle(800, 600, 300, new Paint());
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // Quality 95; this byte count is the baseline the stored copy must come in under.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, "prescription.jpg");
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // insert only creates the row and returns its content URI; no image bytes exist for it
            // yet.
            Uri photo = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            // the store's file for the new row (openOutputStream would write there)
            String path;
            // The DATA column holds the file path the store assigned to the row; writing the JPEG
            // there gives the row its content.
            try (Cursor c = app.getContentResolver().query(photo, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                path = c.getString(0);
            }
            // The folder may not exist yet in the test's file system.
            new File(path).getParentFile().mkdirs();
            Files.write(new File(path).toPath(), jpeg.toByteArray());

            // upload -> gallery -> the picked photo -> the cropper's answer
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The upload button opens a dialog whose gallery choice starts the picker checked
            // next.
            screen.binding.includedContentLayout.uploadPic.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // Answers the picker with a media-documents URI of the form image:<row id>, built from
            // the inserted row's id. The screen must resolve it back to that row.
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:" + ContentUris.parseId(photo))));
            Intent crop = shadowOf(screen).getNextStartedActivity();
            // The cropper runs with the intent the screen sent. Whatever result it holds after
            // setup is handed back unchanged, as the system would do when it finishes.
            Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
            shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

            // The upload goes through the network and the main looper, so the test polls up to 20
            // seconds for the screen to finish itself.
            assertNotNull(waitFor(screen::isFinishing, 20000));
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals("Your prescription is uploaded.", ShadowToast.getTextOfLatestToast());
            // The cast assumes the progress dialog is the last dialog shown.
            assertEquals("Uploaded 100%", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
            // A fresh server holds no other images, so the first record is this upload's.
            JsonObject record = server.data().prescriptionImages().get(0);
            assertEquals(orderId, record.get("order_id").getAsString());
            assertEquals(String.valueOf(item.getOrderDet_id()), record.get("order_det_id").getAsString());
            assertEquals("EBLA1001", record.get("skuid").getAsString());
            assertEquals("7", record.get("user_id").getAsString());
            byte[] stored;
            try (InputStream in = new URL(record.get("image").getAsString()).openStream()) {
                stored = in.readAllBytes();
            }
            // the compressed JPEG: scaled down towards 640x400, smaller than the photo
            BitmapFactory.Options size = new BitmapFactory.Options();
            // Decodes only the header: outWidth and outHeight are filled and no pixels are
            // allocated.
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(stored, 0, stored.length, size);
            assertTrue(stored.length > 0 && stored.length < jpeg.size());
            assertTrue(size.outWidth > 0 && size.outWidth < 1600 && size.outHeight < 1200);

            // the upload is among the previous uploads, in the images tab's grid
            PreviousUploadsActivity previous = Robolectric.buildActivity(PreviousUploadsActivity.class).setup().get();
            ((ViewPager) previous.findViewById(R.id.view_pager)).setCurrentItem(1);
            // Polls up to 5 seconds. Only the first images fragment that has a view decides: true
            // once its grid's adapter holds exactly one item, while false keeps the wait going.
            assertNotNull(waitFor(() -> {
                for (Fragment tab : previous.getSupportFragmentManager().getFragments()) {
                    if (!(tab instanceof PrescriptionImagesFragment) || tab.getView() == null) continue;
                    RecyclerView grid = tab.getView().findViewById(R.id.recycler_view_prescriptions);
                    return grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1;
                }
                return false;
            }, 5000));
        } finally {
            server.stop();
        }
    }
}
