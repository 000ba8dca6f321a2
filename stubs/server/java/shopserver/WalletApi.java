// Replacement for the shop's REST backend (not the real server): the EME cash wallet and the invite-contacts paths, answered from ShopData.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The wallet routes (relative to the base): POST wallethome (loginId) -> the signed-in user's wallet:
 * joining bonus, refer code, usable and not-yet-usable totals (added up from the passbook entries) and
 * the entries; POST insert_user_contacts (user_id, contact_list [{name, phoneNumber}], device,
 * is_resync "1" = replace the synced list, else add the new numbers) and POST get_user_contacts
 * (user_id, device) -> the synced contacts split into those with an account here (cool_contacts)
 * and those to invite (not_cool_contacts), with the reward per invite (the settings' referral_bonus).
 * Every route needs the session (Authorization) of the user it names.
 */
final class WalletApi {

    private WalletApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("POST", "wallethome", r -> wallet(data, r));
        server.route("POST", "insert_user_contacts", r -> insertContacts(data, r));
        server.route("POST", "get_user_contacts", r -> contacts(data, r));
    }

    private static JsonObject body(int status, boolean success, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("success", success);
        body.addProperty("msg", msg);
        return body;
    }

    /** The session's user if it is the one the request names in idParam, else null. */
    private static JsonObject owner(ShopData d, Request r, String idParam) {
        JsonObject user = AccountApi.user(d, r);
        return user != null && user.get("id").getAsString().equals(r.param(idParam).trim()) ? user : null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // POST wallethome (loginId) -> {status, success, joining_bounus, refer_code, total_usable_amount, total_non_usable_amount, data: [entries]}
    private static Reply wallet(ShopData d, Request r) {
        synchronized (d) {
            JsonObject user = owner(d, r, "loginId");
            if (user == null) return Reply.ok(body(401, false, "Please log in to see your EME cash"));
            int id = user.get("id").getAsInt();
            JsonObject wallet = d.wallet(id);
            if (str(wallet, "refer_code").isEmpty()) {
                // a code of the user's own: first name and id, e.g. ASHA1
                wallet.addProperty("refer_code", str(user, "firstname").replaceAll("[^A-Za-z]", "").toUpperCase() + id);
            }
            int usable = usable(d, id);
            int notUsable = 0;
            JsonArray data = new JsonArray();
            for (JsonElement e : wallet.getAsJsonArray("entries")) {
                JsonObject entry = e.getAsJsonObject();
                int amount = entry.get("amount").getAsInt();
                if (!usable(entry)) notUsable += amount;
                JsonObject line = new JsonObject();
                line.addProperty("action_type", str(entry, "action_type"));
                line.addProperty("amount", amount);
                line.addProperty("datetime", str(entry, "datetime"));
                line.addProperty("expire", entry.has("expire") ? entry.get("expire").getAsInt() : 0);
                data.add(line);
            }
            JsonObject body = body(200, true, null);
            body.addProperty("joining_bounus", wallet.get("joining_bonus").getAsInt());
            body.addProperty("refer_code", wallet.get("refer_code").getAsString());
            body.addProperty("total_usable_amount", usable);
            body.addProperty("total_non_usable_amount", notUsable);
            body.add("data", data);
            return Reply.ok(body);
        }
    }

    private static boolean usable(JsonObject entry) {
        return entry.has("usable") && entry.get("usable").getAsBoolean();
    }

    /** userId's usable EME cash: the amounts of the wallet's usable entries added up. */
    static int usable(ShopData d, int userId) {
        synchronized (d) {
            int usable = 0;
            for (JsonElement e : d.wallet(userId).getAsJsonArray("entries")) {
                if (usable(e.getAsJsonObject())) usable += e.getAsJsonObject().get("amount").getAsInt();
            }
            return usable;
        }
    }

    /** The last ten digits of a phone number, the way numbers are matched. */
    private static String digits(String phone) {
        String d = phone.replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    // POST insert_user_contacts (user_id, contact_list, device, is_resync) -> as get_user_contacts, after keeping the list
    private static Reply insertContacts(ShopData d, Request r) {
        synchronized (d) {
            JsonObject user = owner(d, r, "user_id");
            if (user == null) return Reply.ok(body(401, false, "Please log in to invite your contacts"));
            JsonArray sent;
            try {
                sent = JsonParser.parseString(r.param("contact_list")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Reply.ok(body(400, false, "contact_list is not a list of contacts"));
            }
            JsonArray kept = d.contacts(user.get("id").getAsInt());
            if (r.param("is_resync").equals("1")) {
                while (kept.size() > 0) kept.remove(0);
            }
            for (JsonElement e : sent) {
                JsonObject c = e.getAsJsonObject();
                String number = digits(str(c, "phoneNumber"));
                boolean known = number.isEmpty();
                for (JsonElement k : kept) known |= digits(str(k.getAsJsonObject(), "phoneNumber")).equals(number);
                if (!known) {
                    JsonObject contact = new JsonObject();
                    contact.addProperty("name", str(c, "name"));
                    contact.addProperty("phoneNumber", str(c, "phoneNumber"));
                    kept.add(contact);
                }
            }
            return split(d, user, "Contacts synced");
        }
    }

    // POST get_user_contacts (user_id, device) -> {status, success, msg, cool_amount, referral_amount, cool_contacts, not_cool_contacts}
    private static Reply contacts(ShopData d, Request r) {
        synchronized (d) {
            JsonObject user = owner(d, r, "user_id");
            if (user == null) return Reply.ok(body(401, false, "Please log in to invite your contacts"));
            return split(d, user, null);
        }
    }

    private static Reply split(ShopData d, JsonObject user, String msg) {
        JsonArray cool = new JsonArray();
        JsonArray notCool = new JsonArray();
        for (JsonElement e : d.contacts(user.get("id").getAsInt())) {
            JsonObject c = e.getAsJsonObject();
            String number = digits(str(c, "phoneNumber"));
            boolean member = false;
            for (JsonElement u : d.users()) {
                JsonObject other = u.getAsJsonObject();
                member |= other != user && !number.isEmpty() && digits(str(other, "contact")).equals(number);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("is_cool_contact", member ? 1 : 0);
            bean.addProperty("phoneNumber", str(c, "phoneNumber"));
            bean.addProperty("name", str(c, "name"));
            (member ? cool : notCool).add(bean);
        }
        JsonObject settings = d.settings();
        String reward = settings.has("referral_bonus") ? settings.get("referral_bonus").getAsString() : "0";
        JsonObject body = body(200, true, msg);
        body.addProperty("cool_amount", reward);
        body.addProperty("referral_amount", reward);
        body.add("cool_contacts", cool);
        body.add("not_cool_contacts", notCool);
        return Reply.ok(body);
    }
}
