// Replacement for the shop's REST backend (not the real server): the product detail page's paths.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The detail page's routes, answered from the catalogue (ShopData.products()); its favourite and recently viewed
 * paths are served by FavouritesApi. Paths are relative to the base:
 * <ul>
 * <li>GET detail/SKU/ (?lens_preference): the product in the keys of the app's ProductDetailModel;</li>
 * <li>GET similar-products/SKU/BRAND/: the product's colours, then the other frames of its brand and category
 * (the app takes as colours the items whose sku shares its first letter and its 5th to 8th characters);</li>
 * <li>POST review/ (skuid): the product's "reviews" from the data file;</li>
 * <li>POST cart-api/add/ (skuid, non_login_id or userId, lens_id): adds one piece to that cart;</li>
 * </ul>
 * A product's gallery is its "images" list, else its one picture in the five views the page shows
 * (IMAGE?view=1..5). Stock is "stock" (default 20), the delivery date is today plus "delivery_days" (default 5).
 * Whether the frame alone may be bought is "is_buy_frame_only_enabled" (default false).
 * The lens a frame is sold with is "lens_id" and "lens_tag" (default none); the lowest lens price and
 * is_rx_required (a lens made to a prescription fits, computer glasses aside) come from the data file's lenses made
 * for its category.
 */
final class ProductApi {

    private final ShopData data;

    private ProductApi(ShopData data) {
        this.data = data;
    }

    static void install(ShopServer server) {
        ProductApi api = new ProductApi(server.data());
        server.route("GET", "detail/*", api::detail);
        server.route("GET", "similar-products/*", api::similar);
        server.route("POST", "review", api::reviews);
    }

