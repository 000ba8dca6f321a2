/*
 * Base checked exception that carries a log category, an alert flag and optional key-value request
 * parameters. The Timber tree reads all three when it builds a payload.
 */
package com.melriro.core.sdk.logs.loggly;

import com.payu.crashlogger.request.KeyValue;
import com.melriro.core.sdk.logs.loggly.utils.LogCategory;

public abstract class LogglyException extends Exception {

    public LogCategory domain = null;
    public boolean alert = false;
    public KeyValue[] requestParams = null;

    public LogglyException(String message, Throwable ex, LogCategory domain, boolean alert, KeyValue... requestParams) {
        super(message, ex);
        this.domain = domain;
        this.alert = alert;
        this.requestParams = requestParams;
    }

    /**
     * Alert is always false here. Passing no parameters gives an empty array, not null.
     */
    public LogglyException(String message, Throwable ex, LogCategory domain, KeyValue... requestParams) {
        super(message, ex);
        this.domain = domain;
        this.alert = false;
        this.requestParams = requestParams;
    }
}
