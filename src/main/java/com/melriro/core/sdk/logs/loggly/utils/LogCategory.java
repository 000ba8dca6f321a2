/*
 * Ten constants naming the areas a log entry can be filed under.
 */
package com.melriro.core.sdk.logs.loggly.utils;

public enum LogCategory {
    INIT,
    QR,
    TILT,
    ALERTS,
    NETWORK,
    CAMERA,
    ASSETS,
    GENERAL,
    HARDWARE, 
    SERVER //Server log
}
