// Stand-in for the Amazon Pay (PWAIN) SDK's payment callback.
package com.amazon.pwain.sdk;

public interface PWAINCallback {
    void onPaymentSuccess(ProcessPaymentResponse response);

    void onPaymentFailure(ProcessPaymentResponse response, PWAINException exception);

    void onPaymentValidationFailure(ProcessPaymentResponse response);

    void onCancel();

    void onMobileSDKError(String errorMessage);

    void onMerchantBackendError(String errorMessage);

    void onNetworkUnavailable();
}
