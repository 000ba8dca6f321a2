/*
 * Reports whether the device has a connected active network and reacts to connectivity changes.
 * getConnectivityState reads the system ConnectivityManager on each call and stores nothing.
 * ConnectivityHandler is the listener that, on loss, resets the orchestrator, pauses sound, drops
 * sensor observers and shows a no-connection alert on the tracked activity. The single
 * Connectivity instance is created on the first getInstance call.
 */
package com.melriro.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.melriro.core.Orchestrator;
import com.melriro.core.sdk.SdkActivityTracker;
import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sensor.SensorTracker;
import com.melriro.core.sound.SoundManager;
import com.melriro.core.ui.AlertPages;
import com.melriro.core.ui.activities.BaseActivity;

public class Connectivity {

    /**
     * Read by VolleyErrorListener, which calls its onOffline when an internet error coincides with
     * an offline state.
     */
    public ConnectivityHandler listener;
    public static Connectivity instance;

    public static ConnectivityState getConnectivityState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service is treated as offline rather than failing.
        if (manager == null) {
            Log.e("b", "getConnectivity getSystemService CONNECTIVITY_SERVICE is null, return offline");
            return ConnectivityState.OFFLINE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that exists but is not connected, both count as offline.
        if (info == null || !info.isConnected()) {
            Log.v("b", "getConnectivity not connected, return offline");
            return ConnectivityState.OFFLINE;
        } else {
            Log.v("b", "getConnectivity connected, return online");
            return ConnectivityState.ONLINE;
        }
    }

    public static class ConnectivityHandler implements ConnectivityListener {
        public ConnectivityHandler() {
        }

        @Override
        public void onOnline() {
            LogDispatcher.info("b", "onConnectivityResume");
            getInstance().setConnectivityState(ConnectivityState.ONLINE);
        }

        @Override
        public void onOffline(String msg) {
            LogDispatcher.info("b", "onConnectivityLost message=" + msg);
            Connectivity.getInstance().setConnectivityState(ConnectivityState.OFFLINE);
            Orchestrator.getInstance().reset();
            SoundManager.getInstance().pause();
            SensorTracker.sharedInstance.deleteObservers();
            // The alert needs an activity to attach to; with none tracked, the loss is only
            // logged.
            BaseActivity activity = SdkActivityTracker.instance.getCurrentActivity();
            if (activity != null) {
                AlertPages.getInstance().showNoConnectionAlert(activity);
            } else {
                LogDispatcher.error("b", "sdk activity is null, can't show error view", null);
            }
        }
    }

    public static Connectivity getInstance() {
        if (instance == null) {
            instance = new Connectivity();
        }
        return instance;
    }

    private void setConnectivityState(ConnectivityState p_connectivityState) {

    }
}
