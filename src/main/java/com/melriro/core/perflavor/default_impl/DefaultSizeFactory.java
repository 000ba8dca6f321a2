/*
 * Returns the given size unchanged, so a width of 640 and a height of 480 give the pair (640,
 * 480).
 */
package com.melriro.core.perflavor.default_impl;

import android.util.Pair;

public class DefaultSizeFactory {

    public Pair<Integer, Integer> getScaledSize(int w, int h) {
        return new Pair<>(w,h);
    }
}
