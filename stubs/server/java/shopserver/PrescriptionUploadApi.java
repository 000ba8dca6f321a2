// Replacement for the shop's REST backend (not the real server): prescription images uploaded for an order line.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The prescription image routes (relative to the base), for the lines of the orders the request's session
 * placed (the Authorization header; OrdersApi.sessionOrders). An order line is named by the orderDet_id the
 * order details give it (PrescriptionApi.lineId): order id * 100 + its line number (from 1).
 * <ul>
 * <li>POST upload_prescription_image/ (multipart: user_id, order_det_id, skuid, file): keeps the file's bytes
 * (in memory) and a record in ShopData.prescriptionImages(): id, user_id, order_id, order_det_id, skuid,
 * image (its URL here), created -> {status 2000, success, msg}; an empty file or a line not the session's ->
 * {status 4000, success false, msg};</li>
 * <li>POST get_prescription_image/ (order_det_id) -> {status 2000, image_url} of the line's newest image, else
 * {status 404, msg};</li>
 * <li>GET prescription-image/{id}/ -> the image's bytes.</li>
 * </ul>
 */
final class PrescriptionUploadApi {

    static final int OK = 2000;
    static final int REFUSED = 4000;

    private final ShopData data;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private PrescriptionUploadApi(ShopData data) {
        this.data = data;
    }

    static void install(ShopServer server) {
        PrescriptionUploadApi api = new PrescriptionUploadApi(server.data());
        server.route("POST", "upload_prescription_image", api::upload);
        server.route("POST", "get_prescription_image", api::lineImage);
        server.route("GET", "prescription-image/*", api::image);
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The session's order (OrdersApi.sessionOrder) holding the line orderDetId, or null. */
    private JsonObject orderOf(Request r, String orderDetId) {
        int lineId;
        try {
            lineId = Integer.parseInt(orderDetId.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        JsonObject order = OrdersApi.sessionOrder(data, r, String.valueOf(lineId / 100));
        int line = lineId % 100;
        return order == null || line < 1 || line > order.getAsJsonArray("items").size() ? null : order;
    }

    // POST upload_prescription_image/ (multipart) -> {status, success, msg}
    private Reply upload(Request r) {
        Request.Part file = r.file("file");
        if (file == null || file.bytes.length == 0) {
            return Reply.ok(PaymentApi.body(REFUSED, false, "Please choose an image of your prescription."));
        }
        String orderDetId = r.param("order_det_id").trim();
        JsonObject order = orderOf(r, orderDetId);
        JsonObject line = order == null ? null
                : order.getAsJsonArray("items").get(Integer.parseInt(orderDetId) % 100 - 1).getAsJsonObject();
        if (line == null || !text(line, "sku").equals(r.param("skuid").trim())) {
            return Reply.ok(PaymentApi.body(REFUSED, false, "This order item was not found."));
        }
        JsonObject record = new JsonObject();
        synchronized (data) {
            String id = String.valueOf(data.prescriptionImages().size() + 1);
            record.addProperty("id", id);
            record.addProperty("user_id", r.param("user_id").trim());
            record.addProperty("order_id", text(order, "order_id"));
            record.addProperty("order_det_id", orderDetId);
            record.addProperty("skuid", text(line, "sku"));
            record.addProperty("image", r.base + "prescription-image/" + id + "/");
            record.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            images.put(id, file.bytes);
            data.prescriptionImages().add(record);
        }
        return Reply.ok(PaymentApi.body(OK, true, "Your prescription is uploaded."));
    }

    // POST get_prescription_image/ (order_det_id) -> {status 2000, success, image_url} | {status 404, msg}
    private Reply lineImage(Request r) {
        String orderDetId = r.param("order_det_id").trim();
        JsonObject newest = null;
        synchronized (data) {
            for (JsonObject record : data.prescriptionImages()) {
                if (text(record, "order_det_id").equals(orderDetId)) newest = record;
            }
        }
        if (newest == null) return Reply.ok(PaymentApi.body(404, false, "No prescription image for this item."));
        JsonObject body = PaymentApi.body(OK, true, "");
        body.addProperty("image_url", text(newest, "image"));
        return Reply.ok(body);
    }

    // GET prescription-image/{id}/ -> the stored bytes
    private Reply image(Request r) {
        byte[] bytes = images.get(r.path.substring("prescription-image/".length()));
        if (bytes == null) return Reply.error(404, "no such image");
        boolean png = bytes.length > 1 && bytes[0] == (byte) 0x89 && bytes[1] == 'P';
        return new Reply(200, png ? "image/png" : "image/jpeg", bytes);
    }
}
