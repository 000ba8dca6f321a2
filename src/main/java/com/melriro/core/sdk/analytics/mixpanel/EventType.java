/*
 * Kinds of analytics event; the constant's name is what gets sent as the event property.
 */
package com.melriro.core.sdk.analytics.mixpanel;

public enum EventType {PV, ACT, SYSTEM}
