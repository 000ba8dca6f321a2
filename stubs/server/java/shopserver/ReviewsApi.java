// Replacement for the shop's REST backend (not the real server): the user's reviews of bought products and the notification history.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Paths (relative to the base):
 * <ul>
 * <li>POST get_user_reviews/ (email) -> status 2000 and products: one per product of the user's placed orders
 * (order_id, name, description, image, skuid, ratings, review_show once rated);</li>
 * <li>POST submit_user_reviews/ (order_id, skuid, star 1-5, comment, email; order_detail_id is not read) -> status
 * 2000 and the review is kept (a later one for the same order and product replaces it), else 4000 with msg;</li>
 * <li>POST not_hist/ (user_id, "0" when signed out) -> status 2000 and not_list: the notifications the shop has
 * sent (ShopData.notifications) to everyone (user_id 0) and, for a signed-in user, to that user, newest first.</li>
 * </ul>
 * Reviews and a user's notifications need the session token of the user the request names: 401 without, 403 for
 * another user. A user's orders are those whose cart owner is the user's id or a cart one of the user's sessions
 * priced (ShopData.sessionCart).
 */
final class ReviewsApi {

    private static final int OK = 2000;
    private static final int REFUSED = 4000;

    private final ShopData data;

    private ReviewsApi(ShopData data) {
        this.data = data;
    }

    static void install(ShopServer server) {
        ReviewsApi api = new ReviewsApi(server.data());
        server.route("POST", "get_user_reviews", api::userReviews);
        server.route("POST", "submit_user_reviews", api::submit);
        server.route("POST", "not_hist", api::history);
    }

    private static JsonObject body(int status, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("success", status == OK);
        body.addProperty("msg", msg);
        return body;
    }

    private static String s(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The signed-in user if the request's email is theirs, else null. */
    private JsonObject user(Request r) {
        JsonObject u = AccountApi.user(data, r);
        return u != null && s(u, "email").equalsIgnoreCase(r.param("email").trim()) ? u : null;
    }

    private Reply refused(Request r) {
        return AccountApi.user(data, r) == null ? Reply.error(401, "Please login to continue")
                : Reply.error(403, "This is not your account");
    }

    /** The cart owners whose orders are the user's. */
    private Set<String> owners(int userId) {
        Set<String> owners = new LinkedHashSet<>();
        owners.add(String.valueOf(userId));
        synchronized (data) {
            for (Map.Entry<String, Integer> t : data.tokens().entrySet()) {
                if (t.getValue() == userId) owners.add(data.sessionCart("token " + t.getKey()));
            }
        }
        owners.remove("");
        return owners;
    }

    // POST get_user_reviews/ (email) -> {status 2000, success, products: [...]}
    private synchronized Reply userReviews(Request r) {
        JsonObject u = user(r);
        if (u == null) return refused(r);
        Set<String> owners = owners(u.get("id").getAsInt());
        Set<String> seen = new LinkedHashSet<>();
        JsonArray products = new JsonArray();
        for (JsonObject order : data.orders()) {
            if (!owners.contains(s(order, "owner")) || !s(order, "state").equals("placed")) continue;
            String id = s(order, "order_id");
            for (JsonElement e : order.getAsJsonArray("items")) {
                String sku = s(e.getAsJsonObject(), "sku");
                JsonObject p = data.product(sku);
                if (p == null || !seen.add(id + "/" + sku)) continue;
                JsonObject review = data.reviews().get(id + "/" + sku);
                JsonObject item = new JsonObject();
                item.addProperty("order_id", id);
                item.addProperty("name", s(p, "name"));
                item.addProperty("description", s(p, "brand"));
                item.addProperty("image", s(p, "image").replace("{base}", r.base));
                item.addProperty("skuid", sku);
                item.addProperty("ratings", review == null ? 0 : review.get("star").getAsInt());
                item.addProperty("review_show", review != null);
                products.add(item);
            }
        }
        JsonObject body = body(OK, "");
        body.add("products", products);
        return Reply.ok(body);
    }

    // POST submit_user_reviews/ (order_id, skuid, star, comment, email) -> {status, success, msg}
    private synchronized Reply submit(Request r) {
        JsonObject u = user(r);
        if (u == null) return refused(r);
        int star;
        try {
            star = Integer.parseInt(r.param("star").trim());
        } catch (NumberFormatException e) {
            star = 0;
        }
        if (star < 1 || star > 5) return Reply.ok(body(REFUSED, "Please rate the product"));
        String id = r.param("order_id").trim();
        String sku = r.param("skuid").trim();
        JsonObject order = data.order(id);
        boolean bought = false;
        if (order != null && owners(u.get("id").getAsInt()).contains(s(order, "owner")) && s(order, "state").equals("placed")) {
            for (JsonElement e : order.getAsJsonArray("items")) {
                bought |= s(e.getAsJsonObject(), "sku").equals(sku);
            }
        }
        if (!bought) return Reply.ok(body(REFUSED, "This product is not in your orders"));
        JsonObject review = new JsonObject();
        review.addProperty("star", star);
        review.addProperty("comment", r.param("comment").trim());
        data.reviews().put(id + "/" + sku, review);
        return Reply.ok(body(OK, "Thank you for your review"));
    }

    // POST not_hist/ (user_id) -> {status 2000, success, not_list: [...]}
    private Reply history(Request r) {
        String asked = r.param("user_id").trim();
        if (!asked.isEmpty() && !asked.equals("0")) {
            JsonObject u = AccountApi.user(data, r);
            if (u == null || !asked.equals(s(u, "id"))) return refused(r);
        }
        JsonArray list = new JsonArray();
        synchronized (data) {
            JsonArray sent = data.notifications();
            for (int i = sent.size() - 1; i >= 0; i--) {
                JsonObject n = sent.get(i).getAsJsonObject();
                String to = n.has("user_id") ? s(n, "user_id") : "0";
                if (!to.equals("0") && !to.equals(asked)) continue;
                JsonObject item = new JsonObject();
                for (String key : new String[]{"title", "message", "image", "tag", "minitag", "value", "gender", "created_at", "status"}) {
                    item.addProperty(key, s(n, key).replace("{base}", r.base));
                }
                item.addProperty("delivered_count", n.has("delivered_count") ? n.get("delivered_count").getAsInt() : 0);
                item.addProperty("is_active", !n.has("is_active") || n.get("is_active").getAsBoolean());
                list.add(item);
            }
        }
        JsonObject body = body(OK, "");
        body.add("not_list", list);
        return Reply.ok(body);
    }
}
