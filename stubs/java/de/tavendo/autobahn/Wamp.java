// Stand-in for the autobahn-android library's de.tavendo.autobahn.Wamp (no registry serves autobahn).
// Only the two handler interfaces the SDK uses (shrunk in the shipped build to autobahn.a and autobahn.b).
package de.tavendo.autobahn;

public interface Wamp {

    /** Receives the events published on a subscribed topic. */
    interface EventHandler {
        void onEvent(String topicUri, Object event);
    }

    /** Told when the WAMP session opens and closes; close codes are those of WebSocketConnectionHandler. */
    interface ConnectionHandler {
        /**
         * Optional here, but a handler of autobahn's must implement onOpen.
         */
        default void onOpen() {
        }

        void onClose(int code, String reason);
    }
}
