/*
 * Static helpers that build network request headers, turn a Uri's query into a map, and check OTP
 * and password strings. Each helper stands alone, and the header builder reads the access token
 * and app version fields on every call.
 */
package com.talravio.emeapp.Utils;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class UtilsExtensionKt {
    /**
     * Builds six headers on each call, so a changed access token or version is picked up next
     * time. The version fields come from the Talravio singleton.
     */
    public static final Map<String, String> getNetworkCallHeader() {
        return MapsKt.mapOf(
                new Pair<>("Content-Type", "application/x-www-form-urlencoded;  charset=\"UTF-8"),
                new Pair<>("User-Agent", "Android"),
                new Pair<>("Authorization", Utils.getAccessToken()),
                new Pair<>("x-User-Agent", "Coolwinks/" + Talravio.getInstance().version_name + " (" + Talravio.getInstance().getPackageName() + "; build:" + Talravio.getInstance().version_code + "; version:" + Talravio.getInstance().version_name + ") CWUA/android/" + Talravio.getInstance().version_code),
                new Pair<>("version-code", Talravio.getInstance().version_code),
                new Pair<>("version-name", Talravio.getInstance().version_name)
        );
    }

    /**
     * Returns null when the Uri gives no name set. Otherwise it maps each parameter name to its
     * first value, so ?a=1&a=2&b=3 gives {a=1, b=3}. checkNotNull throws if a listed name yields a
     * null value.
     */
    public static final Map<String, String> getQueryParamList(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (queryParameterNames == null) {
            return null;
        }
        Collection<Pair<String, String>> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(queryParameterNames, 10));
        for (String string : queryParameterNames) {
            String queryParameter = uri.getQueryParameter(string);
            Intrinsics.checkNotNull(queryParameter);
            destination.add(new Pair<>(string, queryParameter));
        }
        return MapsKt.toMap((Iterable) destination);
    }

    /**
     * True only for strings of at least four characters that are all digits: 0123 passes, while
     * 123 and 12a4 fail. Character.isDigit also accepts non-ASCII digits.
     */
    public static final boolean isValidOtp(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (!(str.length() == 0) && str.length() >= 4) {
            for (int i = 0; i < str.length(); i++) {
                if (!Character.isDigit(str.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * True when the string has at least six characters and is neither letters only nor digits
     * only. abc123 and abc!@# pass; abcdef, 123456 and ab12 fail.
     */
    public static final boolean isValidPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() >= 6) {
            // Valid when neither all letters nor all digits
            boolean allLetters = true;
            for (int i = 0; i < str.length(); i++) {
                if (!Character.isLetter(str.charAt(i))) {
                    allLetters = false;
                    break;
                }
            }
            if (!allLetters) {
                boolean allDigits = true;
                for (int i2 = 0; i2 < str.length(); i2++) {
                    if (!Character.isDigit(str.charAt(i2))) {
                        allDigits = false;
                        break;
                    }
                }
                if (!allDigits) {
                    return true;
                }
            }
        }
        return false;
    }
}
