/*
 * Drives the signed-in profile flows of the app under Robolectric against a local ShopServer. Each
 * test gets its own server and is signed in as the first seeded user with session token "t1"
 * before it runs, and the server is stopped afterwards. Tests reach screens by clicking, then
 * start each next activity themselves from the recorded intent. They poll with waitFor until
 * either the UI or the server's user record, which the test holds as asha, shows the change.
 * Removing and putting entries in the server's tokens map ends or restores a session without going
 * through the app.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopServer;

/** The profile screen (ProfileActivity) of a signed-in user against the replacement server: profile, newsletter, password, billing address, logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private ShopServer server;
    /**
     * The server's own record for the first user, not a copy taken at sign-in: the tests read its
     * newsletter and password_sha256 fields after UI actions and expect the server's writes to
     * show there.
     */
    private JsonObject asha;

    @Before
    public void signedIn() throws Exception {
        server = AppRun.startServer();
        asha = server.data().users().get(0).getAsJsonObject();
        // The session token "t1" is the key that changesThePasswordOnlyForTheSignedInSession
        // removes and puts back, and that the billing test replaces with "t2".
        AppRun.signIn(server, asha.get("id").getAsInt(), "asha@example.com", "t1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The profile as the dashboard's "my profile" row opens it, once the server's profile is in. */
    private ProfileActivity openProfile() throws Exception {
        UserDashboardActivity dash = Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
        // Runs the main-looper tasks due within 1100 ms, so work the dashboard posts with a delay
        // up to that has happened before the row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        dash.my_profile.performClick();
        // Under Robolectric the click only records the intent, so the next line checks its target
        // and the one after builds the activity from it.
        Intent intent = shadowOf(dash).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // The name becomes "Asha Rao" only once the server's profile has been bound, so returning
        // earlier would let callers assert on empty views.
        assertNotNull(waitFor(() -> "Asha Rao".equals(profile.binding.name.getText().toString()), 10000));
        return profile;
    }

    @Test
    public void showsTheServersProfileAndTogglesTheNewsletter() throws Exception {
        ProfileActivity profile = openProfile();
        assertEquals("Hello Asha Rao", profile.binding.coverName.getText().toString());
        assertEquals("asha@example.com", profile.binding.email.getText().toString());
        assertEquals("9876543210", profile.binding.contact.getText().toString());
        // The seeded user starts unsubscribed, so the subscribe button is the visible one.
        assertEquals(View.VISIBLE, profile.binding.subscribe.getVisibility());

        profile.binding.subscribe.performClick();
        assertNotNull(waitFor(() -> profile.binding.unSubscribe.getVisibility() == View.VISIBLE, 10000));
        // Subscribing both swaps the buttons and sets the server's newsletter field to 1;
        // unsubscribing sets it back to 0.
        assertEquals(1, asha.get("newsletter").getAsInt());
        assertEquals(View.GONE, profile.binding.subscribe.getVisibility());

        profile.binding.unSubscribe.performClick();
        assertNotNull(waitFor(() -> profile.binding.subscribe.getVisibility() == View.VISIBLE, 10000));
        assertEquals(0, asha.get("newsletter").getAsInt());
    }

    @Test
    public void changesThePasswordOnlyForTheSignedInSession() throws Exception {
        ProfileActivity profile = openProfile();
        String before = asha.get("password_sha256").getAsString();
        // With the token gone, the request is refused and the stored hash must stay as it was.
        server.data().tokens().remove("t1");   // the server has ended this session
        Dialog sheet = changePassword(profile, "new@pass1");
        assertNotNull(waitFor(() -> "Session expired, please log in again".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(before, asha.get("password_sha256").getAsString());
        // Dismissed so that the next changePassword picks up its own new sheet as the latest
        // dialog.
        sheet.dismiss();

        // Maps "t1" back to the user's id, which revives the same session.
        server.data().tokens().put("t1", asha.get("id").getAsInt());
        changePassword(profile, "new@pass1");
        assertNotNull(waitFor(() -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A real login with the new password proves the hash changed on the server, not just in
        // the app.
        assertEquals(200, login("asha@example.com", "new@pass1"));
    }

    @Test
    public void aConfirmationThatDiffersInCaseIsRefused() throws Exception {
        ProfileActivity profile = openProfile();
        String before = asha.get("password_sha256").getAsString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        profile.binding.passEdit.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.new_pass)).setText("New@pass1");
        ((EditText) sheet.findViewById(R.id.cnfrm_pass)).setText("new@pass1");
        sheet.findViewById(R.id.update_parent).performClick();
        assertNotNull(waitFor(() -> "Password does not match".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(before, asha.get("password_sha256").getAsString());
    }

    @Test
    public void editBillingAddsAnAddressThatStaysAfterANewLogin() throws Exception {
        ProfileActivity profile = openProfile();
        profile.binding.editBilling.performClick();
        Intent toList = shadowOf(profile).getNextStartedActivity();
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, toList).setup().get();
        // A freshly seeded user has no addresses, so the list announces that it is empty.
        assertNotNull(waitFor(() -> "No address found. Add one now.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        list.findViewById(R.id.add_address).performClick();
        // the first address: the form gets "default" as well as "open_type"
        Intent toForm = shadowOf(list).getNextStartedActivity();
        ChangeAddressActivity form = Robolectric.buildActivity(ChangeAddressActivity.class, toForm).setup().get();
        shadowOf(form).setCallingActivity(list.getComponentName());   // the list waits for its result
        ((EditText) form.findViewById(R.id.location)).setText("7 Lake View Road");
        ((EditText) form.findViewById(R.id.address_loc)).setText("Camp");
        ((RadioButton) form.findViewById(R.id.home)).setChecked(true);
        ((EditText) form.findViewById(R.id.pin_code)).setText("411001");
        // Entering pin 411001 makes the form fill in the city; proceeding before "Pune" arrives
        // would save an address without it.
        assertNotNull(waitFor(() -> "Pune".equals(((EditText) form.findViewById(R.id.city_loc)).getText().toString()), 10000));
        form.findViewById(R.id.proceed_loc).performClick();
        // saved, the form hands the address back to the list instead of going on to payment
        assertNotNull(waitFor(form::isFinishing, 10000));
        assertNull(shadowOf(form).getNextStartedActivity());
        // Robolectric does not deliver results between activities, so the form's result code and
        // intent are handed to the list by hand.
        shadowOf(list).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        RecyclerView recy = list.findViewById(R.id.add_all_recy);
        assertNotNull(waitFor(() -> recy.getAdapter().getItemCount() == 1, 10000));
        // Without measuring and laying out at a fixed 1080 by 4000, no view holder exists and
        // findViewHolderForAdapterPosition would return null.
        recy.measure(1080, 4000);
        recy.layout(0, 0, 1080, 4000);
        recy.findViewHolderForAdapterPosition(0).itemView.performClick();
        // chosen, the list closes and the profile shows the address
        assertNotNull(waitFor(list::isFinishing, 10000));
        // Only the list's result code is passed on; the profile is expected to reload the address
        // rather than read it from result data.
        shadowOf(profile).receiveResult(toList, shadowOf(list).getResultCode(), null);
        assertNotNull(waitFor(() -> profile.binding.billAddress.getText().toString().startsWith("7 Lake View Road, Camp, Pune"), 10000));

        // logged out and in again: a new session, the same addresses
        server.data().tokens().remove("t1");
        // A new token stands for a new session; the address must still come back from the server.
        AppRun.signIn(server, asha.get("id").getAsInt(), "asha@example.com", "t2");
        ProfileActivity again = openProfile();
        assertNotNull(waitFor(() -> again.binding.billAddress.getText().toString().startsWith("7 Lake View Road"), 10000));
    }

    @Test
    public void logoutFromTheDashboardLeavesNoSignedInScreenBehindHome() throws Exception {
        // Logs out straight from the dashboard, without opening the profile.
        UserDashboardActivity dash = Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        dash.logout.performClick();
        Intent home = shadowOf(dash).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // Home starts a fresh task, so Back from it cannot bring the dashboard back
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Submits the same value in both fields and returns at once without waiting for the result, so
     * callers poll for the toast and may dismiss the returned sheet.
     */
    private static Dialog changePassword(ProfileActivity profile, String password) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        profile.binding.passEdit.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.new_pass)).setText(password);
        ((EditText) sheet.findViewById(R.id.cnfrm_pass)).setText(password);
        sheet.findViewById(R.id.update_parent).performClick();
        return sheet;
    }

    /** The server's login path with a password: the app's status for the answer. */
    private int login(String username, String password) throws Exception {
        // Goes past the app and speaks to the server directly, so the result depends on what the
        // server has stored.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/accounts/login/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // Form-encoded body; URLEncoder turns "@" into %40, so passwords like "new@pass1"
            // survive intact.
            out.write(("username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws here for HTTP error codes, so a refused login fails the test
        // instead of returning a status.
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The value returned is the "status" field of the JSON reply, which may differ from the
        // HTTP response code.
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().get("status").getAsInt();
    }
}
