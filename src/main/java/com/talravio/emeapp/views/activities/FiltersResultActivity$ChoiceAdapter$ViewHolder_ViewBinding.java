/*
 * Connects the two views of one choice row to its view holder. The constructor finds the tick
 * image and the name text by resource id and stores them in the holder's fields. unbind then sets
 * those fields to null. Each instance can be unbound once.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class FiltersResultActivity$ChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FiltersResultActivity.ChoiceAdapter.ViewHolder target;

  @UiThread
  public FiltersResultActivity$ChoiceAdapter$ViewHolder_ViewBinding(
      FiltersResultActivity.ChoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.slct = Utils.findRequiredViewAsType(source, R.id.slct, "field 'slct'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", PlayFairTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltersResultActivity.ChoiceAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance throws here, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slct = null;
    target.name = null;
  }
}
