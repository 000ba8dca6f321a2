/*
 * Binds SaveAwb's six view fields to its layout and releases them. Every lookup is required, so a
 * missing view or one of the wrong class fails while the binding is built. unbind nulls the fields
 * and throws if it is called a second time.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.CoolButton;
import com.talravio.emeapp.views.custom_views.CoolEditText;

public class SaveAwb_ViewBinding implements Unbinder {
  private SaveAwb target;

  @UiThread
  public SaveAwb_ViewBinding(SaveAwb target) {
    // Uses the window's decor view as the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveAwb_ViewBinding(SaveAwb target, View source) {
    this.target = target;

    // The quoted field name is what appears in the error if this view cannot be found or cast.
    target.awb_number = Utils.findRequiredViewAsType(source, R.id.awb_number, "field 'awb_number'", CoolEditText.class);
    target.cour_name = Utils.findRequiredViewAsType(source, R.id.cour_name, "field 'cour_name'", CoolEditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", CoolButton.class);
    target.home = Utils.findRequiredViewAsType(source, com.chaos.view.R.id.home, "field 'home'", CoolButton.class);
    target.page_back = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'page_back'", FrameLayout.class);
    target.tvreimburse = Utils.findRequiredViewAsType(source, R.id.tvreimburse, "field 'tvreimburse'", BodyTextview.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SaveAwb target = this.target;
    // target is nulled on the first unbind, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awb_number = null;
    target.cour_name = null;
    target.save = null;
    target.home = null;
    target.page_back = null;
    target.tvreimburse = null;
  }
}
