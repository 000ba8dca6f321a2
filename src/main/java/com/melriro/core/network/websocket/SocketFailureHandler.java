/*
 * Forwards failure events to the owning connection handler's listener as a topic with an empty
 * value, and skips this when the owner has no listener.
 */
package com.melriro.core.network.websocket;

import java.util.Objects;

public class SocketFailureHandler implements de.tavendo.autobahn.Wamp.EventHandler {

    public final WebSocketClient.ConnectionHandler owner;

    public SocketFailureHandler(WebSocketClient.ConnectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String message, Object extras) {
        // A null or differently typed extras throws here.
        Objects.requireNonNull((WebSocketClient.WebSocketClientExtras) extras);

        if (this.owner.listener != null) {
            this.owner.listener.onMessageReceived(message, "");
        }
    }

}
