package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.visibleTexts;
import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import com.talravio.emeapp.Utils.SharedPref;
import com.talravio.emeapp.Utils.Utils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import shopserver.ShopServer;

/** The start path against the replacement shop server: Splash, Home, drawer, cart badge, forced update, server switcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private List<String> textsOnceShown(android.app.Activity a, String text) throws Exception {
        View root = a.getWindow().getDecorView();
        waitFor(() -> visibleTexts(root).contains(text), 8000);
        return visibleTexts(root);
    }

    /** Also the README's start command: prints what Home shows and writes target/screens/home.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void splashOpensHomeWithTheServersSections() throws Exception {
        android.app.Activity home = AppRun.launchFromSplash();
        List<String> texts = textsOnceShown(home, "Latest Sunglasses Collection");
        System.out.println("Home shows: " + texts);
        View root = home.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/home.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(texts.toString(), texts.containsAll(List.of(
                "Trending Eyeglasses", "Latest Sunglasses Collection", "New Arrivals", "Eyeglasses Brands", "Offers",
                "Classic Round Eyeglasses", "Aviator Sunglasses", "Computer Glasses", "9876543210")));
    }

    @Test
    public void drawerShowsTheServersMenu() throws Exception {
        HomePageActivity home = AppRun.launchFromSplash();
        AppRun.networkAvailable();
        home.navigation.performClick();
        DrawerLayout drawers = home.findViewById(R.id.main_drawer_layout);
        View drawer = home.findViewById(R.id.main_navigation_drawer_fragment);
        waitFor(() -> {
            AppRun.drawFrame(home);
            return drawers.isDrawerOpen(Gravity.START) && visibleTexts(drawer).contains("Power Sunglasses");
        }, 8000);
        assertTrue(drawers.isDrawerOpen(Gravity.START));
        List<String> texts = visibleTexts(drawer);
        assertTrue(texts.toString(), texts.containsAll(List.of("Eyeglasses", "Sunglasses", "Power Sunglasses", "Offers")));
    }

    @Test
    public void cartBadgeShowsTheServersCount() throws Exception {
        server.data().addToCart(Utils.getNonLoginUser(), "EG-1002", 2);
        server.data().addToCart(Utils.getNonLoginUser(), "SG-2002", 1);
        HomePageActivity home = AppRun.launchFromSplash();
        TextView badge = home.counter;
        waitFor(() -> badge.getVisibility() == View.VISIBLE, 8000);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void newerForcedVersionOpensUpdateApp() throws Exception {
        server.data().setAppVersion(99, true);
        AppRun.launchFromSplash();
        Intent update = waitFor(() -> shadowOf(app).getNextStartedActivity(), 8000);
        assertNotNull(update);
        assertEquals(UpdateApp.class.getName(), update.getComponent().getClassName());
    }

    @Test
    public void customServerIsWhereTheNextRequestGoes() throws Exception {
        ShopServer custom = ShopServer.start(0);
        // the switcher ends the process after scheduling its restart; here that exit is refused
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(java.security.Permission perm) { }
        });
        try {
            HomePageActivity home = AppRun.launchFromSplash();
            home.change_base_url.performClick();
            ListView menu = AppRun.find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class);
            int custom_row = -1;
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                if (String.valueOf(menu.getAdapter().getItem(i)).equals("Custom")) custom_row = i;
            }
            menu.performItemClick(null, custom_row, custom_row);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.base_url_et)).setText(custom.baseUrl().replaceAll("/$", ""));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> !SharedPref.read("APP_BASE_URL", "").equals(server.baseUrl()), 2000);
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(custom.baseUrl(), SharedPref.read("APP_BASE_URL", ""));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Intent restart = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(Splash.class.getName(), restart.getComponent().getClassName());

        AppRun.launchFromSplash();
        assertNotNull(waitFor(() -> custom.requests().contains("GET /new_homescreen/"), 8000));
        custom.stop();
    }
}
