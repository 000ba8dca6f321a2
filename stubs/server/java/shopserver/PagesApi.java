// Replacement for the shop's web pages (not the real site): the plain pages the app's in-app browser opens.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * GET {path} for each path of the data file's "pages" (path -> {title, links: {text: href}}): an HTML page with the
 * title as its heading and the links (site paths, which the in-app browser turns into the app's screens).
 */
final class PagesApi {

    private PagesApi() {
    }

    static void install(ShopServer server) {
        for (Map.Entry<String, JsonElement> e : server.data().pages().entrySet()) {
            JsonObject page = e.getValue().getAsJsonObject();
            server.route("GET", e.getKey(), r -> page(page));
        }
    }

    private static Reply page(JsonObject page) {
        String title = escape(page.get("title").getAsString());
        StringBuilder html = new StringBuilder("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>");
        if (page.has("links")) {
            for (Map.Entry<String, JsonElement> link : page.getAsJsonObject("links").entrySet()) {
                html.append("<p><a href=\"").append(escape(link.getValue().getAsString())).append("\">")
                        .append(escape(link.getKey())).append("</a></p>");
            }
        }
        return new Reply(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
