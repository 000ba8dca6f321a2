/*
 * Walks a view tree for test checks, always in window coordinates, so root and the views under it
 * must share one window. bounds turns each view's window place and size into a Rect. dump, faults
 * and hit each recurse over children and compare those Rects. faults uses hit to find where a
 * touch at a control's centre would land, and idName to keep only ids whose top byte is 0x7f, the
 * app's resource package. save and tapAt act on the root only: one draws it to a PNG, the other
 * sends a down and an up event through dispatchTouchEvent.
 */
package com.talravio.emeapp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Test helper for the screens on a phone: each view's size and place, a picture, a touch at a point, and
 *  the shown views with an id that are 0 px, off the window or under another view that takes the touch. */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /** The view's place in its window. */
    public static Rect bounds(View v) {
        // The view's size is added to its window corner, so a 100x40 view at (20, 300) gives
        // Rect(20, 300, 120, 340).
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** One line a shown view: class, id, place and size, text. */
    public static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, "", out);
        return out.toString();
    }

    private static void dump(View v, String indent, StringBuilder out) {
        // A hidden or gone view ends the walk for its whole subtree, so children of an invisible
        // group are never listed.
        if (v.getVisibility() != View.VISIBLE) return;
        Rect r = bounds(v);
        out.append(indent).append(v.getClass().getSimpleName()).append(' ').append(idName(v))
                .append(" [").append(r.left).append(',').append(r.top).append(' ').append(r.width()).append('x')
                .append(r.height()).append(']');
        if (v.isClickable()) out.append(" clickable");
        if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }

    public static String idName(View v) {
        // Views with no id get an empty name, and ids with no resource entry get "#" plus the hex
        // value, which faults treats as not an app id.
        if (v.getId() == View.NO_ID) return "";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }

    /** Writes the view as target/screens/name.png. */
    public static void save(View root, String name) throws Exception {
        // Math.max keeps the bitmap at least 1x1, since createBitmap throws on a zero size, as a
        // view not yet laid out would give.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The shown controls and texts with an app id under root (clickable views, less image views with no picture,
     *  and text views with text) that are 0 px, lie outside root (unless a scrolling parent holds them), or that are
     *  clickable but a touch at their centre goes to another view. */
    public static List<String> faults(View root) {
        List<String> out = new ArrayList<>();
        faults(root, root, false, out);
        return out;
    }

    private static void faults(View root, View v, boolean scrolled, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = idName(v);
        // A text view counts when it has text or is clickable; other views count only when
        // clickable, and an image view with no drawable is left out even then.
        boolean control = v instanceof TextView ? ((TextView) v).getText().length() > 0 || v.isClickable()
                : v.isClickable() && !(v instanceof ImageView && ((ImageView) v).getDrawable() == null);
        if (control && !name.isEmpty() && !name.startsWith("#") && v.getId() >>> 24 == 0x7f) {
            Rect r = bounds(v);
            Rect screen = bounds(root);
            // The checks are exclusive: a 0 px view is reported only for its size, and a view off
            // the screen is not hit-tested.
            if (r.width() == 0 || r.height() == 0) {
                out.add(name + " is " + r.width() + "x" + r.height());
            } else if (!scrolled && !screen.contains(r)) {
                out.add(name + " " + r.toShortString() + " is off the screen " + screen.toShortString());
            } else if (v.isClickable() && !scrolled) {
                View hit = hit(root, r.centerX(), r.centerY());
                // A hit on a descendant of v, such as a clickable child inside a clickable row,
                // still counts as v taking the touch.
                if (hit != null && hit != v && !isAncestor(v, hit)) {
                    out.add(name + " is under " + hit.getClass().getSimpleName() + " " + idName(hit));
                }
            }
        }
        if (v instanceof ViewGroup) {
            // Once set, the flag passes to every view below, so everything under any scroller is
            // treated as scrolled.
            boolean s = scrolled || v instanceof ScrollView || v instanceof NestedScrollView
                    || v instanceof HorizontalScrollView || v instanceof RecyclerView || v instanceof AbsListView
                    || v instanceof ViewPager;
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) faults(root, g.getChildAt(i), s, out);
        }
    }

    private static boolean isAncestor(View ancestor, View v) {
        // Climbs through getParent until it reaches a parent that is not a View, and starts at v
        // itself, so v counts as its own ancestor.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) return true;
        }
        return false;
    }

    /** The view that takes a touch at window point x, y: the topmost clickable one, as touch dispatch finds it. */
    public static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !bounds(v).contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are tried last to first because later children draw on top; the first one
            // that returns a view wins, and a group returns itself only when no child takes the
            // point.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View h = hit(g.getChildAt(i), x, y);
                if (h != null) return h;
            }
        }
        // A view that is neither clickable nor long-clickable gives null, so the parent's loop
        // goes on to the sibling beneath it.
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** Touches the window at x, y, as a finger does (down, then up). */
    public static void tapAt(View root, int x, int y) {
        long t = SystemClock.uptimeMillis();
        // Both events carry down time t, and the up is stamped 50 ms later.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Obtained events come from a pool, so both are recycled once dispatched.
        down.recycle();
        up.recycle();
    }
}
