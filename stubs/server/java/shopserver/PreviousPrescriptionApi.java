// Replacement for the shop's REST backend (not the real server): the session's earlier prescriptions, reused or deleted.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The earlier-prescription routes (relative to the base), for the session the request's Authorization header
 * names: the orders it placed (OrdersApi.sessionOrders) and the images
 * uploaded for their lines (ShopData.prescriptionImages(), records id, user_id, order_id, order_det_id, skuid,
 * image, created). An order line is the app's orderDet_id: order id * 100 + its line number (from 1).
 * <ul>
 * <li>POST get-prescription-images/ -> {status 2000, success, prescription_card_list: [the typed-in prescriptions
 * kept on the session's order lines, id = the line], prescription_image_list: [the uploaded images, newest first:
 * id, precription_image, upload_time, order_details_id]}; no session -> 401;</li>
 * <li>POST update-pres-from-old-pres/ (userId, to_od_id, from_pres_id, is_image_rx): puts an earlier prescription on
 * the line to_od_id: a card (from_pres_id = its line) copies that line's "prescription"; an image (is_image_rx true)
 * gets a record for the line that repeats the image (the list shows each image once, as first uploaded)
 * -> {status 2000, success, msg}, else {status 4000, success false, msg};</li>
 * <li>POST del-od-prescription/ (userId, od_id): removes the line's image records -> {status 2000, success, msg},
 * or {status 4000, success false, msg} when the line has none.</li>
 * </ul>
 * get_prescription_image/ (a line's newest image) is served with the upload, in PrescriptionUploadApi.
 */
final class PreviousPrescriptionApi {

    static final int OK = 2000;
    static final int REFUSED = 4000;

    /** The typed-in prescription's keys on an order line that the app's prescription card reads. */
    private static final String[] CARD_KEYS = {"rsphere", "rcylinder", "raxis", "odright", "pdright", "lsphere",
            "lcylinder", "laxis", "odleft", "pdleft", "additional", "right_segment_height", "left_segment_height"};

    private PreviousPrescriptionApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("POST", "get-prescription-images", r -> list(data, r));
        server.route("POST", "update-pres-from-old-pres", r -> reuse(data, r));
        server.route("POST", "del-od-prescription", r -> delete(data, r));
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The session's signed-in user id, or "". */
    private static String userId(ShopData d, Request r) {
        JsonObject user = AccountApi.user(d, r);
        return user == null ? "" : text(user, "id");
    }

    /** The session's order holding the line lineId, or null. */
    private static JsonObject orderOf(ShopData d, Request r, String lineId) {
        int id;
        try {
            id = Integer.parseInt(lineId.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        for (JsonObject o : OrdersApi.sessionOrders(d, r)) {
            if (text(o, "order_id").equals(String.valueOf(id / 100))
                    && id % 100 >= 1 && id % 100 <= o.getAsJsonArray("items").size()) return o;
        }
        return null;
    }

    private static JsonObject line(JsonObject order, String lineId) {
        return order.getAsJsonArray("items").get(Integer.parseInt(lineId.trim()) % 100 - 1).getAsJsonObject();
    }

    /** An image record is the session's when its line is one of the session's orders' or it names the session's user. */
    private static boolean mine(ShopData d, Request r, JsonObject record, String user) {
        return orderOf(d, r, text(record, "order_det_id")) != null || (!user.isEmpty() && user.equals(text(record, "user_id")));
    }

    private static int number(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // POST get-prescription-images/ -> {status 2000, success, prescription_card_list, prescription_image_list}
    private static Reply list(ShopData d, Request r) {
        String user = userId(d, r);
        List<JsonObject> orders = OrdersApi.sessionOrders(d, r);
        if (user.isEmpty() && d.sessionCart(r.header("Authorization")).isEmpty()) {
            return Reply.error(401, "Please login to continue");
        }
        JsonArray cards = new JsonArray();
        for (int o = 0; o < orders.size(); o++) {
            JsonArray items = orders.get(o).getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) {
                JsonObject prescription = items.get(i).getAsJsonObject().getAsJsonObject("prescription");
                if (prescription == null) continue;
                JsonObject card = new JsonObject();
                card.addProperty("id", Integer.parseInt(text(orders.get(o), "order_id")) * 100 + i + 1);
                for (String key : CARD_KEYS) {
                    if (prescription.has(key)) card.addProperty(key, text(prescription, key));
                }
                cards.add(card);
            }
        }
        List<JsonObject> uploads = new ArrayList<>();
        java.util.Set<String> shown = new java.util.HashSet<>();
        synchronized (d) {
            for (JsonObject record : d.prescriptionImages()) {
                if (!mine(d, r, record, user) || !shown.add(text(record, "image"))) continue;
                JsonObject image = new JsonObject();
                image.addProperty("id", number(record, "id"));
                image.addProperty("precription_image", text(record, "image"));
                // the app reads an ISO local date-time
                image.addProperty("upload_time", text(record, "created").replace(' ', 'T'));
                image.addProperty("order_details_id", number(record, "order_det_id"));
                uploads.add(0, image);
            }
        }
        JsonArray images = new JsonArray();
        for (JsonObject image : uploads) images.add(image);
        JsonObject body = PaymentApi.body(OK, true, "");
        body.add("prescription_card_list", cards);
        body.add("prescription_image_list", images);
        return Reply.ok(body);
    }

    // POST update-pres-from-old-pres/ (userId, to_od_id, from_pres_id, is_image_rx) -> {status, success, msg}
    private static Reply reuse(ShopData d, Request r) {
        String to = r.param("to_od_id").trim();
        String from = r.param("from_pres_id").trim();
        JsonObject order = orderOf(d, r, to);
        if (order == null) return Reply.ok(PaymentApi.body(REFUSED, false, "This order item was not found."));
        if (Boolean.parseBoolean(r.param("is_image_rx"))) {
            String user = userId(d, r);
            synchronized (d) {
                JsonObject source = null;
                int last = 0;
                for (JsonObject record : d.prescriptionImages()) {
                    if (text(record, "id").equals(from) && mine(d, r, record, user)) source = record;
                    last = Math.max(last, number(record, "id"));
                }
                if (source == null) return Reply.ok(PaymentApi.body(REFUSED, false, "This prescription was not found."));
                JsonObject copy = source.deepCopy();
                copy.addProperty("id", String.valueOf(last + 1));
                copy.addProperty("order_id", text(order, "order_id"));
                copy.addProperty("order_det_id", to);
                copy.addProperty("skuid", text(line(order, to), "sku"));
                d.prescriptionImages().add(copy);
            }
            return Reply.ok(PaymentApi.body(OK, true, "Your prescription is updated."));
        }
        JsonObject fromOrder = orderOf(d, r, from);
        JsonObject prescription = fromOrder == null ? null : line(fromOrder, from).getAsJsonObject("prescription");
        if (prescription == null) return Reply.ok(PaymentApi.body(REFUSED, false, "This prescription was not found."));
        String orderId = text(order, "order_id");
        JsonArray items = d.order(orderId).getAsJsonArray("items");
        items.get(Integer.parseInt(to) % 100 - 1).getAsJsonObject().add("prescription", prescription.deepCopy());
        d.updateOrder(orderId, "items", items);
        return Reply.ok(PaymentApi.body(OK, true, "Your prescription is updated."));
    }

    // POST del-od-prescription/ (userId, od_id) -> {status, success, msg}
    private static Reply delete(ShopData d, Request r) {
        String lineId = r.param("od_id").trim();
        if (orderOf(d, r, lineId) == null) return Reply.ok(PaymentApi.body(REFUSED, false, "This order item was not found."));
        boolean removed = false;
        synchronized (d) {
            for (Iterator<JsonObject> it = d.prescriptionImages().iterator(); it.hasNext(); ) {
                if (text(it.next(), "order_det_id").equals(lineId)) {
                    it.remove();
                    removed = true;
                }
            }
        }
        if (!removed) return Reply.ok(PaymentApi.body(REFUSED, false, "This item has no prescription image."));
        return Reply.ok(PaymentApi.body(OK, true, "Your prescription is deleted."));
    }
}
