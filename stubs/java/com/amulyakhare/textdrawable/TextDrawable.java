// Stand-in for the TextDrawable library: a solid round or square shape with centred text.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {
    private final String text;
    private final boolean round;
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(String text, int color, boolean round) {
        this.text = text;
        this.round = round;
        shapePaint.setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    /**
     * Only rectangles and circles can be built here. The library's builder also builds rounded
     * rectangles and has a beginConfig step for text colour, font, size and border.
     */
    public interface IShapeBuilder {
        TextDrawable buildRect(String text, int color);

        TextDrawable buildRound(String text, int color);
    }

    public static class Builder implements IShapeBuilder {
        @Override
        public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(text, color, false);
        }

        @Override
        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(text, color, true);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        if (round) {
            canvas.drawOval(r.left, r.top, r.right, r.bottom, shapePaint);
        } else {
            canvas.drawRect(r, shapePaint);
        }
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
