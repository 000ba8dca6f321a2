/*
 * Fills the four text fields of a WalletAdapter.ViewHolder from an inflated wallet row, looking
 * each one up by id. The target is kept so that unbind can null those same fields once. A missing
 * or mistyped view fails at construction, and a second unbind throws.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.BodyTextview;

public class WalletAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletAdapter.ViewHolder target;

  @UiThread
  public WalletAdapter$ViewHolder_ViewBinding(WalletAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvActionTask = Utils.findRequiredViewAsType(source, R.id.tvActionTask, "field 'tvActionTask'", BodyTextview.class);
    target.tvActionTaskAmount = Utils.findRequiredViewAsType(source, R.id.tvActionTaskAmount, "field 'tvActionTaskAmount'", BodyTextview.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", BodyBoldTextview.class);
    target.tvExpires = Utils.findRequiredViewAsType(source, R.id.tvExpires, "field 'tvExpires'", BodyTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAdapter.ViewHolder target = this.target;
    // Because target is nulled just below, a repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionTask = null;
    target.tvActionTaskAmount = null;
    target.tvDate = null;
    target.tvExpires = null;
  }
}
