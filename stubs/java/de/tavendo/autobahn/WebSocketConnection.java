// Stand-in for the autobahn-android library's de.tavendo.autobahn.WebSocketConnection (no registry serves
// autobahn), written on OkHttp's WebSocket: connect, send text, disconnect; events go to the handler on
// OkHttp's reader thread.
package de.tavendo.autobahn;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketConnection {

    public static final OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();

    public WebSocket mWebSocket;
    public WebSocketConnectionHandler mWsHandler;
    public WebSocketOptions mOptions;

    /**
     * Callbacks run on OkHttp's thread, while autobahn hands them to the app through an Android
     * Handler.
     */
    public void connect(String wsUri, String[] wsSubprotocols, final WebSocketConnectionHandler wsHandler, WebSocketOptions options)
            throws WebSocketException {
        if (mWebSocket != null) {
            throw new WebSocketException("already connected");
        }
        Request.Builder request;
        try {
            request = new Request.Builder().url(wsUri);
        } catch (IllegalArgumentException e) {
            throw new WebSocketException("invalid WebSockets URI " + wsUri);
        }
        if (wsSubprotocols != null && wsSubprotocols.length > 0) {
            request.header("Sec-WebSocket-Protocol", String.join(",", wsSubprotocols));
        }
        mWsHandler = wsHandler;
        mOptions = options != null ? options : new WebSocketOptions();
        mWebSocket = httpClient.newWebSocket(request.build(), new WebSocketListener() {
            boolean opened;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                opened = true;
                wsHandler.onOpen();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (text.length() > mOptions.mMaxMessagePayloadSize) {
                    webSocket.close(1009, "message too big");
                    return;
                }
                wsHandler.onTextMessage(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                mWebSocket = null;
                wsHandler.onClose(WebSocketConnectionHandler.CLOSE_NORMAL, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                mWebSocket = null;
                wsHandler.onClose(opened ? WebSocketConnectionHandler.CLOSE_CONNECTION_LOST
                        : WebSocketConnectionHandler.CLOSE_CANNOT_CONNECT, String.valueOf(t));
            }
        });
    }

    public boolean isConnected() {
        return mWebSocket != null;
    }

    public void sendTextMessage(String payload) {
        if (mWebSocket != null) {
            mWebSocket.send(payload);
        }
    }

    public void disconnect() {
        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
        }
    }
}
