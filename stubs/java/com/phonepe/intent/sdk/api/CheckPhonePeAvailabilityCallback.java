// Stand-in for the PhonePe Intent SDK's CheckPhonePeAvailabilityCallback.
package com.phonepe.intent.sdk.api;

public interface CheckPhonePeAvailabilityCallback {
    void onResponse(boolean isAvailable, String responseCode);
}
