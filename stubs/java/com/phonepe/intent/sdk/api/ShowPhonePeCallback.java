// Stand-in for the PhonePe Intent SDK's ShowPhonePeCallback.
package com.phonepe.intent.sdk.api;

public interface ShowPhonePeCallback {
    void onResponse(boolean show);
}
