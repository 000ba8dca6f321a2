/*
 * Keeps one shared reporter, created on first request, and a helper that sends a LogglyException
 * through Timber. Its inner handler deals with uncaught exceptions in a fixed order. It logs an
 * alert-flagged general exception through LogDispatcher, then records an "app crash" event with
 * Mixpanel using the reporter's context field, and then passes the crash to the handler it wraps.
 * The Mixpanel lookup reads the context field, so that field should be set before a crash reaches
 * the handler.
 */
package com.melriro.core.sdk.logs.loggly;

import android.content.Context;

import com.melriro.core.sdk.analytics.mixpanel.EventType;
import com.melriro.core.sdk.analytics.mixpanel.MixpanelTracker;
import com.melriro.core.sdk.analytics.mixpanel.Severity;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.LogglyGeneralException;

import timber.log.Timber;

public class LogglyCrashReporter {


    public static LogglyCrashReporter instance;
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LogglyCrashReporter getInstance() {
        if (instance == null) {
            instance = new LogglyCrashReporter();
        }
        return instance;
    }

    /**
     * Hands the exception to Timber under the given tag and priority; the planted LogglyTimberTree
     * sends it on to Loggly.
     */
    public void logToTimberAndLoggly(LogglyException exception, String message, String tag, int priority) {
        // Timber's tag applies only to the next log call, so the tag has to be set right before
        // the log call.
        Timber.tag(tag);
        Timber.log(priority, exception, message);
    }


    public class ChainedCrashHandler implements Thread.UncaughtExceptionHandler {
        public Thread.UncaughtExceptionHandler delegate;
        public ChainedCrashHandler(Thread.UncaughtExceptionHandler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void uncaughtException(Thread t, Throwable throwable) {
            // The original throwable becomes the cause, and the true flag sets alert on the
            // wrapper.
            LogDispatcher.error("Crash", "Uncaught Exception", new LogglyGeneralException("Uncaught Exception", throwable,
                    true));
            MixpanelTracker.getInstance(LogglyCrashReporter.this.context).trackEvent("app crash", "", EventType.PV, Severity.CRITICAL);
            // Hand the crash on to the previously installed handler
            if (delegate != null) {
                // With a null delegate the crash is only logged and tracked, and nothing else
                // receives it.
                delegate.uncaughtException(t, throwable);
            }
        }
    }
}
