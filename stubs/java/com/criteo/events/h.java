// Stand-in for the Criteo Events SDK's reserved event keys (shrunk name h): the keys its own
// serialiser writes, which custom data may not use.
package com.criteo.events;

import java.util.HashSet;

public final class h {
    public static final HashSet<String> a = new HashSet<>();

    static {
        g.a(a, "event", "timestamp", "currency", "product");
        g.a(a, "id", "referrer", "first_launch", "account");
    }
}
