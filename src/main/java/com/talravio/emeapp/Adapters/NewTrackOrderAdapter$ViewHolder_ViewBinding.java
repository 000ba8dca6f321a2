/*
 * Wires a NewTrackOrderAdapter.ViewHolder to its row layout. The constructor looks up two
 * BodyTextview children of the given root view by id and stores them in the holder's fields.
 * unbind clears those fields again.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;

public class NewTrackOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewTrackOrderAdapter.ViewHolder target;

  @UiThread
  public NewTrackOrderAdapter$ViewHolder_ViewBinding(NewTrackOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderDtPlace = Utils.findRequiredViewAsType(source, R.id.tvOrderDtPlace, "field 'tvOrderDtPlace'", BodyTextview.class);
    target.tvOrderDtPlaceDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDtPlaceDate, "field 'tvOrderDtPlaceDate'", BodyTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTrackOrderAdapter.ViewHolder target = this.target;
    // On a second unbind call target is already null, so it throws; each binding instance can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderDtPlace = null;
    target.tvOrderDtPlaceDate = null;
  }
}
