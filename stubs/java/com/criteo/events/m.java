// Stand-in for the Criteo Events SDK's home-view event (shrunk name m): no data of its own.
package com.criteo.events;

public class m extends f {
}
