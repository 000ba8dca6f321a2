// Stand-in for the Paytm PG SDK's PaytmClientCertificate.
package com.paytm.pgsdk;

public class PaytmClientCertificate {
    public final String password;
    public final String fileName;

    public PaytmClientCertificate(String password, String fileName) {
        this.password = password;
        this.fileName = fileName;
    }
}
