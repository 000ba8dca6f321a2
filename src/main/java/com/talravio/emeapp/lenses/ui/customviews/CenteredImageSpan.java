/*
 * Image span that draws a resource drawable inside text, moving it vertically from the text's font
 * metrics and reporting the text's own line height. Both getSize and draw fetch the drawable
 * through a weakly held cache, so the image is loaded once and reloaded only after the collector
 * clears it.
 */
package com.talravio.emeapp.lenses.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredImageSpan extends ImageSpan {
    /**
     * Weak so the span does not keep the drawable alive; null until the first lookup fills it.
     */
    private WeakReference<Drawable> mDrawableRef;

    public CenteredImageSpan(Context context, int i) {
        super(context, i);
        Intrinsics.checkNotNull(context);
    }

    private final Drawable getCachedDrawable() {
        Drawable drawable;
        Drawable newDrawable;
        WeakReference<Drawable> weakReference = this.mDrawableRef;
        if (weakReference != null) {
            drawable = weakReference.get();
        } else {
            drawable = null;
        }
        // Reached on first use or after the referent was collected; getDrawable() loads a fresh
        // copy, which is cached for later calls.
        if (drawable == null) {
            newDrawable = getDrawable();
            this.mDrawableRef = new WeakReference<>(newDrawable);
            return newDrawable;
        }
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable cachedDrawable = getCachedDrawable();
        // The save/restore pair keeps the translation from shifting later drawing on the same
        // canvas.
        canvas.save();
        Intrinsics.checkNotNull(cachedDrawable);
        int intrinsicHeight = cachedDrawable.getIntrinsicHeight();
        int ascent = paint.getFontMetricsInt().ascent;
        int descent = paint.getFontMetricsInt().descent;
        Rect bounds = cachedDrawable.getBounds();
        int drawableBottom = bounds.bottom;
        // Example: intrinsic height 40, ascent -30, descent 8, span bottom 50, bounds bottom 40
        // give an offset of 10 and a vertical move of (40 - 8 - 30) / 2 + 10 = 11; the division
        // truncates toward zero.
        int offset = bottom - drawableBottom;
        // Shift the drawable so it sits centred against the font metrics
        canvas.translate(x, (intrinsicHeight - descent + ascent) / 2 + offset);
        cachedDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable cachedDrawable = getCachedDrawable();
        Intrinsics.checkNotNull(cachedDrawable);
        Rect bounds = cachedDrawable.getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "d!!.bounds");
        // The metrics object is null when the caller wants only the width; otherwise the text
        // paint's metrics are copied in, so the line keeps the text's height whatever the image
        // size.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            Intrinsics.checkNotNullExpressionValue(paintMetrics, "paint.getFontMetricsInt()");
            fontMetricsInt.ascent = paintMetrics.ascent;
            fontMetricsInt.descent = paintMetrics.descent;
            fontMetricsInt.top = paintMetrics.top;
            fontMetricsInt.bottom = paintMetrics.bottom;
        }
        // Width is the right edge of the bounds, e.g. 48 for bounds (0, 0, 48, 48).
        return bounds.right;
    }
}
