/*
 * Single-method contract that maps a stack trace to a trimmed one.
 */
package com.google.firebase.crashlytics.internal.stacktrace;

public interface c {
    StackTraceElement[] a(StackTraceElement[] stackTraceElements);
}
