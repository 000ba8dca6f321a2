/*
 * Touch listener for ManualPrescriptionActivity that sends mode 0 to onRightSphereTouch and any
 * other mode to onLeftAddTouch.
 */
package com.talravio.emeapp.views.activities;

import android.view.MotionEvent;
import android.view.View;

public final class ManualPrescriptionTouchListener implements View.OnTouchListener {
   public final int mode;
   public final ManualPrescriptionActivity activity;

   public ManualPrescriptionTouchListener(ManualPrescriptionActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled;
      switch(this.mode) {
      case 0:
         handled = ManualPrescriptionActivity.onRightSphereTouch(this.activity, view, event);
         break;
      default:
         handled = ManualPrescriptionActivity.onLeftAddTouch(this.activity, view, event);
      }

      // The handler's result is returned as is; true tells the view system the touch was consumed
      // and stops its default handling.
      return handled;
   }
}
