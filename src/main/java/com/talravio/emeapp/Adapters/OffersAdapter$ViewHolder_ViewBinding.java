/*
 * Finds the offers image view in an offers row and stores it in OffersAdapter.ViewHolder.offers.
 * unbind sets it back to null. unbind may run only once, because the first call clears target.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;

public class OffersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffersAdapter.ViewHolder target;

  @UiThread
  public OffersAdapter$ViewHolder_ViewBinding(OffersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field name if the row has no ImageView with this id.
    target.offers = Utils.findRequiredViewAsType(source, R.id.offers, "field 'offers'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offers = null;
  }
}
