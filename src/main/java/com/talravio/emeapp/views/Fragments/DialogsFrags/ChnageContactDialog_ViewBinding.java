/*
 * Connects the contact dialog's three public view fields to views in its inflated layout, and
 * clears them again on unbind.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolEditText;

public class ChnageContactDialog_ViewBinding implements Unbinder {
  private ChnageContactDialog target;

  @UiThread
  public ChnageContactDialog_ViewBinding(ChnageContactDialog target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view is not of the stated type.
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", CoolEditText.class);
    target.update_parent = Utils.findRequiredViewAsType(source, R.id.update_parent, "field 'update_parent'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChnageContactDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call to unbind throws rather than clearing the fields
    // twice.
    this.target = null;

    target.contact = null;
    target.update_parent = null;
    target.progress = null;
  }
}
