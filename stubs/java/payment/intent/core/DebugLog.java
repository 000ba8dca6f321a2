// Part of the PhonePe Intent SDK under the renamed packages the shipped build gave it (third-party code, no registry serves it).
// Stand-in for its logger: writes to logcat.
package payment.intent.core;

import android.util.Log;

public final class DebugLog {
    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
