/*
 * Single-method callback fired when more items should be loaded.
 */
package com.talravio.emeapp.Interfaces;

public interface OnLoadMoreListener {
     void onLoadMore();
}
