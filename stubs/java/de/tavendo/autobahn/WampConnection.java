// Stand-in for the autobahn-android library's de.tavendo.autobahn.WampConnection (shrunk in the shipped build to
// autobahn.d; no registry serves autobahn): a WAMP v1 client on WebSocketConnection that reports the session's
// open/close to a Wamp.ConnectionHandler and delivers EVENT messages of subscribed topics.
// WampConnection.Relay stands in for the handler WampConnection builds in its connect (shrunk to autobahn.c).
package de.tavendo.autobahn;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;

public class WampConnection extends WebSocketConnection {

    // WAMP v1 message type ids
    public static final int MESSAGE_TYPE_SUBSCRIBE = 5;
    public static final int MESSAGE_TYPE_UNSUBSCRIBE = 6;
    public static final int MESSAGE_TYPE_EVENT = 8;

    public Wamp.ConnectionHandler mSessionHandler;
    public final HashMap<String, Object> mCalls = new HashMap<>();
    public final HashMap<String, Wamp.EventHandler> mSubs = new HashMap<>();
    public final PrefixMap mOutgoingPrefixes = new PrefixMap();

    public void subscribe(String topicUri, Wamp.EventHandler eventHandler) {
        mSubs.put(topicUri, eventHandler);
        sendTextMessage(new JSONArray().put(MESSAGE_TYPE_SUBSCRIBE).put(topicUri).toString());
    }

    public void unsubscribe(String topicUri) {
        if (mSubs.remove(topicUri) != null) {
            sendTextMessage(new JSONArray().put(MESSAGE_TYPE_UNSUBSCRIBE).put(topicUri).toString());
        }
    }

    /**
     * EVENT [8, topic, event] goes to the topic's handler, the event as
     * its raw JSON text when the options ask for raw text messages.
     */
    public void onWampMessage(String payload) {
        try {
            JSONArray message = new JSONArray(payload);
            int type = message.getInt(0);
            if (type == MESSAGE_TYPE_EVENT) {
                String topicUri = message.getString(1);
                Wamp.EventHandler handler = mSubs.get(topicUri);
                if (handler != null) {
                    Object event = message.opt(2);
                    handler.onEvent(topicUri, mOptions != null && mOptions.mReceiveTextMessagesRaw && event != null
                            ? event.toString() : event);
                }
            }
        } catch (JSONException e) {
            android.util.Log.d("WampConnection", "bad WAMP message " + payload);
        }
    }

    public static class Relay extends WebSocketConnectionHandler {
        public final WampConnection connection;

        public Relay(WampConnection connection) {
            this.connection = connection;
        }

        /**
         * The session handler hears of the open as soon as the socket opens, while autobahn waits
         * for the server's WAMP WELCOME message first.
         */
        @Override
        public void onOpen() {
            if (connection.mSessionHandler != null) {
                connection.mSessionHandler.onOpen();
            }
        }

        @Override
        public void onClose(int code, String reason) {
            if (connection.mSessionHandler != null) {
                connection.mSessionHandler.onClose(code, reason);
            }
        }

        @Override
        public void onTextMessage(String payload) {
            connection.onWampMessage(payload);
        }
    }
}
