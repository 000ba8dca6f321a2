/*
 * A log destination with one method per level, plus isLoggable, which LogDispatcher checks with an
 * android.util.Log priority before each call.
 */
package com.melriro.core.sdk.logs;

public interface Logger {
    void debug(String tag, String message);
    void debugWithThrowable(String tag, String message, Throwable throwable);
    void verbose(String tag, String message);
    void info(String tag, String message);
    void warn(String tag, String message, Throwable throwable);
    void error(String tag, String message, Throwable exception);
    boolean isLoggable(int priority);
}
