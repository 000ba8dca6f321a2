/*
 * Opens LensActivity with hand-built extras of the kind ProductDetail passes: a product model and
 * the first lens group fetched from the server's lenses endpoint. Once the lens list renders, it
 * checks the featured and listed lens texts, taps a spec of the first listed row to pick that
 * lens, and confirms. Confirming must start PresCriptionSHowBrowser and leave a cart line on the
 * server for the non-login user. That user's cart price is then fetched through the app's own
 * Retrofit service.
 */
package com.talravio.emeapp.lenses.ui.activity;

import static com.talravio.emeapp.AppRun.visibleTexts;
import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.WebViewHandler.PresCriptionSHowBrowser;
import com.talravio.emeapp.lenses.data.model.LensesModel;
import com.talravio.emeapp.models.ProductDetailModel;
import com.talravio.emeapp.networking.ApiServices;
import com.talravio.emeapp.networking.RetrofitApi;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shopserver.ShopServer;

/** Lens choice against the replacement server: LensActivity opened as ProductDetail opens it, a lens picked, frame and lens in the cart. */
@RunWith(RobolectricTestRunner.class)
public class LensActivityTest {
    private ShopServer server;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void chooseLensReachesPrescription() throws Exception {
        // what ProductDetail has: the product and its lenses (ProductDetailsViewModel.requestLenses), the power type picked
        ProductDetailModel.DataBean product = new ProductDetailModel.DataBean();
        product.setSkuid("EBLA1001");
        product.setBrand("Brand One");
        product.setBrandAlias("Classic Round Eyeglasses");
        product.setPrimeCategory("eyeglasses");
        product.setListPrice(1499);
        product.setLensTag("");
        // Fetched through the app's own Retrofit client; blockingFirst waits for the single
        // response. The path is the lenses endpoint followed by sku, brand and category.
        LensesModel lenses = ApiServices.createService(RetrofitApi.class)
                .getLenses(EndPoints.getGetLenses() + "EBLA1001/Brand One/eyeglasses/").blockingFirst();
        // Index 0 of the returned groups is the one whose texts, such as Single Vision, are
        // checked below.
        LensesModel.DataBean singleVision = lenses.getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LensActivity.class)
                .putExtra("data", singleVision).putExtra("model_to_use", product).putExtra("", product.getLensTag())
                .putExtra("vto_buy_now_clicked", false);
        LensActivity activity = Robolectric.buildActivity(LensActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvLensList);
        // The ternary turns false into null, though waitFor already treats FALSE as not done.
        assertNotNull(waitFor(() -> list.getChildCount() > 0 ? true : null, 5000));

        // the first lens is the featured card (999 frame + 500 lens), the other is listed
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Single Vision") && texts.contains("Clear Basic") && texts.contains("1499")
                && texts.toString().contains("Anti Scratch Coating"));
        // Child 0 of the RecyclerView is the first listed lens, because the featured card sits
        // outside the list.
        View row = list.getChildAt(0);
        List<String> rowTexts = visibleTexts(row);
        assertTrue(rowTexts.toString(), rowTexts.contains("Blue Cut Premium") && rowTexts.contains("2199")
                && rowTexts.contains("1.59 index thin lens"));

        // pick the listed lens (a tap on its specs) and confirm
        RecyclerView specs = row.findViewById(R.id.rvSpecs);
        View spec = specs.getChildAt(0);
        // Taps one pixel inside the spec's top-left corner. The coordinates are relative to specs,
        // because spec's left and top are measured in its parent.
        tap(specs, spec.getLeft() + 1, spec.getTop() + 1);
        // The price view must switch to the picked lens's 2199.
        assertEquals("2199", ((android.widget.TextView) activity.findViewById(R.id.tvLensPricee)).getText().toString());
        activity.findViewById(R.id.select_lenses_neww).performClick();

        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity(), 5000);
        assertNotNull(next);
        assertEquals(PresCriptionSHowBrowser.class.getName(), next.getComponent().getClassName());
        // The cart is read from the server's data for the non-login user, because no one is signed
        // in.
        JsonObject line = server.data().cartLines(Utils.getNonLoginUser()).get(0).getAsJsonObject();
        assertEquals("EBLA1001", line.get("sku").getAsString());
        assertEquals(102, line.get("lens_id").getAsInt());
        // the cart is priced at frame + lens, as the lens screen showed
        JsonObject price = JsonParser.parseString(ApiServices.createService(RetrofitApi.class)
                .checkoutStringNew(EndPoints.getGetCartPrice(), Utils.getNonLoginUser()).toBlocking().first()).getAsJsonObject();
        // netPrice must equal the 2199 that the lens screen showed.
        assertEquals(2199, price.getAsJsonObject("data").get("netPrice").getAsInt());
    }

    /**
     * Both events share the down time t, and the up is stamped 50 ms later so the pair reads as a
     * short tap. v routes them to the child under x, y.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
