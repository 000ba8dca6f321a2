/*
 * Serializable value that DisplayInfo builds from its measured millimetres, densities and largest
 * resolution.
 */
package com.melriro.core.displayMetrics;

import java.io.Serializable;

public class DisplayProfile implements Serializable {
    public DisplayProfile(
            int widthMm,
            int heightMm,
            int xDpi,
            int yDpi,
            int maxWidth,
            int maxHeight) {
    }
}
