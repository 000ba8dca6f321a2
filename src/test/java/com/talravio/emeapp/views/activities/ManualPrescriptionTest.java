/*
 * Checks ManualPrescriptionActivity, where the eye powers of one ordered item are entered, and how
 * OrderDetails shows them afterwards. Setup signs in user 1 and adds a placed order with two
 * EBLA1001 lines, lens 104 then lens 101. open builds the screen and waits for its loading to
 * finish. pick and type fill each field through the sheet that a touch opens, and
 * storedPrescription reads back what the server saved for a line.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.models.OrderDetails.DataBean;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopServer;

/** Typing in the eye powers of an ordered item (ManualPrescriptionActivity) and viewing them on the order (OrderDetails) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ManualPrescriptionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private String orderId;

    @Before
    public void signedInWithAnOrder() throws Exception {
        server = AppRun.startServer();
        AppRun.signIn(server, 1, null, "asha-session");   // Asha, user 1 of the data file
        // a placed order: a frame with progressive lenses (104), and one with single vision lenses (101)
        JsonArray items = new JsonArray();
        for (int lens : new int[]{104, 101}) {
            JsonObject line = new JsonObject();
            line.addProperty("sku", "EBLA1001");
            line.addProperty("lens_id", lens);
            line.addProperty("qty", 1);
            items.add(line);
        }
        JsonObject order = new JsonObject();
        order.addProperty("owner", "1");
        order.addProperty("state", "placed");
        order.add("items", items);
        orderId = server.data().addOrder(order).get("order_id").getAsString();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen for the order's line (1, 2, ...), as the upload screen opens it, once its prescription and add rule are in. */
    private ManualPrescriptionActivity open(int line, int lensId) throws Exception {
        DataBean model = new DataBean();
        model.setOrderDet_id(Integer.parseInt(orderId) * 100 + line);   // the server's order line id
        model.setLensId(lensId);
        model.setSkuid("EBLA1001");
        model.setBrand("Brand One");
        model.setImage("");
        Intent intent = new Intent(app, ManualPrescriptionActivity.class).putExtra("model", model);
        // The request count is taken before the activity is built, so only the requests the screen
        // makes on opening count toward the two awaited.
        int before = server.requests().size();
        ManualPrescriptionActivity screen = Robolectric.buildActivity(ManualPrescriptionActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(waitFor(() -> server.requests().size() >= before + 2 && !loading.isShowing(), 10000));
        // This condition never yields a value, so the call only spends its time limit, giving the
        // second reply time to be handled.
        waitFor(() -> null, 300);   // the other reply
        return screen;
    }

    /** Picks value for field on the sheet that touching it opens ("0.0" is the sheet's zero button). */
    private void pick(EditText field, String value, String[] values) {
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at 0,0 opens the picker sheet, which then becomes the latest
        // dialog.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Zero is not looked up in the list because it has its own button on the sheet.
        if (value.equals("0.0")) {
            sheet.findViewById(R.id.zero).performClick();
        } else {
            RecyclerView list = sheet.findViewById(R.id.power_recy);
            // The list is laid out 20000 pixels tall so every power row gets a holder. The value's
            // index in values is used as its adapter position, so values must be in the same order
            // as the sheet's list.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            list.findViewHolderForAdapterPosition(Arrays.asList(values).indexOf(value)).itemView.performClick();
        }
        // Idling the main looper runs the work the click posted, so the chosen value is in the
        // field before it is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(value, field.getText().toString());
    }

    /** Types the axis into the sheet that touching the field opens. */
    private void type(EditText field, String axis) {
        long t = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.enter_axis)).setText(axis);
        sheet.findViewById(R.id.continue_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(axis, field.getText().toString());
    }

    private JsonObject storedPrescription(int line) {
        JsonObject item = server.data().order(orderId).getAsJsonArray("items").get(line - 1).getAsJsonObject();
        // line is 1-based. A null result means the server has no prescription stored for that
        // line.
        return item.has("prescription") ? item.getAsJsonObject("prescription") : null;
    }

    @Test
    public void enteredPowersAreSavedOnTheOrderLineAndComeBack() throws Exception {
        ManualPrescriptionActivity screen = open(1, 104);
        // progressive lenses: the screen asks for the near addition
        assertEquals(View.VISIBLE, screen.add_parent.getVisibility());
        pick(screen.left_sph, "-1.25", screen.power_data);
        pick(screen.right_sph, "-1.5", screen.power_data);
        pick(screen.left_cyl, "-0.5", screen.power_data_cylinder);
        pick(screen.right_cyl, "0.0", screen.power_data_cylinder);
        type(screen.left_axis, "90");
        type(screen.right_axis, "0");
        pick(screen.left_add, "1.5", screen.power_add);
        pick(screen.right_add, "1.75", screen.power_add);
        screen.left_pd.setText("31.5");
        screen.right_pd.setText("32");
        screen.upload.performClick();

        // The condition yields null until the screen is finishing.
        assertNotNull(waitFor(() -> screen.isFinishing() ? true : null, 10000));
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isTextUpdate", false));
        JsonObject stored = storedPrescription(1);
        // All ten stored values are joined in field order: sphere, cylinder, axis, addition
        // (odleft, odright) and PD, each left then right. One comparison therefore checks every
        // field-to-key mapping.
        assertEquals("-1.25 -1.5 -0.5 0.0 90 0 1.5 1.75 31.5 32", String.join(" ", stored.get("lsphere").getAsString(),
                stored.get("rsphere").getAsString(), stored.get("lcylinder").getAsString(), stored.get("rcylinder").getAsString(),
                stored.get("laxis").getAsString(), stored.get("raxis").getAsString(), stored.get("odleft").getAsString(),
                stored.get("odright").getAsString(), stored.get("pdleft").getAsString(), stored.get("pdright").getAsString()));

        // opened again, the screen shows what the server keeps for the line
        ManualPrescriptionActivity again = open(1, 104);
        // Reopening runs the same loading path, so these fields are filled from the server's copy
        // and not carried over from the first screen.
        assertEquals("-1.25 -1.5 -0.5 0.0 90 0 1.5 1.75 31.5 32", String.join(" ", again.left_sph.getText(),
                again.right_sph.getText(), again.left_cyl.getText(), again.right_cyl.getText(), again.left_axis.getText(),
                again.right_axis.getText(), again.left_add.getText(), again.right_add.getText(), again.left_pd.getText(),
                again.right_pd.getText()));

        // the order's details: the line reads "View Prescription", which shows the saved values
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, new Intent(app, OrderDetails.class).putExtra("id", orderId)).setup().get();
        // OrderDetails is opened by order id and lists both lines. The first line, now with a
        // prescription, offers View Prescription.
        assertNotNull(waitFor(() -> details.item_recy.getAdapter().getItemCount() == 2, 10000));
        details.item_recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        details.item_recy.layout(0, 0, 1080, 4000);
        TextView view = details.item_recy.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.upload);
        assertEquals("View Prescription", view.getText().toString());
        view.performClick();
        // The click shows a DialogFragment under the tag ViewRecentImagePrescriptionDialog. It is
        // looked up by that tag, and its view is then searched for all ten values.
        DialogFragment shown = waitFor(() -> (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("ViewRecentImagePrescriptionDialog"), 5000);
        assertNotNull(shown);
        List<String> values = List.of("-1.25", "-1.5", "-0.5", "0.0", "90", "0", "1.5", "1.75", "31.5", "32");
        assertNotNull(waitFor(() -> AppRun.visibleTexts(shown.getView()).containsAll(values), 5000));
    }

    @Test
    public void aCylinderWithoutItsAxisOrAnAxisOutOfRangeIsRefused() throws Exception {
        ManualPrescriptionActivity screen = open(2, 101);
        // single vision lenses: no addition
        assertEquals(View.GONE, screen.add_parent.getVisibility());
        // Lens 101 hides the addition. Only the spheres and a left cylinder are set, and the left
        // axis is left unset.
        pick(screen.left_sph, "-1.25", screen.power_data);
        pick(screen.right_sph, "-1.5", screen.power_data);
        pick(screen.left_cyl, "-0.5", screen.power_data_cylinder);
        screen.upload.performClick();
        assertEquals("Left axis cannot be 0 when left cylinder is not 0.0", ShadowToast.getTextOfLatestToast());

        // Advancing the clock by a second lets the upload button accept another click. Sooner, the
        // click would be ignored and the earlier toast would remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the button takes one click a second
        type(screen.left_axis, "200");
        screen.upload.performClick();
        // 200 is outside 0 to 180, so the range rule refuses it.
        assertEquals("Axis should lie between the range of 0-180", ShadowToast.getTextOfLatestToast());

        assertFalse(screen.isFinishing());
        assertFalse(server.requests().toString(), server.requests().toString().contains("prescriptionUpdate"));
        assertEquals(null, storedPrescription(2));
    }
}
