package com.melriro.core.devicecalibration.objects;

import android.graphics.Point;

/**
 * Calibration Target with a label
 */

public class CalibrationTarget {
    public String label;

    /**
     * Always throws a NullPointerException, so callers cannot obtain a point from this class.
     */
    public Point getTargetPoint() {
        throw null;
    }
}
