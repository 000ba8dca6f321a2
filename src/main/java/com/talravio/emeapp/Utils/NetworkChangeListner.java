/*
 * Reports to one static NetworkListener whether the device has a connected active network, and
 * checks again whenever the system announces that a network became available or was lost.
 * registerListner stores the listener before it registers the callback, so the first report
 * already reaches that listener. All state sits in static fields shared by every caller.
 */
package com.talravio.emeapp.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import com.talravio.emeapp.Listners.NetworkListener;

public class NetworkChangeListner {


    private static ConnectivityManager connectivityManager;
    private static ConnectivityManager.NetworkCallback callback;
    private static String tag = "NetworkChangeListner";
    public static NetworkListener networkListener = null;

    public static void isNetworkAvailable(final Context mContext) {


        connectivityManager = (ConnectivityManager) mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        final Context appContext = mContext.getApplicationContext();

        // Each call replaces the earlier callback, so only one is registered at a time.
        if (callback != null) {
            connectivityManager.unregisterNetworkCallback(callback);
        }
        // The callback keeps only the application context, and both events run the same check.
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                isNetworkAvailablee(appContext);
            }

            @Override
            public void onLost(Network network) {
                isNetworkAvailablee(appContext);
            }
        };
        connectivityManager.registerNetworkCallback(builder.build(), callback);
    }

    /**
     * Reads the active network rather than the one passed to the callback, so losing Wi-Fi while
     * mobile data stays connected still reports true.
     */
    private static void isNetworkAvailablee(Context context) {
        boolean status = false;
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            status = true;
        }

        // With no listener set, the status is computed and then dropped.
        if (networkListener != null)
            networkListener.isDataAvailable(status);

    }


    public static void registerListner(NetworkListener listener, Context context) {
        networkListener = listener;
        isNetworkAvailable(context);

    }
}
