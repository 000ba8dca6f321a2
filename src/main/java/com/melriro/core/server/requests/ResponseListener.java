/*
 * Accepts empty server responses and does nothing with them; the RequestLogger passed to the
 * constructor is not kept.
 */
package com.melriro.core.server.requests;

import com.android.volley.Response;
import com.melriro.core.server.responses.EmptyServerResponse;

public class ResponseListener implements Response.Listener<EmptyServerResponse> {
    public ResponseListener(RequestLogger owner) {
    }

    @Override
    public void onResponse(EmptyServerResponse response) {

    }
}
