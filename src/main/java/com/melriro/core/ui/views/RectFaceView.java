/*
 * Dims one half of the view, cuts a clear rectangle into that half, and fills the other half with
 * a face drawable. The view's size comes from onSizeChanged, the dimmed half from rectPosition
 * (BOTTOM by default), and the drawable from backgroundResId. The two setters change the position
 * and drawable for the next draw.
 */
package com.melriro.core.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.melriro.core.AppResources;

public class RectFaceView extends View {
    public Drawable faceDrawable;
    public Paint dimPaint;
    public Paint clearPaint;
    @DrawableRes
    public int backgroundResId;
    public float width;
    public float height;
    public RectPosition rectPosition;



    public RectFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectPosition = RectPosition.BOTTOM;
        backgroundResId = AppResources.melriro_sdk_barney_purple;

        // A software layer gives the view its own bitmap, so the CLEAR paint below erases pixels
        // that were drawn earlier in this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        dimPaint = new Paint();
        dimPaint.setColor(getContext().getColor(AppResources.melriro_sdk_bg_dark_transparent));

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR sets pixels to transparent whatever the paint colour, so this paint erases rather
        // than draws.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        switch (rectPosition) {
            case BOTTOM:
                canvas.drawRect(0, height/2, width, height, dimPaint);
                // The clear window runs from a twelfth of the width in from each side, and from a
                // thirtieth of the height below the midpoint down to a quarter of the height above
                // the bottom; at 1200x1800 that is 100..1100 wide by 960..1350 high.
                canvas.drawRect(width/12, (height/2 + height/30), width - (width/12), height - height/4, clearPaint);
                // The drawable is reloaded on every draw, so a setBackGroundColor change shows on
                // the next draw; it is drawn after the dimming, over the upper half.
                faceDrawable = AppCompatResources.getDrawable(getContext(), backgroundResId);
                faceDrawable.setBounds(0, 0,(int)width,(int) (height/2));
                faceDrawable.draw(canvas);
                break;
            case TOP:
                canvas.drawRect(0, 0, width, height/2, dimPaint);
                // In TOP mode the window ends at a quarter of the height; with a height of 1800 it
                // runs from 60 to 450.
                canvas.drawRect(width/12, height/30, width - (width/12),  height/2 - height/4, clearPaint);
                faceDrawable = AppCompatResources.getDrawable(getContext(), backgroundResId);
                faceDrawable.setBounds(0, (int) (height/2),(int) width,(int) height);
                faceDrawable.draw(canvas);
                break;
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // width and height stay 0 until the first size change, so a draw before layout covers
        // nothing.
        width = w;
        height =h;
    }

    /**
     * Takes a drawable resource, not a colour; neither setter calls invalidate, so the change
     * waits for the next redraw.
     */
    public void setBackGroundColor(@DrawableRes int resourceId) {
        backgroundResId = resourceId;
    }

    public void setRectPosition(RectPosition position) {
        rectPosition = position;
    }

    public enum RectPosition {
        TOP, BOTTOM
    }
}
