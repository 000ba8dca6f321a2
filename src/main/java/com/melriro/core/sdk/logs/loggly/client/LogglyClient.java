/*
 * Empty interface whose nested, equally empty Callback serves only as a type.
 */
package com.melriro.core.sdk.logs.loggly.client;

public interface LogglyClient {

    interface Callback {
    }


}
