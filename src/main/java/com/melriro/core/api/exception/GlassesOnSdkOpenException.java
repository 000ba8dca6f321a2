/*
 * Open failure whose message is built from the reason and the flow; only that text is kept, not
 * the reason itself.
 */
package com.melriro.core.api.exception;

import androidx.annotation.Nullable;

import com.melriro.core.api.enums.GlassesOnSdkFlow;
import com.melriro.core.api.enums.GlassesOnSdkOpenFailureReason;

/**
 * Exception thrown when a flow of the SDK cannot be opened.
 * @see GlassesOnSdkOpenFailureReason
 */
public class GlassesOnSdkOpenException extends Exception {


    public GlassesOnSdkOpenException(GlassesOnSdkOpenFailureReason reasons, GlassesOnSdkFlow flow) {
        super(messageFor(reasons, flow));
    }

    /**
     * Picks the text per reason and appends describeFlow for the two flow-related cases, e.g.
     * INVALID_FLOW with LENSES gives "...invalid flow [LENSES]". A null reason makes the switch
     * throw NullPointerException.
     */
    @Nullable
    private static String messageFor(GlassesOnSdkOpenFailureReason reason, GlassesOnSdkFlow flow) {
        switch (reason) {
            case SDK_NOT_INITIALIZED:
                return "GlassesOnSdk.open called but SDK not initialized";
            case INVALID_FLOW:
                return "GlassesOnSdk.open called with invalid flow" + describeFlow(flow);
            case FLOW_NOT_SUPPORTED_FOR_DEVICE:
                return "GlassesOnSdk.open called with flow" + describeFlow(flow) + " that is not supported for this device";
        }
        return null;
    }

    /**
     * A null flow gives "", so the message simply ends without a bracketed name.
     */
    public static String describeFlow(@Nullable GlassesOnSdkFlow flow) {
        if (flow != null && flow.name() != null){
            return " [" + flow.name() + "]";
        }
        return "";
    }

}
