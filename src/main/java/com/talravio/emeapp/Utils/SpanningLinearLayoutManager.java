/*
 * Layout manager that resizes items as RecyclerView creates their layout params: all three factory
 * overrides pass the params through spanLayoutSize, which overwrites width or height with an equal
 * share of the list's inner size.
 */
package com.talravio.emeapp.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that shares the list's width (or height, when vertical) equally among its
 * items, so a short row fills the screen.
 */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return spanLayoutSize(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return spanLayoutSize(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return spanLayoutSize(super.generateLayoutParams(lp));
    }

    /**
     * Before the list has been measured there is no size to share; the item keeps its own.
     */
    private RecyclerView.LayoutParams spanLayoutSize(RecyclerView.LayoutParams layoutParams) {
        // The adapter's item count, not the visible one, so every item gets the same share and all
        // fit at once.
        int count = getItemCount();
        boolean horizontal = getOrientation() == HORIZONTAL;
        int space = horizontal ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        if (count > 0 && space > 0) {
            if (horizontal) {
                // Example: 1080 px wide, no padding, 4 items gives 270 each; 3 items in 1000 px
                // gives 333.33, rounded to 333.
                layoutParams.width = Math.round(space / (float) count);
            } else {
                // Same share along the height for a vertical list; the other dimension keeps
                // whatever the layout set.
                layoutParams.height = Math.round(space / (float) count);
            }
        }
        return layoutParams;
    }
}
