/*
 * Decides whether an app version meets a server minimum by comparing dot-separated numbers from
 * left to right. A missing minimum passes and a missing current version fails.
 */
package com.melriro.core.specific;

import android.text.TextUtils;

import com.melriro.core.sdk.logs.LogDispatcher;

public class VersionChecker {

    public static final int DEFAULT_VALUE = 0;

    public static boolean isVersionAtLeast(String currentVersion, String forceVersionFromServer) {
        if (TextUtils.isEmpty(forceVersionFromServer)) {
            LogDispatcher.warnWithThrowable("f", "force version from server null or empty, skip version check", null);
            return true;
        }

        if (TextUtils.isEmpty(currentVersion)) {
            LogDispatcher.warnWithThrowable("f", "current version null or empty, consider version not high enough", null);
            return false;
        }

        // Everything from the first hyphen on is dropped, so 2.10.1-beta is compared as 2.10.1.
        if (currentVersion.contains("-")) {
            int i = currentVersion.indexOf("-");
            currentVersion = currentVersion.substring(0, i);
        }

        String[] currentVersionParts = currentVersion.split("\\.");
        String[] requiredVersionParts = forceVersionFromServer.split("\\.");
        int maxLen = Math.max(currentVersionParts.length, requiredVersionParts.length);
        for (int i = 0; i < maxLen; i++) {
            // Missing parts count as 0, and the first unequal part decides. 2.10.1 against 2.9
            // returns true at the second part, since 10 > 9, while 1.2 against 1.2.0 is equal
            // throughout and returns true. A non-numeric part makes Integer.parseInt throw
            // NumberFormatException.
            int currentFromParts = i < currentVersionParts.length ? Integer.parseInt(currentVersionParts[i]) : 0;
            int requiredFromParts = i < requiredVersionParts.length ? Integer.parseInt(requiredVersionParts[i]) : 0;
            if (currentFromParts > requiredFromParts) {
                return true;
            } else if (currentFromParts < requiredFromParts) {
                return false;
            }
        }
        return true;
    }
}
