/*
 * Click listener for FiltersResultActivity whose mode picks the handler: 0 calls onResetClick and
 * anything else calls onMiddleClick, each given the activity and the clicked view.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

public final class FiltersResultMiddleClickListener implements View.OnClickListener {
   public final int mode;
   public final FiltersResultActivity activity;

   public FiltersResultMiddleClickListener(FiltersResultActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         FiltersResultActivity.onResetClick(this.activity, view);
         break;
      // Every mode other than 0 ends here, not only 1.
      default:
         FiltersResultActivity.onMiddleClick(this.activity, view);
      }

   }
}
