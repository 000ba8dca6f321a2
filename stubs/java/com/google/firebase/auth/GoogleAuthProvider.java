// Stand-in for firebase-auth's GoogleAuthProvider: makes a Google credential from the tokens.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    /**
     * Both tokens are ignored here, while Firebase's credential keeps them.
     */
    public static AuthCredential getCredential(final String idToken, final String accessToken) {
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }
        };
    }
}
