// Replacement for the shop's REST backend and for the hosted payment pages of Airtel Money, FreeCharge and Ola Money
// (not the real server nor the real gateways): a plain stand-in page per gateway that answers "not paid" unless a
// test's own call (setPaid) says otherwise, and the shop's paths the app comes back by.
package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The hosted-page modes of make-payment ("airtel-money", "freecharge", "ola-money") and their routes (relative to the
 * base): the stand-in pages gateway-stand-in/airtel-money (MID, TXN_REF_NO, SU, FU, ...), gateway-stand-in/freecharge
 * (merchantTxnId, surl, furl, ...) and gateway-stand-in/ola-money (uniqueId, returnUrl), which note the gateway's
 * result on the pending order and send the browser on (303) to the page's success or failure URL with it; the return
 * pages airtel_money_success/, airtel_money_failure/, freechargeRecv/, cancel_freecharge/ and
 * olamoney_transaction_response/; and the answers the app asks for afterwards: GET airtel_transaction_response/
 * (TXN_REF_NO), POST get_free_charge_payment_details/ (order_id) and POST
 * olamoney_transaction_response_for_frontend/ (order_id), which place or fail the order by what its gateway noted.
 */
public final class HostedPageApi {

    /** Whether a server's stand-in gateways answer "paid" (set only by a test's own call); absent = not paid. */
    private static final Map<ShopData, Boolean> PAID = Collections.synchronizedMap(new WeakHashMap<>());

    private HostedPageApi() {
    }

    /** For tests: the stand-in gateways of server answer paid (true) or not paid (false, as when never set). */
    public static void setPaid(ShopServer server, boolean paid) {
        PAID.put(server.data(), paid);
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        // make-payment airtel-money -> {status 2000, data: {MID, TXN_REF_NO, FU, SU, CUR, AMT, HASH, DATE, SERVICE}}
        PaymentApi.online("airtel-money", (d, r, order, body) -> {
            String id = order.get("order_id").getAsString();
            JsonObject p = new JsonObject();
            p.addProperty("MID", "shop");
            p.addProperty("TXN_REF_NO", id);
            p.addProperty("FU", r.base + "airtel_money_failure/");
            p.addProperty("SU", r.base + "airtel_money_success/");
            p.addProperty("CUR", "INR");
            p.addProperty("AMT", String.valueOf(order.get("total").getAsInt()));
            p.addProperty("DATE", new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date()));
            p.addProperty("SERVICE", "MP");
            p.addProperty("HASH", AccountApi.sha256(p.get("MID").getAsString() + "#" + id + "#" + p.get("AMT").getAsString()
                    + "#" + p.get("DATE").getAsString() + "#" + p.get("SERVICE").getAsString()));
            body.add("data", p);
        });
        // make-payment freecharge -> {status 2000, merchantId, checksum, merchantTxnId, amount, channel, surl, furl, email}
        PaymentApi.online("freecharge", (d, r, order, body) -> {
            String id = order.get("order_id").getAsString();
            body.addProperty("merchantId", "shop");
            body.addProperty("merchantTxnId", id);
            body.addProperty("amount", order.get("total").getAsInt());
            body.addProperty("channel", "ANDROID");
            body.addProperty("surl", r.base + "freechargeRecv/");
            body.addProperty("furl", r.base + "cancel_freecharge/");
            body.addProperty("email", "");
            body.addProperty("checksum", AccountApi.sha256("shop#" + id + "#" + order.get("total").getAsInt()));
        });
        // make-payment ola-money -> {status 2000, ola_url, data: {returnUrl, uniqueId}}
        PaymentApi.online("ola-money", (d, r, order, body) -> {
            String id = order.get("order_id").getAsString();
            JsonObject p = new JsonObject();
            p.addProperty("returnUrl", r.base + "olamoney_transaction_response/");
            p.addProperty("uniqueId", id);
            body.addProperty("ola_url", r.base + "gateway-stand-in/ola-money?uniqueId=" + id
                    + "&returnUrl=" + encode(p.get("returnUrl").getAsString()));
            body.add("data", p);
        });
        for (String method : new String[]{"GET", "POST"}) {
            server.route(method, "gateway-stand-in/airtel-money", r -> page(data, r, "airtel-money", "TXN_REF_NO", "SU", "FU"));
            server.route(method, "gateway-stand-in/freecharge", r -> page(data, r, "freecharge", "merchantTxnId", "surl", "furl"));
            server.route(method, "gateway-stand-in/ola-money", r -> page(data, r, "ola-money", "uniqueId", "returnUrl", "returnUrl"));
            for (String back : new String[]{"airtel_money_success", "airtel_money_failure", "freechargeRecv",
                    "cancel_freecharge", "olamoney_transaction_response"}) {
                server.route(method, back, r -> html(200, "<p>Returning to the shop.</p>"));
            }
        }
        server.route("GET", "airtel_transaction_response", r -> answer(data, r.param("TXN_REF_NO"), "airtel-money"));
        server.route("POST", "get_free_charge_payment_details", r -> answer(data, r.param("order_id"), "freecharge"));
        server.route("POST", "olamoney_transaction_response_for_frontend", r -> answer(data, r.param("order_id"), "ola-money"));
    }

    /** The gateway's page: notes paid or not on the pending order and sends the browser back with the result. */
    private static Reply page(ShopData d, Request r, String mode, String idKey, String paidUrlKey, String unpaidUrlKey) {
        String id = r.param(idKey);
        JsonObject order = d.order(id);
        if (order == null || !order.get("payment_mode").getAsString().equalsIgnoreCase(mode)
                || !order.get("state").getAsString().equals("pending")) {
            return html(400, "<p>No payment is waiting for this order.</p>");
        }
        boolean paid = Boolean.TRUE.equals(PAID.get(d));
        d.updateOrder(id, "gateway_paid", new JsonPrimitive(paid));
        String back = r.param(paid ? paidUrlKey : unpaidUrlKey);
        back += (back.contains("?") ? "&" : "?") + idKey + "=" + encode(id) + "&status=" + (paid ? "SUCCESS" : "FAILED");
        Reply reply = html(303, "<p><a href=\"" + back + "\">Back to the shop</a></p>");
        reply.headers.put("Location", back);
        return reply;
    }

    /** The order's payment as its gateway noted it: paid places it, else (or never reached) it failed. */
    private static Reply answer(ShopData d, String id, String mode) {
        JsonObject order = d.order(id);
        if (order == null || !order.get("payment_mode").getAsString().equalsIgnoreCase(mode)) {
            return Reply.ok(PaymentApi.body(4000, false, "No such order"));
        }
        if (order.get("state").getAsString().equals("placed")) {
            return Reply.ok(PaymentApi.body(PaymentApi.OK, true, "Payment received."));
        }
        return PaymentApi.gatewayAnswer(d, id, order.has("gateway_paid") && order.get("gateway_paid").getAsBoolean());
    }

    private static Reply html(int status, String content) {
        return new Reply(status, "text/html; charset=utf-8",
                ("<html><body>" + content + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
