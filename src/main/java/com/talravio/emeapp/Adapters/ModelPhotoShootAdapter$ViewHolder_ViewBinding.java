/*
 * Fills the single image field of a ModelPhotoShootAdapter.ViewHolder from its row view and clears
 * it on unbind, which may run only once per instance.
 */
package com.talravio.emeapp.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talravio.emeapp.R;

public class ModelPhotoShootAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ModelPhotoShootAdapter.ViewHolder target;

  @UiThread
  public ModelPhotoShootAdapter$ViewHolder_ViewBinding(ModelPhotoShootAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The model_image field is bound to the view with id offer_ten. The quoted field name only
    // appears in the failure message.
    target.model_image = Utils.findRequiredViewAsType(source, R.id.offer_ten, "field 'model_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelPhotoShootAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_image = null;
  }
}
