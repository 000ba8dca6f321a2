/*
 * Click listener for FiltersResultActivity whose mode picks the handler: 0 calls onSizeClick and
 * anything else calls onLensPrefClick, each given the activity and the clicked view.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

public final class FiltersResultSortClickListener implements View.OnClickListener {
   public final int mode;
   public final FiltersResultActivity activity;

   public FiltersResultSortClickListener(FiltersResultActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         FiltersResultActivity.onSizeClick(this.activity, view);
         break;
      // Every mode other than 0 ends here, not only 1.
      default:
         FiltersResultActivity.onLensPrefClick(this.activity, view);
      }

   }
}
