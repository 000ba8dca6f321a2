// Stand-in for firebase-auth's FirebaseAuthException.
package com.google.firebase.auth;

/**
 * Unchecked here, while Firebase's extends the checked FirebaseException.
 */
public class FirebaseAuthException extends RuntimeException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
