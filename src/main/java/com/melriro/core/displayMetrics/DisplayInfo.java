/*
 * Measures the default display of a context once, at construction, and packs the results into a
 * DisplayProfile. The constructor finds the largest resolution among the supported display modes.
 * It converts the current real pixel size to millimetres using the system densities, and it
 * rescales those densities when the current mode is smaller than the largest one. Every size and
 * mode query goes through getDisplay, so a null context skips measuring and the profile is built
 * from zeros.
 */
package com.melriro.core.displayMetrics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.melriro.core.sdk.logs.LogDispatcher;

import java.util.TreeSet;

public class DisplayInfo {


    public int xDpi;

    public int yDpi;
    public int maxWidth;
    public int maxHeight;
    public int widthMm;
    public int heightMm;
    public DisplayProfile profile;
    public Context context;

    public static DisplayInfo instance;

    public DisplayInfo(Context context)
    {
        this.context = context;
        if(context != null) {
            try {
                detectMaxResolution();
                // Millimetres are pixels divided by dots per inch, times 25.4; 1080 px at 420 dpi
                // gives about 65 mm.
                widthMm = Math.round((float)getRealWidth()/ Resources.getSystem().getDisplayMetrics().xdpi * 25.4f);
                heightMm = Math.round((float)getRealHeight()/ Resources.getSystem().getDisplayMetrics().ydpi * 25.4f);
                if (maxWidth == getRealWidth() && maxHeight == getRealHeight()) {
                    xDpi = Math.round(Resources.getSystem().getDisplayMetrics().xdpi);
                    yDpi = Math.round(Resources.getSystem().getDisplayMetrics().ydpi);
                } else {
                    // When the display runs below its largest mode, the density is rescaled to
                    // match the largest resolution over the same physical size. For example, 1080
                    // px at 400 dpi spans 2.7 inches, so a 1440 px maximum gives 1440 / 2.7, about
                    // 533 dpi.
                    float widthScaler = getRealWidth() / Resources.getSystem().getDisplayMetrics().xdpi;
                    xDpi = Math.round(maxWidth / widthScaler);
                    float heightScaler = getRealHeight() / Resources.getSystem().getDisplayMetrics().ydpi;
                    yDpi = Math.round(maxHeight / heightScaler);
                }
            }
            catch(Exception e) {
                // Fields not yet set when a failure occurs stay zero; the profile is still built
                // below.
                LogDispatcher.debug("b", e.getMessage());
            }
        }
        profile = new DisplayProfile(
                widthMm,
                heightMm,
                xDpi,
                yDpi,
                maxWidth,
                maxHeight);
    }

    // largest physical resolution among the supported display modes, or the real size if none
    public final void detectMaxResolution() {
        // Widths and heights are collected separately, so the largest width and the largest height
        // may come from different modes.
        TreeSet<Integer> display_width = new TreeSet<>();
        TreeSet<Integer> display_height = new TreeSet<>();

        for (Display.Mode mode : getDisplay().getSupportedModes()) {
            display_width.add(mode.getPhysicalWidth());
            display_height.add(mode.getPhysicalHeight());
        }

        if(display_width.isEmpty() || display_height.isEmpty()){
            maxWidth = getRealWidth();
            maxHeight = getRealHeight();
        } else {
            maxWidth = display_width.last();
            maxHeight = display_height.last();
        }
    }

    public int getRealHeight() {
        Point point = new Point();
        getDisplay().getRealSize(point);
        return point.y;
    }
    public int getRealWidth() {
        Point point = new Point();
        getDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * The display is fetched anew on each query; below API 30 the WindowManager default display is
     * used.
     */
    public Display getDisplay() {
        // Context.getDisplay() is available from API 30
        Display display =
                (Build.VERSION.SDK_INT >= 30) ?
                        context.getDisplay() :
                        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        return display;
    }
}
