// Stand-in for the Amazon Pay (PWAIN) SDK's PWAINException: a payment error with its detail.
package com.amazon.pwain.sdk;

public class PWAINException extends Exception {
    public PWAINException(String message, String detail) {
        super(detail == null ? message : message + ": " + detail);
    }

    public PWAINException(String message, Throwable cause) {
        super(message, cause);
    }
}
