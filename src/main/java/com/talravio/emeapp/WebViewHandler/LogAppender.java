/*
 * Grows a caller's log message and logs it in one step.
 */
package com.talravio.emeapp.WebViewHandler;

import com.talravio.emeapp.Utils.HelperKt;

public final class LogAppender {

    /**
     * Appends the value to the message builder and logs it under the given tag via HelperKt.logcat(tag, msg).
     */
    public static void appendAndLog(StringBuilder message, Object value, String tag) {
        // The caller's builder keeps each value, so later calls log everything so far: "a" then 1
        // logs "a1", then 2 logs "a12".
        HelperKt.logcat(tag, message.append(value).toString());
    }
}
