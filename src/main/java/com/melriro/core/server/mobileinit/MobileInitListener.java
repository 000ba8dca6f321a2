/*
 * Callback for the mobile-init request: the parsed JSON response or a Volley error.
 */
package com.melriro.core.server.mobileinit;

import com.android.volley.VolleyError;
import org.json.JSONObject;

public interface MobileInitListener {
    void onSuccess(JSONObject response);

    void onError(VolleyError error);
}
