/*
 * Binds a reason row's text view and check image onto a ReturnOrder.ReasonAdapter.Viewholder by
 * finding the required views in the row layout, and clears them on unbind.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;

public class ReturnOrder$ReasonAdapter$Viewholder_ViewBinding implements Unbinder {
  private ReturnOrder.ReasonAdapter.Viewholder target;

  @UiThread
  public ReturnOrder$ReasonAdapter$Viewholder_ViewBinding(ReturnOrder.ReasonAdapter.Viewholder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the row layout lacks this id or the
    // view has another type, so after construction both fields are non-null.
    target.res_text = Utils.findRequiredViewAsType(source, R.id.res_text, "field 'res_text'", BodyTextview.class);
    target.slct = Utils.findRequiredViewAsType(source, R.id.slct, "field 'slct'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrder.ReasonAdapter.Viewholder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.res_text = null;
    target.slct = null;
  }
}
