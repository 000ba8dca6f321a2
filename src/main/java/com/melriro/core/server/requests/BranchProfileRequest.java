/*
 * Builds a GET for the branch profile from the configured host and the scanned value, and sends it
 * with a JSON Accept header and the SDK session headers added to whatever the base request
 * supplies.
 */
package com.melriro.core.server.requests;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melriro.core.sdk.config.ConfigReader;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * GET of the branch profile that a scanned hub QR stands for; the reply's "data" object holds the
 * profile name, socket id, client id and locale. No path for it is named anywhere in the code:
 * "branch-profile" under the configured host is named after the request.
 */
public class BranchProfileRequest extends JsonObjectRequest {

    public Context context;

    public BranchProfileRequest(Context context, String barcodeValue, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.GET, buildUrl(context, barcodeValue), null, listener, errorListener);
        // Stored after super because the URL is built by a static helper from the context
        // argument; getHeaders reads this field later.
        this.context = context;
    }

    private static String buildUrl(Context context, String barcodeValue) {
        String host = ConfigReader.getInstance(context).getHost();
        // The path is appended directly to the configured host string, which ends with "/".
        Uri.Builder builder = Uri.parse(host + "branch-profile").buildUpon();
        // appendQueryParameter percent-encodes the value, so a scan containing '&' or spaces stays
        // one parameter; for example, "a b" becomes value=a%20b.
        builder.appendQueryParameter("value", barcodeValue);
        return builder.build().toString();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = super.getHeaders();
        // Replaced because the default empty map cannot be modified.
        if (params == null || params.equals(Collections.emptyMap())) {
            params = new HashMap<String, String>();
        }
        params.put("Accept", "application/json");
        // The SDK headers go in last, so they replace any entry of the same name.
        com.airbnb.lottie.utils.b.putSdkHeaders(context, params);
        return params;
    }
}
