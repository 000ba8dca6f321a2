package com.melriro.core.network.websocket;

import java.util.Objects;

/**
 * Wraps the owning ConnectionHandler so failure events can reach its listener.
 */
public class SocketFailureHandler implements de.tavendo.autobahn.Wamp.EventHandler {

    public final WebSocketClient.ConnectionHandler owner;

    public SocketFailureHandler(WebSocketClient.ConnectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String message, Object extras) {
        // extras must be a WebSocketClientExtras; another type throws ClassCastException and null
        // throws NullPointerException.
        Objects.requireNonNull((WebSocketClient.WebSocketClientExtras) extras);

        // Fails whenever a listener is set
        if (this.owner.listener != null) {
            throw null;
        }
    }

}
