// Replacement for the shop's REST backend (not the real server): the lens paths and adding to the cart, answered from ShopData.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The lens routes (relative to the base):
 * GET lenses/SKU/BRAND/CATEGORY (the lenses that fit the frame, grouped by power type) and
 * POST cart-api/add (form skuid; the owner as CartApi.owner takes it; lens_id or lensId, 0 = frame alone),
 * which every add-to-cart of the app calls (product detail, lens choice, cart, membership).
 */
final class LensApi {

    /** The app's statuses: a frame added, a frame with a lens added. */
    static final int ADDED = 200;
    static final int ADDED_WITH_LENS = 2000;

    private LensApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("GET", "lenses/*", r -> lenses(data, r));
        server.route("POST", "cart-api/add", r -> addToCart(data, r));
    }

    // GET lenses/SKU/BRAND/CATEGORY/ -> {status, success, country_of_origin, data: [{tag: power type, new_data: [lens...]}]}
    private static Reply lenses(ShopData d, Request r) {
        String[] parts = r.path.split("/");
        JsonObject product = parts.length > 1 ? d.product(parts[1]) : null;
        if (product == null) return Reply.error(404, "no such product");
        String category = (parts.length > 3 ? parts[3] : text(product, "category")).toLowerCase(Locale.ROOT);
        int framePrice = product.get("price").getAsInt();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        int ranking = 0;
        for (JsonElement e : d.lenses()) {
            JsonObject lens = e.getAsJsonObject();
            if (!fits(lens, category)) continue;
            groups.computeIfAbsent(text(lens, "power_type"), k -> new JsonArray())
                    .add(lensItem(lens, category, framePrice, ++ranking));
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("tag", g.getKey());
            group.add("new_data", g.getValue());
            data.add(group);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("success", true);
        body.addProperty("country_of_origin", text(product, "country_of_origin"));
        body.add("data", data);
        return Reply.ok(JsonParser.parseString(body.toString().replace("{base}", r.base)));
    }

    /** One lens as the app reads it (LensesModel.DataBean.NewDataBean), priced with the frame. */
    private static JsonObject lensItem(JsonObject lens, String category, int framePrice, int ranking) {
        int price = lens.get("price").getAsInt();
        JsonObject features = lens.getAsJsonObject("features");
        JsonObject featureList = new JsonObject();
        featureList.add("dynamic", features.getAsJsonArray("dynamic"));
        featureList.add("static", features.getAsJsonArray("static"));
        JsonObject item = new JsonObject();
        item.addProperty("lens_id", lens.get("id").getAsInt());
        item.addProperty("sub_category", text(lens, "name"));
        item.addProperty("tag", text(lens, "tag"));
        item.addProperty("usp", text(lens, "usp"));
        item.addProperty("is_bogo", lens.has("is_bogo") && lens.get("is_bogo").getAsBoolean());
        item.addProperty("brand_image", text(lens, "brand_image"));
        item.addProperty("price", lens.has("cut_off_price") ? lens.get("cut_off_price").getAsInt() : price);
        item.addProperty("selling_price", price);
        item.addProperty("lens_price_inc_frame", framePrice + price);
        item.addProperty("offer", text(lens, "offer"));
        item.addProperty("show_prescription", text(lens, "show_prescription"));
        item.addProperty("mainCategory", text(lens, "power_type"));
        item.addProperty("primeCategory", category);
        item.addProperty("antiScratchAddOn", "");
        item.add("feature_list", featureList);
        item.addProperty("featureLength", featureList.getAsJsonArray("dynamic").size() + featureList.getAsJsonArray("static").size());
        item.addProperty("lens_ranking", ranking);
        return item;
    }

    // POST cart-api/add/ (skuid, non_login_id | userId | user_id, lens_id | lensId, lens_add_on | lensAddOn)
    //   -> {status: 200 (frame) | 2000 (frame and lens), success, msg, data: {cart_count}}
    private static Reply addToCart(ShopData d, Request r) {
        String owner = CartApi.owner(d, r);
        if (owner.isEmpty()) return Reply.error(400, "non_login_id is required");
        String sku = r.param("skuid");
        JsonObject product = d.product(sku);
        if (product == null) return Reply.error(404, "no such product");
        String lensParam = first(r, "lens_id", "lensId");
        int lensId = lensParam.isEmpty() ? 0 : Integer.parseInt(lensParam);
        JsonObject lens = null;
        if (lensId != 0) {
            for (JsonElement e : d.lenses()) {
                if (e.getAsJsonObject().get("id").getAsInt() == lensId) lens = e.getAsJsonObject();
            }
            if (lens == null || !fits(lens, text(product, "category"))) return Reply.error(400, "This lens is not available for this frame");
        }
        d.addToCart(owner, sku, lensId, 1);
        JsonObject data = new JsonObject();
        data.addProperty("cart_count", d.cartCount(owner));
        JsonObject body = new JsonObject();
        body.addProperty("status", lens == null ? ADDED : ADDED_WITH_LENS);
        body.addProperty("success", true);
        body.addProperty("msg", lens == null ? text(product, "name") + " added to cart"
                : text(product, "name") + " with " + text(lens, "name") + " lenses added to cart");
        body.add("data", data);
        return Reply.ok(body);
    }

    static boolean fits(JsonObject lens, String category) {
        for (JsonElement c : lens.getAsJsonArray("for")) {
            if (c.getAsString().equalsIgnoreCase(category)) return true;
        }
        return false;
    }

    /** The lowest price of the data file's lenses made for category, 0 when none is. */
    static int lowestPrice(ShopData d, String category) {
        int lowest = 0;
        for (JsonElement e : d.lenses()) {
            JsonObject lens = e.getAsJsonObject();
            int price = lens.get("price").getAsInt();
            if (fits(lens, category) && (lowest == 0 || price < lowest)) lowest = price;
        }
        return lowest;
    }

    private static String first(Request r, String... names) {
        for (String name : names) {
            if (!r.param(name).isEmpty()) return r.param(name);
        }
        return "";
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
