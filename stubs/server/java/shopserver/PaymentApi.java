// Replacement for the shop's REST backend (not the real server): the payment and order paths, answered from ShopData.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The payment routes (relative to the base): GET payment/api/gateway_list, POST make-payment (paymentMode,
 * shipping_address, billing_address, store_order, payment_tag), POST nootpcod (cash on delivery), POST tezRecv
 * (the UPI app's answer), GET thank-you?order_id= and POST update_store_order_address (store_id, order_id).
 * An order is made from the signed-in user's cart (CartApi.owner), else from the cart the session last priced
 * (cart-api/checkout_string), for its price less its coupon and wallet cash. Cash on delivery and pay at store
 * place it at once and empty the cart; an online mode makes a pending order that is placed (and the cart
 * emptied) only when its gateway reports it paid. A placed order spends the wallet cash it took.
 */
final class PaymentApi {

    /** The app's statuses: done, payment failed, cart changed (back to the cart). */
    static final int OK = 2000;
    static final int FAILED = 3000;
    static final int BACK_TO_CART = 7060;

    /** What make-payment adds to its reply for an online mode, on the pending order it made. */
    interface OnlineMode {
        void reply(ShopData d, Request r, JsonObject order, JsonObject body);
    }

    /** The online modes other files install (GatewayApi files), by the paymentMode the app sends. */
    private static final java.util.Map<String, OnlineMode> ONLINE = new java.util.concurrent.ConcurrentHashMap<>();

    static void online(String mode, OnlineMode reply) {
        ONLINE.put(mode.toLowerCase(java.util.Locale.ROOT), reply);
    }

    private PaymentApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("GET", "payment/api/gateway_list", r -> gateways(data));
        server.route("POST", "make-payment", r -> makePayment(data, r, r.param("paymentMode")));
        server.route("POST", "nootpcod", r -> makePayment(data, r, "cod"));
        server.route("POST", "tezRecv", r -> gatewayAnswer(data, r.param("orderid"), "SUCCESS".equalsIgnoreCase(r.param("status"))));
        server.route("GET", "thank-you", r -> thankYou(data, r));
        server.route("POST", "update_store_order_address", r -> pickUpStore(data, r));
    }

    static JsonObject body(int status, boolean success, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("success", success);
        body.addProperty("msg", msg);
        return body;
    }

    // GET payment/api/gateway_list/ -> {status 200, success, wallet_msg, data: [gateway...]}
    private static Reply gateways(ShopData d) {
        JsonObject body = body(200, true, "");
        body.addProperty("wallet_msg", "");
        body.add("data", d.gateways());
        return Reply.ok(body);
    }

    /** The address id the app sends (a JSON number or string). */
    private static String addressId(String sent) {
        try {
            JsonElement e = JsonParser.parseString(sent);
            return e.isJsonPrimitive() ? e.getAsString() : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    // POST make-payment/ | nootpcod/ -> cod and store: {status 2000, order_id, orderId}; tez: {status 2000,
    // sellerOrderId, note, orderTotalAmount}; the other online modes: what their file adds (ONLINE);
    // an empty cart -> {status 7060, msg, redirect_to_cart}
    private static Reply makePayment(ShopData d, Request r, String mode) {
        String owner = CartApi.owner(d, r);
        if (owner.isEmpty()) owner = d.sessionCart(r.header("Authorization"));
        JsonArray lines = d.cartLines(owner);
        if (owner.isEmpty() || lines.size() == 0) {
            JsonObject body = body(BACK_TO_CART, false, "Your cart has changed. Please review it before paying.");
            body.addProperty("redirect_to_cart", true);
            return Reply.ok(body);
        }
        String shipping = addressId(r.param("shipping_address"));
        if (shipping.isEmpty()) return Reply.ok(body(4000, false, "Please select shipping address"));
        boolean atOnce = mode.equalsIgnoreCase("cod") || mode.equalsIgnoreCase("store");
        CartApi.Totals t = CartApi.totals(d, owner);
        JsonObject order = new JsonObject();
        order.addProperty("owner", owner);
        order.addProperty("payment_mode", mode);
        order.addProperty("shipping_address", shipping);
        order.addProperty("billing_address", addressId(r.param("billing_address")));
        order.addProperty("store_order", Boolean.parseBoolean(r.param("store_order")));
        order.addProperty("total", t.price - t.couponDiscount - t.wallet);
        order.addProperty("coupon", t.coupon);
        order.addProperty("wallet", t.wallet);
        order.addProperty("placed_at", OrdersApi.now());
        order.add("items", lines);
        order.addProperty("state", atOnce ? "placed" : "pending");
        order = d.addOrder(order);
        String id = order.get("order_id").getAsString();
        JsonObject body = body(OK, true, atOnce ? "Your order is placed." : "");
        if (atOnce) {
            place(d, order);
            body.addProperty("order_id", id);
            body.addProperty("orderId", id);
        } else if (mode.equalsIgnoreCase("tez")) {
            body.addProperty("sellerOrderId", id);
            body.addProperty("note", "Order " + id);
            body.addProperty("orderTotalAmount", order.get("total").getAsInt());
        } else if (ONLINE.containsKey(mode.toLowerCase(java.util.Locale.ROOT))) {
            ONLINE.get(mode.toLowerCase(java.util.Locale.ROOT)).reply(d, r, order, body);
        } else {
            return Reply.ok(body(4000, false, "This payment mode is not offered."));
        }
        return Reply.ok(body);
    }

    /** The gateway's answer on a pending order: paid places it and empties the cart; else it failed (cart kept). */
    static Reply gatewayAnswer(ShopData d, String id, boolean paid) {
        JsonObject order = d.order(id);
        if (order == null) return Reply.ok(body(4000, false, "No such order"));
        if (paid) {
            d.updateOrder(id, "state", new JsonPrimitive("placed"));
            place(d, order);
            return Reply.ok(body(OK, true, "Payment received."));
        }
        d.updateOrder(id, "state", new JsonPrimitive("failed"));
        JsonObject data = new JsonObject();
        data.addProperty("total", order.get("total").getAsInt());
        data.addProperty("paymentMode", order.get("payment_mode").getAsString());
        data.addProperty("coupon", order.get("coupon").getAsString());
        data.addProperty("shippingCharges", "0");
        data.add("items", items(d, order));
        JsonObject body = body(FAILED, false, "Payment failed.");
        body.add("data", data);
        return Reply.ok(body);
    }

    /** Empties the placed order's cart and takes the wallet cash it took from its user's wallet (an entry, newest first). */
    private static void place(ShopData d, JsonObject order) {
        d.clearCart(order.get("owner").getAsString());
        int spent = order.get("wallet").getAsInt();
        if (spent == 0) return;
        synchronized (d) {
            JsonObject wallet = d.wallet(order.get("owner").getAsInt());
            JsonObject entry = new JsonObject();
            entry.addProperty("action_type", "Order " + order.get("order_id").getAsString());
            entry.addProperty("amount", -spent);
            entry.addProperty("datetime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
            entry.addProperty("usable", true);
            JsonArray entries = new JsonArray();
            entries.add(entry);
            entries.addAll(wallet.getAsJsonArray("entries"));
            wallet.add("entries", entries);
        }
    }

    private static JsonArray items(ShopData d, JsonObject order) {
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = d.product(line.get("sku").getAsString());
            if (p == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("oid", order.get("order_id").getAsString());
            item.addProperty("skuid", line.get("sku").getAsString());
            item.addProperty("name", p.get("name").getAsString());
            item.addProperty("description", p.get("name").getAsString());
            item.addProperty("primarycategory", p.get("category").getAsString());
            item.addProperty("secondary_category", p.get("category").getAsString());
            item.addProperty("image", p.has("image") ? p.get("image").getAsString() : "");
            item.addProperty("price", p.get("price").getAsInt());
            item.addProperty("quantity", line.get("qty").getAsInt());
            items.add(item);
        }
        return items;
    }

    // GET thank-you?order_id= -> {status 200, success, data: {order_status (0, 1, 36 pay at store), pick_at_store, total, payment_mode, order_items}}
    private static Reply thankYou(ShopData d, Request r) {
        JsonObject order = d.order(r.param("order_id"));
        if (order == null || order.get("state").getAsString().equals("failed")) {
            return Reply.ok(body(404, false, "No such order"));
        }
        JsonArray items = items(d, order);
        for (JsonElement e : items) {
            for (String key : new String[]{"image", "description"}) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty(key, item.get(key).getAsString().replace("{base}", r.base));
            }
        }
        JsonObject data = new JsonObject();
        // a placed pay-at-store order waits for its payment at a store: the app's status 36
        boolean atStore = order.get("payment_mode").getAsString().equalsIgnoreCase("store");
        data.addProperty("order_status", order.get("state").getAsString().equals("placed") ? (atStore ? 36 : 1) : 0);
        data.addProperty("pick_at_store", order.get("store_order").getAsBoolean());
        data.addProperty("total", order.get("total").getAsInt());
        data.addProperty("shipping", 0);
        data.addProperty("payment_mode", order.get("payment_mode").getAsString());
        data.addProperty("membership_expiry_date", "");
        data.add("order_items", items);
        JsonObject body = body(200, true, "");
        body.add("data", data);
        return Reply.ok(body);
    }

    // POST update_store_order_address/ (store_id, order_id) -> {status 200, success, msg}
    private static Reply pickUpStore(ShopData d, Request r) {
        String store = r.param("store_id");
        boolean known = false;
        for (JsonElement e : d.stores()) known |= e.getAsJsonObject().get("address_id").getAsString().equals(store);
        if (!known) return Reply.ok(body(400, false, "No such store"));
        if (!d.updateOrder(r.param("order_id"), "store_id", new JsonPrimitive(store))) {
            return Reply.ok(body(400, false, "No such order"));
        }
        return Reply.ok(body(200, true, "Your store is updated."));
    }
}
