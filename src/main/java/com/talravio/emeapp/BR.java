/*
 * Assigns each binding variable name a fixed integer id, from 0 for _all through 12 for viewmodel,
 * so other code can refer to these variables by number instead of by name.
 */
package com.talravio.emeapp;

public class BR {
  public static final int _all = 0;

  public static final int bannerLink = 1;

  public static final int cardValue = 2;

  public static final int profilemodel = 3;

  public static final int recentCardValue = 4;

  public static final int recentImage = 5;

  public static final int recentImagePrescription = 6;

  public static final int recentPresCardValue = 7;

  public static final int recentPresImageValue = 8;

  public static final int selectedCardValue = 9;

  public static final int selectedImagePrescription = 10;

  public static final int shimmerLayout = 11;

  public static final int viewmodel = 12;
}
