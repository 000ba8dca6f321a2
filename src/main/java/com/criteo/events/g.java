/*
 * Adds four strings to a set in one call, and duplicates collapse as HashSet requires.
 */
package com.criteo.events;

import java.util.HashSet;

public final class g
{
  public static void a(HashSet set, String first, String second, String third, String fourth)
  {
    set.add(first);
    set.add(second);
    set.add(third);
    set.add(fourth);
  }
}
