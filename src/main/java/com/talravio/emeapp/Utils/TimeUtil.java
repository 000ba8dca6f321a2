/*
 * Returns the current wall-clock time in milliseconds since the Unix epoch.
 */
package com.talravio.emeapp.Utils;

import java.util.Date;

public final class TimeUtil {

    public static long currentTimeMillis() {
        Date date = new Date();
        return date.getTime();
    }

}
