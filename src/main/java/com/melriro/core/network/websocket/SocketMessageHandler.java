/*
 * Forwards each incoming message event to the owner's listener as the topic, with an empty value.
 * The owner must have a listener, because it is called without a null check.
 */
package com.melriro.core.network.websocket;


import java.util.Objects;

public class SocketMessageHandler implements de.tavendo.autobahn.Wamp.EventHandler {

    public final WebSocketClient.ConnectionHandler owner;

    public SocketMessageHandler(WebSocketClient.ConnectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(final String message, final Object extras) {
        Objects.requireNonNull((WebSocketClient.WebSocketClientExtras) extras);

        this.owner.listener.onMessageReceived(message, "");

    }

}
