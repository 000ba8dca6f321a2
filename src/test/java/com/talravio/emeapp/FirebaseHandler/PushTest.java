/*
 * Feeds a cart-type data message straight to MyFirebaseMessagingService.onMessageReceived, then
 * checks the one notification it posts and follows that notification's content intent. The tap
 * must start HomePageActivity, which must in turn start CartActivity once it is set up, so the
 * test waits on Home's own started-activity queue. The server runs for each test so that Home's
 * requests reach a live ShopServer.
 */
package com.talravio.emeapp.FirebaseHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.views.activities.CartActivity;
import com.talravio.emeapp.views.activities.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** A pushed message, as Firebase hands it to the app's messaging service, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCartPushShowsANotificationWhoseTapOpensTheCartThroughHome() throws Exception {
        // Only create() is run; onMessageReceived is then called directly, without Firebase
        // delivering anything.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Only data keys are set. type selects the cart route, and topic and msg must become the
        // title and text checked below.
        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm.example")
                .addData("type", "cart").addData("topic", "Still thinking?").addData("msg", "Your frames wait in the cart").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one posted notification is expected, so a second post fails this check.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Still thinking?", shadowOf(shown).getContentTitle().toString());
        assertEquals("Your frames wait in the cart", shadowOf(shown).getContentText().toString());

        // send() on the PendingIntent records the activity start with the application, where
        // getNextStartedActivity finds it.
        shown.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), tapped.getComponent().getClassName());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, tapped).setup().get();
        // Home must start the cart itself, possibly after looper or worker work, so this polls for
        // up to 15 s of wall time.
        Intent next = AppRun.waitFor(() -> shadowOf(home).getNextStartedActivity(), 5000);
        assertNotNull(next);
        assertEquals(CartActivity.class.getName(), next.getComponent().getClassName());
    }
}
