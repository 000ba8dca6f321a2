// Stand-in for the Criteo Events SDK's BasketViewEvent: the products seen in the basket.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.ArrayList;
import java.util.List;

public class BasketViewEvent extends f {
    public final List<BasketProduct> products;

    public BasketViewEvent(List<BasketProduct> products) {
        this.products = new ArrayList<>(products);
    }
}
