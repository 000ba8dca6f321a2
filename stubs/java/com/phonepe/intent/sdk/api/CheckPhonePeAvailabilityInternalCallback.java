// Stand-in for the PhonePe Intent SDK's CheckPhonePeAvailabilityInternalCallback.
package com.phonepe.intent.sdk.api;

public interface CheckPhonePeAvailabilityInternalCallback {
    void onSuccess(boolean isAvailable, String handleUPIIntent);

    void onFailure(boolean isAvailable, String handleUPIIntent);
}
