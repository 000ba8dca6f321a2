package com.amazon.payments.hosted.mobile;

import java.io.Serializable;

/**
 * Parent object for the various responses.
 */
public abstract class PaymentResponse implements Serializable{

    /** Status: true is success, false is error. */
    public boolean success;

    /** request ID of the response. */
    public String requestId;

    /** Error message. */
    public String errorMessage;

    /** Request Type of the response. */
    public String requestType;

    /** Status of the response. */
    public String status;
}
