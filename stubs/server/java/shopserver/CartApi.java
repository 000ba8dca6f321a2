// Replacement for the shop's REST backend (not the real server): the cart, price and coupon paths, answered from ShopData.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart routes (relative to the base): GET cart-api/get_cart, GET cart-api/checkout_string,
 * POST updatecart, POST cart-api/delete, POST add-lensaddon, POST remove-lensaddon, GET offers/all_coupons,
 * POST offers/apply_coupon, POST final-price-update and GET cart-api/blink_popup_data.
 * The cart's owner is the signed-in user the session names (AccountApi.user), else the request's non_login_id,
 * user_id or userId. Each piece of a cart line has a cart id:
 * line number * 1000 + piece number (both from 1), so deleting some ids takes that many pieces off their line.
 */
final class CartApi {

    /** The app's statuses: done, wallet cash applied, cart empty, unknown coupon, coupon refused, add-on refused. */
    static final int OK = 2000;
    static final int WALLET_APPLIED = 2010;
    static final int EMPTY = 9000;
    static final int UNKNOWN_COUPON = 5001;
    static final int COUPON_REFUSED = 5002;
    static final int ADDON_REFUSED = 4007;
    /** The codes the app sends to apply its wallet (EMECash) instead of a coupon. */
    static final String[] WALLET_CODES = {"coolcash", "user_requested_CoolCash_00254896522245"};

