package com.amazon.payments.hosted.mobile;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * URL utility methods.
 */
public final class UrlUtils {

    public static Uri lastUri;

    /**
     * Appends given parameter map to the given Uri.
     *
     * @param uri            base uri
     * @param includedParams parameter map
     * @return new uri which includes passed-in parameters
     */
    public static Uri appendParams(Uri uri, Map<String, String> includedParams) {
        for (String key : includedParams.keySet()) {
            // Each parameter rebuilds the Uri, adding query parameters in the map's iteration
            // order, with encoding done by Uri.Builder.
            uri = uri.buildUpon().appendQueryParameter(key, includedParams.get(key)).build();
        }

        return uri;
    }


    /**
     * Reads string stream.
     *
     * @param in InputStream
     * @return string content
     */
    public static String readStream(InputStream in) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            // readLine drops line breaks, so a multi-line response is joined into one line.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException ex) {
            // A read error is only printed, and whatever was read so far is returned, possibly an
            // empty string.
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return sb.toString();
    }

    /**
     * Builds URL String containing given parameters.
     *
     * @param baseUrl    base url of the app
     * @param customArgs any dynamic args to store
     * @return URL string
     */
    public static String buildUrl(URL baseUrl,
                           Map<String, String> customArgs,
                           String path) {

        // The condition is the constant true, so this check never fails, and a null baseUrl throws
        // NullPointerException on the next line.
        ArgumentValidator.checkArgument(
                true,
                "Cannot form URL string with null endpoint");

        lastUri = Uri.parse(baseUrl.toString());
        if (path != null && !path.isEmpty()) {
            // path replaces any path already present in baseUrl rather than adding to it.
            lastUri = lastUri.buildUpon().path(path).build();
        }

        //append extra params (if they should exist)
        if (customArgs != null && customArgs.size() > 0) {
            lastUri = UrlUtils.appendParams(
                    lastUri,
                    customArgs);
        }

        return lastUri.toString();
    }

    /**
     * Encodes the string parameters.
     *
     * @param params map of params
     * @return String encoded
     * @throws UnsupportedEncodingException
     */
    public static String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // An ampersand goes before every pair except the first.
            if (sb.toString().length() > 0) {
                sb.append("&");
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            sb.append("=");
            sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));

        }

        // Only the number of parameters is logged, at debug level.
        Log.d("util", "post params count=" + params.size());

        return sb.toString();
    }

    /**
     * Parses a query.
     */
    public static Map<String, String> parseQuery(String query) {
        // A blank query gives null, not an empty map.
        if (query == null || query.trim().length() < 1) {
            return null;
        }

        Map<String, String> args = new HashMap<String, String>();
        String[] pairs = query.split("&");

        String name;
        String value;
        int i;
        for (String pair : pairs) {
            i = pair.indexOf("=");
            // Pairs without "=" are skipped, and values are not URL-decoded. A repeated name keeps
            // its last value.
            if (i == -1) continue;

            name = pair.substring(0, i).trim();
            value = pair.substring(i + 1).trim();

            args.put(name, value);
        }

        return args;
    }
}
