// Part of the PhonePe Intent SDK under the renamed packages the shipped build gave it (third-party code, no registry serves it).
// Stand-in for its debug logger: writes to logcat.
package payment.sdk.intent.core.logging;

import android.util.Log;

public final class DebugLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
