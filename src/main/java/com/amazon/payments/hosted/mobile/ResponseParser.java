package com.amazon.payments.hosted.mobile;

import com.amazon.pwain.sdk.ProcessPaymentResponse;

import java.util.Map;

/**
 * Parses responses from redirect URI and creates a POJO
 * representation of the received response.
 *
 */
public final class ResponseParser {

    /**
     * Translates a parameter map received from PWAIN into a typed
     * PWAIN response.
     *
     * @param responseMap response containing parameter map
     * @param op        SDK operation
     * @return typed PWAIN response
     */
    public static PaymentResponse parseResponse(Map<String, String> responseMap, Operation op) {

        PaymentResponse response;

        // A null operation or an empty or null map gives null rather than an exception.
        if (op == null || responseMap == null || responseMap.isEmpty()) {
            return null;
        }

        switch (op) {
            case PROCESS_PAYMENT:
            case SIGN_AND_PROCESS_PAYMENT:

                //Make sure all mandatory parameters are present in the response map.
                for (String mandatoryParam : Constants.MANDATORY_RESPONSE_PARAMS) {
                    // A missing mandatory key fails the whole parse rather than producing a
                    // partial response.
                    if (!responseMap.containsKey(mandatoryParam)) {
                        throw new IllegalArgumentException("PWAINProcessPaymentResponse missing mandatory param " + mandatoryParam);
                    }

                }

                response = new ProcessPaymentResponse(
                        responseMap.get("status").equalsIgnoreCase("success"),
                        responseMap.get("amazonOrderId"),
                        responseMap.get("sellerOrderId"),
                        responseMap.get("reasonCode"),
                        responseMap.get("description"),
                        responseMap.get("requestId"),
                        responseMap.get("signature"),
                        responseMap.get("status"),
                        responseMap.get("orderTotalAmount"),
                        responseMap.get("orderTotalCurrencyCode"),
                        responseMap.get("transactionDate"),
                        responseMap.get("customInformation"));
                break;
            // Operations other than the two payment kinds have no typed response and yield null.
            default:
                response = null;
                break;
        }

        return response;
    }
}
