// Stand-in for the PhonePe Intent SDK's PhonePe entry point: a payment stand-in. PhonePe is never
// available here: no UPI account is registered, and asking for a transaction intent fails, so no
// payment is made.
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

import payment.intent.core.ObjectFactory;

public final class PhonePe {
    private static ObjectFactory objectFactory;

    public static void init(Context context) {
        objectFactory = new ObjectFactory(context);
    }

    private static void checkInit() throws PhonePeInitException {
        if (objectFactory == null) {
            throw new PhonePeInitException("PhonePe.init(context) has not been called");
        }
    }

    public static Intent getTransactionIntent(TransactionRequest request) throws PhonePeInitException {
        checkInit();
        throw new PhonePeInitException("PhonePe is not available on this device");
    }

    public static void isUPIAccountRegistered(ShowPhonePeCallback callback) throws PhonePeInitException {
        checkInit();
        callback.onResponse(false);
    }

    public static ObjectFactory getObjectFactory() {
        return objectFactory;
    }

    /** Hands the availability answer to the host's callback once; later answers are dropped. */
    public static void irjuc(boolean isAvailable, String responseCode, AtomicBoolean completed,
                             CheckPhonePeAvailabilityCallback callback) {
        if (completed.compareAndSet(false, true) && callback != null) {
            callback.onResponse(isAvailable, responseCode);
        }
    }
}
