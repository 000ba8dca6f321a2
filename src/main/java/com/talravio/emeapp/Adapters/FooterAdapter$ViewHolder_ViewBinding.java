/*
 * Binds the text field of a FooterAdapter.ViewHolder to the text view of an inflated link item,
 * and nulls it on unbind(). The lookup is required, so a layout without that id fails at holder
 * creation. unbind() works once and throws on a repeat call.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;

public class FooterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FooterAdapter.ViewHolder target;

  @UiThread
  public FooterAdapter$ViewHolder_ViewBinding(FooterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", BodyTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FooterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
