// Replacement for the shop's REST backend (not the real server): the signed-in session's orders, their
// confirmation by OTP and their cancellation, answered from the orders checkout placed (ShopData.orders).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The order routes (relative to the base), for the orders placed by the request's session (the
 * Authorization header): an order is the session's when its owner is the cart the session priced and paid
 * for (see PaymentApi) or the id of the user the session token names ({@link AccountApi#user}):
 * <ul>
 * <li>GET my-orders/ -> status 2000 and the orders, newest first (pending and failed payments are no orders);</li>
 * <li>POST myorder-details/ (user_id, order_id) -> status 2000 and the order as the app's OrderDetails model reads it;</li>
 * <li>POST request_order_confirmation/ (user_id, order_id): a cash-on-delivery order waiting for confirmation gets a
 * new 5-digit OTP (ShopData.otps, key "order_otp_" + order id), sent to the account's phone;</li>
 * <li>POST verifyotp_fororder/ (user_id, order_id, otp): the right OTP confirms the order (once); without an otp a
 * verified account's order is confirmed at once;</li>
 * <li>GET cancel-order-meta/data/ -> status 200 and the cancel reasons;</li>
 * <li>POST cancel-order/ (user_id, order_id, cancel, cancelreason): cancels an order not yet shipped, with one of the
 * reasons (or, for "Others", the reason typed in cancelreason).</li>
 * </ul>
 * Orders keep PaymentApi's shape; this adds "confirmed", "confirmed_at", "cancel_reason" and "cancelled_at" to them
 * and sets "state" to "cancelled". Order statuses (the app colours them by range; 36 to 54 may be cancelled):
 * 36 placed and waiting for confirmation, 40 confirmed (may also be returned, see ReturnsApi), 77 return requested
 * (state "return_requested"), 96 return on its way back (a pickup or an AWB recorded, see ReturnsApi), 8 cancelled.
 */
final class OrdersApi {

    static final int OK = 2000;
    static final int PLACED = 36;
    static final int CONFIRMED = 40;
    static final int CANCELLED = 8;
    static final int RETURN_REQUESTED = 77;
    static final int RETURN_IN_TRANSIT = 96;

    /** The reasons the cancel sheet offers; "Others" lets the customer type one. */
    private static final String[] CANCEL_REASONS = {
            "Ordered by mistake", "Found a better price elsewhere", "Delivery is taking too long",
            "Want to change the product or power", "Others"};

    /** A line's stored prescription (PrescriptionApi's names) as the order line's "prescriptions" text names it. */
    private static final String[][] PRESCRIPTION_TEXT = {
            {"lsphere", "left_sphere"}, {"lcylinder", "left_cylinder"}, {"laxis", "left_axis"}, {"pdleft", "left_pd"},
            {"odleft", "left_od"}, {"rsphere", "right_sphere"}, {"rcylinder", "right_cylinder"}, {"raxis", "right_axis"},
            {"pdright", "right_pd"}, {"odright", "right_od"}, {"additional", "remarks"}};

    private static final SecureRandom RANDOM = new SecureRandom();

    private OrdersApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("GET", "my-orders", r -> myOrders(data, r));
        server.route("POST", "myorder-details", r -> details(data, r));
        server.route("POST", "request_order_confirmation", r -> requestOtp(data, r));
        server.route("POST", "verifyotp_fororder", r -> verifyOtp(data, r));
        server.route("GET", "cancel-order-meta/data", r -> cancelReasons());
        server.route("POST", "cancel-order", r -> cancel(data, r));
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int num(JsonObject o, String key, int otherwise) {
        JsonElement v = o == null ? null : o.get(key);
        if (v == null || v.isJsonNull()) return otherwise;
        try {
            return v.getAsInt();
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v != null && v.isJsonPrimitive() && v.getAsBoolean();
    }

    /** Now, as orders and their steps carry times. */
    static String now() {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date());
    }

    /** The orders the request's session placed (its cart's or its user's; not pending or failed payments), newest first. */
    static List<JsonObject> sessionOrders(ShopData d, Request r) {
        String cart = d.sessionCart(r.header("Authorization"));
        JsonObject user = AccountApi.user(d, r);
        String userId = user == null ? "" : text(user, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : d.orders()) {
            String owner = text(o, "owner");
            String state = text(o, "state");
            boolean mine = !owner.isEmpty() && (owner.equals(cart) || owner.equals(userId));
            if (mine && !state.equals("pending") && !state.equals("failed")) out.add(0, o);
        }
        return out;
    }

    /** The session's order with id, or null. */
    static JsonObject sessionOrder(ShopData d, Request r, String id) {
        for (JsonObject o : sessionOrders(d, r)) {
            if (text(o, "order_id").equals(id)) return o;
        }
        return null;
    }

    private static boolean cashOnDelivery(JsonObject order) {
        return text(order, "payment_mode").equalsIgnoreCase("cod");
    }

    /** The order's status code (see the class comment). */
    static int status(JsonObject order) {
        if (text(order, "state").equals("cancelled")) return CANCELLED;
        if (text(order, "state").equals("return_requested")) {
            JsonObject ret = order.has("return") ? order.getAsJsonObject("return") : new JsonObject();
            return flag(ret, "pickup") || ret.has("awb") ? RETURN_IN_TRANSIT : RETURN_REQUESTED;
        }
        return cashOnDelivery(order) && !flag(order, "confirmed") ? PLACED : CONFIRMED;
    }

    static String statusString(int status) {
        switch (status) {
            case CANCELLED:
                return "Order Cancelled";
            case CONFIRMED:
                return "Order Confirmed";
            case RETURN_REQUESTED:
                return "Return Requested";
            case RETURN_IN_TRANSIT:
                return "Returned Product Picked/In Transit";
            default:
                return "Order Placed";
        }
    }

    /** A line's lens, from the data file's lenses, or null. */
    private static JsonObject lens(ShopData d, JsonObject line) {
        int id = num(line, "lens_id", 0);
        if (id == 0) return null;
        for (JsonElement e : d.lenses()) {
            if (num(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A line whose lens is made to a prescription that the order does not have yet. */
    private static boolean needsPrescription(ShopData d, JsonObject line) {
        JsonObject lens = lens(d, line);
        return lens != null && text(lens, "show_prescription").equals("1") && !line.has("prescription");
    }

    private static int linePrice(JsonObject p, JsonObject line) {
        return (num(p, "price", 0) + num(line, "lens_price", 0)) * num(line, "qty", 1);
    }

    private static int lineMrp(JsonObject p, JsonObject line) {
        int price = num(p, "price", 0);
        return (num(p, "cut_off_price", price) + num(line, "lens_price", 0)) * num(line, "qty", 1);
    }

    private static JsonObject body(int status, boolean success, String msg) {
        return PaymentApi.body(status, success, msg);
    }

    // GET my-orders/ -> {status 2000, success, data: [{order_id, uptime, total_amount, is_pres_req, is_confirm_to_show,
    // membership_expiry_date, items: [{brand, image, short_description, primary_category, order_status, status_string,
    // mrp, grand_total}]}]}
    private static Reply myOrders(ShopData d, Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject order : sessionOrders(d, r)) {
            int status = status(order);
            boolean presRequired = false;
            JsonArray items = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject p = d.product(text(line, "sku"));
                if (p == null) continue;
                presRequired |= needsPrescription(d, line);
                JsonObject item = new JsonObject();
                item.addProperty("brand", text(p, "brand"));
                item.addProperty("image", text(p, "image").replace("{base}", r.base));
                item.addProperty("short_description", text(p, "name"));
                item.addProperty("primary_category", text(p, "category"));
                item.addProperty("order_status", status);
                item.addProperty("status_string", statusString(status));
                item.addProperty("mrp", lineMrp(p, line));
                item.addProperty("grand_total", linePrice(p, line));
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("order_id", text(order, "order_id"));
            o.addProperty("uptime", text(order, "placed_at"));
            o.addProperty("total_amount", num(order, "total", 0));
            o.addProperty("is_pres_req", presRequired);
            o.addProperty("is_confirm_to_show", status == PLACED);
            o.addProperty("membership_expiry_date", "");
            o.add("items", items);
            list.add(o);
        }
        JsonObject body = body(OK, true, "");
        body.add("data", list);
        return Reply.ok(body);
    }

    /** The address the order goes to: the session's saved address, or the pick-up store. */
    private static JsonObject address(ShopData d, Request r, JsonObject order) {
        JsonObject found = null;
        if (!text(order, "store_id").isEmpty()) {
            for (JsonElement e : d.stores()) {
                if (text(e.getAsJsonObject(), "address_id").equals(text(order, "store_id"))) found = e.getAsJsonObject();
            }
        } else {
            for (JsonObject a : d.addresses(AddressApi.owner(d, r))) {
                if (text(a, "address_id").equals(text(order, "shipping_address"))) found = a;
            }
        }
        JsonObject a = new JsonObject();
        for (String key : new String[]{"name", "address", "locality", "landmark", "city", "state", "country", "pincode"}) {
            a.addProperty(key, text(found, key));
        }
        a.addProperty("contact", text(found, "contact_no"));
        if (found != null && a.get("city").getAsString().isEmpty()) {
            JsonObject place = d.pincode(text(found, "pincode"));
            for (String key : new String[]{"city", "state", "country"}) a.addProperty(key, text(place, key));
        }
        return a;
    }

    // POST myorder-details/ (user_id, order_id) -> {status 2000, success, order_id, orderTime, paymentMode, order_status,
    // main_status_string, data: [item...], payment_summary, shipping_address: [a], billing_address: [a],
    // short_order_journey, full_order_journey, ...}; an order not the session's -> {status 404, msg}
    private static Reply details(ShopData d, Request r) {
        JsonObject order = sessionOrder(d, r, r.param("order_id"));
        if (order == null) return Reply.ok(body(404, false, "No such order"));
        int status = status(order);
        boolean cancelled = status == CANCELLED;
        JsonArray items = new JsonArray();
        int mrp = 0;
        int price = 0;
        int index = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            index++;
            JsonObject p = d.product(text(line, "sku"));
            if (p == null) continue;
            JsonObject lens = lens(d, line);
            mrp += lineMrp(p, line);
            price += linePrice(p, line);
            JsonObject item = new JsonObject();
            item.addProperty("orderDet_id", PrescriptionApi.lineId(text(order, "order_id"), index - 1));
            item.addProperty("brand", text(p, "brand"));
            item.addProperty("skuid", text(line, "sku"));
            item.addProperty("short_description", text(p, "name"));
            item.addProperty("description", text(p, "name"));
            item.addProperty("primarycategory", text(p, "category"));
            item.addProperty("status", status);
            item.addProperty("status_string", statusString(status));
            item.addProperty("product_size", text(p, "size"));
            item.addProperty("product_dimension", text(p, "size"));
            item.addProperty("qty", num(line, "qty", 1));
            item.addProperty("color", text(p, "frame_color"));
            item.addProperty("take_review", false);
            item.addProperty("image", text(p, "image").replace("{base}", r.base));
            item.addProperty("lens_id", lens == null ? 0 : num(lens, "id", 0));
            item.addProperty("lens_name", lens == null ? "" : text(lens, "name"));
            item.addProperty("frameMRP", String.valueOf(num(p, "cut_off_price", num(p, "price", 0))));
            item.addProperty("lensMRP", String.valueOf(num(line, "lens_price", 0)));
            item.addProperty("regularPrice", String.valueOf(linePrice(p, line)));
            item.addProperty("discount", lineMrp(p, line) - linePrice(p, line));
            item.addProperty("couponCode", text(order, "coupon"));
            item.addProperty("couponValue", 0);
            item.addProperty("is_membership_product", false);
            item.addProperty("upPrescription", lens != null && text(lens, "show_prescription").equals("1"));
            int lineId = PrescriptionApi.lineId(text(order, "order_id"), index - 1);
            JsonObject image = null;
            for (JsonObject i : d.prescriptionImages()) if (text(i, "order_det_id").equals(String.valueOf(lineId))) image = i;
            item.addProperty("is_prescription_uploaded", line.has("prescription") || image != null);
            // what "View Prescription" shows: the line's newest image and its typed-in values (PrescriptionApi's names)
            JsonObject prescriptions = new JsonObject();
            if (image != null) prescriptions.addProperty("image", text(image, "image"));
            JsonObject typed = new JsonObject();
            if (line.has("prescription")) {
                for (String[] f : PRESCRIPTION_TEXT) typed.addProperty(f[1], text(line.getAsJsonObject("prescription"), f[0]));
            }
            prescriptions.add("text", typed);
            item.add("prescriptions", prescriptions);
            items.add(item);
        }
        int total = num(order, "total", 0);
        JsonObject summary = new JsonObject();
        summary.addProperty("product_mrp", mrp);
        summary.addProperty("discount", mrp - total - num(order, "wallet", 0));
        summary.addProperty("shipping_charge", 0);
        summary.addProperty("cod", 0);
        summary.addProperty("cod_charges", "0");
        summary.addProperty("coolcash", num(order, "wallet", 0));
        summary.addProperty("gst", 0);
        summary.addProperty("prepaid_discount", 0);
        summary.addProperty("net_price", total);
        summary.addProperty("grandtotal", total);
        summary.addProperty("refund_amount", cancelled && !cashOnDelivery(order) ? total : 0);
        summary.addProperty("cancelation_charge", 0);

        JsonObject shortJourney = new JsonObject();
        JsonArray fullJourney = new JsonArray();
        shortJourney.addProperty("first_status", statusString(PLACED));
        shortJourney.addProperty("first_activity_time", text(order, "placed_at"));
        fullJourney.add(step(statusString(PLACED), text(order, "placed_at")));
        if (flag(order, "confirmed")) fullJourney.add(step(statusString(CONFIRMED), text(order, "confirmed_at")));
        if (cancelled) fullJourney.add(step(statusString(CANCELLED), text(order, "cancelled_at")));
        if (order.has("return")) {
            JsonObject ret = order.getAsJsonObject("return");
            fullJourney.add(step(statusString(RETURN_REQUESTED), text(ret, "requested_at")));
            if (status == RETURN_IN_TRANSIT) fullJourney.add(step(statusString(status), text(ret, ret.has("awb") ? "awb_at" : "requested_at")));
        }
        if (fullJourney.size() > 1) {
            JsonObject last = fullJourney.get(fullJourney.size() - 1).getAsJsonObject();
            shortJourney.addProperty("last_status", text(last, "status"));
            shortJourney.addProperty("last_activity_time", text(last, "activity_time"));
        }

        JsonObject address = address(d, r, order);
        JsonArray shipping = new JsonArray();
        shipping.add(address);
        JsonArray billing = new JsonArray();
        billing.add(address.deepCopy());

        JsonObject body = body(OK, true, "");
        body.addProperty("order_id", text(order, "order_id"));
        body.addProperty("orderTime", text(order, "placed_at"));
        body.addProperty("paymentMode", text(order, "payment_mode"));
        body.addProperty("order_status", status);
        body.addProperty("main_status_string", statusString(status));
        body.addProperty("offer_applied", text(order, "coupon"));
        body.addProperty("coupon_code", text(order, "coupon"));
        body.addProperty("coupon_discount", Math.max(0, price - total));
        body.addProperty("return_applicable", status == CONFIRMED);
        body.addProperty("show_cancellation_msg", false);
        body.addProperty("cancelation_msg", "");
        body.addProperty("is_invoice", false);
        body.addProperty("invoice_path", "");
        body.addProperty("is_membership_only_order", false);
        body.addProperty("membership_expiry_date", "");
        body.addProperty("is_lensometer_enabled", d.lensometerEnabled());
        body.addProperty("pick_at_store", flag(order, "store_order"));
        body.add("payment_summary", summary);
        body.add("short_order_journey", shortJourney);
        body.add("full_order_journey", fullJourney);
        body.add("shipping_address", shipping);
        body.add("billing_address", billing);
        body.add("data", items);
        return Reply.ok(body);
    }

    private static JsonObject step(String status, String time) {
        JsonObject s = new JsonObject();
        s.addProperty("status", status);
        s.addProperty("activity_time", time);
        return s;
    }

    /** The session's order waiting for its cash-on-delivery confirmation, or the reason it can't be confirmed. */
    private static Object toConfirm(ShopData d, Request r) {
        JsonObject order = sessionOrder(d, r, r.param("order_id"));
        if (order == null) return Reply.ok(body(404, false, "No such order"));
        if (status(order) != PLACED) return Reply.ok(body(4000, false, "This order needs no confirmation."));
        for (JsonElement e : order.getAsJsonArray("items")) {
            if (needsPrescription(d, e.getAsJsonObject())) {
                return Reply.ok(body(4000, false, "Please upload the prescription before confirming this order."));
            }
        }
        return order;
    }

    // POST request_order_confirmation/ (user_id, order_id) -> {status 2000, msg}: the text the OTP dialog shows
    private static Reply requestOtp(ShopData d, Request r) {
        Object found = toConfirm(d, r);
        if (found instanceof Reply) return (Reply) found;
        JsonObject order = (JsonObject) found;
        // Here the OTP is only stored in ShopData.otps under "order_otp_" plus the order id.
        // Nothing in this stub sends it to a phone, so whoever confirms the order must read it
        // from there.
        String otp = String.format("%05d", RANDOM.nextInt(100000));
        d.otps().put("order_otp_" + text(order, "order_id"), otp);
        return Reply.ok(body(OK, true, "Enter the OTP sent to your registered mobile number to confirm order "
                + text(order, "order_id")));
    }

    // POST verifyotp_fororder/ (user_id, order_id, otp) -> {status 2000, msg} or {status 4000, msg}
    private static Reply verifyOtp(ShopData d, Request r) {
        Object found = toConfirm(d, r);
        if (found instanceof Reply) return (Reply) found;
        JsonObject order = (JsonObject) found;
        String id = text(order, "order_id");
        String otp = r.param("otp").trim();
        if (otp.isEmpty()) {
            JsonObject user = AccountApi.user(d, r);
            if (user == null || !flag(user, "is_verified")) {
                return Reply.ok(body(4000, false, "Please confirm the order with the OTP sent to your mobile number."));
            }
        } else if (!otp.equals(d.otps().get("order_otp_" + id))) {
            return Reply.ok(body(4000, false, "The OTP is not correct. Please try again."));
        }
        d.otps().remove("order_otp_" + id);
        d.updateOrder(id, "confirmed", new JsonPrimitive(true));
        d.updateOrder(id, "confirmed_at", new JsonPrimitive(now()));
        return Reply.ok(body(OK, true, "Your order " + id + " is confirmed."));
    }

    // GET cancel-order-meta/data/ -> {status 200, success, data: {allowed_time, is_time_check_enabled, screen_a, screen_b}}
    private static Reply cancelReasons() {
        JsonArray reasons = new JsonArray();
        for (String reason : CANCEL_REASONS) reasons.add(reason);
        JsonObject screenA = new JsonObject();
        screenA.addProperty("cta_call_me", false);
        screenA.addProperty("cta_call_us", false);
        screenA.addProperty("enabled", false);
        JsonObject screenB = new JsonObject();
        screenB.addProperty("cta_call_me", false);
        screenB.addProperty("cta_call_us", false);
        screenB.addProperty("enabled", true);
        screenB.add("reasons", reasons);
        JsonObject data = new JsonObject();
        data.add("allowed_time", new JsonArray());
        data.addProperty("is_time_check_enabled", false);
        data.add("screen_a", screenA);
        data.add("screen_b", screenB);
        JsonObject body = body(200, true, "");
        body.add("data", data);
        return Reply.ok(body);
    }

    // POST cancel-order/ (user_id, order_id, cancel, cancelreason) -> {status 2000, msg} or {status 4000, msg}
    private static Reply cancel(ShopData d, Request r) {
        JsonObject order = sessionOrder(d, r, r.param("order_id"));
        if (order == null) return Reply.ok(body(404, false, "No such order"));
        int status = status(order);
        if (status < 36 || status >= 55) return Reply.ok(body(4000, false, "This order can no longer be cancelled."));
        String reason = r.param("cancel").trim();
        String typed = r.param("cancelreason").trim();
        boolean listed = false;
        for (String known : CANCEL_REASONS) listed |= !known.equals("Others") && known.equals(reason);
        if (!listed && (typed.isEmpty() || !typed.equals(reason))) {
            return Reply.ok(body(4000, false, "Please choose a cancel reason"));
        }
        String id = text(order, "order_id");
        d.updateOrder(id, "state", new JsonPrimitive("cancelled"));
        d.updateOrder(id, "cancel_reason", new JsonPrimitive(reason));
        d.updateOrder(id, "cancelled_at", new JsonPrimitive(now()));
        d.otps().remove("order_otp_" + id);
        return Reply.ok(body(OK, true, "Your order " + id + " is cancelled."));
    }
}
