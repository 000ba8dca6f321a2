/*
 * Click listener for FiltersResultActivity whose mode picks the handler: 0 calls onApplyClick and
 * anything else calls onDimensionsClick, each given the activity and the clicked view.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

public final class FiltersResultFilterClickListener implements View.OnClickListener {
   public final int mode;
   public final FiltersResultActivity activity;

   public FiltersResultFilterClickListener(FiltersResultActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         FiltersResultActivity.onApplyClick(this.activity, view);
         break;
      // Every mode other than 0 ends here, not only 1.
      default:
         FiltersResultActivity.onDimensionsClick(this.activity, view);
      }

   }
}
