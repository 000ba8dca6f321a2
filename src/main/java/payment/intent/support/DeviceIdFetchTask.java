/*
 * Computes a device-based transaction ID off the main thread and publishes it into the static
 * TransactionIdProvider.transactionId field. doInBackground prefers the advertising ID, otherwise
 * uses the Android ID, and passes the chosen value through a.a. onPostExecute runs on the main
 * thread. It stores that result, or recomputes it from the Android ID if the result is null, and
 * then notifies the listener.
 */
package payment.intent.support;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.phonepe.intent.sdk.contracts.iDeviceIdListener;

import payment.intent.core.DebugLog;

import java.util.Objects;

public class DeviceIdFetchTask extends AsyncTask<Void,Void,String> {

    public final TransactionIdProvider transactionIdProvider;
    public final Context context;
    public final iDeviceIdListener listener;

    @Override
    public String doInBackground(Void... voids) {
        // Checked outside the try, so a null provider fails the task instead of being logged.
        Objects.requireNonNull(transactionIdProvider);
        try {
            String adId = null;
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (adInfo != null) {
                    adId = adInfo.getId();
                }
            } catch (Exception e) {
                // An ad ID failure is only logged; adId stays null so the Android ID is used.
                DebugLog.logError("MerchantTransaction",
                        String.format("Exception caught while getting AdId, exception message = {%s}", e.getMessage()), e);
            }

            // Falls back to the Android ID when no advertising ID is available
            return com.google.firebase.installations.time.a.a(adId == null
                    ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : adId);
        } catch (Exception e) {
            DebugLog.logError("MerchantTransaction", e.getMessage() , e);
        }

        return null;
    }

    @Override
    public void onPostExecute(String aVoid) {
        super.onPostExecute(aVoid);

        // A null result means the background step failed, so the Android ID is read again here on
        // the main thread.
        if (aVoid != null) {
            TransactionIdProvider.transactionId = aVoid;
            DebugLog.logInfo("MerchantTransaction", "MerchantTransaction ID via new mechanism as " + TransactionIdProvider.transactionId);
        } else {
            String androidID = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            TransactionIdProvider.transactionId = com.google.firebase.installations.time.a.a(androidID);
            DebugLog.logInfo("MerchantTransaction", "MerchantTransaction ID via old mechanism as ad Id was not available:" + TransactionIdProvider.transactionId);
        }

        // The listener is optional; notification happens only after the static ID has been set.
        if (listener != null)
            transactionIdProvider.notifyListener(listener, TransactionIdProvider.transactionId);
    }

    public DeviceIdFetchTask(TransactionIdProvider transactionIdProvider, Context context, iDeviceIdListener listener) {
        this.transactionIdProvider = transactionIdProvider;
        this.context = context;
        this.listener = listener;
    }
}
