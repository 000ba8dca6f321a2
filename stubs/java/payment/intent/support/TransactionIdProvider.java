// Part of the PhonePe Intent SDK under the renamed packages the shipped build gave it (third-party code, no registry serves it).
// Stand-in for its transaction-id holder: the device-based id DeviceIdFetchTask works out.
package payment.intent.support;

import com.phonepe.intent.sdk.contracts.iDeviceIdListener;

public class TransactionIdProvider {
    public static String transactionId;

    public void notifyListener(iDeviceIdListener listener, String id) {
        listener.onDeviceIdAvailable(id);
    }
}
