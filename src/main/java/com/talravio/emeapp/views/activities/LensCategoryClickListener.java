/*
 * Click listener for rows of ProductDetailActivity.LensCategoryRecycler. It carries the row's
 * LensesModel.DataBean, so the static handler learns which lens category was tapped. The mode
 * given at construction picks one of four handlers, and the recycler, bean and clicked view are
 * passed through unchanged.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

import com.talravio.emeapp.lenses.data.model.LensesModel;

public final class LensCategoryClickListener implements View.OnClickListener {
   public final int mode;
   public final ProductDetailActivity.LensCategoryRecycler recycler;
   public final LensesModel.DataBean dataBean;

   public LensCategoryClickListener(ProductDetailActivity.LensCategoryRecycler recycler, LensesModel.DataBean dataBean, int mode) {
      this.mode = mode;
      this.recycler = recycler;
      this.dataBean = dataBean;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         ProductDetailActivity.LensCategoryRecycler.onRowClicked(this.recycler, this.dataBean, view);
         break;
      case 1:
         ProductDetailActivity.LensCategoryRecycler.onItemViewClicked(this.recycler, this.dataBean, view);
         break;
      case 2:
         ProductDetailActivity.LensCategoryRecycler.onCategoryTitleClicked(this.recycler, this.dataBean, view);
         break;
      // Mode 3, and any value outside 0 to 2, falls through to the image handler.
      default:
         ProductDetailActivity.LensCategoryRecycler.onCategoryImageClicked(this.recycler, this.dataBean, view);
      }

   }
}
