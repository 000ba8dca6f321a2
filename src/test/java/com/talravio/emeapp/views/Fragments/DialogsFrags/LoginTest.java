/*
 * Robolectric tests that take the login dialog the dashboard shows to a signed-out user through
 * registration, password login, OTP login, a wrong password and a password reset. They run against
 * a local ShopServer whose data (users, issued OTPs, session tokens) the tests read to get codes
 * and check results. The custom runner keeps Build.VERSION_CODES uninstrumented. setUp points the
 * Facebook SDK's static context at the current Application and installs a Google Play services
 * package record so the dialog can get an FCM token. Each step clicks and then uses waitFor to
 * wait for a visible change or a server record, because requests finish off the test thread;
 * signedIn answers the token broadcast until the dialog removes itself.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;

import com.google.gson.JsonObject;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.views.activities.UserDashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.time.Duration;

import shopserver.ShopServer;

/** LoginDialogFragment as the dashboard opens it for a logged-out user, against the replacement server. */
@RunWith(LoginTest.Runner.class)
public class LoginTest {

    /** On a device android.os.Build.VERSION_CODES holds only its int constants, which the dialog reads when it
     *  sends the FCM token; Robolectric's instrumentation would add a field of its own to it. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Starts from the default configuration for this method and adds the two exclusions.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotInstrumentClass("android.os.Build$VERSION_CODES")
                    // a setting the sandbox cache tells apart (it ignores doNotInstrumentClass), so no sandbox of
                    // another test class, with the instrumented class, is reused here
                    .doNotAcquireClass("android.os.Build$VERSION_CODES").build();
        }
    }

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // The Facebook SDK keeps the first test's Application in a static, and Utils.logout writes the
        // session through FacebookSdk.getApplicationContext(): point it at this test's Application.
        java.lang.reflect.Field context = com.facebook.FacebookSdk.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        // The field is static, so null is passed as the target; this replaces whatever Application
        // an earlier test left there.
        context.set(null, RuntimeEnvironment.getApplication());
        // The device's Google Play services, which hands out the FCM token the dialog sends before it closes
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.requestedPermissions = new String[] {"com.google.android.c2dm.permission.SEND"};
        // The send permission is marked granted, with the flag at the same index as the
        // permission.
        gms.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerLogOutThenLogInWithPasswordShowsTheNameOnTheDashboard() throws Exception {
        UserDashboardActivity dash = Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
        // The dashboard adds the dialog for a signed-out user during setup, and dialog() finds it
        // by tag.
        LoginDialogFragment login = dialog(dash);
        login.email.setText("ravi@example.com");
        click(login.login_btn);
        // An email the server does not know leads the dialog to ask for a phone number.
        waitFor(() -> login.mLayoutLoginPhone.getVisibility() == View.VISIBLE);
        login.mLoginPhoneEt.setText("9123456780");
        click(login.login_btn);
        // The server keys issued codes by purpose and phone or email; the registration code is
        // read from there.
        String otp = waitFor(() -> server.data().otps().get("register_otp_9123456780"));
        waitFor(() -> login.reg_btn.getVisibility() == View.VISIBLE);
        // The registration page is prefilled with the email entered on the first page.
        assertEquals("ravi@example.com", login.email_reg.getText().toString());
        login.f_name.setText("Ravi");
        login.l_name.setText("Kumar");
        login.password_reg.setText("pass1234");
        login.registrationOtpEt.setText(otp);
        click(login.reg_btn);
        UserDashboardActivity signedIn = signedIn(dash, login);
        assertEquals("Hello Ravi", signedIn.name.getText().toString());
        // the session token the server handed out identifies the new user
        String token = Utils.getAccessToken().substring("token ".length());
        // Index 1: the newly registered user comes after the user the server starts with at index
        // 0.
        JsonObject ravi = server.data().users().get(1).getAsJsonObject();
        assertEquals(ravi.get("id").getAsInt(), (int) server.data().tokens().get(token));
        // The stored hash must not contain the plain password.
        assertTrue(!ravi.get("password_sha256").getAsString().contains("pass1234"));
        // The FCM token the app saved is the one the server stored for the user, so registration
        // sent it.
        assertEquals(Utils.getFcm(RuntimeEnvironment.getApplication()), ravi.get("fcm_id").getAsString());

        click(signedIn.logout);
        // Logging out clears the stored user and leaves an empty access token.
        assertNull(Utils.getActiveUser(RuntimeEnvironment.getApplication()));
        assertEquals("", Utils.getAccessToken());

        UserDashboardActivity again = Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
        LoginDialogFragment second = dialog(again);
        second.email.setText("ravi@example.com");
        click(second.login_btn);
        // A known email with a password leads to the password field.
        waitFor(() -> second.pass_parent_login.getVisibility() == View.VISIBLE);
        second.passwordEt.setText("pass1234");
        click(second.login_btn);
        assertEquals("Hello Ravi", signedIn(again, second).name.getText().toString());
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
        // The server's error text is shown on screen unchanged.
        waitFor(() -> AppRun.visibleTexts(dash.getWindow().getDecorView()).contains("Incorrect password, please try again"));
        assertNull(Utils.getActiveUser(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void backOnTheDialogOnceLoggedInShowsTheDashboard() throws Exception {
        UserDashboardActivity dash = Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
        LoginDialogFragment login = dialog(dash);
        enterTheIssuedOtp(login);
        // logged in, the dialog waits for the FCM token; back (to the login page, then out) closes it
        waitFor(() -> Utils.getActiveUser(RuntimeEnvironment.getApplication()));
        login.getDialog().onBackPressed();
        login.getDialog().onBackPressed();
        assertEquals("Hello Asha", dash.name.getText().toString());
    }

    @Test
    public void otpLoginWithTheIssuedCode() throws Exception {
        UserDashboardActivity dash = Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
        LoginDialogFragment login = dialog(dash);
        enterTheIssuedOtp(login);
        assertEquals("Hello Asha", signedIn(dash, login).name.getText().toString());
        // The login code is gone from the server once it has been used.
        assertNull(server.data().otps().get("login_otp_asha@example.com"));
    }

    @Test
    public void forgotPasswordResetsWithTheIssuedCodeOnly() throws Exception {
        UserDashboardActivity dash = Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
        LoginDialogFragment login = dialog(dash);
        login.email.setText("asha@example.com");
        click(login.login_btn);
        waitFor(() -> login.pass_parent_login.getVisibility() == View.VISIBLE);
        click(login.forgetPassword);
        String otp = waitFor(() -> server.data().otps().get("forget_otp_asha@example.com"));
        // Pager page 3 holds the reset form; page 4, checked below, appears once the reset
        // succeeds.
        waitFor(() -> login.pager.getCurrentItem() == 3);
        login.mForgetPasswordEt.setText("newpass77");
        // A code that surely differs from the issued one: 22222 if the issued code is 11111,
        // otherwise 11111.
        login.mForgetPasswordOtpEt.setText(otp.equals("11111") ? "22222" : "11111");
        click(login.mUpdatePasswordBtn);
        waitFor(() -> AppRun.visibleTexts(login.main_parent).contains("The OTP is incorrect or has expired"));
        login.mForgetPasswordOtpEt.setText(otp);
        click(login.mUpdatePasswordBtn);
        waitFor(() -> login.pager.getCurrentItem() == 4);
        // The first user's stored hash is compared with the lowercase hex SHA-256 of the new
        // password's UTF-8 bytes, two hex digits per byte.
        String hash = server.data().users().get(0).getAsJsonObject().get("password_sha256").getAsString();
        StringBuilder expected = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest("newpass77".getBytes("UTF-8"))) {
            expected.append(String.format("%02x", b));
        }
        assertEquals(expected.toString(), hash);
    }

    /** Asks for a login OTP for Asha and types the code the server issued. */
    private void enterTheIssuedOtp(LoginDialogFragment login) throws InterruptedException {
        login.email.setText("asha@example.com");
        click(login.login_btn);
        waitFor(() -> login.mLayoutLoginRequestOtp.getVisibility() == View.VISIBLE);
        click(login.mLoginRequestOtpBtn);
        String otp = waitFor(() -> server.data().otps().get("login_otp_asha@example.com"));
        waitFor(() -> login.pager.getCurrentItem() == 2);
        // No click follows; the login goes on from the typed code on pager page 2.
        login.otpPinView.setText(otp);
    }

