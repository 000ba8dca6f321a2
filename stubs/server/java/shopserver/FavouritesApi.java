// Replacement for the shop's REST backend (not the real server): a signed-in user's favourites and recently viewed items.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The account's product lists (relative to the base), each for the user that the request's session token
 * names ({@link AccountApi#user}); a user_id the app sends must be that user's:
 * <ul>
 * <li>POST mark_fav/, remove_fav/ (user_id, skuid): adds or removes one favourite (kept in ShopData.favourites);</li>
 * <li>POST get_favourites/ (user_id, source) -> status 2000 and the items, or status 4000 when there are none;</li>
 * <li>POST add_recently/ (user_id, skuid): the product page records the item as viewed (newest first, ten kept);</li>
 * <li>GET or POST api-recent/get_recent/ (get_recently/ once the app's debug menu rebuilt its paths): the items the
 * user viewed, status 200, or status 204 when there are none.</li>
 * </ul>
 * Without a valid token the reply is 401; another user's id is 403.
 */
final class FavouritesApi {

    private static final int RECENT_KEPT = 10;

    private final ShopData data;
    private final Map<Integer, List<String>> recent = new HashMap<>();

    private FavouritesApi(ShopData data) {
        this.data = data;
    }

    static void install(ShopServer server) {
        FavouritesApi api = new FavouritesApi(server.data());
        server.route("POST", "mark_fav", api::markFav);
        server.route("POST", "remove_fav", api::removeFav);
        server.route("POST", "get_favourites", api::getFavourites);
        server.route("POST", "add_recently", api::addRecently);
        for (String path : new String[]{"api-recent/get_recent", "get_recently"}) {
            server.route("GET", path, api::getRecent);
            server.route("POST", path, api::getRecent);
        }
    }

    private static JsonObject status(int status, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("success", status == 200 || status == 2000);
        body.addProperty("msg", msg);
        return body;
    }

    private static String s(JsonObject p, String key) {
        JsonElement v = p.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int i(JsonObject p, String key, int otherwise) {
        JsonElement v = p.get(key);
        return v == null || v.isJsonNull() ? otherwise : v.getAsInt();
    }

    /** The token's user id; null when the request has no valid token or names another user_id. */
    private Integer user(Request r) {
        JsonObject u = AccountApi.user(data, r);
        if (u == null) return null;
        int id = u.get("id").getAsInt();
        String asked = r.param("user_id").trim();
        return asked.isEmpty() || asked.equals(String.valueOf(id)) ? id : null;
    }

    private Reply refused(Request r) {
        return AccountApi.user(data, r) == null ? Reply.error(401, "Please login to continue")
                : Reply.error(403, "This is not your account");
    }

    /** A catalogue item in the keys of the app's FavouritesModel.DataBean and RecentViewedModel.DataBean. */
    private JsonObject item(String sku, JsonObject p, Request r) {
        int price = i(p, "price", 0);
        int mrp = i(p, "cut_off_price", price);
        JsonArray collections = p.getAsJsonArray("collections");
        JsonObject o = new JsonObject();
        o.addProperty("skuid", sku);
        o.addProperty("type", "0");
        o.addProperty("typeAlias", "");
        o.addProperty("image", s(p, "image").replace("{base}", r.base));
        o.addProperty("brandAlias", s(p, "brand"));
        o.addProperty("shortDesc", s(p, "short_description"));
        o.addProperty("styleAlias", s(p, "style"));
        o.addProperty("shape", s(p, "shape"));
        o.addProperty("gender", s(p, "gender"));
        o.addProperty("color", s(p, "frame_color"));
        o.addProperty("primeCategory", s(p, "category"));
        o.addProperty("secondaryCategory", collections == null || collections.size() == 0 ? "" : collections.get(0).getAsString());
        o.addProperty("price", mrp);
        o.addProperty("listPrice", mrp);
        o.addProperty("selling_price", price);
        o.addProperty("lowest_selling_price", price);
        o.addProperty("lowest_lens_price", LensApi.lowestPrice(data, s(p, "category")));
        o.addProperty("stock", i(p, "stock", 20));
        return o;
    }

    private JsonArray items(Iterable<String> skus, Request r) {
        JsonArray items = new JsonArray();
        for (String sku : skus) {
            JsonObject p = data.product(sku);
            if (p != null) items.add(item(sku, p, r));
        }
        return items;
    }

    // POST mark_fav/ (user_id, skuid) -> {status, success, msg}
    private Reply markFav(Request r) {
        Integer user = user(r);
        if (user == null) return refused(r);
        String sku = r.param("skuid").trim();
        if (data.product(sku) == null) return Reply.error(400, "This product is not available");
        synchronized (data) {
            data.favourites(user).add(sku);
        }
        return Reply.ok(status(200, "Added to favourites"));
    }

    // POST remove_fav/ (user_id, skuid) -> {status, success, msg}
    private Reply removeFav(Request r) {
        Integer user = user(r);
        if (user == null) return refused(r);
        synchronized (data) {
            if (!data.favourites(user).remove(r.param("skuid").trim())) return Reply.error(400, "Not in your favourites");
        }
        return Reply.ok(status(200, "Removed from favourites"));
    }

    // POST get_favourites/ (user_id, source) -> {status: 2000, success, data: [...]}, or status 4000 when none
    private Reply getFavourites(Request r) {
        Integer user = user(r);
        if (user == null) return refused(r);
        JsonArray items;
        synchronized (data) {
            items = items(new ArrayList<>(data.favourites(user)), r);
        }
        JsonObject body = status(items.size() > 0 ? 2000 : 4000, items.size() > 0 ? "" : "No favourites yet");
        body.add("data", items);
        return Reply.ok(body);
    }

    // POST add_recently/ (user_id, skuid) -> {status, success, data: [...]} newest first
    private synchronized Reply addRecently(Request r) {
        Integer user = user(r);
        if (user == null) return refused(r);
        String sku = r.param("skuid").trim();
        if (data.product(sku) == null) return Reply.error(400, "This product is not available");
        List<String> list = recent.computeIfAbsent(user, k -> new ArrayList<>());
        list.remove(sku);
        list.add(0, sku);
        while (list.size() > RECENT_KEPT) list.remove(list.size() - 1);
        JsonObject body = status(200, "");
        body.add("data", items(list, r));
        return Reply.ok(body);
    }

    // GET or POST api-recent/get_recent/ (user_id) -> {status: 200, success, data: [...]} newest first, or status 204
    private synchronized Reply getRecent(Request r) {
        Integer user = user(r);
        if (user == null) return refused(r);
        JsonArray items = items(recent.getOrDefault(user, new ArrayList<>()), r);
        JsonObject body = status(items.size() > 0 ? 200 : 204, items.size() > 0 ? "" : "Nothing viewed yet");
        body.add("data", items);
        return Reply.ok(body);
    }
}
