/*
 * Robolectric tests that feed JSON action arrays through the Gson ActionAdapter, check the typed
 * ActionEvent objects it returns, then hand them to ActionExecutor and check the effects: tags and
 * campaign stored in SdkPreferences, a prescription delivered to the SDK listener, and error logs.
 * setUp saves and sets the static debug flag, and tearDown restores it and clears the listener,
 * because both are statics that would otherwise carry into later tests. Each test parses first,
 * then runs, then idles the main looper so that posted work has finished before the assertions.
 */
package com.melriro.core.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.google.gson.GsonBuilder;
import com.melriro.core.GlassesOnSdk;
import com.melriro.core.actions.models.ChangeCampaignNameAction;
import com.melriro.core.actions.models.ChangeMenuIconColorAction;
import com.melriro.core.actions.models.PublishPrescriptionAction;
import com.melriro.core.actions.models.SetTagAction;
import com.melriro.core.api.SdkEventListener;
import com.melriro.core.api.entities.ClientProfile;
import com.melriro.core.api.entities.Prescription;
import com.melriro.core.api.enums.GlassesOnSdkCloseReason;
import com.melriro.core.sdk.preferences.SdkPreferences;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Server actions parsed by the SDK's ActionAdapter/ActionFactory and run through the registry's handlers. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
    private Activity activity;
    /**
     * The static flag's value from before the test, put back in tearDown.
     */
    private boolean debugBefore;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The singleton is requested with this activity before the flag is touched; the return
        // value is not kept here.
        SdkPreferences.getInstance(activity);
        debugBefore = SdkPreferences.isDebugBuild;
        SdkPreferences.isDebugBuild = true; // the SDK's logcat switch, so its error logs can be seen
    }

    @After
    public void tearDown() {
        SdkPreferences.isDebugBuild = debugBefore;
        // The listener is a field on the SDK singleton, so the anonymous listener set by a test
        // would outlive it without this reset.
        GlassesOnSdk.getInstance(activity.getApplicationContext()).callback = null;
    }

    /** Parses a server reply (an action array) the way the SDK's requests do. */
    private static ActionEvent[] parse(String json) {
        // A new Gson instance on each call; only the ActionEvent[] type is routed through
        // ActionAdapter, which picks each element's class from its type field.
        return new GsonBuilder().registerTypeAdapter(ActionEvent[].class, new ActionAdapter()).create().fromJson(json, ActionEvent[].class);
    }

    private void run(ActionEvent[] actions) {
        com.melriro.core.ActionExecutor.instance.executeActions(activity, actions);
        // Idling runs whatever executeActions posted to the main looper, so the caller can assert
        // straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serverActionsAreParsedAndRunThroughTheirHandlers() {
        // An anonymous class can only capture effectively final locals, so the listener writes the
        // result into this mutable holder.
        AtomicReference<Prescription> published = new AtomicReference<>();
        GlassesOnSdk.getInstance(activity.getApplicationContext()).callback = new SdkEventListener() {
            @Override public void onResults(Prescription prescription) { published.set(prescription); }
            @Override public void onUserNeedsSupport() {}
            @Override public void onSdkClosed(GlassesOnSdkCloseReason reason) {}
            @Override public void onSdkRestarted(ClientProfile profile) {}
            @Override public void onReminderNotificationSchedule(Date when) {}
        };
        // Four actions of different types; only the first carries an id, which lands in eventId,
        // and its tag contains a semicolon that must survive whole.
        ActionEvent[] actions = parse("[{\"type\":\"SetTagAction\",\"id\":\"a1\",\"tag\":\"eye;left\"},"
                + "{\"type\":\"ChangeCampaignNameAction\",\"campaign\":\"spring\"},"
                + "{\"type\":\"ChangeMenuIconColorAction\",\"iconColor\":\"white\"},"
                + "{\"type\":\"PublishPrescriptionAction\",\"prescription\":{\"l_sph\":\"-1.25\",\"l_cyl\":\"-0.50\",\"l_axis\":\"90\","
                + "\"r_sph\":\"-1.00\",\"r_cyl\":\"0.00\",\"r_axis\":\"0\",\"pd\":\"62\"}}]");

        assertEquals(4, actions.length);
        assertTrue(actions[0] instanceof SetTagAction);
        assertEquals("a1", actions[0].eventId);
        assertEquals("eye;left", ((SetTagAction) actions[0]).tag);
        assertEquals("spring", ((ChangeCampaignNameAction) actions[1]).campaign);
        // The colour name white comes back as the ARGB int 0xFFFFFFFF, which is opaque white.
        assertEquals(0xFFFFFFFF, ((ChangeMenuIconColorAction) actions[2]).iconColor);
        assertTrue(actions[3] instanceof PublishPrescriptionAction);

        run(actions);

        SdkPreferences prefs = SdkPreferences.getInstance(activity);
        // Tags are kept as a string set under the key tags; with a null default, a missing set
        // fails the test with a NullPointerException rather than an assertion.
        assertTrue(prefs.preferences.getStringSet("tags", null).contains("eye;left"));
        assertEquals("spring", prefs.preferences.getString("KEY.CAMPAIGN", null));
        assertEquals("-1.25", published.get().getLeftSph());
        assertEquals("-1.00", published.get().getRightSph());
        // Running the actions must log nothing at ERROR level under tag g.
        assertTrue(ShadowLog.getLogsForTag("g").stream().noneMatch(l -> l.type == android.util.Log.ERROR));
    }

    /** An unknown type is logged by ActionFactory and left as a null slot, which the dispatcher skips; the rest still run. */
    @Test
    public void unknownServerActionIsLoggedAndSkipped() {
        SdkPreferences prefs = SdkPreferences.getInstance(activity);
        // The first element's type has no registered action; the second is valid and has no id.
        ActionEvent[] actions = parse("[{\"type\":\"NoSuchServerAction\",\"value\":1},{\"type\":\"SetTagAction\",\"tag\":\"mode;kept\"}]");

        assertEquals(2, actions.length);
        // Parsing does not throw on the unknown type; that slot comes back null and the array
        // length stays 2.
        assertNull(actions[0]);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("[NoSuchServerAction] actionType not found")));

        run(actions);

        // The valid action after the null slot still ran, so the null slot did not stop the run.
        assertTrue(prefs.preferences.getStringSet("tags", null).contains("mode;kept"));
    }
}
