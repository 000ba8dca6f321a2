// Replacement for the shop's REST backend (not the real server): the PayU and Amazon Pay paths, answered from ShopData.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * PayU (cards, netbanking, GPay: paymentMode "pay-u"; LazyPay: "Lazy-Pay")
 * and Amazon Pay ("AmazonPay"): what make-payment adds to its reply for them, and the paths the app posts the
 * gateway's answer to: POST payu-response (the PayU result: txnid, status, amount, mode, ...) and POST amazonRecv
 * (orderid, userid, paymentMode, status, txnid). A paid answer for the order's full amount places the pending order
 * and empties the cart; any other answer fails it (the cart is kept).
 */
final class PayUAmazonApi {

    private PayUAmazonApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        PaymentApi.online("pay-u", PayUAmazonApi::payU);
        PaymentApi.online("Lazy-Pay", PayUAmazonApi::payU);
        PaymentApi.online("AmazonPay", PayUAmazonApi::amazonPay);
        server.route("POST", "payu-response", r -> answer(data, r.param("txnid"),
                "success".equalsIgnoreCase(r.param("status")), r.param("amount")));
        server.route("POST", "amazonRecv", r -> answer(data, r.param("orderid"),
                "SUCCESS".equalsIgnoreCase(r.param("status")), null));
    }

    // make-payment (pay-u, Lazy-Pay) -> {status 2000, dialog_show, payu_message, data: [{key, amount, productinfo,
    // txnid, surl, furl, offer_key}]}: the PayU payment for the pending order
    private static void payU(ShopData d, Request r, JsonObject order, JsonObject body) {
        String id = order.get("order_id").getAsString();
        JsonObject p = new JsonObject();
        // PayU's checkout expects the merchant key that PayU issues, together with a hash of the
        // payment fields. This stub sends the fixed text "shop" as the key and adds no hash.
        p.addProperty("key", "shop");
        p.addProperty("amount", order.get("total").getAsInt());
        p.addProperty("productinfo", "Order " + id);
        p.addProperty("txnid", id);
        p.addProperty("surl", r.base + "payu-response/");
        p.addProperty("furl", r.base + "payu-response/");
        p.addProperty("offer_key", "");
        JsonArray params = new JsonArray();
        params.add(p);
        body.addProperty("dialog_show", false);
        body.addProperty("payu_message", "");
        body.add("data", params);
    }

    // make-payment (AmazonPay) -> {status 2000, data: [{sellerOrderId, orderTotalAmount, orderTotalCurrencyCode,
    // seller_note}]}: what the app has Amazon Pay sign and charge
    private static void amazonPay(ShopData d, Request r, JsonObject order, JsonObject body) {
        String id = order.get("order_id").getAsString();
        JsonObject p = new JsonObject();
        p.addProperty("sellerOrderId", id);
        p.addProperty("orderTotalAmount", order.get("total").getAsInt());
        p.addProperty("orderTotalCurrencyCode", "INR");
        p.addProperty("seller_note", "Order " + id);
        JsonArray data = new JsonArray();
        data.add(p);
        body.add("data", data);
    }

    // POST payu-response/ | amazonRecv/ -> paid: {status 2000}; not paid: {status 3000, data: the failed order};
    // an unknown or already settled order: {status 4000}
    private static Reply answer(ShopData d, String id, boolean paid, String amount) {
        JsonObject order = id == null ? null : d.order(id);
        if (order == null || !order.get("state").getAsString().equals("pending")) {
            return Reply.ok(PaymentApi.body(4000, false, "No pending order " + id));
        }
        if (paid && amount != null) {
            try {
                paid = Double.parseDouble(amount) == order.get("total").getAsInt();
            } catch (NumberFormatException e) {
                paid = false;
            }
        }
        return PaymentApi.gatewayAnswer(d, id, paid);
    }
}
