/*
 * Shared Robolectric helpers for the app's tests. startServer brings up a ShopServer on one port
 * kept for the whole run, points EndPoints at it, and resets process-wide state (sign-in, the
 * AsyncTask executor, the package signature, uncaught-exception printing) that would otherwise
 * leak between tests sharing one process. signIn writes a signed-in user into both the current
 * Application and FacebookSdk's context. waitFor is the polling loop the tests use to let
 * main-looper work and real background threads finish. The remaining helpers launch screens, nudge
 * the platform (a drawn frame, an available network) and search view trees by text or by type.
 */
package com.talravio.emeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.facebook.FacebookSdk;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.Utils.Utils;
import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.Splash;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import shopserver.ShopServer;

/** Test helper: the replacement shop server, the app pointed at it, and a wait that runs the main looper. */
public final class AppRun {
    private AppRun() {
    }

    /** The first server's port. Robolectric runs the test classes in one process (sandbox), where the app keeps the
     *  base it read first (ApiServices.BASE_URL, read once per process); so each test's server takes that port, as a
     *  device's server keeps its address across app restarts. */
    private static int port;

    /** Starts the server and points the app's own base-URL setting at it. */
    public static ShopServer startServer() throws Exception {
        ShopServer server = ShopServer.start(port);
        // Records the port the server reports, so the value that start(0) gets on the first call
        // becomes the port for the rest of the run.
        port = server.port();
        // Both calls run on every start, before any screen is built, so the app's endpoints follow
        // this server.
        EndPoints.setBaseUrl(server.baseUrl());
        EndPoints.refreshVariables();
        Application app = RuntimeEnvironment.getApplication();
        // The app reads the sign-in through FacebookSdk's context, which keeps the first test's Application for the
        // whole run: each test starts signed out there, as a fresh install does (signIn signs in there too).
        Utils.setLogin(FacebookSdk.getApplicationContext(), false);
        // No Play services answer the Facebook SDK's bind for the advertising id here, so each test's Application
        // leaves one thread of AsyncTask's shared pool waiting for good, and after some dozen tests the app's own
        // AsyncTasks would never run: they get a pool of this test's own.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
        // An installed app is always signed; Robolectric's package carries no signature.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("308201")};
        // Replaces the JVM-wide default handler on every start, so an uncaught exception on a
        // worker thread shows in the test output with its thread.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            System.out.println("UNCAUGHT " + t);
            e.printStackTrace(System.out);
        });
        return server;
    }

    /** Signs user id (Asha Rao, with email unless null) in as the app keeps a signed-in user, with session token;
     *  the server knows the session unless server is null. */
    public static void signIn(ShopServer server, int id, String email, String token) {
        Application app = RuntimeEnvironment.getApplication();
        SharedPref.init(app);
        // Mapping token to id in the server's data makes the server accept this session; with
        // server null, only the app side is signed in.
        if (server != null) server.data().tokens().put(token, id);
        // Both contexts get the user and the login flag, because the app reads sign-in through
        // FacebookSdk's context, which can be an earlier test's Application.
        for (Context c : new Context[] {app, FacebookSdk.getApplicationContext()}) {
            // The JSON is built by concatenation. With email null the email key is left out
            // entirely rather than set to null. For example, id 7 gives "id":7 followed by the
            // name fields.
            Utils.setUser(c, "{\"status\":200,\"success\":true,\"data\":{\"id\":" + id + ",\"firstname\":\"Asha\",\"lastname\":\"Rao\","
                    + (email == null ? "" : "\"email\":\"" + email + "\",") + "\"contact\":\"9876543210\"}}");
            Utils.setLogin(c, true);
        }
        // Set once, outside the loop, because setAccessToken takes no context.
        Utils.setAccessToken(token);
    }

    /** Runs the main looper (and real worker threads) until what gives a non-null, non-false value; gives up after
     *  three times millis, as a busy machine runs the worker threads slower. */
    public static <T> T waitFor(Supplier<T> what, long millis) throws InterruptedException {
        // For example, millis 5000 sets the deadline 15000 ms of wall time from now.
        long end = System.currentTimeMillis() + millis * 3;
        while (true) {
            // Idling first runs everything already queued on the main looper, so a result that is
            // ready on entry returns without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            T t = what.get();
            // Boolean.FALSE counts as not yet, so a supplier can return a condition. TRUE or any
            // other non-null value ends the wait and is returned.
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            // Checked after the supplier, so one last look is taken past the deadline before null
            // is returned.
            if (System.currentTimeMillis() > end) return null;
            // The 20 ms real sleep lets worker threads progress. idleFor then advances the
            // looper's clock by 100 ms and fires delayed posts, so simulated time runs ahead of
            // wall time.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Launches Splash and returns the Home it starts (started, resumed). */
    public static HomePageActivity launchFromSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Splash is only set up and not kept. The intent it starts is pulled from the
        // application's queue within 30 s of wall time.
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity(), 10000);
        assertNotNull("Splash started nothing", next);
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        // Home is built from Splash's own intent, so its extras match a real launch.
        return Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
    }

    /** Draws one frame of the activity's window (Robolectric does not draw on its own; drawing runs view animations such as the drawer's slide). */
    public static void drawFrame(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero size and a
        // root that has not been laid out reports 0.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
    }

    /** What the system does on a device when a network callback is registered: tells it the network is up. */
    public static void networkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each callback registered so far gets onAvailable with the shadow's active network;
        // callbacks registered later get nothing.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onAvailable(cm.getActiveNetwork());
        }
    }

    /** The texts of the shown TextViews under root. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so texts inside a
        // GONE or INVISIBLE parent never appear.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence s = ((TextView) v).getText();
            // Null and empty texts are dropped. The rest are collected depth-first, in child
            // order.
            if (s != null && s.length() > 0) out.add(s.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The first view of the given type under root (root included), else null. */
    public static <V extends View> V find(View root, Class<V> type) {
        // Pre-order: the root is tested before its children, and the first child subtree with a
        // match wins.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }
}
