/*
 * Uploads a frame with a socket value and ids to a given host and path, and expects a next-action
 * reply. It also sends the device model, API level, SDK version and an optional stored
 * customer-parameter string. Unlike FlowRequest, it reads the flow id header from preferences each
 * time headers are built.
 */
package com.melriro.core.server.requests;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.server.responses.NextActionResponse;

import java.util.Map;

public class MobileSocketRequest extends ImageUploadRequest {

    public MobileSocketRequest(
            Context context,
            String value,
            String pairedDeviceId,
            String mobileSocketId,
            FrameMetadata frame,
            String host,
            String path,
            Response.ErrorListener errorListener,
            Response.Listener<ActionEvent[]> listener) {
        super(context, host, path, frame, listener, errorListener, NextActionResponse.class);
        // 120 seconds for one attempt, with no retries.
        setRetryPolicy(new DefaultRetryPolicy(120000, 0, 0));
        entity.addTextBody("value", value);
        // The paired device part is left out when its id is null, while mobileSocketId is always
        // added.
        if (pairedDeviceId != null) {
            entity.addTextBody("pairedDeviceId", pairedDeviceId);
        }
        entity.addTextBody("mobileSocketId", mobileSocketId);
        entity.addTextBody("phone_model", Build.MODEL);
        entity.addTextBody("software_version", String.valueOf(Build.VERSION.SDK_INT));
        entity.addTextBody("version", SdkPreferences.getInstance(context).getVersion());

        // The stored string is sent only when TextUtils.isEmpty finds it neither null nor empty.
        String customerParameters = SdkPreferences.getInstance(context).preferences.getString("KEY.APPSFLYER_DATA", null);
        if (!TextUtils.isEmpty(customerParameters)) {
            entity.addTextBody("customerParameters", customerParameters);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        headers.put("GlassesOn-Flow-Id", SdkPreferences.getInstance(context).getFlow());
        return headers;
    }
}
