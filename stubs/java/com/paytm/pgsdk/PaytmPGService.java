// Stand-in for the Paytm PG SDK's PaytmPGService: a payment stand-in. The payment page cannot be
// shown here, so every transaction ends in a page-loading error and nothing is paid.
package com.paytm.pgsdk;

import android.content.Context;

public class PaytmPGService {
    public static final String PRODUCTION_URL = "https://securegw.paytm.in/theia/processTransaction";

    public final String url;
    private PaytmOrder order;

    private PaytmPGService(String url) {
        this.url = url;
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

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
                                                     boolean sendAllChecksumResponseParamsToPG,
                                                     PaytmPaymentTransactionCallback callback) {
        if (order == null) {
            callback.someUIErrorOccurred("Order is not set");
            return;
        }
        callback.onErrorLoadingWebPage(-1, "Paytm is not available in this build", url);
    }
}
