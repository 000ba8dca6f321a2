package com.talravio.emeapp.Utils;

/**
 * Builds site URLs on the current base URL.
 */
public final class SiteUrl {

    private SiteUrl() {
    }

    /**
     * Empties the builder and returns the base URL followed by path, e.g. "listing/eyeglasses/".
     */
    public static String buildUrl(StringBuilder url, String path) {
        url.setLength(0);
        url.append(EndPoints.getBaseUrl());
        url.append(path);
        return url.toString();
    }
}