    private CartApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("GET", "cart-api/get_cart", r -> getCart(data, r));
        server.route("GET", "cart-api/checkout_string", r -> price(data, r));
        server.route("POST", "updatecart", r -> addPiece(data, r));
        server.route("POST", "cart-api/delete", r -> delete(data, r));
        server.route("POST", "add-lensaddon", r -> antiScratch(data, r, true));
        server.route("POST", "remove-lensaddon", r -> antiScratch(data, r, false));
        server.route("GET", "offers/all_coupons", r -> allCoupons(data, r));
        server.route("POST", "offers/apply_coupon", r -> applyCoupon(data, r));
        server.route("POST", "final-price-update", r -> finalCheck(data, r));
        server.route("GET", "cart-api/blink_popup_data", r -> membershipPlans(data, r));
    }

    static String owner(ShopData d, Request r) {
        JsonObject user = AccountApi.user(d, r);
        if (user != null) return user.get("id").getAsString();
        for (String key : new String[]{"non_login_id", "user_id", "userId"}) {
            if (!r.param(key).isEmpty()) return r.param(key);
        }
        return "";
    }

    private static JsonObject reply(int status, boolean success, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("success", success);
        body.addProperty("msg", msg);
        return body;
    }

    private static int num(JsonObject o, String key, int otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : otherwise;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    // GET cart-api/get_cart?non_login_id=ID -> {status 200, success, data: {cart: [line...], banner, only_membership_cart, is_member}};
    // an empty cart -> status 9000 with cart null
    private static Reply getCart(ShopData d, Request r) {
        String owner = owner(d, r);
        if (owner.isEmpty()) return Reply.error(400, "non_login_id is required");
        JsonArray lines = d.cartLines(owner);
        JsonArray cart = new JsonArray();
        boolean onlyMembership = true;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            JsonObject p = d.product(line.get("sku").getAsString());
            if (p == null) continue;
            cart.add(bean(d, i, line, p, r.base));
            onlyMembership &= "membership".equals(text(p, "category"));
        }
        JsonObject data = new JsonObject();
        JsonObject banner = new JsonObject();
        banner.add("name", JsonNull.INSTANCE);
        banner.add("redirect_url", JsonNull.INSTANCE);
        data.add("banner", banner);
        data.addProperty("is_member", false);
        data.addProperty("only_membership_cart", cart.size() > 0 && onlyMembership);
        JsonObject body;
        if (cart.size() == 0) {
            body = reply(EMPTY, true, "Your cart is empty");
            data.add("cart", JsonNull.INSTANCE);
        } else {
            body = reply(200, true, "");
            data.add("cart", cart);
        }
        body.add("data", data);
        return Reply.ok(body);
    }

    /** A cart line as CartItemModel.CartBean reads it; index is the line's place in the cart. */
    private static JsonObject bean(ShopData d, int index, JsonObject line, JsonObject p, String base) {
        String sku = line.get("sku").getAsString();
        int qty = line.get("qty").getAsInt();
        int price = num(p, "price", 0);
        int cutOff = num(p, "cut_off_price", price);
        int lensPrice = num(line, "lens_price", 0);
        int antiScratch = antiScratchOffer(d, p);
        boolean withAntiScratch = flag(line, "anti_scratch") && antiScratch > 0;
        JsonArray ids = new JsonArray();
        for (int piece = 1; piece <= qty; piece++) ids.add((index + 1) * 1000 + piece);
        JsonObject b = new JsonObject();
        b.addProperty("cartId", (index + 1) * 1000 + 1);
        b.add("cartIds", ids);
        b.addProperty("id", index + 1);
        b.addProperty("skuid", sku);
        b.addProperty("name", text(p, "name"));
        b.addProperty("brand", text(p, "brand"));
        b.addProperty("brandAlias", text(p, "brand"));
        b.addProperty("primeCategory", text(p, "category"));
        b.addProperty("secondary_category", text(p, "category"));
        b.addProperty("image", text(p, "image").replace("{base}", base));
        b.addProperty("shortDes", text(p, "name"));
        b.addProperty("frame_text", text(p, "name"));
        b.addProperty("size", text(p, "size"));
        b.addProperty("shape", text(p, "shape"));
        b.addProperty("style", text(p, "style"));
        b.addProperty("material", text(p, "material"));
        b.addProperty("frameColor", text(p, "frame_color"));
        b.addProperty("gender", text(p, "gender"));
        b.addProperty("features", "");
        b.addProperty("qty", String.valueOf(qty));
        b.addProperty("add_button_show", true);
        b.addProperty("price", price);
        b.addProperty("listprice", price);
        b.addProperty("cutoffPrice", cutOff);
        b.addProperty("framePrice", price * qty);
        b.addProperty("lens_id", num(line, "lens_id", 0));
        b.addProperty("is_lense", num(line, "lens_id", 0) != 0);
        b.addProperty("lens", text(line, "lens"));
        b.addProperty("lensPrice", lensPrice);
        b.addProperty("lensSubCategory", text(line, "lens"));
        b.addProperty("is_lens_free", false);
        b.addProperty("antisratch_value", String.valueOf(antiScratch));
        b.addProperty("antiScratchFlag", withAntiScratch ? 2 : 1);
        b.addProperty("bogo_applied", false);
        b.addProperty("totalprice", (price + lensPrice + (withAntiScratch ? antiScratch : 0)) * qty);
        b.addProperty("totalmrp", (cutOff + lensPrice + (withAntiScratch ? antiScratch : 0)) * qty);
        return b;
    }

    /** The anti-scratch coating is offered on glasses with power (not on sunglasses or memberships). */
    private static int antiScratchOffer(ShopData d, JsonObject p) {
        String category = text(p, "category");
        return category.equals("eyeglasses") || category.equals("prescription-sunglasses") ? d.antiScratchPrice() : 0;
    }

    /** The owner's cart totals: mrp, price (after the catalogue's discount), the coupon and the wallet cash on it. */
    static final class Totals {
        int mrp;
        int price;
        int couponDiscount;
        int wallet;
        String coupon = "";
        String couponDesc = "";
        int pieces;
    }

    static Totals totals(ShopData d, String owner) {
        Totals t = new Totals();
        for (JsonElement e : d.cartLines(owner)) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = d.product(line.get("sku").getAsString());
            if (p == null) continue;
            int qty = line.get("qty").getAsInt();
            int price = num(p, "price", 0);
            int extra = num(line, "lens_price", 0)
                    + (flag(line, "anti_scratch") ? antiScratchOffer(d, p) : 0);
            t.mrp += (num(p, "cut_off_price", price) + extra) * qty;
            t.price += (price + extra) * qty;
            t.pieces += qty;
        }
        JsonObject coupon = coupon(d, d.appliedCoupon(owner));
        if (coupon != null && refusal(coupon, t) == null) {
            t.coupon = text(coupon, "code");
            t.couponDesc = text(coupon, "description");
            t.couponDiscount = discount(coupon, t.price);
        }
        // the wallet cash goes on a user's cart (the owner is the user's id), up to what is left to pay
        if (d.walletApplied(owner)) t.wallet = Math.min(WalletApi.usable(d, Integer.parseInt(owner)), t.price - t.couponDiscount);
        return t;
    }

    private static JsonObject coupon(ShopData d, String code) {
        for (JsonElement e : d.coupons()) {
            if (text(e.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Why the coupon can't go on this cart, or null when it can. */
    private static String refusal(JsonObject coupon, Totals t) {
        if (t.pieces == 0) return "Your cart is empty";
        int min = num(coupon, "min_total", 0);
        if (t.price < min) {
            return "Add items worth ₹" + (min - t.price) + " more to apply " + text(coupon, "code");
        }
        return null;
    }

    private static int discount(JsonObject coupon, int price) {
        int value = num(coupon, "value", 0);
        int off = "percent".equals(text(coupon, "kind")) ? price * value / 100 : value;
        return Math.min(off, price);
    }

    // GET cart-api/checkout_string/?non_login_id=ID -> {status 200, success, data: {prices and discounts...}}
    private static Reply price(ShopData d, Request r) {
        String owner = owner(d, r);
        if (owner.isEmpty()) return Reply.error(400, "non_login_id is required");
        d.bindSession(r.header("Authorization"), owner);
        Totals t = totals(d, owner);
        JsonObject user = AccountApi.user(d, r);
        int payable = t.price - t.couponDiscount - t.wallet;
        JsonObject discounts = new JsonObject();
        discounts.addProperty("initial_discount", t.mrp - t.price);
        discounts.addProperty("coupon_discount", t.couponDiscount);
        discounts.addProperty("extra_discount", 0);
        discounts.addProperty("bogo_discount", 0);
        discounts.addProperty("frame_discount", 0);
        discounts.addProperty("lens_discount", 0);
        JsonObject saving = new JsonObject();
        saving.addProperty("cod_saving", t.mrp - payable);
        saving.addProperty("prepaid_saving", t.mrp - payable);
        JsonObject data = new JsonObject();
        data.addProperty("netMrp", t.mrp);
        data.addProperty("netPrice", payable);
        data.addProperty("priceCod", payable);
        data.addProperty("amt_without_prepaid_disc", payable);
        data.addProperty("totalCodAmountToShow", payable);
        data.addProperty("totalPrepaidAmountToShow", payable);
        data.addProperty("effective_price", payable);
        data.addProperty("effective_price_msg", "");
        data.addProperty("totalDiscount", t.mrp - payable);
        data.add("discount_list", discounts);
        data.add("total_saving_dict", saving);
        data.addProperty("coupon", t.coupon);
        data.addProperty("couponFlag", t.coupon.isEmpty() ? 0 : 1);
        data.addProperty("coupon_desc", t.couponDesc);
        data.addProperty("membership_coupon", false);
        data.addProperty("wallet_applied", t.wallet > 0);
        data.addProperty("coolcash_amount_available", user == null ? 0 : WalletApi.usable(d, user.get("id").getAsInt()));
        data.addProperty("codWalletDiscountedAmount", t.wallet);
        data.addProperty("prepaidWalletDisAmount", t.wallet);
        data.addProperty("prepaid_discount_offered", 0);
        data.addProperty("cod_discount_percent", 0);
        data.addProperty("cod_charges", "0");
        data.addProperty("cod_msg", "");
        data.addProperty("show_cod_msg", false);
        data.addProperty("shipping_charges", 0);
        data.addProperty("actualVat", 0);
        data.add("pg_list_for_prepaid_discount", new JsonArray());
        JsonObject body = reply(200, true, "");
        body.add("data", data);
        return Reply.ok(body);
    }

    // POST updatecart/ (user_id, skuid, lens_id, lensAddOn) -> one more piece of sku: status 2000, or 3000 with msg
    private static Reply addPiece(ShopData d, Request r) {
        String owner = owner(d, r);
        if (owner.isEmpty()) return Reply.error(400, "user_id is required");
        String sku = r.param("skuid");
        if (d.product(sku) == null) return Reply.ok(reply(3000, false, "This product is no longer available"));
        d.addToCart(owner, sku, 1);
        return Reply.ok(reply(OK, true, "Quantity updated"));
    }

    // POST cart-api/delete/ (non_login_id, cart_ids "1001,1002") -> the pieces taken off: status 2000
    private static Reply delete(ShopData d, Request r) {
        String owner = owner(d, r);
        if (owner.isEmpty()) return Reply.error(400, "non_login_id is required");
        JsonArray lines = d.cartLines(owner);
        Map<String, Integer> removed = new LinkedHashMap<>();
        for (String id : r.param("cart_ids").split(",")) {
            if (!id.trim().matches("[0-9]+")) continue;
            int cartId = Integer.parseInt(id.trim());
            int index = cartId / 1000 - 1;
            if (index < 0 || index >= lines.size()) continue;
            JsonObject line = lines.get(index).getAsJsonObject();
            if (cartId % 1000 < 1 || cartId % 1000 > line.get("qty").getAsInt()) continue;
            removed.merge(line.get("sku").getAsString(), 1, Integer::sum);
        }
        if (removed.isEmpty()) return Reply.ok(reply(4000, false, "No such item in your cart"));
        for (Map.Entry<String, Integer> e : removed.entrySet()) d.addToCart(owner, e.getKey(), -e.getValue());
        return Reply.ok(reply(OK, true, "Item removed from your cart"));
    }

    // POST add-lensaddon/ | remove-lensaddon/ (userId, cartId) -> status 2000, or 4007 when the line takes no coating
    private static Reply antiScratch(ShopData d, Request r, boolean on) {
        String owner = owner(d, r);
        JsonArray lines = d.cartLines(owner);
        String id = r.param("cartId");
        int index = id.matches("[0-9]+") ? Integer.parseInt(id) / 1000 - 1 : -1;
        if (index < 0 || index >= lines.size()) return Reply.ok(reply(ADDON_REFUSED, false, "No such item in your cart"));
        String sku = lines.get(index).getAsJsonObject().get("sku").getAsString();
        JsonObject p = d.product(sku);
        if (p == null || antiScratchOffer(d, p) == 0) {
            return Reply.ok(reply(ADDON_REFUSED, false, "Anti scratch coating is not available for this product"));
        }
        d.setCartLineFlag(owner, sku, "anti_scratch", on);
        return Reply.ok(reply(OK, true, on ? "Anti scratch coating added" : "Anti scratch coating removed"));
    }

    // GET offers/all_coupons/ -> {status 200, success, data: {coupon_list: [{code, desc, features}]}}
    private static Reply allCoupons(ShopData d, Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : d.coupons()) {
            JsonObject c = e.getAsJsonObject();
            JsonArray features = new JsonArray();
            features.add("percent".equals(text(c, "kind")) ? num(c, "value", 0) + "% off on the cart total"
                    : "₹" + num(c, "value", 0) + " off on the cart total");
            if (num(c, "min_total", 0) > 0) features.add("Valid on a cart total of ₹" + num(c, "min_total", 0) + " or more");
            JsonObject item = new JsonObject();
            item.addProperty("code", text(c, "code"));
            item.addProperty("desc", text(c, "description"));
            item.add("features", features);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("coupon_list", list);
        JsonObject body = reply(200, true, "");
        body.add("data", data);
        return Reply.ok(body);
    }

    // POST offers/apply_coupon/ (user_id, coupon_code) -> 2000 applied (or "" = coupon and wallet cash taken off),
    // 2010 wallet cash applied (msg and message), 5001 unknown code, 5002 refused with msg
    private static Reply applyCoupon(ShopData d, Request r) {
        String owner = owner(d, r);
        String code = r.param("coupon_code").trim();
        for (String wallet : WALLET_CODES) {
            if (wallet.equalsIgnoreCase(code)) return applyWallet(d, r, owner);
        }
        if (owner.isEmpty()) return Reply.error(400, "user_id is required");
        if (code.isEmpty()) {
            d.setAppliedCoupon(owner, "");
            d.setWalletApplied(owner, false);
            return Reply.ok(reply(OK, true, "Coupon removed"));
        }
        JsonObject coupon = coupon(d, code);
        if (coupon == null) return Reply.ok(reply(UNKNOWN_COUPON, false, "Invalid Coupon Code"));
        String why = refusal(coupon, totals(d, owner));
        if (why != null) return Reply.ok(reply(COUPON_REFUSED, false, why));
        d.setAppliedCoupon(owner, text(coupon, "code"));
        Totals t = totals(d, owner);
        return Reply.ok(reply(OK, true, t.coupon + " applied: you save ₹" + t.couponDiscount));
    }

    /** Puts the signed-in user's usable wallet (EMECash) balance on the cart (Totals.wallet). */
    private static Reply applyWallet(ShopData d, Request r, String owner) {
        JsonObject user = AccountApi.user(d, r);
        if (user == null || WalletApi.usable(d, user.get("id").getAsInt()) <= 0) {
            return Reply.ok(reply(COUPON_REFUSED, false, "You have no EMECash to apply"));
        }
        if (totals(d, owner).pieces == 0) return Reply.ok(reply(COUPON_REFUSED, false, "Your cart is empty"));
        d.setWalletApplied(owner, true);
        JsonObject body = reply(WALLET_APPLIED, true, "EMECash applied: you save ₹" + totals(d, owner).wallet);
        body.add("message", body.get("msg"));
        return Reply.ok(body);
    }

    // POST final-price-update/ (userId) -> 9000 with msg when there is nothing to buy, else 2000 with counter 0
    // (the count of lines changed since the cart was shown: prices here don't change under the cart)
    private static Reply finalCheck(ShopData d, Request r) {
        String owner = owner(d, r);
        if (totals(d, owner).pieces == 0) return Reply.ok(reply(EMPTY, false, "Your cart is empty"));
        JsonObject body = reply(OK, true, "");
        body.addProperty("counter", 0);
        return Reply.ok(body);
    }

    // GET cart-api/blink_popup_data/?non_login_id=ID -> {status 200, success, data: {blink_products, features}}:
    // the catalogue's membership plans, cheapest first
    private static Reply membershipPlans(ShopData d, Request r) {
        List<JsonObject> plans = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : d.products().entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            if (!"membership".equals(text(p, "category"))) continue;
            JsonObject plan = new JsonObject();
            plan.addProperty("skuid", e.getKey());
            plan.addProperty("listprice", num(p, "price", 0));
            plan.addProperty("short_description", text(p, "name"));
            plans.add(plan);
        }
        plans.sort((a, b) -> Integer.compare(a.get("listprice").getAsInt(), b.get("listprice").getAsInt()));
        JsonArray products = new JsonArray();
        plans.forEach(products::add);
        JsonObject data = new JsonObject();
        data.add("blink_products", products);
        data.add("features", new JsonArray());
        JsonObject body = reply(200, true, "");
        body.add("data", data);
        return Reply.ok(body);
    }
}
