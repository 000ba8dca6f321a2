/*
 * Base for events: it stamps the creation time and collects string attributes in a concurrent map.
 * a() rejects keys found in h.a and returns this, so calls can be chained.
 */
package com.criteo.events;

import android.util.Log;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public abstract class f
{
  public ConcurrentHashMap<String, l> a = new ConcurrentHashMap<>();
  public Date b;
  
  public f()
  {
    b = new Date();
  }
  
  public f a(String key, String value)
  {
    l entry = new l(value);
    if (h.a.contains(key)) {
      Log.e("[Criteo]", String.format("The key argument %s must not be a reserved EventKey value.", new Object[] { key }));
    } else {
      // A repeated key overwrites its earlier entry.
      a.put(key, entry);
    }
    return this;
  }
}