    /** The dialog closes by itself once the device's FCM token is sent; the dashboard then shows the user. */
    private static UserDashboardActivity signedIn(UserDashboardActivity dash, LoginDialogFragment login) throws InterruptedException {
        waitFor(() -> {
            // Requests are answered on every poll because the token request may only be broadcast
            // after the login finishes.
            answerTokenRequests();
            // isAdded turns false once the dialog has dismissed itself.
            return !login.isAdded();
        });
        return dash;
    }

    /** What Google Play services does on a device: answers each FCM token request through its messenger. */
    private static void answerTokenRequests() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent request : shadowOf(app).getBroadcastIntents()) {
            // Only token requests that still carry a messenger are answered; removing the extra
            // afterwards stops a request from being answered again on the next poll.
            if ("com.google.iid.TOKEN_REQUEST".equals(request.getAction()) && request.hasExtra("google.messenger")) {
                Messenger messenger = request.getParcelableExtra("google.messenger");
                Message reply = Message.obtain();
                reply.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                        .putExtra("registration_id", request.getStringExtra("kid") + "fcm-" + request.getStringExtra("appid"));
                try {
                    messenger.send(reply);
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
                request.removeExtra("google.messenger");
            }
        }
    }

    private static LoginDialogFragment dialog(UserDashboardActivity dash) {
        // Runs the dashboard's pending transaction that adds the dialog, so it can be found by
        // tag.
        dash.getSupportFragmentManager().executePendingTransactions();
        LoginDialogFragment login = (LoginDialogFragment) dash.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment");
        assertNotNull("no login dialog", login);
        return login;
    }

    /** The app's buttons take one click a second. */
    private static void click(View v) {
        // Moves the main looper's clock on by 1100 ms, past the one-second gap, and runs what
        // falls due, so clicks made in quick succession are not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
    }

    /**
     * Polls for up to 10 seconds; a null or Boolean.FALSE result counts as not yet, and the test
     * fails with timed out if that is still the result at the end.
     */
    private static <T> T waitFor(java.util.function.Supplier<T> what) throws InterruptedException {
        T t = AppRun.waitFor(what, 10000);
        assertTrue("timed out", t != null && !Boolean.FALSE.equals(t));
        return t;
    }
}
