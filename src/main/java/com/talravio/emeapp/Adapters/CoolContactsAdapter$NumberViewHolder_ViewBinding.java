/*
 * Binds the avatar image, name and phone views of a contact row onto a
 * CoolContactsAdapter.NumberViewHolder, and nulls them on unbind. All three lookups run in the
 * constructor, and each requires its view to exist with the stated type. unbind releases the
 * holder first, so it can succeed only once.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class CoolContactsAdapter$NumberViewHolder_ViewBinding implements Unbinder {
  private CoolContactsAdapter.NumberViewHolder target;

  @UiThread
  public CoolContactsAdapter$NumberViewHolder_ViewBinding(CoolContactsAdapter.NumberViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or is of
    // another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.name, "field 'name'", PlayFairTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.phone, "field 'phone'", BodyTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolContactsAdapter.NumberViewHolder target = this.target;
    // target is null only after an earlier unbind, so this guard rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.phone = null;
  }
}
