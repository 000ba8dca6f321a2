/*
 * Two levels; by declaration order, low has ordinal 0 and high has ordinal 1.
 */
package com.melriro.core;

public enum Priority {
    low,
    high,

}
