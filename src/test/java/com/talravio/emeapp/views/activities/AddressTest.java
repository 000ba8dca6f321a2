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
        AppRun.signIn(server, 1, "asha@example.com", "u7");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ChangeAddressActivity fillForm(Intent intent, String pincode) throws Exception {
        ChangeAddressActivity form = Robolectric.buildActivity(ChangeAddressActivity.class, intent).setup().get();
        this.<EditText>view(form, R.id.location).setText("12 Park Street");
        this.<EditText>view(form, R.id.address_loc).setText("Fort");
        this.<RadioButton>view(form, R.id.home).setChecked(true);
        // six digits ask the server for the pincode's city and state
        this.<EditText>view(form, R.id.pin_code).setText(pincode);
        return form;
    }

    @Test
    public void anAddedAddressIsSavedListedAndChosenForCheckout() throws Exception {
        // the cart's address sheet (after "no" to the coupon nudge) adds a new address
        server.data().addToCart("1", "EBLA1001", 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertNotNull(waitFor(() -> cart.adapter.getItemCount() == 1 && cart.cartPriceModel != null, 8000));
        cart.proceed.performClick();
        assertNotNull(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.button_no), 8000));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_no).performClick();
        cart.ll_AddNewAddress.performClick();
        ChangeAddressActivity form = fillForm(shadowOf(cart).getNextStartedActivity(), "400001");
        assertNotNull(waitFor(() -> "Mumbai".equals(this.<EditText>view(form, R.id.city_loc).getText().toString()), 8000));
        assertEquals("Maharashtra", this.<EditText>view(form, R.id.state_loc).getText().toString());
        view(form, R.id.proceed_loc).performClick();
        // saved, the address goes on to payment
        Intent payment = waitFor(() -> shadowOf(form).getNextStartedActivity(), 8000);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        JsonObject sent = JsonParser.parseString(payment.getStringExtra("address_data")).getAsJsonObject();
        assertEquals("Asha Rao", sent.get("name").getAsString());
        assertEquals("Mumbai", sent.get("city").getAsString());
        assertEquals(1, server.data().addresses("1").size());

        // the address screen lists it; choosing it hands it back to the caller (payment's change address)
        Activity list = Robolectric.buildActivity(AddressActivity.class,
                new Intent(app, AddressActivity.class).putExtra("open_type", 1)).setup().get();
        RecyclerView recy = view(list, R.id.add_all_recy);
        assertNotNull(waitFor(() -> recy.getAdapter().getItemCount() == 1, 8000));
        recy.measure(1080, 4000);
        recy.layout(0, 0, 1080, 4000);
        recy.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        JsonObject chosen = JsonParser.parseString(shadowOf(list).getResultIntent().getStringExtra("model")).getAsJsonObject();
        assertEquals(sent.get("address_id"), chosen.get("address_id"));
        assertEquals("12 Park Street", chosen.get("address").getAsString());

        // the payment screen's change address adds one: the form hands it back, the list hands it on
        Activity list2 = Robolectric.buildActivity(AddressActivity.class,
                new Intent(app, AddressActivity.class).putExtra("open_type", 1)).setup().get();
        view(list2, R.id.add_address).performClick();
        Intent toForm = shadowOf(list2).getNextStartedActivityForResult().intent;
        ChangeAddressActivity form2 = fillForm(toForm, "400001");
        shadowOf(form2).setCallingActivity(list2.getComponentName());
        assertNotNull(waitFor(() -> "Mumbai".equals(this.<EditText>view(form2, R.id.city_loc).getText().toString()), 8000));
        view(form2, R.id.proceed_loc).performClick();
        assertNotNull(waitFor(form2::isFinishing, 8000));
        shadowOf(list2).receiveResult(toForm, shadowOf(form2).getResultCode(), shadowOf(form2).getResultIntent());
        assertNotNull(waitFor(list2::isFinishing, 8000));
        JsonObject added = JsonParser.parseString(shadowOf(list2).getResultIntent().getStringExtra("model")).getAsJsonObject();
        assertEquals(server.data().addresses("1").get(1).get("address_id"), added.get("address_id"));
    }

    @Test
    public void anUnknownPincodeIsRefused() throws Exception {
        ChangeAddressActivity form = fillForm(null, "999999");
        assertNotNull(waitFor(() -> ShadowToast.getTextOfLatestToast(), 8000));
        assertEquals("Sorry, we do not deliver to pincode 999999 yet.", ShadowToast.getTextOfLatestToast());
        assertEquals("", this.<EditText>view(form, R.id.city_loc).getText().toString());
        // the form stops at the emptied city; nothing is saved
        view(form, R.id.proceed_loc).performClick();
        assertEquals("Looks like you haven't entered the City.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(server.data().addresses("1").isEmpty());
    }

    @Test
    public void aPickUpStoreIsChosenFromTheStoreSheet() throws Exception {
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class,
                new Intent(app, AddressActivity.class).putExtra("open_type", 1)).setup().get();
        StoreListViewModel stored = new ViewModelProvider(list).get(StoreListViewModel.class);
        assertNotNull(waitFor(() -> stored.getStoreListLiveData().getValue().size() == 2, 8000));
        view(list, R.id.layout_header_store).performClick();
        list.getSupportFragmentManager().executePendingTransactions();
        StoreListFragment sheet = (StoreListFragment) list.getSupportFragmentManager().findFragmentByTag("store_list_fragment");
        RecyclerView stores = sheet.getView().findViewById(R.id.recycler_view_store_list);
        assertEquals(2, stores.getAdapter().getItemCount());
        stores.measure(1080, 4000);
        stores.layout(0, 0, 1080, 4000);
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
