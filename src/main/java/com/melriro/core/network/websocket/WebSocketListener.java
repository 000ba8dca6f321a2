package com.melriro.core.network.websocket;

/**
 * Marker type; SocketMessageHandler expects a BaseActivity.SocketListener here.
 */
public interface WebSocketListener {

}
