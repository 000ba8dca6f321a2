/*
 * Immutable value describing an operating system by build, kernel version, name and version, with
 * equals, hashCode and toString covering all four fields.
 */
package com.payu.crashlogger.request;

import kotlin.jvm.internal.Intrinsics;

public final class OsInfo {
    public final String build;
    public final String kernelVersion;
    public final String name;
    public final String version;


    public OsInfo(String build, String kernelVersion, String name, String version) {
        // Only version is checked for null; the other three may be null.
        Intrinsics.checkNotNullParameter(version,"version");
        this.build = build;
        this.kernelVersion = kernelVersion;
        this.name = name;
        this.version = version;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OsInfo)) return false;
        OsInfo osInfo = (OsInfo) other;
        if (Intrinsics.areEqual(build,osInfo.build)
        && Intrinsics.areEqual(kernelVersion,osInfo.kernelVersion)
        && Intrinsics.areEqual(name,osInfo.name)
        && Intrinsics.areEqual(version,osInfo.version)
        ) return true;
        return false;
    }

    /**
     * Folds the four field hashes in order, multiplying the running total by 31 before each
     * addition and counting null as 0; for build and kernelVersion null, name "a" (hash 97) and
     * version "b" (hash 98) the result is 97*31+98 = 3105.
     */
    public int hashCode() {
        int hashTemp=0;
        if (build!=null) hashTemp=build.hashCode();
        int result= hashTemp*31;

        hashTemp=0;
        if (kernelVersion!=null) hashTemp=kernelVersion.hashCode();
        result=(result+hashTemp)*31;

        hashTemp=0;
        if (name!=null) hashTemp=name.hashCode();
        result=(result+hashTemp)*31;


        hashTemp=0;
        if (version!=null) hashTemp=version.hashCode();
        result=(result+hashTemp);

        return result;
    }

    /**
     * Labels use snake_case names such as kernel_version.
     */
    public String toString() {
        return "Os(" +
                "build=" + build +
                ", kernel_version=" + kernelVersion +
                ", name=" + name +
                ", version=" + version +
                ')';
    }
}
