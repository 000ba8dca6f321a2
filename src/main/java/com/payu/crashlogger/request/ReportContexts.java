/*
 * Groups the app, device and OS descriptions of a report; equality and hashing delegate to each
 * part's own equals and hashCode, so changing those changes how contexts compare.
 */
package com.payu.crashlogger.request;

import kotlin.jvm.internal.Intrinsics;

public final class ReportContexts {
    public final AppData app;
    public final DeviceInfo device;
    public final OsInfo os;

    public ReportContexts(AppData app, DeviceInfo device, OsInfo os) {
        this.app = app;
        this.device = device;
        this.os = os;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReportContexts)) return false;
        ReportContexts contexts = (ReportContexts) other;
        if (Intrinsics.areEqual(app,contexts.app)
        && Intrinsics.areEqual(device,contexts.device)
        && Intrinsics.areEqual(os,contexts.os)
        ) return true;
        return false;
    }

    /**
     * Same 31-based fold as the nested types, with a null part counted as 0.
     */
    public int hashCode() {
        int hashTemp=0;
        if (app!=null) hashTemp=app.hashCode();
        int result= hashTemp*31;

        hashTemp=0;
        if (device!=null) hashTemp=device.hashCode();
        result=(result+hashTemp)*31;

        hashTemp=0;
        if (os!=null) hashTemp=os.hashCode();
        result=result+hashTemp;

        return result;
    }

    public String toString() {
        return "Contexts(" +
                "app=" + app +
                ", device=" + device +
                ", os=" + os +
                ')';
    }
}
