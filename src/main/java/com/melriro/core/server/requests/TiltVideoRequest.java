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

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Uploads a video file with per-frame JSON for the frames in batch fileNumber.
 */
public class TiltVideoRequest extends ActionsRequest {

    public String userId;
    public FrameMetadata currentFrameMetaData;

    public TiltVideoRequest(
            Context context,
            ArrayList<FrameMetadata> frames,
            String url,
            Response.ErrorListener errorListener,
            Response.Listener listener,
            File file,
            int fileNumber,
            int numberOfFrames,
            String userId) {
        super(context, Request.Method.POST, url, errorListener, listener, NextActionResponse.class);
        this.userId = userId;
        entity.addPart(
                "video",
                new org.apache.http.entity.mime.content.FileBody(file));
        setRetryPolicy(new DefaultRetryPolicy(120000, 0, 0));
        // For example, fileNumber 3 and 10 frames give startIndex 31 and input fields 31 to 40.
        int firstIndex = fileNumber * numberOfFrames;
        int lastIndex = firstIndex + numberOfFrames;
        Log.i("TiltRequest", "startIndex count" + firstIndex + " " + lastIndex);
        entity.addTextBody("length", String.valueOf(numberOfFrames));
        entity.addTextBody("startIndex", String.valueOf(firstIndex + 1));
        entity.addTextBody("software_version", String.valueOf(Build.VERSION.SDK_INT));
        // A single given frame becomes the shared metadata for every index.
        if (frames != null && frames.size() == 1) {
            currentFrameMetaData = frames.get(0);
        }
        while (firstIndex < lastIndex) {
            // Without a shared frame, indexes past the end of frames, or a null list, are skipped,
            // so fewer input fields than length can be sent.
            if (frames != null && frames.size() > 1 && firstIndex < frames.size()) {
                // each index sends its own frame's metadata
                entity.addTextBody("input" + (firstIndex + 1), frames.get(firstIndex).toJson());
            } else if (currentFrameMetaData != null) {
                // the shared metadata is sent for every index, tagged with its image number
                // Each write changes the same extras map, so only the last image_number stays
                // on that object after the loop; every toJson call happens before the next
                // write.
                currentFrameMetaData.extras.put("image_number", firstIndex);
                entity.addTextBody("input" + (firstIndex + 1), currentFrameMetaData.toJson());
            }
            firstIndex++;
        }
    }

    @Override
    public String getBodyContentType() {
        return super.getBodyContentType();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        headers.put("GlassesOn-Session-Id", ConfigReader.getInstance(context).getSessionId());
        headers.put("GlassesOn-User-Id", userId);
        headers.put("GlassesOn-Tilt-Session-Id", TiltSession.getInstance().getIdString());
        // Timeout in seconds; unlike the other tilt requests this one sends no Pass-OOR header.
        headers.put("GlassesOn-Timeout", String.valueOf(getRetryPolicy().getCurrentTimeout() / 1000));
        return headers;
    }
}
