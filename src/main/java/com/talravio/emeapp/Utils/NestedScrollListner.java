/*
 * Asks the subclass for the next page when a NestedScrollView is scrolled down to its bottom, and
 * reports scroll direction through showYear and hideYear. A loading flag blocks repeat requests
 * until the adapter's item count grows past the count last seen, or until resetLoading clears it.
 */
package com.talravio.emeapp.Utils;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NestedScrollListner implements NestedScrollView.OnScrollChangeListener {

    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleItemCount, totalItemCount;
    private int firstVisibleItem;
    private static final long VISIBLE_THRESHOLD = 30;
    private int current_page = 0;
    private LinearLayoutManager linearLayoutManager;
    private final RecyclerView this_year_recy;

    public NestedScrollListner(LinearLayoutManager linearLayoutManager, RecyclerView view) {
        this.linearLayoutManager = linearLayoutManager;
        this_year_recy = view;
    }

    public void clean() {
        previousTotal = 0;
        loading = true;
        firstVisibleItem = 0;
        visibleItemCount = 0;
        totalItemCount = 0;
        current_page = 0;
    }

    public abstract void onLoadMore(int current_page);

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        View view = v.getChildAt(v.getChildCount() - 1);

        if (view != null) {
            if (scrollY > oldScrollY) {
                showYear();
            }

            if (scrollY < oldScrollY) {
                hideYear();
            }
            // Scroll offset at which the bottom is reached: a 2000px child in an 800px view gives
            // 1200, so a scrollY of 1200 or more counts as the bottom.
            int diff = (view.getMeasuredHeight()) - (v.getMeasuredHeight());

            totalItemCount = linearLayoutManager.getItemCount();
            // Example: with previousTotal 20 and a page of 20 more items arriving, the count
            // becomes 40, loading clears and 40 is remembered.
            if (loading && totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }

            if (scrollY >= diff) {
                // Only downward scrolls at or past the bottom trigger a load, and only while no
                // load is pending. current_page is advanced before each call.
                if (scrollY > oldScrollY && !loading) {
                    current_page++;
                    onLoadMore(current_page);
                    loading = true;
                }
            }
        }
    }

    public abstract void hideYear();

    public abstract void showYear();

    /**
     * Allows another load even though the item count has not grown, since previousTotal is left
     * unchanged.
     */
    public void resetLoading() {
        this.loading = false;
    }
}
