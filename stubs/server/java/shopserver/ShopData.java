// Replacement for the shop's REST backend (not the real server): its in-memory state, seeded from the data file.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data file (stubs/server/data/shop.json) holds: "settings" (the home reply's top-level flags),
 * "products" (sku -> name, category, price, cut_off_price, image, and for the listings gender, brand,
 * shape, style, material, size, frame_color, lens_color, popularity, new, colors, collections), "home_sections" (the home page's
 * sections; a section with "products": [sku...] gets its items built from the catalogue),
 * "menu" (category[], misc[]), "buy_on_call" (is_enabled, banner_url, page_names), "carts"
 * (user or non-login id -> [{sku, qty}]), "coupons" ([{code, kind percent|flat, value, min_total, description}])
 * and "images" (name -> width, height, color).
 * Strings may hold "{base}", which is replaced by the server's base URL when served.
 */
public class ShopData {

    private final JsonObject root;
    private final List<JsonObject> callBacks = new ArrayList<>();
    private final Map<String, List<String>> recentSearches = new HashMap<>();
    private final Map<String, List<JsonObject>> addresses = new HashMap<>();
    private int lastAddressId;
    private final Map<String, String> appliedCoupons = new HashMap<>();
    private final Map<String, String> sessionCarts = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();

    public ShopData(JsonObject root) {
        this.root = root;
        for (String key : new String[]{"settings", "products", "menu", "buy_on_call", "carts", "images"}) {
            if (!root.has(key)) root.add(key, new JsonObject());
        }
        if (!root.has("home_sections")) root.add("home_sections", new JsonArray());
        if (!root.has("coupons")) root.add("coupons", new JsonArray());
    }

