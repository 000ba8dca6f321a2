/*
 * Empty interface. The Timber tree casts its payload instance to LogglyPayloadBuilder.
 */
package com.melriro.core.sdk.logs.loggly.timber_loggly;

public interface LogglyPayload {
}
