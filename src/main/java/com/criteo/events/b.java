/*
 * Adds a thread-safe string reference to the fields inherited from f.
 */
package com.criteo.events;

import java.util.concurrent.atomic.AtomicReference;

public class b
  extends f
{
  public AtomicReference<String> c = new AtomicReference<>();
}
