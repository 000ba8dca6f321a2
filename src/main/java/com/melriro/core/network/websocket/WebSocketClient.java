/*
 * Opens a WAMP session over a WebSocket with the autobahn library, reusing a single
 * WampConnection. connect derives the ws URL from the host and sets payload and TCP options. It
 * then clears calls, subscriptions and prefixes left from an earlier session and connects with a
 * ConnectionHandler as the session handler. A WebSocketException is reported through that
 * handler's onClose with code 2, which does not trigger the reconnect that code 3 does.
 */
package com.melriro.core.network.websocket;

import android.util.Log;

import de.tavendo.autobahn.PrefixMap;
import de.tavendo.autobahn.WampOptions;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketOptions;

public class WebSocketClient implements WebSocketConnection {

    public final de.tavendo.autobahn.WampConnection wampClient = new de.tavendo.autobahn.WampConnection();

    public void connect(final String host, final WebSocketListener listener) {
        final ConnectionHandler listener2 = new ConnectionHandler(host, listener);

        final String imUrl = "ws://" + host.replaceFirst("^(http://|http://|https://)", "").replace("/", "") + "/wss2/NNN";

        de.tavendo.autobahn.WampConnection connection = this.wampClient;

        final WebSocketOptions options = new WampOptions();

        options.mReceiveTextMessagesRaw = true;

        // 256 * 256 = 65536 bytes; after these lines both the message and frame payload limits are
        // 65536.
        final int maxPayloadSize = 256 * 256;
        options.mMaxMessagePayloadSize = maxPayloadSize;
        if (options.mMaxMessagePayloadSize < options.mMaxFramePayloadSize) {
            options.mMaxFramePayloadSize = options.mMaxMessagePayloadSize;
        }
        options.mMaxFramePayloadSize = maxPayloadSize;

        // Disables Nagle's algorithm so small frames are sent without waiting to be batched.
        options.mTcpNoDelay = true;

        // Resets the connection's session state before connecting
        connection.mSessionHandler = listener2;
        connection.mCalls.clear();
        connection.mSubs.clear();
        PrefixMap pending = connection.mOutgoingPrefixes;
        pending.mPrefixes.clear();
        pending.mUris.clear();
        try {
            connection.connect(imUrl, new String[]{"wamp"}, new de.tavendo.autobahn.WampConnection.Relay(connection), options);
        } catch (WebSocketException e) {
            // Reports the failed connect through the same onClose path as a closed session.
            de.tavendo.autobahn.Wamp.ConnectionHandler sessionHandler = connection.mSessionHandler;
            if (sessionHandler != null) {
                String reason = "cannot connect (" + e.toString() + ")";
                sessionHandler.onClose(2, reason);
            } else {
                Log.d("de.tavendo.autobahn.d", "could not call onClose() .. handler already NULL");
            }
        }
    }

    /**
     * Reconnects to the same host when the connection closes with code 3.
     */
    public class ConnectionHandler implements de.tavendo.autobahn.Wamp.ConnectionHandler {
        public final String host;
        public final WebSocketListener listener;

        public ConnectionHandler(String host, WebSocketListener listener) {
            this.host = host;
            this.listener = listener;
        }

        @Override
        public void onClose(int code, String reason) {
            Log.i("Socket", "REASON " + reason + " code:" + code);
            if (code == 3) {
                connect(host, listener);
            }
        }
    }

    /**
     * Extras handed to event listeners
     */
    public static class WebSocketClientExtras {
    }

}
