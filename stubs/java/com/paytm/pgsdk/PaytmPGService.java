// Stand-in for the Paytm PG SDK's PaytmPGService: a payment stand-in. The payment page cannot be
// shown here, so every transaction ends at once with Paytm's answer "not paid" (TXN_FAILURE),
// unless a test's own call to setPaidBy set it paid.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;

public class PaytmPGService {
    public static final String PRODUCTION_URL = "https://securegw.paytm.in/theia/processTransaction";

    /** The payment mode a test had the transactions paid with, or null: not paid. */
    private static String paidBy;

    public final String url;
    private PaytmOrder order;

    private PaytmPGService(String url) {
        this.url = url;
    }

    /** For tests: the next transactions are paid with paymentMode (e.g. "PPI"); null makes them unpaid again. */
    public static void setPaidBy(String paymentMode) {
        paidBy = paymentMode;
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService(PRODUCTION_URL);
    }

    public static PaytmPGService getStagingService(String url) {
        return new PaytmPGService(url);
    }

    public synchronized void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    /**
     * The context and both flags are ignored here, while the Paytm SDK uses the context to open
     * its payment screen.
     */
    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
                                                     boolean sendAllChecksumResponseParamsToPG,
                                                     PaytmPaymentTransactionCallback callback) {
        if (order == null) {
            callback.someUIErrorOccurred("Order is not set");
            return;
        }
        String orderId = order.getRequestParamMap().get("ORDER_ID");
        if (orderId == null) {
            callback.someUIErrorOccurred("ORDER_ID is missing");
            return;
        }
        Bundle response = new Bundle();
        response.putString("ORDERID", orderId);
        response.putString("TXNID", "PTM" + orderId);
        response.putString("STATUS", paidBy != null ? "TXN_SUCCESS" : "TXN_FAILURE");
        if (paidBy != null) response.putString("PAYMENTMODE", paidBy);
        callback.onTransactionResponse(response);
    }
}
