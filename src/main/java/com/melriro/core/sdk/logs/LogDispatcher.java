/*
 * Sends each log call to a fixed list of loggers, first the Android log and then Loggly. Before
 * forwarding, it asks each logger whether it accepts the matching android.util.Log priority. Both
 * warn overloads go through warnWithThrowable; the two-argument form passes a null throwable.
 * debugWithThrowable in the Logger interface has no route through this class.
 */
package com.melriro.core.sdk.logs;

import android.util.Log;

/**
 * Debug/release logs dispatcher
 */
public class LogDispatcher {

    /**
     * Every static method loops over this array, so changing it changes where all SDK logs go.
     */
    public static Logger[] loggers = new Logger[]{ new AndroidLogger(), new LogglyLogger() };

    public static void debug(String tag, String message) {
        for (Logger logger: loggers) {
            if (logger.isLoggable(Log.DEBUG)) {
                logger.debug(tag, message);
            }
        }
    }

    public static void verbose(String tag, String message) {
        for (Logger logger: loggers) {
            if (logger.isLoggable(Log.VERBOSE)) {
                logger.verbose(tag, message);
            }
        }
    }

    public static void info(String tag, String message) {
        for (Logger logger: loggers) {
            if (logger.isLoggable(Log.INFO)) {
                logger.info(tag, message);
            }
        }
    }

    public static void warn(String tag, String message){ warnWithThrowable(tag, message, null); }
    public static void warn(String tag, String message, Throwable throwable){ warnWithThrowable(tag, message, throwable); }

    public static void warnWithThrowable(String tag, String message, Throwable throwable) {
        for (Logger logger: loggers) {
            if (logger.isLoggable(Log.WARN)) {
                logger.warn(tag, message, throwable);
            }
        }
    }

    public static void error(String tag, String message, Throwable exception) {
        for (Logger logger: loggers) {
            if (logger.isLoggable(Log.ERROR)) {
                logger.error(tag, message, exception);
            }
        }
    }
}
