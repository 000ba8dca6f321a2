/*
 * Why opening a flow failed; GlassesOnSdkOpenException turns each into a message.
 */
package com.melriro.core.api.enums;

public enum GlassesOnSdkOpenFailureReason {
    SDK_NOT_INITIALIZED,
    INVALID_FLOW,
    FLOW_NOT_SUPPORTED_FOR_DEVICE
}
