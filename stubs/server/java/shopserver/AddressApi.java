// Replacement for the shop's REST backend (not the real server): the address paths, answered from ShopData.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The address routes (relative to the base; the app's endpoint table names each list and save path
 * twice, before and after its base is set):
 * POST api/accounts/address/all | get-all-address (userId) and GET of the same (the cart's sheet),
 * POST api/accounts/address/save | save-address, POST remove-address (userId, address_id),
 * POST get-default-address (userId), GET api/accounts/address/check_pincode/?pincode=,
 * GET get_store_addresses.
 * Addresses belong to the user the signed-in session resolves to (the Authorization header every
 * Retrofit call carries; an unknown session keeps its own), else to the userId or non_login_id the
 * request names. Only the data file's "pincodes" are delivered to; city, state and country come
 * from the pincode.
 */
final class AddressApi {

    /** The statuses the app reads: the saved-address list and the store list, a pincode not delivered to. */
    static final int LIST_OK = 2000;
    static final int UNKNOWN_PINCODE = 204;

    private AddressApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        for (String path : new String[]{"api/accounts/address/all", "get-all-address"}) {
            server.route("POST", path, r -> all(data, r));
            server.route("GET", path, r -> addressList(data, r));
        }
        for (String path : new String[]{"api/accounts/address/save", "save-address"}) {
            server.route("POST", path, r -> save(data, r));
        }
        server.route("POST", "remove-address", r -> remove(data, r));
        server.route("POST", "get-default-address", r -> defaultAddress(data, r));
        server.route("GET", "api/accounts/address/check_pincode", r -> checkPincode(data, r));
        server.route("GET", "get_store_addresses", r -> stores(data, r));
    }

    static String owner(ShopData d, Request r) {
        String auth = r.header("Authorization");
        JsonObject user = AccountApi.user(d, r);
        if (user != null) return user.get("id").getAsString();
        if (auth != null && !auth.trim().isEmpty()) return auth.trim();
        if (!r.param("userId").isEmpty()) return r.param("userId");
        return r.param("non_login_id");
    }

    private static JsonObject body(int status, boolean success, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("success", success);
        if (msg != null) body.addProperty("msg", msg);
        return body;
    }

    // POST .../all (userId) -> {status: 2000, success, data: [address...]}
    private static Reply all(ShopData d, Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject a : d.addresses(owner(d, r))) list.add(a);
        JsonObject body = body(LIST_OK, true, null);
        body.add("data", list);
        return Reply.ok(body);
    }

    // GET .../all -> {status: 200, success, data: {address_list: [address + serviceable...]}}
    private static Reply addressList(ShopData d, Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject a : d.addresses(owner(d, r))) {
            a.addProperty("serviceable", d.pincode(a.get("pincode").getAsString()) != null);
            list.add(a);
        }
        JsonObject data = new JsonObject();
        data.add("address_list", list);
        JsonObject body = body(200, true, null);
        body.add("data", data);
        return Reply.ok(body);
    }

    // POST .../save (address, locality, landmark, pincode, name, type, make_default, contact, email,
    // alternate_contact_no[, address_id, userId]) -> {status: 200, success, msg,
    // data: {the saved address's fields, saved_address}};
    // a pincode not delivered to -> {status: 204, success: false, msg}
    private static Reply save(ShopData d, Request r) {
        String owner = owner(d, r);
        if (owner.isEmpty()) return Reply.ok(body(401, false, "Please login to save an address."));
        String pincode = r.param("pincode").trim();
        JsonObject place = d.pincode(pincode);
        if (place == null) {
            return Reply.ok(body(UNKNOWN_PINCODE, false, "Sorry, we do not deliver to pincode " + pincode + " yet."));
        }
        String address = r.param("address").trim();
        String name = r.param("name").trim();
        String contact = r.param("contact").trim();
        String type = r.param("type").trim();
        if (address.isEmpty() || name.isEmpty() || !ShopApi.validMobile(contact)) {
            return Reply.ok(body(400, false, "Please fill in the address, name and a valid contact number."));
        }
        if (!type.equals("H") && !type.equals("O") && !type.equals("OT")) {
            return Reply.ok(body(400, false, "Please select the Address Type."));
        }
        String makeDefault = r.param("make_default");
        boolean isDefault = makeDefault.equals("1") || makeDefault.equalsIgnoreCase("true");
        synchronized (d) {
            List<JsonObject> list = d.addresses(owner);
            String idParam = r.param("address_id").trim();
            int at = -1;
            if (!idParam.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).get("address_id").getAsString().equals(idParam)) at = i;
                }
                if (at < 0) return Reply.ok(body(404, false, "No such address."));
            }
            JsonObject a = new JsonObject();
            a.addProperty("address_id", at < 0 ? d.nextAddressId() : list.get(at).get("address_id").getAsInt());
            a.addProperty("name", name);
            a.addProperty("contact_no", contact);
            a.addProperty("alternate_contact_no", r.param("alternate_contact_no").trim());
            a.addProperty("address", address);
            a.addProperty("locality", r.param("locality").trim());
            a.addProperty("landmark", r.param("landmark").trim());
            a.addProperty("city", place.get("city").getAsString());
            a.addProperty("state", place.get("state").getAsString());
            a.addProperty("country", place.get("country").getAsString());
            a.addProperty("pincode", pincode);
            a.addProperty("type", type);
            // the list always holds one default: the first address, or the one last made default
            boolean wasDefault = at >= 0 && list.get(at).get("is_default").getAsBoolean();
            a.addProperty("is_default", isDefault || wasDefault || list.isEmpty());
            if (isDefault) {
                for (JsonObject other : list) other.addProperty("is_default", false);
            }
            if (at < 0) list.add(a);
            else list.set(at, a);
            d.setAddresses(owner, list);
            JsonObject data = a.deepCopy();
            data.add("saved_address", a);
            JsonObject body = body(200, true, "Address saved.");
            body.add("data", data);
            return Reply.ok(body);
        }
    }

    // POST remove-address (userId, address_id) -> {status: 200, success, msg}
    private static Reply remove(ShopData d, Request r) {
        String owner = owner(d, r);
        String id = r.param("address_id").trim();
        synchronized (d) {
            List<JsonObject> list = d.addresses(owner);
            boolean removed = list.removeIf(a -> a.get("address_id").getAsString().equals(id)
                    && !a.get("is_default").getAsBoolean());
            if (!removed) return Reply.ok(body(400, false, "Please change the default address before deletion."));
            d.setAddresses(owner, list);
            return Reply.ok(body(200, true, "Address removed."));
        }
    }

    // POST get-default-address (userId) -> {status: 200, success, data: [the default address] or []}
    private static Reply defaultAddress(ShopData d, Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject a : d.addresses(owner(d, r))) {
            if (a.get("is_default").getAsBoolean()) list.add(a);
        }
        JsonObject body = body(200, true, null);
        body.add("data", list);
        return Reply.ok(body);
    }

    // GET check_pincode/?pincode= -> {status: 200, data: {pincode, city, state, country}} or {status: 204, msg}
    private static Reply checkPincode(ShopData d, Request r) {
        String pincode = r.param("pincode").trim();
        JsonObject place = d.pincode(pincode);
        if (place == null) {
            return Reply.ok(body(UNKNOWN_PINCODE, false, "Sorry, we do not deliver to pincode " + pincode + " yet."));
        }
        JsonObject body = body(200, true, null);
        body.add("data", place);
        return Reply.ok(body);
    }

    // GET get_store_addresses/ -> {status: 2000, msg, city_list: {city: [store...]}} in the data file's order
    private static Reply stores(ShopData d, Request r) {
        Map<String, JsonArray> byCity = new LinkedHashMap<>();
        for (JsonElement e : d.stores()) {
            JsonObject store = e.getAsJsonObject();
            JsonObject place = d.pincode(store.get("pincode").getAsString());
            if (place == null) continue;
            store.addProperty("city", place.get("city").getAsString());
            store.addProperty("state", place.get("state").getAsString());
            store.addProperty("country", place.get("country").getAsString());
            store.addProperty("is_default", false);
            byCity.computeIfAbsent(place.get("city").getAsString(), k -> new JsonArray()).add(store);
        }
        JsonObject cities = new JsonObject();
        for (Map.Entry<String, JsonArray> e : byCity.entrySet()) cities.add(e.getKey(), e.getValue());
        JsonObject body = body(LIST_OK, true, "Stores");
        body.add("city_list", cities);
        return Reply.ok(body);
    }
}
