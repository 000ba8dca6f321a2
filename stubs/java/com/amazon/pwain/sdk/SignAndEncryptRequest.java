// Stand-in for the Amazon Pay (PWAIN) SDK's sign-and-encrypt request: the merchant's signing and
// verifying endpoints and the payment parameters.
package com.amazon.pwain.sdk;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class SignAndEncryptRequest {
    public enum Method { GET, POST }

    public final Uri signAndEncryptEndpoint;
    public final Map<String, String> parameters;
    public final Uri verifySignatureEndpoint;
    public final Method method;

    public SignAndEncryptRequest(Uri signAndEncryptEndpoint, Map<String, String> parameters,
                                 Uri verifySignatureEndpoint, Method method) {
        this.signAndEncryptEndpoint = signAndEncryptEndpoint;
        this.parameters = new HashMap<>(parameters);
        this.verifySignatureEndpoint = verifySignatureEndpoint;
        this.method = method;
    }
}
