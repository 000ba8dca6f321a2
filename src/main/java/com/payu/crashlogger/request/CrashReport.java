/*
 * Mutable holder for one crash report; its string fields start empty rather than null, and its
 * object fields stay null until set.
 */
package com.payu.crashlogger.request;

import com.google.firebase.auth.api.internal.l0;
import com.google.firebase.auth.api.internal.r;

public final class CrashReport {
    public String platform = "";
    public String environment = "";
    public String release = "";
    public String message = "";
    public String transactionId = "";
    public ReportContexts contexts;
    public KeyValue tags;
    public ExceptionValues exceptions;
    public com.airbnb.lottie.animation.content.b breadcrumbs;
    public l0 userInfo;
    public r extra;
}
