package com.talravio.emeapp.Adapters;

import com.talravio.emeapp.Utils.EndPoints;

public final class UrlBuilder {

    /**
     * Appends the base URL followed by the given path.
     */
    public static void appendBaseUrl(StringBuilder sb, String path) {
        // Nothing is inserted between the two parts, so the slash must come from the base URL or
        // the path.
        sb.append(EndPoints.getBaseUrl());
        sb.append(path);
    }
}
