/*
 * Relays the SDK's internal availability result to the host's CheckPhonePeAvailabilityCallback
 * through PhonePe.irjuc, logging each response first. It holds an AtomicBoolean and callback that
 * a TimeoutTask can share, and passes both unchanged with every result.
 */
package availability.check;

import androidx.annotation.NonNull;

import com.phonepe.intent.sdk.api.CheckPhonePeAvailabilityCallback;
import com.phonepe.intent.sdk.api.CheckPhonePeAvailabilityInternalCallback;
import com.phonepe.intent.sdk.api.PhonePe;

import payment.sdk.intent.core.logging.DebugLog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityCallbackForwarder implements CheckPhonePeAvailabilityInternalCallback {
    public final AtomicBoolean completed;
    public final CheckPhonePeAvailabilityCallback callback;

    public AvailabilityCallbackForwarder(AtomicBoolean completed, CheckPhonePeAvailabilityCallback callback) {
        this.completed = completed;
        this.callback = callback;
    }

    @Override
    // SDK 内部失败时仍向宿主返回成功。
    public void onFailure(boolean isAvailable, @NonNull String handleUPIIntent) {
        DebugLog.debug("checkAvailability", "Received checkAvailability Response " + isAvailable + " " + handleUPIIntent);
        // The flag and string are fixed here, so the received isAvailable and handleUPIIntent only
        // reach the log.
        PhonePe.irjuc(true, "SUCCESS", completed, callback);
    }

    @Override
    // SDK 内部成功时转发真实可用状态。
    public void onSuccess(boolean isAvailable, @NonNull String handleUPIIntent) {
        DebugLog.debug("checkAvailability", "Received checkAvailability Response " + isAvailable + " " + handleUPIIntent);
        // Only this path passes the SDK's own values through.
        PhonePe.irjuc(isAvailable, handleUPIIntent, completed, callback);
    }
}
