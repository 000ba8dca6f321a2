/*
 * Fixed integer request codes, read through getValue, for the in-app update flows and the Kiksar
 * key request.
 */
package com.talravio.emeapp.Utils;

public enum RequestCodes {

    // In App Update
    IN_APP_UPDATE_IMMEDIATE(1000),
    IN_APP_UPDATE_FLEXIBLE(1100),

    // Kiksar
    KIKSAR_KEY_REQUEST_CODE(10001);

    private final int value;

    RequestCodes(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
