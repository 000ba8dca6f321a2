// Stand-in for the Amazon Pay (PWAIN) SDK's entry points: a payment stand-in. It shows no Amazon Pay page and
// nothing is paid: a payment ends at once as a failed payment of the seller's order.
package com.amazon.pwain.sdk;

import android.app.Activity;
import android.content.Intent;

public final class AmazonPay {
    public static final String NOT_PAID = "The payment was not made";

    public static void signAndProcessPayment(SignAndEncryptRequest request, Activity activity, PWAINCallback callback,
                                             ResponseProcessor processor, Intent intent) {
        if (request == null) {
            throw new IllegalArgumentException("request must not be null");
        }
        // Fails at once on the caller's thread and never requests the signing or verifying
        // endpoints, which the SDK calls before its payment page. Activity, processor and intent
        // go unused.
        ProcessPaymentResponse response = new ProcessPaymentResponse(false, null,
                request.parameters.get("sellerOrderId"), "PaymentFailed", NOT_PAID, null, null, "FAILURE",
                request.parameters.get("orderTotalAmount"), request.parameters.get("orderTotalCurrencyCode"), null,
                null);
        response.errorMessage = NOT_PAID;
        callback.onPaymentFailure(response, new PWAINException(response.errorMessage, response.description));
    }

    public static void processCharge(EncryptedRequest request, Activity activity, PWAINCallback callback, Intent intent) {
        if (request == null) {
            throw new IllegalArgumentException("request must not be null");
        }
        callback.onPaymentFailure(new ProcessPaymentResponse(false, null, null, "PaymentFailed", NOT_PAID, null, null,
                "FAILURE", null, null, null, null), new PWAINException(NOT_PAID, NOT_PAID));
    }
}
