/*
 * Wires a PowerAdapter.ViewHolder to its item view: the constructor finds the required value view
 * as a BodyTextview and stores it in the holder, and unbind later drops both references.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;

public class ManualPrescriptionActivity$PowerAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private ManualPrescriptionActivity.PowerAdapter.ViewHolder target;

  @UiThread public ManualPrescriptionActivity$PowerAdapter$ViewHolder_ViewBinding(ManualPrescriptionActivity.PowerAdapter.ViewHolder target, View source)
  {
    this.target = target;
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", BodyTextview.class);
  }

  @CallSuper public void unbind()
  {
    ManualPrescriptionActivity.PowerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.value = null;
  }
}
