// Replacement for the shop's REST backend (not the real server): one request as the handlers see it.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Method, path (relative, no outer slashes), query and body parameters (form or a flat JSON object), headers. */
public class Request {

    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final String body;
    /** The base URL as the client reached it (Host header), for links back to this server. */
    public final String base;
    private final HttpExchange exchange;

    private Request(HttpExchange exchange, String base, String body) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = normalize(exchange.getRequestURI().getPath());
        this.query = parsePairs(exchange.getRequestURI().getRawQuery());
        this.body = body;
        this.base = base;
        String type = header("Content-Type");
        if (type != null && type.contains("json")) {
            this.form = parseJsonObject(body);
        } else {
            this.form = parsePairs(body);
        }
    }

    static Request read(HttpExchange exchange, ShopServer server) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = host != null && !host.isEmpty() ? "http://" + host + "/" : server.baseUrl();
        return new Request(exchange, base, readAll(exchange.getRequestBody()));
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A parameter from the body, else from the query, else "". */
    public String param(String name) {
        String value = form.get(name);
        if (value == null) value = query.get(name);
        return value == null ? "" : value;
    }

    /** "/new_homescreen/" and "new_homescreen" both become "new_homescreen"; repeated slashes collapse. */
    static String normalize(String path) {
        String p = path == null ? "" : path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static Map<String, String> parsePairs(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static Map<String, String> parseJsonObject(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.trim().isEmpty()) return map;
        JsonElement tree = JsonParser.parseString(raw);
        if (!tree.isJsonObject()) return map;
        for (Map.Entry<String, JsonElement> e : ((JsonObject) tree).entrySet()) {
            JsonElement v = e.getValue();
            map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString(StandardCharsets.UTF_8);
    }
}
