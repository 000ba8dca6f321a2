/*
 * Fills a MultiEmailListAdapter.ViewHolder's email text and radio button from the row view by id.
 * unbind clears both fields and the stored holder, and a second unbind throws
 * IllegalStateException.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;

public class MultiEmailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiEmailListAdapter.ViewHolder target;

  @UiThread
  public MultiEmailListAdapter$ViewHolder_ViewBinding(MultiEmailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // The row must hold a RadioButton with id radioButton, or building the holder fails with an
    // error naming the field.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiEmailListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.radioButton = null;
  }
}
