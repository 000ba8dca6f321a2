package com.melriro.core.perflavor.default_impl;

import com.bumptech.glide.load.engine.s;

public class DefaultSizeFactory {

    /**
     * Passes width and height straight through, in that order, with no range check.
     */
    public s createSize(int w, int h) {
        return new s(w,h);
    }
}
