/*
 * Acts as the Volley success or error listener for a notification image download and passes the
 * result to the service's static notify methods. The service supplies the kind: 0 and 1 are used
 * for tagged messages, 2 and 3 for plain ones.
 */
package com.talravio.emeapp.FirebaseHandler;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.messaging.RemoteMessage;

public final class NotificationImageCallback implements Response.Listener<Bitmap>, Response.ErrorListener {

    public final int kind;
    public final MyFirebaseMessagingService service;
    public final RemoteMessage message;

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only kind 1 takes the tag fallback. Any other kind, in practice 3, falls back to a plain
        // text notification.
        switch (kind) {
            case 1:
                MyFirebaseMessagingService.notifyTagFallback(service, message, error);
                return;
            default:
                MyFirebaseMessagingService.notifyTextFallback(service, message, error);
        }
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        // Only kind 0 shows the tag image notification. Any other kind, in practice 2, shows the
        // plain image notification.
        switch (kind) {
            case 0:
                MyFirebaseMessagingService.notifyTagImage(service, message, bitmap);
                return;
            default:
                MyFirebaseMessagingService.notifyImage(service, message, bitmap);
        }
    }

    public NotificationImageCallback(MyFirebaseMessagingService service, RemoteMessage message, int kind) {
        this.kind = kind;
        this.service = service;
        this.message = message;
    }
}
