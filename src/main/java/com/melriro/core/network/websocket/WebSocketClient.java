package com.melriro.core.network.websocket;

import android.util.Log;

import com.bumptech.glide.load.engine.s;

import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.j0;
import de.tavendo.autobahn.o;

import java.util.HashMap;

/**
 * Holds a single WAMP client that is reused across connects and reconnects.
 */
public class WebSocketClient implements WebSocketConnection {

    public final de.tavendo.autobahn.d wampClient = new de.tavendo.autobahn.d();

    public void connect(final String host, final WebSocketListener listener) {
        final ConnectionHandler listener2 = new ConnectionHandler(host, listener);

        final String imUrl = "ws://" + host.replaceFirst("^(http://|http://|https://)", "").replace("/", "") + "/wss2/NNN";

        de.tavendo.autobahn.d connection = this.wampClient;

        final j0 options = new o();

        options.c = true;

        // 256 * 256 = 65536.
        final int maxPayloadSize = 256 * 256;
        options.b = maxPayloadSize;
        if (options.b < options.a) {
            options.a = options.b;
        }
        // After this assignment a and b both equal 65536, whatever the earlier comparison did.
        options.a = maxPayloadSize;

        options.d = true;

        // Resets the connection's session state before connecting
        connection.s = listener2;
        connection.q.clear();
        connection.r.clear();
        s pending = connection.p;
        ((HashMap) pending.b).clear();
        ((HashMap) pending.c_3).clear();
        try {
            connection.b(imUrl, new String[]{"wamp"}, new de.tavendo.autobahn.c(connection), options);
        } catch (WebSocketException e) {
            // A connect failure is reported to the handler as code 2, which does not trigger a
            // reconnect.
            de.tavendo.autobahn.b sessionHandler = connection.s;
            if (sessionHandler != null) {
                String reason = "cannot connect (" + e.toString() + ")";
                ((ConnectionHandler) sessionHandler).a(2, reason);
            } else {
                Log.d("de.tavendo.autobahn.d", "could not call onClose() .. handler already NULL");
            }
        }
    }

    /**
     * Reconnects to the same host when the connection closes with code 3.
     */
    public class ConnectionHandler implements de.tavendo.autobahn.b {
        public final String host;
        public final WebSocketListener listener;

        public ConnectionHandler(String host, WebSocketListener listener) {
            this.host = host;
            this.listener = listener;
        }

        @Override
        public void a(int code, String reason) {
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
