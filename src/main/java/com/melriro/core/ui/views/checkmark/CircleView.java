/*
 * Draws one circle of radius 100 px, centred 25 px above the middle of the screen. It is stroked
 * in the primary colour and then filled with the tutorial background colour. CheckmarkLayout
 * enlarges it with a scale animation.
 */
package com.melriro.core.ui.views.checkmark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import com.melriro.core.AppResources;

public class CircleView extends View {
    public final Paint strokePaint;
    public final Paint fillPaint;
    public float radius;
    public float centerX;
    public float centerY;

    public CircleView(Context context, Point screenSize) {
        super(context);
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(this.getContext().getResources().getColor(AppResources.GLASSESON_CONFIG_COLOR_PRIMARY));
        this.strokePaint.setStrokeWidth(10);
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(this.getResources().getColor(AppResources.melriro_sdk_tutorial_background));
        this.radius = 100;
        this.centerX = screenSize.x / 2;
        // Both halves are integer-divided before conversion to float. Example: 1080×2340 gives a
        // centre of (540, 1145).
        this.centerY = screenSize.y / 2 - 25;
        RectF oval = new RectF();
        oval.left = centerX;
        oval.top = centerY;
        oval.right = centerX + (2 * radius);
        oval.bottom = centerY + (2 * radius);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.strokePaint);
        // The fill is drawn second at the same radius, so it covers the inner half of the 10 px
        // stroke and leaves only a 5 px outer ring.
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.fillPaint);
    }
}
