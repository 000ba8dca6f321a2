/*
 * Sets the single image field of a NewOfferAdapter.ViewHolder from the view with id
 * iv_eyeglasses_shapess in the offer row. unbind nulls that field and may run only once, because
 * it clears the target before a second call.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;

public class NewOfferAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewOfferAdapter.ViewHolder target;

  @UiThread
  public NewOfferAdapter$ViewHolder_ViewBinding(NewOfferAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_eyeglasses_shapes = Utils.findRequiredViewAsType(source, R.id.iv_eyeglasses_shapess, "field 'iv_eyeglasses_shapes'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOfferAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_eyeglasses_shapes = null;
  }
}
