/*
 * Alerts-category exception with no cause and an alert flag of false. The stage is appended to the
 * message, and a null stage prints as "null".
 */
package com.melriro.core.sdk.logs.loggly.exceptions;

import com.melriro.core.sdk.logs.loggly.LogglyException;
import com.melriro.core.sdk.logs.loggly.utils.LogCategory;

public class OutOfSyncException extends LogglyException {

    public OutOfSyncException(String currentStage) {
        super("Received out of sync on stage: " + currentStage, null, LogCategory.ALERTS);
    }

}
