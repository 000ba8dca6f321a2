// Replacement for the shop's REST backend (not the real server): the search paths, answered from ShopData.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The search routes (relative to the base):
 * POST search_suggestions (form userId) and GET search_es (user_id, keywords, from, size, sort).
 * A search is remembered as a recent search of its user_id, which search_suggestions hands back.
 */
final class SearchApi {

    /** The app's statuses: a search run (its result may be empty) and nothing to search. */
    static final int FOUND = 2000;
    static final int NOTHING_FOUND = 3000;

    private SearchApi() {
    }

    static void install(ShopServer server) {
        ShopData data = server.data();
        server.route("POST", "search_suggestions", r -> suggestions(data, r));
        server.route("GET", "search_es", r -> search(data, r));
    }

    // POST search_suggestions/ (userId) -> {status, success, data: {recent_search, search_keywords: {suggestions, trending}}}
    private static Reply suggestions(ShopData d, Request r) {
        List<String> recent = d.recentSearches(r.param("userId"));
        // the user's own searches first, then the catalogue's names, brands and categories, each once
        Map<String, String> terms = new LinkedHashMap<>();
        for (String s : recent) terms.putIfAbsent(s.toLowerCase(Locale.ROOT), s);
        for (Map.Entry<String, JsonElement> e : d.products().entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            for (String key : new String[]{"name", "brand", "category"}) {
                String term = text(p, key);
                if (!term.isEmpty()) terms.putIfAbsent(term.toLowerCase(Locale.ROOT), term);
            }
        }
        JsonObject keywords = new JsonObject();
        keywords.add("suggestions", strings(terms.values()));
        keywords.add("trending", d.searchTrending());
        JsonObject data = new JsonObject();
        data.add("recent_search", strings(recent));
        data.add("search_keywords", keywords);
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("success", true);
        body.add("data", data);
        return Reply.ok(body);
    }

    // GET search_es/?user_id&keywords&from&size&sort -> {status: 2000 (searched) | 3000 (no words), api_url, result: [item...]}
    private static Reply search(ShopData d, Request r) {
        String keywords = r.param("keywords").trim();
        if (!keywords.isEmpty()) d.addRecentSearch(r.param("user_id"), keywords);
        String[] words = words(keywords);
        // the app asks for every search with the same window (from=24&size=24): the first size hits
        int size = r.param("size").isEmpty() ? 24 : Integer.parseInt(r.param("size"));
        String apiUrl = "";
        List<JsonObject> hits = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : d.products().entrySet()) {
            String sku = e.getKey();
            JsonObject p = e.getValue().getAsJsonObject();
            if (sku.equalsIgnoreCase(keywords)) {
                // a sku leads straight to its product: the app takes the sku from the third "/" part
                apiUrl = "/product/" + sku + "/";
            }
            int score = score(words, sku, p);
            if (score <= 0) continue;
            int at = 0;
            while (at < scores.size() && scores.get(at) >= score) at++;
            hits.add(at, item(d, sku, p, r));
            scores.add(at, score);
        }
        JsonArray result = new JsonArray();
        for (int i = 0; i < hits.size() && i < size; i++) result.add(hits.get(i));
        JsonObject body = new JsonObject();
        // no hits is still a search run (the app then shows its empty results page); only a search
        // without words is answered "nothing found"
        body.addProperty("status", words.length > 0 ? FOUND : NOTHING_FOUND);
        body.addProperty("success", words.length > 0);
        body.addProperty("api_url", apiUrl);
        body.add("result", result);
        return Reply.ok(body);
    }

    /** 0 unless every word starts a word of the product's name, brand, category or sku; name hits count double. */
    private static int score(String[] words, String sku, JsonObject p) {
        if (words.length == 0) return 0;
        List<String> name = List.of(words(text(p, "name")));
        List<String> other = new ArrayList<>();
        for (String key : new String[]{"brand", "category"}) other.addAll(List.of(words(text(p, key))));
        other.addAll(List.of(words(sku)));
        other.add(sku.toLowerCase(Locale.ROOT));
        int score = 0;
        for (String w : words) {
            if (startsOne(name, w)) score += 2;
            else if (startsOne(other, w)) score += 1;
            else return 0;
        }
        return score;
    }

    private static boolean startsOne(List<String> words, String prefix) {
        for (String w : words) {
            if (w.startsWith(prefix)) return true;
        }
        return false;
    }

    /** Lower-case words of text: runs of letters and digits. */
    private static String[] words(String text) {
        String t = text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
        return t.isEmpty() ? new String[0] : t.split(" ");
    }

    /** A result as the app's grid reads it; listPrice is shown as the discount in percent. */
    private static JsonObject item(ShopData d, String sku, JsonObject p, Request r) {
        int price = p.get("price").getAsInt();
        int cutOff = p.has("cut_off_price") ? p.get("cut_off_price").getAsInt() : price;
        int discount = cutOff > price ? Math.round((cutOff - price) * 100f / cutOff) : 0;
        JsonObject item = new JsonObject();
        item.addProperty("skuid", sku);
        item.addProperty("type", "0");
        item.addProperty("image", text(p, "image").replace("{base}", r.base));
        item.addProperty("brandAlias", text(p, "brand"));
        item.addProperty("typeAlias", "");
        item.addProperty("primeCategory", text(p, "category"));
        item.addProperty("secondaryCategory", "");
        item.addProperty("price", cutOff);
        item.addProperty("listPrice", discount);
        item.addProperty("selling_price", price);
        item.addProperty("lowest_selling_price", price);
        item.addProperty("lowest_lens_price", LensApi.lowestPrice(d, text(p, "category")));
        return item;
    }

    private static String text(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray list = new JsonArray();
        for (String v : values) list.add(v);
        return list;
    }
}
