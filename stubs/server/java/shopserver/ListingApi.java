// Replacement for the shop's REST backend (not the real server): the product listings, their filters, sort and pages.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The listing routes, answered from the catalogue (ShopData.products()). Paths are relative to the base:
 * <ul>
 * <li>GET listing/CAT/[GENDER | brands/BRAND | frame-shape/SHAPE | frame-style/STYLE | frame-color/COLOUR | VALUE]/
 * (?offset, ?total, ?sort): CAT is a category or a collection;</li>
 * <li>GET viewMore/?filterdata={json}&amp;sort=S&amp;offset=N&amp;total=N: the filtered, sorted page;</li>
 * <li>GET kids/TYPE/ (kids' eyeglasses or sunglasses), GET collections/NAME/ (a collection's items);</li>
 * <li>GET showFilters/... (primarycategory/CAT/v1/, CAT/GENDER/v1/, secondaryCategory/NAME/v1/, brand/B/v1/,
 * TYPE/kids/v1/, with ?filtername=F&amp;filtervalue=V): the values each filter offers for those items;</li>
 * <li>GET color/SKU: that colour variant of a product.</li>
 * </ul>
 * A page is {status: 2000, success, count, inline_banners: {}, data: [item...]}, items in the keys of the app's
 * ProductListingModel. Filter values compare without case, spaces or dashes; a comma-separated value matches
 * any of its parts. Sort: "discountedprice asc|desc" (selling price), "popularSkuid DESC" (most popular first),
 * "new_product desc" (new first); the default order is the most popular first.
 */
final class ListingApi {

    static final int PAGE = 24;
    private static final Set<String> GENDERS = new LinkedHashSet<>(Arrays.asList("men", "women", "kids", "unisex"));

