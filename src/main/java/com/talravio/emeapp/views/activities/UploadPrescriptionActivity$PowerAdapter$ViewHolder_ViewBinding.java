/*
 * Binds the row holder's value view for PowerAdapter rows: the constructor looks up R.id.value in
 * the row view as a BodyTextview and stores it on the holder, and unbind clears it. unbind works
 * once only, because target is nulled on the first call and a second call throws
 * IllegalStateException.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;

public class UploadPrescriptionActivity$PowerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadPrescriptionActivity.PowerAdapter.ViewHolder target;

  @UiThread
  public UploadPrescriptionActivity$PowerAdapter$ViewHolder_ViewBinding(
      UploadPrescriptionActivity.PowerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming "field 'value'" if the row layout lacks
    // R.id.value.
    target.value = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", BodyTextview.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UploadPrescriptionActivity.PowerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
  }
}
