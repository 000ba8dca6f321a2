/*
 * Autobahn event handler that forwards the event text to its owner's listener as the topic, with
 * an empty value, and does nothing when no listener is set.
 */
package com.melriro.core.network.websocket;

import java.util.Objects;

public class SocketDisconnectHandler implements de.tavendo.autobahn.Wamp.EventHandler {

    public final WebSocketClient.ConnectionHandler owner;

    public SocketDisconnectHandler(WebSocketClient.ConnectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(final String message, final Object extras) {
        Objects.requireNonNull((WebSocketClient.WebSocketClientExtras) extras);

        if (this.owner.listener != null) {
            this.owner.listener.onMessageReceived(message, "");
        }
    }

}
