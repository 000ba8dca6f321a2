/*
 * QR-category exception that carries the given url as its single request parameter.
 */
package com.melriro.core.sdk.logs.loggly.exceptions;

import com.payu.crashlogger.request.KeyValue;
import com.melriro.core.sdk.logs.loggly.LogglyException;
import com.melriro.core.sdk.logs.loggly.utils.LogCategory;

public class QrLogglyException extends LogglyException {

    public QrLogglyException(String message, Throwable ex, String url) {
        super(message, ex, LogCategory.QR, new KeyValue[]{new KeyValue("url", url, 3)});
    }

}
