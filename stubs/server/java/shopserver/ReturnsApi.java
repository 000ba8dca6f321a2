// Replacement for the shop's REST backend (not the real server): returns, refunds and the courier journey of an order, answered from ShopData.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The return routes (relative to the base), for the orders checkout placed, each for the user that the
 * request's session token names ({@link AccountApi#user}); a user_id the app sends must be that user's, and
 * an order is the user's when its owner is the user's id or the cart the session priced:
 * <ul>
 * <li>POST reverse-pincode/ (userId, pin, paymentMode) -> the data file's return "reasons", the bank account
 * of the user's last cash-on-delivery return, and whether the data file's reverse pick-up serves pin;</li>
 * <li>POST refund-initiate/ (user_id, order_id, reason, accountHolder, accountNo, IFSC) for a cash-on-delivery
 * order and POST refund-initiate-prepaid/ (order_id, reason) for a paid one: the return is recorded on the
 * order ("return": reason, requested_at, pickup_pincode, pickup, bank for cash on delivery; state
 * "return_requested"); a placed paid order or a confirmed cash-on-delivery one may be returned, once (a second
 * request -> 7001);</li>
 * <li>POST save-awb/ (order_id, awb, courier, reason if the return is not recorded yet): the customer's own
 * shipment of the return, recorded on it ("awb", "courier", "awb_at");</li>
 * <li>POST get_consignment_journey/ (order_id) -> the courier's steps for the order, computed from its return
 * (pick-up scheduled, shipped by the customer), status 2000; none yet -> 3000.</li>
 * </ul>
 * Without a valid token the reply is 401; another user's id is 403.
 */
final class ReturnsApi {

