package com.payu.crashlogger.request;

/**
 * Mutable holder for one error entry; strings start empty and the timestamp is a nullable Long.
 */
public final class ErrorValue {
    public String type = "";
    public String message = "";
    public Long timestamp;
    public String name = "";
    public com.payu.crashlogger.request.j gatekeeper;
}
