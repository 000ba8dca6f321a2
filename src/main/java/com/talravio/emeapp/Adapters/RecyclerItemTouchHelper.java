/*
 * Swipe and drag callback for ItemTouchHelper that moves only the foreground layout of a
 * FavAdapter row. Whatever lies beneath that layout stays in place while the row slides. Every
 * drawing, selection and reset hook casts the holder to FavAdapter.ViewHolder, so it works only on
 * a list whose holders are that type. A finished swipe goes to the listener with the holder,
 * direction and adapter position, and what happens to the item is left to the listener.
 */
package com.talravio.emeapp.Adapters;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private RecyclerItemTouchHelperListener listener;

    /**
     * dragDirs and swipeDirs are ItemTouchHelper direction flags; for example, 0 and
     * ItemTouchHelper.LEFT allow a left swipe only.
     */
    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final RelativeLayout foregroundView = ((FavAdapter.ViewHolder) viewHolder).foreground;
        // This resets the foreground's translation when the gesture ends, so a recycled holder
        // does not appear shifted.
        getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // This delegates unchanged; the directions given to the constructor apply as is.
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final RelativeLayout foregroundView = ((FavAdapter.ViewHolder) viewHolder).foreground;
        // Translating only the foreground by dX is what slides it, where the default would move
        // the whole item view.
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true reports any drag as accepted without changing the adapter's data.
        return true;
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final RelativeLayout foregroundView = ((FavAdapter.ViewHolder) viewHolder).foreground;

        // The over-draw pass also targets the foreground so both drawing passes move the same
        // layout.
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // viewHolder is null when the selection is cleared, so the cast is skipped then.
        if (viewHolder != null) {
            final RelativeLayout foregroundView = ((FavAdapter.ViewHolder) viewHolder).foreground;
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read at swipe time, so it matches the row's current place in the
        // adapter.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
