/*
 * Fills a MembershipFoterAdapter.ViewHolder's icon and title fields from its row view when
 * constructed, and clears them again on unbind. Each instance holds one target and can be unbound
 * only once.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;

public class MembershipFoterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MembershipFoterAdapter.ViewHolder target;

  @UiThread
  public MembershipFoterAdapter$ViewHolder_ViewBinding(MembershipFoterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the quoted field if the id is not
    // in the row or the view has another type.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", BodyBoldTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipFoterAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tvTitle = null;
  }
}
