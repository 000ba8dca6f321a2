/*
 * Small display helpers: converting dp to pixels with the system display density, and rounding a
 * float to a fixed number of decimal places.
 */
package com.melriro.core.utils;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DisplayUtils {

    public static int dpToPx(int dp) {
        // The cast truncates. With density 1.5, 3 dp gives 4.5 and returns 4.
        int px = (int) (dp * Resources.getSystem().getDisplayMetrics().density);
        return px;
    }



    public static float roundFloat(float unRoundedFloat, int decimalPlaces) {
        // Zero, negative and NaN values return unchanged without rounding.
        if(!(unRoundedFloat>0)){
            return unRoundedFloat;
        }
        // BigDecimal takes the float's exact binary value. For example, 1.25f with one place
        // rounds HALF_UP to 1.3.
        BigDecimal bigDecimal = new BigDecimal(unRoundedFloat);
        bigDecimal = bigDecimal.setScale(decimalPlaces, RoundingMode.HALF_UP);
        return bigDecimal.floatValue();
    }
}
