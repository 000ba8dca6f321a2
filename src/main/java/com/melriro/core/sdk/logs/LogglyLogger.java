/*
 * Reports warnings, errors and debug calls that carry a throwable to Loggly through
 * LogglyCrashReporter. Verbose, debug and info calls do nothing. All levels are enabled or
 * disabled together by the logglyEnabled setting.
 */
package com.melriro.core.sdk.logs;

import android.util.Log;

import com.melriro.core.sdk.logs.loggly.LogglyCrashReporter;
import com.melriro.core.sdk.logs.loggly.LogglyException;
import com.melriro.core.sdk.preferences.SdkPreferences;

public class LogglyLogger implements Logger {
    @Override
    public void verbose(String tag, String message) {}
    @Override
    public void debug(String tag, String message) {}
    @Override
    public void debugWithThrowable(String tag, String message, Throwable throwable) {
        sendToLoggly(Log.DEBUG, tag, message, throwable);
    }
    @Override
    public void info(String tag, String message) {}
    @Override
    public void warn(String tag, String message, Throwable throwable) {
        sendToLoggly(Log.WARN, tag, message, throwable);
    }
    @Override
    public void error(String tag, String message, Throwable throwable) {
        sendToLoggly(Log.ERROR, tag, message, throwable);
    }
    @Override
    public boolean isLoggable(int priority) {
        // The priority is ignored; the logglyEnabled switch alone decides for every level.
        return SdkPreferences.logglyEnabled;
    }

    /**
     * Only a LogglyException is reported; any other throwable, or null, is dropped. So
     * LogDispatcher.warn(tag, message) without a throwable sends nothing.
     */
    public final void sendToLoggly(int priority, String tag, String message, Throwable throwable) {
        if (throwable instanceof LogglyException) {
            LogglyCrashReporter.getInstance().logToTimberAndLoggly((LogglyException) throwable, message, tag, priority);
        }
    }
}
