/*
 * The two connectivity states that getConnectivityState can report.
 */
package com.melriro.core.network;

public enum ConnectivityState {
    ONLINE,
    OFFLINE
}
