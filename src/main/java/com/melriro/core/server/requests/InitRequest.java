/*
 * Fetches the startup configuration as a JSON object with a GET request. Its URL carries the SDK
 * version, the device model, the menu flows listed in resources and the stored tags. The request
 * makes a single attempt with a 60-second timeout, and its headers ask for JSON plus the SDK
 * headers.
 */
package com.melriro.core.server.requests;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talravio.emeapp.R;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.specific.DelayConfig;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InitRequest extends JsonObjectRequest {

    public Context context;

    public InitRequest(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.GET, buildUrl(context), null, listener, errorListener);
        this.context = context;
        DelayConfig.getInstance();
        // 60000 ms with no retries and no backoff: one attempt that fails after a minute.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(60000, 0, 0f);
        setRetryPolicy(policy);
    }

    /**
     * Static because it runs inside the super call, before any field of this object is set.
     */
    private static String buildUrl(Context context) {
        String host = ConfigReader.getInstance(context).getHost();
        // "mobile/init" is appended directly to the configured host string, which ends with "/".
        Uri.Builder builder = Uri.parse(host + "mobile/init").buildUpon();

        builder.appendQueryParameter("version", SdkPreferences.getInstance(context).getVersion());
        builder.appendQueryParameter("phone_model", Build.MODEL);
        String[] itemsToLoad = context.getResources().getStringArray(R.array.menu_items_to_load);
        // Each item repeats the same bracketed key, so items a and b give menu_flows[]=a and
        // menu_flows[]=b, with the brackets percent-encoded by the builder.
        for (String item : itemsToLoad) {
            builder.appendQueryParameter("menu_flows[]", item);
        }
        // An empty tag list adds no tags[] parameter.
        for (String tag : SdkPreferences.getInstance(context).getTags()) {
            builder.appendQueryParameter("tags[]", tag);
        }
        return builder.build().toString();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = super.getHeaders();
        // Replaces Volley's immutable empty default with a mutable map before any header is put.
        if (params == null || params.equals(Collections.emptyMap())) {
            params = new HashMap<String, String>();
        }
        params.put("Accept", "application/json");
        com.airbnb.lottie.utils.b.putSdkHeaders(context, params);
        return params;
    }
}
