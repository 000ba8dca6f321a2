/*
 * Success path for the verification multipart upload: it logs that a response arrived, then hands
 * the parsed ActionEvent array unchanged to the ResponseListener.
 */
package com.melriro.core.server.requests;

import com.android.volley.Response;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.frames.process.ResponseListener;
import com.melriro.core.sdk.logs.LogDispatcher;

public class VerificationMultiPartResponseListener implements Response.Listener<ActionEvent[]> {

    public final ResponseListener processor;

    public VerificationMultiPartResponseListener(RequestLogger manager,
                                                 ResponseListener processor) {
        this.processor = processor;
    }

    @Override
    public void onResponse(ActionEvent[] response) {
        LogDispatcher.info("b0", "verificationMultiPartRequest onResponse");
        // The array is passed on as delivered, even when it is empty.
        processor.onSuccess(response);
    }


}
