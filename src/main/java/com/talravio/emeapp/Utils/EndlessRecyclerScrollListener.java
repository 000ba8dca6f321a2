/*
 * Paging scroll listener: each scroll compares the item count with the last one seen, and the
 * loading flag keeps at most one page request open; items appended by the subclass after
 * onLoadMore let the next request fire.
 */
package com.talravio.emeapp.Utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number (1 for the page after the first) when the list is
 * scrolled to within VISIBLE_THRESHOLD items of its end. No further call is made until the item
 * count grows, resetLoading is called, or clean starts over from the first page.
 */
public abstract class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int previousTotal = 0;
    /**
     * Starts true so the first scroll with any items only records the count, which makes page 1
     * the first request.
     */
    private boolean loading = true;
    private int currentPage = 0;

    public EndlessRecyclerScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // A grown count means the last page arrived; e.g. 20 items after 10 clears loading and
        // stores 20.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: 20 items, 6 on screen, first visible at 9: 20 - 6 = 14 ≤ 9 + 5 = 14, so the
        // next page is requested.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + VISIBLE_THRESHOLD) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
        }
    }

    /**
     * Starts over: the next load is page 1 again.
     */
    public void clean() {
        previousTotal = 0;
        loading = true;
        currentPage = 0;
    }

    /**
     * Ends a load that will not deliver items, so the next scroll may ask again.
     */
    public void resetLoading() {
        loading = false;
    }

    public abstract void onLoadMore(int current_page);
}
