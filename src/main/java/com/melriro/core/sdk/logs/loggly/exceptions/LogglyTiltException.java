/*
 * Tilt-category exception that reports the given file path under the key url, which is the same
 * key the other subclasses use.
 */
package com.melriro.core.sdk.logs.loggly.exceptions;

import com.payu.crashlogger.request.KeyValue;
import com.melriro.core.sdk.logs.loggly.LogglyException;
import com.melriro.core.sdk.logs.loggly.utils.LogCategory;

public class LogglyTiltException extends LogglyException {

    public LogglyTiltException(String message, Throwable ex, String filePath) {
        super(message, ex, LogCategory.TILT, new KeyValue[]{new KeyValue("url", filePath, 3)});
    }

}
