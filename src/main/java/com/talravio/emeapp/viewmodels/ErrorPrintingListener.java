package com.talravio.emeapp.viewmodels;

import com.android.volley.Response;
import com.melriro.core.server.requests.b0;

import io.reactivex.functions.Consumer;

public final class ErrorPrintingListener implements Consumer, Response.Listener<Object> {
    public static final ErrorPrintingListener listener = new ErrorPrintingListener(0);
    public static final ErrorPrintingListener consumer = new ErrorPrintingListener(1);

    public ErrorPrintingListener(int kind) {
    }

    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }

    @Override
    public final void onResponse(Object obj) {
        b0 requests = b0.a_4;
        com.melriro.core.sdk.logs.c.a("b0", "sendMobileReconnectSocketRequest onResponse");
    }
}
