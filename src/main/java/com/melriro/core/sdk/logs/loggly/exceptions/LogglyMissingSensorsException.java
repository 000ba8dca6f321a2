/*
 * Log exception for absent sensors: builds its message from the list's toString and files it under
 * the hardware log category.
 */
package com.melriro.core.sdk.logs.loggly.exceptions;

import com.melriro.core.sdk.logs.loggly.LogglyException;
import com.melriro.core.sdk.logs.loggly.utils.LogCategory;

import java.util.List;

public class LogglyMissingSensorsException extends LogglyException {

    /**
     * Reported when the device lacks sensors the SDK registers, for example
     * "Missing sensors: [accelerometer, magnetometer]".
     */
    public LogglyMissingSensorsException(List<String> missingSensors) {
        super("Missing sensors: " + missingSensors, null, LogCategory.HARDWARE);
    }
}
