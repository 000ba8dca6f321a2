/*
 * Routes a view click to one of three static FiltersResultActivity handlers, selected by kind, and
 * forwards the activity and the clicked view.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

public final class FiltersResultTabClickListener implements View.OnClickListener {
  // selects which handler the listener forwards to
  public final int kind;

  public final FiltersResultActivity activity;

  public FiltersResultTabClickListener(FiltersResultActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Kind 0 calls onUsageClick and 1 calls onPriceClick; any other value calls onFrameClick, so
    // an unexpected kind lands on the frame handler without any error.
    switch (kind) {
      case 0: {
        FiltersResultActivity.onUsageClick(activity, v);
        break;
      }
      case 1: {
        FiltersResultActivity.onPriceClick(activity, v);
        break;
      }
      default: {
        FiltersResultActivity.onFrameClick(activity, v);
      }
    }
  }
}
