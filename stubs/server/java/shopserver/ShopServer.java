// Replacement for the shop's REST backend (not the real server): a small in-memory server on the JDK's
// com.sun.net.httpserver, seeded from stubs/server/data/shop.json, that tests and local runs point the app at.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server and its router: each route is a method and a path (relative to the base, without the
 * leading and trailing slash; a path ending in "*" matches every path that starts with the rest)
 * mapped to a handler. The shop's paths are installed by {@link ShopApi}.
 *
 * A test starts it with {@code ShopServer.start(0)} (a free port), points the app at
 * {@link #baseUrl()} and calls {@link #stop()} at the end.
 */
public class ShopServer {

    public static final int DEFAULT_PORT = 8080;
    /** The seed data, relative to the project root (the working directory of Maven's tests). */
    public static final String DEFAULT_DATA = "stubs/server/data/shop.json";

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final ShopData data;
    private final List<String> requests = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;

    public ShopServer(ShopData data) {
        this.data = data;
        ShopApi.install(this);
        ListingApi.install(this);
        SearchApi.install(this);
        LensApi.install(this);
        AddressApi.install(this);
        CartApi.install(this);
        ProductApi.install(this);
        SdkServerStandIn.install(this);
        SdkFlowStandIn.install(this);
        PaymentApi.install(this);
        HostedPageApi.install(this);
        PayUAmazonApi.install(this);
        PaytmPhonePeApi.install(this);
        AccountApi.install(this);
        FavouritesApi.install(this);
        ProfileApi.install(this);
        WalletApi.install(this);
        AccountLinkApi.install(this);
        PrescriptionApi.install(this);
        OrdersApi.install(this);
        ReturnsApi.install(this);
        ReviewsApi.install(this);
        PreviousPrescriptionApi.install(this);
        PrescriptionUploadApi.install(this);
        PagesApi.install(this);
    }

    /** Starts a server on port (0 = any free port) with the default data file (or -Dshopserver.data). */
    public static ShopServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("shopserver.data", DEFAULT_DATA)));
    }

    public static ShopServer start(int port, Path dataFile) throws IOException {
        ShopServer server = new ShopServer(ShopData.load(dataFile));
        server.listen(port);
        return server;
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method.toUpperCase() + " " + Request.normalize(path), handler);
    }

    public ShopData data() {
        return data;
    }

    /** Every request served so far, as "METHOD /path?query". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base the app's APP_BASE_URL setting takes: http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    private Handler find(String method, String path) {
        Handler handler = routes.get(method + " " + path);
        if (handler != null) return handler;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("*") && (method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                return e.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange, this);
            Handler handler = find(request.method, request.path);
            if (handler != null) {
                reply = handler.handle(request);
            } else {
                boolean otherMethod = find("GET", request.path) != null || find("POST", request.path) != null;
                reply = otherMethod ? Reply.error(405, "method not allowed") : Reply.error(404, "no such path: " + request.path);
            }
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        System.out.println("shop-server " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        synchronized (this) {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** java -cp target/test-classes:gson.jar shopserver.ShopServer [port] [data file] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : System.getProperty("shopserver.data", DEFAULT_DATA));
        ShopServer server = start(port, dataFile);
        System.out.println(server.baseUrl());
    }
}
