/*
 * Event holding either a name-and-price product or a list of product items; c records which
 * constructor ran, 1 or 0, and b() branches on it.
 */
package com.criteo.events;

import java.util.Currency;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class c
  extends f
{
  public final int c;
  public Object d;
  public AtomicReference<Currency> e;
  
  /**
   * Name and price are wrapped in a product.b and stored in e, which c() reads back.
   */
  public c(String name, double price)
  {
    c = 1;
    e = new AtomicReference<>();
    d = new AtomicReference<>();
    ((AtomicReference)e).set(new com.criteo.events.product.b(name, price));
  }
  
  public Currency b()
  {
    switch (c)
    {
    case 0: 
      return e.get();
    default: 
      return (Currency)((AtomicReference)d).get();
    }
  }
  
  public com.criteo.events.product.b c()
  {
    return (com.criteo.events.product.b)((AtomicReference)e).get();
  }
  
  public c(Iterable items)
  {
    c = 0;
    d = new CopyOnWriteArrayList<>();
    e = new AtomicReference<>();
    // Each item is rebuilt from its product's a and b and its own a, so the list stored in d holds
    // new objects.
    CopyOnWriteArrayList list = new CopyOnWriteArrayList<>();
    for (com.criteo.events.product.a item : (Iterable<com.criteo.events.product.a>)items)
    {
      com.criteo.events.product.b product = item.b;
      list.add(new com.criteo.events.product.a(product.a, product.b, item.a));
    }
    d = list;
  }
}
