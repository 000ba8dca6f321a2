/*
 * Immutable value holding an app's build, identifier and version, with equals, hashCode and
 * toString defined over all three fields.
 */
package com.payu.crashlogger.request;

import kotlin.jvm.internal.Intrinsics;

public final class AppData {
    public final String appBuild;
    public final String appIdentifier;
    public final String appVersion;


    public AppData(String appBuild, String appIdentifier, String appVersion) {
        // Only appBuild is checked for null; appIdentifier and appVersion may be null, and equals
        // and hashCode handle that.
        Intrinsics.checkNotNullParameter(appBuild,"app_build");
        this.appBuild = appBuild;
        this.appIdentifier = appIdentifier;
        this.appVersion = appVersion;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppData)) return false;
        AppData appData = (AppData) other;
        if (Intrinsics.areEqual(appBuild,appData.appBuild)
        &&Intrinsics.areEqual(appIdentifier,appData.appIdentifier)
                && Intrinsics.areEqual(appVersion,appData.appVersion)
        ) return true;
        return false;
    }

    /**
     * Computes 31*(31*h(build)+h(identifier))+h(version), with a null field counted as 0, so two
     * objects that are equal, nulls included, get the same hash.
     */
    public int hashCode() {
        int hashTemp=0;
        if (appBuild!=null) hashTemp=appBuild.hashCode();
        int result= hashTemp*31;

        hashTemp=0;
        if (appIdentifier!=null) hashTemp=appIdentifier.hashCode();
        result=(result+hashTemp)*31;

        hashTemp=0;
        if (appVersion!=null) hashTemp=appVersion.hashCode();
        result=result+hashTemp;

        return result;
    }

    /**
     * Labels use snake_case names rather than the Java field names.
     */
    public String toString() {
        return "App(" +
                "app_build=" + appBuild +
                ", app_identifier=" + appIdentifier +
                ", app_version=" + appVersion +
                ')';
    }
}
