/*
 * Camera-category exception whose only url parameter always holds null, which the payload builder
 * writes as an empty string.
 */
package com.melriro.core.sdk.logs.loggly.exceptions;

import com.payu.crashlogger.request.KeyValue;
import com.melriro.core.sdk.logs.loggly.LogglyException;
import com.melriro.core.sdk.logs.loggly.utils.LogCategory;

public class LogglyCameraException extends LogglyException {

    public LogglyCameraException(String message, Throwable ex) {
        super(message, ex, LogCategory.CAMERA, new KeyValue[]{new KeyValue("url", null, 3)});
    }

}
