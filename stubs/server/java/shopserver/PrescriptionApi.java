// Replacement for the shop's REST backend (not the real server): the typed-in prescription paths, answered from ShopData.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The prescription routes (relative to the base): POST prescriptionUpdate/LINE (the eye powers of an order line,
 * typed in or scanned), GET prescriptionGet/LINE (them back) and GET is_add_required/LENS (whether the lens needs
 * the near addition). LINE is the app's orderDet_id: the order's id times 100 plus the line's place in the order
 * (1, 2, ...). The prescription is kept on the order's line as "prescription".
 */
final class PrescriptionApi {

    /** The app's success status for these paths. */
    static final int OK = 2000;

    /** What prescriptionUpdate/ takes (the app's names), and what prescriptionGet/ answers for each. */
    private static final String[][] FIELDS = {
            {"lsphere", "lSphere"}, {"rsphere", "rSphere"}, {"lcylinder", "lCylinder"}, {"rcylinder", "rCylinder"},
            {"laxis", "lAxis"}, {"raxis", "rAxis"}, {"odleft", "odLeft"}, {"odright", "odRight"},
            {"pdleft", "pdLeft"}, {"pdright", "pdRight"}, {"additional", "additionalInfo"}};

    private PrescriptionApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("POST", "prescriptionUpdate/*", r -> update(data, r));
        server.route("GET", "prescriptionGet/*", r -> get(data, r));
        server.route("GET", "is_add_required/*", r -> addRequired(data, r));
    }

    /** The order line id the app calls orderDet_id: order id * 100 + place (from 1). */
    static int lineId(String orderId, int index) {
        return Integer.parseInt(orderId) * 100 + index + 1;
    }

    /** The last path segment as a number, or -1. */
    private static int tail(Request r) {
        String[] parts = r.path.split("/");
        try {
            return Integer.parseInt(parts[parts.length - 1]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The line with id (a copy), or null. */
    private static JsonObject line(ShopData d, int id) {
        if (id < 100) return null;
        JsonObject order = d.order(String.valueOf(id / 100));
        int index = id % 100 - 1;
        if (order == null || index < 0 || index >= order.getAsJsonArray("items").size()) return null;
        return order.getAsJsonArray("items").get(index).getAsJsonObject();
    }

    /** The lens with id in the data file, or null. */
    private static JsonObject lens(ShopData d, int id) {
        for (JsonElement e : d.lenses()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Bifocal and progressive lenses read near through the lower part: they need the addition. */
    private static boolean needsAdd(JsonObject lens) {
        String type = lens.has("power_type") ? lens.get("power_type").getAsString().toLowerCase(Locale.ROOT) : "";
        return type.contains("bifocal") || type.contains("progressive");
    }

    // GET is_add_required/LENS/ -> {status 2000, success, is_add}; an unknown lens -> {status 404, success false, msg}
    private static Reply addRequired(ShopData d, Request r) {
        JsonObject lens = lens(d, tail(r));
        if (lens == null) return Reply.ok(PaymentApi.body(404, false, "No such lens"));
        JsonObject body = PaymentApi.body(OK, true, "");
        body.addProperty("is_add", needsAdd(lens));
        return Reply.ok(body);
    }

    // POST prescriptionUpdate/LINE/ (lsphere, rsphere, lcylinder, rcylinder, laxis, raxis, odleft, odright, pdleft,
    // pdright, additional, lens_id, userId, skuid, isScanned) -> {status 2000, success, msg}, or {status 4000, msg}
    private static Reply update(ShopData d, Request r) {
        int id = tail(r);
        JsonObject line = line(d, id);
        if (line == null || !line.get("sku").getAsString().equals(r.param("skuid"))) {
            return Reply.ok(PaymentApi.body(4000, false, "No such item in your orders"));
        }
        if (r.param("lsphere").isEmpty() || r.param("rsphere").isEmpty()) {
            return Reply.ok(PaymentApi.body(4000, false, "Spherical value cannot be empty"));
        }
        for (String axis : new String[]{"laxis", "raxis"}) {
            String value = r.param(axis);
            if (!value.isEmpty() && (!value.matches("[0-9]{1,3}") || Integer.parseInt(value) > 180)) {
                return Reply.ok(PaymentApi.body(4000, false, "Axis should lie between the range of 0-180"));
            }
        }
        JsonObject prescription = new JsonObject();
        for (String[] f : FIELDS) {
            if (!r.param(f[0]).isEmpty()) prescription.addProperty(f[0], r.param(f[0]));
        }
        prescription.addProperty("scanned", Boolean.parseBoolean(r.param("isScanned")));
        String orderId = String.valueOf(id / 100);
        JsonArray items = d.order(orderId).getAsJsonArray("items");
        items.get(id % 100 - 1).getAsJsonObject().add("prescription", prescription);
        d.updateOrder(orderId, "items", items);
        return Reply.ok(PaymentApi.body(OK, true, "Your prescription is saved."));
    }

    // GET prescriptionGet/LINE/ -> {status 2000, success, lSphere, rSphere, lCylinder, rCylinder, lAxis, rAxis,
    // odLeft, odRight, pdLeft, pdRight, additionalInfo} (the ones stored); none stored -> {status 2000, success false}
    private static Reply get(ShopData d, Request r) {
        JsonObject line = line(d, tail(r));
        if (line == null) return Reply.ok(PaymentApi.body(4000, false, "No such item in your orders"));
        if (!line.has("prescription")) return Reply.ok(PaymentApi.body(OK, false, "No prescription yet"));
        JsonObject prescription = line.getAsJsonObject("prescription");
        JsonObject body = PaymentApi.body(OK, true, "");
        for (String[] f : FIELDS) {
            if (prescription.has(f[0])) body.addProperty(f[1], prescription.get(f[0]).getAsString());
        }
        return Reply.ok(body);
    }
}
