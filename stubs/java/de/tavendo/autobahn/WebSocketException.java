// Stand-in for the autobahn-android library's de.tavendo.autobahn.WebSocketException (no registry serves autobahn).
package de.tavendo.autobahn;

public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }
}
