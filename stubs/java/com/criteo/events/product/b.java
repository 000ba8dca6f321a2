// Stand-in for the Criteo Events SDK's product (shrunk name b): id and price.
package com.criteo.events.product;

public class b {
    public final String a;
    public final double b;

    public b(String productId, double price) {
        this.a = productId;
        this.b = price;
    }
}