    public static ShopData load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new ShopData(JsonParser.parseString(text).getAsJsonObject());
    }

    private JsonObject obj(String key) {
        return root.getAsJsonObject(key);
    }

    public synchronized JsonObject settings() {
        return obj("settings").deepCopy();
    }

    /** The version the home reply offers and whether updating to it is forced (for the update test). */
    public synchronized void setAppVersion(int appVersion, boolean forceUpdate) {
        obj("settings").addProperty("app_version", appVersion);
        obj("settings").addProperty("is_force_update", forceUpdate);
    }

    public synchronized void setSetting(String key, JsonElement value) {
        obj("settings").add(key, value);
    }

    public synchronized JsonArray homeSections() {
        return root.getAsJsonArray("home_sections").deepCopy();
    }

    /** The catalogue entry for sku, or null. */
    public synchronized JsonObject product(String sku) {
        JsonObject p = obj("products").getAsJsonObject(sku);
        return p == null ? null : p.deepCopy();
    }

    /** The whole catalogue, sku -> entry, in the data file's order. */
    public synchronized JsonObject products() {
        return obj("products").deepCopy();
    }

    public synchronized JsonObject menu() {
        return obj("menu").deepCopy();
    }

    public synchronized JsonObject buyOnCall() {
        return obj("buy_on_call").deepCopy();
    }

    /** The data file's "pages": the web pages the in-app browser opens, path -> {title, links: {text: href}}. */
    public synchronized JsonObject pages() {
        return root.has("pages") ? root.getAsJsonObject("pages").deepCopy() : new JsonObject();
    }

    /** The data file's "is_lensometer_enabled": whether an order line offers the eye-test scan. */
    public synchronized boolean lensometerEnabled() {
        return root.has("is_lensometer_enabled") && root.get("is_lensometer_enabled").getAsBoolean();
    }

    public synchronized JsonObject image(String name) {
        JsonObject img = obj("images").getAsJsonObject(name);
        return img == null ? null : img.deepCopy();
    }

    /** Number of pieces in owner's cart: the quantities of its lines added up. */
    public synchronized int cartCount(String owner) {
        JsonArray lines = obj("carts").getAsJsonArray(owner);
        int count = 0;
        if (lines != null) {
            for (JsonElement line : lines) {
                count += line.getAsJsonObject().get("qty").getAsInt();
            }
        }
        return count;
    }

    /** Adds qty of sku to owner's cart (a line per sku); a quantity that drops to 0 or below removes the line. */
    public synchronized void addToCart(String owner, String sku, int qty) {
        addToCart(owner, sku, 0, qty);
    }

    /** Adds qty of sku with lensId (0 = the frame alone) to owner's cart, a line per sku and lens, which holds the lens's
     * name and price. */
    public synchronized void addToCart(String owner, String sku, int lensId, int qty) {
        JsonArray lines = obj("carts").getAsJsonArray(owner);
        if (lines == null) {
            lines = new JsonArray();
            obj("carts").add(owner, lines);
        }
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            int lineLens = line.has("lens_id") ? line.get("lens_id").getAsInt() : 0;
            if (line.get("sku").getAsString().equals(sku) && lineLens == lensId) {
                int left = line.get("qty").getAsInt() + qty;
                if (left > 0) line.addProperty("qty", left);
                else lines.remove(i);
                return;
            }
        }
        if (qty > 0) {
            JsonObject line = new JsonObject();
            line.addProperty("sku", sku);
            if (lensId != 0) line.addProperty("lens_id", lensId);
            for (JsonElement e : lenses()) {
                JsonObject lens = e.getAsJsonObject();
                if (lens.get("id").getAsInt() != lensId) continue;
                line.addProperty("lens", lens.get("name").getAsString());
                line.addProperty("lens_price", lens.get("price").getAsInt());
            }
            line.addProperty("qty", qty);
            lines.add(line);
        }
    }

    /** owner's cart lines ({sku, lens_id, lens and lens_price if any, qty} and the flags set on them), oldest first. */
    public synchronized JsonArray cartLines(String owner) {
        JsonArray lines = obj("carts").getAsJsonArray(owner);
        return lines == null ? new JsonArray() : lines.deepCopy();
    }

    /** The data file's "lenses" (id, power_type, name, tag, usp, brand_image, price, cut_off_price, offer,
     * show_prescription, is_bogo, for: [category...], features: {dynamic, static}), in its order. */
    public synchronized JsonArray lenses() {
        JsonArray lenses = root.getAsJsonArray("lenses");
        return lenses == null ? new JsonArray() : lenses.deepCopy();
    }

    public synchronized void addCallBack(JsonObject request) {
        callBacks.add(request.deepCopy());
    }

    /** The call-back requests received so far (buy-on-call POSTs), oldest first. */
    public synchronized List<JsonObject> callBacks() {
        return new ArrayList<>(callBacks);
    }

    /** The data file's "pincodes" entry (pincode, city, state, country) for pincode, or null: the pincodes delivered to. */
    public synchronized JsonObject pincode(String pincode) {
        JsonArray list = root.getAsJsonArray("pincodes");
        if (list == null) return null;
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("pincode").getAsString().equals(pincode)) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    /** The data file's pick-up "stores" (address_id, name, address, locality, landmark, pincode, contact_no), in its order. */
    public synchronized JsonArray stores() {
        JsonArray stores = root.getAsJsonArray("stores");
        return stores == null ? new JsonArray() : stores.deepCopy();
    }

    /** owner's (user or non-login id) saved addresses, oldest first. */
    public synchronized List<JsonObject> addresses(String owner) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : addresses.getOrDefault(owner, new ArrayList<>())) out.add(a.deepCopy());
        return out;
    }

    public synchronized void setAddresses(String owner, List<JsonObject> list) {
        addresses.put(owner, new ArrayList<>(list));
    }

    /** A new address id: one above every id handed out so far. */
    public synchronized int nextAddressId() {
        return ++lastAddressId;
    }

    /** The data file's "search_trending" terms, in its order. */
    public synchronized JsonArray searchTrending() {
        JsonArray terms = root.getAsJsonArray("search_trending");
        return terms == null ? new JsonArray() : terms.deepCopy();
    }

    /** owner's (user or non-login id) last searches, newest first. */
    public synchronized List<String> recentSearches(String owner) {
        List<String> list = recentSearches.get(owner);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Puts words first in owner's recent searches (once, whatever its case), keeping the last five. */
    public synchronized void addRecentSearch(String owner, String words) {
        if (owner == null || owner.isEmpty()) return;
        List<String> list = recentSearches.computeIfAbsent(owner, k -> new ArrayList<>());
        list.removeIf(w -> w.equalsIgnoreCase(words));
        list.add(0, words);
        while (list.size() > 5) list.remove(list.size() - 1);
    }

    /** Sets a flag (such as "anti_scratch") on owner's line of sku; false if there is no such line. */
    public synchronized boolean setCartLineFlag(String owner, String sku, String key, boolean value) {
        JsonArray lines = obj("carts").getAsJsonArray(owner);
        if (lines == null) return false;
        for (JsonElement line : lines) {
            if (line.getAsJsonObject().get("sku").getAsString().equals(sku)) {
                line.getAsJsonObject().addProperty(key, value);
                return true;
            }
        }
        return false;
    }

    /** The data file's coupons, in its order. */
    public synchronized JsonArray coupons() {
        return root.getAsJsonArray("coupons").deepCopy();
    }

    /** The coupon code on owner's cart, or "". */
    public synchronized String appliedCoupon(String owner) {
        return appliedCoupons.getOrDefault(owner, "");
    }

    /** Puts code on owner's cart ("" takes it off). */
    public synchronized void setAppliedCoupon(String owner, String code) {
        if (code == null || code.isEmpty()) appliedCoupons.remove(owner);
        else appliedCoupons.put(owner, code);
    }

    private final java.util.Set<String> walletCarts = new java.util.HashSet<>();

    /** Whether owner's (a user id) wallet cash is on the cart. */
    public synchronized boolean walletApplied(String owner) {
        return walletCarts.contains(owner);
    }

    /** Puts owner's wallet cash on the cart, or takes it off. */
    public synchronized void setWalletApplied(String owner, boolean on) {
        if (on) walletCarts.add(owner);
        else walletCarts.remove(owner);
    }

    /** The price of the anti-scratch coating add-on (data file "anti_scratch_price"; 0 = not offered). */
    public synchronized int antiScratchPrice() {
        return root.has("anti_scratch_price") ? root.get("anti_scratch_price").getAsInt() : 0;
    }

    /** Remembers that the signed-in session (Authorization) works on owner's cart (the cart it last priced). */
    public synchronized void bindSession(String session, String owner) {
        if (session != null && !session.trim().isEmpty() && !owner.isEmpty()) sessionCarts.put(session.trim(), owner);
    }

    /** The cart owner the session last priced, or "". */
    public synchronized String sessionCart(String session) {
        return session == null ? "" : sessionCarts.getOrDefault(session.trim(), "");
    }

    /** The data file's payment "gateways" (tag, merchant, msg, alert_msg, active, is_type_wallet), in its order. */
    public synchronized JsonArray gateways() {
        JsonArray list = root.getAsJsonArray("gateways");
        return list == null ? new JsonArray() : list.deepCopy();
    }

    /** Takes the gateway with tag off the offered list (for tests). */
    public synchronized void removeGateway(String tag) {
        JsonArray list = root.getAsJsonArray("gateways");
        if (list == null) return;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getAsJsonObject().get("tag").getAsString().equalsIgnoreCase(tag)) list.remove(i);
        }
    }

    /** A new order (order_id is set here: one above the last), kept in the order it was made. */
    public synchronized JsonObject addOrder(JsonObject order) {
        order.addProperty("order_id", String.valueOf(100001 + orders.size()));
        orders.add(order);
        return order.deepCopy();
    }

    /** The order with id, or null. */
    public synchronized JsonObject order(String id) {
        for (JsonObject o : orders) {
            if (o.get("order_id").getAsString().equals(id)) return o.deepCopy();
        }
        return null;
    }

    /** Sets a property on the order with id; false if there is no such order. */
    public synchronized boolean updateOrder(String id, String key, JsonElement value) {
        for (JsonObject o : orders) {
            if (o.get("order_id").getAsString().equals(id)) {
                o.add(key, value);
                return true;
            }
        }
        return false;
    }

    /** Every order so far, oldest first. */
    public synchronized List<JsonObject> orders() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) out.add(o.deepCopy());
        return out;
    }

    /** Empties owner's cart (after an order is placed from it) and takes its coupon and wallet cash off. */
    public synchronized void clearCart(String owner) {
        obj("carts").remove(owner);
        appliedCoupons.remove(owner);
        walletCarts.remove(owner);
    }

    /** The accounts (data file "users": [{id, firstname, lastname, email, contact, password_sha256, is_verified}]), live. */
    public synchronized JsonArray users() {
        if (!root.has("users")) root.add("users", new JsonArray());
        return root.getAsJsonArray("users");
    }

    /** The OTPs issued and not yet used: otp type + username (e.g. "login_otp_a@b.c") -> code, live. */
    public synchronized Map<String, String> otps() {
        return otps;
    }

    /** The session tokens handed out: token -> user id, live. */
    public synchronized Map<String, Integer> tokens() {
        return tokens;
    }

    private final Map<Integer, java.util.Set<String>> favourites = new HashMap<>();

    /** The user's favourite skus, in the order they were marked, live. */
    public synchronized java.util.Set<String> favourites(int userId) {
        return favourites.computeIfAbsent(userId, k -> new java.util.LinkedHashSet<>());
    }

    private final List<JsonObject> prescriptionImages = new ArrayList<>();

    /** The prescription images uploaded ({id, user_id, order line, file, ...} as the upload path stores them), live. */
    public synchronized List<JsonObject> prescriptionImages() {
        return prescriptionImages;
    }

    private final Map<String, JsonObject> reviews = new HashMap<>();

    /** The reviews of bought products (order id + "/" + skuid -> {star, comment}, as ReviewsApi keeps them), live. */
    public synchronized Map<String, JsonObject> reviews() {
        return reviews;
    }

    /** userId's EME cash wallet (data file "wallets": {user id: {refer_code, joining_bonus, entries: [{action_type,
     * amount, datetime, expire, usable}]}}, entries newest first), live; an empty one the first time. */
    public synchronized JsonObject wallet(int userId) {
        if (!root.has("wallets")) root.add("wallets", new JsonObject());
        JsonObject wallets = root.getAsJsonObject("wallets");
        if (!wallets.has(String.valueOf(userId))) {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("joining_bonus", 0);
            wallet.add("entries", new JsonArray());
            wallets.add(String.valueOf(userId), wallet);
        }
        return wallets.getAsJsonObject(String.valueOf(userId));
    }

    private final Map<Integer, JsonArray> contacts = new HashMap<>();

    /** The phone contacts userId synced ([{name, phoneNumber}]), live. */
    public synchronized JsonArray contacts(int userId) {
        return contacts.computeIfAbsent(userId, k -> new JsonArray());
    }

    private final Map<String, JsonObject> socialIdentities = new HashMap<>();

    /** The sign-ins a provider vouches for: "google:" / "facebook:" + provider token -> {email, firstname, lastname}, live.
     *  Empty unless filled: the app's sign-in stand-ins sign nobody in. */
    public synchronized Map<String, JsonObject> socialIdentities() {
        return socialIdentities;
    }

    /** The data file's "returns": reasons (the texts offered for a return), pickup_pincodes (served by reverse pick-up). */
    public synchronized JsonObject returns() {
        return root.has("returns") ? root.getAsJsonObject("returns").deepCopy() : new JsonObject();
    }

    /**
     * The notifications the shop has sent (data file "notifications": [{user_id (0 = everyone), title, message,
     * image, tag, minitag, value, gender, created_at, status, delivered_count, is_active}]), oldest first, live.
     */
    public synchronized JsonArray notifications() {
        if (!root.has("notifications")) root.add("notifications", new JsonArray());
        return root.getAsJsonArray("notifications");
    }
}
