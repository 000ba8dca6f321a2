/*
 * Holds one fixed integer resource id, copied into callers at compile time.
 */
package com.melriro.core;

public final class IntegerRes {
  public static final int menu_items_to_load = 2130903046;
}
