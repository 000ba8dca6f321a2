/*
 * Server-category exception that records the url, the server's error text and the request duration
 * as three parameters. The duration is turned into its decimal text, so 1500 becomes "1500".
 */
package com.melriro.core.sdk.logs.loggly.exceptions;

import com.payu.crashlogger.request.KeyValue;
import com.melriro.core.sdk.logs.loggly.LogglyException;
import com.melriro.core.sdk.logs.loggly.utils.LogCategory;

public class LogglyServerErrorException extends LogglyException {

    public LogglyServerErrorException(String message, Throwable ex, String url, String serverError, long requestDuration) {
        super(message, ex, LogCategory.SERVER, new KeyValue[]{
                new KeyValue("url", url, 3),
                new KeyValue("serverError", serverError, 3),
                new KeyValue("requestDuration", String.valueOf(requestDuration), 3),
        });
    }

}
