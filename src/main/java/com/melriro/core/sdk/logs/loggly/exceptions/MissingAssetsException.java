/*
 * Assets-category exception with no cause and no request parameters. Its message names the asset
 * type and lists the missing file names.
 */
package com.melriro.core.sdk.logs.loggly.exceptions;

import com.melriro.core.sdk.logs.loggly.LogglyException;
import com.melriro.core.sdk.logs.loggly.utils.LogCategory;

import java.util.List;

public class MissingAssetsException extends LogglyException {

    public MissingAssetsException(String type, List<String> fileNames) {
        super(buildMessage(type, fileNames), null, LogCategory.ASSETS);
    }

    /**
     * Example: type "image" with files ["a", "b"] gives "Missing image assets: [a, b]". A null or
     * empty list gives "Missing image assets: []", and a null type is written as "null".
     */
    private static String buildMessage(String type, List<String> fileNames) {
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append("Missing ").append(type).append(" assets: [");

        String joinedIds = "";

        if (fileNames != null && !fileNames.isEmpty()) {
            StringBuilder idBuilder = new StringBuilder();
            for (int i = 0; i < fileNames.size(); i++) {
                idBuilder.append(fileNames.get(i));
                // The separator is skipped after the last name, so there is no trailing comma.
                if (i < fileNames.size() - 1) idBuilder.append(", ");
            }
            joinedIds = idBuilder.toString();
        }
        messageBuilder.append(joinedIds).append("]");
        return messageBuilder.toString();
    }
}
