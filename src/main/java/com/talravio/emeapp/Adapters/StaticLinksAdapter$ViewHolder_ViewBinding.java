/*
 * Links the text_url field of a StaticLinksAdapter.ViewHolder to the row view with id text_url,
 * and clears it again on unbind. The constructor throws through findRequiredViewAsType if that
 * view is missing or is not a CoolHeadingText.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;
import com.talravio.emeapp.views.custom_views.CoolHeadingText;

public class StaticLinksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaticLinksAdapter.ViewHolder target;

  @UiThread
  public StaticLinksAdapter$ViewHolder_ViewBinding(StaticLinksAdapter.ViewHolder target, View source) {
    this.target = target;

    target.text_url = Utils.findRequiredViewAsType(source, R.id.text_url, "field 'text_url'", CoolHeadingText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticLinksAdapter.ViewHolder target = this.target;
    // unbind may succeed only once; after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_url = null;
  }
}
