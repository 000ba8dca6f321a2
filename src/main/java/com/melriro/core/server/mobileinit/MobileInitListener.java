package com.melriro.core.server.mobileinit;

import com.android.volley.VolleyError;
import com.google.firebase.platforminfo.d;

public interface MobileInitListener {
    /**
     * Called only after every registered handler has run on the response.
     */
    void onSuccess(d response);

    void onError(VolleyError error);
}
