/*
 * Robolectric tests of the cash wallet and contacts screens, each opened by clicking a dashboard
 * view, against a local ShopServer. Before each test the server is started and the app signed in
 * as user 1. openFromDashboard builds the dashboard, clicks the chosen view, checks which activity
 * was started and builds that activity from the intent; rows lays a list out so its texts can be
 * read. The first test seeds user 1's wallet on the server and checks the balance, the usable
 * split, the refer code, the passbook rows and the invite arrow's intent. The second adds a
 * registered user and two contacts, checks how they split into members and invites, and checks
 * that an invite SMS ends with the refer code.
 */
package com.talravio.emeapp.views.activities;

import static com.talravio.emeapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talravio.emeapp.AppRun;
import com.talravio.emeapp.R;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import shopserver.ShopServer;

/** The EME cash wallet and the invite-contacts screen, opened from the user dashboard, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private ShopServer server;

    @Before
    public void signedInAsAsha() throws Exception {
        server = AppRun.startServer();
        // user 1 of the seed data, with a session the server knows
        AppRun.signIn(server, 1, null, "s1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * One passbook entry, with the keys the server's wallet entries use.
     */
    private static JsonObject entry(String action, int amount, String datetime, int expire, boolean usable) {
        JsonObject e = new JsonObject();
        e.addProperty("action_type", action);
        e.addProperty("amount", amount);
        e.addProperty("datetime", datetime);
        e.addProperty("expire", expire);
        e.addProperty("usable", usable);
        return e;
    }

    /** What the dashboard's view starts when clicked, built and set up. */
    private <A extends Activity> A openFromDashboard(java.util.function.Function<UserDashboardActivity, View> button, Class<A> screen) throws Exception {
        UserDashboardActivity dash = Robolectric.buildActivity(UserDashboardActivity.class).setup().get();
        button.apply(dash).performClick();
        Intent intent = waitFor(() -> shadowOf(dash).getNextStartedActivity(), 10000);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> rows(RecyclerView list) {
        // Exactly 1080 px wide and at most 4000 px tall, so every row of these short lists is
        // bound before its texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return AppRun.visibleTexts(list);
    }

    @Test
    public void walletShowsTheServersBalanceAndPassbook() throws Exception {
        // The server serves this object as it stands, so the changes below show up in the screen's
        // reply.
        JsonObject wallet = server.data().wallet(1);
        wallet.addProperty("joining_bonus", 100);
        JsonArray entries = wallet.getAsJsonArray("entries");
        // Usable entries add up to -50 + 100 = 50 and the one unusable entry is 100, the two
        // amounts asserted below.
        entries.add(entry("Order 100001", -50, "2026-12-10T18:20:00", 0, true));
        entries.add(entry("Referral bonus", 100, "2026-12-02T09:15:00", 30, false));
        entries.add(entry("Joining bonus", 100, "2026-11-28T11:00:00", 60, true));

        EMECashActivity cash = openFromDashboard(d -> d.my_coolcash, EMECashActivity.class);
        // One row per seeded entry.
        assertNotNull(waitFor(() -> cash.rvWalletList.getAdapter() != null
                && cash.rvWalletList.getAdapter().getItemCount() == 3, 10000));
        assertEquals("Dear Asha", cash.tvAccountName.getText().toString());
        assertEquals("Rs. 100", cash.tvWalletAmount.getText().toString());
        assertEquals("ASHA1", cash.btnCode.getText().toString());
        assertEquals("50", cash.tvUsaBLEAmount.getText().toString());
        assertEquals("100", cash.tvNonUsaBLEAmount.getText().toString());
        List<String> lines = rows(cash.rvWalletList);
        // Each entry gives four texts, in the order seeded: action, amount, the datetime with its
        // T turned into a space, and expire.
        assertEquals(List.of("Order 100001", "-50", "2026-12-10 18:20:00", "0",
                "Referral bonus", "100", "2026-12-02 09:15:00", "30",
                "Joining bonus", "100", "2026-11-28 11:00:00", "60"), lines);

        // how it works: its invite arrow opens the contacts screen to invite
        cash.how_earn.performClick();
        waitFor(() -> cash.pager.getCurrentItem() == 1, 2000);
        cash.inite_arror.performClick();
        Intent invite = shadowOf(cash).getNextStartedActivity();
        assertEquals(EMEContactsActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("2", invite.getStringExtra("data"));
    }

    @Test
    public void contactsSplitIntoMembersAndInvitesThatCarryTheReferCode() throws Exception {
        JsonObject ravi = new JsonObject();
        ravi.addProperty("id", 2);
        ravi.addProperty("firstname", "Ravi");
        ravi.addProperty("contact", "9123456780");
        // A registered user whose contact field has the same ten digits as the first contact
        // below, which adds a country prefix and spaces; that contact is expected among the
        // members.
        server.data().users().add(ravi);
        for (String[] c : new String[][]{{"Ravi Kumar", "+91 91234 56780"}, {"Meena", "9000000001"}}) {
            JsonObject contact = new JsonObject();
            contact.addProperty("name", c[0]);
            contact.addProperty("phoneNumber", c[1]);
            // The contact list the server holds for user 1.
            server.data().contacts(1).add(contact);
        }

        EMEContactsActivity contacts = openFromDashboard(d -> d.cool_contacts, EMEContactsActivity.class);
        RecyclerView members = contacts.findViewById(R.id.cool_recy);
        RecyclerView toInvite = contacts.findViewById(R.id.not_cool_recy);
        // One member and one invite expected.
        assertNotNull(waitFor(() -> members.getAdapter().getItemCount() == 1 && toInvite.getAdapter().getItemCount() == 1, 10000));
        assertEquals(List.of("Ravi Kumar", "+91 91234 56780"), rows(members));
        // containsAll, since the invite row may show more texts than these.
        assertTrue(rows(toInvite).containsAll(List.of("Meena", "9000000001", "Get ₹100 EMECash")));

        // the wallet reply's refer code goes into the invite (the reply is served, then delivered on the main looper)
        assertNotNull(waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("wallethome")), 10000));
        // A condition that never holds makes this a plain 300 ms wait. It gives the wallet reply
        // time to reach the screen on the main looper before the invite is built.
        waitFor(() -> false, 300);
        // The first invite row's invite button, which starts the SMS intent.
        toInvite.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.invite).performClick();
        Intent sms = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9000000001", sms.getData().toString());
        assertTrue(sms.getStringExtra("sms_body").endsWith("refer_code=ASHA1"));
    }
}
