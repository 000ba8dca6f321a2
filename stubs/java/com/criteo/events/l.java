// Stand-in for the Criteo Events SDK's custom-data value (shrunk name l): one string value.
package com.criteo.events;

public final class l {
    public final String a;

    public l(String value) {
        a = value;
    }
}
