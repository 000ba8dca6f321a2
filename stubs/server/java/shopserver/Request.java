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

/** Method, path (relative, no outer slashes), query and body parameters (form, a flat JSON object or the text parts of a multipart form, whose files are in files), headers. */
public class Request {

    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final String body;
    /** The base URL as the client reached it (Host header), for links back to this server. */
    public final String base;
    private final HttpExchange exchange;

    private Request(HttpExchange exchange, String base, byte[] raw) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = normalize(exchange.getRequestURI().getPath());
        this.query = parsePairs(exchange.getRequestURI().getRawQuery());
        this.body = new String(raw, StandardCharsets.UTF_8);
        this.base = base;
        String type = header("Content-Type");
        if (type != null && type.contains("json")) {
            this.form = parseJsonObject(body);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            this.form = parseMultipart(type, raw);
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

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A file sent in a multipart/form-data body: its file name, content type and bytes. */
    public static final class Part {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The files of a multipart/form-data body, by part name (its text parts are in form). */
    public final Map<String, Part> files = new LinkedHashMap<>();

    /** The file part named name, or null. */
    public Part file(String name) {
        return files.get(name);
    }

    /** Splits a multipart/form-data body at its boundary: parts with a filename go to files, the others to the returned map. */
    private Map<String, String> parseMultipart(String type, byte[] raw) {
        Map<String, String> map = new LinkedHashMap<>();
        int b = type.indexOf("boundary=");
        if (b < 0) return map;
        String boundary = type.substring(b + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter has no line break before it
        int start = indexOf(raw, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (start >= 0) {
            int after = start + delimiter.length - 2;
            if (after + 2 > raw.length || (raw[after] == '-' && raw[after + 1] == '-')) break;
            int headersStart = after + 2;
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int end = headersEnd < 0 ? -1 : indexOf(raw, delimiter, headersEnd + 4);
            if (end < 0) break;
            String name = null;
            String fileName = null;
            String partType = "";
            for (String line : new String(raw, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = dispositionValue(line, "name");
                    fileName = dispositionValue(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring("content-type:".length()).trim();
                }
            }
            byte[] value = java.util.Arrays.copyOfRange(raw, headersEnd + 4, end);
            if (name != null && fileName != null) {
                files.put(name, new Part(fileName, partType, value));
            } else if (name != null) {
                map.put(name, new String(value, StandardCharsets.UTF_8));
            }
            start = end + 2;
        }
        return map;
    }

    /** The value of key="..." in a Content-Disposition line, or null. */
    private static String dispositionValue(String line, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
