/*
 * Acts as the timeout step of an availability check. If the shared completion flag is still false,
 * it measures the elapsed time and sends a CHECK_AVAILABILITY_API_CALL_TIMED_OUT analytics event
 * through the EventDispatcher from PhonePe's object factory. It then reports through PhonePe.irjuc
 * with the same flag and callback.
 */
package availability.check;

import com.phonepe.intent.sdk.api.CheckPhonePeAvailabilityCallback;
import com.phonepe.intent.sdk.api.PhonePe;

import payment.sdk.intent.core.analytics.EventDispatcher;
import payment.sdk.intent.core.logging.DebugLog;
import app.json.model.ApiRequest;
import app.json.model.JsonUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

public final class TimeoutTask implements Runnable {
    public final AtomicBoolean completed;
    public final long timeoutMs;
    /**
     * Boxed value; it is unboxed when the elapsed time is computed, so it must be non-null
     * whenever the flag is still false.
     */
    public final Long startTimeMs;
    public final CheckPhonePeAvailabilityCallback callback;

    public TimeoutTask(AtomicBoolean completed, long timeoutMs, Long startTimeMs, CheckPhonePeAvailabilityCallback callback) {
        this.completed = completed;
        this.timeoutMs = timeoutMs;
        this.startTimeMs = startTimeMs;
        this.callback = callback;
    }

    // 只有请求未完成时才补发超时事件；之后总是通过 PhonePe 回报可用。
    @Override
    public void run() {
        long now = System.currentTimeMillis();
        DebugLog.debug("checkAvailability", "timeout");
        if (!completed.get()) {
            // Example: with timeoutMs 5000, a start of 1000 and now at 6200, the event gets
            // checkAvailabilityTimeoutMs 5000 and timeTakenMs 5200.
            Map<String, Long> data = MapsKt.mapOf(
                    new Pair<>("checkAvailabilityTimeoutMs", timeoutMs),
                    new Pair<>("timeTakenMs", now - startTimeMs));
            EventDispatcher dispatcher = PhonePe.getObjectFactory().getInstance(EventDispatcher.class);
            ApiRequest event = dispatcher.createEvent("CHECK_AVAILABILITY_API_CALL_TIMED_OUT");
            for (Map.Entry<String, Long> entry : data.entrySet()) {
                // Each pair is written into the event's existing "data" JSONObject, which this
                // cast requires.
                JsonUtils.put((JSONObject) event.get("data"), event.getObjectFactory(), entry.getKey(), entry.getValue());
            }
            dispatcher.sendEvent(event);
        }
        PhonePe.irjuc(true, "SUCCESS", completed, callback);
    }
}