    /** The app's statuses: done, no courier steps yet, the return was already made, refused. */
    static final int OK = 2000;
    static final int NO_JOURNEY = 3000;
    static final int ALREADY = 7001;
    static final int REFUSED = 4000;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    private ReturnsApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("POST", "reverse-pincode", r -> reversePincode(data, r));
        server.route("POST", "refund-initiate", r -> initiate(data, r, true));
        server.route("POST", "refund-initiate-prepaid", r -> initiate(data, r, false));
        server.route("POST", "save-awb", r -> saveAwb(data, r));
        server.route("POST", "get_consignment_journey", r -> journey(data, r));
    }

    private static JsonObject body(int status, boolean success, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("success", success);
        body.addProperty("message", message);
        return body;
    }

    /** The token's user, or null when the request has no valid token or names another user's id. */
    private static JsonObject user(ShopData d, Request r) {
        JsonObject u = AccountApi.user(d, r);
        if (u == null) return null;
        String asked = !r.param("user_id").trim().isEmpty() ? r.param("user_id").trim() : r.param("userId").trim();
        return asked.isEmpty() || asked.equals(u.get("id").getAsString()) ? u : null;
    }

    private static Reply refused(ShopData d, Request r) {
        return AccountApi.user(d, r) == null ? Reply.error(401, "Please login to continue")
                : Reply.error(403, "This is not your account");
    }

    /** The user's order with id, or null. */
    private static JsonObject order(ShopData d, Request r, JsonObject user, String id) {
        JsonObject order = d.order(id);
        if (order == null) return null;
        String owner = order.get("owner").getAsString();
        String session = r.header("Authorization") == null ? "" : d.sessionCart(r.header("Authorization").trim());
        return owner.equals(user.get("id").getAsString()) || (!owner.isEmpty() && owner.equals(session)) ? order : null;
    }

    private static String s(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** Whether the data file's reverse pick-up serves pincode. */
    private static boolean pickedUp(ShopData d, String pincode) {
        JsonArray pincodes = d.returns().getAsJsonArray("pickup_pincodes");
        return pincodes != null && !pincode.isEmpty() && pincodes.contains(new JsonPrimitive(pincode));
    }

    /** The pincode of the order's shipping address (the session's or the user's saved address), or "". */
    private static String pickupPincode(ShopData d, Request r, JsonObject user, JsonObject order) {
        String id = s(order, "shipping_address");
        for (String owner : new String[]{AddressApi.owner(d, r), user.get("id").getAsString(), s(order, "owner")}) {
            for (JsonObject a : d.addresses(owner)) {
                if (s(a, "address_id").equals(id)) return s(a, "pincode");
            }
        }
        return "";
    }

    // POST reverse-pincode/ (userId, pin, paymentMode) -> {status 2000, success, reasons: [text...],
    // data: [{isAccount, accountHolder, accountNo, IfscCode}, {pincode, isActive}]}
    private static Reply reversePincode(ShopData d, Request r) {
        JsonObject u = user(d, r);
        if (u == null) return refused(d, r);
        JsonObject account = new JsonObject();
        account.addProperty("isAccount", 0);
        for (JsonObject order : d.orders()) {
            JsonObject bank = order.has("return") ? order.getAsJsonObject("return").getAsJsonObject("bank") : null;
            if (bank != null && s(order.getAsJsonObject("return"), "user_id").equals(u.get("id").getAsString())) {
                account.addProperty("isAccount", 1);
                account.addProperty("accountHolder", s(bank, "account_holder"));
                account.addProperty("accountNo", s(bank, "account_no"));
                account.addProperty("IfscCode", s(bank, "ifsc"));
            }
        }
        String pin = r.param("pin").trim();
        JsonObject pickup = new JsonObject();
        pickup.addProperty("pincode", pin);
        pickup.addProperty("isActive", pickedUp(d, pin) ? 1 : 0);
        JsonArray data = new JsonArray();
        data.add(account);
        data.add(pickup);
        JsonObject body = body(OK, true, "");
        JsonArray reasons = d.returns().getAsJsonArray("reasons");
        body.add("reasons", reasons == null ? new JsonArray() : reasons);
        body.add("data", data);
        return Reply.ok(body);
    }

    // POST refund-initiate/ (user_id, order_id, reason, accountHolder, accountNo, IFSC) | refund-initiate-prepaid/
    // (order_id, reason) -> {status 2000 | 7001 | 4000, success, message}
    private static Reply initiate(ShopData d, Request r, boolean cod) {
        JsonObject u = user(d, r);
        if (u == null) return refused(d, r);
        synchronized (d) {
            JsonObject order = order(d, r, u, r.param("order_id").trim());
            if (order == null) return Reply.ok(body(REFUSED, false, "No such order"));
            if (order.has("return")) return Reply.ok(body(ALREADY, false, "Your order has already been initiated for return process"));
            Reply refusal = refusal(order, r.param("reason"), cod);
            if (refusal != null) return refusal;
            JsonObject ret = newReturn(d, r, u, order);
            if (cod) {
                JsonObject bank = new JsonObject();
                bank.addProperty("account_holder", r.param("accountHolder").trim());
                bank.addProperty("account_no", r.param("accountNo").trim());
                bank.addProperty("ifsc", r.param("IFSC").trim());
                for (String key : bank.keySet()) {
                    if (s(bank, key).isEmpty()) return Reply.ok(body(REFUSED, false, "Please enter your bank account details"));
                }
                ret.add("bank", bank);
            }
            record(d, order, ret);
            return Reply.ok(body(OK, true, ret.get("pickup").getAsBoolean()
                    ? "Return initiated successfully. Our courier partner will pick up the product."
                    : "Return initiated successfully. Please send the product to us and save its AWB number."));
        }
    }

    /** Why the order can't be returned this way, or null. */
    private static Reply refusal(JsonObject order, String reason, boolean cod) {
        boolean codOrder = s(order, "payment_mode").equalsIgnoreCase("cod");
        // a cash-on-delivery order is returned once confirmed ("confirmed", see OrdersApi), a paid one once placed
        if (!s(order, "state").equals("placed") || (codOrder && !s(order, "confirmed").equals("true"))) {
            return Reply.ok(body(REFUSED, false, "This order can't be returned"));
        }
        if (cod != codOrder) {
            return Reply.ok(body(REFUSED, false, cod ? "This order was paid online" : "This order is cash on delivery"));
        }
        if (reason.trim().isEmpty()) return Reply.ok(body(REFUSED, false, "Please select a reason"));
        return null;
    }

    private static JsonObject newReturn(ShopData d, Request r, JsonObject u, JsonObject order) {
        String pincode = pickupPincode(d, r, u, order);
        JsonObject ret = new JsonObject();
        ret.addProperty("user_id", u.get("id").getAsString());
        ret.addProperty("reason", r.param("reason").trim());
        ret.addProperty("requested_at", ZonedDateTime.now().format(TIME));
        ret.addProperty("pickup_pincode", pincode);
        ret.addProperty("pickup", pickedUp(d, pincode));
        return ret;
    }

    private static void record(ShopData d, JsonObject order, JsonObject ret) {
        String id = order.get("order_id").getAsString();
        d.updateOrder(id, "return", ret);
        d.updateOrder(id, "state", new JsonPrimitive("return_requested"));
    }

    // POST save-awb/ (order_id, awb, courier, reason) -> {status 2000 | 4000, success, message}
    private static Reply saveAwb(ShopData d, Request r) {
        JsonObject u = user(d, r);
        if (u == null) return refused(d, r);
        String awb = r.param("awb").trim();
        String courier = r.param("courier").trim();
        if (awb.isEmpty() || courier.isEmpty()) return Reply.ok(body(REFUSED, false, "Please enter the AWB number and the courier's name"));
        synchronized (d) {
            JsonObject order = order(d, r, u, r.param("order_id").trim());
            if (order == null) return Reply.ok(body(REFUSED, false, "No such order"));
            JsonObject ret;
            if (order.has("return")) {
                ret = order.getAsJsonObject("return");
            } else {
                // a paid order whose return the app registers together with the AWB
                Reply refusal = refusal(order, r.param("reason"), s(order, "payment_mode").equalsIgnoreCase("cod"));
                if (refusal != null) return refusal;
                ret = newReturn(d, r, u, order);
            }
            ret.addProperty("awb", awb);
            ret.addProperty("courier", courier);
            ret.addProperty("awb_at", ZonedDateTime.now().format(TIME));
            record(d, order, ret);
            return Reply.ok(body(OK, true, "Your AWB number is saved"));
        }
    }

    // POST get_consignment_journey/ (order_id) -> {status 2000, success, data: [{status, location, datetime,
    // activity_time}]}; no courier steps yet -> {status 3000, success false, data: []}
    private static Reply journey(ShopData d, Request r) {
        JsonObject u = user(d, r);
        if (u == null) return refused(d, r);
        JsonObject order = order(d, r, u, r.param("order_id").trim());
        if (order == null) return Reply.ok(body(REFUSED, false, "No such order"));
        JsonObject ret = order.getAsJsonObject("return");
        JsonArray steps = new JsonArray();
        if (ret != null) {
            JsonObject place = d.pincode(s(ret, "pickup_pincode"));
            String location = place != null ? s(place, "city") + " " + s(ret, "pickup_pincode") : s(ret, "pickup_pincode");
            if (ret.get("pickup").getAsBoolean()) {
                steps.add(step("Reverse pick-up scheduled", location, s(ret, "requested_at")));
            }
            if (ret.has("awb")) {
                steps.add(step("Shipped by the customer with " + s(ret, "courier") + ", AWB " + s(ret, "awb"), location, s(ret, "awb_at")));
            }
        }
        JsonObject body = body(steps.size() > 0 ? OK : NO_JOURNEY, steps.size() > 0, "");
        body.add("data", steps);
        return Reply.ok(body);
    }

    private static JsonObject step(String status, String location, String time) {
        JsonObject step = new JsonObject();
        step.addProperty("status", status);
        step.addProperty("location", location);
        step.addProperty("datetime", time);
        step.addProperty("activity_time", time);
        return step;
    }
}
