// Stand-in for the Amazon Pay (PWAIN) SDK's entry points: a payment stand-in. Amazon Pay is not
// available here, so every payment reports an SDK error and nothing is paid.
package com.amazon.pwain.sdk;

import android.app.Activity;
import android.content.Intent;

public final class AmazonPay {
    public static final String NOT_AVAILABLE = "Amazon Pay is not available in this build";

    public static void signAndProcessPayment(SignAndEncryptRequest request, Activity activity, PWAINCallback callback,
                                             ResponseProcessor processor, Intent intent) {
        if (request == null) {
            throw new IllegalArgumentException("request must not be null");
        }
        callback.onMobileSDKError(NOT_AVAILABLE);
    }

    public static void processCharge(EncryptedRequest request, Activity activity, PWAINCallback callback, Intent intent) {
        if (request == null) {
            throw new IllegalArgumentException("request must not be null");
        }
        callback.onMobileSDKError(NOT_AVAILABLE);
    }
}
