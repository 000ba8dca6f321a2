/*
 * Builds camera2 metering rectangles from normalized positions. createMeteringRegion scales a
 * point and a width and height, all given as fractions of the sensor active array, into pixels. It
 * centres a box on that point, clamps each edge into the array and gives the box maximum weight.
 */
package com.melriro.core.camera.utils;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;

//use camera metering
public class CameraMetering
{
    /**
     * One empty region with weight 0, which camera2 treats as don't-care metering.
     */
    public static final MeteringRectangle[] DEFAULT_REGIONS = new MeteringRectangle[]
            {
                    new MeteringRectangle(0, 0, 0, 0, 0)
            };

    public static final PointF CENTER_POINT = new PointF(0.5f, 0.5f);

    /**
     * Example: an active array of 4000x3000 with point (0.95, 0.5) and size 0.2x0.2 gives centre
     * (3800, 1500) and a box of 3400..4200 by 1200..1800. The right edge is clamped to 4000, so
     * the box shrinks rather than shifts.
     */
    public static MeteringRectangle createMeteringRegion(final CameraCharacteristics ch, final PointF point, final float width, final float height)
    {
        final Rect activeRegionSize = ch.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

        // calculate metering info
        final int pointX = (int) (point.x * (float) activeRegionSize.width());
        final int pointY = (int) (point.y * (float) activeRegionSize.height());
        final int meteringWidth = (int) (width * (float) activeRegionSize.width());
        final int meteringHeight = (int) (height * (float) activeRegionSize.height());

        final Rect meteringRegion = new Rect(pointX - meteringWidth / 2, pointY - meteringHeight / 2, pointX + meteringWidth / 2, pointY + meteringHeight / 2);

        meteringRegion.left = clamp(meteringRegion.left, activeRegionSize.left, activeRegionSize.right);
        meteringRegion.top = clamp(meteringRegion.top, activeRegionSize.top, activeRegionSize.bottom);
        meteringRegion.right = clamp(meteringRegion.right, activeRegionSize.left, activeRegionSize.right);
        meteringRegion.bottom = clamp(meteringRegion.bottom, activeRegionSize.top, activeRegionSize.bottom);

        return new MeteringRectangle(meteringRegion, MeteringRectangle.METERING_WEIGHT_MAX);
    }

    /**
     * max is tested first, so when min is greater than max the result is max.
     */
    public static int clamp(int value, int min, int max)
    {
        if(value > max)
            return max;
        if(value < min)
            return min;

        return value;
    }
}
