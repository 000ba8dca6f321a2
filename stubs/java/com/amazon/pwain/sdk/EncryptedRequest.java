// Stand-in for the Amazon Pay (PWAIN) SDK's already-encrypted charge request.
package com.amazon.pwain.sdk;

public class EncryptedRequest {
    public final String payload;
    public final String key;
    public final String iv;

    public EncryptedRequest(String payload, String key, String iv) {
        this.payload = payload;
        this.key = key;
        this.iv = iv;
    }
}