    private static String s(JsonObject p, String key) {
        JsonElement v = p.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int i(JsonObject p, String key, int otherwise) {
        JsonElement v = p.get(key);
        return v == null || v.isJsonNull() ? otherwise : v.getAsInt();
    }

    private static String secondary(JsonObject p) {
        JsonArray c = p.getAsJsonArray("collections");
        return c == null || c.size() == 0 ? "" : c.get(0).getAsString();
    }

    private static List<String> colours(String sku, JsonObject p) {
        List<String> out = new ArrayList<>();
        JsonArray c = p.getAsJsonArray("colors");
        if (c != null) for (JsonElement e : c) out.add(e.getAsString());
        if (out.isEmpty()) out.add(sku);
        return out;
    }

    private static JsonObject status(int status, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("success", status == 200 || status == 2000);
        body.addProperty("msg", msg);
        return body;
    }

    // GET detail/SKU/ -> {status, success, offer_image: [], total_purchased, data: {...}}
    private Reply detail(Request r) {
        String sku = r.path.substring("detail/".length()).split("/")[0];
        JsonObject p = data.product(sku);
        if (p == null) return Reply.error(404, "Product not found");
        String image = s(p, "image").replace("{base}", r.base);
        int price = i(p, "price", 0);
        int mrp = i(p, "cut_off_price", price);
        JsonObject d = new JsonObject();
        d.addProperty("id", Math.abs(sku.hashCode() % 100000));
        d.addProperty("skuid", sku);
        d.addProperty("name", s(p, "name"));
        d.addProperty("shortDes", s(p, "short_description"));
        d.addProperty("description", s(p, "description"));
        d.addProperty("brand", s(p, "brand"));
        d.addProperty("brandAlias", s(p, "brand"));
        d.addProperty("style", s(p, "style"));
        d.addProperty("styleAlias", s(p, "style"));
        d.addProperty("shape", s(p, "shape"));
        d.addProperty("gender", s(p, "gender"));
        d.addProperty("material", s(p, "material"));
        d.addProperty("size", s(p, "size"));
        d.addProperty("frameColor", s(p, "frame_color"));
        d.addProperty("lensColor", s(p, "lens_color"));
        d.addProperty("primeCategory", s(p, "category"));
        d.addProperty("secondaryCategory", secondary(p));
        d.addProperty("listPrice", mrp);
        d.addProperty("price", mrp);
        d.addProperty("selling_price", price);
        d.addProperty("lowest_selling_price", price);
        d.addProperty("blink_lowest_selling_price", price);
        d.addProperty("withCoolCash", price);
        d.addProperty("inventoryQty", i(p, "stock", 20));
        d.addProperty("effective_price_string", "");
        d.addProperty("typeAlias", "");
        d.addProperty("type", "0");
        d.addProperty("usage", s(p, "usage"));
        d.addProperty("features", s(p, "features"));
        d.addProperty("dimension", s(p, "dimension"));
        d.addProperty("frame_weight", s(p, "frame_weight"));
        d.addProperty("lens_tag", s(p, "lens_tag"));
        d.addProperty("lens_id", i(p, "lens_id", 0));
        d.addProperty("lowest_lens_price", LensApi.lowestPrice(data, s(p, "category")));
        d.addProperty("is_rx_required", rxRequired(p));
        d.addProperty("is_buy_frame_only_enabled", p.has("is_buy_frame_only_enabled") && p.get("is_buy_frame_only_enabled").getAsBoolean());
        d.addProperty("is_active_for_vto", false);
        d.addProperty("special_instruction_popup_message", "");
        d.addProperty("note_message", "");
        d.addProperty("mapped_sku", "");
        d.addProperty("offer_text", "");
        d.addProperty("exp_delivery_date", LocalDate.now().plusDays(i(p, "delivery_days", 5))
                .format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)));
        d.addProperty("average_review", averageReview(p));
        JsonObject spec = new JsonObject();
        spec.addProperty("Brand", s(p, "brand"));
        spec.addProperty("Frame Colour", s(p, "frame_color"));
        spec.addProperty("Shape", s(p, "shape"));
        spec.addProperty("Material", s(p, "material"));
        spec.addProperty("Size", s(p, "size"));
        d.add("spec_table", spec);
        d.add("banners", new JsonObject());
        JsonArray images = new JsonArray();
        if (p.has("images")) {
            for (JsonElement e : p.getAsJsonArray("images")) images.add(picture(e.getAsString().replace("{base}", r.base)));
        } else {
            for (int view = 1; view <= 5; view++) images.add(picture(image + "?view=" + view));
        }
        d.add("images", images);
        d.add("neck_images", new JsonArray());
        JsonArray colours = new JsonArray();
        for (String c : colours(sku, p)) {
            JsonObject v = data.product(c);
            if (v == null) continue;
            JsonObject cb = new JsonObject();
            cb.addProperty("id", Math.abs(c.hashCode() % 100000));
            cb.addProperty("skuid", c);
            cb.addProperty("brand", s(v, "brand"));
            cb.addProperty("brandAlias", s(v, "brand"));
            cb.addProperty("styleAlias", s(v, "style"));
            cb.addProperty("shape", s(v, "shape"));
            cb.addProperty("gender", s(v, "gender"));
            cb.addProperty("frameColor", s(v, "frame_color"));
            cb.addProperty("lensColor", s(v, "lens_color"));
            colours.add(cb);
        }
        d.add("color", colours);
        JsonObject body = status(200, "");
        body.add("offer_image", new JsonArray());
        body.addProperty("total_purchased", String.valueOf(i(p, "purchased", 0)));
        body.add("data", d);
        return Reply.ok(body);
    }

    /** A frame takes a prescription when a lens made for its category is made to one (show_prescription "1"), unless
     * it is a computer-glasses frame (its first collection), which the app sells without a lens choice. */
    private boolean rxRequired(JsonObject p) {
        if (secondary(p).equalsIgnoreCase("computer-glasses")) return false;
        for (JsonElement e : data.lenses()) {
            JsonObject lens = e.getAsJsonObject();
            if (LensApi.fits(lens, s(p, "category")) && s(lens, "show_prescription").equals("1")) return true;
        }
        return false;
    }

    private static JsonObject picture(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("image", url);
        return o;
    }

    private static float averageReview(JsonObject p) {
        JsonArray reviews = p.getAsJsonArray("reviews");
        if (reviews == null || reviews.size() == 0) return 0;
        float sum = 0;
        for (JsonElement e : reviews) sum += i(e.getAsJsonObject(), "rating", 0);
        return Math.round(sum * 10 / reviews.size()) / 10f;
    }

    /** A catalogue item in the keys of the app's SimilarProductsModel.DataBean. */
    private JsonObject similarItem(String sku, JsonObject p, Request r) {
        int price = i(p, "price", 0);
        int mrp = i(p, "cut_off_price", price);
        JsonObject o = new JsonObject();
        o.addProperty("skuid", sku);
        o.addProperty("name", s(p, "name"));
        o.addProperty("type", "0");
        o.addProperty("typeAlias", "");
        o.addProperty("Img1", s(p, "image").replace("{base}", r.base));
        o.addProperty("brandAlias", s(p, "brand"));
        o.addProperty("primeCategory", s(p, "category"));
        o.addProperty("secondaryCategory", secondary(p));
        o.addProperty("lens_text", "basic");
        o.addProperty("price", mrp);
        o.addProperty("listPrice", mrp > price ? Math.round((mrp - price) * 100f / mrp) : 0);
        o.addProperty("selling_price", price);
        o.addProperty("lowest_selling_price", price);
        o.addProperty("lowest_lens_price", LensApi.lowestPrice(data, s(p, "category")));
        return o;
    }

    // GET similar-products/SKU/BRAND/ -> {status, success, data: [item...]}: the colours, then the brand's others
    private Reply similar(Request r) {
        String[] parts = r.path.substring("similar-products/".length()).split("/");
        JsonObject p = data.product(parts[0]);
        if (p == null) return Reply.error(404, "Product not found");
        Set<String> skus = new LinkedHashSet<>(colours(parts[0], p));
        for (Map.Entry<String, JsonElement> e : data.products().entrySet()) {
            JsonObject o = e.getValue().getAsJsonObject();
            if (s(o, "brand").equals(s(p, "brand")) && s(o, "category").equals(s(p, "category"))) skus.add(e.getKey());
        }
        JsonArray items = new JsonArray();
        for (String sku : skus) {
            JsonObject o = data.product(sku);
            if (o != null) items.add(similarItem(sku, o, r));
        }
        JsonObject body = status(200, "");
        body.add("data", items);
        return Reply.ok(body);
    }

    // POST review/ (skuid) -> {status, success, reviewList: [{user_name, review, rating, review_date}]}
    private Reply reviews(Request r) {
        JsonObject p = data.product(r.param("skuid"));
        if (p == null) return Reply.error(404, "Product not found");
        JsonObject body = status(200, "");
        body.add("reviewList", p.has("reviews") ? p.getAsJsonArray("reviews") : new JsonArray());
        return Reply.ok(body);
    }

    /** Whose request it is: the user's id, else the non-login id. */
    private static String owner(Request r) {
        for (String key : new String[]{"user_id", "userId", "non_login_id"}) {
            if (!r.param(key).isEmpty()) return r.param(key);
        }
        return "";
    }
}
