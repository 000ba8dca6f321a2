/*
 * Routes a view click to one of two static FiltersResultActivity handlers, chosen by the kind
 * given at construction, and passes the activity and the clicked view.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

public final class FiltersResultClickListener implements View.OnClickListener {
  // selects which handler the listener forwards to
  public final int kind;

  public final FiltersResultActivity activity;

  public FiltersResultClickListener(FiltersResultActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Kind 0 calls onShapeClick, and any other value, not only 1, falls through to
    // onMaterialClick.
    switch (kind) {
      case 0: {
        FiltersResultActivity.onShapeClick(activity, v);
        break;
      }
      default: {
        FiltersResultActivity.onMaterialClick(activity, v);
      }
    }
  }
}
