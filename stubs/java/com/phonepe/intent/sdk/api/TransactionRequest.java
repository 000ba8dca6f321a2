// Stand-in for the PhonePe Intent SDK's TransactionRequest: the debit request's data, checksum and path.
package com.phonepe.intent.sdk.api;

public class TransactionRequest {
    public final String data;
    public final String checksum;
    public final String url;

    TransactionRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }
}
