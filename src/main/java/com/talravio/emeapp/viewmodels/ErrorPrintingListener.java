/*
 * Shared callbacks: as an Rx error consumer it prints a Throwable's stack trace, and for every
 * Volley response it logs one fixed debug line, whatever the response holds.
 */
package com.talravio.emeapp.viewmodels;

import com.android.volley.Response;
import com.melriro.core.sdk.logs.LogDispatcher;

import io.reactivex.functions.Consumer;

public final class ErrorPrintingListener implements Consumer, Response.Listener<Object> {
    public static final ErrorPrintingListener listener = new ErrorPrintingListener(0);
    public static final ErrorPrintingListener consumer = new ErrorPrintingListener(1);

    public ErrorPrintingListener(int kind) {
    }

    /**
     * The object must be a Throwable; anything else fails the cast with ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }

    @Override
    public final void onResponse(Object obj) {
        LogDispatcher.debug("b0", "sendMobileReconnectSocketRequest onResponse");
    }
}
