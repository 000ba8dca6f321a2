// Stand-in for the autobahn-android library's de.tavendo.autobahn.WebSocketConnectionHandler (no registry serves
// autobahn): the callbacks of a WebSocketConnection, with autobahn's close codes.
package de.tavendo.autobahn;

/**
 * Autobahn has further close codes, such as protocol and internal errors, that this stub never
 * uses.
 */
public class WebSocketConnectionHandler {
    public static final int CLOSE_NORMAL = 1;
    public static final int CLOSE_CANNOT_CONNECT = 2;
    public static final int CLOSE_CONNECTION_LOST = 3;

    public void onOpen() {
    }

    public void onClose(int code, String reason) {
    }

    public void onTextMessage(String payload) {
    }
}
