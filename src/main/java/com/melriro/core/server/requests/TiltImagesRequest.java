/*
 * Uploads one batch of tilt frames, each as an image part and a JSON input part. Parts are
 * numbered by the frame's position in the whole list, and the index and length arguments choose
 * the batch. getHeaders adds the session, user and tilt session ids, the timeout in seconds and a
 * fixed pass flag.
 */
package com.melriro.core.server.requests;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.melriro.core.frames.data.FrameMetadata;
import com.melriro.core.sdk.config.ConfigReader;
import com.melriro.core.server.responses.NextActionResponse;
import com.melriro.core.tilt.TiltSession;

import java.util.ArrayList;
import java.util.Map;

public class TiltImagesRequest extends ActionsRequest {

    public org.apache.http.HttpEntity entity2;
    public String userId;

    public TiltImagesRequest(
            Context context,
            ArrayList<FrameMetadata> frames,
            int index,
            String userId,
            String url,
            Response.Listener listener,
            Response.ErrorListener errorListener,
            int length) {
        super(context, Request.Method.POST, url, errorListener, listener, NextActionResponse.class);
        setRetryPolicy(new DefaultRetryPolicy(120000, 0, 0));
        // index and length select a window of frames. For example, index 2 with length 5 gives
        // firstIndex 10 and lastIndex 15, so frames 10 to 14 go out as image11 to image15 and
        // input11 to input15, with startIndex "11". frames must hold at least lastIndex entries,
        // or get throws.
        int firstIndex = index * length;
        int lastIndex = firstIndex + length;
        Log.i("TiltRequest", "startIndex count" + firstIndex + " " + lastIndex);
        this.userId = userId;
        entity.addTextBody("length", String.valueOf(length));
        entity.addTextBody("startIndex", String.valueOf(firstIndex + 1));
        entity.addTextBody("software_version", String.valueOf(Build.VERSION.SDK_INT));
        while (firstIndex < lastIndex) {
            entity.addBinaryBody(
                    "image" + (firstIndex + 1), frames.get(firstIndex).imageBytes);
            entity.addTextBody("input" + (firstIndex + 1), frames.get(firstIndex).toJson());
            firstIndex++;
        }
        // The entity is built here, after every part has been added, and kept in entity2.
        entity2 = entity.build();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return super.getBody();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        headers.put("GlassesOn-Session-Id", ConfigReader.getInstance(context).getSessionId());
        headers.put("GlassesOn-User-Id", userId);
        headers.put("GlassesOn-Tilt-Session-Id", TiltSession.getInstance().getIdString());
        headers.put("GlassesOn-Timeout", String.valueOf(getRetryPolicy().getCurrentTimeout() / 1000));
        headers.put("GlassesOn-Tilt-Pass-OOR", "true");
        return headers;
    }
}
