// Stand-in for the Amazon Pay (PWAIN) SDK's ProcessPaymentResponse: the fields of a payment reply.
package com.amazon.pwain.sdk;

import com.amazon.payments.hosted.mobile.PaymentResponse;

public class ProcessPaymentResponse extends PaymentResponse {
    public final String amazonOrderId;
    public final String sellerOrderId;
    public final String reasonCode;
    public final String description;
    public final String signature;
    public final String orderTotalAmount;
    public final String orderTotalCurrencyCode;
    public final String transactionDate;
    public final String customInformation;

    public ProcessPaymentResponse(boolean success, String amazonOrderId, String sellerOrderId, String reasonCode,
                                  String description, String requestId, String signature, String status,
                                  String orderTotalAmount, String orderTotalCurrencyCode, String transactionDate,
                                  String customInformation) {
        this.success = success;
        this.amazonOrderId = amazonOrderId;
        this.sellerOrderId = sellerOrderId;
        this.reasonCode = reasonCode;
        this.description = description;
        this.requestId = requestId;
        this.signature = signature;
        this.status = status;
        this.orderTotalAmount = orderTotalAmount;
        this.orderTotalCurrencyCode = orderTotalCurrencyCode;
        this.transactionDate = transactionDate;
        this.customInformation = customInformation;
    }
}
