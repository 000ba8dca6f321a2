/*
 * Marker interface with no methods; WebSocketClient implements it.
 */
package com.melriro.core.network.websocket;

public interface WebSocketConnection {

}
