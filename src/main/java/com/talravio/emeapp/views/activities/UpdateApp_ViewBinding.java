/*
 * Binds UpdateApp's back frame and update button to the views in its layout, failing at
 * construction if either is missing or of another class. unbind nulls both fields and throws if it
 * is called again.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolButton;

public class UpdateApp_ViewBinding implements Unbinder {
  private UpdateApp target;

  @UiThread
  public UpdateApp_ViewBinding(UpdateApp target) {
    // The decor view of the activity's window is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateApp_ViewBinding(UpdateApp target, View source) {
    this.target = target;

    target.page_back = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", CoolButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UpdateApp target = this.target;
    // A second unbind finds target already null and is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_back = null;
    target.update = null;
  }
}
