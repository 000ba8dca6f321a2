package com.talravio.emeapp.views.Fragments.DialogsFrags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.views.activities.UserDashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import shopserver.ShopServer;

/** LoginDialogFragment as the dashboard opens it for a logged-out user, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // The Facebook SDK keeps the first test's Application in a static, and Utils.logout writes the
        // session through FacebookSdk.getApplicationContext(): point it at this test's Application.
        java.lang.reflect.Field context = com.facebook.FacebookSdk.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerLogOutThenLogInWithPasswordShowsTheNameOnTheDashboard() throws Exception {
        UserDashboardActivity dash = Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
        LoginDialogFragment login = dialog(dash);
        login.email.setText("ravi@example.com");
        click(login.login_btn);
        waitFor(() -> login.mLayoutLoginPhone.getVisibility() == View.VISIBLE);
        login.mLoginPhoneEt.setText("9123456780");
        click(login.login_btn);
        String otp = waitFor(() -> server.data().otps().get("register_otp_9123456780"));
        waitFor(() -> login.reg_btn.getVisibility() == View.VISIBLE);
        assertEquals("ravi@example.com", login.email_reg.getText().toString());
        login.f_name.setText("Ravi");
        login.l_name.setText("Kumar");
        login.password_reg.setText("pass1234");
        login.registrationOtpEt.setText(otp);
        click(login.reg_btn);
        UserDashboardActivity signedIn = dashboardOnceSignedIn();
        assertEquals("Hello Ravi", signedIn.name.getText().toString());
        // the session token the server handed out identifies the new user
        String token = Utils.getAccessToken().substring("token ".length());
        JsonObject ravi = server.data().users().get(1).getAsJsonObject();
        assertEquals(ravi.get("id").getAsInt(), (int) server.data().tokens().get(token));
        assertTrue(!ravi.get("password_sha256").getAsString().contains("pass1234"));

        click(signedIn.logout);
        assertNull(Utils.getActiveUser(RuntimeEnvironment.getApplication()));
        assertEquals("", Utils.getAccessToken());

        UserDashboardActivity again = Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
        LoginDialogFragment second = dialog(again);
        second.email.setText("ravi@example.com");
        click(second.login_btn);
        waitFor(() -> second.pass_parent_login.getVisibility() == View.VISIBLE);
        second.passwordEt.setText("pass1234");
        click(second.login_btn);
        assertEquals("Hello Ravi", dashboardOnceSignedIn().name.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        UserDashboardActivity dash = Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
        LoginDialogFragment login = dialog(dash);
        login.email.setText("asha@example.com");
        click(login.login_btn);
        waitFor(() -> login.pass_parent_login.getVisibility() == View.VISIBLE);
        login.passwordEt.setText("wrong999");
        click(login.login_btn);
        waitFor(() -> AppRun.visibleTexts(dash.getWindow().getDecorView()).contains("Incorrect password, please try again"));
        assertNull(Utils.getActiveUser(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void otpLoginWithTheIssuedCode() throws Exception {
        UserDashboardActivity dash = Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
        LoginDialogFragment login = dialog(dash);
        login.email.setText("asha@example.com");
        click(login.login_btn);
        waitFor(() -> login.mLayoutLoginRequestOtp.getVisibility() == View.VISIBLE);
        click(login.mLoginRequestOtpBtn);
        String otp = waitFor(() -> server.data().otps().get("login_otp_asha@example.com"));
        waitFor(() -> login.pager.getCurrentItem() == 2);
        login.otpPinView.setText(otp);
        assertEquals("Hello Asha", dashboardOnceSignedIn().name.getText().toString());
        assertNull(server.data().otps().get("login_otp_asha@example.com"));
    }

    /**
     * Waits for the session the dialog stores, then opens the dashboard again. (The dialog itself closes only
     * once it has sent the device's FCM token, which needs Google Play services that Robolectric lacks.)
     */
    private static UserDashboardActivity dashboardOnceSignedIn() throws InterruptedException {
        waitFor(() -> Utils.getActiveUser(RuntimeEnvironment.getApplication()));
        return Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
    }

    private static LoginDialogFragment dialog(UserDashboardActivity dash) {
        dash.getSupportFragmentManager().executePendingTransactions();
        LoginDialogFragment login = (LoginDialogFragment) dash.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment");
        assertNotNull("no login dialog", login);
        return login;
    }

    /** The app's buttons take one click a second. */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
    }

    private static <T> T waitFor(java.util.function.Supplier<T> what) throws InterruptedException {
        T t = AppRun.waitFor(what, 10000);
        assertTrue("timed out", t != null && !Boolean.FALSE.equals(t));
        return t;
    }
}
