/*
 * Broadcast receiver that rereads connectivity on each broadcast and notifies every registered
 * listener with onOffline or onOnline. No previous state is kept, so listeners hear the current
 * state on every broadcast even when it has not changed.
 */
package com.melriro.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melriro.core.sdk.logs.LogDispatcher;

import java.util.ArrayList;
import java.util.Iterator;

public class NetworkReceiver extends BroadcastReceiver {
    public static NetworkReceiver instance;
    /**
     * Listeners are notified in insertion order. A listener must not change this list during
     * notification, or the ArrayList iterator throws ConcurrentModificationException.
     */
    public ArrayList<ConnectivityListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityState current = Connectivity.getConnectivityState(context);
        if (current == null) {
            LogDispatcher.verbose("NetworkReceiver", "onReceive connectivity didn't change, no need to fire listeners");
            return;
        }
        if (this.listeners != null) {
            switch (current) {
                case OFFLINE:
                    Iterator it = this.listeners.iterator();
                    while (it.hasNext()) {
                        ((ConnectivityListener) it.next()).onOffline("No Connectivity");
                    }
                    return;
                case ONLINE:
                    Iterator it2 = this.listeners.iterator();
                    while (it2.hasNext()) {
                        ((ConnectivityListener) it2.next()).onOnline();
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
