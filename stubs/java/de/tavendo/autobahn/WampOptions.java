// Stand-in for the autobahn-android library's de.tavendo.autobahn.WampOptions (shrunk in the shipped build to
// autobahn.o; no registry serves autobahn).
package de.tavendo.autobahn;

public class WampOptions extends WebSocketOptions {
}
