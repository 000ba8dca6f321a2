// Plain stand-in for the eye-test SDK's server (not the real server): it answers mobile/init only,
// with settings, the flows it serves (their first actions from SdkFlowStandIn), the flow's assets and UI texts
// (SdkFlowStandIn) and per-flow device support.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GET mobile/init (the SDK appends "mobile/init" to its host) -> the sections the SDK's
 * mobile-init handlers read: campagin-properties, mobile-settings, menu-actions, flows, assets,
 * is-device-supported-per-flow, native-flows, first-flow-actions.
 */
public final class SdkServerStandIn {

    /** The flow names the SDK knows (GlassesOnSdkFlow); each is served with SdkFlowStandIn's action list for it. */
    static final String[] FLOWS = {
            "lensesAndPupils", "deviceCalibration", "eyes", "lenses", "lensesMultiFocal", "pupilsDistance",
            "faceDistanceCalibration"
    };

    /** Test-only switch: flows listed here are answered as not supported on the asking device. */
    public static final Set<String> unsupportedFlows = ConcurrentHashMap.newKeySet();

    private SdkServerStandIn() {
    }

    static void install(ShopServer server) {
        server.route("GET", "mobile/init", SdkServerStandIn::init);
    }

    private static Reply init(Request r) {
        JsonObject campaign = new JsonObject();
        campaign.add("id", JsonNull.INSTANCE);
        campaign.addProperty("shouldSendQrVerifyImages", false);
        campaign.addProperty("show_camera_low_res_alert_page", false);
        campaign.add("mobileSoundVolume", JsonNull.INSTANCE);
        campaign.addProperty("isServerDebugMode", false);

        JsonObject settings = new JsonObject();
        settings.addProperty("force_android_version", "0");

        JsonObject flows = new JsonObject();
        JsonArray support = new JsonArray();
        for (String flow : FLOWS) {
            flows.add(flow, SdkFlowStandIn.flowActions(flow));
            JsonObject entry = new JsonObject();
            entry.addProperty("flow", flow);
            entry.addProperty("supported", !unsupportedFlows.contains(flow));
            support.add(entry);
        }
        JsonObject supported = new JsonObject();
        supported.add("flows", support);

        JsonObject assets = new JsonObject();
        assets.add("campaign_assets", SdkFlowStandIn.assets(r));
        JsonObject firstFlow = new JsonObject();
        firstFlow.add("actions", new JsonArray());

        JsonObject body = new JsonObject();
        body.add("campagin-properties", campaign);
        body.add("mobile-settings", settings);
        body.add("menu-actions", new JsonObject());
        body.add("flows", flows);
        body.add("assets", assets);
        body.add("is-device-supported-per-flow", supported);
        body.add("native-flows", new JsonObject());
        body.add("first-flow-actions", firstFlow);
        return Reply.ok(body);
    }
}
