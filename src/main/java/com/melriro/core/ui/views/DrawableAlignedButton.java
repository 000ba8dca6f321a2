/*
 * Draws a button whose left icon sits just before the centred text instead of at the left edge.
 * setCompoundDrawablesWithIntrinsicBounds stores the icon instead of handing it to Button,
 * onMeasure grows the height to fit the icon, and onDraw shifts the text right and paints the icon
 * itself. Measuring and drawing both use leftDrawable, so the icon must be set before either runs.
 */
package com.melriro.core.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class DrawableAlignedButton extends Button {
    public Drawable leftDrawable;

    public DrawableAlignedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // re-center text after loading compound drawable / icon
        canvas.save();
        // Shifts the text right by half the icon width plus 2 pixels; a 24 pixel icon moves it by
        // 14.
        canvas.translate(leftDrawable.getIntrinsicWidth()/2 + 2, 0);
        super.onDraw(canvas);
        canvas.restore();
        canvas.save();
        int textWidth = (int) getPaint().
                measureText(getText().toString());
        // Places the icon's left edge one icon width, less 12 pixels, before the centred text
        // start; with a view 300 wide, text 100 wide and a 24 pixel icon, that is
        // (300-100)/2-24+12 = 88.
        int paddingLeft = (getWidth() - textWidth)/2 - leftDrawable.getIntrinsicWidth()+12;

        // align compound drawable on left center
        int paddingTop = (getHeight() - leftDrawable.getIntrinsicHeight())/2;
        canvas.translate(paddingLeft , paddingTop);
        leftDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // patch so that it can measure text and compound drawable
        int height = getMeasuredHeight();
        // The height becomes at least the icon height plus top and bottom padding; a 48 pixel icon
        // with 8 pixels of padding on each side gives 64, even when the text needs less.
        int compoundHeight = (int) (leftDrawable.getIntrinsicHeight() + this.getPaddingTop());
        // take the compound drawable into consideration
        height = Math.max(height, compoundHeight + this.getPaddingBottom());
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // compute the bounds of the left icon
        if (left == null) return;
        // A null left icon returns early and leaves any earlier icon in place; top, right and
        // bottom are never used, and Button's own version of this method is not called.
        left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        leftDrawable = left;
    }
}
