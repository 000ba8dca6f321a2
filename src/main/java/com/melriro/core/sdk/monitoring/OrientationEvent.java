/*
 * Two event kinds that VerticalDetector reports to AppMonitor.recordOrientationEvent: vertical and
 * not vertical.
 */
package com.melriro.core.sdk.monitoring;

public enum  OrientationEvent {
        GO_TO_VERTICAL,
        NOT_VERTICAL;
}
