/*
 * Initialization failure carrying its GlassesOnSdkInitializeFailureReason, whose message at
 * construction time becomes the exception message. It extends Throwable rather than Exception, so
 * a catch of Exception does not catch it.
 */
package com.melriro.core.api.exception;

import com.melriro.core.api.enums.GlassesOnSdkInitializeFailureReason;

/**
 * Exception occurred while trying to initialize the SDK.
 *
 * @see GlassesOnSdkInitializeFailureReason
 */
public class GlassesOnSdkInitializeException extends Throwable {

    public GlassesOnSdkInitializeFailureReason reason;

    public GlassesOnSdkInitializeException(GlassesOnSdkInitializeFailureReason reason) {
        super(reason.getMessage());
        this.reason = reason;
    }

    public GlassesOnSdkInitializeException(GlassesOnSdkInitializeFailureReason errorReason, Throwable t) {
        super(errorReason.getMessage(),t);
        this.reason = errorReason;
    }
}
