// Replacement for the shop's REST backend (not the real server): a status, a content type and a body.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Reply {

    public final int status;
    public final String contentType;
    public final byte[] body;
    /** Extra response headers (e.g. the session token the app keeps from a login reply). */
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static Reply ok(JsonElement json) {
        return json(200, json);
    }

    /** The shop's error shape, which the app's error readers take apart: status, success, msg. */
    public static Reply error(int httpStatus, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", httpStatus);
        body.addProperty("success", false);
        body.addProperty("msg", msg);
        return json(httpStatus, body);
    }
}
