/*
 * General-category exception with no request parameters. Its alert flag is false unless the
 * three-argument constructor is given true.
 */
package com.melriro.core.sdk.logs.loggly.exceptions;

import com.melriro.core.sdk.logs.loggly.LogglyException;
import com.melriro.core.sdk.logs.loggly.utils.LogCategory;

public class LogglyGeneralException extends LogglyException {

    public LogglyGeneralException(String message, Throwable ex) {
        // Varargs with no arguments leaves requestParams as an empty array, so no parameter fields
        // are written.
        super(message, ex, LogCategory.GENERAL, false);
    }

    public LogglyGeneralException(String message, Throwable ex, boolean alert) {
        super(message, ex, LogCategory.GENERAL, alert);
    }

}
