/*
 * Handles failed Volley requests. Errors that already arrive as VolleyExtendError are acted on by
 * type: timeouts bump AppMonitor's timeout counter, internet errors fire the Connectivity
 * listener's onOffline only when the device reports offline, and server errors have their raw body
 * logged and, in debug builds, broadcast. Any other VolleyError is wrapped by populateFrom to
 * recover its raw response for the log.
 */
package com.melriro.core.network.volley;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melriro.core.network.Connectivity;
import com.melriro.core.network.ConnectivityState;
import com.melriro.core.network.volley.VolleyExtendError.ErrorType;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sdk.logs.loggly.exceptions.NetworkLogglyException;
import com.melriro.core.sdk.monitoring.AppMonitor;
import com.melriro.core.sdk.preferences.SdkPreferences;
import com.melriro.core.specific.DelayConfig;

import java.util.Objects;

public class VolleyErrorListener implements Response.ErrorListener {
    public Context context;
    /**
     * Extra detail attached to the logged exception, used only for errors that are not already
     * VolleyExtendError.
     */
    public String errorDetails;

    public VolleyErrorListener(Context ctx) {
        this.context = ctx;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null message becomes an empty string so the log lines below never print null.
        String msg = error.getMessage() != null ? error.getMessage() : "";
        VolleyExtendError extendError = null;
        if (error instanceof VolleyExtendError) {
            extendError = (VolleyExtendError) error;
            if (extendError.errorType.equals(ErrorType.TIMEOUT)) {
                Log.i("TIMEOUT ERROR", "TIMEOUT ERROR" + extendError.details);
                Objects.requireNonNull(DelayConfig.getInstance());
                AppMonitor.getInstance().timeoutCount++;
            }
            // Example: an INTERNET error while getConnectivityState returns ONLINE fires no
            // callback and is only logged below.
            if (extendError.errorType.equals(ErrorType.INTERNET)) {
                Connectivity connectivity = Connectivity.getInstance();
                if (Connectivity.getConnectivityState(this.context) == ConnectivityState.OFFLINE) {
                    connectivity.listener.onOffline("triggered onConnectivityLost listener");
                }
            } else if (extendError.errorType.equals(ErrorType.SERVER)) {
                LogDispatcher.debug("Volley Error", extendError.rawResponse);
                // The broadcast carries the raw server response in an extra, for debug builds
                // only.
                if (SdkPreferences.isDebugBuild) {
                    Intent broadcastIntent = new Intent();
                    broadcastIntent.setAction("com.melriro.core.debug.action");
                    broadcastIntent.putExtra("com.melriro.core.debug.html", extendError.rawResponse);
                    this.context.sendBroadcast(broadcastIntent);
                }
            }
            LogDispatcher.error("VolleyErrorListener", msg, new NetworkLogglyException("VolleyErrorListener got error response", error, extendError.details != null ? extendError.details : ""));
            return;
        }
        // Plain Volley errors get no per-type handling here; the wrapper only supplies
        // rawResponse, which stays null when there was no network response.
        VolleyExtendError extendedError = new VolleyExtendError();
        extendedError.populateFrom(error);
        LogDispatcher.error("VolleyErrorListener", "Error message: [" + msg + "], raw response: [" + extendedError.rawResponse + "]", new NetworkLogglyException("VolleyErrorListener got error response", error, this.errorDetails != null ? this.errorDetails : ""));
    }
}
