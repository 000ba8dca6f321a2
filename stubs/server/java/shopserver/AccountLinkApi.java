// Replacement for the shop's REST backend (not the real server): the account paths that link a phone or a
// sign-in provider to an account, answered from ShopData with AccountApi's users, OTPs and session tokens.
package shopserver;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * POST api/accounts/social-login (token, social_type, non_login_id), POST api/accounts/remap (email, mobile,
 * otp, non_login_id) and POST api/accounts/change-contact (mobile, otp, user_id). A provider token counts
 * only if {@link ShopData#socialIdentities()} holds what that provider vouches for it; a phone is linked
 * only with the OTP issued to it (remap_contact_ / update_m_otp_).
 */
final class AccountLinkApi {

    /** The app's social-login statuses (its StatusCode). */
    static final int SOCIAL_LOGIN_SUCCESS = 2019;
    static final int SOCIAL_LOGIN_PHONE_NOT_VERIFIED = 2020;
    static final int SOCIAL_LOGIN_PHONE_NOT_ADDED = 2022;

    private AccountLinkApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("POST", "api/accounts/social-login", r -> socialLogin(data, r));
        server.route("POST", "api/accounts/remap", r -> remap(data, r));
        server.route("POST", "api/accounts/change-contact", r -> changeContact(data, r));
    }

    /** The user as the app reads it, with the given flow status, and (if session) a new session token. */
    private static Reply withStatus(ShopData d, JsonObject u, int status, String msg, boolean session) {
        JsonObject body = AccountApi.userBody(u, msg);
        body.addProperty("status", status);
        Reply reply = Reply.ok(body);
        if (session) reply.headers.putAll(AccountApi.signedIn(d, u, msg).headers);
        return reply;
    }

    // POST social-login (token, social_type) -> the user with 2019 (signed in), 2022 (no phone yet: signed in to
    // add one) or 2020 (phone to verify by OTP first); an account is made for a new email the provider vouches for
    private static Reply socialLogin(ShopData d, Request r) {
        String provider = r.param("social_type").trim();
        synchronized (d) {
            JsonObject identity = d.socialIdentities().get(provider + ":" + r.param("token").trim());
            if (identity == null) return Reply.ok(AccountApi.body(401, false, "Could not verify your " + provider + " sign-in"));
            String email = AccountApi.str(identity, "email");
            List<JsonObject> found = AccountApi.find(d, email);
            JsonObject u;
            if (found.isEmpty()) {
                int id = 0;
                for (int i = 0; i < d.users().size(); i++) id = Math.max(id, d.users().get(i).getAsJsonObject().get("id").getAsInt());
                u = new JsonObject();
                u.addProperty("id", id + 1);
                u.addProperty("firstname", AccountApi.str(identity, "firstname"));
                u.addProperty("lastname", AccountApi.str(identity, "lastname"));
                u.addProperty("email", email);
                u.addProperty("contact", "");
                u.addProperty("is_verified", false);
                d.users().add(u);
            } else {
                u = found.get(0);
            }
            if (AccountApi.str(u, "contact").isEmpty()) {
                return withStatus(d, u, SOCIAL_LOGIN_PHONE_NOT_ADDED, "Please add your phone number", true);
            }
            if (!u.get("is_verified").getAsBoolean()) {
                return withStatus(d, u, SOCIAL_LOGIN_PHONE_NOT_VERIFIED, "Please verify your phone number", false);
            }
            return withStatus(d, u, SOCIAL_LOGIN_SUCCESS, "Logged in successfully", true);
        }
    }

    // POST remap (email, mobile, otp) -> the account of email, which had no phone, with the verified mobile, signed in
    private static Reply remap(ShopData d, Request r) {
        String email = r.param("email").trim();
        String mobile = r.param("mobile").trim();
        synchronized (d) {
            List<JsonObject> found = AccountApi.isEmail(email) ? AccountApi.find(d, email) : Collections.emptyList();
            if (found.isEmpty()) return Reply.ok(AccountApi.body(404, false, "No account found for " + email));
            JsonObject u = found.get(0);
            if (!AccountApi.str(u, "contact").isEmpty()) {
                return Reply.ok(AccountApi.body(409, false, "This account already has a phone number"));
            }
            if (!ShopApi.validMobile(mobile)) return Reply.ok(AccountApi.body(400, false, "Please enter a valid mobile number"));
            if (!AccountApi.takeOtp(d, "remap_contact_", mobile, r.param("otp").trim())) {
                return Reply.ok(AccountApi.body(401, false, "The OTP is incorrect or has expired"));
            }
            u.addProperty("contact", mobile);
            u.addProperty("is_verified", true);
            return AccountApi.signedIn(d, u, "Phone number added");
        }
    }

    // POST change-contact (mobile, otp, user_id) -> the signed-in user (user_id) with the verified new mobile
    private static Reply changeContact(ShopData d, Request r) {
        String mobile = r.param("mobile").trim();
        JsonObject u = AccountApi.user(d, r);
        synchronized (d) {
            if (u == null || !String.valueOf(u.get("id").getAsInt()).equals(r.param("user_id").trim())) {
                return Reply.ok(AccountApi.body(403, false, "Please log in again to change your phone number"));
            }
            if (!ShopApi.validMobile(mobile)) return Reply.ok(AccountApi.body(400, false, "Please enter a valid mobile number"));
            if (!AccountApi.takeOtp(d, "update_m_otp_", mobile, r.param("otp").trim())) {
                return Reply.ok(AccountApi.body(401, false, "The OTP is incorrect or has expired"));
            }
            u.addProperty("contact", mobile);
            u.addProperty("is_verified", true);
            return Reply.ok(AccountApi.userBody(u, "Phone number updated"));
        }
    }
}
