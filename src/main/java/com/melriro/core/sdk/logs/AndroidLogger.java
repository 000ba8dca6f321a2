/*
 * Writes log calls to the Android system log through android.util.Log, keeping the caller's tag.
 * It ignores the requested priority and is enabled only in debug builds, so in other builds
 * LogDispatcher skips it at every level.
 */
package com.melriro.core.sdk.logs;

import android.util.Log;

import com.melriro.core.sdk.preferences.SdkPreferences;

public class AndroidLogger implements Logger {

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
    @Override
    public void debugWithThrowable(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
    @Override
    public void verbose(String tag, String message) {
        Log.v(tag, message);
    }
    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }
    @Override
    public void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        Log.e(tag, message, exception);
    }
    /**
     * The priority is not checked: every level passes or fails together on the debug-build flag.
     */
    @Override
    public boolean isLoggable(int priority) {
        return SdkPreferences.isDebugBuild;
    }
}
