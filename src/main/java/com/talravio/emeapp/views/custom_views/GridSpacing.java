/*
 * An item decoration that sets each cell's offsets from its adapter position and column, so every
 * column loses the same total width to spacing.
 */
package com.talravio.emeapp.views.custom_views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid of spanCount columns. With includeEdge the outer edges
 * get the spacing too; without it the grid is flush with its parent.
 */
public class GridSpacing extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacing(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes items fill columns left to right, one per span; for example, position 5 with
        // spanCount 3 is column 2.
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 30 and 3 columns, lefts are 30, 20, 10 and rights are 10, 20, 30. Each
            // cell loses 40, and every gap between cells is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // The same case without edges gives lefts 0, 10, 20 and rights 20, 10, 0. Inner gaps
            // stay 30 and the outer edges get 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
