/*
 * Two event kinds that AppMonitor.recordLifecycleEvent counts and timestamps: going to background
 * and returning to foreground.
 */
package com.melriro.core.sdk.monitoring;

public enum AppLifecycleEvent {
    GO_TO_BACKGROUND,
    RETURN_TO_FORGROUND
}
