/*
 * Copies views from an inflated lens-filter row into the matching fields of an
 * InLineLensFilterAdapter.ViewHolder, and unbind nulls those fields again. The constructor has to
 * run on the inflated row before the holder's fields are read. unbind can be called only once.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyBoldTextview;
import com.talravio.emeapp.views.custom_views.CoolRadioButton;

public class InLineLensFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InLineLensFilterAdapter.ViewHolder target;

  /**
   * Each lookup is required and type-checked. A missing id or a view of another type fails here,
   * and the quoted field name appears in the error message.
   */
  @UiThread
  public InLineLensFilterAdapter$ViewHolder_ViewBinding(InLineLensFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLensFilterName = Utils.findRequiredViewAsType(source, R.id.tvLensFilterName, "field 'tvLensFilterName'", BodyBoldTextview.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", CoolRadioButton.class);
    // This id comes from the com.chaos.view library's R class, not from the app's own R.
    target.checkbox = Utils.findRequiredViewAsType(source, com.chaos.view.R.id.checkbox, "field 'checkbox'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.viewLens = Utils.findRequiredView(source, R.id.viewLens, "field 'viewLens'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InLineLensFilterAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLensFilterName = null;
    target.radio = null;
    target.checkbox = null;
    target.ll_root = null;
    target.viewLens = null;
  }
}
