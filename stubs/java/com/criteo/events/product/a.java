// Stand-in for the Criteo Events SDK's basket product (shrunk name a): a product and its quantity.
package com.criteo.events.product;

public class a {
    public final b b;
    public final int a;

    public a(String productId, double price, int quantity) {
        this.b = new b(productId, price);
        this.a = quantity;
    }
}