    private ListingApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("GET", "listing/*", r -> listing(data, r));
        server.route("GET", "viewMore", r -> viewMore(data, r));
        server.route("GET", "kids/*", r -> kids(data, r));
        server.route("GET", "collections/*", r -> collection(data, r));
        server.route("GET", "showFilters*", r -> showFilters(data, r));
        server.route("GET", "color/*", r -> colour(data, r));
    }

    /** One product with its sku, as the filters see it. */
    private static final class Item {
        final String sku;
        final JsonObject p;

        Item(String sku, JsonObject p) {
            this.sku = sku;
            this.p = p;
        }

        String s(String key) {
            JsonElement v = p.get(key);
            return v == null || v.isJsonNull() ? "" : v.getAsString();
        }

        int i(String key) {
            JsonElement v = p.get(key);
            return v == null || v.isJsonNull() ? 0 : v.getAsInt();
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            if (p.has(key)) for (JsonElement e : p.getAsJsonArray(key)) out.add(e.getAsString());
            return out;
        }

        boolean isIn(String categoryOrCollection) {
            String c = norm(categoryOrCollection);
            if (norm(s("category")).equals(c)) return true;
            for (String coll : list("collections")) if (norm(coll).equals(c)) return true;
            return false;
        }
    }

    /** "Cat Eye", "cat-eye" and "CatEye" all become "cateye". */
    static String norm(String value) {
        return value == null ? "" : value.toLowerCase().replaceAll("[^a-z0-9]", "");
    }

    private static List<Item> catalogue(ShopData d) {
        List<Item> items = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : d.products().entrySet()) {
            items.add(new Item(e.getKey(), e.getValue().getAsJsonObject()));
        }
        return items;
    }

    /** Whether value (maybe "a,b") names the item's field: one of the parts must equal it. */
    private static boolean matches(String value, String... fieldValues) {
        for (String part : value.split(",")) {
            String want = norm(part);
            if (want.isEmpty()) continue;
            for (String f : fieldValues) {
                if (norm(f).equals(want)) return true;
            }
        }
        return false;
    }

    private static boolean genderMatches(String value, Item it) {
        String g = it.s("gender");
        if (matches(value, g)) return true;
        // unisex frames are shown to men and to women
        return norm(g).equals("unisex") && (matches(value, "men") || matches(value, "women"));
    }

    /** "0-999,2000-4999": the selling price lies in one of the ranges (both ends included). */
    private static boolean priceMatches(String value, int price) {
        for (String range : value.split(",")) {
            String[] ends = range.trim().split("-");
            if (ends.length != 2) continue;
            try {
                if (price >= Integer.parseInt(ends[0].trim()) && price <= Integer.parseInt(ends[1].trim())) return true;
            } catch (NumberFormatException ignored) {
                // not a range
            }
        }
        return false;
    }

    /** Applies one filter key of the app's filterdata; keys the catalogue knows nothing of narrow nothing. */
    private static boolean keep(Item it, String key, String value) {
        if (value == null || value.trim().isEmpty()) return true;
        switch (key) {
            case "primarycategory":
            case "primaryCategory":
            case "secondaryCategory":
                for (String part : value.split(",")) if (it.isIn(part)) return true;
                return false;
            case "gender":
                return genderMatches(value, it);
            case "brandUrl":
                return matches(value.replace("/brands/", "").replace("/", ""), it.s("brand"));
            case "brandAlias":
                return matches(value, it.s("brand"));
            case "frameShapeUrl":
            case "shape":
                return matches(value, it.s("shape"));
            case "frameStyleUrl":
            case "styleAlias":
                return matches(value, it.s("style"));
            case "materialAlias":
                return matches(value, it.s("material"));
            case "frameColor":
                return matches(value, it.s("frame_color"));
            case "lensColor":
                return matches(value, it.s("lens_color"));
            case "size":
                return matches(value, it.s("size"));
            case "price":
                return priceMatches(value, it.i("price"));
            default:
                return true;
        }
    }

    private static List<Item> filter(List<Item> items, JsonObject filters) {
        List<Item> out = new ArrayList<>();
        for (Item it : items) {
            boolean ok = true;
            for (Map.Entry<String, JsonElement> f : filters.entrySet()) {
                JsonElement v = f.getValue();
                if (!keep(it, f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString())) {
                    ok = false;
                    break;
                }
            }
            if (ok) out.add(it);
        }
        return out;
    }

    private static void sort(List<Item> items, String sort) {
        Comparator<Item> popular = Comparator.comparingInt((Item it) -> it.i("popularity")).reversed()
                .thenComparing(it -> it.sku);
        String s = sort == null ? "" : sort.trim().toLowerCase();
        Comparator<Item> order;
        if (s.startsWith("discountedprice")) {
            Comparator<Item> byPrice = Comparator.comparingInt(it -> it.i("price"));
            order = (s.endsWith("desc") ? byPrice.reversed() : byPrice).thenComparing(popular);
        } else if (s.startsWith("new_product")) {
            order = Comparator.comparing((Item it) -> !it.p.has("new") || !it.p.get("new").getAsBoolean()).thenComparing(popular);
        } else {
            order = popular;
        }
        items.sort(order);
    }

    private static int intParam(Request r, String name, int fallback) {
        try {
            return r.param(name).isEmpty() ? fallback : Integer.parseInt(r.param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Sorts, then answers the page ?offset (0) .. ?total (24) of items. */
    private static Reply page(ShopData d, Request r, List<Item> items) {
        sort(items, r.param("sort"));
        int offset = Math.max(0, intParam(r, "offset", 0));
        int total = Math.max(0, intParam(r, "total", PAGE));
        JsonArray data = new JsonArray();
        for (int i = offset; i < items.size() && i < offset + total; i++) {
            data.add(listingItem(d, items.get(i)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 2000);
        body.addProperty("success", true);
        body.addProperty("count", items.size());
        body.add("inline_banners", new JsonObject());
        body.add("data", data);
        return Reply.ok(JsonParser.parseString(body.toString().replace("{base}", r.base)));
    }

    /** An item in the keys of the app's ProductListingModel.DataBean. */
    private static JsonObject listingItem(ShopData d, Item it) {
        int price = it.i("price");
        int mrp = it.p.has("cut_off_price") ? it.i("cut_off_price") : price;
        JsonObject o = new JsonObject();
        o.addProperty("id", Math.abs(it.sku.hashCode() % 100000));
        o.addProperty("skuid", it.sku);
        o.addProperty("name", it.s("name"));
        o.addProperty("Img1", it.s("image"));
        o.addProperty("Img2", it.s("image"));
        o.addProperty("Img3", it.s("image"));
        o.addProperty("primeCategory", it.s("category"));
        List<String> colls = it.list("collections");
        o.addProperty("secondaryCategory", colls.isEmpty() ? "" : colls.get(0));
        o.addProperty("type", it.s("category"));
        o.addProperty("typeAlias", it.s("category"));
        o.addProperty("gender", it.s("gender"));
        o.addProperty("brand", it.s("brand"));
        o.addProperty("brandAlias", it.s("brand"));
        o.addProperty("shape", it.s("shape"));
        o.addProperty("style", it.s("style"));
        o.addProperty("styleAlias", it.s("style"));
        o.addProperty("material", it.s("material"));
        o.addProperty("size", it.s("size"));
        o.addProperty("dimensions", "");
        o.addProperty("frameColor", it.s("frame_color"));
        o.addProperty("lensColor", it.s("lens_color"));
        o.addProperty("price", mrp);
        o.addProperty("selling_price", price);
        o.addProperty("lowest_selling_price", price);
        o.addProperty("blink_lowest_selling_price", price);
        o.addProperty("lowest_lens_price", LensApi.lowestPrice(d, it.s("category")));
        o.addProperty("listprice", mrp > price ? Math.round((mrp - price) * 100f / mrp) : 0);
        o.addProperty("withCoolCash", price);
        o.addProperty("rank", it.i("popularity"));
        o.addProperty("qty", 1);
        o.addProperty("rating", "");
        o.addProperty("rating_count", 0);
        o.addProperty("new_product", it.p.has("new") && it.p.get("new").getAsBoolean());
        o.addProperty("is_active_for_vto", false);
        o.addProperty("available_with_power", "eyeglasses".equals(it.s("category")));
        o.addProperty("lens_text", "");
        o.addProperty("short_description", it.s("name"));
        o.addProperty("shortDes", it.s("name"));
        // always three colour slots; an empty frameColor marks an unused one
        JsonArray colors = new JsonArray();
        for (String sku : it.list("colors")) {
            if (colors.size() == 3) break;
            JsonObject v = d.product(sku);
            if (v == null) continue;
            JsonObject c = new JsonObject();
            c.addProperty("id", sku);
            c.addProperty("frameColor", v.has("frame_color") ? v.get("frame_color").getAsString() : "");
            c.addProperty("lensColor", v.has("lens_color") ? v.get("lens_color").getAsString() : "");
            colors.add(c);
        }
        while (colors.size() < 3) {
            JsonObject c = new JsonObject();
            c.addProperty("id", "");
            c.addProperty("frameColor", "");
            c.addProperty("lensColor", "");
            colors.add(c);
        }
        o.add("colors", colors);
        return o;
    }

    /** The path's parts after its first one, without empty parts: "listing/a/b/" -> [a, b]. */
    private static List<String> rest(Request r) {
        List<String> parts = new ArrayList<>();
        String[] all = r.path.split("/");
        for (int i = 1; i < all.length; i++) if (!all[i].isEmpty()) parts.add(all[i]);
        return parts;
    }

    /** The items of a listing path: CAT, then a gender, brands/B, frame-shape/S, frame-style/S, frame-color/C or a value. */
    private static List<Item> listed(ShopData d, List<String> parts) {
        List<Item> items = catalogue(d);
        if (parts.isEmpty()) return items;
        JsonObject f = new JsonObject();
        f.addProperty("primarycategory", parts.get(0));
        List<Item> out = filter(items, f);
        if (parts.size() >= 3) {
            String kind = parts.get(1), value = parts.get(2);
            String key = kind.equals("brands") ? "brandAlias" : kind.equals("frame-shape") ? "shape"
                    : kind.equals("frame-style") ? "styleAlias" : kind.equals("frame-color") ? "frameColor" : null;
            if (key == null) return new ArrayList<>();
            JsonObject g = new JsonObject();
            g.addProperty(key, value);
            return filter(out, g);
        }
        if (parts.size() == 2) {
            String value = parts.get(1);
            List<Item> kept = new ArrayList<>();
            for (Item it : out) {
                if (GENDERS.contains(norm(value)) ? genderMatches(value, it)
                        : matches(value, it.s("shape"), it.s("style"), it.s("brand"), it.s("frame_color"))
                        || it.list("collections").stream().anyMatch(c -> norm(c).equals(norm(value)))) {
                    kept.add(it);
                }
            }
            return kept;
        }
        return out;
    }

    // GET listing/CAT/.../ -> a page
    private static Reply listing(ShopData d, Request r) {
        return page(d, r, listed(d, rest(r)));
    }

    // GET viewMore/?filterdata={...}&sort=S&offset=N&total=N -> a page of the items the filters keep
    private static Reply viewMore(ShopData d, Request r) {
        String raw = r.param("filterdata").trim();
        JsonObject filters;
        try {
            JsonElement tree = JsonParser.parseString(raw.isEmpty() ? "{}" : raw);
            if (!tree.isJsonObject()) return Reply.error(400, "filterdata must be a JSON object");
            filters = tree.getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.error(400, "filterdata must be a JSON object");
        }
        return page(d, r, filter(catalogue(d), filters));
    }

    // GET kids/sunglasses/ or kids/eyeglasses/ -> a page of kids' frames of that category
    private static Reply kids(ShopData d, Request r) {
        List<String> parts = rest(r);
        JsonObject f = new JsonObject();
        f.addProperty("gender", "kids");
        if (!parts.isEmpty()) f.addProperty("primarycategory", parts.get(0));
        return page(d, r, filter(catalogue(d), f));
    }

    // GET collections/NAME/ -> a page of the collection's items
    private static Reply collection(ShopData d, Request r) {
        List<String> parts = rest(r);
        if (parts.isEmpty()) return Reply.error(404, "no such collection");
        JsonObject f = new JsonObject();
        f.addProperty("secondaryCategory", parts.get(0));
        return page(d, r, filter(catalogue(d), f));
    }

    // GET showFilters/... -> {status, success, data: {shape: [...], ..., lens_filters: [...], price: [...]}}
    private static Reply showFilters(ShopData d, Request r) {
        String tail = r.path.substring("showFilters".length());
        List<String> parts = new ArrayList<>();
        for (String p : tail.split("/")) {
            // the app sometimes glues "v1" to the value before it ("eyeglassesv1")
            String part = p.endsWith("v1") ? p.substring(0, p.length() - 2) : p;
            if (!part.isEmpty()) parts.add(part);
        }
        JsonObject f = new JsonObject();
        for (int i = 0; i < parts.size(); i++) {
            String p = parts.get(i);
            String next = i + 1 < parts.size() ? parts.get(i + 1) : "";
            if ((p.equalsIgnoreCase("primarycategory") || p.equalsIgnoreCase("secondaryCategory")) && !next.isEmpty()) {
                // a "kids" collection is the kids' frames
                if (next.equalsIgnoreCase("kids")) f.addProperty("gender", "kids");
                else f.addProperty("primarycategory", next);
                i++;
            } else if (p.startsWith("primaryCategory") || p.startsWith("primarycategory")) {
                // "primaryCategoryeyeglasses" (no slash between them)
                f.addProperty("primarycategory", p.substring("primarycategory".length()));
            } else if (p.equalsIgnoreCase("brand") && !next.isEmpty()) {
                f.addProperty("brandAlias", next);
                i++;
            } else if (GENDERS.contains(norm(p))) {
                f.addProperty("gender", p);
            } else {
                f.addProperty("primarycategory", p);
            }
        }
        String name = r.param("filtername");
        if (!name.isEmpty()) f.addProperty(name, r.param("filtervalue"));
        List<Item> items = filter(catalogue(d), f);

        JsonObject data = new JsonObject();
        data.add("shape", values(items, "shape"));
        data.add("materialAlias", values(items, "material"));
        data.add("dimensions", new JsonArray());
        data.add("styleAlias", values(items, "style"));
        data.add("lensColor", values(items, "lens_color"));
        data.add("gender", values(items, "gender"));
        data.add("frameColor", values(items, "frame_color"));
        data.add("size", values(items, "size"));
        data.add("brandAlias", values(items, "brand"));
        data.add("secondaryCategory", values(items, "collections"));
        data.add("Usage", new JsonArray());
        data.add("lens_filters", new JsonArray());
        JsonArray prices = new JsonArray();
        for (String range : new String[]{"0-999", "1000-1499", "1500-1999", "2000-4999"}) {
            for (Item it : items) {
                if (priceMatches(range, it.i("price"))) {
                    prices.add(range);
                    break;
                }
            }
        }
        data.add("price", prices);
        JsonObject body = new JsonObject();
        body.addProperty("status", 2000);
        body.addProperty("success", true);
        body.add("data", data);
        return Reply.ok(body);
    }

    /** The distinct values of a field (or of a list field) among items, sorted. */
    private static JsonArray values(List<Item> items, String key) {
        Set<String> seen = new java.util.TreeSet<>();
        for (Item it : items) {
            JsonElement v = it.p.get(key);
            if (v == null) continue;
            if (v.isJsonArray()) for (JsonElement e : v.getAsJsonArray()) seen.add(e.getAsString());
            else if (!v.getAsString().isEmpty()) seen.add(v.getAsString());
        }
        JsonArray out = new JsonArray();
        for (String s : seen) out.add(s);
        return out;
    }

    // GET color/SKU -> {success, response: 200, data: [{skuid, image, name, price, frameColor, ...}]}
    private static Reply colour(ShopData d, Request r) {
        List<String> parts = rest(r);
        JsonObject p = parts.isEmpty() ? null : d.product(parts.get(0));
        if (p == null) {
            JsonObject body = new JsonObject();
            body.addProperty("success", false);
            body.addProperty("response", 404);
            body.add("data", new JsonArray());
            return Reply.json(404, body);
        }
        Item it = new Item(parts.get(0), p);
        JsonObject v = new JsonObject();
        v.addProperty("id", Math.abs(it.sku.hashCode() % 100000));
        v.addProperty("skuid", it.sku);
        v.addProperty("name", it.s("name"));
        v.addProperty("image", it.s("image").replace("{base}", r.base));
        v.addProperty("brand", it.s("brand"));
        v.addProperty("brandAlias", it.s("brand"));
        v.addProperty("frameColor", it.s("frame_color"));
        v.addProperty("lensColor", it.s("lens_color"));
        v.addProperty("gender", it.s("gender"));
        v.addProperty("material", it.s("material"));
        v.addProperty("shape", it.s("shape"));
        v.addProperty("style", it.s("style"));
        v.addProperty("styleAlias", it.s("style"));
        v.addProperty("size", it.s("size"));
        v.addProperty("primeCategory", it.s("category"));
        v.addProperty("price", it.i("price"));
        v.addProperty("listPrice", p.has("cut_off_price") ? it.i("cut_off_price") : it.i("price"));
        JsonArray data = new JsonArray();
        data.add(v);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("response", 200);
        body.add("data", data);
        return Reply.ok(body);
    }
}
