/*
 * Severity levels whose names are sent as an event's category.
 */
package com.melriro.core.sdk.analytics.mixpanel;

public enum Severity {SERENITY, GOOD, CRITICAL}
