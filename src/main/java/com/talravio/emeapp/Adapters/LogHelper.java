package com.talravio.emeapp.Adapters;

import com.talravio.emeapp.Utils.HelperKt;

public final class LogHelper {

    /**
     * Logs prefix+message under the given tag via HelperKt.logcat(tag, msg).
     */
    public static void logMessage(String prefix, String message, String tag) {
        // Nothing is placed between prefix and message.
        HelperKt.logcat(tag, prefix + message);
    }

    /**
     * Same as logMessage: logs prefix+message under the given tag.
     */
    public static void logWithPrefix(String prefix, String message, String tag) {
        logMessage(prefix, message, tag);
    }
}
