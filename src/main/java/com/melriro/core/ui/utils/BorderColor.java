/*
 * Maps each border colour name to its ARGB int; hidden has zero alpha, so it is fully transparent.
 */
package com.melriro.core.ui.utils;

public enum  BorderColor {
    white(0xFFFFFFFF),
    black(0xFF000000),
    hidden(0x00000000);

    private int color;

    BorderColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }

}
