/*
 * Supplies a WebSocketConnection, such as a WebSocketClient.
 */
package com.melriro.core.network.websocket;

public interface WebSocketProvider {

    WebSocketConnection getWebSocket();

}
