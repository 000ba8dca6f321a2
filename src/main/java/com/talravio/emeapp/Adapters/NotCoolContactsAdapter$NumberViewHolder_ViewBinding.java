/*
 * Wires a NotCoolContactsAdapter.NumberViewHolder to a contact row. The constructor finds the
 * checkbox image, the name, phone, invite and reward text views under the given root view and
 * stores them in the holder. unbind nulls those fields again. Each binding can be cleared only
 * once; a repeat call throws.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;
import com.talravio.emeapp.views.custom_views.BodyTextViewLight;
import com.talravio.emeapp.views.custom_views.BodyTextview;
import com.talravio.emeapp.views.custom_views.PlayFairTextView;

public class NotCoolContactsAdapter$NumberViewHolder_ViewBinding implements Unbinder {
  private NotCoolContactsAdapter.NumberViewHolder target;

  @UiThread
  public NotCoolContactsAdapter$NumberViewHolder_ViewBinding(NotCoolContactsAdapter.NumberViewHolder target,
      View source) {
    this.target = target;

    // The image id comes from the imported com.chaos.view.R class, while the other four ids are
    // fully qualified with the app's own R class.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.name, "field 'name'", PlayFairTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.phone, "field 'phone'", BodyTextview.class);
    target.invite = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.invite, "field 'invite'", BodyTextview.class);
    target.ref_amount = Utils.findRequiredViewAsType(source, com.talravio.emeapp.R.id.ref_amount, "field 'ref_amount'", BodyTextViewLight.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotCoolContactsAdapter.NumberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.phone = null;
    target.invite = null;
    target.ref_amount = null;
  }
}
