/*
 * Exception for SDK initialization failures. Its category is fixed to INIT, and it carries one
 * constant url parameter naming the init path.
 */
package com.melriro.core.sdk.logs.loggly.exceptions;

import com.payu.crashlogger.request.KeyValue;
import com.melriro.core.sdk.logs.loggly.LogglyException;
import com.melriro.core.sdk.logs.loggly.utils.LogCategory;

public class InitLogglyException extends LogglyException {
    public InitLogglyException(Throwable ex) {
        super("Failed to initialize SDK", ex, LogCategory.INIT, new KeyValue[]{new KeyValue("url", "@/mobile/init", 3) });
    }
}
