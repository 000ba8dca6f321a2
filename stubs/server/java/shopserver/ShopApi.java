// Replacement for the shop's REST backend (not the real server): the paths the app calls, answered from ShopData.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * The routes. Paths are relative to the base (the app's APP_BASE_URL):
 * GET new_homescreen, POST menu, GET cart-api/count, GET and POST buy-on-call, GET img/NAME.png,
 * and POST __admin/app-version (tests only).
 */
final class ShopApi {

    private ShopApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("GET", "new_homescreen", r -> home(data, r));
        server.route("POST", "menu", r -> menu(data, r));
        server.route("GET", "cart-api/count", r -> cartCount(data, r));
        server.route("GET", "buy-on-call", r -> buyOnCallConfig(data, r));
        server.route("POST", "buy-on-call", r -> buyOnCallRequest(data, r));
        server.route("GET", "img/*", r -> image(data, r));
        server.route("POST", "__admin/app-version", r -> setAppVersion(data, r));
    }

    /** Replaces "{base}" in every string with the base the client reached this server on. */
    private static JsonElement withBase(JsonElement json, Request r) {
        return JsonParser.parseString(json.toString().replace("{base}", r.base));
    }

    private static JsonObject ok() {
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("success", true);
        return body;
    }

    // GET new_homescreen/ -> {success, <settings...>, data: [section...]}
    private static Reply home(ShopData d, Request r) {
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        for (Map.Entry<String, JsonElement> e : d.settings().entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        JsonArray sections = new JsonArray();
        for (JsonElement s : d.homeSections()) {
            sections.add(section(d, s.getAsJsonObject()));
        }
        out.add("data", sections);
        return Reply.ok(withBase(out, r));
    }

    /** A section as the app reads it; "products": [sku...] becomes product items from the catalogue. */
    private static JsonObject section(ShopData d, JsonObject s) {
        if (!s.has("title")) s.addProperty("title", "");
        if (!s.has("scrollable")) s.addProperty("scrollable", false);
        if (s.has("products")) {
            JsonArray items = new JsonArray();
            for (JsonElement sku : s.getAsJsonArray("products")) {
                JsonObject item = productItem(d, sku.getAsString());
                if (item != null) items.add(item);
            }
            s.remove("products");
            s.addProperty("is_product", true);
            if (!s.has("redirect_url")) s.addProperty("redirect_url", "");
            s.add("data", items);
        }
        if (!s.has("is_product")) s.addProperty("is_product", false);
        if (!s.has("data")) s.add("data", new JsonArray());
        return s;
    }

    private static JsonObject productItem(ShopData d, String sku) {
        JsonObject p = d.product(sku);
        if (p == null) return null;
        int price = p.get("price").getAsInt();
        int cutOff = p.has("cut_off_price") ? p.get("cut_off_price").getAsInt() : price;
        int discount = cutOff > price ? Math.round((cutOff - price) * 100f / cutOff) : 0;
        JsonObject item = new JsonObject();
        item.addProperty("tag", sku);
        item.addProperty("alt_tag", sku);
        item.addProperty("name", p.get("name").getAsString());
        item.addProperty("image", p.get("image").getAsString());
        item.addProperty("redirect_url", "/product/" + sku + "/");
        item.addProperty("price", price);
        item.addProperty("cut_off_price", cutOff);
        item.addProperty("discount_percent", discount + "%");
        return item;
    }

    // POST menu/ -> {status, success, category: [{tag, section_image_url, sub_menu: [...]}], misc: [...]}
    private static Reply menu(ShopData d, Request r) {
        JsonObject body = ok();
        JsonObject menu = d.menu();
        body.add("category", menu.has("category") ? menu.get("category") : new JsonArray());
        body.add("misc", menu.has("misc") ? menu.get("misc") : new JsonArray());
        return Reply.ok(withBase(body, r));
    }

    // GET cart-api/count/?non_login_id=ID -> {status, success, data: {cart_count}} of the cart CartApi.owner names
    private static Reply cartCount(ShopData d, Request r) {
        String owner = CartApi.owner(d, r);
        if (owner.isEmpty()) return Reply.error(400, "non_login_id is required");
        JsonObject data = new JsonObject();
        data.addProperty("cart_count", d.cartCount(owner));
        JsonObject body = ok();
        body.add("data", data);
        return Reply.ok(body);
    }

    // GET buy-on-call/ -> {status, success, msg: null, data: {is_enabled, banner_url, page_names}}
    private static Reply buyOnCallConfig(ShopData d, Request r) {
        JsonObject body = ok();
        body.add("msg", JsonNull.INSTANCE);
        body.add("data", d.buyOnCall());
        return Reply.ok(withBase(body, r));
    }

    // POST buy-on-call/ (form: name, mobile, skuid, nl_user_id, utm_source) -> {status, success, msg, data}
    private static Reply buyOnCallRequest(ShopData d, Request r) {
        JsonObject config = d.buyOnCall();
        if (!config.has("is_enabled") || !config.get("is_enabled").getAsBoolean()) {
            return Reply.error(400, "Buy on call is not available now");
        }
        String name = r.param("name").trim();
        String mobile = r.param("mobile").trim();
        JsonObject fieldErrors = new JsonObject();
        if (!validMobile(mobile)) fieldErrors.add("mobile", message("Enter a valid mobile number"));
        if (name.isEmpty()) fieldErrors.add("name", message("Please enter name"));
        if (fieldErrors.size() > 0) {
            // status 4000 with per-field messages is the form the app's error reader takes apart
            JsonObject body = new JsonObject();
            body.addProperty("status", 4000);
            body.addProperty("success", false);
            body.addProperty("msg", "Invalid details");
            body.add("data", fieldErrors);
            return Reply.json(400, body);
        }
        JsonObject call = new JsonObject();
        call.addProperty("name", name);
        call.addProperty("mobile", mobile);
        call.addProperty("skuid", r.param("skuid"));
        call.addProperty("nl_user_id", r.param("nl_user_id"));
        call.addProperty("utm_source", r.param("utm_source"));
        d.addCallBack(call);
        JsonObject body = ok();
        body.addProperty("msg", "Thank you " + name + ", our eyewear expert will call you on " + mobile + " shortly.");
        body.add("data", config);
        return Reply.ok(withBase(body, r));
    }

    private static JsonArray message(String text) {
        JsonArray list = new JsonArray();
        list.add(text);
        return list;
    }

    /** The app's own rule: 10 digits not starting with 0, or +91 followed by them. */
    static boolean validMobile(String mobile) {
        String local = mobile.startsWith("+91") ? mobile.substring(3) : mobile;
        return local.matches("[1-9][0-9]{9}");
    }

    // GET img/NAME.png -> a one-colour PNG of the size and colour the data file gives NAME, else 404
    // (503 for an HD copy NAME-hd the data lacks, which the app takes as "use the plain image")
    private static Reply image(ShopData d, Request r) throws Exception {
        String file = r.path.substring("img/".length());
        if (!file.endsWith(".png")) return Reply.error(404, "no such image");
        String name = file.substring(0, file.length() - 4);
        JsonObject img = d.image(name);
        if (img == null) return Reply.error(name.endsWith("-hd") ? 503 : 404, "no such image");
        int width = img.has("width") ? img.get("width").getAsInt() : 64;
        int height = img.has("height") ? img.get("height").getAsInt() : 64;
        int rgb = Integer.parseInt(img.get("color").getAsString().replace("#", ""), 16);
        return new Reply(200, "image/png", Png.solid(width, height, rgb));
    }

    // POST __admin/app-version (app_version, is_force_update) -> the settings now served (tests only)
    private static Reply setAppVersion(ShopData d, Request r) {
        d.setAppVersion(Integer.parseInt(r.param("app_version")), Boolean.parseBoolean(r.param("is_force_update")));
        JsonObject body = ok();
        body.add("data", d.settings());
        return Reply.ok(withBase(body, r));
    }
}
