/*
 * Connects the auto-start dialog's four public view fields to views in its inflated layout, and
 * clears them again on unbind.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;

public class AutoStartFragment_ViewBinding implements Unbinder {
  private AutoStartFragment target;

  @UiThread
  public AutoStartFragment_ViewBinding(AutoStartFragment target, View source) {
    // Each lookup throws an exception if the ID is absent from source or the view has another
    // type. A layout change that drops one of these IDs therefore breaks binding at once.
    this.target = target;

    target.upper_image = Utils.findRequiredViewAsType(source, R.id.upper_image, "field 'upper_image'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", CoolButton.class);
    target.demo = Utils.findRequiredViewAsType(source, R.id.demo, "field 'demo'", LinearLayout.class);
    target.cross = Utils.findRequiredViewAsType(source, R.id.cross, "field 'cross'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoStartFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upper_image = null;
    target.button = null;
    target.demo = null;
    target.cross = null;
  }
}
