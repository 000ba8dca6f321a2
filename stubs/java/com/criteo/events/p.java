// Stand-in for the Criteo Events SDK's transaction event (shrunk name p): order id, products, currency.
package com.criteo.events;

import java.util.Currency;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class p extends f {
    public final CopyOnWriteArrayList<com.criteo.events.product.a> c = new CopyOnWriteArrayList<>();
    public final AtomicReference<String> d = new AtomicReference<>();
    public final AtomicReference<Currency> e = new AtomicReference<>();

    public p(String transactionId, List<com.criteo.events.product.a> products) {
        d.set(transactionId);
        if (products != null) {
            c.addAll(products);
        }
    }
}
