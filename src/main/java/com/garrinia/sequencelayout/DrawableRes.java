/*
 * Holds a single compile-time integer constant naming a drawable entry.
 */
package com.garrinia.sequencelayout;

public final class DrawableRes {
    public static final int fading_pulse = 2130837507;
}
