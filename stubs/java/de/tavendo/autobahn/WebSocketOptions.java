// Stand-in for the autobahn-android library's de.tavendo.autobahn.WebSocketOptions (shrunk in the shipped build to
// autobahn.j0; no registry serves autobahn). Only the options the SDK sets; WebSocketConnection enforces
// mMaxMessagePayloadSize on incoming text, OkHttp handles framing and TCP settings itself.
package de.tavendo.autobahn;

public class WebSocketOptions {
    public int mMaxFramePayloadSize = 128 * 1024;
    public int mMaxMessagePayloadSize = 128 * 1024;
    public boolean mReceiveTextMessagesRaw = false;
    public boolean mTcpNoDelay = true;
}
