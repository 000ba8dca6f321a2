// Stand-in for the PhonePe Intent SDK's iDeviceIdListener.
package com.phonepe.intent.sdk.contracts;

public interface iDeviceIdListener {
    void onDeviceIdAvailable(String deviceId);
}
