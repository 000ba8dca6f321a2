/*
 * Decides whether a colored target covers a plausible area in a camera bitmap. countMaskPixels
 * crops a square around the target point, and buildMask marks each pixel of the crop whose color
 * leans toward the target color; the marked pixels are then counted. isWithinRadiusRange runs that
 * count twice, once at a smaller and once at a larger radius ratio. It compares each count with a
 * pixel threshold derived from the same ratio. The ratios are static, so every instance shares
 * them, and each is computed lazily only while it is not positive.
 */
package com.melriro.core.devicecalibration.detector;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.ColorInt;

import com.melriro.core.devicecalibration.objects.CalibrationData;
import com.melriro.core.utils.ImageUtils;

import java.util.Objects;

/*
	Builds a boolean mask of the pixels matching a color and counts the matches
	in a square region around a target point.
 */
public class ColorMaskAnalyzer {

    public CalibrationData calibration = null;
    public static ColorMaskAnalyzer instance = null;
    /**
     * Fractions of the bitmap's longer side used as search radii; a non-positive value means the
     * ratio has not been computed yet.
     */
    public static float minRadiusRatio = -1;
    public static float maxRadiusRatio = -1;

    public ColorMaskAnalyzer(CalibrationData calibration)
    {
        this.calibration = calibration;
    }

    /**
     * Returns a mask indexed [x][y] with the bitmap's size. A channel is favored when it is
     * non-zero in the target color, and a pixel matches when its weakest favored channel is at
     * least its strongest other channel. For pure red, pixel (200,150,40) gives 200 - 150 >= 0 and
     * matches, while (120,180,40) gives 120 - 180 < 0 and does not. A black target favors nothing,
     * so minFavored stays 256 and every pixel matches. A white target favors every channel, so
     * maxOther stays 0 and every pixel matches too.
     */
    public final boolean[][] buildMask(Bitmap bm, @ColorInt int color)
    {
        int w = bm.getWidth();
        int h = bm.getHeight();
        boolean[][] mask = new boolean[w][h];
        int[] rgb = toRgbChannels(color);
        boolean[] favors = new boolean[3]; // channels present in the target color
        for(int i = 0;i < favors.length;i++) {
            favors[i] = rgb[i] > 0;
        }

        boolean add;
        int minFavored;
        int maxOther;
        for(int x = 0;x < w;x++) {
            for (int y = 0; y < h; y++) {
                // Reset for each pixel; 256 is above any channel value, so any favored channel
                // replaces it.
                minFavored = 256;
                maxOther = 0;
                rgb = toRgbChannels(bm.getPixel(x, y));
                for(int c = 0;c < 3;c++) {
                    if (favors[c] && rgb[c] < minFavored)
                    {
                        minFavored = rgb[c];
                    }
                    else if(!favors[c] && rgb[c] > maxOther)
                    {
                        maxOther = rgb[c];
                    }
                }
                Objects.requireNonNull(calibration);
                add = (minFavored - maxOther) >= 0;
                mask[x][y] = add;
            }
        }

        return mask;
    }

    /**
     * Returns false when the count at the smaller radius falls below its threshold; otherwise
     * returns whether the count at the larger radius stays within its own threshold. The size
     * argument is only passed through to countMaskPixels.
     */
    public final boolean isWithinRadiusRange(Bitmap bm, int size, @ColorInt int color, Point target, int numberOfTestPoints, int pixelsPerGoal)
    {
        int w = bm.getWidth();
        int h = bm.getHeight();
        long count;
        long max;

        if(minRadiusRatio <= 0) {
            Objects.requireNonNull(calibration);
            minRadiusRatio = (float) pixelsPerGoal / numberOfTestPoints * 0.0f;
        }

        float r = minRadiusRatio;
        Objects.requireNonNull(calibration);
        // The threshold comes from the square of twice the rounded radius in pixels; clamping it
        // to 1 means the lower check needs at least one matching pixel.
        max = Math.round(Math.pow(Math.round((float)Math.max(w, h) * r) * 2, 2) * 0.0);
        if(max <= 0) {
            max = 1;
        }

        count = countMaskPixels(bm,
                size,
                color,
                target,
                r
        );

        if(count < max) {
            return false;
        }

        if(maxRadiusRatio <= 0) {
            Objects.requireNonNull(calibration);
            maxRadiusRatio = (float) pixelsPerGoal / numberOfTestPoints * 0.0f;
        }

        r = maxRadiusRatio;
        Objects.requireNonNull(calibration);
        // This upper threshold is not clamped, so a value of zero accepts only a crop with no
        // matching pixels.
        max = Math.round(Math.pow(Math.round((float)Math.max(w, h) * r) * 2, 2) * 0.0);
        count = countMaskPixels(bm,
                size,
                color,
                target,
                r
        );

        return count <= max;
    }

    /**
     * The radius in pixels is the bitmap's longer side times r, rounded. ImageUtils supplies the
     * square around the target, which is cut out as a separate bitmap before masking.
     */
    public final long countMaskPixels(Bitmap bm, int size, @ColorInt int color, Point target, float r)
    {
        long count = 0;
        Bitmap bmi = null;
        int w = bm.getWidth();
        int h = bm.getHeight();
        float max = Math.max(w, h);
        max *= r;
        Rect targetRect;
        boolean[][] mask;

        try {
            targetRect = ImageUtils.getRectAroundPoint(target, Math.round(max), w, h);
            bmi = Bitmap.createBitmap(
                    bm,
                    targetRect.left,
                    targetRect.top,
                    targetRect.width(),
                    targetRect.height()
            );
            mask = buildMask(bmi, color);
            for(int x = 0;x < mask.length;x++) {
                for(int y = 0; y < mask[0].length;y++) {
                    if(mask[x][y]) {
                        count++;
                    }
                }
            }
        }
        finally {
            // The cropped bitmap is recycled in finally, so it is released even when masking
            // throws.
            if(bmi != null) {
                bmi.recycle();
                bmi = null;
            }
        }

        return count;
    }

    /**
     * Alpha is dropped; each returned channel lies in 0 to 255.
     */
    public final int[] toRgbChannels(@ColorInt int value)
    {
        int[] channels = new int[3];
        channels[0] = Color.red(value);
        channels[1] = Color.green(value);
        channels[2] = Color.blue(value);
        return channels;
    }
}
