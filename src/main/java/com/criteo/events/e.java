package com.criteo.events;

import com.paytm.pgsdk.p;

public final class e
{
  public static p a;
  
  public static String a()
  {
    // Throws if k.e_2 has not been set before this is called.
    return k.e_2.getPackageName();
  }
}
