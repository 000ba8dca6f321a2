// Stand-in for the PhonePe Intent SDK's PhonePe entry point: a payment stand-in. No UPI account is
// registered here unless a test's own call to setUPIAccountRegistered says so, and a transaction
// opens the stand-in TransactionActivity, which ends it unpaid.
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

import com.phonepe.intent.sdk.ui.TransactionActivity;

import payment.intent.core.ObjectFactory;

public final class PhonePe {
    private static ObjectFactory objectFactory;
    private static boolean upiAccountRegistered;

    /** For tests: whether isUPIAccountRegistered answers that a UPI account is registered (not by default). */
    public static void setUPIAccountRegistered(boolean registered) {
        upiAccountRegistered = registered;
    }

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
        return new Intent(ObjectFactory.applicationContext, TransactionActivity.class)
                .putExtra("data", request.data).putExtra("checksum", request.checksum).putExtra("url", request.url);
    }

    public static void isUPIAccountRegistered(ShowPhonePeCallback callback) throws PhonePeInitException {
        checkInit();
        callback.onResponse(upiAccountRegistered);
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
