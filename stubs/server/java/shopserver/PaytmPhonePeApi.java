// Replacement for the shop's REST backend (not the real server): the Paytm and PhonePe payment paths, answered from ShopData.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Paytm (paymentMode "payTm") and PhonePe ("phonepe") in make-payment, and their answer paths (relative to the
 * base): POST paytmRecv (status, txnid, orderid, userid, paymentMode: what Paytm's page told the app) and
 * POST phonepeRecv (userid, orderId: the app asks how the PhonePe debit of the order ended). Both make-payment
 * replies carry the pending order; the answer places it (cart emptied) or fails it (cart kept).
 */
final class PaytmPhonePeApi {

    /** The path of PhonePe's debit API, part of what the checksum covers. */
    private static final String DEBIT_PATH = "/v4/debit";

    private PaytmPhonePeApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        PaymentApi.online("payTm", PaytmPhonePeApi::paytmOrder);
        PaymentApi.online("phonepe", PaytmPhonePeApi::phonePeDebit);
        server.route("POST", "paytmRecv", r -> PaymentApi.gatewayAnswer(data, r.param("orderid"), "TXN_SUCCESS".equalsIgnoreCase(r.param("status"))));
        server.route("POST", "phonepeRecv", r -> phonePeAnswer(data, r.param("orderId")));
    }

    // make-payment payTm -> {status 2000, data: [{ORDER_ID, TXN_AMOUNT}]}: the order parameters the app hands to Paytm
    private static void paytmOrder(ShopData d, Request r, JsonObject order, JsonObject body) {
        JsonObject params = new JsonObject();
        params.addProperty("ORDER_ID", order.get("order_id").getAsString());
        params.addProperty("TXN_AMOUNT", String.valueOf(order.get("total").getAsInt()));
        JsonArray list = new JsonArray();
        list.add(params);
        body.add("data", list);
    }

    // make-payment phonepe -> {status 2000, data: [{order_id, orderId, base64Body, checksum}]}: the debit request
    // (transactionId, amount in paise) the app hands to PhonePe, and its checksum (SHA-256 of body and path, "###" key index)
    private static void phonePeDebit(ShopData d, Request r, JsonObject order, JsonObject body) {
        String id = order.get("order_id").getAsString();
        JsonObject debit = new JsonObject();
        debit.addProperty("transactionId", id);
        debit.addProperty("amount", order.get("total").getAsInt() * 100);
        String base64Body = Base64.getEncoder().encodeToString(debit.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject request = new JsonObject();
        request.addProperty("order_id", id);
        request.addProperty("orderId", id);
        request.addProperty("base64Body", base64Body);
        request.addProperty("checksum", AccountApi.sha256(base64Body + DEBIT_PATH) + "###1");
        JsonArray list = new JsonArray();
        list.add(request);
        body.add("data", list);
    }

    // POST phonepeRecv/ (orderId) -> as PaymentApi.gatewayAnswer. No PhonePe server is here to report a debit, so
    // only an order that is already placed counts as paid; a pending one fails.
    private static Reply phonePeAnswer(ShopData d, String id) {
        JsonObject order = d.order(id);
        return PaymentApi.gatewayAnswer(d, id, order != null && "placed".equals(order.get("state").getAsString()));
    }
}
