// Plain stand-in for the eye-test SDK's server (not the real server), one flow: the lenses-and-pupils flow's first
// action (the QR pairing page), the pairing upload (the QR frame), and the result step; plus the SDK's UI texts. It measures nothing: the
// result carries the prescription values that the test registered for the pairing token it put in the QR code.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The flow, as the SDK code reads it:
 * <ul>
 * <li>mobile/init's campaign_assets: one sound, served under {@link #ASSETS}, and the UI texts from {@link #TEXTS}
 * (the SDK's StringAssets takes each "plain/text" entry's value as the text for its name);</li>
 * <li>mobile/init's flows.lensesAndPupils: a GoToNextPageAction to a QRScanPage whose url_request is {@link #PAIR};</li>
 * <li>POST {@link #PAIR} (the SDK's MobileSocketRequest: multipart with the QR's token as "value", its code as
 * "pairedDeviceId" and the frame as "image") answers the next actions: a PublishPrescriptionAction and a
 * GoToNextPageAction to the PrescriptionPage, both with the values of the token's session.</li>
 * </ul>
 */
public final class SdkFlowStandIn {

    /** The pairing upload's path, relative to the SDK host (the QR page's url_request). */
    static final String PAIR = "sdk-flow/pair";

    /** A pairing session: the values its result step carries (as the server sends them, strings). */
    public static final class Session {
        public final String code;
        public final String rSph, rCyl, rAxis, lSph, lCyl, lAxis, pd;
        volatile int uploads;

        Session(String code, String rSph, String rCyl, String rAxis, String lSph, String lCyl, String lAxis, String pd) {
            this.code = code;
            this.rSph = rSph;
            this.rCyl = rCyl;
            this.rAxis = rAxis;
            this.lSph = lSph;
            this.lCyl = lCyl;
            this.lAxis = lAxis;
            this.pd = pd;
        }
    }

    private static final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private SdkFlowStandIn() {
    }

    static void install(ShopServer server) {
        server.route("POST", PAIR, SdkFlowStandIn::pair);
        server.route("GET", ASSETS + "*", SdkFlowStandIn::asset);
    }

    /** Where the flow's downloadable assets are served, relative to the server's base. */
    static final String ASSETS = "sdk-flow/assets/";

    /** The one sound asset: a single silent MPEG-1 Layer III frame (128 kbit/s, 44.1 kHz), 417 bytes. */
    static final String SOUND = "pairing.mp3";

    /** The SDK's UI texts (text key -> English text), relative to the project root like ShopServer.DEFAULT_DATA. */
    static final String TEXTS = "stubs/server/data/sdk_texts.json";

    /**
     * mobile/init's campaign_assets: the asset the setup screen downloads before Continue (priority 1). The
     * SDK needs at least one asset of priority 1 or lower to count its download progress. Then one "plain/text"
     * entry per text key, its value the text itself (not downloaded: the SDK reads it from this list).
     */
    static JsonArray assets(Request r) {
        JsonObject sound = new JsonObject();
        sound.addProperty("name", SOUND);
        sound.addProperty("value", r.base + ASSETS + SOUND);
        sound.addProperty("type", "audio/mpeg");
        sound.addProperty("priority", 1);
        JsonArray list = new JsonArray();
        list.add(sound);
        for (Map.Entry<String, JsonElement> text : texts().entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", text.getKey());
            entry.add("value", text.getValue());
            entry.addProperty("type", "plain/text");
            list.add(entry);
        }
        return list;
    }

