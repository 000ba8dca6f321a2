/*
 * Appends the base URL, then extraPart, to the caller's builder and returns all of its text,
 * including anything already in it.
 */
package com.talravio.emeapp.Utils;

public final class UrlBuilder {
    public static String buildUrl(StringBuilder stringBuilder, String extraPart) {
        stringBuilder.append(EndPoints.getBaseUrl());
        stringBuilder.append(extraPart);
        return stringBuilder.toString();
    }
}
