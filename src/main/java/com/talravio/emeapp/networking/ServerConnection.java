/*
 * Sends HTTP requests through Talravio.getInstance() and reports each result to a ServerListner,
 * which gets the body as a String on success or the VolleyError on failure. Each String-returning
 * method builds an anonymous StringRequest. Its getHeaders logs every entry of
 * getNetworkCallHeader and returns that map, and the method applies Talravio's default retry
 * policy before queueing the request under the caller's tag. The POST and parameterised GET
 * helpers also merge those header values into the caller's params map. The analytics call instead
 * posts a Gson-serialised model as JSON and expects a JSON object in reply.
 */
package com.talravio.emeapp.networking;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.talravio.emeapp.Listners.ServerListner;
import com.talravio.emeapp.Utils.EndPoints;
import com.talravio.emeapp.Utils.Talravio;
import com.talravio.emeapp.Utils.HelperKt;
import com.talravio.emeapp.Utils.MapBuilder;
import com.talravio.emeapp.Utils.UtilsExtensionKt;
import com.talravio.emeapp.WebViewHandler.LogAppender;
import com.talravio.emeapp.models.VtoAnalyticsModel;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class ServerConnection {

    /**
     * Plain GET with no parameters. The body is decoded by StringRequest's default parse, which
     * uses the charset named in Content-Type and falls back to ISO-8859-1.
     */
    public static void requestSerevreWithGet(String url, String tag_string_req, ServerListner serverListner) {
        HelperKt.logcat("API Triggered >", "API\u00a0Triggered --> " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    serverListner.OnSuccessListner(response);
                },
                error -> {
                    serverListner.onErrorListner(error);
                }
        ) {
            @NotNull
            @Override
            public Map<String, String> getHeaders() {
                // Volley calls getHeaders each time it performs the request, including retries, so
                // the headers reflect the values current at send time rather than at queue time.
                for (Map.Entry<String, String> h : UtilsExtensionKt.getNetworkCallHeader().entrySet()) {
                    LogAppender.appendAndLog(new StringBuilder("headers found >>  ").append(h.getKey()).append("  "), h.getValue(), "ServerConnection");
                }
                return UtilsExtensionKt.getNetworkCallHeader();
            }

        };
        stringRequest.setRetryPolicy(Talravio.getDefaultRetryPolice());
        Talravio.getInstance().addToRequestQueue(stringRequest, tag_string_req);
    }

    /**
     * Same GET as requestSerevreWithGet, but without the trigger log and with a parse step that
     * stores the response in Volley's cache, when the queue has one.
     */
    public static void requestSerevreWithGetCache(String url, String tag_string_req, ServerListner serverListner) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    serverListner.OnSuccessListner(response);
                },
                serverListner::onErrorListner
        ) {
            @NotNull
            @Override
            public Map<String, String> getHeaders() {
                for (Map.Entry<String, String> h : UtilsExtensionKt.getNetworkCallHeader().entrySet()) {
                    LogAppender.appendAndLog(new StringBuilder("headers found >>  ").append(h.getKey()).append("  "), h.getValue(), "ServerConnection");
                }
                return UtilsExtensionKt.getNetworkCallHeader();
            }

            // Caches the response locally: soft expiry after 3 minutes, hard expiry after 10 minutes.
            @NotNull
            @Override
            public Response<String> parseNetworkResponse(@NotNull NetworkResponse response) {
                String parsed;
                Cache.Entry cacheEntry = null;
                try {
                    // parseCacheHeaders returns null when Cache-Control carries no-cache or
                    // no-store. Falling back to a fresh entry means such responses are still
                    // cached.
                    cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                    if (cacheEntry == null) {
                        cacheEntry = new Cache.Entry();
                    }

                    final long now = System.currentTimeMillis();

                    // Worked example: a response parsed at now = 1,000,000 ms gets softTtl
                    // 1,180,000 and ttl 1,600,000. Before softTtl, Volley serves the entry without
                    // touching the network. Between the two, it delivers the cached copy and then
                    // refreshes it, so OnSuccessListner can run twice. After ttl, the entry is
                    // treated as a miss.
                    final long softExpire = now + 3 * (60 * 1000);

                    final long ttl = now + 10 * (60 * 1000);

                    // These assignments overwrite whatever parseCacheHeaders derived, so a server
                    // max-age or Expires header has no effect on expiry here.
                    cacheEntry.data = response.data;
                    cacheEntry.softTtl = softExpire;
                    cacheEntry.ttl = ttl;
                    String headerValue = response.headers.get("Date");
                    if (headerValue != null) {
                        // Set here as well because the fallback entry starts without them. Volley
                        // sends lastModified as If-Modified-Since when it refreshes a soft-expired
                        // entry. The fallback entry carries no ETag.
                        cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
                    }
                    headerValue = response.headers.get("Last-Modified");
                    if (headerValue != null) {
                        cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
                    }
                    cacheEntry.responseHeaders = response.headers;

                    // parseCharset falls back to UTF-8 when Content-Type names no charset.
                    parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // Returning Response.error routes the ParseError to the error listener, and
                    // nothing is cached.
                    return Response.error(new ParseError(e));
                }
                return Response.success(parsed, cacheEntry);
            }

        };
        stringRequest.setRetryPolicy(Talravio.getDefaultRetryPolice());
        Talravio.getInstance().addToRequestQueue(stringRequest, tag_string_req);
    }

    /**
     * Identical to requestSerevreWithGet except that the request goes through addToRequestQueueNew
     * together with the cache argument; what that argument does is decided by that method.
     */
    public static void requestSerevreWithGetNew(String url, String tag_string_req, String cache, ServerListner serverListner) {
        HelperKt.logcat("API Triggered >", "API\u00a0Triggered --> " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    serverListner.OnSuccessListner(response);
                },
                error -> {
                    serverListner.onErrorListner(error);
                }
        ) {
            @NotNull
            @Override
            public Map<String, String> getHeaders() {
                for (Map.Entry<String, String> h : UtilsExtensionKt.getNetworkCallHeader().entrySet()) {
                    LogAppender.appendAndLog(new StringBuilder("headers found >>  ").append(h.getKey()).append("  "), h.getValue(), "ServerConnection");
                }
                return UtilsExtensionKt.getNetworkCallHeader();
            }

        };
        stringRequest.setRetryPolicy(Talravio.getDefaultRetryPolice());
        Talravio.getInstance().addToRequestQueueNew(stringRequest, tag_string_req, cache);
    }

    public static void requestServerWithGetNew(String endPoint, HashMap<String, String> params, String tag_string_req, ServerListner serverListner) {
        HelperKt.logcat("API Triggered >", "API\u00a0Triggered --> " + endPoint);

        // This mutates the caller's map: header values are added as extra params and replace any
        // param with the same key. Volley only encodes getParams into a body for POST, PUT and
        // PATCH, so on this GET the caller's params are sent as the URL query instead.
        Uri.Builder uriBuilder = Uri.parse(endPoint).buildUpon();
        // appendQueryParameter percent-encodes each key and value. A key already present in
        // endPoint's query is repeated, not replaced. A HashMap gives no fixed order for the
        // appended parameters.
        for (Map.Entry<String, String> p : params.entrySet()) {
            uriBuilder.appendQueryParameter(p.getKey(), p.getValue());
        }
        // Runs after the URL has been built, so header values never appear in the query string.
        params.putAll(UtilsExtensionKt.getNetworkCallHeader());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, uriBuilder.build().toString(),
                response -> {
                    serverListner.OnSuccessListner(response);
                },
                error -> {
                    serverListner.onErrorListner(error);
                }
                ) {
            @NotNull
            @Override
            public Map<String, String> getHeaders() {
                for (Map.Entry<String, String> h : UtilsExtensionKt.getNetworkCallHeader().entrySet()) {
                    LogAppender.appendAndLog(new StringBuilder("headers found >>  ").append(h.getKey()).append("  "), h.getValue(), "ServerConnection");
                }
                return UtilsExtensionKt.getNetworkCallHeader();
            }

            @NotNull
            @Override
            public Map<String, String> getParams() {

                // Only logs here, because Volley does not call getParams to build a body for GET.
                for (Map.Entry<String, String> p : params.entrySet()) {
                    LogAppender.appendAndLog(new StringBuilder("params found >>  ").append(p.getKey()).append("  "), p.getValue(), "ServerConnection");
                }

                return params;
            }

            @NotNull
            @Override
            public Response<String> parseNetworkResponse(@NotNull NetworkResponse response) {
                // Logs each header value without its name. The super call decodes with ISO-8859-1
                // when no charset is given, unlike the UTF-8 fallback in the caching variant.
                for (String h : response.headers.keySet()) {
                    HelperKt.logcat("Response Header >", response.headers.get(h));
                }
                return super.parseNetworkResponse(response);
            }
        };
        stringRequest.setRetryPolicy(Talravio.getDefaultRetryPolice());
        Talravio.getInstance().addToRequestQueue(stringRequest, tag_string_req);
    }

    /**
     * Form POST: Volley encodes getParams as application/x-www-form-urlencoded in UTF-8. On a key
     * clash, the header value replaces the caller's param.
     */
    public static void requestServerWithPost(String url, HashMap<String, String> params, String tag_string_req, ServerListner serverListner) {
        HelperKt.logcat("API Triggered >", "API\u00a0Triggered --> " + url);

        params.putAll(UtilsExtensionKt.getNetworkCallHeader());  //add the header values to the params


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            serverListner.OnSuccessListner(response);
        }, error -> {
            serverListner.onErrorListner(error);
        }
        ) {

            @NotNull
            @Override
            public Map<String, String> getHeaders() {
                for (Map.Entry<String, String> h : UtilsExtensionKt.getNetworkCallHeader().entrySet()) {
                    LogAppender.appendAndLog(new StringBuilder("headers found >>  ").append(h.getKey()).append("  "), h.getValue(), "ServerConnection");
                }
                return UtilsExtensionKt.getNetworkCallHeader();
            }

            @NotNull
            @Override
            public Map<String, String> getParams() {
                // Returns the caller's own map, so entries the caller changes before Volley builds
                // the body are sent as changed.
                for (Map.Entry<String, String> p : params.entrySet()) {
                    LogAppender.appendAndLog(new StringBuilder("params found >>  ").append(p.getKey()).append("  "), p.getValue(), "ServerConnection");
                }
                return params;
            }

            @NotNull
            @Override
            public Response<String> parseNetworkResponse(@NotNull NetworkResponse response) {
                for (String h : response.headers.keySet()) {
                    HelperKt.logcat("Response Header >", response.headers.get(h));
                }

                return super.parseNetworkResponse(response);

            }
        };

        stringRequest.setRetryPolicy(Talravio.getDefaultRetryPolice());
        Talravio.getInstance().addToRequestQueue(stringRequest, tag_string_req);
    }

    /**
     * String.valueOf turns a null response into the text "null" instead of throwing. Otherwise the
     * listener gets JSONObject's compact JSON text.
     */
    private static void vtoAnalyticsSuccess(ServerListner serverListner, JSONObject response) {

        serverListner.OnSuccessListner(String.valueOf(response));

    }

    /**
     * Same form POST as requestServerWithPost, but without logging response headers.
     */
    public static void requestServerWithPostHeaders(String endPoint,
                                                    HashMap<String, String> params,
                                                    String tag_string_req,
                                                    ServerListner serverListner) {

        HelperKt.logcat("API Triggered >", "API\u00a0Triggered --> " + endPoint);

        params.putAll(UtilsExtensionKt.getNetworkCallHeader());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, endPoint,
                response -> {
                    serverListner.OnSuccessListner(response);
                },
                error -> {
                    serverListner.onErrorListner(error);
                }
        ) {
            @NotNull
            @Override
            public Map<String, String> getHeaders() {
                for (Map.Entry<String, String> h : UtilsExtensionKt.getNetworkCallHeader().entrySet()) {
                    LogAppender.appendAndLog(new StringBuilder("headers found >>  ").append(h.getKey()).append("  "), h.getValue(), "ServerConnection");
                }
                return UtilsExtensionKt.getNetworkCallHeader();
            }

            @NotNull
            @Override
            public Map<String, String> getParams() {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    LogAppender.appendAndLog(new StringBuilder("params found >>  ").append(p.getKey()).append("  "), p.getValue(), "ServerConnection");
                }
                return params;
            }
        };

        stringRequest.setRetryPolicy(Talravio.getDefaultRetryPolice());

        Talravio.getInstance().addToRequestQueue(stringRequest, tag_string_req);
    }


    public static void vtoAnalyticsPostCall(VtoAnalyticsModel model, ServerListner serverListner) {
        String requestBody = new Gson().toJson(model).toString();


        // 1 is Volley's Request.Method.POST. Passing null as the JSON body leaves the base request
        // empty, so the getBody override supplies the bytes. A reply that does not parse as a JSON
        // object reaches the error listener as a ParseError. No retry policy is set, so Volley's
        // default applies rather than Talravio's.
        JsonObjectRequest toAnal = new JsonObjectRequest(1, EndPoints.getVtoAnalyticsUrl(), null,
                response -> vtoAnalyticsSuccess(serverListner, response),
                error -> {

                    serverListner.onErrorListner(error);
                }
        ) {
            @Nullable
            @Override
            public byte[] getBody() {
                byte[] bytes = null;
                try {
                    // If the encoding fails, bytes stays null and the request is sent with no
                    // body.
                    bytes = requestBody != null ? requestBody.getBytes("utf-8") : null;
                } catch (UnsupportedEncodingException e) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                }

                return bytes;
            }

            @NotNull
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Built independently of getNetworkCallHeader, so none of the shared header values
                // go out on this call.
                Map<String, String> headers = MapBuilder.createMap(
                        "Content-Type", "application/json",
                        "Accept-Language", "en"
                );
                headers.put("x-api-key", "YOUR_API_KEY");
                return headers;
            }
        };
        Talravio.getInstance().addToRequestQueue(toAnal, "VTO_ANALYTICS");
    }
}
