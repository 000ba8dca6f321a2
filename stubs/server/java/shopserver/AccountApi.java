// Replacement for the shop's REST backend (not the real server): the account paths, answered from ShopData.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * The account routes (relative to the base): GET api/accounts/is_already_registered (username),
 * POST api/accounts/send-otp (username, email, otp_type), POST api/accounts/verify_otp (otp, username,
 * email), POST api/accounts/login (username, password), POST api/accounts/register (first_name,
 * last_name, email, mobile, password, referral_code, otp), POST api/accounts/forget-password
 * (username, otp, new_password) and POST update_fcm (fcm_id, non_login_user_id, device details).
 * Passwords are kept as SHA-256 hex; an OTP (5 digits) is good once, for its type and username. A
 * successful login, registration or OTP check hands out a session token in the "jtoken" response
 * header; the app sends it back as "Authorization: token &lt;token&gt;", which {@link #user} resolves.
 */
final class AccountApi {

    /** The app's login-flow statuses (its StatusCode). */
    static final int PHONE_REGISTERED = 2010;
    static final int PHONE_LOGIN_PHONE_NOT_VERIFIED = 2011;
    static final int MULTIPLE_EMAIL_PRESENT = 2013;
    static final int PHONE_NOT_REGISTERED = 2014;
    static final int PHONE_NOT_ADDED = 2015;
    static final int EMAIL_LOGIN_PHONE_NOT_VERIFIED = 2016;
    static final int EMAIL_REGISTERED = 2017;
    static final int EMAIL_NOT_REGISTERED = 2018;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("GET", "api/accounts/is_already_registered", r -> isRegistered(data, r));
        server.route("POST", "api/accounts/send-otp", r -> sendOtp(data, r));
        server.route("POST", "api/accounts/verify_otp", r -> verifyOtp(data, r));
        server.route("POST", "api/accounts/login", r -> login(data, r));
        server.route("POST", "api/accounts/register", r -> register(data, r));
        server.route("POST", "api/accounts/forget-password", r -> forgetPassword(data, r));
        server.route("POST", "update_fcm", r -> updateFcm(data, r));
    }

    /** The signed-in user the request's Authorization header names, else null. */
    static JsonObject user(ShopData d, Request r) {
        String auth = r.header("Authorization");
        if (auth == null) return null;
        String token = auth.trim();
        if (token.startsWith("token ")) token = token.substring("token ".length()).trim();
        synchronized (d) {
            Integer id = d.tokens().get(token);
            if (id == null) return null;
            for (int i = 0; i < d.users().size(); i++) {
                JsonObject u = d.users().get(i).getAsJsonObject();
                if (u.get("id").getAsInt() == id) return u;
            }
            return null;
        }
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject body(int status, boolean success, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("success", success);
        body.addProperty("msg", msg);
        return body;
    }

    static boolean isEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static String str(JsonObject u, String key) {
        return u.has(key) && !u.get(key).isJsonNull() ? u.get(key).getAsString() : "";
    }

    /** "asha@example.com" -> "as***@example.com": how a phone's several emails are listed. */
    private static String mask(String email) {
        int at = email.indexOf('@');
        return at < 0 ? email : email.substring(0, Math.min(2, at)) + "***" + email.substring(at);
    }

    /** The users whose email (ignoring case) or contact is the username. */
    static List<JsonObject> find(ShopData d, String username) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < d.users().size(); i++) {
            JsonObject u = d.users().get(i).getAsJsonObject();
            if (str(u, "email").equalsIgnoreCase(username) || (!username.isEmpty() && str(u, "contact").equals(username))) {
                found.add(u);
            }
        }
        return found;
    }

    /** The user as the app's User model reads it (no password), with a new session token in the header. */
    static Reply signedIn(ShopData d, JsonObject u, String msg) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        d.tokens().put(token.toString(), u.get("id").getAsInt());
        Reply reply = Reply.ok(userBody(u, msg));
        reply.headers.put("jtoken", token.toString());
        return reply;
    }

    static JsonObject userBody(JsonObject u, String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("id", u.get("id").getAsInt());
        for (String key : new String[]{"firstname", "lastname", "email", "contact"}) data.addProperty(key, str(u, key));
        data.addProperty("is_verified", u.has("is_verified") && u.get("is_verified").getAsBoolean());
        data.addProperty("referral_bonus", 0);
        JsonObject blinker = new JsonObject();
        blinker.addProperty("expiry", "");
        blinker.addProperty("is_blink_member", false);
        data.add("blinker_detail", blinker);
        JsonObject body = body(200, true, msg);
        body.add("data", data);
        return body;
    }

    /** Takes the OTP of that type issued to username if it matches (it is then used up). */
    static boolean takeOtp(ShopData d, String type, String username, String otp) {
        String key = type + username;
        if (otp.isEmpty() || !otp.equals(d.otps().get(key))) return false;
        d.otps().remove(key);
        return true;
    }

    // GET is_already_registered?username= -> {status: flow code, success, data: {is_registered, mobile, mode, multiple, emails}}
    private static Reply isRegistered(ShopData d, Request r) {
        String username = r.param("username").trim();
        boolean email = isEmail(username);
        if (!email && !ShopApi.validMobile(username)) {
            return Reply.ok(body(400, false, "Please enter a valid email or phone number"));
        }
        synchronized (d) {
            List<JsonObject> found = find(d, username);
            JsonObject data = new JsonObject();
            data.addProperty("mode", email ? "email" : "phone");
            data.addProperty("is_registered", !found.isEmpty());
            data.addProperty("multiple", found.size() > 1);
            int status;
            if (email) {
                JsonObject u = found.isEmpty() ? null : found.get(0);
                String contact = u == null ? "" : str(u, "contact");
                data.addProperty("mobile", contact);
                boolean verified = u != null && u.get("is_verified").getAsBoolean();
                status = u == null ? EMAIL_NOT_REGISTERED : contact.isEmpty() ? PHONE_NOT_ADDED
                        : verified ? EMAIL_REGISTERED : EMAIL_LOGIN_PHONE_NOT_VERIFIED;
            } else {
                data.addProperty("mobile", username);
                JsonArray emails = new JsonArray();
                for (JsonObject u : found) emails.add(mask(str(u, "email")));
                data.add("emails", emails);
                status = found.isEmpty() ? PHONE_NOT_REGISTERED : found.size() > 1 ? MULTIPLE_EMAIL_PRESENT
                        : found.get(0).get("is_verified").getAsBoolean() ? PHONE_REGISTERED : PHONE_LOGIN_PHONE_NOT_VERIFIED;
            }
            JsonObject body = body(status, true, null);
            body.add("data", data);
            return Reply.ok(body);
        }
    }

    // POST send-otp (username, email, otp_type) -> {status, success, msg}; the code is kept in ShopData.otps()
    private static Reply sendOtp(ShopData d, Request r) {
        String username = r.param("username").trim();
        String type = r.param("otp_type").trim();
        boolean toNewContact = type.equals("register_otp_") || type.equals("update_m_otp_") || type.equals("remap_contact_");
        synchronized (d) {
            if (toNewContact) {
                if (!ShopApi.validMobile(username)) return Reply.ok(body(400, false, "Please enter a valid mobile number"));
            } else if (find(d, username).isEmpty()) {
                return Reply.ok(body(404, false, "No account found for " + username));
            }
            String code = String.format("%05d", RANDOM.nextInt(100000));
            d.otps().put(type + username, code);
        }
        // The reply says the OTP was sent, but this stub only stores the code in memory and
        // delivers nothing to the user, unlike the shop's server, whose send-otp gets the code to
        // the user.
        return Reply.ok(body(200, true, "OTP sent to " + username));
    }

    // POST verify_otp (otp, username[, email]) -> the signed-in user, or {success: false, msg}
    private static Reply verifyOtp(ShopData d, Request r) {
        String username = r.param("username").trim();
        String email = r.param("email").trim();
        synchronized (d) {
            JsonObject user = null;
            for (JsonObject u : find(d, username)) {
                // a phone with several accounts names one of them by its (masked) email
                if (user == null || str(u, "email").equalsIgnoreCase(email) || mask(str(u, "email")).equals(email)) user = u;
            }
            if (user == null) return Reply.ok(body(404, false, "No account found for " + username));
            if (!takeOtp(d, "login_otp_", username, r.param("otp").trim())) {
                return Reply.ok(body(401, false, "The OTP is incorrect or has expired"));
            }
            user.addProperty("is_verified", true);
            return signedIn(d, user, "Logged in successfully");
        }
    }

    // POST login (username, password) -> the signed-in user, or {success: false, msg}
    private static Reply login(ShopData d, Request r) {
        String username = r.param("username").trim();
        synchronized (d) {
            List<JsonObject> found = find(d, username);
            if (found.isEmpty()) return Reply.ok(body(404, false, "No account found for " + username));
            for (JsonObject u : found) {
                if (str(u, "password_sha256").equals(sha256(r.param("password")))) {
                    return signedIn(d, u, "Logged in successfully");
                }
            }
            return Reply.ok(body(401, false, "Incorrect password, please try again"));
        }
    }

    // POST register (first_name, last_name, email, mobile, password, referral_code, otp) -> the new, signed-in user
    private static Reply register(ShopData d, Request r) {
        String email = r.param("email").trim();
        String mobile = r.param("mobile").trim();
        String password = r.param("password");
        String first = r.param("first_name").trim();
        String last = r.param("last_name").trim();
        if (!isEmail(email) || !ShopApi.validMobile(mobile) || password.trim().isEmpty() || first.isEmpty() || last.isEmpty()) {
            return Reply.ok(body(400, false, "Please fill in your name, a valid email, mobile number and a password"));
        }
        synchronized (d) {
            if (!find(d, email).isEmpty()) return Reply.ok(body(409, false, "An account with " + email + " already exists"));
            if (!takeOtp(d, "register_otp_", mobile, r.param("otp").trim())) {
                return Reply.ok(body(401, false, "The OTP is incorrect or has expired"));
            }
            int id = 0;
            for (int i = 0; i < d.users().size(); i++) id = Math.max(id, d.users().get(i).getAsJsonObject().get("id").getAsInt());
            JsonObject u = new JsonObject();
            u.addProperty("id", id + 1);
            u.addProperty("firstname", first);
            u.addProperty("lastname", last);
            u.addProperty("email", email);
            u.addProperty("contact", mobile);
            u.addProperty("password_sha256", sha256(password));
            u.addProperty("is_verified", true);
            u.addProperty("referred_by", r.param("referral_code").trim());
            d.users().add(u);
            return signedIn(d, u, "Registered successfully");
        }
    }

    // POST forget-password (username, otp, new_password) -> {status, success, msg[, data: {field: [messages]}]}
    private static Reply forgetPassword(ShopData d, Request r) {
        String username = r.param("username").trim();
        String password = r.param("new_password");
        synchronized (d) {
            List<JsonObject> found = find(d, username);
            String field = null, problem = null;
            if (found.isEmpty()) {
                field = "username";
                problem = "No account found for " + username;
            } else if (password.trim().isEmpty()) {
                field = "new_password";
                problem = "Please enter a password";
            } else if (!takeOtp(d, "forget_otp_", username, r.param("otp").trim())) {
                field = "otp";
                problem = "The OTP is incorrect or has expired";
            }
            if (problem != null) {
                JsonArray messages = new JsonArray();
                messages.add(problem);
                JsonObject data = new JsonObject();
                data.add(field, messages);
                JsonObject body = body(400, false, problem);
                body.add("data", data);
                return Reply.ok(body);
            }
            for (JsonObject u : found) u.addProperty("password_sha256", sha256(password));
            return Reply.ok(body(200, true, "Password updated"));
        }
    }

    // POST update_fcm (fcm_id, non_login_user_id, ...) -> the signed-in user (or just status) once the push id is kept
    private static Reply updateFcm(ShopData d, Request r) {
        String auth = r.header("Authorization");
        JsonObject user = user(d, r);
        if (user == null && auth != null && !auth.trim().isEmpty()) return Reply.error(401, "Session expired, please log in again");
        synchronized (d) {
            if (user == null) return Reply.ok(body(200, true, "Device registered"));
            user.addProperty("fcm_id", r.param("fcm_id"));
            return Reply.ok(userBody(user, "Device registered"));
        }
    }
}
