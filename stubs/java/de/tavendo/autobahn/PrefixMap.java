// Stand-in for the autobahn-android library's de.tavendo.autobahn.PrefixMap (no registry serves autobahn):
// the WAMP CURIE prefix table a WampConnection clears on connect.
package de.tavendo.autobahn;

import java.util.HashMap;

public class PrefixMap {
    public final HashMap<String, String> mPrefixes = new HashMap<>();
    public final HashMap<String, String> mUris = new HashMap<>();
}
