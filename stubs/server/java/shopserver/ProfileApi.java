// Replacement for the shop's REST backend (not the real server): the profile paths, answered from ShopData.
package shopserver;

import com.google.gson.JsonObject;

/**
 * The profile routes (relative to the base): GET api/accounts/profile (the signed-in user's profile),
 * POST change-password (password, confirm_password, userId), POST subscribe (email) and POST
 * unsubscribe (email). The user is the one the request's session token names ({@link AccountApi#user});
 * a password is changed only for that user, and only when the posted userId is that user's.
 */
final class ProfileApi {

    /** The status the app's change-password screen takes for success. */
    static final int PASSWORD_CHANGED = 2000;

    private ProfileApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("GET", "api/accounts/profile", r -> profile(data, r));
        server.route("POST", "change-password", r -> changePassword(data, r));
        server.route("POST", "subscribe", r -> newsletter(data, r, 1));
        server.route("POST", "unsubscribe", r -> newsletter(data, r, 0));
    }

    private static JsonObject body(int status, boolean success, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("success", success);
        body.addProperty("msg", msg);
        return body;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Reply signedOut() {
        return Reply.ok(body(401, false, "Session expired, please log in again"));
    }

    // GET profile/ -> {status: 200, success, data: {first_name, email, dob, primary_contact, is_verified,
    // newsletter, address_data: the default saved address or absent}}
    private static Reply profile(ShopData d, Request r) {
        JsonObject u = AccountApi.user(d, r);
        if (u == null) return signedOut();
        JsonObject data = new JsonObject();
        synchronized (d) {
            data.addProperty("first_name", str(u, "firstname"));
            data.addProperty("email", str(u, "email"));
            data.addProperty("dob", str(u, "dob"));
            data.addProperty("primary_contact", str(u, "contact"));
            data.addProperty("is_verified", u.has("is_verified") && u.get("is_verified").getAsBoolean());
            data.addProperty("newsletter", u.has("newsletter") ? u.get("newsletter").getAsInt() : 0);
        }
        for (JsonObject a : d.addresses(AddressApi.owner(d, r))) {
            if (!a.get("is_default").getAsBoolean()) continue;
            JsonObject address = new JsonObject();
            for (String key : new String[]{"address", "locality", "landmark", "city", "state", "country", "pincode"}) {
                address.addProperty(key, str(a, key));
            }
            data.add("address_data", address);
        }
        JsonObject body = body(200, true, null);
        body.add("data", data);
        return Reply.ok(body);
    }

    // POST change-password/ (password, confirm_password, userId) -> {status: 2000 or an error status, success, msg}
    private static Reply changePassword(ShopData d, Request r) {
        JsonObject u = AccountApi.user(d, r);
        if (u == null) return signedOut();
        String password = r.param("password");
        synchronized (d) {
            if (!r.param("userId").trim().equals(u.get("id").getAsString())) {
                return Reply.ok(body(403, false, "You can only change your own password"));
            }
            if (password.trim().isEmpty() || !password.equals(r.param("confirm_password"))) {
                return Reply.ok(body(400, false, "The passwords do not match"));
            }
            u.addProperty("password_sha256", AccountApi.sha256(password));
        }
        return Reply.ok(body(PASSWORD_CHANGED, true, "Password changed successfully"));
    }

    // POST subscribe/ or unsubscribe/ (email) -> {status, success, msg}; the account with that email is
    // (un)subscribed to the newsletter
    private static Reply newsletter(ShopData d, Request r, int on) {
        String email = r.param("email").trim();
        synchronized (d) {
            for (int i = 0; i < d.users().size(); i++) {
                JsonObject u = d.users().get(i).getAsJsonObject();
                if (!email.isEmpty() && str(u, "email").equalsIgnoreCase(email)) {
                    u.addProperty("newsletter", on);
                    return Reply.ok(body(200, true, on == 1 ? "Subscribed to the newsletter" : "Unsubscribed from the newsletter"));
                }
            }
        }
        return Reply.ok(body(404, false, "No account found for " + email));
    }
}
