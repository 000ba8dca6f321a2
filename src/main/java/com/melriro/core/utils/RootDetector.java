/*
 * Static lists of root markers plus two probes. One asks the package manager whether any listed
 * package is installed; the other looks for a named file in each binary folder. The arrays are
 * public, so callers choose which list to pass, for example through Arrays.asList for the package
 * check.
 */
package com.melriro.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

/**
 * Package names, binaries and mount points that mark a rooted device; GlassesOnSdk.initialize runs
 * the checks.
 */
public class RootDetector {

    public static final String[] rootPackages = {
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
            "com.topjohnwu.magisk"
    };

    public static final String[] rootApps = {
            "com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license", "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch", "com.ramdroid.appquarantine", "com.ramdroid.appquarantinepro",
            "com.android.vending.billing.InAppBillingService.COIN", "com.chelpus.luckypatcher"
    };

    public static final String[] rootManagerApps = {
            "com.devadvance.rootcloak", "com.devadvance.rootcloakplus", "de.robv.android.xposed.installer",
            "com.saurik.substrate", "com.zachspong.temprootremovejb", "com.amphoras.hidemyroot",
            "com.amphoras.hidemyrootadfree", "com.formyhm.hiderootPremium", "com.formyhm.hideroot"
    };

    public static final String[] systemMountPoints = {
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"
    };

    /**
     * Every entry ends with '/', although File(parent, child) would join the parts correctly
     * without it.
     */
    public static final String[] binaryPaths = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
            "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
            "/system/xbin/"
    };

    /**
     * True when any of the given packages is installed.
     */
    public static boolean isAnyPackageInstalled(Context context, List<String> packages) {
        PackageManager packageManager = context.getPackageManager();
        // Stops at the first installed package; an empty list gives false.
        for (String packageName : packages) {
            try {
                // Flags of 0 ask for no extra package details, because only whether the lookup
                // throws matters.
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed, try the next one
            }
        }
        return false;
    }

    /**
     * True when a file with the given name exists in one of the usual binary folders.
     */
    public static boolean checkForBinary(String filename) {
        // Example: checkForBinary("su") tests /data/local/su, then /data/local/bin/su, and so on
        // in array order, stopping at the first hit.
        for (String path : binaryPaths) {
            // File.exists is also true for a directory of that name, and false when the folder
            // cannot be read.
            if (new File(path, filename).exists()) {
                return true;
            }
        }
        return false;
    }
}
