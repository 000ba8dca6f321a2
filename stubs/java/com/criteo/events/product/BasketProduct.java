// Stand-in for the Criteo Events SDK's BasketProduct: product id, price and quantity.
package com.criteo.events.product;

public class BasketProduct extends a {
    public BasketProduct(String productId, double price, int quantity) {
        super(productId, price, quantity);
    }
}
