package com.melriro.core.network.websocket;

import com.melriro.core.ui.activities.BaseActivity;

import java.util.Objects;

/**
 * Forwards each incoming message to the owner's listener with an empty second argument.
 */
public class SocketMessageHandler implements de.tavendo.autobahn.a {

    public final WebSocketClient.ConnectionHandler owner;

    public SocketMessageHandler(WebSocketClient.ConnectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void a(final String message, final Object extras) {
        // extras must be a WebSocketClientExtras or this throws.
        Objects.requireNonNull((WebSocketClient.WebSocketClientExtras) extras);

        ((BaseActivity.SocketListener) this.owner.listener).onEvent(message, "");

    }

}
