/*
 * Lazily created singleton with two package-manager lookups for the context's own package.
 */
package com.melriro.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.melriro.core.sdk.logs.LogDispatcher;

/**
 * Reads the name and version of the host app the SDK runs in.
 */
public class AppInfo {

    public static AppInfo instance;

    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    /**
     * The host app's versionName, or "" when the package manager can't tell.
     */
    public String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none; that case gives the same empty
            // string as a failed lookup.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogDispatcher.error("AppInfo", "getAppVersion error", e);
            return "";
        }
    }

    /**
     * The host app's label, falling back to its package name.
     */
    public String getHostAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // getApplicationLabel already falls back to the package name when no label is set, so the
        // null branch is an extra guard.
        CharSequence label = context.getPackageManager().getApplicationLabel(applicationInfo);
        return label == null ? context.getPackageName() : label.toString();
    }
}