    private static JsonObject texts() {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(TEXTS)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Reply asset(Request r) {
        if (!r.path.equals(ASSETS + SOUND)) return Reply.error(404, "no such asset");
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        return new Reply(200, "audio/mpeg", frame);
    }

    /**
     * What the computer's page shows as a QR code: a link to the server with a new pairing token and code.
     * The session's result carries the given values.
     */
    public static String pairingLink(ShopServer server, String rSph, String rCyl, String rAxis,
                                     String lSph, String lCyl, String lAxis, String pd) {
        String token = UUID.randomUUID().toString();
        String code = Integer.toString(sessions.size() + 1);
        sessions.put(token, new Session(code, rSph, rCyl, rAxis, lSph, lCyl, lAxis, pd));
        return server.baseUrl() + "?token=" + token + "&code=" + code;
    }

    /** How many pairing uploads (QR frames) the session of the link's token received. */
    public static int uploads(String link) {
        Session s = sessions.get(link.substring(link.indexOf("token=") + 6, link.indexOf("&code=")));
        return s == null ? 0 : s.uploads;
    }

    /** mobile/init's action list for a flow: the pairing page for lensesAndPupils, none for the others. */
    static JsonArray flowActions(String flow) {
        JsonArray actions = new JsonArray();
        if (!"lensesAndPupils".equals(flow)) return actions;
        JsonObject page = new JsonObject();
        page.addProperty("type", "QRScanPage");
        page.addProperty("id", "qr_pairing");
        page.addProperty("url_request", PAIR);
        page.addProperty("scanner_rect_width", 250);
        page.addProperty("scanner_rect_height", 250);
        page.add("actions", new JsonArray());
        actions.add(goToPage(page));
        return actions;
    }

    private static JsonObject goToPage(JsonObject page) {
        JsonObject action = new JsonObject();
        action.addProperty("type", "GoToNextPageAction");
        action.addProperty("transitionType", "fadein");
        action.add("page", page);
        return action;
    }

    /** The pairing upload: an unknown token is refused; a known one gets its result step. */
    private static Reply pair(Request r) {
        Map<String, String> parts = multipartTexts(r);
        Session s = sessions.get(parts.getOrDefault("value", ""));
        if (s == null || !s.code.equals(parts.get("pairedDeviceId"))) {
            return Reply.error(404, "no pairing for this code");
        }
        s.uploads++;

        JsonObject prescription = new JsonObject();
        prescription.addProperty("r_sph", s.rSph);
        prescription.addProperty("r_cyl", s.rCyl);
        prescription.addProperty("r_axis", s.rAxis);
        prescription.addProperty("l_sph", s.lSph);
        prescription.addProperty("l_cyl", s.lCyl);
        prescription.addProperty("l_axis", s.lAxis);
        prescription.addProperty("pd", s.pd);
        prescription.addProperty("is_pd_oor", false);
        prescription.addProperty("is_pd_session_timedout", false);

        JsonObject publish = new JsonObject();
        publish.addProperty("type", "PublishPrescriptionAction");
        publish.add("prescription", prescription);

        JsonObject copyGlass = new JsonObject();
        copyGlass.addProperty("sph", "SPH");
        copyGlass.addProperty("cyl", "CYL");
        copyGlass.addProperty("axis", "AXIS");
        copyGlass.addProperty("right", "Right");
        copyGlass.addProperty("left", "Left");
        JsonObject pdLabel = new JsonObject();
        pdLabel.addProperty("title", "PD");
        pdLabel.addProperty("unit", "mm");
        JsonObject table = new JsonObject();
        table.add("copyGlass", copyGlass);
        table.add("pd", pdLabel);
        JsonObject view = new JsonObject();
        view.addProperty("type", "FullPrescriptionView");
        view.add("prescription", prescription);
        view.add("tableResources", table);
        JsonObject page = new JsonObject();
        page.addProperty("type", "PrescriptionPage");
        page.addProperty("id", "prescription_result");
        page.addProperty("mainTitle", "Your results");
        page.addProperty("title", "Prescription");
        page.add("prescription_view", view);

        JsonArray next = new JsonArray();
        next.add(publish);
        next.add(goToPage(page));
        return Reply.ok(next);
    }

    /** The text parts of a multipart/form-data body (name -> value); binary parts are skipped by the reader. */
    private static Map<String, String> multipartTexts(Request r) {
        Map<String, String> out = new ConcurrentHashMap<>();
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return out;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        for (String part : r.body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            int n = headers.indexOf("name=\"");
            if (n < 0 || headers.contains("filename=")) continue;
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            out.put(name, value);
        }
        return out;
    }
}
