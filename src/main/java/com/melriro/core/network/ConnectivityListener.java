/*
 * Callbacks for connectivity loss, with a message, and for its return.
 */
package com.melriro.core.network;

public interface ConnectivityListener {
    void onOffline(String str);

    void onOnline();
}
