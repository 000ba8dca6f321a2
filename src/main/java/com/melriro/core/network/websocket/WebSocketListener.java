package com.melriro.core.network.websocket;

/**
 * Receives the socket's messages by topic; SocketMessageHandler forwards events here.
 */
public interface WebSocketListener {

    void onMessageReceived(String msgTopic, String msgValue);
}
