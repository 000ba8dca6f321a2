/*
 * Checks the address flows against a ShopServer with a signed-in user: adding an address from the
 * cart, listing and choosing it, editing it, adding another, and ordering to the newest one. A
 * pincode lookup fills in city and state, and an unknown pincode is refused. A pick-up store can
 * also be chosen from AddressActivity's store sheet. Activities are built from the intents that
 * the previous screen recorded. Results pass from form to list to payment through receiveResult,
 * so each step depends on the screen before it having finished with its result.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.viewmodels.StoreListViewModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.StoreListFragment;
import java.time.Duration;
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

/** Adding a delivery address (ChangeAddressActivity) and choosing it (AddressActivity) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void signIn() throws Exception {
        server = AppRun.startServer();
        // The tests then read this user's cart, addresses and orders under the id "1".
        AppRun.signIn(server, 1, "asha@example.com", "u7");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The form, its address set, and unless pincode is null (an edit keeps the rest) locality, landmark, type and pincode. */
    private ChangeAddressActivity fillForm(Intent intent, String address, String pincode) throws Exception {
        // The intent may be null, as in the pincode test, which builds the form without any
        // caller.
        ChangeAddressActivity form = Robolectric.buildActivity(ChangeAddressActivity.class, intent).setup().get();
        this.<EditText>view(form, R.id.location).setText(address);
        // A null pincode means an edit: only the address line changes, and the fields loaded from
        // the listed address are kept.
        if (pincode == null) return form;
        this.<EditText>view(form, R.id.address_loc).setText("Lodhi Colony");
        this.<EditText>view(form, R.id.landmark).setText("Opposite the park");
        this.<RadioButton>view(form, R.id.home).setChecked(true);
        // six digits ask the server for the pincode's city and state
        this.<EditText>view(form, R.id.pin_code).setText(pincode);
        return form;
    }

    /** Payment's change address (it takes one tap a second): the address list it starts. */
    private AddressActivity changeAddress(PaymentActivity payment) {
        // Idles a full second before tapping, so the button accepts the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        payment.change_add_address.performClick();
        Intent toList = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), toList.getComponent().getClassName());
        return Robolectric.buildActivity(AddressActivity.class, toList).setup().get();
    }

    /** Saves the form the list started for a result; the list hands the saved address on to payment. */
    private void save(AddressActivity list, ChangeAddressActivity form, PaymentActivity payment) throws Exception {
        // Gives the form a calling activity, the way it would have one when started for a result.
        // The test then waits for the form to finish rather than to start payment.
        shadowOf(form).setCallingActivity(list.getComponentName());
        // A filled city shows the form's data is in place, either from the pincode lookup or from
        // the address being edited, before it is saved.
        assertNotNull(waitFor(() -> "Delhi".equals(this.<EditText>view(form, R.id.city_loc).getText().toString()), 8000));
        view(form, R.id.proceed_loc).performClick();
        assertNotNull(waitFor(form::isFinishing, 8000));
        // Each result is handed on by hand, first from the form to the list and then from the list
        // to payment, because Robolectric does not deliver results itself.
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertNotNull(waitFor(list::isFinishing, 8000));
        shadowOf(payment).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private void assertShows(PaymentActivity payment, String house) {
        assertEquals("ASHA RAO", payment.user_name.getText().toString());
        // The address line is built as house, "near" landmark, locality, city, pincode, state and
        // country.
        assertEquals(house + ", near Opposite the park, Lodhi Colony, Delhi, 110001, Delhi, India", payment.address.getText().toString());
    }

    @Test
    public void anAddedAddressIsSavedListedAndChosenForCheckout() throws Exception {
        // the cart's address sheet (after "no" to the coupon nudge) finds no address and opens the form
        server.data().addToCart("1", "EBLA1001", 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertNotNull(waitFor(() -> cart.adapter.getItemCount() == 1 && cart.cartPriceModel != null, 8000));
        cart.proceed.performClick();
        // waitFor returns the button once the latest dialog contains it, and null means it timed
        // out.
        assertNotNull(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.button_no), 8000));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_no).performClick();
        // With no saved address, the cart starts the form with a plain start, not one for a
        // result.
        ChangeAddressActivity form = fillForm(waitFor(() -> shadowOf(cart).getNextStartedActivity(), 8000), "House 9, Lodhi Estate", "110001");
        assertNotNull(waitFor(() -> "Delhi".equals(this.<EditText>view(form, R.id.city_loc).getText().toString()), 8000));
        assertEquals("Delhi", this.<EditText>view(form, R.id.state_loc).getText().toString());
        view(form, R.id.proceed_loc).performClick();
        // saved, the address goes on to payment, which shows it whole
        Intent toPayment = waitFor(() -> shadowOf(form).getNextStartedActivity(), 8000);
        assertEquals(PaymentActivity.class.getName(), toPayment.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, toPayment).setup().get();
        assertShows(payment, "House 9, Lodhi Estate");
        // Saving from the form stores exactly one address for the user.
        assertEquals(1, server.data().addresses("1").size());

        // payment's change address lists it; choosing it hands it back
        AddressActivity list = changeAddress(payment);
        RecyclerView recy = view(list, R.id.add_all_recy);
        assertNotNull(waitFor(() -> recy.getAdapter().getItemCount() == 1, 8000));
        recy.measure(1080, 4000);
        recy.layout(0, 0, 1080, 4000);
        // Tapping a row finishes the list with RESULT_OK and the address as JSON in the "model"
        // extra.
        recy.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        JsonObject chosen = JsonParser.parseString(shadowOf(list).getResultIntent().getStringExtra("model")).getAsJsonObject();
        assertEquals(server.data().addresses("1").get(0).get("address_id"), chosen.get("address_id"));
        assertEquals("House 9, Lodhi Estate", chosen.get("address").getAsString());

        // editing the listed address: the form hands it back to the list, the list to payment
        AddressActivity list2 = changeAddress(payment);
        RecyclerView recy2 = view(list2, R.id.add_all_recy);
        assertNotNull(waitFor(() -> recy2.getAdapter().getItemCount() == 1, 8000));
        recy2.measure(1080, 4000);
        recy2.layout(0, 0, 1080, 4000);
        // The row's edit button opens the form for a result, filled with that address.
        recy2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit).performClick();
        save(list2, fillForm(shadowOf(list2).getNextStartedActivityForResult().intent, "House 9A, Lodhi Estate", null), payment);
        assertShows(payment, "House 9A, Lodhi Estate");

        // adding one goes the same way, and the order goes to it
        AddressActivity list3 = changeAddress(payment);
        view(list3, R.id.add_address).performClick();
        save(list3, fillForm(shadowOf(list3).getNextStartedActivityForResult().intent, "House 12, Lodhi Estate", "110001"), payment);
        assertShows(payment, "House 12, Lodhi Estate");
        // Index 1 is the address added last, so the order must ship to the newer of the two
        // addresses.
        assertEquals(ThankYouPage.class.getName(), PaymentRun.payBy(payment, "Cash on Delivery").getComponent().getClassName());
        assertEquals(server.data().addresses("1").get(1).get("address_id").getAsString(),
                server.data().orders().get(0).get("shipping_address").getAsString());
    }

    @Test
    public void anUnknownPincodeIsRefused() throws Exception {
        ChangeAddressActivity form = fillForm(null, "House 9, Lodhi Estate", "999999");
        // The lookup for 999999 ends in a toast and leaves the city empty.
        assertNotNull(waitFor(() -> ShadowToast.getTextOfLatestToast(), 8000));
        assertEquals("Sorry, we do not deliver to pincode 999999 yet.", ShadowToast.getTextOfLatestToast());
        assertEquals("", this.<EditText>view(form, R.id.city_loc).getText().toString());
        // the form stops at the emptied city; nothing is saved
        view(form, R.id.proceed_loc).performClick();
        // Proceeding with no city stops on a toast, starts nothing and saves nothing on the
        // server.
        assertEquals("Looks like you haven't entered the City.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(server.data().addresses("1").isEmpty());
    }

    @Test
    public void aPickUpStoreIsChosenFromTheStoreSheet() throws Exception {
        // open_type 1 makes the list offer store pick-up.
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class,
                new Intent(app, AddressActivity.class).putExtra("open_type", 1)).setup().get();
        // ViewModelProvider on the same activity returns the activity's own StoreListViewModel, so
        // this waits on the data the sheet will show.
        StoreListViewModel stored = new ViewModelProvider(list).get(StoreListViewModel.class);
        assertNotNull(waitFor(() -> stored.getStoreListLiveData().getValue().size() == 2, 8000));
        view(list, R.id.layout_header_store).performClick();
        list.getSupportFragmentManager().executePendingTransactions();
        StoreListFragment sheet = (StoreListFragment) list.getSupportFragmentManager().findFragmentByTag("store_list_fragment");
        RecyclerView stores = sheet.getView().findViewById(R.id.recycler_view_store_list);
        assertEquals(2, stores.getAdapter().getItemCount());
        stores.measure(1080, 4000);
        stores.layout(0, 0, 1080, 4000);
        // Position 1 is "Camp Store"; tapping it finishes the list with that store and the pick-up
        // flag.
        stores.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("Camp Store", JsonParser.parseString(result.getStringExtra("model")).getAsJsonObject().get("name").getAsString());
        assertTrue(result.getBooleanExtra(app.getString(R.string.pickup_from_store), false));
    }

    @SuppressWarnings("unchecked")
    private <V extends android.view.View> V view(Activity a, int id) {
        return (V) a.findViewById(id);
    }
}
