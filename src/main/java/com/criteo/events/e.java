package com.criteo.events;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class e
{
  public static AdvertisingIdClient.Info a;
  
  public static String a()
  {
    // Throws if k.e has not been set before this is called.
    return k.e.getPackageName();
  }
}
