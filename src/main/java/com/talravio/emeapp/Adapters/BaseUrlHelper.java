package com.talravio.emeapp.Adapters;

import com.talravio.emeapp.Utils.Variables;

/**
 * Starts a URL in the given builder: the API base URL followed by the given path. Callers then
 * append the rest of the path.
 */
public class BaseUrlHelper {

    public static StringBuilder appendBaseUrl(StringBuilder builder, String path) {
        builder.append(Variables.getApiBaseURL());
        builder.append(path);
        return builder;
    }
}
