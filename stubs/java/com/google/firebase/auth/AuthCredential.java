// Stand-in for firebase-auth's AuthCredential: the provider a sign-in credential is for.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
